/*
 * Reads a GraphQL result whose data maps operation names to payloads, picking out the runMonitors
 * entry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.Map;

public class RunMonitorsMutationResponse extends GraphQLResult<Map<String, RunMonitors>> {

  private static final String OPERATION_NAME = "runMonitors";

  public RunMonitors runMonitors() {
    Map<String, RunMonitors> result = getData();
    // Null when the response carried no data map.
    return result != null ? result.get(OPERATION_NAME) : null;
  }


}
