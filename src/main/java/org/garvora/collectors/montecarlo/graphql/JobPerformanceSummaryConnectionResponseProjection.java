/*
 * Builds the selection set for a paged connection of job performance summaries in a GraphQL
 * request, on top of the codegen library's response projection. Each field method adds one field
 * to the projection through add$ and returns this, so calls chain. all$ fills pageInfo and edges
 * by creating child projections and calling their own all$ with a reduced depth. Edges in turn
 * reaches the summary projection, so one call produces the whole nested selection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobPerformanceSummaryConnectionResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance counter of how many times all$ has expanded each nested field, keyed by a fixed
     * path string. Each expansion adds one, and the child gets the depth minus the new count, so
     * the nesting shrinks. A copy made through the copy constructor starts with an empty map,
     * because only the superclass receives the source.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public JobPerformanceSummaryConnectionResponseProjection() {
        super();
    }

    public JobPerformanceSummaryConnectionResponseProjection(JobPerformanceSummaryConnectionResponseProjection projection) {
        super(projection);
    }

    public JobPerformanceSummaryConnectionResponseProjection(List<JobPerformanceSummaryConnectionResponseProjection> projections) {
        super(projections);
    }

    /**
     * Fetch all fields recursively, with default depth level.
     */
    public JobPerformanceSummaryConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Fetch all fields recursively, with custom depth level.
     */
    public JobPerformanceSummaryConnectionResponseProjection all$(int depth) {
        // Trace with the default depth 3 on a fresh instance: the count is 0, which is at most 3,
        // so it becomes 1 and the page info child is built with all$(2). A depth below zero fails
        // this test, which skips both nested fields and leaves only totalCount and __typename. A
        // second all$ call on the same instance passes the depth minus 2.
        if (projectionDepthOnFields.getOrDefault("JobPerformanceSummaryConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) <= depth) {
            projectionDepthOnFields.put("JobPerformanceSummaryConnectionResponseProjection.PageInfoResponseProjection.pageInfo", projectionDepthOnFields.getOrDefault("JobPerformanceSummaryConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) + 1);
            pageInfo(new PageInfoResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("JobPerformanceSummaryConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("JobPerformanceSummaryConnectionResponseProjection.JobPerformanceSummaryEdgeResponseProjection.edges", 0) <= depth) {
            projectionDepthOnFields.put("JobPerformanceSummaryConnectionResponseProjection.JobPerformanceSummaryEdgeResponseProjection.edges", projectionDepthOnFields.getOrDefault("JobPerformanceSummaryConnectionResponseProjection.JobPerformanceSummaryEdgeResponseProjection.edges", 0) + 1);
            edges(new JobPerformanceSummaryEdgeResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("JobPerformanceSummaryConnectionResponseProjection.JobPerformanceSummaryEdgeResponseProjection.edges", 0)));
        }
        totalCount();
        typename();
        return this;
    }

    /**
     * Information about pagination in a connection.
     */
    public JobPerformanceSummaryConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        // Delegates with a null alias, so the field is requested under its own name.
        return pageInfo(null, subProjection);
    }

    /**
     * Information about pagination in a connection.
     */
    public JobPerformanceSummaryConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("pageInfo")
            .alias(alias)
            .projection(subProjection);
        add$(field);
        return this;
    }

    public JobPerformanceSummaryConnectionResponseProjection edges(JobPerformanceSummaryEdgeResponseProjection subProjection) {
        return edges(null, subProjection);
    }

    public JobPerformanceSummaryConnectionResponseProjection edges(String alias, JobPerformanceSummaryEdgeResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("edges")
            .alias(alias)
            .projection(subProjection);
        add$(field);
        return this;
    }

    public JobPerformanceSummaryConnectionResponseProjection totalCount() {
        return totalCount(null);
    }

    public JobPerformanceSummaryConnectionResponseProjection totalCount(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("totalCount")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobPerformanceSummaryConnectionResponseProjection typename() {
        return typename(null);
    }

    public JobPerformanceSummaryConnectionResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename")
            .alias(alias);
        add$(field);
        return this;
    }

    @Override
    public JobPerformanceSummaryConnectionResponseProjection deepCopy$() {
        // Overrides the library copy hook so the copy keeps this concrete type and its chaining
        // methods.
        return new JobPerformanceSummaryConnectionResponseProjection(this);
    }
}
