package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getQueryList".
 */
@SuppressWarnings("WeakerAccess")
public interface GetQueryListQueryResolver {

    /**
     * List of queries for a querytype.
     *
     * @param warehouseUuid Warehouse uuid
     * @param startTime     Time filter minimum
     * @param endTime       Time filter maximum
     * @param queryType     Query type
     * @param search        Search term
     * @param perPage       Number of queries on single page
     * @param page          Page number
     * @param users         List of user names to filter on
     * @param tables        List of tables to filter on
     * @param databases     List of databases to filter on
     */
    List<QueryListResponse> getQueryList(
            @NonNull String warehouseUuid,
            @NonNull String startTime,
            @NonNull String endTime,
            @NonNull String queryType,
            String search,
            Integer perPage,
            Integer page,
            List<String> users,
            List<String> tables,
            List<String> databases
    ) throws Exception;

}
