/*
 * Input holder with no parameters for its GraphQL field; the copy returned by deepCopy is a new
 * object, as there is nothing to duplicate.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountSlackMsgDetailsParametrizedInput implements GraphQLParametrizedInput {

    public AccountSlackMsgDetailsParametrizedInput() {
    }

    @Override
    public AccountSlackMsgDetailsParametrizedInput deepCopy() {
        return new AccountSlackMsgDetailsParametrizedInput();
    }
}
