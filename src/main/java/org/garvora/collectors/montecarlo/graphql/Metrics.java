/*
 * Holds a metrics result: a list of TableMetricV2 entries, a partial-date-range flag and a JSON
 * string of the metrics. It can be filled through the no-argument constructor and setters, the
 * all-fields constructor, or the nested Builder, whose build passes its three collected values to
 * that constructor. toString renders only the non-null fields as a brace-wrapped, comma-separated
 * list of name and value pairs, with each value formatted by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class Metrics implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TableMetricV2> metrics;
    private Boolean isPartialDateRange;
    private @NonNull String metricsJson;

    public Metrics() {
    }

    public Metrics(List<TableMetricV2> metrics, Boolean isPartialDateRange, String metricsJson) {
        this.metrics = metrics;
        this.isPartialDateRange = isPartialDateRange;
        this.metricsJson = metricsJson;
    }

    public List<TableMetricV2> getMetrics() {
        return metrics;
    }

    public void setMetrics(List<TableMetricV2> metrics) {
        this.metrics = metrics;
    }

    public Boolean getIsPartialDateRange() {
        return isPartialDateRange;
    }

    public void setIsPartialDateRange(Boolean isPartialDateRange) {
        this.isPartialDateRange = isPartialDateRange;
    }

    public String getMetricsJson() {
        return metricsJson;
    }

    public void setMetricsJson(String metricsJson) {
        this.metricsJson = metricsJson;
    }

    @Override
    public String toString() {
        // With no field set this yields just the prefix and suffix, "{  }"; with only
        // isPartialDateRange set to true it yields one entry, "isPartialDateRange: " followed by
        // the serializer's rendering of true.
        StringJoiner sb = new StringJoiner(", ", "{ ", " }");
        if (metrics != null) {
            sb.add("metrics: " + GraphQLRequestSerializer.getEntry(metrics));
        }
        if (isPartialDateRange != null) {
            sb.add("isPartialDateRange: " + GraphQLRequestSerializer.getEntry(isPartialDateRange));
        }
        if (metricsJson != null) {
            sb.add("metricsJson: " + GraphQLRequestSerializer.getEntry(metricsJson));
        }
        return sb.toString();
    }

    public static Metrics.Builder builder() {
        return new Metrics.Builder();
    }

    public static class Builder {

        private List<TableMetricV2> metrics;
        private Boolean isPartialDateRange;
        private String metricsJson;

        public Builder setMetrics(List<TableMetricV2> metrics) {
            this.metrics = metrics;
            return this;
        }

        public Builder setIsPartialDateRange(Boolean isPartialDateRange) {
            this.isPartialDateRange = isPartialDateRange;
            return this;
        }

        public Builder setMetricsJson(String metricsJson) {
            this.metricsJson = metricsJson;
            return this;
        }

        /**
         * Each call makes a new Metrics from the builder's current values, so one builder can
         * produce several instances; the list is passed by reference.
         */
        public Metrics build() {
            return new Metrics(metrics, isPartialDateRange, metricsJson);
        }
    }
}
