/*
 * Builds the field selection for a paginated connection of incident reactions: a pageInfo block,
 * an edges block and __typename. Field methods add one optionally aliased field to the base
 * projection and return this for chaining. all$ expands pageInfo and edges into new nested
 * projections. It tracks, per instance, how often each has been expanded, so repeated calls
 * request shallower sub-selections and eventually stop.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncidentReactionConnectionResponseProjection extends GraphQLResponseProjection {

    /**
     * One counter per nested field key; each key is checked and bumped independently, so pageInfo
     * and edges are limited separately.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IncidentReactionConnectionResponseProjection() {
        super();
    }

    public IncidentReactionConnectionResponseProjection(IncidentReactionConnectionResponseProjection fragment) {
        super(fragment);
    }

    public IncidentReactionConnectionResponseProjection(List<IncidentReactionConnectionResponseProjection> fragments) {
        super(fragments);
    }

    public IncidentReactionConnectionResponseProjection all$() {
        return all$(3);
    }

    public IncidentReactionConnectionResponseProjection all$(int maxDepth) {
        // The comparison uses ≤, so with maxDepth 3 pageInfo is still expanded on the fourth call
        // (count 3), receiving all$(-1), and is skipped only from the fifth call on.
        if (projectionDepthOnFields.getOrDefault("IncidentReactionConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) <= maxDepth) {
            projectionDepthOnFields.put("IncidentReactionConnectionResponseProjection.PageInfoResponseProjection.pageInfo", (projectionDepthOnFields.getOrDefault("IncidentReactionConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) + 1));
            pageInfo(new PageInfoResponseProjection().all$((maxDepth - projectionDepthOnFields.getOrDefault("IncidentReactionConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0))));
        }
        // Worked example with a fresh instance and all$(3): the edges count goes 0 → 1, and edges
        // gets an IncidentReactionEdgeResponseProjection expanded with all$(2), whose own node
        // counter then hands all$(1) to the node projection.
        if (projectionDepthOnFields.getOrDefault("IncidentReactionConnectionResponseProjection.IncidentReactionEdgeResponseProjection.edges", 0) <= maxDepth) {
            projectionDepthOnFields.put("IncidentReactionConnectionResponseProjection.IncidentReactionEdgeResponseProjection.edges", (projectionDepthOnFields.getOrDefault("IncidentReactionConnectionResponseProjection.IncidentReactionEdgeResponseProjection.edges", 0) + 1));
            edges(new IncidentReactionEdgeResponseProjection().all$((maxDepth - projectionDepthOnFields.getOrDefault("IncidentReactionConnectionResponseProjection.IncidentReactionEdgeResponseProjection.edges", 0))));
        }
        typename();
        return this;
    }

    /**
     * Page information
     */
    public IncidentReactionConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo(null, subProjection);
    }

    public IncidentReactionConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // Attaches the sub-projection so only its chosen fields are selected inside pageInfo; the
        // one-argument form supplies a null alias.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * List of incident reaction edges
     */
    public IncidentReactionConnectionResponseProjection edges(IncidentReactionEdgeResponseProjection subProjection) {
        return edges(null, subProjection);
    }

    public IncidentReactionConnectionResponseProjection edges(String alias, IncidentReactionEdgeResponseProjection subProjection) {
        add$(new GraphQLResponseField("edges").alias(alias).projection(subProjection));
        return this;
    }

    public IncidentReactionConnectionResponseProjection typename() {
        return typename(null);
    }

    public IncidentReactionConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public IncidentReactionConnectionResponseProjection deepCopy$() {
        // The copy gets its fields through the base class copy constructor but starts with a new,
        // empty depth counter map.
        return new IncidentReactionConnectionResponseProjection(this);
    }    
}
