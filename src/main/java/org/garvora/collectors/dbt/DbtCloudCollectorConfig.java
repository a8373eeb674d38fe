/*
 * Holds the settings for the dbt Cloud collector: the API key, account, project, run, environment
 * and job selection, extra HTTP headers, host, and retry and timeout values, each bound to a
 * collector option through its IRI annotation. It also overrides a base-class hook that turns a
 * dbt profile output into a JDBC database location (host and port), with a warning when none can
 * be derived. A package-visible helper parses the configured header strings into a name-to-value
 * map for API requests.
 */
package org.garvora.collectors.dbt;

import com.google.common.annotations.VisibleForTesting;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.garvora.collectors.dbt.model.Output;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.snowflake.SnowflakeUtil;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;

/**
 * Configuration of the dbt Cloud collector.
 */
@Slf4j
@Getter
@Setter
@SuperBuilder(toBuilder = true)
@ToString
@EqualsAndHashCode(callSuper = true)
public class DbtCloudCollectorConfig extends AbstractDbtCollectorConfig {

    /**
     * Option IRIs used by the annotations on the fields below, so that each field is filled from
     * the matching collector option.
     */
    public static final String DBT_COLLECTOR_DBT_CLOUD_API_KEY_OPTION_IRI =
            "https://open-kos.org/schema/collectors/options/dbt/instances/DbtCloudApiKeyOption";
    public static final String DBT_COLLECTOR_DBT_CLOUD_PROJECT_OPTION_IRI =
            "https://open-kos.org/schema/collectors/options/dbt/instances/DbtCloudProjectOption";
    public static final String DBT_COLLECTOR_DBT_CLOUD_RUN_IDENTIFIER_OPTION_IRI =
                    "https://open-kos.org/schema/collectors/options/dbt/instances/DbtCloudRunIdentifierOption";
    public static final String DBT_COLLECTOR_DBT_CLOUD_ACCOUNT_OPTION_IRI =
            "https://open-kos.org/schema/collectors/options/dbt/instances/DbtCloudAccountOption";
    public static final String DBT_COLLECTOR_DBT_CLOUD_ENVIRONMENT_OPTION_IRI =
            "https://open-kos.org/schema/collectors/options/dbt/instances/DbtCloudEnvironmentOption";
    public static final String DBT_COLLECTOR_DBT_CLOUD_JOB_OPTION_IRI =
            "https://open-kos.org/schema/collectors/options/dbt/instances/DbtCloudJobOption";
    public static final String DBT_COLLECTOR_DBT_CLOUD_HOST_IRI =
            "https://open-kos.org/schema/collectors/options/dbt/instances/DbtCloudHostOption";

