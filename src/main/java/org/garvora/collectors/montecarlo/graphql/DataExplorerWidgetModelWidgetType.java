package org.garvora.collectors.montecarlo.graphql;

/**
 * Each constant stores its GraphQL schema spelling, and toString returns that string instead of
 * relying on name().
 */
public enum DataExplorerWidgetModelWidgetType {
    /**
     * The enum constant DISCRETE
     */
    DISCRETE("DISCRETE"),
    /**
     * The enum constant TIMESTAMP_HISTOGRAM
     */
    TIMESTAMP_HISTOGRAM("TIMESTAMP_HISTOGRAM"),
    /**
     * The enum constant FIELD_PROFILE_TABLE_V2
     */
    FIELD_PROFILE_TABLE_V2("FIELD_PROFILE_TABLE_V2"),
    /**
     * The enum constant NUMERIC_DESCRIPTIVE_STATS
     */
    NUMERIC_DESCRIPTIVE_STATS("NUMERIC_DESCRIPTIVE_STATS");

    private final String graphqlName;

    DataExplorerWidgetModelWidgetType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    /**
     * Renaming a constant without changing its argument leaves the value sent over GraphQL
     * unchanged.
     */
    @Override
    public String toString() {
        return graphqlName;
    }

};
