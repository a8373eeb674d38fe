/*
 * Builds the GraphQL selection for one edge of a table monitor list: the monitor node with its own
 * sub-projection, the cursor and __typename. all$ expands node through
 * TableMonitorResponseProjection with a budget lowered by this instance's expansion count. It then
 * always adds the two scalar fields, so even a budget too small for node still yields cursor and
 * __typename.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableMonitorEdgeResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TableMonitorEdgeResponseProjection() {
    }

    public TableMonitorEdgeResponseProjection(TableMonitorEdgeResponseProjection projection) {
        super(projection);
    }

    public TableMonitorEdgeResponseProjection(List<TableMonitorEdgeResponseProjection> projections) {
        super(projections);
    }

    public TableMonitorEdgeResponseProjection all$() {
        return all$(3);
    }

    public TableMonitorEdgeResponseProjection all$(int maxDepth) {
        // Reached from the connection's all$(3) with maxDepth 2: the count of 0 passes the check,
        // becomes 1, and node is filled with all$(1). A second all$(2) on the same edge projection
        // raises the count to 2 and passes a budget of 0.
        if (projectionDepthOnFields.getOrDefault(
                "TableMonitorEdgeResponseProjection.TableMonitorResponseProjection.node", 0) <= maxDepth) {
            projectionDepthOnFields.put("TableMonitorEdgeResponseProjection.TableMonitorResponseProjection.node",
                    projectionDepthOnFields.getOrDefault(
                            "TableMonitorEdgeResponseProjection.TableMonitorResponseProjection.node", 0) + 1);
            node(new TableMonitorResponseProjection()
                    .all$(maxDepth - projectionDepthOnFields.getOrDefault(
                            "TableMonitorEdgeResponseProjection.TableMonitorResponseProjection.node", 0)));
        }
        cursor();
        typename();
        return this;
    }

    public TableMonitorEdgeResponseProjection node(TableMonitorResponseProjection subProjection) {
        return node(null, subProjection);
    }

    public TableMonitorEdgeResponseProjection node(String alias, TableMonitorResponseProjection subProjection) {
        add$(new GraphQLResponseField("node").alias(alias).projection(subProjection));
        return this;
    }

    public TableMonitorEdgeResponseProjection cursor() {
        return cursor(null);
    }

    public TableMonitorEdgeResponseProjection cursor(String alias) {
        add$(new GraphQLResponseField("cursor").alias(alias));
        return this;
    }

    public TableMonitorEdgeResponseProjection typename() {
        return typename(null);
    }

    public TableMonitorEdgeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy gets a new, empty depth map.
     */
    @Override
    public TableMonitorEdgeResponseProjection deepCopy$() {
        return new TableMonitorEdgeResponseProjection(this);
    }
}
