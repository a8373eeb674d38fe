/*
 * Selects the fields of one edge in the task performance summary connection: the node holding the
 * summary itself, the cursor, and __typename. all$ builds the node's selection from a new summary
 * projection with a budget lowered by a per-instance counter, in the same way as the connection
 * projection. The single-field methods append one field each and return this so calls can be
 * chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskPerformanceSummaryEdgeResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts node expansions made by all$ on this instance; each expansion lowers the depth passed
     * to the node's projection.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TaskPerformanceSummaryEdgeResponseProjection() {
    }

    public TaskPerformanceSummaryEdgeResponseProjection(TaskPerformanceSummaryEdgeResponseProjection projection) {
        super(projection);
    }

    public TaskPerformanceSummaryEdgeResponseProjection(List<TaskPerformanceSummaryEdgeResponseProjection> projections) {
        super(projections);
    }

    public TaskPerformanceSummaryEdgeResponseProjection all$() {
        return all$(3);
    }

    public TaskPerformanceSummaryEdgeResponseProjection all$(int maxDepth) {
        // On a new instance the count is 0, so node is expanded for any maxDepth of 0 or more; a
        // negative value leaves only cursor and __typename.
        if (projectionDepthOnFields.getOrDefault("TaskPerformanceSummaryEdgeResponseProjection.TaskPerformanceSummaryResponseProjection.node", 0) <= maxDepth) {
            projectionDepthOnFields.put("TaskPerformanceSummaryEdgeResponseProjection.TaskPerformanceSummaryResponseProjection.node", projectionDepthOnFields.getOrDefault("TaskPerformanceSummaryEdgeResponseProjection.TaskPerformanceSummaryResponseProjection.node", 0) + 1);
            // For example, all$(2) from the connection passes all$(1) to the node's projection.
            node(new TaskPerformanceSummaryResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TaskPerformanceSummaryEdgeResponseProjection.TaskPerformanceSummaryResponseProjection.node", 0)));
        }
        cursor();
        typename();
        return this;
    }

    public TaskPerformanceSummaryEdgeResponseProjection node(TaskPerformanceSummaryResponseProjection subProjection) {
        // Forwards a null alias, so the field keeps the name node in the response.
        return this.node(null, subProjection);
    }

    public TaskPerformanceSummaryEdgeResponseProjection node(String alias,
                                                             TaskPerformanceSummaryResponseProjection subProjection) {
        add$(new GraphQLResponseField("node").alias(alias).projection(subProjection));
        return this;
    }

    public TaskPerformanceSummaryEdgeResponseProjection cursor() {
        return this.cursor(null);
    }

    public TaskPerformanceSummaryEdgeResponseProjection cursor(String alias) {
        add$(new GraphQLResponseField("cursor").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryEdgeResponseProjection typename() {
        return this.typename(null);
    }

    public TaskPerformanceSummaryEdgeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TaskPerformanceSummaryEdgeResponseProjection deepCopy$() {
        // The copy starts with an empty depth counter, because the field initializer runs again
        // and the constructor does not copy it.
        return new TaskPerformanceSummaryEdgeResponseProjection(this);
    }
}
