/*
 * Builds the GraphQL selection set for audience routing statistics, with one chained method per
 * field that appends a GraphQLResponseField via add$. The list field
 * sampleMconsRoutingNotTableMonitor needs an MconMonitorPairResponseProjection to say which nested
 * fields to fetch. all$ creates that sub-projection itself and counts in projectionDepthOnFields
 * how often it has descended into the field. deepCopy$ copies through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudienceRoutingStatsResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance descent counter keyed by the nested field's path string. A copy made by the
     * copy constructor starts with a new empty map, so counts are not carried over.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AudienceRoutingStatsResponseProjection() {
        super();
    }

    public AudienceRoutingStatsResponseProjection(AudienceRoutingStatsResponseProjection projection) {
        super(projection);
    }

    public AudienceRoutingStatsResponseProjection(List<AudienceRoutingStatsResponseProjection> projections) {
        super(projections);
    }

    /**
     * Also includes all nested fields recursively in the current projection
     */
    public AudienceRoutingStatsResponseProjection all$() {
        // Defaults the depth limit to 3, which the nested-field check in all$(int) compares
        // against.
        return all$(3);
    }

    /**
     * Also includes all nested fields recursively in the current projection up to max-query-depth
     */
    public AudienceRoutingStatsResponseProjection all$(int maxDepth) {
        audienceUuid();
        audienceLabel();
        mconsCoveredByTableMonitors();
        mconsCoveredByNotificationRouting();
        // The nested list is added only while its counter is at most maxDepth. Each descent raises
        // the counter first and then passes maxDepth minus the new count to the nested all$. With
        // the default 3 on a fresh instance, the counter goes from 0 to 1 and the nested
        // projection gets all$(2). Repeated calls on the same instance hand down 1, then 0, then
        // -1. A fifth call skips the nested field because the counter, now 4, exceeds 3.
        if (projectionDepthOnFields.getOrDefault("AudienceRoutingStatsResponseProjection.MconMonitorPairResponseProjection.sampleMconsRoutingNotTableMonitor", 0) <= maxDepth) {
            projectionDepthOnFields.put("AudienceRoutingStatsResponseProjection.MconMonitorPairResponseProjection.sampleMconsRoutingNotTableMonitor", projectionDepthOnFields.getOrDefault("AudienceRoutingStatsResponseProjection.MconMonitorPairResponseProjection.sampleMconsRoutingNotTableMonitor", 0) + 1);
            sampleMconsRoutingNotTableMonitor(new MconMonitorPairResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AudienceRoutingStatsResponseProjection.MconMonitorPairResponseProjection.sampleMconsRoutingNotTableMonitor", 0)));
        }
        typename();
        return this;
    }

    public AudienceRoutingStatsResponseProjection audienceUuid() {
        return audienceUuid(null);
    }

    public AudienceRoutingStatsResponseProjection audienceUuid(String alias) {
        add$(new GraphQLResponseField("audienceUuid").alias(alias));
        return this;
    }

    public AudienceRoutingStatsResponseProjection audienceLabel() {
        return audienceLabel(null);
    }

    public AudienceRoutingStatsResponseProjection audienceLabel(String alias) {
        add$(new GraphQLResponseField("audienceLabel").alias(alias));
        return this;
    }

    public AudienceRoutingStatsResponseProjection mconsCoveredByTableMonitors() {
        return mconsCoveredByTableMonitors(null);
    }

    public AudienceRoutingStatsResponseProjection mconsCoveredByTableMonitors(String alias) {
        add$(new GraphQLResponseField("mconsCoveredByTableMonitors").alias(alias));
        return this;
    }

    public AudienceRoutingStatsResponseProjection mconsCoveredByNotificationRouting() {
        return mconsCoveredByNotificationRouting(null);
    }

    public AudienceRoutingStatsResponseProjection mconsCoveredByNotificationRouting(String alias) {
        add$(new GraphQLResponseField("mconsCoveredByNotificationRouting").alias(alias));
        return this;
    }

    public AudienceRoutingStatsResponseProjection sampleMconsRoutingNotTableMonitor(MconMonitorPairResponseProjection subProjection) {
        return sampleMconsRoutingNotTableMonitor(null, subProjection);
    }

    public AudienceRoutingStatsResponseProjection sampleMconsRoutingNotTableMonitor(String alias, MconMonitorPairResponseProjection subProjection) {
        // Attaches the sub-projection to the field so that its selections are nested under
        // sampleMconsRoutingNotTableMonitor in the query.
        add$(new GraphQLResponseField("sampleMconsRoutingNotTableMonitor").alias(alias).projection(subProjection));
        return this;
    }

    public AudienceRoutingStatsResponseProjection typename() {
        return typename(null);
    }

    public AudienceRoutingStatsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AudienceRoutingStatsResponseProjection deepCopy$() {
        return new AudienceRoutingStatsResponseProjection(this);
    }

}
