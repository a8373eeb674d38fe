/*
 * Builds the selection set for a sites connection: each call appends one field to this projection
 * and returns the same object for chaining, and nodes and pageInfo nest a sub-projection that
 * picks the fields inside them.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for TableauSitesConnection
 */
public class TableauSitesConnectionResponseProjection extends GraphQLResponseProjection {

    public TableauSitesConnectionResponseProjection() {
    }

    public TableauSitesConnectionResponseProjection(TableauSitesConnectionResponseProjection projection) {
        super(projection);
    }

    public TableauSitesConnectionResponseProjection nodes(TableauSiteResponseProjection subProjection) {
        // The String cast selects the alias overload, and a null alias requests the field under
        // its own name.
        return nodes((String) null, subProjection);
    }

    public TableauSitesConnectionResponseProjection nodes(String alias, TableauSiteResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public TableauSitesConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public TableauSitesConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Builds the copy through the copy constructor, which passes this projection to the base-class
     * constructor.
     */
    @Override
    public TableauSitesConnectionResponseProjection deepCopy$() {
        return new TableauSitesConnectionResponseProjection(this);
    }
}
