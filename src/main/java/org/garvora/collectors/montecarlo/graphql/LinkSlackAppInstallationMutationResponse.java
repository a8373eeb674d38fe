/*
 * Wraps the GraphQL result of the linkSlackAppInstallation mutation. The accessor returns the
 * value stored under the operation name, or null if there is no data map or no such entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Slack app installation
 */
public class LinkSlackAppInstallationMutationResponse extends GraphQLResult<Map<String, LinkSlackAppInstallation>> {

    private static final String OPERATION_NAME = "linkSlackAppInstallation";

    public LinkSlackAppInstallation linkSlackAppInstallation() {
        Map<String, LinkSlackAppInstallation> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
