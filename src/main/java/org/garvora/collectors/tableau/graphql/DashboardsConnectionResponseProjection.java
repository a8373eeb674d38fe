/*
 * Selects which parts of a dashboardsConnection result a query returns: nodes takes a
 * DashboardResponseProjection for the fields of each dashboard, and pageInfo takes a
 * PageInfoResponseProjection for the paging data. Each call appends one field, optionally aliased,
 * and returns this for chaining, and deepCopy$ clones through the copy constructor.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for DashboardsConnection
 */
public class DashboardsConnectionResponseProjection extends GraphQLResponseProjection {

    public DashboardsConnectionResponseProjection() {
    }

    public DashboardsConnectionResponseProjection(DashboardsConnectionResponseProjection projection) {
        super(projection);
    }

    public DashboardsConnectionResponseProjection nodes(DashboardResponseProjection subProjection) {
        return nodes((String) null, subProjection);
    }

    public DashboardsConnectionResponseProjection nodes(String alias, DashboardResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public DashboardsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public DashboardsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // Leaving out pageInfo means the response carries no paging state, and the connection's
        // pageInfo stays null.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public DashboardsConnectionResponseProjection deepCopy$() {
        return new DashboardsConnectionResponseProjection(this);
    }
}
