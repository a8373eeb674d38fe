/*
 * Abstract, builder-built dbt collector configuration holding connection options for BigQuery,
 * JDBC databases and Snowflake, each field bound to an option IRI formed from one shared
 * namespace. The override methods settle connection details against a dbt Output target. For the
 * Snowflake settings an explicit config value wins and the target is read only as a fallback;
 * server and port come from the target alone. overrideDatabaseLocation splits BigQuery from every
 * other target type and hands the non-BigQuery case to the subclass hook. A BigQuery credentials
 * file that cannot be read becomes a warning event instead of an exception.
 */
package org.garvora.collectors.dbt;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import lombok.extern.slf4j.Slf4j;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.KosCollectorsTerms;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.garvora.collectors.dbt.model.Output;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;

@Slf4j
@SuperBuilder
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
public abstract class AbstractDbtCollectorConfig extends BaseKosCollectorConfig {
    /**
     * Each option IRI below is this prefix plus a local name, e.g. the BigQuery credentials option
     * ends in BigqueryCredentialsFileOption.
     */
    public static final String DBT_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/dbt/instances/";

    public static final String DBT_COLLECTOR_BIGQUERY_CREDENTIAL_FILE_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "BigqueryCredentialsFileOption";
    public static final String DBT_COLLECTOR_DATABASE_USER_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "DatabaseUserOption";
    public static final String DBT_COLLECTOR_DATABASE_PASSWORD_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "DatabasePasswordOption";
    public static final String DBT_COLLECTOR_SNOWFLAKE_APPLICATION_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "SnowflakeApplicationOption";
    public static final String DBT_COLLECTOR_SNOWFLAKE_KEY_FILE_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "SnowflakePrivateKeyFileOption";
    public static final String DBT_COLLECTOR_SNOWFLAKE_KEY_FILE_PASSWORD_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "SnowflakePrivateKeyFilePasswordOption";
    public static final String DBT_COLLECTOR_SNOWFLAKE_ROLE_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "SnowflakeRoleOption";
    public static final String DBT_COLLECTOR_SNOWFLAKE_WAREHOUSE_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "SnowflakeWarehouseOption";
    public static final String DBT_COLLECTOR_SNOWFLAKE_ACCOUNT_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "SnowflakeAccountOption";
    public static final String DBT_COLLECTOR_JDBC_PROPERTY_OPTION_IRI = DBT_COLLECTOR_OPTIONS_NS + "JdbcPropertyOption";


