/*
 * Builds the field selection for a page of incidents in a GraphQL query. all$ requests pageInfo
 * and edges by creating child projections with a smaller depth budget, then adds __typename. Each
 * field method can also be chained by hand; it appends one field to the selection kept by the base
 * class and returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.Map;

public class IncidentConnectionResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested-field key, how many times all$ has expanded that field on this instance.
     * Every child projection is created with its own empty map, so the count limits repeated
     * expansion on one object, not nesting across levels.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IncidentConnectionResponseProjection() {
    }

    public IncidentConnectionResponseProjection(IncidentConnectionResponseProjection projection) {
        // Only the base class receives the existing selection; the copy's depth map starts empty
        // because of its field initializer.
        super(projection);
    }

    public IncidentConnectionResponseProjection all$() {
        return all$(3);
    }

    public IncidentConnectionResponseProjection all$(int maxDepth) {
        // Example: a first call with maxDepth 3 sees count 0, stores 1 and builds pageInfo with 3
        // - 1 = 2. A fourth call on the same instance sees 3, still passes, and builds with -1. A
        // fifth call sees 4 and skips pageInfo.
        if (projectionDepthOnFields.getOrDefault("IncidentConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) <= maxDepth) {
            projectionDepthOnFields.put("IncidentConnectionResponseProjection.PageInfoResponseProjection.pageInfo", projectionDepthOnFields.getOrDefault("IncidentConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) + 1);
            pageInfo(new PageInfoResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("IncidentConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0)));
        }
        // edges has its own counter key, so pageInfo and edges are limited separately; all$(3)
        // gives the edge projection depth 2.
        if (projectionDepthOnFields.getOrDefault("IncidentConnectionResponseProjection.IncidentEdgeResponseProjection.edges", 0) <= maxDepth) {
            projectionDepthOnFields.put("IncidentConnectionResponseProjection.IncidentEdgeResponseProjection.edges", projectionDepthOnFields.getOrDefault("IncidentConnectionResponseProjection.IncidentEdgeResponseProjection.edges", 0) + 1);
            edges(new IncidentEdgeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("IncidentConnectionResponseProjection.IncidentEdgeResponseProjection.edges", 0)));
        }
        typename();
        return this;
    }

    public IncidentConnectionResponseProjection typename() {
        return typename(null);
    }

    public IncidentConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public IncidentConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo(null, subProjection);
    }

    public IncidentConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    public IncidentConnectionResponseProjection edges(IncidentEdgeResponseProjection subProjection) {
        return edges(null, subProjection);
    }

    public IncidentConnectionResponseProjection edges(String alias, IncidentEdgeResponseProjection subProjection) {
        add$(new GraphQLResponseField("edges").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Builds the copy through the copy constructor above.
     */
    @Override
    public IncidentConnectionResponseProjection deepCopy$() {
        return new IncidentConnectionResponseProjection(this);
    }
}
