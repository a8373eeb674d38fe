/*
 * Builds the GraphQL selection set for a paged integration connection, made up of pageInfo and
 * edges, each with its own nested projection, plus __typename. Each field method adds a
 * GraphQLResponseField with the sub-projection attached through the base class add$ and returns
 * this for chaining. all$ expands both nested fields with a reduced depth. It keeps a per-instance
 * count in projectionDepthOnFields that stops further expansion once the count passes maxDepth.
 * deepCopy$ goes through the copy constructor, which starts the counts afresh.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link CollibraIntegrationConnection}
 */
@SuppressWarnings("unchecked")
public class CollibraIntegrationConnectionResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts expansions of pageInfo and edges on this instance under separate keys; a missing key
     * reads as 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CollibraIntegrationConnectionResponseProjection() {
    }

    public CollibraIntegrationConnectionResponseProjection(CollibraIntegrationConnectionResponseProjection projection) {
        super(projection);
    }

    public CollibraIntegrationConnectionResponseProjection(List<CollibraIntegrationConnectionResponseProjection> projections) {
        super(projections);
    }

    public CollibraIntegrationConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Repeated calls on one instance shrink the depth that is handed down. Two all$(3) calls build
     * the pageInfo sub-projections with all$(2) and then all$(1). From the fifth call on, only
     * __typename is added.
     */
    public CollibraIntegrationConnectionResponseProjection all$(int maxDepth) {

        // Expands pageInfo only while its counter is at most maxDepth. The counter is raised
        // before the nested call, so the depth handed down is maxDepth minus the new count.
        if (projectionDepthOnFields.getOrDefault("CollibraIntegrationConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) <= maxDepth) {
            projectionDepthOnFields.put("CollibraIntegrationConnectionResponseProjection.PageInfoResponseProjection.pageInfo", projectionDepthOnFields.getOrDefault("CollibraIntegrationConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) + 1);
            pageInfo(new PageInfoResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CollibraIntegrationConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0)));
        }
        // Same guard as pageInfo, but edges uses its own key, so the two counters advance
        // independently, even though one all$ call raises both.
        if (projectionDepthOnFields.getOrDefault("CollibraIntegrationConnectionResponseProjection.CollibraIntegrationEdgeResponseProjection.edges", 0) <= maxDepth) {
            projectionDepthOnFields.put("CollibraIntegrationConnectionResponseProjection.CollibraIntegrationEdgeResponseProjection.edges", projectionDepthOnFields.getOrDefault("CollibraIntegrationConnectionResponseProjection.CollibraIntegrationEdgeResponseProjection.edges", 0) + 1);
            edges(new CollibraIntegrationEdgeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CollibraIntegrationConnectionResponseProjection.CollibraIntegrationEdgeResponseProjection.edges", 0)));
        }
        typename();
        return this;
    }

    public CollibraIntegrationConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo(null, subProjection);
    }

    public CollibraIntegrationConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }


    /**
     * Edges form a list, and the single sub-projection applies to every edge in it.
     */
    public CollibraIntegrationConnectionResponseProjection edges(CollibraIntegrationEdgeResponseProjection subProjection) {
        return edges(null, subProjection);
    }

    public CollibraIntegrationConnectionResponseProjection edges(String alias, CollibraIntegrationEdgeResponseProjection subProjection) {
        add$(new GraphQLResponseField("edges").alias(alias).projection(subProjection));
        return this;
    }

    public CollibraIntegrationConnectionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds the GraphQL meta-field __typename under the given alias; the no-argument form passes
     * null.
     */
    public CollibraIntegrationConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Covariant override that returns a new instance from the copy constructor with empty depth
     * counters.
     */
    @Override
    public CollibraIntegrationConnectionResponseProjection deepCopy$() {
        return new CollibraIntegrationConnectionResponseProjection(this);
    }
}