    // BigQuery specific configuration options
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_BIGQUERY_CREDENTIAL_FILE_OPTION_IRI)
    private final File bigqueryCredentialsFile;

    // JDBC specific configuration options

    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DATABASE_USER_OPTION_IRI)
    private final String databaseUser;

    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DATABASE_PASSWORD_OPTION_IRI)
    private final String databasePassword;

    // Snowflake specific configuration options
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_SNOWFLAKE_APPLICATION_OPTION_IRI)
    private final String snowflakeApplication;

    @CollectorConfigurationOptionIri(DBT_COLLECTOR_SNOWFLAKE_KEY_FILE_OPTION_IRI)
    private final File snowflakeKeyFile;

    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_SNOWFLAKE_KEY_FILE_PASSWORD_OPTION_IRI)
    private final String snowflakeKeyFilePassword;

    @CollectorConfigurationOptionIri(DBT_COLLECTOR_SNOWFLAKE_ROLE_OPTION_IRI)
    private final String snowflakeDatabaseRole;

    @CollectorConfigurationOptionIri(DBT_COLLECTOR_SNOWFLAKE_WAREHOUSE_OPTION_IRI)
    private final String snowflakeDatabaseWarehouse;

    @CollectorConfigurationOptionIri(DBT_COLLECTOR_SNOWFLAKE_ACCOUNT_OPTION_IRI)
    private final String snowflakeAccount;

    /**
     * Builder.Default is needed because SuperBuilder ignores plain field initializers; with it, a
     * builder that never sets this option yields an empty Properties instead of null.
     */
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_JDBC_PROPERTY_OPTION_IRI)
    @Builder.Default
    private final Properties sqlServerJdbcProperties = new Properties();

    /**
     * For BigQuery targets the location is the project id. A given credentials file is the only
     * source, so if the file has no project_id the result is null and the target's project is not
     * consulted. Other targets go to overrideJdbcDatabaseLocation. defaultTarget must be non-null
     * because it is dereferenced before any check.
     */
    public String overrideDatabaseLocation(Output defaultTarget, EventReporter eventReporter) {
        String databaseLocation = null;
        if (defaultTarget.isBigQueryType(eventReporter)) {
            if (getBigqueryCredentialsFile() != null) {
                try {
                    // A fresh mapper is created on each call; nothing is cached between calls.
                    ObjectMapper objectMapper = new ObjectMapper();

                    JsonNode bigqueryCredentials = objectMapper.readTree(getBigqueryCredentialsFile());
                    // A file holding {"project_id":"p1"} yields "p1"; a file without that key
                    // yields null.
                    databaseLocation =
                            bigqueryCredentials.get("project_id") != null
                                    ? bigqueryCredentials.get("project_id").asText() :
                                    null;
                } catch (IOException e) {
                    // Any IOException, whether the file is missing or unparsable, leaves the
                    // location null and is reported as a Warning of type Configuration carrying
                    // the exception.
                    eventReporter.reportEvent(
                            KosCollectorEvent.builder()
                                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration)
                                    .throwable(e)
                                    .source(this.getClass())
                                    .message("Bigquery credential file " + getBigqueryCredentialsFile() + " not found, no database location information inferred")
                                    .build());
                }
            } else {
                // Without a credentials file the project configured on the dbt target is used.
                databaseLocation = defaultTarget.getBigQueryProject(eventReporter);
            }
            // Reached with null from either source, so the warning is logged on every BigQuery
            // path that resolved no location.
            if (databaseLocation == null) {
                log.warn("No bigquery credentials file provided, so no database location information inferred");
            }
        } else {
            databaseLocation = overrideJdbcDatabaseLocation(defaultTarget, eventReporter);
        }
        return databaseLocation;
    }

    /**
     * Subclasses supply the location for every non-BigQuery target type.
     */
    protected abstract String overrideJdbcDatabaseLocation(Output defaultTarget, EventReporter eventReporter);

    /**
     * A null target gives null instead of throwing; only the target's validated host is used, with
     * no config override.
     */
    protected String overrideDatabaseServer(Output defaultTarget, EventReporter eventReporter) {
        return defaultTarget == null ? null : defaultTarget.getValidatedHost(eventReporter);
    }

    /**
     * Same null handling as the server: the port comes only from the target's resolved value.
     */
    protected Integer overrideDatabasePort(Output defaultTarget, EventReporter eventReporter) {
        return defaultTarget == null ? null : defaultTarget.getResolvedPort(eventReporter);
    }

    /**
     * A configured role takes precedence, e.g. "ANALYST" is returned even if the target names
     * another role. The target is dereferenced only when no role is configured, so a null target
     * is allowed only in that case.
     */
    protected String overrideSnowflakeRole(Output defaultTarget, EventReporter eventReporter) {
        return snowflakeDatabaseRole != null ? snowflakeDatabaseRole : defaultTarget.getValidatedSnowflakeRole(eventReporter);
    }

    /**
     * Same precedence as the role: the configured warehouse first, otherwise the target's
     * validated warehouse.
     */
    protected String overrideSnowflakeWarehouse(Output defaultTarget, EventReporter eventReporter) {
        return snowflakeDatabaseWarehouse != null ? snowflakeDatabaseWarehouse : defaultTarget.getValidatedSnowflakeWarehouse(eventReporter);
    }

    /**
     * Same precedence again: the configured account first, falling back to the target's validated
     * account.
     */
    protected String overrideSnowflakeAccount(Output defaultTarget, EventReporter eventReporter) {
        return snowflakeAccount != null ? snowflakeAccount : defaultTarget.getValidatedSnowflakeAccount(eventReporter);
    }
}
