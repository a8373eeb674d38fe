/*
 * Wraps a GraphQL result whose data maps operation names to results. The accessor reads the entry
 * under the mutation name, or returns null without data.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class EnableAutomatedUcsTableMonitorMutationResponse extends GraphQLResult<Map<String, EnableAutomatedUCSTableMonitor>> {

    private static final String OPERATION_NAME = "enableAutomatedUcsTableMonitor";

    public EnableAutomatedUCSTableMonitor enableAutomatedUcsTableMonitor() {
        Map<String, EnableAutomatedUCSTableMonitor> data = getData();
        return data != null ? data.get(OPERATION_NAME) : null;
    }

}
