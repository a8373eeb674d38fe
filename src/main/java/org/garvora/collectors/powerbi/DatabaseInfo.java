package org.garvora.collectors.powerbi;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.parsing.ConnectionProvider;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;

/**
 * A source database cataloged for Power BI lineage: its resource and type, its asset, the
 * mapping-file entry that describes it (if any), its key and a way to connect to it (if any).
 */
@Data
@AllArgsConstructor
public class DatabaseInfo {

    private Resource dbResource;
    private Resource dbTypeResource;
    private DatabaseAsset databaseAsset;
    private DatasourceMappingValue datasourceMappingValue;
    private DatabaseResourceKey dbResourceKey;
    private ConnectionProvider connectionProvider;
}
