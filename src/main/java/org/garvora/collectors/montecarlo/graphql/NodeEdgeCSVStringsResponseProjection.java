/*
 * Builds the selection set for a node and edge CSV result in a GraphQL query. nodesStr, edgesStr
 * and typename each append one field through add$ and return this projection for chaining, and
 * all$ selects all three. Both data fields are plain strings, so the depth given to all$ has no
 * effect on the selection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeEdgeCSVStringsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public NodeEdgeCSVStringsResponseProjection() {
    }

    /**
     * Used by deepCopy$ to yield a separate projection object started from this one.
     */
    public NodeEdgeCSVStringsResponseProjection(NodeEdgeCSVStringsResponseProjection projection) {
        super(projection);
    }

    public NodeEdgeCSVStringsResponseProjection(List<NodeEdgeCSVStringsResponseProjection> fragmentProjections) {
        super(fragmentProjections);
    }

    public NodeEdgeCSVStringsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects nodesStr, then edgesStr, then __typename.
     */
    public NodeEdgeCSVStringsResponseProjection all$(int maxDepth) {
        nodesStr();
        edgesStr();
        typename();
        return this;
    }

    public NodeEdgeCSVStringsResponseProjection nodesStr() {
        return nodesStr(null);
    }

    /**
     * The alias may be null, and null is what the no-argument overload passes.
     */
    public NodeEdgeCSVStringsResponseProjection nodesStr(String alias) {
        add$(new GraphQLResponseField("nodesStr").alias(alias));
        return this;
    }

    public NodeEdgeCSVStringsResponseProjection edgesStr() {
        return edgesStr(null);
    }

    public NodeEdgeCSVStringsResponseProjection edgesStr(String alias) {
        add$(new GraphQLResponseField("edgesStr").alias(alias));
        return this;
    }

    public NodeEdgeCSVStringsResponseProjection typename() {
        return typename(null);
    }

    public NodeEdgeCSVStringsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public NodeEdgeCSVStringsResponseProjection deepCopy$() {
        return new NodeEdgeCSVStringsResponseProjection(this);
    }

}
