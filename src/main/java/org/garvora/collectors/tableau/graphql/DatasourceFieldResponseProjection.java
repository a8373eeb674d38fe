/*
 * Builds the selection set for a DatasourceField. Scalar selectors add a plain field. The
 * connection selectors also attach their ParametrizedInput arguments and a sub-projection. Every
 * selector adds to the base class's field collection and returns this, so the selectors can be
 * chained.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for DatasourceField
 */
public class DatasourceFieldResponseProjection extends GraphQLResponseProjection {

    public DatasourceFieldResponseProjection() {
    }

    /**
     * Copy constructor used by deepCopy$; the field collection is copied by the base class.
     */
    public DatasourceFieldResponseProjection(DatasourceFieldResponseProjection projection) {
        super(projection);
    }

    public DatasourceFieldResponseProjection description() {
        // The no-argument form passes a null alias, so the field is requested under its own name.
        // The same holds for the other short forms.
        return description(null);
    }

    public DatasourceFieldResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    /**
     * The input supplies this connection's first and after arguments. The sub-projection picks
     * what comes back for each dashboard page.
     */
    public DatasourceFieldResponseProjection downstreamDashboardsConnection(DatasourceFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        return downstreamDashboardsConnection((String) null, input, subProjection);
    }

    public DatasourceFieldResponseProjection downstreamDashboardsConnection(String alias, DatasourceFieldDownstreamDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // Parameters are attached before the sub-projection, so the field is written as
        // name(arguments) followed by its selection.
        add$(new GraphQLResponseField("downstreamDashboardsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public DatasourceFieldResponseProjection downstreamSheetsConnection(DatasourceFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        return downstreamSheetsConnection((String) null, input, subProjection);
    }

    public DatasourceFieldResponseProjection downstreamSheetsConnection(String alias, DatasourceFieldDownstreamSheetsConnectionParametrizedInput input, SheetsConnectionResponseProjection subProjection) {
        // The sheets input can also carry a Sheet_Filter, which is rendered ahead of first and
        // after.
        add$(new GraphQLResponseField("downstreamSheetsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public DatasourceFieldResponseProjection id() {
        return id(null);
    }

    public DatasourceFieldResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DatasourceFieldResponseProjection isHidden() {
        return isHidden(null);
    }

    public DatasourceFieldResponseProjection isHidden(String alias) {
        add$(new GraphQLResponseField("isHidden").alias(alias));
        return this;
    }

    public DatasourceFieldResponseProjection name() {
        return name(null);
    }

    public DatasourceFieldResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    /**
     * Requests the GraphQL meta-field __typename, which tells which concrete type a Field result
     * is.
     */
    public DatasourceFieldResponseProjection typename() {
        return typename(null);
    }

    public DatasourceFieldResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Selects the plain upstream tables list, which takes no arguments, unlike the paginated
     * downstream connections.
     */
    public DatasourceFieldResponseProjection upstreamTables(DatabaseTableResponseProjection subProjection) {
        return upstreamTables((String) null, subProjection);
    }

    public DatasourceFieldResponseProjection upstreamTables(String alias, DatabaseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("upstreamTables").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public DatasourceFieldResponseProjection deepCopy$() {
        return new DatasourceFieldResponseProjection(this);
    }
}
