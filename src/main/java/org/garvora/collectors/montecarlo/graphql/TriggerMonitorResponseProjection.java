/*
 * Selects which fields of a trigger-monitor GraphQL response a query returns: the nested monitor
 * object and __typename. Each is appended to the inherited selection through add$, with this
 * returned for chaining. all$ expands monitor with a MetricMonitoringResponseProjection built by
 * that type's own all$, passing a depth reduced by this instance's counter.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TriggerMonitorResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public TriggerMonitorResponseProjection() {

    }

    public TriggerMonitorResponseProjection(TriggerMonitorResponseProjection projection) {

        super(projection);
    }

    public TriggerMonitorResponseProjection(List<TriggerMonitorResponseProjection> projections) {

        super(projections);
    }

    public TriggerMonitorResponseProjection all$() {
        return all$(3);
    }

    public TriggerMonitorResponseProjection all$(int maxDepth) {
        // The counter persists across all$ calls on one instance. With maxDepth 3, four calls
        // leave it at 1, 2, 3 and 4 and give child depths 2, 1, 0 and -1. A fifth call finds 4 > 3
        // and skips monitor.
        if (projectionDepthOnFields.getOrDefault("TriggerMonitorResponseProjection.MetricMonitoringResponseProjection.monitor", 0) <= maxDepth) {
            projectionDepthOnFields.put("TriggerMonitorResponseProjection.MetricMonitoringResponseProjection.monitor", projectionDepthOnFields.getOrDefault("TriggerMonitorResponseProjection.MetricMonitoringResponseProjection.monitor", 0) + 1);
            monitor(new MetricMonitoringResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TriggerMonitorResponseProjection.MetricMonitoringResponseProjection.monitor", 0)));
        }
        typename();
        return this;
    }

    public TriggerMonitorResponseProjection monitor(MetricMonitoringResponseProjection subProjection) {
        return monitor(null, subProjection);
    }

    /**
     * An object field needs a sub-projection because GraphQL requires a selection of the fields to
     * fetch inside it.
     */
    public TriggerMonitorResponseProjection monitor(String alias, MetricMonitoringResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitor").alias(alias).projection(subProjection));
        return this;
    }

    public TriggerMonitorResponseProjection typename() {
        return typename(null);
    }

    public TriggerMonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TriggerMonitorResponseProjection deepCopy$() {

        return new TriggerMonitorResponseProjection(this);
    }
}
