/*
 * Chooses which NodeEdgeStrings fields a GraphQL query returns. Each selector adds a
 * GraphQLResponseField through add$ and returns this projection so calls chain. all$ picks
 * nodesStr, edgesStr and __typename. No field has sub-fields, so maxDepth is never read.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeEdgeStringsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public NodeEdgeStringsResponseProjection() {
    }

    public NodeEdgeStringsResponseProjection(NodeEdgeStringsResponseProjection projection) {
        super(projection);
    }

    /**
     * Combines fragment projections in the superclass; this class adds no handling of its own.
     */
    public NodeEdgeStringsResponseProjection(List<NodeEdgeStringsResponseProjection> fragmentProjections) {
        super(fragmentProjections);
    }

    /**
     * Gives the same selection as all$ with any other depth.
     */
    public NodeEdgeStringsResponseProjection all$() {
        return all$(3);
    }

    public NodeEdgeStringsResponseProjection all$(int maxDepth) {
        nodesStr();
        edgesStr();
        typename();
        return this;
    }

    public NodeEdgeStringsResponseProjection nodesStr() {
        return nodesStr(null);
    }

    public NodeEdgeStringsResponseProjection nodesStr(String alias) {
        add$(new GraphQLResponseField("nodesStr").alias(alias));
        return this;
    }

    public NodeEdgeStringsResponseProjection edgesStr() {
        return edgesStr(null);
    }

    public NodeEdgeStringsResponseProjection edgesStr(String alias) {
        add$(new GraphQLResponseField("edgesStr").alias(alias));
        return this;
    }

    public NodeEdgeStringsResponseProjection typename() {
        return typename(null);
    }

    public NodeEdgeStringsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public NodeEdgeStringsResponseProjection deepCopy$() {
        return new NodeEdgeStringsResponseProjection(this);
    }

}
