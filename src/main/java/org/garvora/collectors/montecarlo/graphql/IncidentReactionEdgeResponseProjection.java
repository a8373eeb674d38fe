/*
 * Builds the field selection for one edge of the incident reaction connection: the node, the
 * pagination cursor and __typename. all$ adds cursor and __typename unconditionally, and adds node
 * with a new IncidentReactionResponseProjection only while this instance's counter for node allows
 * it. Each field method returns this, so selections chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncidentReactionEdgeResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance expansion counts for nested fields; here only the node key is used, and a new
     * or copied instance starts at zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IncidentReactionEdgeResponseProjection() {
        super();
    }

    public IncidentReactionEdgeResponseProjection(IncidentReactionEdgeResponseProjection fragment) {
        super(fragment);
    }

    public IncidentReactionEdgeResponseProjection(List<IncidentReactionEdgeResponseProjection> fragments) {
        super(fragments);
    }

    public IncidentReactionEdgeResponseProjection all$() {
        return all$(3);
    }

    public IncidentReactionEdgeResponseProjection all$(int maxDepth) {
        // With all$(2), as passed from the connection projection, the count goes 0 → 1 and node
        // receives all$(1); once the count exceeds maxDepth, node is left out.
        if (projectionDepthOnFields.getOrDefault("IncidentReactionEdgeResponseProjection.IncidentReactionResponseProjection.node", 0) <= maxDepth) {
            projectionDepthOnFields.put("IncidentReactionEdgeResponseProjection.IncidentReactionResponseProjection.node", (projectionDepthOnFields.getOrDefault("IncidentReactionEdgeResponseProjection.IncidentReactionResponseProjection.node", 0) + 1));
            node(new IncidentReactionResponseProjection().all$((maxDepth - projectionDepthOnFields.getOrDefault("IncidentReactionEdgeResponseProjection.IncidentReactionResponseProjection.node", 0))));
        }
        // Scalar fields need no depth check, so cursor and __typename are added on every all$
        // call.
        cursor();
        typename();
        return this;
    }

    /**
     * Incident reaction node
     */
    public IncidentReactionEdgeResponseProjection node(IncidentReactionResponseProjection subProjection) {
        return node(null, subProjection);
    }

    public IncidentReactionEdgeResponseProjection node(String alias, IncidentReactionResponseProjection subProjection) {
        add$(new GraphQLResponseField("node").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Cursor for pagination
     */
    public IncidentReactionEdgeResponseProjection cursor() {
        return cursor(null);
    }

    public IncidentReactionEdgeResponseProjection cursor(String alias) {
        add$(new GraphQLResponseField("cursor").alias(alias));
        return this;
    }

    public IncidentReactionEdgeResponseProjection typename() {
        return typename(null);
    }

    public IncidentReactionEdgeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public IncidentReactionEdgeResponseProjection deepCopy$() {
        // Copies through the fragment constructor; the depth counters are not carried into the
        // copy.
        return new IncidentReactionEdgeResponseProjection(this);
    }    
}
