package org.garvora.collectors.snowflake;

import java.io.File;
import java.time.ZonedDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.jdbc.AbstractSchemaAwareJdbcCommand;
import org.garvora.collectors.jdbc.JdbcCommandOptionMixins;

import picocli.CommandLine;

/**
 * Because callSuper is true, the generated equals and hashCode also compare the superclass fields,
 * not just the options declared here.
 */
@CommandLine.Command(
        name = "catalog-snowflake",
        description = "Catalog a Snowflake database."
)
@Slf4j
@Data
@EqualsAndHashCode(callSuper = true)
public class SnowflakeCommand extends AbstractSchemaAwareJdbcCommand<SnowflakeConfig, SnowflakeCollector> {

    /**
     * Picocli rejects the command line when --role is absent, so role is never null once options
     * are parsed.
     */
    @CommandLine.Option(names = {"--role", "-r"}, required = true, description = "Specify the role to execute the query under.")
    private String role;

    /**
     * When this is not given it stays null and is passed on as null, and the user's assigned
     * default warehouse applies.
     */
    @CommandLine.Option(names = {"--warehouse", "-w"}, description = "Specify the Snowflake warehouse to use when connecting (user's assigned default if not specified).")
    private String warehouse;

    @CommandLine.Option(names = "--application", description = "Specify the value to pass as the \"application\" parameter to the Snowflake connection.")
    private String application;

    /**
     * If false, skip tag collection entirely (opt-in)
     */
    @CommandLine.Option(names = "--tag-collection", description = "Specify to harvest metadata for tags in or associated with the database specified via --database.")
    private boolean tagCollection;

    /**
     * If false, skip policy collection entirely (opt-in)
     */
    @CommandLine.Option(names = "--policy-collection", description = "Specify to harvest metadata for masking and row-access policies in or associated with the database specified via --database.")
    private boolean policyCollection;

    /**
     * If false, do not go outside of the catalogged database for tags
     * (e.g. don't consider tags in other databases associated with objects in the catalogged database)
     */
    @CommandLine.Option(names = "--tag-collection-all", description = "Specify to harvest metadata for tags regardless of the database in which they reside.")
    private boolean tagCollectionAll;

    /**
     * If false, do not go outside of the catalogged database for policies
     */
    @CommandLine.Option(names = "--policy-collection-all", description = "Specify to harvest metadata for masking and row-access policies regardless of the database in which they reside.")
    private boolean policyCollectionAll;

    /**
     * If false, skip table usage collection entirely (opt-in)
     */
    @CommandLine.Option(names = "--table-usage-collection", description = "Specify to harvest metadata about Snowflake table usage in queries (popularity).")
    private boolean tableUsageCollection;

    /**
     * --data-metric-observation-count is read only when this flag is set.
     */
    @CommandLine.Option(names = "--data-metric-function-collection", description = "Specify to harvest metadata about data metric functions and their associations to tables.")
    private boolean dataMetricFunctionCollection;

    /**
     * The number of observations of data metric functions to harvest
     */
    @CommandLine.Option(names = "--data-metric-observation-count", description = "Specify the number of most recent data metric observations to harvest (ignored if data-metric-function-collection is not set, default is 1).")
    private int dataMetricObservationCount = 1;

    /**
     * Days in the past at which to begin table usage statistics harvesting.
     */
    @CommandLine.Option(names = "--table-usage-lookback-days", description = "Specify the number of days in the past at which to begin harvesting table usage. Default is 7 days.")
    private int tableUsageLookbackDays = 7;

    /**
     * If true, harvest runtime (stored-procedure, MERGE, Task) table lineage relationships
     * from SNOWFLAKE.ACCOUNT_USAGE.ACCESS_HISTORY.
     */
    @CommandLine.Option(names = "--access-history-lineage-collection", description = "Specify to harvest runtime table lineage (stored procedures, MERGE, Tasks) from SNOWFLAKE.ACCOUNT_USAGE.ACCESS_HISTORY.")
    private boolean accessHistoryLineageCollection;

    /**
     * This only takes effect through the period start computed in getConfig, and only matters when
     * --access-history-lineage-collection is set.
     */
    @CommandLine.Option(names = "--access-history-lineage-lookback-days", description = "Specify the number of days in the past at which to begin harvesting runtime lineage from ACCESS_HISTORY. Default is 7 days.")
    private int accessHistoryLineageLookbackDays = 7;

    /**
     * If true, harvest metadata about Snowflake Streamlit apps.
     */
    @CommandLine.Option(names = "--streamlit-app-collection", description = "Specify to harvest information about Snowflake Streamlit apps")
    private boolean streamlitAppCollection;

    /**
     * If true, harvest metadata about Snowflake tasks.
     */
    @CommandLine.Option(names = "--task-collection", description = "Specify to harvest metadata about Snowflake tasks")
    private boolean taskCollection;

    /**
     * If true, harvest detailed metric, dimension, fact, and logical-table metadata for
     * semantic views. Semantic views are always collected regardless of this flag.
     */
    @CommandLine.Option(names = "--semantic-view-collection", description = "Specify to harvest detailed components of Snowflake semantic views (metrics, dimensions, facts, logical tables). Semantic views are always collected regardless of this option.")
    private boolean semanticViewCollection;

