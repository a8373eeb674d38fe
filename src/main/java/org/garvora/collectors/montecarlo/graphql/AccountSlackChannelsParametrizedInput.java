/*
 * Carries no GraphQL field arguments at all, so deepCopy only has to create and return another
 * empty instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountSlackChannelsParametrizedInput implements GraphQLParametrizedInput {

    public AccountSlackChannelsParametrizedInput() {
    }

    @Override
    public AccountSlackChannelsParametrizedInput deepCopy() {
        return new AccountSlackChannelsParametrizedInput();
    }
}
