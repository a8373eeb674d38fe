/*
 * Contract for fetching an account's warehouses, declared to return a non-null list.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface GetWarehousesQueryResolver {
    @NonNull List<Warehouse> getWarehouses(String accountId) throws Exception;
}
