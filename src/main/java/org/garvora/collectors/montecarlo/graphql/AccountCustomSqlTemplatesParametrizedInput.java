/*
 * Stateless argument holder for a GraphQL field: no parameters are declared, so copying means
 * constructing another instance, as deepCopy does.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountCustomSqlTemplatesParametrizedInput implements GraphQLParametrizedInput {

    public AccountCustomSqlTemplatesParametrizedInput() {
    }

    @Override
    public AccountCustomSqlTemplatesParametrizedInput deepCopy() {
        return new AccountCustomSqlTemplatesParametrizedInput();
    }
}
