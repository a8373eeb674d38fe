/*
 * Selection builder for internal notifications that offers only __typename. Its methods append to
 * the field list in the base class and return this, so they can be chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class InternalNotificationsResponseProjection extends GraphQLResponseProjection {
    public InternalNotificationsResponseProjection() {
    }

    public InternalNotificationsResponseProjection(InternalNotificationsResponseProjection projection) {
        super(projection);
    }

    public InternalNotificationsResponseProjection all$() {
        return all$(3);
    }

    /**
     * The depth argument has no effect here, since there is nothing nested to limit.
     */
    public InternalNotificationsResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public InternalNotificationsResponseProjection typename() {
        return typename(null);
    }

    public InternalNotificationsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Delegates to the copy constructor, so the copy starts from this selection.
     */
    @Override
    public InternalNotificationsResponseProjection deepCopy$() {
        return new InternalNotificationsResponseProjection(this);
    }
}
