/*
 * Declares resolving an event's warehouse tables as a connection, with paging, ordering, offset
 * and search arguments.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface EventResolver {
    @NonNull
    WarehouseTableConnection eventTables(Event rootEvent, Integer first, String after, String orderBy,
            Integer limit, Integer offset, String search) throws Exception;
}
