/*
 * Builds the selection set for a GroupField. It covers scalar properties, the three enum
 * properties, __typename, and three nested connections that each take a paging input and a
 * sub-projection. Every method appends one GraphQLResponseField and returns this, so a query shape
 * is built by chaining. Each selected name becomes a response key that Jackson binds to the
 * GroupField setter of the same name. Properties left unselected arrive as null.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for GroupField
 */
public class GroupFieldResponseProjection extends GraphQLResponseProjection {

    public GroupFieldResponseProjection() {
    }

    public GroupFieldResponseProjection(GroupFieldResponseProjection projection) {
        super(projection);
    }

    public GroupFieldResponseProjection dataCategory() {
        return dataCategory(null);
    }

    public GroupFieldResponseProjection dataCategory(String alias) {
        // The value comes back as an enum name that maps onto FieldRoleCategory; dataType and role
        // map the same way onto FieldDataType and FieldRole.
        add$(new GraphQLResponseField("dataCategory").alias(alias));
        return this;
    }

    public GroupFieldResponseProjection dataType() {
        return dataType(null);
    }

    public GroupFieldResponseProjection dataType(String alias) {
        add$(new GraphQLResponseField("dataType").alias(alias));
        return this;
    }

    public GroupFieldResponseProjection description() {
        return description(null);
    }

    public GroupFieldResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public GroupFieldResponseProjection downstreamDashboardsConnection(GroupFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        return downstreamDashboardsConnection((String) null, input, subProjection);
    }

    public GroupFieldResponseProjection downstreamDashboardsConnection(String alias, GroupFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // parameters attaches the paging input, whose toString is the argument list, and
        // projection supplies the nested selection, such as nodes and pageInfo.
        add$(new GraphQLResponseField("downstreamDashboardsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public GroupFieldResponseProjection downstreamSheetsConnection(GroupFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        return downstreamSheetsConnection((String) null, input, subProjection);
    }

    public GroupFieldResponseProjection downstreamSheetsConnection(String alias, GroupFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        // Same shape as the dashboards connection, except that its input can also carry a
        // Sheet_Filter.
        add$(new GraphQLResponseField("downstreamSheetsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public GroupFieldResponseProjection fieldsConnection(GroupFieldFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        return fieldsConnection((String) null, input, subProjection);
    }

    public GroupFieldResponseProjection fieldsConnection(String alias, GroupFieldFieldsConnectionParametrizedInput input, FieldsConnectionResponseProjection subProjection) {
        // Members come back as Field values resolved by __typename, so the nested
        // FieldResponseProjection needs typename selected for those nodes to deserialize.
        add$(new GraphQLResponseField("fieldsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public GroupFieldResponseProjection id() {
        return id(null);
    }

    public GroupFieldResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public GroupFieldResponseProjection isHidden() {
        return isHidden(null);
    }

    public GroupFieldResponseProjection isHidden(String alias) {
        add$(new GraphQLResponseField("isHidden").alias(alias));
        return this;
    }

    public GroupFieldResponseProjection name() {
        return name(null);
    }

    public GroupFieldResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public GroupFieldResponseProjection role() {
        return role(null);
    }

    public GroupFieldResponseProjection role(String alias) {
        add$(new GraphQLResponseField("role").alias(alias));
        return this;
    }

    public GroupFieldResponseProjection typename() {
        return typename(null);
    }

    public GroupFieldResponseProjection typename(String alias) {
        // Needed wherever the result is read as a Field, because Field resolves its concrete class
        // from __typename.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public GroupFieldResponseProjection deepCopy$() {
        return new GroupFieldResponseProjection(this);
    }
}
