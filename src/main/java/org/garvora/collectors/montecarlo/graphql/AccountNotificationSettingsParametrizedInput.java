/*
 * Argument object for a GraphQL field that takes none; deepCopy returns a new instance since there
 * is no state to copy.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountNotificationSettingsParametrizedInput implements GraphQLParametrizedInput {

    public AccountNotificationSettingsParametrizedInput() {
    }

    @Override
    public AccountNotificationSettingsParametrizedInput deepCopy() {
        return new AccountNotificationSettingsParametrizedInput();
    }
}
