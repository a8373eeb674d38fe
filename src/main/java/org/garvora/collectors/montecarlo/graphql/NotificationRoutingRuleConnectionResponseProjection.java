/*
 * Selection builder for a page of notification routing rules. Only __typename is offered; typename
 * appends it through the base class and returns this, so calls can be chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class NotificationRoutingRuleConnectionResponseProjection extends GraphQLResponseProjection {
    public NotificationRoutingRuleConnectionResponseProjection() {
    }

    public NotificationRoutingRuleConnectionResponseProjection(NotificationRoutingRuleConnectionResponseProjection projection) {
        super(projection);
    }

    public NotificationRoutingRuleConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Nothing nested exists, so the depth argument is never used, whatever value the caller
     * passes.
     */
    public NotificationRoutingRuleConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public NotificationRoutingRuleConnectionResponseProjection typename() {
        return typename(null);
    }

    public NotificationRoutingRuleConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new projection created by the copy constructor from this one's current selection.
     */
    @Override
    public NotificationRoutingRuleConnectionResponseProjection deepCopy$() {
        return new NotificationRoutingRuleConnectionResponseProjection(this);
    }
}
