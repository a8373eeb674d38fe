/*
 * Holds one DAG's run counts per state as Jackson binds them from the dagStats JSON, and sums them
 * for four fixed states through one private helper.
 */
package org.garvora.collectors.airflow.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The run counts of one DAG by state, from the dagStats endpoint.
 */
@Getter
@Setter
public class DagStatsModel {
    @JsonProperty("dag_id")
    private String dagId;
    @JsonProperty("stats")
    private List<StateCount> stats;

    public Integer getTotalSuccessCount() {
        return getTotalCount("success");
    }

    public Integer getTotalFailureCount() {
        return getTotalCount("failed");
    }

    public Integer getTotalRunningCount() {
        return getTotalCount("running");
    }

    public Integer getTotalQueuedCount() {
        return getTotalCount("queued");
    }

    private Integer getTotalCount(String state) {
        // A null stats list yields null, but an empty list or a state with no entry yields 0.
        // Repeated entries add up, e.g. success 2 and success 3 give 5, and matching is exact, so
        // "Success" counts nothing.
        return stats == null ? null : stats.stream().filter(s -> state.equals(s.getState())).mapToInt(StateCount::getCount).sum();
    }

    @Getter
    @Setter
    public static class StateCount {
        @JsonProperty("state")
        private String state;
        @JsonProperty("count")
        private int count;
    }
}
