/*
 * Builds the field selection for a paginated connection of task performance summaries in a GraphQL
 * query. Callers either pick fields one at a time through the chainable methods, each of which
 * appends one field and returns this same projection, or call all$ to select pageInfo, edges,
 * totalCount and __typename together. The nested selections come from new PageInfo and edge
 * projections. Their depth budget is reduced by a per-instance counter, and the edge projection in
 * turn nests the summary projection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskPerformanceSummaryConnectionResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times all$ has expanded each nested field on this instance, keyed by field;
     * the count is subtracted from maxDepth before the child projection is built.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TaskPerformanceSummaryConnectionResponseProjection() {
    }

    public TaskPerformanceSummaryConnectionResponseProjection(TaskPerformanceSummaryConnectionResponseProjection projection) {
        super(projection);
    }

    public TaskPerformanceSummaryConnectionResponseProjection(List<TaskPerformanceSummaryConnectionResponseProjection> projections) {
        super(projections);
    }

    /**
     * With the default depth of 3, pageInfo and edges each get all$(2), and the edge's node then
     * gets all$(1).
     */
    public TaskPerformanceSummaryConnectionResponseProjection all$() {
        return all$(3);
    }

    public TaskPerformanceSummaryConnectionResponseProjection all$(int maxDepth) {
        // On a new instance the count is 0, so pageInfo is included for any maxDepth of 0 or more;
        // a negative maxDepth skips both nested fields and leaves only totalCount and __typename.
        if (projectionDepthOnFields.getOrDefault("TaskPerformanceSummaryConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) <= maxDepth) {
            projectionDepthOnFields.put("TaskPerformanceSummaryConnectionResponseProjection.PageInfoResponseProjection.pageInfo", projectionDepthOnFields.getOrDefault("TaskPerformanceSummaryConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) + 1);
            // The count was raised just above, so the first call passes maxDepth minus 1 (3
            // becomes 2); a second all$(3) on the same instance raises the count to 2 and passes
            // 1.
            pageInfo(new PageInfoResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TaskPerformanceSummaryConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("TaskPerformanceSummaryConnectionResponseProjection.TaskPerformanceSummaryEdgeResponseProjection.edges", 0) <= maxDepth) {
            projectionDepthOnFields.put("TaskPerformanceSummaryConnectionResponseProjection.TaskPerformanceSummaryEdgeResponseProjection.edges", projectionDepthOnFields.getOrDefault("TaskPerformanceSummaryConnectionResponseProjection.TaskPerformanceSummaryEdgeResponseProjection.edges", 0) + 1);
            // Follows the same counting as pageInfo, under its own key, so the two budgets never
            // affect each other.
            edges(new TaskPerformanceSummaryEdgeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TaskPerformanceSummaryConnectionResponseProjection.TaskPerformanceSummaryEdgeResponseProjection.edges", 0)));
        }
        totalCount();
        typename();
        return this;
    }

    public TaskPerformanceSummaryConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        // A null alias requests the field under its schema name.
        return this.pageInfo(null, subProjection);
    }

    public TaskPerformanceSummaryConnectionResponseProjection pageInfo(String alias,
                                                                       PageInfoResponseProjection subProjection) {
        // The sub-projection becomes the nested selection of pageInfo, and the alias, if any,
        // renames the field in the response.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    public TaskPerformanceSummaryConnectionResponseProjection edges(TaskPerformanceSummaryEdgeResponseProjection subProjection) {
        return this.edges(null, subProjection);
    }

    public TaskPerformanceSummaryConnectionResponseProjection edges(String alias,
                                                                    TaskPerformanceSummaryEdgeResponseProjection subProjection) {
        add$(new GraphQLResponseField("edges").alias(alias).projection(subProjection));
        return this;
    }

    public TaskPerformanceSummaryConnectionResponseProjection totalCount() {
        return this.totalCount(null);
    }

    public TaskPerformanceSummaryConnectionResponseProjection totalCount(String alias) {
        add$(new GraphQLResponseField("totalCount").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryConnectionResponseProjection typename() {
        return this.typename(null);
    }

    public TaskPerformanceSummaryConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TaskPerformanceSummaryConnectionResponseProjection deepCopy$() {
        // The copy gets a new empty depth counter from the field initializer, because only the
        // superclass state is passed on.
        return new TaskPerformanceSummaryConnectionResponseProjection(this);
    }
}
