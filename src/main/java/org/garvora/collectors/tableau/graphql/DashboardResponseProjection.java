/*
 * Selects which Dashboard fields a query asks for. Each selector appends one field, with an
 * optional alias, to the projection inherited from GraphQLResponseProjection and returns this so
 * calls chain, as in new DashboardResponseProjection().id().name().workbook(wp). The no-argument
 * forms pass a null alias, and workbook nests a WorkbookResponseProjection to choose the fields of
 * the linked workbook. deepCopy$ goes through the copy constructor so a configured projection can
 * serve as a template.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for Dashboard
 */
public class DashboardResponseProjection extends GraphQLResponseProjection {

    public DashboardResponseProjection() {
    }

    public DashboardResponseProjection(DashboardResponseProjection projection) {
        super(projection);
    }

    public DashboardResponseProjection createdAt() {
        return createdAt(null);
    }

    public DashboardResponseProjection createdAt(String alias) {
        add$(new GraphQLResponseField("createdAt").alias(alias));
        return this;
    }

    public DashboardResponseProjection id() {
        return id(null);
    }

    public DashboardResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DashboardResponseProjection luid() {
        return luid(null);
    }

    public DashboardResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public DashboardResponseProjection name() {
        return name(null);
    }

    public DashboardResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public DashboardResponseProjection typename() {
        return typename(null);
    }

    public DashboardResponseProjection typename(String alias) {
        // Requests the GraphQL __typename meta-field, which names the concrete type of the
        // returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public DashboardResponseProjection updatedAt() {
        return updatedAt(null);
    }

    public DashboardResponseProjection updatedAt(String alias) {
        add$(new GraphQLResponseField("updatedAt").alias(alias));
        return this;
    }

    public DashboardResponseProjection workbook(WorkbookResponseProjection subProjection) {
        return workbook((String) null, subProjection);
    }

    public DashboardResponseProjection workbook(String alias, WorkbookResponseProjection subProjection) {
        add$(new GraphQLResponseField("workbook").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public DashboardResponseProjection deepCopy$() {
        // Returns a new instance built from this one through the copy constructor, so the subclass
        // type is kept for further chaining.
        return new DashboardResponseProjection(this);
    }
}
