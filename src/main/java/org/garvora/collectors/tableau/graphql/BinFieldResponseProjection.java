/*
 * Builds the selection set for a BinField in a generated GraphQL query. Each call appends one
 * field through add$ and returns this, so selections chain. The forms without an alias pass null,
 * which keeps the field's own name in the response. Connection fields also take their argument
 * object and a nested projection that picks the sub-fields of the related dashboards, sheets or
 * fields. deepCopy$ hands out a separate projection built with the copy constructor.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for BinField
 */
public class BinFieldResponseProjection extends GraphQLResponseProjection {

    public BinFieldResponseProjection() {
    }

    /**
     * Used by deepCopy$; it passes the existing selection to the parent constructor, which builds
     * the copy from it.
     */
    public BinFieldResponseProjection(BinFieldResponseProjection projection) {
        super(projection);
    }

    public BinFieldResponseProjection binSize() {
        return binSize(null);
    }

    /**
     * A non-null alias renames the key under which this value comes back in the response.
     */
    public BinFieldResponseProjection binSize(String alias) {
        add$(new GraphQLResponseField("binSize").alias(alias));
        return this;
    }

    public BinFieldResponseProjection dataCategory() {
        return dataCategory(null);
    }

    public BinFieldResponseProjection dataCategory(String alias) {
        add$(new GraphQLResponseField("dataCategory").alias(alias));
        return this;
    }

    public BinFieldResponseProjection dataType() {
        return dataType(null);
    }

    public BinFieldResponseProjection dataType(String alias) {
        add$(new GraphQLResponseField("dataType").alias(alias));
        return this;
    }

    public BinFieldResponseProjection description() {
        return description(null);
    }

    public BinFieldResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    /**
     * input may hold first and after for paging through the dashboards; subProjection chooses
     * which dashboard fields come back.
     */
    public BinFieldResponseProjection downstreamDashboardsConnection(BinFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        return downstreamDashboardsConnection((String) null, input, subProjection);
    }

    public BinFieldResponseProjection downstreamDashboardsConnection(String alias, BinFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("downstreamDashboardsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public BinFieldResponseProjection downstreamSheetsConnection(BinFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        return downstreamSheetsConnection((String) null, input, subProjection);
    }

    /**
     * Unlike the dashboards connection, the sheets connection input also accepts a Sheet_Filter.
     */
    public BinFieldResponseProjection downstreamSheetsConnection(String alias, BinFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("downstreamSheetsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public BinFieldResponseProjection fieldsConnection(BinFieldFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        return fieldsConnection((String) null, input, subProjection);
    }

    /**
     * Uses its own input type, limited to first and after.
     */
    public BinFieldResponseProjection fieldsConnection(String alias, BinFieldFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("fieldsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public BinFieldResponseProjection id() {
        return id(null);
    }

    public BinFieldResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public BinFieldResponseProjection isHidden() {
        return isHidden(null);
    }

    public BinFieldResponseProjection isHidden(String alias) {
        add$(new GraphQLResponseField("isHidden").alias(alias));
        return this;
    }

    public BinFieldResponseProjection name() {
        return name(null);
    }

    public BinFieldResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public BinFieldResponseProjection role() {
        return role(null);
    }

    public BinFieldResponseProjection role(String alias) {
        add$(new GraphQLResponseField("role").alias(alias));
        return this;
    }

    /**
     * Selects GraphQL's __typename meta-field, the concrete type name of each node, which matters
     * when nodes are read through the DataField interface.
     */
    public BinFieldResponseProjection typename() {
        return typename(null);
    }

    public BinFieldResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns the subtype, so a copied projection can still chain BinField-specific selections.
     */
    @Override
    public BinFieldResponseProjection deepCopy$() {
        return new BinFieldResponseProjection(this);
    }
}
