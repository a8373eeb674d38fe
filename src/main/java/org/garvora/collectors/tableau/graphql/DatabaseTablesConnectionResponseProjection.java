/*
 * Builds the selection set for a DatabaseTablesConnection. Each nodes or pageInfo call adds a
 * GraphQLResponseField, with its nested sub-projection, to the field collection kept by
 * GraphQLResponseProjection. Every call returns this, so a whole selection can be written as one
 * chain.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for DatabaseTablesConnection
 */
public class DatabaseTablesConnectionResponseProjection extends GraphQLResponseProjection {

    public DatabaseTablesConnectionResponseProjection() {
    }

    /**
     * Copy constructor that deepCopy$ relies on; the field collection itself is copied by the
     * base-class constructor.
     */
    public DatabaseTablesConnectionResponseProjection(DatabaseTablesConnectionResponseProjection projection) {
        super(projection);
    }

    public DatabaseTablesConnectionResponseProjection nodes(DatabaseTableResponseProjection subProjection) {
        // Passes a null alias, so the field is requested under its own name nodes.
        return nodes((String) null, subProjection);
    }

    public DatabaseTablesConnectionResponseProjection nodes(String alias, DatabaseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public DatabaseTablesConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public DatabaseTablesConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // pageInfo sits beside nodes in the same selection set, and its sub-projection decides
        // which paging data comes back.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public DatabaseTablesConnectionResponseProjection deepCopy$() {
        return new DatabaseTablesConnectionResponseProjection(this);
    }
}
