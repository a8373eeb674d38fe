/*
 * Builds the response selection for DataExplorerComparisonDashboardTypeConnection in a GraphQL
 * query; the one field it can request is __typename, added through the library's add$, and each
 * selector returns this so calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DataExplorerComparisonDashboardTypeConnectionResponseProjection extends GraphQLResponseProjection {
    public DataExplorerComparisonDashboardTypeConnectionResponseProjection() {
    }

    public DataExplorerComparisonDashboardTypeConnectionResponseProjection(DataExplorerComparisonDashboardTypeConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * No-argument form that delegates with a depth of 3.
     */
    public DataExplorerComparisonDashboardTypeConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selecting all fields means adding just __typename.
     */
    public DataExplorerComparisonDashboardTypeConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DataExplorerComparisonDashboardTypeConnectionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Wraps __typename in a GraphQLResponseField with the given alias; typename() passes null for
     * no alias.
     */
    public DataExplorerComparisonDashboardTypeConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * New projection built from this one by the copy constructor.
     */
    @Override
    public DataExplorerComparisonDashboardTypeConnectionResponseProjection deepCopy$() {
        return new DataExplorerComparisonDashboardTypeConnectionResponseProjection(this);
    }
}
