package org.garvora.collectors.powerbi.datasource_file;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

/**
 * One entry of the data source mapping file: how a source named in Power BI expressions (by DSN
 * name, data source key, host or BigQuery project) maps to a database the collector can reach,
 * with the credentials to read its metadata.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DatasourceMappingValue {

    /**
     * The database types whose SQL the collector resolves against the database itself.
     */
    public static final Set<Resource> CURRENT_SUPPORTED_JDBC_CONNECTION_TYPES = Set.of(
            KosTerms.DB_TYPE_SQLSERVER, KosTerms.DB_TYPE_POSTGRESQL);

    /**
     * The database types whose SQL the collector resolves through their own APIs.
     */
    public static final Set<Resource> CURRENT_SUPPORTED_NON_JDBC_CONNECTION_TYPES = Set.of(KosTerms.DB_TYPE_BIGQUERY);

    private String name;
    private String datasourceKey;
    private String project;
    private String host;
    private Integer port;
    private String databaseType;
    private String defaultDatabaseName;
    private List<String> applicableDatabases;
    private String databaseUsername;
    @ToString.Exclude
    private String databasePassword;
    @ToString.Exclude
    private String bigQueryCredentialJsonString;
    private List<String> jdbcProperties;

    /**
     * BigQuery needs a credential JSON; the other databases a user name and a password.
     */
    public boolean hasDatabaseCredentials(Resource databaseType) {
        return KosTerms.DB_TYPE_BIGQUERY.equals(databaseType)
                ? bigQueryCredentialJsonString != null
                : databaseUsername != null && databasePassword != null;
    }
}
