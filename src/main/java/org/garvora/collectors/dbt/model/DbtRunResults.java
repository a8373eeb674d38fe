/*
 * Jackson-bound model of run_results.json, holding metadata with the invocation id and one Result
 * per executed node, each with its timing phases. findResultForNode matches a manifest node to its
 * Result by unique id, and Timing parses its timestamp strings into ZonedDateTime only when they
 * are read.
 */
package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A run_results.json file: the result and timings of each executed node of one dbt invocation.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DbtRunResults {
    /**
     * Not bound from JSON, so it stays null unless it is set after parsing.
     */
    @JsonIgnore
    private String fileName;
    private Metadata metadata;
    private List<Result> results = new ArrayList<>();

    /**
     * The result for the node with the same unique id, or null.
     */
    public Result findResultForNode(ManifestNode node) {
        // A linear scan that returns the first match, so with duplicate ids the earlier result
        // wins; results without an id never match.
        return results.stream().filter(r -> r.getUniqueId() != null && r.getUniqueId().equals(node.getUniqueId())).findFirst().orElse(null);
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Metadata {
        @JsonProperty("invocation_id")
        private String invocationId;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        @JsonProperty("unique_id")
        private String uniqueId;
        private String status;
        private String message;
        @JsonProperty("failures")
        private Integer failureCount;
        private List<Timing> timing = new ArrayList<>();

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Timing {
            private String name;
            private String started_at;
            private String completed_at;

            public ZonedDateTime getStarted_at() {
                // ZonedDateTime.parse throws DateTimeParseException when the text is not in ISO
                // zoned form.
                return started_at == null ? null : ZonedDateTime.parse(started_at);
            }

            public ZonedDateTime getCompleted_at() {
                return completed_at == null ? null : ZonedDateTime.parse(completed_at);
            }
        }
    }
}
