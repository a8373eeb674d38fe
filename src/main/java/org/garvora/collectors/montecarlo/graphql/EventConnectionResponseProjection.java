/*
 * Projection for an event connection result that can select only __typename. all$ and typename add
 * that field to this instance and return it so calls chain, and deepCopy$ gives back a new
 * projection made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class EventConnectionResponseProjection extends GraphQLResponseProjection {
    public EventConnectionResponseProjection() {
    }

    public EventConnectionResponseProjection(EventConnectionResponseProjection projection) {
        super(projection);
    }

    public EventConnectionResponseProjection all$() {
        return all$(3);
    }

    public EventConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public EventConnectionResponseProjection typename() {
        return typename(null);
    }

    public EventConnectionResponseProjection typename(String alias) {
        // A null alias, which typename() supplies, keeps the response key as __typename.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public EventConnectionResponseProjection deepCopy$() {
        return new EventConnectionResponseProjection(this);
    }
}
