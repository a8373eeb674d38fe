/*
 * Settings of the SSIS collector: the SQL Server that holds SSISDB and msdb, its credentials and
 * JDBC properties, which deployment models to read, and filters on the databases and servers that
 * the packages' connection managers point at.
 */
package org.garvora.collectors.ssis;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;

@SuperBuilder(toBuilder = true)
@ToString(callSuper = true, exclude = "password")
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class SsisConfiguration extends BaseKosCollectorConfig {

    private String host;
    private Integer port;
    private String username;
    private String password;
    private Map<String, String> jdbcProperties;
    private boolean disableProjectDeployedModel;
    private boolean disablePackageDeployedModel;
    /** Regular expressions of database names whose details are not cataloged. */
    private List<String> excludedDatabaseRegexes;
    /** Regular expressions of server names (connection data sources) whose details are not cataloged. */
    private List<String> excludedServerRegexes;

    public boolean shouldCatalogDatabase(String databaseName) {
        return !matchesAny(excludedDatabaseRegexes, databaseName);
    }

    public boolean shouldCatalogServer(String serverName) {
        return !matchesAny(excludedServerRegexes, serverName);
    }

    private static boolean matchesAny(List<String> regexes, String name) {
        return regexes != null && name != null && regexes.stream().anyMatch(r -> Pattern.matches(r, name));
    }
}
