/*
 * Builds the selection set for a column field object in a GraphQL query. Each selector records one
 * field on this projection and returns the same instance, so calls can be chained. Scalar fields
 * take only an optional alias. The three connection fields also take a parametrized input carrying
 * their arguments and a nested projection choosing what to read from the linked dashboards, sheets
 * or columns. Each no-alias overload passes a null alias to its aliased twin, so every field is
 * added in one place only.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for ColumnField
 */
public class ColumnFieldResponseProjection extends GraphQLResponseProjection {

    public ColumnFieldResponseProjection() {
    }

    /**
     * Copy constructor behind deepCopy$; the superclass constructor takes over the fields already
     * selected on the given projection.
     */
    public ColumnFieldResponseProjection(ColumnFieldResponseProjection projection) {
        super(projection);
    }

    public ColumnFieldResponseProjection dataCategory() {
        return dataCategory(null);
    }

    public ColumnFieldResponseProjection dataCategory(String alias) {
        // The alias is null when reached through the no-argument overload; a non-null alias
        // renames this field in the response, as GraphQL aliases do.
        add$(new GraphQLResponseField("dataCategory").alias(alias));
        return this;
    }

    public ColumnFieldResponseProjection dataType() {
        return dataType(null);
    }

    public ColumnFieldResponseProjection dataType(String alias) {
        add$(new GraphQLResponseField("dataType").alias(alias));
        return this;
    }

    public ColumnFieldResponseProjection description() {
        return description(null);
    }

    public ColumnFieldResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public ColumnFieldResponseProjection downstreamDashboardsConnection(ColumnFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // Delegates with a null alias, so the field comes back under its schema name.
        return downstreamDashboardsConnection((String) null, input, subProjection);
    }

    public ColumnFieldResponseProjection downstreamDashboardsConnection(String alias, ColumnFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // The input supplies this field's arguments and subProjection its nested selection; both
        // ride on the single field entry added here.
        add$(new GraphQLResponseField("downstreamDashboardsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public ColumnFieldResponseProjection downstreamSheetsConnection(ColumnFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        return downstreamSheetsConnection((String) null, input, subProjection);
    }

    public ColumnFieldResponseProjection downstreamSheetsConnection(String alias, ColumnFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        // Works like the dashboards selector, but the arguments come from the sheets-connection
        // input and the nested selection from a sheets projection.
        add$(new GraphQLResponseField("downstreamSheetsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public ColumnFieldResponseProjection id() {
        return id(null);
    }

    public ColumnFieldResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public ColumnFieldResponseProjection isHidden() {
        return isHidden(null);
    }

    public ColumnFieldResponseProjection isHidden(String alias) {
        add$(new GraphQLResponseField("isHidden").alias(alias));
        return this;
    }

    public ColumnFieldResponseProjection name() {
        return name(null);
    }

    public ColumnFieldResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public ColumnFieldResponseProjection role() {
        return role(null);
    }

    public ColumnFieldResponseProjection role(String alias) {
        add$(new GraphQLResponseField("role").alias(alias));
        return this;
    }

    public ColumnFieldResponseProjection typename() {
        return typename(null);
    }

    public ColumnFieldResponseProjection typename(String alias) {
        // The selector is called typename but requests the GraphQL meta-field __typename, which
        // returns the name of the object's concrete type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public ColumnFieldResponseProjection upstreamColumnsConnection(ColumnFieldUpstreamColumnsConnectionParametrizedInput input, ColumnsConnectionResponseProjection subProjection) {
        return upstreamColumnsConnection((String) null, input, subProjection);
    }

    public ColumnFieldResponseProjection upstreamColumnsConnection(String alias, ColumnFieldUpstreamColumnsConnectionParametrizedInput input, ColumnsConnectionResponseProjection subProjection) {
        // Paging for the upstream columns comes from the input's first and after values; the
        // nested selection is shaped by a columns-connection projection.
        add$(new GraphQLResponseField("upstreamColumnsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    @Override
    public ColumnFieldResponseProjection deepCopy$() {
        // Returns a new projection of this exact type, built through the copy constructor, so the
        // override keeps the concrete return type for chaining.
        return new ColumnFieldResponseProjection(this);
    }
}
