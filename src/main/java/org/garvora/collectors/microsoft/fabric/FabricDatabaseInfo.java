package org.garvora.collectors.microsoft.fabric;

import lombok.Builder;
import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.jdbc.DatabaseAsset;

/**
 * A warehouse or SQL analytics endpoint of a workspace: its type, item id and database name, and
 * once cataloged its resource and database asset.
 */
@Data
@Builder
public class FabricDatabaseInfo {
    private Resource fabricDatabaseType;
    private String workspaceId;
    private String fabricResourceId;
    private String dbName;
    private Resource dbResource;
    private DatabaseAsset databaseAsset;
}
