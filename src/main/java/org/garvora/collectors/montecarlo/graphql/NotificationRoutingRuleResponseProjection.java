/*
 * Field selection for one notification routing rule, limited to __typename. Each method appends
 * through add$ in the base class and returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class NotificationRoutingRuleResponseProjection extends GraphQLResponseProjection {
    public NotificationRoutingRuleResponseProjection() {
    }

    public NotificationRoutingRuleResponseProjection(NotificationRoutingRuleResponseProjection projection) {
        super(projection);
    }

    public NotificationRoutingRuleResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is not consulted, because there is nothing nested to bound.
     */
    public NotificationRoutingRuleResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public NotificationRoutingRuleResponseProjection typename() {
        return typename(null);
    }

    public NotificationRoutingRuleResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy is built by the copy constructor, which hands this selection to the base class.
     */
    @Override
    public NotificationRoutingRuleResponseProjection deepCopy$() {
        return new NotificationRoutingRuleResponseProjection(this);
    }
}
