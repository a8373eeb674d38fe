/*
 * Lists eleven sort keys for job performance summaries, each carrying the name sent to the GraphQL
 * API.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
 * Job Performance Sort
 */
@SuppressWarnings("unused")
public enum JobsPerformanceSummarySort {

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
    FAILURE_RATE("FAILURE_RATE");

    private final String graphqlName;

    JobsPerformanceSummarySort(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        // Every constant's graphqlName matches its own identifier, so this returns the same text
        // as name().
        return graphqlName;
    }

}
