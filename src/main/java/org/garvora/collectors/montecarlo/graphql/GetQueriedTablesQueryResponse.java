/*
 * Reads the getQueriedTables result: the getter pulls the data map inherited from GraphQLResult
 * and returns the list stored under "getQueriedTables", giving null if no data arrived or the key
 * is missing.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

/**
 * Java POJO representation for a GraphQL query "getQueriedTables".
 */
@SuppressWarnings("unused")
public class GetQueriedTablesQueryResponse extends GraphQLResult<Map<String, List<QueriedTable>>> {

    private static final String OPERATION_NAME = "getQueriedTables";

    public List<QueriedTable> getQueriedTables() {
        Map<String, List<QueriedTable>> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
