/*
 * Holds the settings for cataloging a local dbt setup and works out a JDBC database location for a
 * dbt profile output. Each option field is tagged with its option IRI. Values given on the command
 * line override what the superclass reads from the profile output. For Snowflake, the location is
 * built from the account name and the Snowflake default port. For other types, it is built from
 * the server and port, using the type's default port when none is given. When no location can be
 * formed, a configuration warning is reported and null is returned.
 */
package org.garvora.collectors.dbt;

import java.io.File;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorsTerms;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.collectors.dbt.model.Output;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.snowflake.SnowflakeUtil;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;

/**
 * toBuilder lets callers copy a config and change some fields; equality and hashing also compare
 * the superclass fields.
 */
@SuperBuilder(toBuilder = true)
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
@Slf4j
public class LocalDbtCollectorConfig extends AbstractDbtCollectorConfig {

    /**
     * These IRIs are used as annotation arguments, so they must stay compile-time constants; each
     * one ties a field to its configuration option.
     */
    public static final String DBT_COLLECTOR_DATABASE_SERVER_OPTION_IRI = "https://open-kos.org/schema/collectors/options/dbt/instances/DatabaseServerOption";
    public static final String DBT_COLLECTOR_DATABASE_PORT_OPTION_IRI = "https://open-kos.org/schema/collectors/options/dbt/instances/DatabasePortOption";
    public static final String DBT_COLLECTOR_DATABASE_OPTION_IRI = "https://open-kos.org/schema/collectors/options/dbt/instances/DatabaseOption";
    public static final String DBT_COLLECTOR_PROFILE_OPTION_IRI = "https://open-kos.org/schema/collectors/options/dbt/instances/ProfileOption";
    public static final String DBT_COLLECTOR_TARGET_OPTION_IRI = "https://open-kos.org/schema/collectors/options/dbt/instances/TargetOption";
    public static final String DBT_COLLECTOR_PROFILE_FILE_OPTION_IRI = "https://open-kos.org/schema/collectors/options/dbt/instances/ProfileFileOption";
    public static final String DBT_COLLECTOR_ARTIFACT_DIRECTORY_OPTION_IRI = "https://open-kos.org/schema/collectors/options/dbt/instances/ArtifactDirectoryOption";
    public static final String DBT_COLLECTOR_ARTIFACT_RUN_RESULTS_DIRECTORY_OPTION_IRI = "https://open-kos.org/schema/collectors/options/dbt/instances/RunResultsDirectoryOption";

    // ---- Overridable options
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DATABASE_SERVER_OPTION_IRI)
    private final String databaseServer;
    /**
     * Kept as Integer so that null means "not set", which lets overrideDatabasePort fall back to
     * the value from the profile output.
     */
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DATABASE_PORT_OPTION_IRI)
    private final Integer databasePort;
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_DATABASE_OPTION_IRI)
    private final String database;

    // ---- File-based options
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_PROFILE_OPTION_IRI)
    private final String profile;

    @CollectorConfigurationOptionIri(DBT_COLLECTOR_TARGET_OPTION_IRI)
    private final String target;

    @CollectorConfigurationOptionIri(DBT_COLLECTOR_PROFILE_FILE_OPTION_IRI)
    private final File profileFile;

    @CollectorConfigurationOptionIri(DBT_COLLECTOR_ARTIFACT_DIRECTORY_OPTION_IRI)
    private final File artifactDirectory;

    /**
     * When set, this directory replaces the single run results file in the artifact directory.
     */
    @CollectorConfigurationOptionIri(DBT_COLLECTOR_ARTIFACT_RUN_RESULTS_DIRECTORY_OPTION_IRI)
    private final File runResultsDirectory;

    /**
     * Final, so subclasses cannot change how Snowflake and non-Snowflake locations are chosen;
     * they can only change the server and port overrides it calls.
     */
    @Override
    protected final String overrideJdbcDatabaseLocation(Output output, EventReporter eventReporter) {
        String databaseLocation = null;
        // Validating the type may itself report events; dbType can be null, and the string
        // comparison below handles that without throwing.
        final String dbType = output.getValidatedType(eventReporter);
        if ("snowflake".equals(dbType)) {
            final String snowflakeAccount = overrideSnowflakeAccount(output, eventReporter);
            // A null account falls back to the configured databaseServer field directly, not to
            // overrideDatabaseServer, so the profile's server is not used here.
            final String databaseHost = SnowflakeUtil.getFullyQualifiedHostName(snowflakeAccount == null ? getDatabaseServer() : snowflakeAccount);
            // The port is always the Snowflake default, so any configured databasePort is ignored
            // on this branch.
            databaseLocation = AbstractJdbcCollector
                    .getDatabaseLocationForHostAndPort(databaseHost, DatabaseTypeUtil.getDatabaseTypeDefaultPort("snowflake"));
        } else {
            final String databaseHost = overrideDatabaseServer(output, eventReporter);
            Integer databasePort = overrideDatabasePort(output, eventReporter);
            // Example: a postgres output with no port in the profile or the options gets the
            // postgres default port; with a null type the port stays null.
            if (databasePort == null && dbType != null) {
                databasePort = DatabaseTypeUtil.getDatabaseTypeInfo(dbType).getDefaultPort();
            }
            // Without a host, databaseLocation stays null and the warning below fires.
            if (databaseHost != null) {
                databaseLocation = AbstractJdbcCollector
                        .getDatabaseLocationForHostAndPort(databaseHost, databasePort);
            }
        }

        // The message includes dbType as-is, so it reads "null" when the type could not be
        // determined.
        if (databaseLocation == null) {
            eventReporter.reportEvent(KosCollectorEvent.builder()
                    .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration)
                    .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                    .message("Database type " + dbType
                            + " is missing properties or is in an unsupported format in the profiles file, no database location information inferred")
                    .source(getClass())
                    .build());
        }

        return databaseLocation;
    }

    @Override
    protected String overrideDatabaseServer(Output output, EventReporter eventReporter) {
        // A server given in the options always wins over the profile output's server.
        return databaseServer != null ? databaseServer : super.overrideDatabaseServer(output, eventReporter);
    }

    @Override
    protected Integer overrideDatabasePort(Output output, EventReporter eventReporter) {
        return databasePort != null ? databasePort : super.overrideDatabasePort(output, eventReporter);
    }

}
