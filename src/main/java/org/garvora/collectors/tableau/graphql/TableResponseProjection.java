/*
 * Builds the GraphQL selection set for a Table, which the schema resolves to a concrete table
 * type. Each call appends one field, optionally aliased, to the field list held by the library
 * base class and returns this, so fields are chained in the order they should be requested.
 * Connection fields take a sub-projection for the nested objects, some overloads also take a
 * parametrized input that carries first and after for paging, and the overloads without an alias
 * delegate with a null alias.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for Table
 */
public class TableResponseProjection extends GraphQLResponseProjection {

    public TableResponseProjection() {
    }

    public TableResponseProjection(TableResponseProjection projection) {
        super(projection);
    }

    public TableResponseProjection downstreamDashboardsConnection(DashboardsConnectionResponseProjection subProjection) {
        // The cast to String is needed because a bare null would fit both the alias overload and
        // the parametrized-input overload, and the call would not compile.
        return downstreamDashboardsConnection((String) null, subProjection);
    }

    public TableResponseProjection downstreamDashboardsConnection(String alias, DashboardsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("downstreamDashboardsConnection").alias(alias).projection(subProjection));
        return this;
    }

    public TableResponseProjection downstreamDashboardsConnection(TableDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        return downstreamDashboardsConnection((String) null, input, subProjection);
    }

    public TableResponseProjection downstreamDashboardsConnection(String alias, TableDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // Attaches the paging input as the field's arguments, and the input's own toString yields
        // the form (first: n, after: ...).
        add$(new GraphQLResponseField("downstreamDashboardsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public TableResponseProjection downstreamSheetsConnection(SheetsConnectionResponseProjection subProjection) {
        return downstreamSheetsConnection((String) null, subProjection);
    }

    public TableResponseProjection downstreamSheetsConnection(String alias, SheetsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("downstreamSheetsConnection").alias(alias).projection(subProjection));
        return this;
    }

    public TableResponseProjection downstreamSheetsConnection(TableDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        return downstreamSheetsConnection((String) null, input, subProjection);
    }

    public TableResponseProjection downstreamSheetsConnection(String alias, TableDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        // Aliases let the same field be requested twice in one query, for instance with different
        // first or after values.
        add$(new GraphQLResponseField("downstreamSheetsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public TableResponseProjection id() {
        return id(null);
    }

    public TableResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public TableResponseProjection name() {
        return name(null);
    }

    public TableResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public TableResponseProjection typename() {
        return typename(null);
    }

    public TableResponseProjection typename(String alias) {
        // Requesting __typename matters for Table because the Table interface uses that property
        // to choose between DatabaseTable and CustomSQLTable when the response is read.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public TableResponseProjection upstreamDatabases(DatabaseResponseProjection subProjection) {
        return upstreamDatabases((String) null, subProjection);
    }

    public TableResponseProjection upstreamDatabases(String alias, DatabaseResponseProjection subProjection) {
        // Selects upstreamDatabases directly with a database projection, and unlike
        // upstreamDatabasesConnection below, no overload takes a paging input.
        add$(new GraphQLResponseField("upstreamDatabases").alias(alias).projection(subProjection));
        return this;
    }

    public TableResponseProjection upstreamDatabasesConnection(DatabasesConnectionResponseProjection subProjection) {
        return upstreamDatabasesConnection((String) null, subProjection);
    }

    public TableResponseProjection upstreamDatabasesConnection(String alias, DatabasesConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("upstreamDatabasesConnection").alias(alias).projection(subProjection));
        return this;
    }

    public TableResponseProjection upstreamDatabasesConnection(TableUpstreamDatabasesConnectionParametrizedInput input, DatabasesConnectionResponseProjection subProjection) {
        return upstreamDatabasesConnection((String) null, input, subProjection);
    }

    public TableResponseProjection upstreamDatabasesConnection(String alias, TableUpstreamDatabasesConnectionParametrizedInput input, DatabasesConnectionResponseProjection subProjection) {
        // Paged form of the upstream databases field, which takes first and after from the input
        // object.
        add$(new GraphQLResponseField("upstreamDatabasesConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    @Override
    public TableResponseProjection deepCopy$() {
        // Copies the collected fields through the base copy constructor into a new projection of
        // this type, so callers keep the TableResponseProjection type.
        return new TableResponseProjection(this);
    }
}
