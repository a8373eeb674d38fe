/*
 * Declares the resolver contract for migrating a Databricks SQL warehouse connection, given its
 * uuid, configuration and optional cutover-undo flag.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface MigrateDatabricksSqlWarehouseMutationResolver {

    DatabricksSqlWarehouseConnectionMigration migrateDatabricksSqlWarehouse(
            @NonNull String uuid,
            @NonNull DatabricksSqlWarehouseInput configuration,
            Boolean allowUndoCutover
    ) throws Exception;
}
