/*
 * Selects what to read from a page of columns: nodes shaped by a column projection, and page info
 * shaped by its own projection. The column field projection's upstream columns selector takes this
 * type as its sub-projection. Each selector adds one field and returns this instance for chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for ColumnsConnection
 */
public class ColumnsConnectionResponseProjection extends GraphQLResponseProjection {

    public ColumnsConnectionResponseProjection() {
    }

    public ColumnsConnectionResponseProjection(ColumnsConnectionResponseProjection projection) {
        super(projection);
    }

    public ColumnsConnectionResponseProjection nodes(ColumnResponseProjection subProjection) {
        return nodes((String) null, subProjection);
    }

    public ColumnsConnectionResponseProjection nodes(String alias, ColumnResponseProjection subProjection) {
        // Each node's contents are chosen by the column projection passed in, e.g. only id and
        // name.
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public ColumnsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public ColumnsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // Page info is selected separately from the nodes, under its own optional alias.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public ColumnsConnectionResponseProjection deepCopy$() {
        // Returns a new projection of this type built through the copy constructor.
        return new ColumnsConnectionResponseProjection(this);
    }
}
