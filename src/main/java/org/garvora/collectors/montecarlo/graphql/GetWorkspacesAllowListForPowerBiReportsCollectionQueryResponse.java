/*
 * Extracts the workspace allow-list strings from a GraphQL response whose data map is keyed by
 * operation name.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetWorkspacesAllowListForPowerBiReportsCollectionQueryResponse
    extends GraphQLResult<Map<String, List<String>>> {
  private static final String OPERATION_NAME = "getWorkspacesAllowListForPowerBiReportsCollection";

  public List<String> getWorkspacesAllowListForPowerBiReportsCollection() {
    Map<String, List<String>> data = getData();
    // Returns null when the response has no data or no entry for that operation.
    return data != null ? data.get(OPERATION_NAME) : null;
  }
}
