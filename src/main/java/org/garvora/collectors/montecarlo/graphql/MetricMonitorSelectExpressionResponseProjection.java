/*
 * Builds the field selection for a metric monitor select expression in a GraphQL response. Each
 * scalar field adds one GraphQLResponseField through add$. metricMonitor is the one nested field
 * and takes a ComparisonMonitorResponseResponseProjection. all$ selects id, the guarded
 * metricMonitor, expression, dataType, isRawColumnName and __typename, so the request lists them
 * in that order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetricMonitorSelectExpressionResponseProjection extends GraphQLResponseProjection {
    /**
     * Tracks how many times all$ on this instance has expanded metricMonitor. It starts empty, so
     * the first check reads 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MetricMonitorSelectExpressionResponseProjection() {
        super();
    }

    public MetricMonitorSelectExpressionResponseProjection(MetricMonitorSelectExpressionResponseProjection projection) {
        super(projection);
    }

    public MetricMonitorSelectExpressionResponseProjection(List<MetricMonitorSelectExpressionResponseProjection> projections) {
        super(projections);
    }

    public MetricMonitorSelectExpressionResponseProjection all$() {
        return all$(3);
    }

    /**
     * With the default depth 3 on a new instance, metricMonitor's count goes from 0 to 1 and its
     * projection is filled with all$(2). The depth passed down drops by one per level of nesting.
     */
    public MetricMonitorSelectExpressionResponseProjection all$(int maxDepth) {
        id();
        // Skipped when maxDepth is negative or when this instance has already expanded
        // metricMonitor more than maxDepth times, and the other fields are added either way.
        if(projectionDepthOnFields.getOrDefault("MetricMonitorSelectExpressionResponseProjection.ComparisonMonitorResponseResponseProjection.metricMonitor", 0) <= maxDepth) {
            projectionDepthOnFields.put("MetricMonitorSelectExpressionResponseProjection.ComparisonMonitorResponseResponseProjection.metricMonitor", projectionDepthOnFields.getOrDefault("MetricMonitorSelectExpressionResponseProjection.ComparisonMonitorResponseResponseProjection.metricMonitor", 0) + 1);
            // Reads the count after it was raised, so the child gets maxDepth minus 1 on a first
            // call and minus 2 on a second.
            metricMonitor(new ComparisonMonitorResponseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MetricMonitorSelectExpressionResponseProjection.ComparisonMonitorResponseResponseProjection.metricMonitor", 0)));
        }
        expression();
        dataType();
        isRawColumnName();
        typename();
        return this;
    }

    public MetricMonitorSelectExpressionResponseProjection id() {
        return id(null);
    }

    public MetricMonitorSelectExpressionResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    /**
     * Passes a null alias, so the field appears under its own name.
     */
    public MetricMonitorSelectExpressionResponseProjection metricMonitor(ComparisonMonitorResponseResponseProjection subProjection) {
        return metricMonitor(null, subProjection);
    }

    public MetricMonitorSelectExpressionResponseProjection metricMonitor(String alias, ComparisonMonitorResponseResponseProjection subProjection) {
        add$(new GraphQLResponseField("metricMonitor").alias(alias).projection(subProjection));
        return this;
    }

    public MetricMonitorSelectExpressionResponseProjection expression() {
        return expression(null);
    }

    public MetricMonitorSelectExpressionResponseProjection expression(String alias) {
        add$(new GraphQLResponseField("expression").alias(alias));
        return this;
    }

    public MetricMonitorSelectExpressionResponseProjection dataType() {
        return dataType(null);
    }

    /**
     * Requested as a plain field with no sub-selection.
     */
    public MetricMonitorSelectExpressionResponseProjection dataType(String alias) {
        add$(new GraphQLResponseField("dataType").alias(alias));
        return this;
    }

    public MetricMonitorSelectExpressionResponseProjection isRawColumnName() {
        return isRawColumnName(null);
    }

    public MetricMonitorSelectExpressionResponseProjection isRawColumnName(String alias) {
        add$(new GraphQLResponseField("isRawColumnName").alias(alias));
        return this;
    }

    public MetricMonitorSelectExpressionResponseProjection typename() {
        return typename(null);
    }

    public MetricMonitorSelectExpressionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MetricMonitorSelectExpressionResponseProjection deepCopy$() {
        // Builds the copy with the copy constructor, which passes this projection to the base
        // class.
        return new MetricMonitorSelectExpressionResponseProjection(this);
    }
}
