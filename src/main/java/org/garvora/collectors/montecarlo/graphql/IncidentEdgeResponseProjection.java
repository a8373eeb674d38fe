/*
 * Selects the fields of one incident edge. all$ nests a full incident projection under node with
 * one less level of depth, then adds __typename. Field methods add to the base selection and
 * return this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.Map;

public class IncidentEdgeResponseProjection extends GraphQLResponseProjection {
    /**
     * Per-instance count of how often all$ has expanded node. A child projection starts with its
     * own empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IncidentEdgeResponseProjection() {
    }

    public IncidentEdgeResponseProjection(IncidentEdgeResponseProjection projection) {
        super(projection);
    }

    public IncidentEdgeResponseProjection all$() {
        return all$(3);
    }

    public IncidentEdgeResponseProjection all$(int maxDepth) {
        // Example: all$(2), as called from the connection projection, passes 0 <= 2, stores 1 and
        // asks the incident projection for all$(1). With all$(-1), the check 0 <= -1 fails and
        // only __typename is added.
        if (projectionDepthOnFields.getOrDefault("IncidentEdgeResponseProjection.IncidentResponseProjection.node", 0) <= maxDepth) {
            projectionDepthOnFields.put("IncidentEdgeResponseProjection.IncidentResponseProjection.node", projectionDepthOnFields.getOrDefault("IncidentEdgeResponseProjection.IncidentResponseProjection.node", 0) + 1);
            node(new IncidentResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("IncidentEdgeResponseProjection.IncidentResponseProjection.node", 0)));
        }
        typename();
        return this;
    }

    public IncidentEdgeResponseProjection typename() {
        return typename(null);
    }

    public IncidentEdgeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public IncidentEdgeResponseProjection node(IncidentResponseProjection subProjection) {
        return node(null, subProjection);
    }

    public IncidentEdgeResponseProjection node(String alias, IncidentResponseProjection subProjection) {
        add$(new GraphQLResponseField("node").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * The copy gets the base selection but a new, empty depth map.
     */
    @Override
    public IncidentEdgeResponseProjection deepCopy$() {
        return new IncidentEdgeResponseProjection(this);
    }
}
