/*
 * Chooses which fields a query requests for freshness results, and __typename is the only option.
 * Methods return this same instance so calls chain, and deepCopy$ gives a new projection made by
 * the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class FreshnessResponseProjection extends GraphQLResponseProjection {
    public FreshnessResponseProjection() {
    }

    public FreshnessResponseProjection(FreshnessResponseProjection projection) {
        super(projection);
    }

    public FreshnessResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth goes unread, since the selection never grows beyond __typename.
     */
    public FreshnessResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public FreshnessResponseProjection typename() {
        return typename(null);
    }

    public FreshnessResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FreshnessResponseProjection deepCopy$() {
        return new FreshnessResponseProjection(this);
    }
}
