/*
 * Selects what to read from a page of column field results. Nodes are shaped by a nested column
 * field projection, and page info by its own projection. Each selector records the field on this
 * instance and returns it for chaining, and the no-alias overloads pass a null alias.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for ColumnFieldsConnection
 */
public class ColumnFieldsConnectionResponseProjection extends GraphQLResponseProjection {

    public ColumnFieldsConnectionResponseProjection() {
    }

    public ColumnFieldsConnectionResponseProjection(ColumnFieldsConnectionResponseProjection projection) {
        super(projection);
    }

    public ColumnFieldsConnectionResponseProjection nodes(ColumnFieldResponseProjection subProjection) {
        return nodes((String) null, subProjection);
    }

    public ColumnFieldsConnectionResponseProjection nodes(String alias, ColumnFieldResponseProjection subProjection) {
        // The nested projection decides which column field properties come back inside each node
        // of the page.
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public ColumnFieldsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public ColumnFieldsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // Page info gets its own sub-projection, independent of the one used for the nodes.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public ColumnFieldsConnectionResponseProjection deepCopy$() {
        // Returns a new projection of this type built through the copy constructor.
        return new ColumnFieldsConnectionResponseProjection(this);
    }
}
