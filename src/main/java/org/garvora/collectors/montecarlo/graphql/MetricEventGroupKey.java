/*
 * Identifies an event group by a monitor UUID string and an optional metric name, following the
 * same pattern of setters, Builder and null-skipping toString as MetricEventGroup.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class MetricEventGroupKey implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private String monitorUuid;

    private String metric;

    public MetricEventGroupKey() {
    }

    public MetricEventGroupKey(String monitorUuid, String metric) {
        this.monitorUuid = monitorUuid;
        this.metric = metric;
    }

    public String getMonitorUuid() {
        return monitorUuid;
    }

    public void setMonitorUuid(String monitorUuid) {
        this.monitorUuid = monitorUuid;
    }

    public String getMetric() {
        return metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    @Override
    public String toString() {
        // With monitorUuid set and metric null the output holds a single entry, "{ monitorUuid:
        // ... }", because the metric entry appears only when it is non-null.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (monitorUuid != null) {
            joiner.add("monitorUuid: " + GraphQLRequestSerializer.getEntry(monitorUuid));
        }
        if (metric != null) {
            joiner.add("metric: " + GraphQLRequestSerializer.getEntry(metric));
        }
        return joiner.toString();
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder
    {
        private String monitorUuid;
        private String metric;

        public Builder setMonitorUuid(String monitorUuid) {
            this.monitorUuid = monitorUuid;
            return this;
        }

        public Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }

        /**
         * Fields never set on the builder stay null in the built key.
         */
        public MetricEventGroupKey build() {
            return new MetricEventGroupKey(monitorUuid, metric);
        }
    }
}
