/*
 * Projection for a destination connection result that can request only __typename. all$()
 * delegates with depth 3, all$(int) calls typename(), and typename(alias) adds the field, each
 * returning this instance. deepCopy$ returns a new projection made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class FivetranDestinationConnectionResponseProjection extends GraphQLResponseProjection {
    public FivetranDestinationConnectionResponseProjection() {
    }

    public FivetranDestinationConnectionResponseProjection(FivetranDestinationConnectionResponseProjection projection) {
        super(projection);
    }

    public FivetranDestinationConnectionResponseProjection all$() {
        return all$(3);
    }

    public FivetranDestinationConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public FivetranDestinationConnectionResponseProjection typename() {
        return typename(null);
    }

    public FivetranDestinationConnectionResponseProjection typename(String alias) {
        // The alias is set on the new field before it is added, and null leaves the name
        // unchanged.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FivetranDestinationConnectionResponseProjection deepCopy$() {
        return new FivetranDestinationConnectionResponseProjection(this);
    }
}
