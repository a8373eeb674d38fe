/*
 * Argument holder for a parametrized field that carries no arguments. Because there is no state to
 * copy, deepCopy simply returns a new empty instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class NotificationAudienceCustomMonitorsParametrizedInput implements GraphQLParametrizedInput {

    public NotificationAudienceCustomMonitorsParametrizedInput() {
    }

    @Override
    public NotificationAudienceCustomMonitorsParametrizedInput deepCopy() {
        return new NotificationAudienceCustomMonitorsParametrizedInput();
    }
}
