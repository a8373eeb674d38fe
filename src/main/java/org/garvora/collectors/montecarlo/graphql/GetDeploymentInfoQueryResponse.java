/*
 * Reads the deployment info from the response data under the getDeploymentInfo key, returning null
 * for absent data or key; the accessor is deprecated like its query.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetDeploymentInfoQueryResponse extends GraphQLResult<Map<String, DeploymentInfo>> {

    private final static String OPERATION_NAME = "getDeploymentInfo";

    @Deprecated
    public DeploymentInfo getDeploymentInfo() {
        Map<String, DeploymentInfo> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
