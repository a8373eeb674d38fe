/*
 * Wraps the GraphQL result of the enableExplicitUcsTableMonitor mutation around a data map keyed
 * by field name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class EnableExplicitUcsTableMonitorMutationResponse extends GraphQLResult<Map<String, EnableExplicitUCSTableMonitor>> {
    private static final String OPERATION_NAME = "enableExplicitUcsTableMonitor";

    public EnableExplicitUCSTableMonitor enableExplicitUcsTableMonitor() {
        Map<String, EnableExplicitUCSTableMonitor> data = getData();
        // Returns null when there is no data map or no entry under the unaliased field name.
        return data != null ? data.get("enableExplicitUcsTableMonitor") : null;
    }
}
