/*
 * Builds the selection for the monitor usage results object. Its only data field, usages, takes a
 * nested BillingMonitorUsageResponseProjection. all$ guards that nesting with a per-instance depth
 * counter kept in projectionDepthOnFields and then adds __typename. The field methods and
 * deepCopy$ follow the same chaining pattern as the plain projections.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingMonitorUsageResultsResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, for each nested field path, how many times all$ on this instance has expanded that
     * field. It starts empty, so the first call reads 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public BillingMonitorUsageResultsResponseProjection() {
    }

    public BillingMonitorUsageResultsResponseProjection(BillingMonitorUsageResultsResponseProjection projection) {
        super(projection);
    }

    public BillingMonitorUsageResultsResponseProjection(List<BillingMonitorUsageResultsResponseProjection> projections) {
        super(projections);
    }

    public BillingMonitorUsageResultsResponseProjection all$() {
        return all$(3);
    }

    public BillingMonitorUsageResultsResponseProjection all$(int maxDepth) {
        // On a fresh instance with maxDepth 3, the counter reads 0 and passes the check. It
        // becomes 1, and the child gets all$(2). Each repeat call on the same instance raises the
        // counter. From the fifth call with 3 onwards, the counter (4) exceeds maxDepth, so usages
        // is skipped and only __typename is added.
        if (projectionDepthOnFields.getOrDefault("BillingMonitorUsageResultsResponseProjection.BillingMonitorUsageResponseProjection.usages", 0) <= maxDepth) {
        	projectionDepthOnFields.put("BillingMonitorUsageResultsResponseProjection.BillingMonitorUsageResponseProjection.usages", projectionDepthOnFields.getOrDefault("BillingMonitorUsageResultsResponseProjection.BillingMonitorUsageResponseProjection.usages", 0) + 1);
            // The counter is read again after the increment, so the child depth is maxDepth minus
            // the new count, which can reach -1 on a fourth call.
            usages(new BillingMonitorUsageResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("BillingMonitorUsageResultsResponseProjection.BillingMonitorUsageResponseProjection.usages", 0)));
        }
        typename();
        return this;
    }

    /**
     * usages always needs a sub-projection, because it selects a list of objects whose own fields
     * must be named.
     */
    public BillingMonitorUsageResultsResponseProjection usages(BillingMonitorUsageResponseProjection subProjection) {
        return usages(null, subProjection);
    }

    public BillingMonitorUsageResultsResponseProjection usages(String alias, BillingMonitorUsageResponseProjection subProjection) {
        add$(new GraphQLResponseField("usages").alias(alias).projection(subProjection));
        return this;
    }

    public BillingMonitorUsageResultsResponseProjection typename() {
        return typename(null);
    }

    public BillingMonitorUsageResultsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public BillingMonitorUsageResultsResponseProjection deepCopy$() {
        return new BillingMonitorUsageResultsResponseProjection(this);
    }
}
