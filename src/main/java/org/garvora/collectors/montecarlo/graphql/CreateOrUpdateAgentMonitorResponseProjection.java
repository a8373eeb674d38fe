/*
 * Builds the field selection for the agent-monitor mutation result. Each chained call appends one
 * response field to the inherited projection and returns the same object. all$ selects every
 * field: it builds the nested agentMonitor selection with a fresh
 * MetricMonitoringResponseProjection at a reduced depth, then adds queries and __typename. A
 * per-instance counter map limits how deep all$ nests agentMonitor, and deepCopy$ clones through
 * the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response projection for CreateOrUpdateAgentMonitor
 */
@SuppressWarnings("unused")
public class CreateOrUpdateAgentMonitorResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field key, how many times all$ has nested that field on this instance. It
     * starts empty in every constructor, the copying ones included, so a copy restarts at zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CreateOrUpdateAgentMonitorResponseProjection() {
        super();
    }

    public CreateOrUpdateAgentMonitorResponseProjection(CreateOrUpdateAgentMonitorResponseProjection projection) {
        super(projection);
    }

    public CreateOrUpdateAgentMonitorResponseProjection(
        List<CreateOrUpdateAgentMonitorResponseProjection> projections) {
        super(projections);
    }

    public CreateOrUpdateAgentMonitorResponseProjection all$() {
        return all$(3);
    }

    public CreateOrUpdateAgentMonitorResponseProjection all$(int maxDepth) {
        // With the default depth 3 the counter reads 0, which is at most 3, so it becomes 1 and
        // the nested projection gets depth 3 - 1 = 2. A second all$(3) on the same object nests
        // with depth 1. Once the counter passes maxDepth, agentMonitor is skipped, but queries and
        // __typename are still added.
        if (projectionDepthOnFields.getOrDefault("CreateOrUpdateAgentMonitorResponseProjection.MetricMonitoringResponseProjection.agentMonitor", 0) <= maxDepth) {
            projectionDepthOnFields.put("CreateOrUpdateAgentMonitorResponseProjection.MetricMonitoringResponseProjection.agentMonitor", projectionDepthOnFields.getOrDefault("CreateOrUpdateAgentMonitorResponseProjection.MetricMonitoringResponseProjection.agentMonitor", 0) + 1);
            agentMonitor(new MetricMonitoringResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CreateOrUpdateAgentMonitorResponseProjection.MetricMonitoringResponseProjection.agentMonitor", 0)));
        }
        queries();
        typename();
        return this;
    }

    public CreateOrUpdateAgentMonitorResponseProjection agentMonitor(MetricMonitoringResponseProjection subProjection) {
        // A null alias means the field is requested under its own name.
        return agentMonitor(null, subProjection);
    }

    public CreateOrUpdateAgentMonitorResponseProjection agentMonitor(String alias, MetricMonitoringResponseProjection subProjection) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("agentMonitor").alias(alias).projection(subProjection));
        return this;
    }

    public CreateOrUpdateAgentMonitorResponseProjection queries() {
        return queries(null);
    }

    public CreateOrUpdateAgentMonitorResponseProjection queries(String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("queries").alias(alias));
        return this;
    }

    public CreateOrUpdateAgentMonitorResponseProjection typename() {
        return typename(null);
    }

    public CreateOrUpdateAgentMonitorResponseProjection typename(String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CreateOrUpdateAgentMonitorResponseProjection deepCopy$() {
        return new CreateOrUpdateAgentMonitorResponseProjection(this);
    }

}
