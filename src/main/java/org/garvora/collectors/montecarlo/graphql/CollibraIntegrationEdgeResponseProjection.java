/*
 * Builds the selection for one edge object that pairs a Collibra integration node with its cursor
 * and __typename. Callers either pick fields through the chainable methods or call all$, which
 * nests a CollibraIntegrationResponseProjection under node with a reduced depth. Each method
 * appends to the field list held by the GraphQLResponseProjection base and returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollibraIntegrationEdgeResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how often all$ on this instance has expanded each nested field. The copy constructors
     * start with an empty map, because the field initializer runs for every new instance.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CollibraIntegrationEdgeResponseProjection() {
    }

    public CollibraIntegrationEdgeResponseProjection(CollibraIntegrationEdgeResponseProjection projection) {
        super(projection);
    }

    public CollibraIntegrationEdgeResponseProjection(List<CollibraIntegrationEdgeResponseProjection> projections) {
        super(projections);
    }

    public CollibraIntegrationEdgeResponseProjection all$() {
        return all$(3);
    }

    /**
     * On a fresh instance with depth 3, the count for node is 0, so it rises to 1 and the child is
     * built with all$(2). A second all$(3) on the same instance raises the count to 2 and adds
     * another node with depth 1. Once the count exceeds depth, node is left out, but cursor and
     * __typename are still added on every call.
     */
    public CollibraIntegrationEdgeResponseProjection all$(final int depth) {
        if (this.projectionDepthOnFields.getOrDefault("CollibraIntegrationEdgeResponseProjection.CollibraIntegrationResponseProjection.node", 0) <= depth) {
            this.projectionDepthOnFields.put("CollibraIntegrationEdgeResponseProjection.CollibraIntegrationResponseProjection.node", this.projectionDepthOnFields.getOrDefault("CollibraIntegrationEdgeResponseProjection.CollibraIntegrationResponseProjection.node", 0) + 1);
            node(new CollibraIntegrationResponseProjection().all$(depth - this.projectionDepthOnFields.getOrDefault("CollibraIntegrationEdgeResponseProjection.CollibraIntegrationResponseProjection.node", 0)));
        }
        cursor();
        typename();
        return this;
    }

    public CollibraIntegrationEdgeResponseProjection node(CollibraIntegrationResponseProjection subProjection) {
        return node(null, subProjection);
    }

    public CollibraIntegrationEdgeResponseProjection node(String alias, CollibraIntegrationResponseProjection subProjection) {
        add$(new GraphQLResponseField("node").alias(alias).projection(subProjection));
        return this;
    }

    public CollibraIntegrationEdgeResponseProjection cursor() {
        return cursor(null);
    }

    public CollibraIntegrationEdgeResponseProjection cursor(String alias) {
        add$(new GraphQLResponseField("cursor").alias(alias));
        return this;
    }

    public CollibraIntegrationEdgeResponseProjection typename() {
        return typename(null);
    }

    public CollibraIntegrationEdgeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CollibraIntegrationEdgeResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor, so the new projection begins with no depth
        // counts.
        return new CollibraIntegrationEdgeResponseProjection(this);
    }
}
