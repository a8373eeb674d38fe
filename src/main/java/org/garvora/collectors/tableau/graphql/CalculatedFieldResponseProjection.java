/*
 * Builds the selection set for a CalculatedField in a GraphQL query. Each method appends one
 * response field to the state kept by the library base class GraphQLResponseProjection and returns
 * this, so calls chain. Each scalar field has two forms: one with no arguments, which passes a
 * null alias, and one that takes an alias. Each of the three connection fields takes a
 * parametrized input for its arguments and a sub-projection for its nested selection. deepCopy$
 * copies through the base copy constructor.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for CalculatedField
 */
public class CalculatedFieldResponseProjection extends GraphQLResponseProjection {

    public CalculatedFieldResponseProjection() {
    }

    /**
     * The copy constructor that deepCopy$ uses; the base class does the copying of the fields
     * collected so far.
     */
    public CalculatedFieldResponseProjection(CalculatedFieldResponseProjection projection) {
        super(projection);
    }

    public CalculatedFieldResponseProjection dataCategory() {
        // A null alias requests the field under its own name, so the response key is dataCategory.
        return dataCategory(null);
    }

    public CalculatedFieldResponseProjection dataCategory(String alias) {
        add$(new GraphQLResponseField("dataCategory").alias(alias));
        return this;
    }

    public CalculatedFieldResponseProjection dataType() {
        return dataType(null);
    }

    public CalculatedFieldResponseProjection dataType(String alias) {
        add$(new GraphQLResponseField("dataType").alias(alias));
        return this;
    }

    public CalculatedFieldResponseProjection description() {
        return description(null);
    }

    public CalculatedFieldResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public CalculatedFieldResponseProjection downstreamDashboardsConnection(CalculatedFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // Delegates with a null alias, so the field comes back under the key
        // downstreamDashboardsConnection.
        return downstreamDashboardsConnection((String) null, input, subProjection);
    }

    public CalculatedFieldResponseProjection downstreamDashboardsConnection(String alias, CalculatedFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // Attaches both the arguments and the nested selection; an input built with first(5)
        // contributes (first: 5), and the nested fields come from subProjection.
        add$(new GraphQLResponseField("downstreamDashboardsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CalculatedFieldResponseProjection downstreamSheetsConnection(CalculatedFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        return downstreamSheetsConnection((String) null, input, subProjection);
    }

    public CalculatedFieldResponseProjection downstreamSheetsConnection(String alias, CalculatedFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        // This input can also carry a Sheet_Filter, unlike the inputs for the dashboards and
        // fields connections.
        add$(new GraphQLResponseField("downstreamSheetsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CalculatedFieldResponseProjection fieldsConnection(CalculatedFieldFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        return fieldsConnection((String) null, input, subProjection);
    }

    public CalculatedFieldResponseProjection fieldsConnection(String alias, CalculatedFieldFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        // The nested page is shaped by a FieldsConnectionResponseProjection, so nodes and page
        // info are selected there, not here.
        add$(new GraphQLResponseField("fieldsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CalculatedFieldResponseProjection formula() {
        return formula(null);
    }

    public CalculatedFieldResponseProjection formula(String alias) {
        add$(new GraphQLResponseField("formula").alias(alias));
        return this;
    }

    public CalculatedFieldResponseProjection id() {
        return id(null);
    }

    public CalculatedFieldResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public CalculatedFieldResponseProjection isHidden() {
        return isHidden(null);
    }

    public CalculatedFieldResponseProjection isHidden(String alias) {
        add$(new GraphQLResponseField("isHidden").alias(alias));
        return this;
    }

    public CalculatedFieldResponseProjection name() {
        return name(null);
    }

    public CalculatedFieldResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public CalculatedFieldResponseProjection role() {
        return role(null);
    }

    public CalculatedFieldResponseProjection role(String alias) {
        add$(new GraphQLResponseField("role").alias(alias));
        return this;
    }

    public CalculatedFieldResponseProjection typename() {
        return typename(null);
    }

    public CalculatedFieldResponseProjection typename(String alias) {
        // __typename is the standard GraphQL meta-field that names an object's concrete type, so a
        // result can tell CalculatedField apart from ColumnField when both are handled as
        // DataField.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CalculatedFieldResponseProjection deepCopy$() {
        // Overrides with a covariant return, so a copy still offers this class's chaining methods.
        return new CalculatedFieldResponseProjection(this);
    }
}
