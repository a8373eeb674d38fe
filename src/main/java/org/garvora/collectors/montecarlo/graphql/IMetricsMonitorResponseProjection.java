/*
 * Builds the field selection for a GraphQL query on a metrics monitor: each fluent method records
 * one response field through the base class's add$ and returns this, so calls can be chained.
 * Scalar fields take an optional alias, and object fields also take a sub-projection of the
 * matching type. onMonitor adds an inline fragment on Monitor. all$ selects every field in one
 * call and recurses into the sub-projections, using the per-instance counter map to bound how deep
 * the nested selection goes. deepCopy$ produces a new projection through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class IMetricsMonitorResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested-field key, how many times all$ on this instance has expanded that field.
     * The counts are never reset, so each later all$ call on the same instance gives that field a
     * smaller remaining depth. Once a count exceeds the requested depth, the field is skipped. The
     * map is a field initializer, so every constructor starts it empty and copies do not inherit
     * the counts.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IMetricsMonitorResponseProjection() {
    }

    /**
     * Passes the source projection to the base class copy constructor; the depth counters here
     * start empty whatever the source had.
     */
    public IMetricsMonitorResponseProjection(IMetricsMonitorResponseProjection fromProjection) {
        super(fromProjection);
    }

    /**
     * Hands the list of projections to the base class constructor; as with the single-source
     * constructor, the depth counters are not carried over.
     */
    public IMetricsMonitorResponseProjection(List<IMetricsMonitorResponseProjection> fromProjection) {
        super(fromProjection);
    }

    /**
     * Default entry point for selecting everything, with a nesting budget of 3.
     */
    public IMetricsMonitorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the scalar fields unconditionally, each object field only while its counter is at most
     * depth, and finally __typename. With a depth of 0 or below, every scalar field and __typename
     * are still added.
     */
    public IMetricsMonitorResponseProjection all$(int depth) {
        monitorFields();
        monitorTimeAxisFieldName();
        monitorTimeAxisFieldType();
        whereCondition();
        usePartitionClause();
        segmentedExpressions();
        segmentationType();
        historyDays();
        collectionLagHours();
        // Example for a fresh instance and depth 3: the counter is 0, 0 <= 3 passes, the counter
        // becomes 1 and the sub-projection is built with all$(2). Repeated all$(3) calls on the
        // same instance then pass 1, 0 and -1. A fifth call finds 4 > 3 and skips
        // selectExpressions.
        if (projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions", 0) <= depth) {
            projectionDepthOnFields.put("IMetricsMonitorResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions", projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions", 0) + 1);
            // The subtraction reads the counter after the increment, so the child budget is depth
            // minus the new count; with depth 0 on a fresh instance the child receives all$(-1).
            selectExpressions(new MetricMonitorSelectExpressionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions", 0)));
        }
        selectedMetrics();
        aggTimeInterval();
        highSegmentCount();
        minSegmentSize();
        segmentCount();
        // bootstrap uses the same guard as selectExpressions but under its own key, so each nested
        // field's budget is tracked separately.
        if (projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorBootstrapResponseProjection.bootstrap", 0) <= depth) {
            projectionDepthOnFields.put("IMetricsMonitorResponseProjection.MonitorBootstrapResponseProjection.bootstrap", projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorBootstrapResponseProjection.bootstrap", 0) + 1);
            bootstrap(new MonitorBootstrapResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorBootstrapResponseProjection.bootstrap", 0)));
        }
        sensitivity();
        // Each key combines class, sub-projection type and field name and appears three times in
        // its block; all three must stay identical or the counter read differs from the one
        // written.
        if (projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorSqlBlocksResponseProjection.monitorSqlBlocks", 0) <= depth) {
            projectionDepthOnFields.put("IMetricsMonitorResponseProjection.MonitorSqlBlocksResponseProjection.monitorSqlBlocks", projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorSqlBlocksResponseProjection.monitorSqlBlocks", 0) + 1);
            monitorSqlBlocks(new MonitorSqlBlocksResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorSqlBlocksResponseProjection.monitorSqlBlocks", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", 0) <= depth) {
            projectionDepthOnFields.put("IMetricsMonitorResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", 0) + 1);
            agentSpanFilters(new AgentSpanFilterResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", 0) <= depth) {
            projectionDepthOnFields.put("IMetricsMonitorResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", 0) + 1);
            samplingConfig(new MonitorSamplingConfigResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.FilterGroupResponseProjection.filters", 0) <= depth) {
            projectionDepthOnFields.put("IMetricsMonitorResponseProjection.FilterGroupResponseProjection.filters", projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.FilterGroupResponseProjection.filters", 0) + 1);
            filters(new FilterGroupResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.FilterGroupResponseProjection.filters", 0)));
        }
        // The inline fragment is expanded like the other object fields, recursing into the full
        // Monitor projection.
        if (projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0) <= depth) {
            projectionDepthOnFields.put("IMetricsMonitorResponseProjection.MonitorResponseProjection.onMonitor", projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0) + 1);
            onMonitor(new MonitorResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMetricsMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0)));
        }
        // __typename is the GraphQL meta-field naming the concrete object type of the result,
        // which pairs with the inline fragment on Monitor.
        typename();
        return this;
    }

    /**
     * Each no-argument scalar method delegates to its alias overload with a null alias.
     */
    public IMetricsMonitorResponseProjection monitorFields() {
        return monitorFields(null);
    }

    /**
     * A non-null alias lets the same field be requested more than once under different response
     * keys, as GraphQL aliases allow.
     */
    public IMetricsMonitorResponseProjection monitorFields(String alias) {
        add$(new GraphQLResponseField("monitorFields").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection monitorTimeAxisFieldName() {
        return monitorTimeAxisFieldName(null);
    }

    public IMetricsMonitorResponseProjection monitorTimeAxisFieldName(String alias) {
        add$(new GraphQLResponseField("monitorTimeAxisFieldName").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection monitorTimeAxisFieldType() {
        return monitorTimeAxisFieldType(null);
    }

    public IMetricsMonitorResponseProjection monitorTimeAxisFieldType(String alias) {
        add$(new GraphQLResponseField("monitorTimeAxisFieldType").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection whereCondition() {
        return whereCondition(null);
    }

    public IMetricsMonitorResponseProjection whereCondition(String alias) {
        add$(new GraphQLResponseField("whereCondition").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection usePartitionClause() {
        return usePartitionClause(null);
    }

    public IMetricsMonitorResponseProjection usePartitionClause(String alias) {
        add$(new GraphQLResponseField("usePartitionClause").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection segmentedExpressions() {
        return segmentedExpressions(null);
    }

    public IMetricsMonitorResponseProjection segmentedExpressions(String alias) {
        add$(new GraphQLResponseField("segmentedExpressions").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection segmentationType() {
        return segmentationType(null);
    }

    public IMetricsMonitorResponseProjection segmentationType(String alias) {
        add$(new GraphQLResponseField("segmentationType").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection historyDays() {
        return historyDays(null);
    }

    public IMetricsMonitorResponseProjection historyDays(String alias) {
        add$(new GraphQLResponseField("historyDays").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection collectionLagHours() {
        return collectionLagHours(null);
    }

    public IMetricsMonitorResponseProjection collectionLagHours(String alias) {
        add$(new GraphQLResponseField("collectionLagHours").alias(alias));
        return this;
    }

    /**
     * Object fields always need a sub-projection, so there is no alias-only overload; the
     * single-argument form passes a null alias.
     */
    public IMetricsMonitorResponseProjection selectExpressions(MetricMonitorSelectExpressionResponseProjection subProjection) {
        return selectExpressions(null, subProjection);
    }

    public IMetricsMonitorResponseProjection selectExpressions(String alias, MetricMonitorSelectExpressionResponseProjection subProjection) {
        // projection attaches the sub-projection so its selected fields are nested under
        // selectExpressions in the query.
        add$(new GraphQLResponseField("selectExpressions").alias(alias).projection(subProjection));
        return this;
    }

    public IMetricsMonitorResponseProjection selectedMetrics() {
        return selectedMetrics(null);
    }

    public IMetricsMonitorResponseProjection selectedMetrics(String alias) {
        add$(new GraphQLResponseField("selectedMetrics").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection aggTimeInterval() {
        return aggTimeInterval(null);
    }

    public IMetricsMonitorResponseProjection aggTimeInterval(String alias) {
        add$(new GraphQLResponseField("aggTimeInterval").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection highSegmentCount() {
        return highSegmentCount(null);
    }

    public IMetricsMonitorResponseProjection highSegmentCount(String alias) {
        add$(new GraphQLResponseField("highSegmentCount").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection minSegmentSize() {
        return minSegmentSize(null);
    }

    public IMetricsMonitorResponseProjection minSegmentSize(String alias) {
        add$(new GraphQLResponseField("minSegmentSize").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection segmentCount() {
        return segmentCount(null);
    }

    public IMetricsMonitorResponseProjection segmentCount(String alias) {
        add$(new GraphQLResponseField("segmentCount").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection bootstrap(MonitorBootstrapResponseProjection subProjection) {
        return bootstrap(null, subProjection);
    }

    public IMetricsMonitorResponseProjection bootstrap(String alias, MonitorBootstrapResponseProjection subProjection) {
        add$(new GraphQLResponseField("bootstrap").alias(alias).projection(subProjection));
        return this;
    }

    public IMetricsMonitorResponseProjection sensitivity() {
        return sensitivity(null);
    }

    public IMetricsMonitorResponseProjection sensitivity(String alias) {
        add$(new GraphQLResponseField("sensitivity").alias(alias));
        return this;
    }

    public IMetricsMonitorResponseProjection monitorSqlBlocks(MonitorSqlBlocksResponseProjection subProjection) {
        return monitorSqlBlocks(null, subProjection);
    }

    public IMetricsMonitorResponseProjection monitorSqlBlocks(String alias, MonitorSqlBlocksResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitorSqlBlocks").alias(alias).projection(subProjection));
        return this;
    }

    public IMetricsMonitorResponseProjection agentSpanFilters(AgentSpanFilterResponseProjection subProjection) {
        return agentSpanFilters(null, subProjection);
    }

    public IMetricsMonitorResponseProjection agentSpanFilters(String alias, AgentSpanFilterResponseProjection subProjection) {
        add$(new GraphQLResponseField("agentSpanFilters").alias(alias).projection(subProjection));
        return this;
    }

    public IMetricsMonitorResponseProjection samplingConfig(MonitorSamplingConfigResponseProjection subProjection) {
        return samplingConfig(null, subProjection);
    }

    public IMetricsMonitorResponseProjection samplingConfig(String alias, MonitorSamplingConfigResponseProjection subProjection) {
        add$(new GraphQLResponseField("samplingConfig").alias(alias).projection(subProjection));
        return this;
    }

    public IMetricsMonitorResponseProjection filters(FilterGroupResponseProjection subProjection) {
        return filters(null, subProjection);
    }

    public IMetricsMonitorResponseProjection filters(String alias, FilterGroupResponseProjection subProjection) {
        add$(new GraphQLResponseField("filters").alias(alias).projection(subProjection));
        return this;
    }

    public IMetricsMonitorResponseProjection onMonitor(MonitorResponseProjection subProjection) {
        return onMonitor(null, subProjection);
    }

    public IMetricsMonitorResponseProjection onMonitor(String alias, MonitorResponseProjection subProjection) {
        // The field name is the inline fragment text, so the sub-projection's fields are requested
        // only for results whose type is Monitor.
        add$(new GraphQLResponseField("...on Monitor").alias(alias).projection(subProjection));
        return this;
    }

    public IMetricsMonitorResponseProjection typename() {
        return typename(null);
    }

    public IMetricsMonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new instance built by the copy constructor; its depth counters start empty, so
     * all$ on the copy expands nested fields to the full depth again.
     */
    @Override
    public IMetricsMonitorResponseProjection deepCopy$() {
        return new IMetricsMonitorResponseProjection(this);
    }

}
