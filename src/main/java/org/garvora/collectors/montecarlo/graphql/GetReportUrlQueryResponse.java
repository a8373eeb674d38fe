/*
 * Reads the getReportUrl result: the deprecated getter returns the ResponseURL under the key
 * "getReportUrl" from the inherited data map, or null when data or that entry is absent.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * Java POJO representation for a GraphQL query "getReportUrl".
 */
@SuppressWarnings("unused")
public class GetReportUrlQueryResponse extends GraphQLResult<Map<String, ResponseURL>> {

    private static final String OPERATION_NAME = "getReportUrl";

    @Deprecated
    public ResponseURL getReportUrl() {
        Map<String, ResponseURL> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
