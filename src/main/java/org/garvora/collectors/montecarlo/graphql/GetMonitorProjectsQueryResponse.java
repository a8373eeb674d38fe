/*
 * Unwraps a getMonitorProjects result: it returns the list stored under that field name in the
 * data map, or null when there is no data or the key differs.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResult;

import java.util.List;
import java.util.Map;

public class GetMonitorProjectsQueryResponse extends GraphQLResult<Map<String, List<MonitorProject>>> {

  private static final String OPERATION_NAME = "getMonitorProjects";

  public List<MonitorProject> getMonitorProjects() {
    Map<String, List<MonitorProject>> data = getData();
    return data != null ? data.get(OPERATION_NAME) : null;
  }

}
