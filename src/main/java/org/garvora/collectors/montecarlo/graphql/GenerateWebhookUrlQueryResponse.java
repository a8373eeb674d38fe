/*
 * Typed GraphQL result for the generateWebhookUrl query; its accessor yields null when data is
 * absent or lacks that key.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GenerateWebhookUrlQueryResponse extends GraphQLResult<Map<String, GenerateWebhookUrl>> {

    private static final String OPERATION_NAME = "generateWebhookUrl";

    public GenerateWebhookUrl generateWebhookUrl() {
        Map<String, GenerateWebhookUrl> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
