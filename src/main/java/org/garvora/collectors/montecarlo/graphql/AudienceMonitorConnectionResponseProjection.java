/*
 * Collects the fields to request for AudienceMonitorConnection in a GraphQL query; __typename is
 * the one field it offers.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class AudienceMonitorConnectionResponseProjection extends GraphQLResponseProjection {
    public AudienceMonitorConnectionResponseProjection() {
    }

    public AudienceMonitorConnectionResponseProjection(AudienceMonitorConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * No-argument form, using 3 as the depth.
     */
    public AudienceMonitorConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds __typename and nothing else, then returns this for chaining.
     */
    public AudienceMonitorConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public AudienceMonitorConnectionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Appends a __typename field to the projection, aliased when alias is not null.
     */
    public AudienceMonitorConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AudienceMonitorConnectionResponseProjection deepCopy$() {
        return new AudienceMonitorConnectionResponseProjection(this);
    }
}
