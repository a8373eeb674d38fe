package org.garvora.collectors.montecarlo.graphql;

/**
 * toString returns the stored GraphQL name, not name(), so the serialized values stay fixed even
 * if a Java constant is renamed.
 */
public enum DataExportNames {
    /**
     * The enum constant ALL_MONITORS
     */
    ALL_MONITORS("ALL_MONITORS"),
    /**
     * The enum constant MONITORS
     */
    MONITORS("MONITORS"),
    /**
     * The enum constant ALERTS
     */
    ALERTS("ALERTS"),
    /**
     * The enum constant EVENTS
     */
    EVENTS("EVENTS"),
    /**
     * The enum constant ASSETS
     */
    ASSETS("ASSETS"),
    /**
     * The enum constant ALERTS_AND_EVENTS
     */
    ALERTS_AND_EVENTS("ALERTS_AND_EVENTS"),
    /**
     * The enum constant LINEAGE_EDGES
     */
    LINEAGE_EDGES("LINEAGE_EDGES");

    private final String graphqlName;

    /**
     * A new constant must pass its exact schema spelling, because that string is what toString
     * yields.
     */
    DataExportNames(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }

};
