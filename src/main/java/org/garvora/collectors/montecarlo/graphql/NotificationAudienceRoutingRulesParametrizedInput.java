/*
 * Parameter object with no fields. Since it holds no state, deepCopy builds a new empty instance
 * instead of copying anything.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class NotificationAudienceRoutingRulesParametrizedInput implements GraphQLParametrizedInput {

    public NotificationAudienceRoutingRulesParametrizedInput() {
    }

    @Override
    public NotificationAudienceRoutingRulesParametrizedInput deepCopy() {
        return new NotificationAudienceRoutingRulesParametrizedInput();
    }
}
