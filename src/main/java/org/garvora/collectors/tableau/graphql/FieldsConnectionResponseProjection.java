/*
 * Selects which parts of a fields connection to fetch: the nodes list, shaped by a
 * FieldResponseProjection, and the pageInfo object. Each call appends one field and returns this,
 * so calls chain.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for FieldsConnection
 */
public class FieldsConnectionResponseProjection extends GraphQLResponseProjection {

    public FieldsConnectionResponseProjection() {
    }

    public FieldsConnectionResponseProjection(FieldsConnectionResponseProjection projection) {
        super(projection);
    }

    public FieldsConnectionResponseProjection nodes(FieldResponseProjection subProjection) {
        // A null alias keeps the response key as nodes, which is the name
        // FieldsConnection.setNodes binds to.
        return nodes((String) null, subProjection);
    }

    public FieldsConnectionResponseProjection nodes(String alias, FieldResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public FieldsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    /**
     * An alias renames the key in the response, so the value would then no longer bind to
     * FieldsConnection.setPageInfo.
     */
    public FieldsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public FieldsConnectionResponseProjection deepCopy$() {
        return new FieldsConnectionResponseProjection(this);
    }
}
