/*
 * Selects which DatabaseTable fields a query asks for. Scalar selectors append one optionally
 * aliased field, while database and upstreamDatabases nest a DatabaseResponseProjection.
 * columnsConnection takes both a parametrized input for paging arguments and a
 * ColumnsConnectionResponseProjection for the shape of each page. Every selector returns this so a
 * selection forms one chain, and deepCopy$ clones through the copy constructor. Only the fields
 * listed here can be requested, so DatabaseTable's downstream fields and
 * upstreamDatabasesConnection are never selected by this projection.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for DatabaseTable
 */
public class DatabaseTableResponseProjection extends GraphQLResponseProjection {

    public DatabaseTableResponseProjection() {
    }

    public DatabaseTableResponseProjection(DatabaseTableResponseProjection projection) {
        super(projection);
    }

    public DatabaseTableResponseProjection columnsConnection(DatabaseTableColumnsConnectionParametrizedInput input, ColumnsConnectionResponseProjection subProjection) {
        return columnsConnection((String) null, input, subProjection);
    }

    public DatabaseTableResponseProjection columnsConnection(String alias, DatabaseTableColumnsConnectionParametrizedInput input, ColumnsConnectionResponseProjection subProjection) {
        // Arguments and sub-selection travel on the same field: new
        // DatabaseTableColumnsConnectionParametrizedInput().first(100) attaches (first: ...) to
        // columnsConnection, and a later page needs a new input carrying the after cursor.
        add$(new GraphQLResponseField("columnsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public DatabaseTableResponseProjection database(DatabaseResponseProjection subProjection) {
        return database((String) null, subProjection);
    }

    public DatabaseTableResponseProjection database(String alias, DatabaseResponseProjection subProjection) {
        add$(new GraphQLResponseField("database").alias(alias).projection(subProjection));
        return this;
    }

    public DatabaseTableResponseProjection id() {
        return id(null);
    }

    public DatabaseTableResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DatabaseTableResponseProjection luid() {
        return luid(null);
    }

    public DatabaseTableResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public DatabaseTableResponseProjection name() {
        return name(null);
    }

    public DatabaseTableResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public DatabaseTableResponseProjection schema() {
        return schema(null);
    }

    public DatabaseTableResponseProjection schema(String alias) {
        add$(new GraphQLResponseField("schema").alias(alias));
        return this;
    }

    public DatabaseTableResponseProjection typename() {
        return typename(null);
    }

    public DatabaseTableResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public DatabaseTableResponseProjection upstreamDatabases(DatabaseResponseProjection subProjection) {
        return upstreamDatabases((String) null, subProjection);
    }

    public DatabaseTableResponseProjection upstreamDatabases(String alias, DatabaseResponseProjection subProjection) {
        // Selects a plain list, so, unlike columnsConnection, no paging arguments apply here.
        add$(new GraphQLResponseField("upstreamDatabases").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public DatabaseTableResponseProjection deepCopy$() {
        // The copy keeps the subclass type so chaining can continue on it.
        return new DatabaseTableResponseProjection(this);
    }
}