    /**
     * The option group is created here so getConfig can call privateKey's getters even when
     * neither key option is given; both values are then null.
     */
    @CommandLine.Mixin
    private PrivateKey privateKey = new PrivateKey();

    @CommandLine.Mixin
    protected JdbcCommandOptionMixins.DataClassification dataClassificationMixin = new JdbcCommandOptionMixins.DataClassification();

    /**
     * The generated getters getPrivateKeyFile and getPrivateKeyPassword are what getConfig reads.
     */
    @Getter
    public static class PrivateKey {

        /**
         * This only matters when the key file is encrypted; it is passed on as null otherwise.
         */
        @CommandLine.Option(names = "--private-key-file-password", description = "Specify the password for the private key file, if the key is encrypted and a password was set.")
        private String privateKeyPassword;

        @CommandLine.Option(names = "--private-key-file", description = "Specify the private key file to use for authentication (for example rsa_key.p8).")
        private File privateKeyFile;
    }

    @Override
    protected SnowflakeCollector makeCollector(@NonNull Model model) {
        // Every collector made here shares the command's connection factory and metrics.
        return new SnowflakeCollector(getConnectionFactory(), getMetrics(), model);
    }

    /**
     * The result is the canonical form from asCanonicalConfig, not the built SnowflakeConfig
     * itself.
     */
    @Override
    public SnowflakeConfig getConfig() {

        // The lookback is turned into seconds with long arithmetic (24L), so large day counts
        // cannot overflow int; for example, 7 days is 604800 seconds. Each period start is taken
        // from its own call to now() at the moment getConfig runs, so the two starts can differ
        // slightly, and calling this again moves both of them.
        return SnowflakeConfig.builder()
                // common configuration
                .iriBase(getIriBase())
                .baseCommandName(getClass().getName())
                .catalogName(getCatalogName())
                .collectorMetadata(getCollectorMetadata())
                .context(getContext())
                .iriMintConfiguration(getIriMintConfiguration())
                .database(databaseOptionMixin.getDatabase())
                .databaseId(databaseQualificationsOptionMixin.getDatabaseId())
                .environment(databaseQualificationsOptionMixin.getEnvironment())
                .schema(schemaOptionMixin.getSchema())
                .excludeSchema(schemaOptionMixin.getExcludeSchema())

                // jdbc-specific configuration
                .host(serverOptionMixin.getServer())
                .port(serverOptionMixin.getPort())
                .user(credentialsOptionMixin.getUser())
                .password(credentialsOptionMixin.getPassword())
                .jdbcProperties(makeJdbcProperties())
                .catalogAllSchemas(schemaOptionMixin.isCatalogAllSchemas())
                .includeInformationSchema(schemaOptionMixin.isIncludeInformationSchema())

                // snowflake-specific configuration
                .role(role)
                .warehouse(warehouse)
                .application(application)
                .tagCollection(tagCollection)
                .policyCollection(policyCollection)
                .tagCollectionAll(tagCollectionAll)
                .policyCollectionAll(policyCollectionAll)
                .disableLineage(collectorBehaviorMixin.isDisableLineage())
                .disableExtendedMetadata(collectorBehaviorMixin.isDisableExtendedMetadata())
                .enableColumnStatistics(collectorBehaviorMixin.isEnableColumnStatistics())
                .sampleStringValues(collectorBehaviorMixin.isSampleStringValues())
                .targetSampleSize(collectorBehaviorMixin.getTargetSampleSize())
                .lineageSqlParsingTimeout(collectorBehaviorMixin.getLineageSqlParsingTimeout())
                .enableSampleData(collectorBehaviorMixin.isEnableSampleData())
                .sampleDataSize(collectorBehaviorMixin.getSampleDataSize())
                .tableUsageCollection(isTableUsageCollection())
                .tableUsageCollectionPeriodStart(
                        ZonedDateTime.now().minusSeconds(tableUsageLookbackDays * 24L * 60 * 60))
                .accessHistoryLineageCollection(isAccessHistoryLineageCollection())
                .accessHistoryLineageCollectionPeriodStart(
                        ZonedDateTime.now().minusSeconds(accessHistoryLineageLookbackDays * 24L * 60 * 60))
                .keyFile(privateKey.getPrivateKeyFile())
                .keyFilePassword(privateKey.getPrivateKeyPassword())
                .dataMetricFunctionObservationCount(getDataMetricObservationCount())
                .dataMetricFunctionCollection(isDataMetricFunctionCollection())
                .streamlitAppCollection(isStreamlitAppCollection())
                .taskCollection(isTaskCollection())
                .semanticViewCollection(isSemanticViewCollection())
                .excludedDatabaseRegexes(databaseOptionMixin.getExcludedDatabaseRegexes())

                // data classification configuration
                .classificationApiKey(dataClassificationMixin.getClassificationApiKey())
                .classificationUsername(dataClassificationMixin.getClassificationUsername())
                .classificationPassword(dataClassificationMixin.getClassificationPassword())
                .classificationBaseUrl(dataClassificationMixin.getClassificationBaseUrl())
                .classificationSampleSize(dataClassificationMixin.getClassificationSampleSize())
                .classificationProvider(dataClassificationMixin.getClassificationProvider())
                .dryRun(isDryRun())
                .build()
                .asCanonicalConfig();
    }
}
