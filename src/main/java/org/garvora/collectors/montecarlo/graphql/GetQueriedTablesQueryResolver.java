package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getQueriedTables".
 */
@SuppressWarnings("WeakerAccess")
public interface GetQueriedTablesQueryResolver {

    /**
     * queried tables
     * @param warehouseUuid warehouse uuid
     * @param mcon table mcon
     * @param inDays look back period in days
     */
    List<QueriedTable> getQueriedTables(
            @NonNull String warehouseUuid,
            @NonNull String mcon,
            int inDays,
            String fileDate
    ) throws Exception;

}
