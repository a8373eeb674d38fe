/*
 * Builds the selection for one edge in a paged list of job performance summaries: the node itself,
 * its cursor and __typename. all$ nests a fresh summary projection under node. Each field method
 * adds one field through add$ and returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobPerformanceSummaryEdgeResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts the node expansions made by all$ on this instance; the child depth is the given depth
     * minus the count after it is incremented.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public JobPerformanceSummaryEdgeResponseProjection() {
        super();
    }

    public JobPerformanceSummaryEdgeResponseProjection(JobPerformanceSummaryEdgeResponseProjection projection) {
        super(projection);
    }

    public JobPerformanceSummaryEdgeResponseProjection(List<JobPerformanceSummaryEdgeResponseProjection> projections) {
        super(projections);
    }

    /**
     * Fetch all fields recursively, with default depth level.
     */
    public JobPerformanceSummaryEdgeResponseProjection all$() {
        return all$(3);
    }

    /**
     * Fetch all fields recursively, with custom depth level.
     */
    public JobPerformanceSummaryEdgeResponseProjection all$(int depth) {
        // With the defaults, the connection projection passes depth 2 here, the count goes from 0
        // to 1 and the summary child receives 1. A negative depth skips node, so only cursor and
        // __typename are added.
        if (projectionDepthOnFields.getOrDefault("JobPerformanceSummaryEdgeResponseProjection.JobPerformanceSummaryResponseProjection.node", 0) <= depth) {
            projectionDepthOnFields.put("JobPerformanceSummaryEdgeResponseProjection.JobPerformanceSummaryResponseProjection.node", projectionDepthOnFields.getOrDefault("JobPerformanceSummaryEdgeResponseProjection.JobPerformanceSummaryResponseProjection.node", 0) + 1);
            node(new JobPerformanceSummaryResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("JobPerformanceSummaryEdgeResponseProjection.JobPerformanceSummaryResponseProjection.node", 0)));
        }
        cursor();
        typename();
        return this;
    }

    public JobPerformanceSummaryEdgeResponseProjection node(JobPerformanceSummaryResponseProjection subProjection) {
        return node(null, subProjection);
    }

    /**
     * Attaches the sub-projection so the node's own fields appear in a nested selection; a
     * non-null alias renames the field in the response.
     */
    public JobPerformanceSummaryEdgeResponseProjection node(String alias, JobPerformanceSummaryResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("node")
            .alias(alias)
            .projection(subProjection);
        add$(field);
        return this;
    }

    public JobPerformanceSummaryEdgeResponseProjection cursor() {
        return cursor(null);
    }

    public JobPerformanceSummaryEdgeResponseProjection cursor(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("cursor")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobPerformanceSummaryEdgeResponseProjection typename() {
        return typename(null);
    }

    public JobPerformanceSummaryEdgeResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename")
            .alias(alias);
        add$(field);
        return this;
    }

    @Override
    public JobPerformanceSummaryEdgeResponseProjection deepCopy$() {
        // Copy hook returning this concrete type; the copy starts with an empty depth counter.
        return new JobPerformanceSummaryEdgeResponseProjection(this);
    }
}
