/*
 * Holds one event record, made of identifiers, a metric with its measured value and date,
 * thresholds and operators, custom-metric details, a historical mean, detector feedback and an
 * aggregation interval, and it can be written through Java serialization. It can be filled in
 * three ways: the all-arguments constructor, the getter/setter pairs, or the nested Builder, whose
 * build passes every collected field to that constructor in a fixed order. toString renders the
 * non-null fields as a brace-wrapped, comma-separated list of name: value entries, and
 * GraphQLRequestSerializer.getEntry formats each value.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class FHEvent implements Serializable {
    /**
     * Fixes the serialization stream version. If the number changes, instances serialized under
     * the old number fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String eventUuid;
    private String alertUuid;
    private String whereCondition;
    @NonNull
    private String metric;
    private String field;
    /**
     * This field is a primitive, so it is 0.0 unless set and can never be null, and toString
     * therefore always prints it.
     */
    private double value;
    @NonNull
    private String date;
    /**
     * The thresholds and historicalMean are boxed Double values, so null means absent and leaves
     * them out of toString, unlike value.
     */
    private Double lowerThreshold;
    private Double upperThreshold;
    private String thresholdType;
    private CustomRuleComparisonOperator comparisonOperator;
    private AutoOperator autoOperator;
    private String customMetricDisplayName;
    private String customMetricSqlExpression;
    private Double historicalMean;
    private EventDetectorFeedback detectorFeedback;
    private MonitorAggTimeInterval aggTimeInterval;

    /**
     * Leaves every reference field null and value at 0.0. The setters below can fill the object
     * afterwards.
     */
    public FHEvent() {
    }

    /**
     * The parameter order must match the order in which Builder.build passes arguments. Several
     * neighbouring parameters share a type, such as the String run from eventUuid to field and the
     * two Double thresholds, so swapping two of them would still compile.
     */
    public FHEvent(String eventUuid, String alertUuid, String whereCondition, String metric, String field, double value, String date,
                   Double lowerThreshold, Double upperThreshold, String thresholdType, CustomRuleComparisonOperator comparisonOperator,
                   AutoOperator autoOperator, String customMetricDisplayName, String customMetricSqlExpression,
                   Double historicalMean, EventDetectorFeedback detectorFeedback, MonitorAggTimeInterval aggTimeInterval) {

        this.eventUuid = eventUuid;
        this.alertUuid = alertUuid;
        this.whereCondition = whereCondition;
        this.metric = metric;
        this.field = field;
        this.value = value;
        this.date = date;
        this.lowerThreshold = lowerThreshold;
        this.upperThreshold = upperThreshold;
        this.thresholdType = thresholdType;
        this.comparisonOperator = comparisonOperator;
        this.autoOperator = autoOperator;
        this.customMetricDisplayName = customMetricDisplayName;
        this.customMetricSqlExpression = customMetricSqlExpression;
        this.historicalMean = historicalMean;
        this.detectorFeedback = detectorFeedback;
        this.aggTimeInterval = aggTimeInterval;
    }

    public String getEventUuid() {
        return eventUuid;
    }

    public void setEventUuid(String eventUuid) {
        this.eventUuid = eventUuid;
    }

    public String getAlertUuid() {
        return alertUuid;
    }

    public void setAlertUuid(String alertUuid) {
        this.alertUuid = alertUuid;
    }

    public String getWhereCondition() {
        return whereCondition;
    }

    public void setWhereCondition(String whereCondition) {
        this.whereCondition = whereCondition;
    }

    public String getMetric() {
        return metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getLowerThreshold() {
        return lowerThreshold;
    }

    public void setLowerThreshold(Double lowerThreshold) {
        this.lowerThreshold = lowerThreshold;
    }

    public Double getUpperThreshold() {
        return upperThreshold;
    }

    public void setUpperThreshold(Double upperThreshold) {
        this.upperThreshold = upperThreshold;
    }

    public String getThresholdType() {
        return thresholdType;
    }

    public void setThresholdType(String thresholdType) {
        this.thresholdType = thresholdType;
    }

    public CustomRuleComparisonOperator getComparisonOperator() {
        return comparisonOperator;
    }

    public void setComparisonOperator(CustomRuleComparisonOperator comparisonOperator) {
        this.comparisonOperator = comparisonOperator;
    }

    public AutoOperator getAutoOperator() {
        return autoOperator;
    }

    public void setAutoOperator(AutoOperator autoOperator) {
        this.autoOperator = autoOperator;
    }

    public String getCustomMetricDisplayName() {
        return customMetricDisplayName;
    }

    public void setCustomMetricDisplayName(String customMetricDisplayName) {
        this.customMetricDisplayName = customMetricDisplayName;
    }

    public String getCustomMetricSqlExpression() {
        return customMetricSqlExpression;
    }

    public void setCustomMetricSqlExpression(String customMetricSqlExpression) {
        this.customMetricSqlExpression = customMetricSqlExpression;
    }

    public Double getHistoricalMean() {
        return historicalMean;
    }

    public void setHistoricalMean(Double historicalMean) {
        this.historicalMean = historicalMean;
    }

    public EventDetectorFeedback getDetectorFeedback() {
        return detectorFeedback;
    }

    public void setDetectorFeedback(EventDetectorFeedback detectorFeedback) {
        this.detectorFeedback = detectorFeedback;
    }

    public MonitorAggTimeInterval getAggTimeInterval() {
        return aggTimeInterval;
    }

    public void setAggTimeInterval(MonitorAggTimeInterval aggTimeInterval) {
        this.aggTimeInterval = aggTimeInterval;
    }

    @Override
    public String toString() {
        // Wraps the entries in "{ " and " }" and joins them with ", ". Null fields are skipped, so
        // an object holding only defaults prints a single entry, for value.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.eventUuid != null) { joiner.add("eventUuid: " + GraphQLRequestSerializer.getEntry(this.eventUuid)); }
        if (this.alertUuid != null) { joiner.add("alertUuid: " + GraphQLRequestSerializer.getEntry(this.alertUuid)); }
        if (this.whereCondition != null) { joiner.add("whereCondition: " + GraphQLRequestSerializer.getEntry(this.whereCondition)); }
        if (this.metric != null) { joiner.add("metric: " + GraphQLRequestSerializer.getEntry(this.metric)); }
        if (this.field != null) { joiner.add("field: " + GraphQLRequestSerializer.getEntry(this.field)); }
        // Needs no null check, because value is a primitive double.
        joiner.add("value: " + GraphQLRequestSerializer.getEntry(this.value));
        if (this.date != null) { joiner.add("date: " + GraphQLRequestSerializer.getEntry(this.date)); }
        if (this.lowerThreshold != null) { joiner.add("lowerThreshold: " + GraphQLRequestSerializer.getEntry(this.lowerThreshold)); }
        if (this.upperThreshold != null) { joiner.add("upperThreshold: " + GraphQLRequestSerializer.getEntry(this.upperThreshold)); }
        if (this.thresholdType != null) { joiner.add("thresholdType: " + GraphQLRequestSerializer.getEntry(this.thresholdType)); }
        // Enum-typed and nested-object fields go through the same getEntry call as strings and
        // numbers, so their text depends on how that serializer formats each type.
        if (this.comparisonOperator != null) { joiner.add("comparisonOperator: " + GraphQLRequestSerializer.getEntry(this.comparisonOperator)); }
        if (this.autoOperator != null) { joiner.add("autoOperator: " + GraphQLRequestSerializer.getEntry(this.autoOperator)); }
        if (this.customMetricDisplayName != null) { joiner.add("customMetricDisplayName: " + GraphQLRequestSerializer.getEntry(this.customMetricDisplayName)); }
        if (this.customMetricSqlExpression != null) { joiner.add("customMetricSqlExpression: " + GraphQLRequestSerializer.getEntry(this.customMetricSqlExpression)); }
        if (this.historicalMean != null) { joiner.add("historicalMean: " + GraphQLRequestSerializer.getEntry(this.historicalMean)); }
        if (this.detectorFeedback != null) { joiner.add("detectorFeedback: " + GraphQLRequestSerializer.getEntry(this.detectorFeedback)); }
        if (this.aggTimeInterval != null) { joiner.add("aggTimeInterval: " + GraphQLRequestSerializer.getEntry(this.aggTimeInterval)); }
        return joiner.toString();
    }

    /**
     * Returns a new Builder on each call, so separate builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mirrors every FHEvent field. Fields left unset reach the constructor as null, or 0.0 for
     * value, so build succeeds even when eventUuid, metric or date were never given.
     */
    public static class Builder {
        private String eventUuid;
        private String alertUuid;
        private String whereCondition;
        private String metric;
        private String field;
        private double value;
        private String date;
        private Double lowerThreshold;
        private Double upperThreshold;
        private String thresholdType;
        private CustomRuleComparisonOperator comparisonOperator;
        private AutoOperator autoOperator;
        private String customMetricDisplayName;
        private String customMetricSqlExpression;
        private Double historicalMean;
        private EventDetectorFeedback detectorFeedback;
        private MonitorAggTimeInterval aggTimeInterval;

        /**
         * Each setter returns the same builder so calls can be chained. Setting a field twice
         * keeps the last value.
         */
        public Builder setEventUuid(String eventUuid) {
            this.eventUuid = eventUuid;
            return this;
        }

        public Builder setAlertUuid(String alertUuid) {
            this.alertUuid = alertUuid;
            return this;
        }

        public Builder setWhereCondition(String whereCondition) {
            this.whereCondition = whereCondition;
            return this;
        }

        public Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }

        public Builder setField(String field) {
            this.field = field;
            return this;
        }

        public Builder setValue(double value) {
            this.value = value;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setLowerThreshold(Double lowerThreshold) {
            this.lowerThreshold = lowerThreshold;
            return this;
        }

        public Builder setUpperThreshold(Double upperThreshold) {
            this.upperThreshold = upperThreshold;
            return this;
        }

        public Builder setThresholdType(String thresholdType) {
            this.thresholdType = thresholdType;
            return this;
        }

        public Builder setComparisonOperator(CustomRuleComparisonOperator comparisonOperator) {
            this.comparisonOperator = comparisonOperator;
            return this;
        }

        public Builder setAutoOperator(AutoOperator autoOperator) {
            this.autoOperator = autoOperator;
            return this;
        }

        public Builder setCustomMetricDisplayName(String customMetricDisplayName) {
            this.customMetricDisplayName = customMetricDisplayName;
            return this;
        }

        public Builder setCustomMetricSqlExpression(String customMetricSqlExpression) {
            this.customMetricSqlExpression = customMetricSqlExpression;
            return this;
        }

        public Builder setHistoricalMean(Double historicalMean) {
            this.historicalMean = historicalMean;
            return this;
        }

        public Builder setDetectorFeedback(EventDetectorFeedback detectorFeedback) {
            this.detectorFeedback = detectorFeedback;
            return this;
        }

        public Builder setAggTimeInterval(MonitorAggTimeInterval aggTimeInterval) {
            this.aggTimeInterval = aggTimeInterval;
            return this;
        }

        /**
         * Creates a new FHEvent from the builder's current values on every call, so one builder
         * can produce several events. Replacing a value in the builder later does not change
         * events already built.
         */
        public FHEvent build() {
            return new FHEvent(eventUuid, alertUuid, whereCondition, metric, field, value, date, lowerThreshold,
                    upperThreshold, thresholdType, comparisonOperator, autoOperator, customMetricDisplayName,
                    customMetricSqlExpression, historicalMean, detectorFeedback, aggTimeInterval);
        }
    }
}
