/*
 * Reads the getServicenowReferenceValues result: the getter takes the data map inherited from
 * GraphQLResult and returns the list of ServiceNowChoiceOutput under the key
 * "getServicenowReferenceValues", or null when data is null or that key is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

/**
 * Java POJO representation for a GraphQL query "getServicenowReferenceValues".
 */
@SuppressWarnings("unused")
public class GetServicenowReferenceValuesQueryResponse extends GraphQLResult<Map<String, List<ServiceNowChoiceOutput>>> {

    private static final String OPERATION_NAME = "getServicenowReferenceValues";

    public List<ServiceNowChoiceOutput> getServicenowReferenceValues() {
        Map<String, List<ServiceNowChoiceOutput>> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
