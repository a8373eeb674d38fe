/*
 * Empty argument set for a GraphQL field; deepCopy yields a new object, and any two instances are
 * interchangeable.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountDashboardsParametrizedInput implements GraphQLParametrizedInput {

    public AccountDashboardsParametrizedInput() {
    }

    @Override
    public AccountDashboardsParametrizedInput deepCopy() {
        return new AccountDashboardsParametrizedInput();
    }
}
