/*
 * Builds the field selection for a connector connection result, with __typename as the only
 * selectable field. Chained calls all work on one mutable instance, and deepCopy$ returns a new
 * projection made by the copy constructor so that a shared base can be extended separately.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class FivetranConnectorConnectionResponseProjection extends GraphQLResponseProjection {
    public FivetranConnectorConnectionResponseProjection() {
    }

    public FivetranConnectorConnectionResponseProjection(FivetranConnectorConnectionResponseProjection projection) {
        super(projection);
    }

    public FivetranConnectorConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Depth is ignored, and this method always selects only __typename, whatever value is passed.
     */
    public FivetranConnectorConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public FivetranConnectorConnectionResponseProjection typename() {
        return typename(null);
    }

    public FivetranConnectorConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FivetranConnectorConnectionResponseProjection deepCopy$() {
        return new FivetranConnectorConnectionResponseProjection(this);
    }
}
