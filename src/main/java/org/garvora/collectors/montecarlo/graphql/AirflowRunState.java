/*
 * Lists the Airflow run states a query can return; each constant holds the exact GraphQL enum name
 * used when it is printed.
 */
package org.garvora.collectors.montecarlo.graphql;

public enum AirflowRunState {
    failed("failed"),
    queued("queued"),
    running("running"),
    success("success"),
    unknown("unknown"),
    restarting("restarting"),
    up_for_retry("up_for_retry"),
    up_for_reschedule("up_for_reschedule"),
    upstream_failed("upstream_failed"),
    skipped("skipped"),
    removed("removed"),
    scheduled("scheduled"),
    deferred("deferred"),
    ;

    private final String graphqlName;

    AirflowRunState(String graphqlName) {
        this.graphqlName = graphqlName;
    }

    @Override
    public String toString() {
        // Printing yields the stored GraphQL name, which here matches each constant's Java name.
        return graphqlName; 
    }
}