    /**
     * The dbt Cloud API key.
     */
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DBT_CLOUD_API_KEY_OPTION_IRI)
    private String dbtCloudApiKey;

    /**
     * The account Id to be used in dbt Cloud API requests.
     */
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DBT_CLOUD_ACCOUNT_OPTION_IRI)
    private Long account;

    /**
     * The name of the project to be scanned.
     */
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DBT_CLOUD_PROJECT_OPTION_IRI)
    private String project;

    /**
     * The ID of one specific run to be scanned.
     */
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DBT_CLOUD_RUN_IDENTIFIER_OPTION_IRI)
    private Long runIdentifier;

    /**
     * The ID or name of the environment to use.
     */
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DBT_CLOUD_ENVIRONMENT_OPTION_IRI)
    private String environmentIdOrName;
    /**
     * The ID or name of the job to be used for filtering the runs.
     */
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DBT_CLOUD_JOB_OPTION_IRI)
    private String jobIdOrName;

    /**
     * Custom HTTP headers to be included in dbt API requests, each in the form name=value.
     */
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/core/instances/ApiHttpHeaderOption")
    private List<String> apiHttpHeaders;

    /** The dbt Cloud host name. */
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DBT_CLOUD_HOST_IRI)
    private String dbtCloudHost;

    /**
     * Has no builder default, so as a primitive it is 0 unless the option or builder sets it.
     */
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/api/instances/MaxRetries")
    private int maxRetries;

    /**
     * Like maxRetries, this is 0 unless set; the code here gives it no unit.
     */
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/api/instances/RetryPeriod")
    private long retryDelay;

    /**
     * HTTP connection timeout in milliseconds.
     */
    @Builder.Default
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/api/instances/ConnectTimeout")
    private int connectTimeoutMs = 30000;

    /**
     * HTTP read timeout in milliseconds.
     */
    @Builder.Default
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/api/instances/ReadTimeout")
    private int readTimeoutMs = 300000;

    /**
     * Derives a host-and-port location from one profile output, along one of two paths. Snowflake
     * outputs ignore any host and build the fully qualified host from the Snowflake account with
     * the Snowflake default port. Other types use the resolved host and port. The result is null
     * when no location can be built, and the warning below is reported in that case.
     */
    @Override
    protected final String overrideJdbcDatabaseLocation(Output output, EventReporter eventReporter) {
        String databaseLocation = null;
        String dbType = output.getValidatedType(eventReporter);
        String resolvedHost = output.getValidatedHost(eventReporter);
        if ("snowflake".equals(dbType)) {
            // The account is lowercased before being qualified, so for example "ABC123" and
            // "abc123" give the same host name.
            String snowflakeAccount = overrideSnowflakeAccount(output, eventReporter);
            if (snowflakeAccount != null) {
                databaseLocation = AbstractJdbcCollector.getDatabaseLocationForHostAndPort(
                    SnowflakeUtil.getFullyQualifiedHostName(snowflakeAccount.toLowerCase()),
                    DatabaseTypeUtil.getDatabaseTypeDefaultPort("snowflake")
                );
            }
        } else {
            // An explicit port from the profile wins; the type's default port is only a fallback.
            Integer databasePort = output.getResolvedPort(eventReporter);
            // With no known type the port stays null and is passed on as null when a host exists.
            if (databasePort == null && dbType != null) {
                databasePort = DatabaseTypeUtil.getDatabaseTypeInfo(dbType).getDefaultPort();
            }
            // A port without a host is not enough: the location stays null and the warning
            // follows.
            if (resolvedHost != null) {
                databaseLocation = AbstractJdbcCollector.getDatabaseLocationForHostAndPort(
                    resolvedHost,
                    databasePort
                );
            }
        }
        // Reported as a configuration warning rather than thrown, so the caller carries on with a
        // null location. A missing type appears as "null" in the message.
        if (databaseLocation == null) {
            eventReporter.reportEvent(
                KosCollectorEvent.builder()
                    .message(
                        "Database type "
                            + dbType
                            + " is missing properties or is in an unsupported format in the profiles file,"
                            + " no database location information inferred"
                    )
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration)
                    .source(getClass())
                    .build()
            );
        }
        return databaseLocation;
    }

    /**
     * Splits each entry only at its first '=', so "X-Team=a=b" gives name "X-Team" and value
     * "a=b". Null entries, entries with no '=', and those with an empty name or value are dropped.
     * A null list gives an empty map. Two entries with the same name make Collectors.toMap throw
     * IllegalStateException.
     */
    @VisibleForTesting
    Map<String, String> getApiHttpHeaderMap() {
        return (apiHttpHeaders == null)
            ? Collections.emptyMap()
            : (apiHttpHeaders.stream()
                .filter(Objects::nonNull)
                .map(s -> s.split("=", 2))
                .filter(values -> values.length == 2)
                .filter(values -> !StringUtils.isEmpty(values[0]))
                .filter(values -> !StringUtils.isEmpty(values[1]))
                .collect(Collectors.toMap(kvp -> kvp[0], kvp -> kvp[1])));
    }

}
