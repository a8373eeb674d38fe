/*
 * Builds the field selection for a WarehouseTableEdge result: node with a nested
 * WarehouseTableResponseProjection, and __typename. Each is added through the inherited add$ with
 * an optional alias. all$ selects everything down to a depth limit, and projectionDepthOnFields
 * counts how often this instance has expanded node.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.Map;

public class WarehouseTableEdgeResponseProjection extends GraphQLResponseProjection {
    /**
     * The counter belongs to this instance only, and the copy constructor does not carry it over,
     * so a deep copy counts again from zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public WarehouseTableEdgeResponseProjection() {
    }

    public WarehouseTableEdgeResponseProjection(WarehouseTableEdgeResponseProjection projection) {
        super(projection);
    }

    public WarehouseTableEdgeResponseProjection all$() {
        return all$(3);
    }

    public WarehouseTableEdgeResponseProjection all$(int maxDepth) {
        // Trace with maxDepth 3 and count 0: since 0 ≤ 3, the count becomes 1 and node expands
        // with all$(2). A second all$(3) on the same object sets count 2 and expands node with
        // all$(1). Once the count exceeds maxDepth, node is skipped, but __typename is still
        // added.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableEdgeResponseProjection.WarehouseTableResponseProjection.node", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableEdgeResponseProjection.WarehouseTableResponseProjection.node", projectionDepthOnFields.getOrDefault("WarehouseTableEdgeResponseProjection.WarehouseTableResponseProjection.node", 0) + 1);
            node(new WarehouseTableResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableEdgeResponseProjection.WarehouseTableResponseProjection.node", 0)));
        }
        typename();
        return this;
    }

    public WarehouseTableEdgeResponseProjection typename() {
        return typename(null);
    }

    public WarehouseTableEdgeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public WarehouseTableEdgeResponseProjection node(WarehouseTableResponseProjection subProjection) {
        return node(null, subProjection);
    }

    public WarehouseTableEdgeResponseProjection node(String alias, WarehouseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("node").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public WarehouseTableEdgeResponseProjection deepCopy$() {
        return new WarehouseTableEdgeResponseProjection(this);
    }
}
