/*
 * Names four schedule types; toString returns the stored graphqlName, which for each constant here
 * matches its own name exactly.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum ScheduleType {
    DYNAMIC("DYNAMIC"),
    MANUAL("MANUAL"),
    LOOSE("LOOSE"),
    FIXED("FIXED");

    /**
     * Kept separate from name() so the text toString yields can differ from the Java constant if
     * needed.
     */
    private final String graphqlName;

    ScheduleType(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return this.graphqlName;
    }
}
