/*
 * Holds one comparison alert condition: a metric or custom metric, the source and target fields,
 * the condition type and operator, and a threshold that may be relative. It is a Serializable bean
 * with getters and setters, plus a fluent Builder that collects values and hands them to the
 * all-args constructor. Its toString renders the set fields through
 * GraphQLRequestSerializer.getEntry. No code here checks how fields combine, such as metric versus
 * customMetric, so callers set the ones they need.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

import lombok.NonNull;

public class ComparisonAlertCondition implements Serializable {
    /**
     * A fixed serial version keeps serialized forms compatible while the field layout stays the
     * same.
     */
    private static final long serialVersionUID = 1L;
    private String metric;
    private CustomComparisonMetric customMetric;
    private String sourceField;
    private String targetField;
    @NonNull
    private String type;
    @NonNull
    private String operator;
    /**
     * Boxed Double, so a missing threshold is null and is left out of toString.
     */
    private Double thresholdValue;
    /**
     * Primitive boolean, so it defaults to false and can never be null, which is why toString
     * always prints it.
     */
    private boolean isThresholdRelative;

    public ComparisonAlertCondition() {
    }

    /**
     * All-args constructor used by Builder.build. It stores each argument as given, including the
     * customMetric reference, with no checks.
     */
    public ComparisonAlertCondition(String metric, CustomComparisonMetric customMetric, String sourceField, String targetField, String type, String operator, Double thresholdValue, boolean isThresholdRelative) {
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

    public CustomComparisonMetric getCustomMetric() {
        return this.customMetric;
    }

    public void setCustomMetric(CustomComparisonMetric customMetric) {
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

    /**
     * Named with a get prefix even though it returns a primitive boolean, so it pairs with
     * setIsThresholdRelative.
     */
    public boolean getIsThresholdRelative() {
        return this.isThresholdRelative;
    }

    public void setIsThresholdRelative(boolean isThresholdRelative) {
        this.isThresholdRelative = isThresholdRelative;
    }

    @Override
    public String toString() {
        // Joins entries with ", " inside "{ " and " }". Each non-null field becomes "name: value",
        // with the value formatted by GraphQLRequestSerializer.getEntry. For example, with only
        // metric set and the default flag, the output lists metric and then isThresholdRelative.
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
        // Added unconditionally because a primitive has no null state, so the joined string always
        // has at least one entry.
        joiner.add("isThresholdRelative: " + com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer.getEntry(this.isThresholdRelative));
        return joiner.toString();
    }

    /**
     * Returns a new Builder on each call, so builders are never shared between callers.
     */
    public static ComparisonAlertCondition.Builder builder() {
        return new ComparisonAlertCondition.Builder();
    }

    /**
     * Mutable staging object: each setter stores one value and returns the builder for chaining,
     * and build applies no checks.
     */
    public static class Builder {
        private String metric;
        private CustomComparisonMetric customMetric;
        private String sourceField;
        private String targetField;
        private String type;
        private String operator;
        private Double thresholdValue;
        /**
         * Also starts as false, so a built condition has isThresholdRelative false unless the
         * setter is called.
         */
        private boolean isThresholdRelative;

        public ComparisonAlertCondition.Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }

        public ComparisonAlertCondition.Builder setCustomMetric(CustomComparisonMetric customMetric) {
            this.customMetric = customMetric;
            return this;
        }

        public ComparisonAlertCondition.Builder setSourceField(String sourceField) {
            this.sourceField = sourceField;
            return this;
        }

        public ComparisonAlertCondition.Builder setTargetField(String targetField) {
            this.targetField = targetField;
            return this;
        }

        public ComparisonAlertCondition.Builder setType(String type) {
            this.type = type;
            return this;
        }

        public ComparisonAlertCondition.Builder setOperator(String operator) {
            this.operator = operator;
            return this;
        }

        public ComparisonAlertCondition.Builder setThresholdValue(Double thresholdValue) {
            this.thresholdValue = thresholdValue;
            return this;
        }

        public ComparisonAlertCondition.Builder setIsThresholdRelative(boolean isThresholdRelative) {
            this.isThresholdRelative = isThresholdRelative;
            return this;
        }

        /**
         * Each call creates a new condition from the builder's current values. One builder can
         * therefore produce several instances that share the same customMetric reference.
         */
        public ComparisonAlertCondition build() {
            return new ComparisonAlertCondition(this.metric, this.customMetric, this.sourceField, this.targetField, this.type, this.operator, this.thresholdValue, this.isThresholdRelative);
        }
    }
}
