/*
 * Builds the selection set for a custom SQL table. Each method appends one field, with an optional
 * alias. Fields that take arguments also get a parametrized input, and fields returning objects
 * get a sub-projection. Each method returns this so calls chain, and fields are added in the order
 * the methods are called. Every shorter overload delegates to its alias form with a null alias, so
 * both paths add the same field.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for CustomSQLTable
 */
public class CustomSQLTableResponseProjection extends GraphQLResponseProjection {

    public CustomSQLTableResponseProjection() {
    }

    public CustomSQLTableResponseProjection(CustomSQLTableResponseProjection projection) {
        super(projection);
    }

    public CustomSQLTableResponseProjection columnsConnection(CustomSQLTableColumnsConnectionParametrizedInput input, ColumnsConnectionResponseProjection subProjection) {
        // A null alias keeps the schema name columnsConnection as the response key.
        return columnsConnection((String) null, input, subProjection);
    }

    public CustomSQLTableResponseProjection columnsConnection(String alias, CustomSQLTableColumnsConnectionParametrizedInput input, ColumnsConnectionResponseProjection subProjection) {
        // The input supplies the argument list, for example (first: 100, after: "c1"), and the
        // sub-projection selects what comes back inside the connection.
        add$(new GraphQLResponseField("columnsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CustomSQLTableResponseProjection database(DatabaseResponseProjection subProjection) {
        return database((String) null, subProjection);
    }

    public CustomSQLTableResponseProjection database(String alias, DatabaseResponseProjection subProjection) {
        // database takes no arguments, so unlike the connection fields only a sub-projection is
        // attached.
        add$(new GraphQLResponseField("database").alias(alias).projection(subProjection));
        return this;
    }

    public CustomSQLTableResponseProjection description() {
        return description(null);
    }

    public CustomSQLTableResponseProjection description(String alias) {
        // Scalar fields carry no sub-projection. A non-null alias renames the field in the
        // response, following the GraphQL alias rule.
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public CustomSQLTableResponseProjection downstreamDashboardsConnection(CustomSQLTableDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        return downstreamDashboardsConnection((String) null, input, subProjection);
    }

    public CustomSQLTableResponseProjection downstreamDashboardsConnection(String alias, CustomSQLTableDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // Each downstream connection has its own input type, so its paging arguments are set
        // separately from those of columnsConnection.
        add$(new GraphQLResponseField("downstreamDashboardsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CustomSQLTableResponseProjection downstreamSheetsConnection(CustomSQLTableDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        return downstreamSheetsConnection((String) null, input, subProjection);
    }

    public CustomSQLTableResponseProjection downstreamSheetsConnection(String alias, CustomSQLTableDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        // With an input holding first 10, this field is requested as
        // downstreamSheetsConnection(first: 10) with the given nested selection.
        add$(new GraphQLResponseField("downstreamSheetsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CustomSQLTableResponseProjection downstreamWorkbooksConnection(CustomSQLTableDownstreamWorkbooksConnectionParametrizedInput input, WorkbooksConnectionResponseProjection subProjection) {
        return downstreamWorkbooksConnection((String) null, input, subProjection);
    }

    public CustomSQLTableResponseProjection downstreamWorkbooksConnection(String alias, CustomSQLTableDownstreamWorkbooksConnectionParametrizedInput input, WorkbooksConnectionResponseProjection subProjection) {
        // As with the other connection fields, an input with nothing set yields an empty argument
        // list.
        add$(new GraphQLResponseField("downstreamWorkbooksConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CustomSQLTableResponseProjection id() {
        return id(null);
    }

    public CustomSQLTableResponseProjection id(String alias) {
        // Selects the id scalar, which a Table projection typically needs to match results to
        // their source object.
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public CustomSQLTableResponseProjection name() {
        return name(null);
    }

    public CustomSQLTableResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public CustomSQLTableResponseProjection query() {
        return query(null);
    }

    public CustomSQLTableResponseProjection query(String alias) {
        // Selects the query string itself; no arguments or nesting apply.
        add$(new GraphQLResponseField("query").alias(alias));
        return this;
    }

    public CustomSQLTableResponseProjection tables(CustomSQLTableTablesParametrizedInput input, DatabaseTableResponseProjection subProjection) {
        return tables((String) null, input, subProjection);
    }

    public CustomSQLTableResponseProjection tables(String alias, CustomSQLTableTablesParametrizedInput input, DatabaseTableResponseProjection subProjection) {
        // tables always receives an input whose argument list is empty, and it returns a plain
        // list rather than a connection, so the sub-projection describes each DatabaseTable
        // directly.
        add$(new GraphQLResponseField("tables").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CustomSQLTableResponseProjection typename() {
        return typename(null);
    }

    public CustomSQLTableResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field naming the concrete object type, which tells this
        // implementation apart when results are typed as Table.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CustomSQLTableResponseProjection deepCopy$() {
        return new CustomSQLTableResponseProjection(this);
    }
}
