/*
 * Builds the field selection for a paged table connection, made up of pageInfo, edges and
 * __typename. Each selector appends a response field and returns this, so calls chain. all$
 * expands both nested fields into their own projections, each with a smaller depth budget, and
 * uses a per-instance counter to limit how many times it expands each nested field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.Map;

public class WarehouseTableConnectionResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times all$ has expanded each nested field on this instance. The field
     * initializer runs for every new object, including copies made by the copy constructor, so
     * each copy starts with empty counts.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public WarehouseTableConnectionResponseProjection() {
    }

    public WarehouseTableConnectionResponseProjection(WarehouseTableConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Sets the default depth budget to 3.
     */
    public WarehouseTableConnectionResponseProjection all$() {
        return all$(3);
    }

    public WarehouseTableConnectionResponseProjection all$(int maxDepth) {
        // The check passes while the count is still no greater than maxDepth. With maxDepth 3, the
        // count goes 0, 1, 2, 3 over four calls and each one expands; on the fifth call the count
        // is 4, so the block is skipped.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableConnectionResponseProjection.PageInfoResponseProjection.pageInfo", projectionDepthOnFields.getOrDefault("WarehouseTableConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) + 1);
            // The sub-projection's budget is maxDepth minus the count just updated. On the first
            // call with maxDepth 3 the count becomes 1, so PageInfoResponseProjection.all$
            // receives 2.
            pageInfo(new PageInfoResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0)));
        }
        // The edges field runs the same counted check as pageInfo, using its own key, so the two
        // counters advance separately.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableConnectionResponseProjection.WarehouseTableEdgeResponseProjection.edges", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableConnectionResponseProjection.WarehouseTableEdgeResponseProjection.edges", projectionDepthOnFields.getOrDefault("WarehouseTableConnectionResponseProjection.WarehouseTableEdgeResponseProjection.edges", 0) + 1);
            edges(new WarehouseTableEdgeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableConnectionResponseProjection.WarehouseTableEdgeResponseProjection.edges", 0)));
        }
        // __typename is appended on every call, whether or not either nested field was expanded.
        typename();
        return this;
    }

    public WarehouseTableConnectionResponseProjection typename() {
        return typename(null);
    }

    public WarehouseTableConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Passes a null alias so pageInfo is selected under its own name.
     */
    public WarehouseTableConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo(null, subProjection);
    }

    public WarehouseTableConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // The nested projection is attached to the field, so the sub-selection comes from
        // subProjection.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Passes a null alias so edges is selected under its own name.
     */
    public WarehouseTableConnectionResponseProjection edges(WarehouseTableEdgeResponseProjection subProjection) {
        return edges(null, subProjection);
    }

    public WarehouseTableConnectionResponseProjection edges(String alias, WarehouseTableEdgeResponseProjection subProjection) {
        add$(new GraphQLResponseField("edges").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Copies through the copy constructor, which does not carry over the depth counters.
     */
    @Override
    public WarehouseTableConnectionResponseProjection deepCopy$() {
        return new WarehouseTableConnectionResponseProjection(this);
    }
}
