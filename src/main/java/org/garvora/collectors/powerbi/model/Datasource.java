package org.garvora.collectors.powerbi.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

/**
 * A data source of a Power BI semantic model or dataflow: its type ("Sql", "PostgreSql",
 * "Extension", ...) and connection details (server, database, url, path, ...).
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Datasource {

    /**
     * The database source types (as Power BI and Power Query name them) the collector traces to
     * database tables, with their database types.
     */
    public static final Map<String, Resource> currentSupportedDbSources = Map.of(
            "Sql", KosTerms.DB_TYPE_SQLSERVER,
            "PostgreSql", KosTerms.DB_TYPE_POSTGRESQL,
            "MySql", KosTerms.DB_TYPE_MYSQL,
            "Oracle", KosTerms.DB_TYPE_ORACLE,
            "Snowflake", KosTerms.DB_TYPE_SNOWFLAKE,
            "GoogleBigQuery", KosTerms.DB_TYPE_BIGQUERY);

    private static final Set<String> FILE_TYPES = Set.of("file", "folder", "excel", "csv", "sharepoint", "sharepointlist");
    private static final Set<String> FABRIC_TYPES = Set.of("lakehouse", "warehouse", "fabric");

    private String datasourceId;
    private String datasourceType;
    private String gatewayId;
    private String name;
    private Map<String, String> connectionDetails;

    /**
     * The type, or for an "Extension" data source the kind of the extension.
     */
    @JsonIgnore
    public String getTypeForDatasourceTypeExtension() {
        String kind = connectionDetails == null ? null : connectionDetails.get("extensionDataSourceKind");
        return "Extension".equalsIgnoreCase(datasourceType) && kind != null ? kind : datasourceType;
    }

    /**
     * What identifies the source among its type: the connection details as "key=value" pairs
     * sorted by key and joined with ";" (e.g. "database=sales;server=db1"), null without details.
     * Source expressions give the same key for the same server and database.
     */
    @JsonIgnore
    public String getDataSourceIdentifyingInfo() {
        if (connectionDetails == null || connectionDetails.isEmpty()) {
            return null;
        }
        return new TreeMap<>(connectionDetails).entrySet().stream()
                .filter(e -> e.getValue() != null && !e.getKey().startsWith("extensionDataSource"))
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining(";"));
    }

    /**
     * The DSN of an ODBC connection string ("dsn=Sales;..."), else null.
     */
    @JsonIgnore
    public String getDsnValue() {
        String connectionString = connectionDetails == null ? null : connectionDetails.get("connectionString");
        if (connectionString != null) {
            for (String part : connectionString.split(";")) {
                String[] kv = part.split("=", 2);
                if (kv.length == 2 && kv[0].trim().equalsIgnoreCase("dsn")) {
                    return kv[1].trim();
                }
            }
        }
        return null;
    }

    @JsonIgnore
    public boolean isDatabaseType() {
        String type = getTypeForDatasourceTypeExtension();
        return type != null && currentSupportedDbSources.keySet().stream().anyMatch(type::equalsIgnoreCase);
    }

    @JsonIgnore
    public boolean isBigqueryDataSource() {
        return "GoogleBigQuery".equalsIgnoreCase(getTypeForDatasourceTypeExtension());
    }

    @JsonIgnore
    public boolean isOdbcType() {
        return "ODBC".equalsIgnoreCase(getTypeForDatasourceTypeExtension());
    }

    @JsonIgnore
    public boolean isFileSourceType() {
        String type = getTypeForDatasourceTypeExtension();
        return type != null && FILE_TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    @JsonIgnore
    public boolean isFabricType() {
        String type = getTypeForDatasourceTypeExtension();
        return type != null && FABRIC_TYPES.contains(type.toLowerCase(Locale.ROOT));
    }
}
