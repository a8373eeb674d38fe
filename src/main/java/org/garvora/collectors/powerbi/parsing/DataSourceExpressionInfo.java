package org.garvora.collectors.powerbi.parsing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.tuple.Pair;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.powerbi.DatabaseInfo;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;

/**
 * What a Power Query (M) source expression of a table says about where its rows come from: the
 * source function (dataSourceType, e.g. "Sql" for Sql.Database) and its server, database, schema
 * and table, or a native SQL query, or another query of the model (otherSourceToken), or rows
 * entered in the model; plus the column renames and added columns of its steps.
 */
@Data
@NoArgsConstructor
public class DataSourceExpressionInfo {

    /** M source functions by the database type labels they stand for. */
    private static final Map<String, String> DATABASE_TYPES = Map.of(
            "sql", "sqlserver", "postgresql", "postgresql", "googlebigquery", "bigquery",
            "snowflake", "snowflake", "oracle", "oracle", "mysql", "mysql");

    private String dataSourceType;
    private String sourceTypeMethod;
    private String server;
    private String databaseName;
    private String schemaName;
    private String tableName;
    private String sqlExpression;
    private String dataSourceKey;
    private String dsn;
    private String project;
    private String dataset;
    private String warehouseName;
    private String dataflowId;
    private String queryName;
    private String otherSourceToken;
    /** Fabric sources: the workspace, the lakehouse or warehouse, any item id, or a semantic model. */
    private String workspaceId;
    private String workspaceName;
    private String lakehouseId;
    private String warehouseId;
    private String fabricResourceId;
    private String semanticModelId;
    private boolean enteredData;
    private boolean newTableFromJoin;
    private List<String> parserWarnings = new ArrayList<>();
    private List<String> unsupportedOperations = new ArrayList<>();
    /** New column name -> the source column names it was renamed from. */
    private Map<String, List<String>> renamedColumns = new HashMap<>();
    private Set<String> addedColumns = new HashSet<>();
    /** Custom and merged columns by name. */
    private Map<String, ColumnTransform> columnTransforms = new HashMap<>();
    /** Parameters the expression itself defines, by name. */
    private Map<String, ParameterDefinition> parameters = new HashMap<>();

    /**
     * The custom or merged column of that name, else null.
     */
    public ColumnTransform findColumn(String columnName) {
        return columnTransforms.get(columnName);
    }

    /**
     * Whether the column was added by a step (it has no source column).
     */
    public boolean columnWasAdded(String columnName) {
        return addedColumns.contains(columnName);
    }

    /**
     * The source column names of a column: the names it was renamed from, else its own.
     */
    public List<String> getSourceColumnNames(String columnName) {
        return renamedColumns.getOrDefault(columnName, List.of(columnName));
    }

    public boolean unsupportedOperationsDetected() {
        return !unsupportedOperations.isEmpty();
    }

    public boolean isBigQueryDatabase() {
        return "bigquery".equals(resolveDatabaseType());
    }

    /**
     * MySQL has no schemas: its database takes the place of the schema.
     */
    public boolean isSchemalessDatabase() {
        return "mysql".equals(resolveDatabaseType());
    }

    public boolean isCompleteDatabaseSource(DatabaseInfo databaseInfo) {
        return tableName != null && (schemaName != null || isSchemalessDatabase());
    }

    public boolean isCompleteDataflowSource() {
        return dataflowId != null && queryName != null;
    }

    /**
     * The database type label: from the source function, else the one the mapping file gave.
     */
    public String resolveDatabaseType() {
        String type = dataSourceType == null ? null : DATABASE_TYPES.get(dataSourceType.toLowerCase(Locale.ROOT));
        return type != null ? type : sourceTypeMethod == null ? null : sourceTypeMethod.toLowerCase(Locale.ROOT);
    }

    /**
     * The host and port of the source: the mapping entry's host and port win over the server of
     * the expression ("host:port", or SQL Server's "host,port"); without a port, the type's default.
     */
    public Pair<String, Integer> resolveHostNameAndPort(DatasourceMappingValue mapping, String databaseType) {
        String host = mapping != null && mapping.getHost() != null ? mapping.getHost() : server;
        Integer port = mapping != null ? mapping.getPort() : null;
        if (host != null) {
            int separator = Math.max(host.lastIndexOf(':'), host.lastIndexOf(','));
            if (separator > 0 && host.substring(separator + 1).matches("\\d+")) {
                port = port != null ? port : Integer.valueOf(host.substring(separator + 1));
                host = host.substring(0, separator);
            }
        }
        if (port == null && databaseType != null) {
            DatabaseTypeUtil.DatabaseTypeInfo info = DatabaseTypeUtil.getDatabaseTypeInfo(databaseType);
            port = info != null ? info.getDefaultPort() : null;
        }
        return Pair.of(host, port);
    }

    /** Without a table name too: a dataflow's default destination names none, its queries name their tables. */
    public boolean isCompleteFabricLakehouseSource() {
        return workspaceId != null && lakehouseId != null;
    }

    public boolean isCompleteFabricWarehouseSource() {
        return workspaceId != null && warehouseId != null;
    }
}
