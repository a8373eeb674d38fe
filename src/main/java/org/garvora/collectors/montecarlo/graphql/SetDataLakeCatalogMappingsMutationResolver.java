/*
 * Declares the resolver that sets a connection's data lake catalog mappings; the id and the
 * mapping list are both marked @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface SetDataLakeCatalogMappingsMutationResolver {

    SetDataLakeCatalogMappings setDataLakeCatalogMappings(
            @NonNull String connectionId,
            @NonNull List<CatalogMappingInput> mappings
    ) throws Exception;
}
