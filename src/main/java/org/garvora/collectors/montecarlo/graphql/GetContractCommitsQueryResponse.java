/*
 * Returns the contract commit results stored under the getContractCommits key of the response
 * data; with no data or no such key, the result is null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class GetContractCommitsQueryResponse extends GraphQLResult<Map<String, ContractCommitResults>> {

    private final static String OPERATION_NAME = "getContractCommits";

    public ContractCommitResults getContractCommits() {
        Map<String, ContractCommitResults> data = getData();
        return data != null ? data.get( OPERATION_NAME ) : null;
    }
}
