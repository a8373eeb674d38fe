package org.garvora.collectors.microsoft.fabric.jdbc;

import com.codahale.metrics.MetricRegistry;

import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.microsoft.fabric.FabricDatabaseInfo;
import org.garvora.collectors.sqlserver.SqlServerCollector;
import org.garvora.collectors.sqlserver.SqlServerConfig;

/**
 * Runs the SQL Server collector against the SQL analytics endpoint or warehouse host of a Fabric
 * workspace, for the databases the workspace's warehouses and endpoints name.
 */
public class FabricSqlServerDelegateCollector extends SqlServerCollector {

    /**
     * The warehouses and SQL endpoints of the workspace by database name.
     */
    private final Map<String, FabricDatabaseInfo> databaseNameTypes;

    public FabricSqlServerDelegateCollector(@NonNull Map<String, FabricDatabaseInfo> databaseNameTypes,
                                            @NonNull ConnectionFactory connectionFactory,
                                            @NonNull MetricRegistry metrics,
                                            @NonNull Model model) {
        super(connectionFactory, metrics, model);
        this.databaseNameTypes = databaseNameTypes;
    }

    /**
     * Only the databases of the workspace's warehouses and endpoints: the host serves those of
     * other workspaces too.
     */
    @Override
    protected Set<String> getAllDatabases(SqlServerConfig config) throws SQLException {
        return super.getAllDatabases(config).stream().filter(databaseNameTypes::containsKey).collect(Collectors.toSet());
    }
}
