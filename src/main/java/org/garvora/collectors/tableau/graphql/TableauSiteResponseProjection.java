/*
 * Builds the selection set for a site object, covering the id, luid, name and __typename fields.
 * Each method adds one field to the base-class projection, under an alias if one is given, and
 * returns this so the chosen fields can be chained.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for TableauSite
 */
public class TableauSiteResponseProjection extends GraphQLResponseProjection {

    public TableauSiteResponseProjection() {
    }

    public TableauSiteResponseProjection(TableauSiteResponseProjection projection) {
        super(projection);
    }

    public TableauSiteResponseProjection id() {
        // Delegates with a null alias, and no cast is needed because id has only one overload that
        // takes one argument.
        return id(null);
    }

    public TableauSiteResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public TableauSiteResponseProjection luid() {
        return luid(null);
    }

    public TableauSiteResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public TableauSiteResponseProjection name() {
        return name(null);
    }

    public TableauSiteResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public TableauSiteResponseProjection typename() {
        return typename(null);
    }

    public TableauSiteResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableauSiteResponseProjection deepCopy$() {
        return new TableauSiteResponseProjection(this);
    }
}
