package org.garvora.collectors.montecarlo.graphql;

/**
 * Each constant holds its GraphQL name, and toString returns that name. Keep the string equal to
 * the schema value even if a constant is renamed.
 */
public enum JobExecutionStatus {
    IN_PROGRESS("IN_PROGRESS"), // The job is currently executing  .
    FAILED("FAILED"),     // The job has failed .
    TIMEOUT("TIMEOUT"),    //  The job has timed out .
    SUCCESS("SUCCESS"),    //  The job has completed successfully .
    EVALUATING("EVALUATING"), //  The job is currently being evaluated.
    CANCELLED("CANCELLED"); //  The job has been cancelled .

    private final String graphqlName;

    JobExecutionStatus(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        return graphqlName;
    }
}
