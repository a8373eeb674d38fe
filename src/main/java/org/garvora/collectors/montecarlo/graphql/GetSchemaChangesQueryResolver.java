package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getSchemaChanges".
 */
@SuppressWarnings("WeakerAccess")
public interface GetSchemaChangesQueryResolver {

    /**
     * @param after     after cursor
     * @param before    before cursor
     * @param warehouseUuid  Warehouse uuid
     * @param first     first
     * @param last      last
     * @param search    search term
     * @param mcon      mcon
     */
    SchemaChangeConnection getSchemaChanges(
            @NonNull String warehouseUuid,
            String search,
            String before,
            String after,
            String mcon,
            Integer first,
            Integer last
    ) throws Exception;

}
