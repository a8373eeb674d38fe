/*
 * Selects what comes back for a page of bin fields: the nodes, with their own
 * BinFieldResponseProjection, and the pageInfo that tells whether and where the next page starts.
 * Each method appends one field and returns this for chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for BinFieldsConnection
 */
public class BinFieldsConnectionResponseProjection extends GraphQLResponseProjection {

    public BinFieldsConnectionResponseProjection() {
    }

    public BinFieldsConnectionResponseProjection(BinFieldsConnectionResponseProjection projection) {
        super(projection);
    }

    public BinFieldsConnectionResponseProjection nodes(BinFieldResponseProjection subProjection) {
        return nodes((String) null, subProjection);
    }

    public BinFieldsConnectionResponseProjection nodes(String alias, BinFieldResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Without pageInfo in the selection, getPageInfo on the resulting connection stays null, so no
     * cursor is available for the next request.
     */
    public BinFieldsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public BinFieldsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Returns a new projection built from this one's selection.
     */
    @Override
    public BinFieldsConnectionResponseProjection deepCopy$() {
        return new BinFieldsConnectionResponseProjection(this);
    }
}
