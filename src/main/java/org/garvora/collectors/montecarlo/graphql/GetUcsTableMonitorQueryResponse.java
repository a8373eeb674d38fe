/*
 * Wraps a GraphQL result for getUcsTableMonitor. The accessor reads the
 * UCSTableMonitorConfigOutput stored under the operation name key and returns null when data is
 * absent or holds no entry under that exact name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

/**
 * A response for the getUcsTableMonitor query.
 */
public class GetUcsTableMonitorQueryResponse extends GraphQLResult<Map<String, UCSTableMonitorConfigOutput>> {

    private static final String OPERATION_NAME = "getUcsTableMonitor";

    /**
     *
     * @return {@link UCSTableMonitorConfigOutput}
     */
    public UCSTableMonitorConfigOutput getUcsTableMonitor() {
        Map<String, UCSTableMonitorConfigOutput> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
