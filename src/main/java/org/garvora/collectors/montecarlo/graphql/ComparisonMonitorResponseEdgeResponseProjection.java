/*
 * Chooses which fields of one edge in a comparison-monitor connection a GraphQL query asks for:
 * node, cursor and __typename. Each selector builds a GraphQLResponseField with an optional alias
 * and, for node, a ComparisonMonitorResponseResponseProjection, then registers it through add$ and
 * returns this for chaining. all$ expands node with a depth budget reduced by the number of
 * expansions so far.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComparisonMonitorResponseEdgeResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance count of expansions for the node key; it guards repeated expansion in all$ and
     * sets the depth passed down.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ComparisonMonitorResponseEdgeResponseProjection() {
    }

    public ComparisonMonitorResponseEdgeResponseProjection(ComparisonMonitorResponseEdgeResponseProjection projection) {
        super(projection);
    }

    public ComparisonMonitorResponseEdgeResponseProjection(List<ComparisonMonitorResponseEdgeResponseProjection> projections) {
        super(projections);
    }


    public ComparisonMonitorResponseEdgeResponseProjection all$() {
        return all$(3);
    }

    /**
     * On a fresh instance with maxDepth 2, the node count goes to 1 and node gets all$(1). With
     * maxDepth 0, node still gets all$(-1); with maxDepth -1, node is skipped.
     */
    public ComparisonMonitorResponseEdgeResponseProjection all$(int maxDepth) {
        if (projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseEdgeResponseProjection.ComparisonMonitorResponseResponseProjection.node", 0) <= maxDepth) {
            projectionDepthOnFields.put("ComparisonMonitorResponseEdgeResponseProjection.ComparisonMonitorResponseResponseProjection.node", projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseEdgeResponseProjection.ComparisonMonitorResponseResponseProjection.node", 0) + 1);
            this.node(new ComparisonMonitorResponseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseEdgeResponseProjection.ComparisonMonitorResponseResponseProjection.node", 0)));
        }
        // cursor and __typename have no sub-projection and are added whether or not node was
        // expanded.
        this.cursor();
        this.typename();
        return this;
    }

    public ComparisonMonitorResponseEdgeResponseProjection node(ComparisonMonitorResponseResponseProjection subProjection) {
        return node(null, subProjection);
    }

    /**
     * A null alias, as passed by the one-argument overload, selects node under its own name.
     */
    public ComparisonMonitorResponseEdgeResponseProjection node(String alias, ComparisonMonitorResponseResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("node").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public ComparisonMonitorResponseEdgeResponseProjection cursor() {
        return cursor(null);
    }

    public ComparisonMonitorResponseEdgeResponseProjection cursor(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("cursor").alias(alias);
        add$(field);
        return this;
    }

    public ComparisonMonitorResponseEdgeResponseProjection typename() {
        return typename(null);
    }

    public ComparisonMonitorResponseEdgeResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }


    /**
     * The copy constructor does not carry the depth map over, so the copy begins with zero counts.
     */
    @Override
    public ComparisonMonitorResponseEdgeResponseProjection deepCopy$() {
        return new ComparisonMonitorResponseEdgeResponseProjection(this);
    }

}
