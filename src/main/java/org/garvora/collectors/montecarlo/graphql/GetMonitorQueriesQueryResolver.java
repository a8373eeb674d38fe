/*
 * Declares the server-side handler for getMonitorQueries, taking the six request arguments as
 * parameters with only monitorUuid marked Lombok non-null.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface GetMonitorQueriesQueryResolver {

  MonitorQueries getMonitorQueries(@NonNull String monitorUuid, Boolean bootstrap, Boolean formatSql,
                                   Boolean stripMetadataComment, Boolean allQueries,
                                   ComparisonDataSourceType comparisonDataSourceType)
          throws Exception;

}
