/*
 * Describes which fields to request from a paged schema-change connection: pageInfo, edges and
 * __typename. Each field method appends a GraphQLResponseField, optionally aliased, to the
 * selection held by the base class and returns this for chaining. all$ selects everything. It
 * recurses into PageInfoResponseProjection and SchemaChangeEdgeResponseProjection with a depth
 * budget that shrinks at each level, tracked in a counter map that belongs to this instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchemaChangeConnectionResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times all$ on this instance has expanded each nested field. A new instance
     * starts every count at zero, so each child projection built inside all$ keeps its own counts
     * and only receives a smaller maxDepth.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();


    public SchemaChangeConnectionResponseProjection() {
        super();
    }

    public SchemaChangeConnectionResponseProjection(SchemaChangeConnectionResponseProjection projection) {
        super(projection);
    }

    public SchemaChangeConnectionResponseProjection(List<SchemaChangeConnectionResponseProjection> projections) {
        super(projections);
    }

    public SchemaChangeConnectionResponseProjection all$() {
        // The default budget allows three levels of nesting below this connection.
        return all$(3);
    }

    public SchemaChangeConnectionResponseProjection all$(int maxDepth) {
        // pageInfo is expanded only while its counter does not exceed maxDepth. With maxDepth 3,
        // the counter goes from 0 to 1 and the child is built with all$(2); the edges branch below
        // also passes 2 to the edge projection. A negative maxDepth skips both nested fields but
        // still adds __typename.
        if (projectionDepthOnFields.getOrDefault("SchemaChangeConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) <= maxDepth) {
            projectionDepthOnFields.put("SchemaChangeConnectionResponseProjection.PageInfoResponseProjection.pageInfo", projectionDepthOnFields.getOrDefault("SchemaChangeConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0) + 1);
            pageInfo(new PageInfoResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("SchemaChangeConnectionResponseProjection.PageInfoResponseProjection.pageInfo", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("SchemaChangeConnectionResponseProjection.SchemaChangeEdgeResponseProjection.edges", 0) <= maxDepth) {
            projectionDepthOnFields.put("SchemaChangeConnectionResponseProjection.SchemaChangeEdgeResponseProjection.edges", projectionDepthOnFields.getOrDefault("SchemaChangeConnectionResponseProjection.SchemaChangeEdgeResponseProjection.edges", 0) + 1);
            edges(new SchemaChangeEdgeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("SchemaChangeConnectionResponseProjection.SchemaChangeEdgeResponseProjection.edges", 0)));
        }
        typename();
        return this;
    }

    public SchemaChangeConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo(null, subProjection);
    }

    public SchemaChangeConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // The subprojection is attached to the field, so the fields it selects are nested under
        // pageInfo in the request.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    public SchemaChangeConnectionResponseProjection edges(SchemaChangeEdgeResponseProjection subProjection) {
        return edges(null, subProjection);
    }

    public SchemaChangeConnectionResponseProjection edges(String alias, SchemaChangeEdgeResponseProjection subProjection) {
        add$(new GraphQLResponseField("edges").alias(alias).projection(subProjection));
        return this;
    }

    public SchemaChangeConnectionResponseProjection typename() {
        return typename(null);
    }

    public SchemaChangeConnectionResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that names the concrete type of the returned
        // object, so it takes no subprojection.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SchemaChangeConnectionResponseProjection deepCopy$() {
        // The copy gets a new, empty depth counter map, because that map is not passed to the base
        // constructor.
        return new SchemaChangeConnectionResponseProjection(this);
    }
}
