/*
 * Builds the selection for a combined field. It covers scalar properties and three connection
 * fields: fields, downstream dashboards and downstream sheets. Each connection field takes a
 * parametrized input for its arguments and a nested projection for its contents. Every selector
 * appends one field and returns this instance so calls chain, and each no-alias overload forwards
 * a null alias.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for CombinedField
 */
public class CombinedFieldResponseProjection extends GraphQLResponseProjection {

    public CombinedFieldResponseProjection() {
    }

    /**
     * Copy constructor behind deepCopy$; the superclass constructor takes over the selections of
     * the given projection.
     */
    public CombinedFieldResponseProjection(CombinedFieldResponseProjection projection) {
        super(projection);
    }

    public CombinedFieldResponseProjection description() {
        return description(null);
    }

    public CombinedFieldResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public CombinedFieldResponseProjection downstreamDashboardsConnection(CombinedFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        return downstreamDashboardsConnection((String) null, input, subProjection);
    }

    public CombinedFieldResponseProjection downstreamDashboardsConnection(String alias, CombinedFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // The dashboards input carries only paging arguments, first and after.
        add$(new GraphQLResponseField("downstreamDashboardsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CombinedFieldResponseProjection downstreamSheetsConnection(CombinedFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        return downstreamSheetsConnection((String) null, input, subProjection);
    }

    public CombinedFieldResponseProjection downstreamSheetsConnection(String alias, CombinedFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        // Unlike the dashboards input, the sheets input can also carry a Sheet_Filter, printed
        // before the paging arguments.
        add$(new GraphQLResponseField("downstreamSheetsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CombinedFieldResponseProjection fieldsConnection(CombinedFieldFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        return fieldsConnection((String) null, input, subProjection);
    }

    public CombinedFieldResponseProjection fieldsConnection(String alias, CombinedFieldFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        // The fields connection takes paging arguments, and its contents are chosen by a
        // fields-connection projection.
        add$(new GraphQLResponseField("fieldsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CombinedFieldResponseProjection id() {
        return id(null);
    }

    public CombinedFieldResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public CombinedFieldResponseProjection isHidden() {
        return isHidden(null);
    }

    public CombinedFieldResponseProjection isHidden(String alias) {
        add$(new GraphQLResponseField("isHidden").alias(alias));
        return this;
    }

    public CombinedFieldResponseProjection name() {
        return name(null);
    }

    public CombinedFieldResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public CombinedFieldResponseProjection typename() {
        return typename(null);
    }

    public CombinedFieldResponseProjection typename(String alias) {
        // Requests the GraphQL meta-field __typename, which names the concrete type of the
        // returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CombinedFieldResponseProjection deepCopy$() {
        // Returns a new projection of this type built through the copy constructor.
        return new CombinedFieldResponseProjection(this);
    }
}
