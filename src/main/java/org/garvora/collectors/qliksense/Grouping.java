package org.garvora.collectors.qliksense;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.QlikSenseKosTerms;

/**
 * Enum representing the different grouping types in Qlik Sense.
 */
public enum Grouping {
    /**
     * Codes are single upper-case letters and must match exactly.
     */
    N_GROUPING("N", QlikSenseKosTerms.N_GROUPING),
    H_GROUPING("H", QlikSenseKosTerms.H_GROUPING),
    C_GROUPING("C", QlikSenseKosTerms.C_GROUPING);

    private final String grouping;
    private final Resource groupingResource;

    /**
     * Constructor for Grouping enum.
     *
     * @param grouping         the grouping type as a string
     * @param groupingResource the corresponding RDF resource
     */
    Grouping(String grouping, Resource groupingResource) {
        this.grouping = grouping;
        this.groupingResource = groupingResource;
    }

    /**
     * Retrieves the Resource corresponding to the given grouping type.
     *
     * @param grouping the grouping type as a string
     * @return the corresponding Resource, or null if not found
     */
    public static Resource getGroupingResource(String grouping) {
        // A lower-case letter, any other string or null returns null, so callers must handle null.
        return Arrays.stream(Grouping.values()).filter(type -> type.getGrouping().equals(grouping)).map(Grouping::getGroupingResource).findFirst().orElse(null);
    }

    public String getGrouping() {
        return grouping;
    }

    public Resource getGroupingResource() {
        return groupingResource;
    }
}
