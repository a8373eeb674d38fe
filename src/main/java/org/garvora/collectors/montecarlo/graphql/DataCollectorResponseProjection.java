/*
 * Projection of DataCollector fields for a GraphQL response; only __typename is offered, and each
 * selector returns this to allow chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DataCollectorResponseProjection extends GraphQLResponseProjection {
    public DataCollectorResponseProjection() {
    }

    public DataCollectorResponseProjection(DataCollectorResponseProjection projection) {
        super(projection);
    }

    /**
     * Shorthand for all$(3).
     */
    public DataCollectorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds __typename, which is everything this type exposes.
     */
    public DataCollectorResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DataCollectorResponseProjection typename() {
        return typename(null);
    }

    /**
     * The alias may be null, as typename() passes, to keep the plain field name.
     */
    public DataCollectorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DataCollectorResponseProjection deepCopy$() {
        return new DataCollectorResponseProjection(this);
    }
}
