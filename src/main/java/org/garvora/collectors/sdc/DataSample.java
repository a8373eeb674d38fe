package org.garvora.collectors.sdc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Builder;
import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;

/**
 * Represents a sample of data to be analyzed for classification and other
 * purposes.
 */
@Data
@Builder
public class DataSample {
    /**
     * The identifier of the item being classified (e.g., column name).
     */
    private String identifier;

    /**
     * The RDF resource representing the item being classified.
     */
    private Resource itemResource;

    /**
     * The sample data values.
     */
    @Builder.Default
    private List<String> sampleValues = new ArrayList<>();

    /**
     * Adds a data value to the sample.
     *
     * @param value the data value
     */
    public void addSampleValue(Object value) {
        // Null values are dropped. Other values are stored through String.valueOf, so 42 becomes
        // "42".
        if (value != null) {
            sampleValues.add(String.valueOf(value));
        }
    }

    /**
     * Converts this sample to a string representation for analysis.
     *
     * @return a string representation of this sample
     */
    public String toTextEntry() {
        // Nulls placed directly in the list through the setter or builder are skipped. Values are
        // joined with "; ", so identifier "email" with values a and b gives "email: a; b".
        String values = sampleValues.stream()
                .filter(Objects::nonNull)
                .collect(Collectors.joining("; "));

        // A null or empty identifier yields the values alone. With no values, the result is "" or
        // "email: ".
        if (StringUtils.isNotEmpty(identifier)) {
            return identifier + ": " + values;
        } else {
            return values;
        }
    }
}
