/*
 * Declares one query returning table metadata for a required mcon, with an optional project id.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * getDataExplorerTableMetadata
 */
public interface GetDataExplorerTableMetadataQueryResolver {
    TableMetadataType getDataExplorerTableMetadata(@NonNull String mcon, String projectId) throws Exception;
}
