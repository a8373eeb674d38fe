/*
 * Carries a comparison alert condition as input: metric or custom metric input, source and target
 * fields, type, operator, threshold, and whether the threshold is relative. The defaults are type
 * "comparison_delta", operator "GT" and a relative flag of false. They apply when an instance
 * comes from the no-arg constructor or the Builder, but the all-args constructor overwrites them
 * with whatever it is passed. toString renders only non-null fields through
 * GraphQLRequestSerializer.getEntry, so a field set to null drops out of the rendered text.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class ComparisonAlertConditionInput implements Serializable {
    private static final long serialVersionUID = 1L;
    private String metric;
    private CustomComparisonMetricInput customMetric;
    private String sourceField;
    private String targetField;
    /**
     * Field initializers give no-arg instances these defaults. Setters may replace them with null,
     * after which toString leaves them out.
     */
    private String type = "comparison_delta";
    private String operator = "GT";
    /**
     * No default threshold: it stays null until set and is omitted from toString until then.
     */
    private Double thresholdValue;
    /**
     * Boxed Boolean, unlike the primitive in ComparisonAlertCondition, so it can be null and
     * skipped in toString; it starts as false.
     */
    private Boolean isThresholdRelative = false;

    public ComparisonAlertConditionInput() {
    }

    /**
     * Assigns every argument as given, so passing null for type or operator clears the defaults
     * instead of keeping "comparison_delta" or "GT".
     */
    public ComparisonAlertConditionInput(String metric, CustomComparisonMetricInput customMetric, String sourceField, String targetField, String type, String operator, Double thresholdValue, Boolean isThresholdRelative) {
        this.metric = metric;
        this.customMetric = customMetric;
        this.sourceField = sourceField;
        this.targetField = targetField;
        this.type = type;
        this.operator = operator;
        this.thresholdValue = thresholdValue;
        this.isThresholdRelative = isThresholdRelative;
    }

    public String getMetric() {
        return this.metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public CustomComparisonMetricInput getCustomMetric() {
        return this.customMetric;
    }

    public void setCustomMetric(CustomComparisonMetricInput customMetric) {
        this.customMetric = customMetric;
    }

    public String getSourceField() {
        return this.sourceField;
    }

    public void setSourceField(String sourceField) {
        this.sourceField = sourceField;
    }

    public String getTargetField() {
        return this.targetField;
    }

    public void setTargetField(String targetField) {
        this.targetField = targetField;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Double getThresholdValue() {
        return this.thresholdValue;
    }

    public void setThresholdValue(Double thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public Boolean getIsThresholdRelative() {
        return this.isThresholdRelative;
    }

    public void setIsThresholdRelative(Boolean isThresholdRelative) {
        this.isThresholdRelative = isThresholdRelative;
    }

    @Override
    public String toString() {
        // A fresh no-arg instance lists type, operator and isThresholdRelative, because only those
        // three start non-null. If every field is null, the joiner yields just "{ " followed by "
        // }".
        java.util.StringJoiner joiner = new java.util.StringJoiner(", ", "{ ", " }");
        if (this.metric != null) {
            joiner.add("metric: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.metric));
        }
        if (this.customMetric != null) {
            joiner.add("customMetric: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.customMetric));
        }
        if (this.sourceField != null) {
            joiner.add("sourceField: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.sourceField));
        }
        if (this.targetField != null) {
            joiner.add("targetField: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.targetField));
        }
        if (this.type != null) {
            joiner.add("type: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.type));
        }
        if (this.operator != null) {
            joiner.add("operator: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.operator));
        }
        if (this.thresholdValue != null) {
            joiner.add("thresholdValue: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.thresholdValue));
        }
        // Checked for null because the field is boxed; a null flag is dropped entirely rather than
        // printed as false.
        if (this.isThresholdRelative != null) {
            joiner.add("isThresholdRelative: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.isThresholdRelative));
        }
        return joiner.toString();
    }

    public static ComparisonAlertConditionInput.Builder builder() {
        return new ComparisonAlertConditionInput.Builder();
    }

    /**
     * Repeats the class defaults in its own fields, so builder-made inputs get the same defaults
     * as no-arg ones. Any change to a default has to be made in both places.
     */
    public static class Builder {
        private String metric;
        private CustomComparisonMetricInput customMetric;
        private String sourceField;
        private String targetField;
        private String type = "comparison_delta";
        private String operator = "GT";
        private Double thresholdValue;
        private Boolean isThresholdRelative = false;

        public ComparisonAlertConditionInput.Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }

        public ComparisonAlertConditionInput.Builder setCustomMetric(CustomComparisonMetricInput customMetric) {
            this.customMetric = customMetric;
            return this;
        }

        public ComparisonAlertConditionInput.Builder setSourceField(String sourceField) {
            this.sourceField = sourceField;
            return this;
        }

        public ComparisonAlertConditionInput.Builder setTargetField(String targetField) {
            this.targetField = targetField;
            return this;
        }

        /**
         * Passing null here replaces the default, and the built instance then has a null type.
         */
        public ComparisonAlertConditionInput.Builder setType(String type) {
            this.type = type;
            return this;
        }

        public ComparisonAlertConditionInput.Builder setOperator(String operator) {
            this.operator = operator;
            return this;
        }

        public ComparisonAlertConditionInput.Builder setThresholdValue(Double thresholdValue) {
            this.thresholdValue = thresholdValue;
            return this;
        }

        public ComparisonAlertConditionInput.Builder setIsThresholdRelative(Boolean isThresholdRelative) {
            this.isThresholdRelative = isThresholdRelative;
            return this;
        }

        /**
         * Passes all eight values to the all-args constructor. Because the builder already holds
         * the defaults, an unset type, operator and flag come through as "comparison_delta", "GT"
         * and false.
         */
        public ComparisonAlertConditionInput build() {
            return new ComparisonAlertConditionInput(this.metric, this.customMetric, this.sourceField, this.targetField, this.type, this.operator, this.thresholdValue, this.isThresholdRelative);
        }
    }
}
