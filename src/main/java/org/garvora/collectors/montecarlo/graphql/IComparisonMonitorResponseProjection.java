/*
 * Builds the selection set for a comparison monitor in a GraphQL query: the source and target data
 * sources, an inline fragment for fields that apply only when the object is a Monitor, and
 * __typename. It follows the same pattern as the other projections. Field methods wrap a name, an
 * alias and a child projection in a GraphQLResponseField, register it with add$, and return this.
 * all$ recurses through all of them under a depth budget.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class IComparisonMonitorResponseProjection extends GraphQLResponseProjection {
    /**
     * Holds per-instance expansion counters for source, target and onMonitor. Source and target
     * use different keys, so each is limited separately even though both hold the same projection
     * type.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public IComparisonMonitorResponseProjection() {
    }

    public IComparisonMonitorResponseProjection(List<IComparisonMonitorResponseProjection> fragments) {
        super(fragments);

    }

    public IComparisonMonitorResponseProjection(IComparisonMonitorResponseProjection fragment) {
        super(fragment);

    }

    public IComparisonMonitorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Each nested selection is expanded while its counter is at most depth, and the child gets
     * depth minus the raised counter. On a fresh instance, all$(3) builds the source, target and
     * onMonitor children at depth 2, while all$(-1) adds only __typename.
     */
    public IComparisonMonitorResponseProjection all$(int depth) {
        if (projectionDepthOnFields.getOrDefault("IComparisonMonitorResponseProjection.ExtendedDataSourceResponseProjection.source", 0) <= depth) {
            projectionDepthOnFields.put("IComparisonMonitorResponseProjection.ExtendedDataSourceResponseProjection.source", projectionDepthOnFields.getOrDefault("IComparisonMonitorResponseProjection.ExtendedDataSourceResponseProjection.source", 0) + 1);
            source(new ExtendedDataSourceResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IComparisonMonitorResponseProjection.ExtendedDataSourceResponseProjection.source", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("IComparisonMonitorResponseProjection.ExtendedDataSourceResponseProjection.target", 0) <= depth) {
            projectionDepthOnFields.put("IComparisonMonitorResponseProjection.ExtendedDataSourceResponseProjection.target", projectionDepthOnFields.getOrDefault("IComparisonMonitorResponseProjection.ExtendedDataSourceResponseProjection.target", 0) + 1);
            target(new ExtendedDataSourceResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IComparisonMonitorResponseProjection.ExtendedDataSourceResponseProjection.target", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("IComparisonMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0) <= depth) {
            projectionDepthOnFields.put("IComparisonMonitorResponseProjection.MonitorResponseProjection.onMonitor", projectionDepthOnFields.getOrDefault("IComparisonMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0) + 1);
            onMonitor(new MonitorResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IComparisonMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0)));
        }
        typename();
        return this;
    }

    public IComparisonMonitorResponseProjection source(ExtendedDataSourceResponseProjection projection) {
        return source(null, projection);
    }

    public IComparisonMonitorResponseProjection source(String alias, ExtendedDataSourceResponseProjection projection) {
        GraphQLResponseField field = new GraphQLResponseField("source").alias(alias).projection(projection);
        add$(field);
        return this;
    }

    public IComparisonMonitorResponseProjection target(ExtendedDataSourceResponseProjection projection) {
        return target(null, projection);
    }

    public IComparisonMonitorResponseProjection target(String alias, ExtendedDataSourceResponseProjection projection) {
        GraphQLResponseField field = new GraphQLResponseField("target").alias(alias).projection(projection);
        add$(field);
        return this;
    }

    public IComparisonMonitorResponseProjection onMonitor(MonitorResponseProjection projection) {
        return onMonitor(null, projection);
    }

    /**
     * The field name "...on Monitor" makes this entry an inline fragment rather than a plain
     * field, so the child projection's fields are selected only for objects whose type is Monitor.
     */
    public IComparisonMonitorResponseProjection onMonitor(String alias, MonitorResponseProjection projection) {
        GraphQLResponseField field = new GraphQLResponseField("...on Monitor").alias(alias).projection(projection);
        add$(field);
        return this;
    }

    public IComparisonMonitorResponseProjection typename() {
        return typename(null);
    }

    public IComparisonMonitorResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public IComparisonMonitorResponseProjection deepCopy$() {
        return new IComparisonMonitorResponseProjection(this);
    }
}
