/*
 * Selects the fields of one edge in the schema-change connection: the node, its cursor and
 * __typename. all$ always adds cursor and __typename. It expands node into a
 * SchemaChangeResponseProjection only while this instance's depth counter allows, and it passes
 * the remaining budget down.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchemaChangeEdgeResponseProjection extends GraphQLResponseProjection {
    /**
     * Holds per-instance expansion counts; it starts empty for every new edge projection.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();


    public SchemaChangeEdgeResponseProjection() {
        super();
    }

    public SchemaChangeEdgeResponseProjection(SchemaChangeEdgeResponseProjection projection) {
        super(projection);
    }

    public SchemaChangeEdgeResponseProjection(List<SchemaChangeEdgeResponseProjection> projections) {
        super(projections);
    }

    public SchemaChangeEdgeResponseProjection all$() {
        return all$(3);
    }

    public SchemaChangeEdgeResponseProjection all$(int maxDepth) {
        // When called from the connection's default all$(), this receives 2: the node counter goes
        // from 0 to 1 and the node projection is asked for all$(1). A direct all$() call on an
        // edge passes 2 to the node instead.
        if (projectionDepthOnFields.getOrDefault("SchemaChangeEdgeResponseProjection.SchemaChangeResponseProjection.node", 0) <= maxDepth) {
            projectionDepthOnFields.put("SchemaChangeEdgeResponseProjection.SchemaChangeResponseProjection.node", projectionDepthOnFields.getOrDefault("SchemaChangeEdgeResponseProjection.SchemaChangeResponseProjection.node", 0) + 1);
            node(new SchemaChangeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("SchemaChangeEdgeResponseProjection.SchemaChangeResponseProjection.node", 0)));
        }
        cursor();
        typename();
        return this;
    }

    public SchemaChangeEdgeResponseProjection node(SchemaChangeResponseProjection subProjection) {
        return node(null, subProjection);
    }

    public SchemaChangeEdgeResponseProjection node(String alias, SchemaChangeResponseProjection subProjection) {
        add$(new GraphQLResponseField("node").alias(alias).projection(subProjection));
        return this;
    }

    public SchemaChangeEdgeResponseProjection cursor() {
        return cursor(null);
    }

    public SchemaChangeEdgeResponseProjection cursor(String alias) {
        // cursor is requested as a plain scalar, with no subprojection.
        add$(new GraphQLResponseField("cursor").alias(alias));
        return this;
    }

    public SchemaChangeEdgeResponseProjection typename() {
        return typename(null);
    }

    public SchemaChangeEdgeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SchemaChangeEdgeResponseProjection deepCopy$() {
        return new SchemaChangeEdgeResponseProjection(this);
    }
}
