/*
 * GraphQL input with no parameters; because the class stores nothing, deepCopy can return a new
 * empty object instead of cloning fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLParametrizedInput;

public class AccountComparisonDashboardsParametrizedInput implements GraphQLParametrizedInput {

    public AccountComparisonDashboardsParametrizedInput() {
    }

    @Override
    public AccountComparisonDashboardsParametrizedInput deepCopy() {
        return new AccountComparisonDashboardsParametrizedInput();
    }
}
