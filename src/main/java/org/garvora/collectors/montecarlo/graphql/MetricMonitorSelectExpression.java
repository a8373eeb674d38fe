/*
 * Describes one select expression of a metric monitor: an id, the owning monitor as a
 * ComparisonMonitorResponse, the expression text, an optional data type and a raw-column-name
 * flag. Instances come from the no-argument constructor with setters, from the five-argument
 * constructor or from the Builder. toString lists the set fields in declaration order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class MetricMonitorSelectExpression implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private String id;

    /**
     * Holds a whole monitor object, so toString and Java serialization of this class also take in
     * that nested object.
     */
    @NonNull
    private ComparisonMonitorResponse metricMonitor;

    @NonNull
    private String expression;

    /**
     * May be null, and toString then leaves it out.
     */
    private MetricMonitorSelectExpressionModelDataType dataType;

    /**
     * Being a primitive, it defaults to false, can never be null and is always written by
     * toString.
     */
    private boolean isRawColumnName;

    public MetricMonitorSelectExpression() {
    }

    public MetricMonitorSelectExpression(String id, ComparisonMonitorResponse metricMonitor, String expression,
            MetricMonitorSelectExpressionModelDataType dataType, boolean isRawColumnName) {
        this.id = id;
        this.metricMonitor = metricMonitor;
        this.expression = expression;
        this.dataType = dataType;
        this.isRawColumnName = isRawColumnName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ComparisonMonitorResponse getMetricMonitor() {
        return metricMonitor;
    }

    public void setMetricMonitor(ComparisonMonitorResponse metricMonitor) {
        this.metricMonitor = metricMonitor;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public MetricMonitorSelectExpressionModelDataType getDataType() {
        return dataType;
    }

    public void setDataType(MetricMonitorSelectExpressionModelDataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Uses the get prefix with the field name as it stands, so callers use the accessor pair
     * getIsRawColumnName and setIsRawColumnName.
     */
    public boolean getIsRawColumnName() {
        return isRawColumnName;
    }

    public void setIsRawColumnName(boolean isRawColumnName) {
        this.isRawColumnName = isRawColumnName;
    }

    @Override
    public String toString() {
        // Example: with every object field null and the flag false the output is "{
        // isRawColumnName: ... }", never empty braces, while a set id and expression add "id: ..."
        // and "expression: ..." ahead of it.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (metricMonitor != null) {
            joiner.add("metricMonitor: " + GraphQLRequestSerializer.getEntry(metricMonitor));
        }
        if (expression != null) {
            joiner.add("expression: " + GraphQLRequestSerializer.getEntry(expression));
        }
        if (dataType != null) {
            joiner.add("dataType: " + GraphQLRequestSerializer.getEntry(dataType));
        }
        // Added without a null test because a boolean always has a value.
        joiner.add("isRawColumnName: " + GraphQLRequestSerializer.getEntry(isRawColumnName));
        return joiner.toString();
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder
    {
        private String id;
        private ComparisonMonitorResponse metricMonitor;
        private String expression;
        private MetricMonitorSelectExpressionModelDataType dataType;
        /**
         * Defaults to false, so build() yields false unless setIsRawColumnName(true) was called.
         */
        private boolean isRawColumnName;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setMetricMonitor(ComparisonMonitorResponse metricMonitor) {
            this.metricMonitor = metricMonitor;
            return this;
        }

        public Builder setExpression(String expression) {
            this.expression = expression;
            return this;
        }

        public Builder setDataType(MetricMonitorSelectExpressionModelDataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setIsRawColumnName(boolean isRawColumnName) {
            this.isRawColumnName = isRawColumnName;
            return this;
        }

        /**
         * Passes all five values in constructor order, and object fields never set stay null.
         */
        public MetricMonitorSelectExpression build() {
            return new MetricMonitorSelectExpression(id, metricMonitor, expression, dataType, isRawColumnName);
        }
    }
}
