/*
 * Builds the selection set sent with a GraphQL query for this connection type, and __typename is
 * the only field it can select. Each method returns this same instance so calls chain, and
 * deepCopy$ returns a new projection made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DataExplorerDashboardTypeConnectionResponseProjection extends GraphQLResponseProjection {
    public DataExplorerDashboardTypeConnectionResponseProjection() {
    }

    public DataExplorerDashboardTypeConnectionResponseProjection(DataExplorerDashboardTypeConnectionResponseProjection projection) {
        super(projection);
    }

    public DataExplorerDashboardTypeConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is never read because __typename has no nested fields to limit, so all$(3) and
     * all$(1) add the same single field.
     */
    public DataExplorerDashboardTypeConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DataExplorerDashboardTypeConnectionResponseProjection typename() {
        return typename(null);
    }

    public DataExplorerDashboardTypeConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DataExplorerDashboardTypeConnectionResponseProjection deepCopy$() {
        return new DataExplorerDashboardTypeConnectionResponseProjection(this);
    }
}
