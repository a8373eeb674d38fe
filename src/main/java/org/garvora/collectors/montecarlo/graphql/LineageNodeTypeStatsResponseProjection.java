package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LineageNodeTypeStats Response Projection allowing to select which fields should be returned in a query response
 */
@SuppressWarnings("unused")
public class LineageNodeTypeStatsResponseProjection extends GraphQLResponseProjection {

    /**
     * This map counts expansions of nodeTypeStats on this instance under one fixed key. It is
     * never cleared, so repeated all$ calls see a growing count.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LineageNodeTypeStatsResponseProjection() {
        super();
    }

    public LineageNodeTypeStatsResponseProjection(LineageNodeTypeStatsResponseProjection projection) {
        super(projection);
    }

    public LineageNodeTypeStatsResponseProjection(List<LineageNodeTypeStatsResponseProjection> projections) {
        super(projections);
    }

    /**
     * Select all fields and all of their sub-fields.
     *
     * WARNING: do not use this method for queries in production code.
     * GraphQL specification allows querying all fields at once.
     * However, it leads to the queries which are very heavy, error-prone, and tough to execute.
     * Prefer explicitly selecting all necessary fields.
     * This method would quickly select all available fields up to Nth depth in the graph
     * (current default N is 3, can be changed for a concrete method call).
     *
     * Please note, the longer this method use is postponed, the harder
     * it would be to maintain the codebase over time.
     *
     * This method is most helpful when quickly debugging GraphQL queries in tools like Postman or GraphiQL.
     *
     * @return the response projection for all the available sub-fields
     */
    public LineageNodeTypeStatsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Select all fields and all of their sub-fields.
     *
     * WARNING: do not use this method for queries in production code.
     * GraphQL specification allows querying all fields at once.
     * However, it leads to the queries which are very heavy, error-prone, and tough to execute.
     * Prefer explicitly selecting all necessary fields.
     * This method would quickly select all available fields up to Nth depth in the graph
     * (current default N is 3, can be changed for a concrete method call).
     *
     * Please note, the longer this method use is postponed, the harder
     * it would be to maintain the codebase over time.
     *
     * This method is most helpful when quickly debugging GraphQL queries in tools like Postman or GraphiQL.
     *
     * @param maxDepth the depth of the full available graph tree to select
     * @return the response projection for all the available sub-fields
     */
    public LineageNodeTypeStatsResponseProjection all$(int maxDepth) {

            // nodeTypeStats is added only while its counter is at most maxDepth. A negative
            // maxDepth leaves just __typename in the selection.
            if (projectionDepthOnFields.getOrDefault("LineageNodeTypeStatsResponseProjection" +
                    ".LineageNodeTypeStatResponseProjection.nodeTypeStats", 0) <= maxDepth) {
                // The counter is raised before the child is built, so the depth passed down
                // already reflects this expansion. A fresh instance goes from 0 to 1.
                projectionDepthOnFields.put("LineageNodeTypeStatsResponseProjection" +
                        ".LineageNodeTypeStatResponseProjection.nodeTypeStats",
                        projectionDepthOnFields.getOrDefault("LineageNodeTypeStatsResponseProjection" +
                                ".LineageNodeTypeStatResponseProjection.nodeTypeStats", 0) + 1);
                // For all$(3) on a fresh instance the child gets all$(2). The child's fields are
                // all scalars, so whenever nodeTypeStats is expanded it selects objectType, count
                // and __typename whatever depth arrives.
                nodeTypeStats(new LineageNodeTypeStatResponseProjection().all$(maxDepth -
                        projectionDepthOnFields.getOrDefault("LineageNodeTypeStatsResponseProjection" +
                                ".LineageNodeTypeStatResponseProjection.nodeTypeStats",0)));
            }

        // __typename is added whether or not nodeTypeStats was expanded.
        typename();
        return this;
    }


    /**
     * Adds <strong>nodeTypeStats</strong> field to the projection.
     * <p>
     *
     * @param subProjection the projection of the sub-fields of <code>nodeTypeStats</code> field
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatsResponseProjection nodeTypeStats(LineageNodeTypeStatResponseProjection subProjection) {
        return nodeTypeStats(null, subProjection);
    }

    /**
     * Adds <strong>nodeTypeStats</strong> field with alias to the projection.
     * <p>
     *
     * @param alias         alias for the field if it is necessary, or null if not necessary
     * @param subProjection the projection of the sub-fields of <code>nodeTypeStats</code> field
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatsResponseProjection nodeTypeStats(String alias, LineageNodeTypeStatResponseProjection subProjection) {
        // nodeTypeStats takes a sub-projection, because its elements are objects whose own fields
        // must be listed.
        GraphQLResponseField field = new GraphQLResponseField("nodeTypeStats").alias(alias).projection(subProjection);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>__typename</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatsResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds <strong>__typename</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public LineageNodeTypeStatsResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        super.add$(field);
        return this;
    }


    @Override
    public LineageNodeTypeStatsResponseProjection deepCopy$() {
        // The copy goes through the copy constructor, so its depth counter starts again at zero.
        return new LineageNodeTypeStatsResponseProjection(this);
    }

}
