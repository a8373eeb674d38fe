/*
 * Selects the fields of a tables connection: nodes takes a table projection for the fields of each
 * table, pageInfo takes a projection for the paging fields, and each call appends to this
 * projection and returns it for chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for TablesConnection
 */
public class TablesConnectionResponseProjection extends GraphQLResponseProjection {

    public TablesConnectionResponseProjection() {
    }

    public TablesConnectionResponseProjection(TablesConnectionResponseProjection projection) {
        super(projection);
    }

    public TablesConnectionResponseProjection nodes(TableResponseProjection subProjection) {
        // The cast resolves the call to the alias overload, and null means no alias.
        return nodes((String) null, subProjection);
    }

    public TablesConnectionResponseProjection nodes(String alias, TableResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public TablesConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public TablesConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * The copy goes through the copy constructor, which passes this projection to the base-class
     * constructor.
     */
    @Override
    public TablesConnectionResponseProjection deepCopy$() {
        return new TablesConnectionResponseProjection(this);
    }
}
