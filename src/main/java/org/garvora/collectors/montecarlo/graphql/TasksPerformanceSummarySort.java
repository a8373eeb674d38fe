/*
 * Lists the keys by which task performance summaries can be sorted, each carrying the string the
 * GraphQL schema uses for it.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum TasksPerformanceSummarySort {
    MCON("MCON"),
    DISPLAY_NAME("DISPLAY_NAME"),
    INTEGRATION_TYPE("INTEGRATION_TYPE"),
    RUN_COUNT("RUN_COUNT"),
    LAST_RUN_UUID("LAST_RUN_UUID"),
    LAST_RUN_START_TIME("LAST_RUN_START_TIME"),
    LAST_RUN_END_TIME("LAST_RUN_END_TIME"),
    LAST_RUN_STATUS("LAST_RUN_STATUS"),
    AVG_RUN_DURATION("AVG_RUN_DURATION"),
    RUN_DURATION_TREND_7D("RUN_DURATION_TREND_7D"),
    FAILURE_RATE("FAILURE_RATE")
    ;

    private final String graphqlName;

    TasksPerformanceSummarySort(String graphqlName)  {
        this.graphqlName = graphqlName;
    }

    /**
     * Returns that string; here each one equals its constant's name, so toString() and name()
     * agree.
     */
    @Override
    public String toString() {
        return graphqlName;
    }
}
