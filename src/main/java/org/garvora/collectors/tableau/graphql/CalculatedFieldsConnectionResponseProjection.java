/*
 * Builds the selection set for a page of calculated fields. nodes takes a
 * CalculatedFieldResponseProjection that picks each item's fields, and pageInfo takes a
 * PageInfoResponseProjection that picks the paging data. Each call appends one field to the base
 * GraphQLResponseProjection and returns this, and deepCopy$ copies through the copy constructor.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for CalculatedFieldsConnection
 */
public class CalculatedFieldsConnectionResponseProjection extends GraphQLResponseProjection {

    public CalculatedFieldsConnectionResponseProjection() {
    }

    public CalculatedFieldsConnectionResponseProjection(CalculatedFieldsConnectionResponseProjection projection) {
        super(projection);
    }

    public CalculatedFieldsConnectionResponseProjection nodes(CalculatedFieldResponseProjection subProjection) {
        return nodes((String) null, subProjection);
    }

    public CalculatedFieldsConnectionResponseProjection nodes(String alias, CalculatedFieldResponseProjection subProjection) {
        // The sub-projection decides which CalculatedField properties each node brings back; a
        // null alias keeps the response key nodes.
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public CalculatedFieldsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public CalculatedFieldsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // Selecting pageInfo is what gives a page its PageInfo; a page fetched without it has no
        // PageInfo to read.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public CalculatedFieldsConnectionResponseProjection deepCopy$() {
        return new CalculatedFieldsConnectionResponseProjection(this);
    }
}
