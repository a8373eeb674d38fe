/*
 * Counts each sampled value in a sorted map. On emit, it writes either a JSON tally of value and
 * count pairs or, for a numeric column with many distinct values, a ten-bin histogram. Keys are
 * BigDecimal when histogram is set, Boolean for a Boolean value type and the lexical text
 * otherwise. Numbers therefore sort by value, booleans as false before true and everything else as
 * strings, and one instance never mixes key types in its TreeMap.
 */
package org.garvora.collectors.jdbc;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

/**
 * Counts the sampled values. Up to 100 distinct values are written as a tally
 * (columnSerializedTally: a JSON array of {"value", "count"} in value order); with more, numbers
 * are written as a histogram of ten equal-width bins (columnSerializedHistogram: JSON min, max and
 * counts) and other values not at all.
 */
public class TallyHistogramAggregator implements Aggregator {

    static final int MAX_TALLY_VALUES = 100;
    static final int BINS = 10;
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final boolean histogram;
    private final Class<?> valueType;
    private final TreeMap<Object, Integer> counts;

    public TallyHistogramAggregator(boolean histogram, Class<?> valueType) {
        this.histogram = histogram;
        this.valueType = valueType;
        this.counts = new TreeMap<>();
    }

    @Override
    public void register(Node value) {
        String text = value.getLiteralLexicalForm();
        // new BigDecimal throws NumberFormatException on text that is not a number. A Boolean key
        // is true for text that parseBoolean accepts (true in any case), for t and for 1; any
        // other text counts as false.
        Object key = histogram ? new BigDecimal(text)
                : valueType == Boolean.class ? (Object) (Boolean.parseBoolean(text) || "t".equals(text) || "1".equals(text))
                : text;
        counts.merge(key, 1, Integer::sum);
    }

    @Override
    public void emit(Model model, JdbcDialect dialect, String typeName, int decimalDigits, Resource column) {
        try {
            // An empty map writes nothing. One to 100 distinct keys give a tally. 101 or more give
            // a histogram only when histogram is set, and nothing otherwise.
            if (!counts.isEmpty() && counts.size() <= MAX_TALLY_VALUES) {
                List<Map<String, Object>> tally = new ArrayList<>();
                counts.forEach((value, count) -> {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("value", value);
                    entry.put("count", count);
                    tally.add(entry);
                });
                model.add(column, KosTerms.columnSerializedTally, MAPPER.writeValueAsString(tally));
            } else if (histogram && !counts.isEmpty()) {
                double min = ((BigDecimal) counts.firstKey()).doubleValue();
                double max = ((BigDecimal) counts.lastKey()).doubleValue();
                int[] bins = new int[BINS];
                counts.forEach((value, count) -> {
                    double n = ((BigDecimal) value).doubleValue();
                    // Example: with min 0 and max 50, the value 25 gives (25 / 50) * 10 = 5, so
                    // bin 5. The value 50 gives 10, which Math.min clamps to bin 9. When min
                    // equals max, everything goes to bin 0 rather than dividing by zero.
                    bins[max == min ? 0 : Math.min(BINS - 1, (int) ((n - min) / (max - min) * BINS))] += count;
                });
                model.add(column, KosTerms.columnSerializedHistogram,
                        MAPPER.writeValueAsString(Map.of("min", min, "max", max, "counts", bins)));
            }
        } catch (JsonProcessingException e) {
            // Serialization failure of these plain lists, maps and arrays is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
