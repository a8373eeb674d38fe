/*
 * Builds the selection set requested for a Sheet object in a GraphQL query. Each method appends
 * one field to the projection held by the library base class, optionally under an alias, and
 * returns this, so a caller chains the fields it wants. Nested objects such as the workbook and
 * the dashboards connection take their own sub-projection, and the overloads without an alias pass
 * a null alias to the aliased form.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for Sheet
 */
public class SheetResponseProjection extends GraphQLResponseProjection {

    public SheetResponseProjection() {
    }

    public SheetResponseProjection(SheetResponseProjection projection) {
        super(projection);
    }

    /**
     * The cast to String is required because a bare null would match both the alias overload and
     * the parametrized-input overload, and the call would not compile.
     */
    public SheetResponseProjection containedInDashboardsConnection(DashboardsConnectionResponseProjection subProjection) {
        return containedInDashboardsConnection((String) null, subProjection);
    }

    public SheetResponseProjection containedInDashboardsConnection(String alias, DashboardsConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("containedInDashboardsConnection").alias(alias).projection(subProjection));
        return this;
    }

    public SheetResponseProjection containedInDashboardsConnection(SheetContainedInDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        return containedInDashboardsConnection((String) null, input, subProjection);
    }

    public SheetResponseProjection containedInDashboardsConnection(String alias, SheetContainedInDashboardsConnectionParametrizedInput input, DashboardsConnectionResponseProjection subProjection) {
        // Attaches the paging arguments from input to this field, next to the nested projection
        // that shapes the returned dashboards.
        add$(new GraphQLResponseField("containedInDashboardsConnection").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public SheetResponseProjection createdAt() {
        return createdAt(null);
    }

    public SheetResponseProjection createdAt(String alias) {
        add$(new GraphQLResponseField("createdAt").alias(alias));
        return this;
    }

    public SheetResponseProjection id() {
        return id(null);
    }

    public SheetResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public SheetResponseProjection luid() {
        return luid(null);
    }

    public SheetResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public SheetResponseProjection name() {
        return name(null);
    }

    public SheetResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public SheetResponseProjection typename() {
        return typename(null);
    }

    public SheetResponseProjection typename(String alias) {
        // The GraphQL meta field __typename reports the concrete type name of the returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public SheetResponseProjection updatedAt() {
        return updatedAt(null);
    }

    public SheetResponseProjection updatedAt(String alias) {
        add$(new GraphQLResponseField("updatedAt").alias(alias));
        return this;
    }

    public SheetResponseProjection workbook(WorkbookResponseProjection subProjection) {
        return workbook((String) null, subProjection);
    }

    public SheetResponseProjection workbook(String alias, WorkbookResponseProjection subProjection) {
        add$(new GraphQLResponseField("workbook").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Relies on the base copy constructor to duplicate the fields collected so far, and returns
     * the result as a SheetResponseProjection so callers keep the subclass type.
     */
    @Override
    public SheetResponseProjection deepCopy$() {
        return new SheetResponseProjection(this);
    }
}
