/*
 * Typed GraphQL result for setAzureDevopsSourceSelections. The accessor reads the payload from the
 * data map under the operation's name and yields null when the response carried no data.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

@SuppressWarnings("unused")
public class SetAzureDevopsSourceSelectionsMutationResponse extends GraphQLResult<Map<String, SetAzureDevopsSourceSelections>> {

    private static final String OPERATION_NAME = "setAzureDevopsSourceSelections";

    public SetAzureDevopsSourceSelections setAzureDevopsSourceSelections() {
        Map<String, SetAzureDevopsSourceSelections> data = getData();
        return data != null ? data.get("setAzureDevopsSourceSelections") : null;
    }
}
