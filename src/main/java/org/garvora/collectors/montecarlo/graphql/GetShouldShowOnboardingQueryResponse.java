/*
 * Reads the getShouldShowOnboarding result: the getter returns the Boolean under
 * "getShouldShowOnboarding" from the inherited data map, so a caller gets null, not false, when
 * data or the entry is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Java POJO representation for a GraphQL query "getShouldShowOnboarding".
 */
@SuppressWarnings("unused")
public class GetShouldShowOnboardingQueryResponse extends GraphQLResult<Map<String, Boolean>> {

    private static final String OPERATION_NAME = "getShouldShowOnboarding";

    public Boolean getShouldShowOnboarding() {
        Map<String, Boolean> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
