/*
 * Declares one query returning catalog mappings for a project id marked @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * getDataLakeCatalogMappings
 */
public interface GetDataLakeCatalogMappingsQueryResolver {
    CatalogMappings getDataLakeCatalogMappings(@NonNull String projectId) throws Exception;
}
