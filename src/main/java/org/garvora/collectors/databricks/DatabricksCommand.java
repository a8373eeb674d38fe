/*
 * Gathers Databricks settings from command-line options and mixins into a DatabricksConfiguration,
 * and builds the collector with the connection factory of the JDBC command base. Server,
 * credentials, database selection, qualifications and collector behaviour come from inherited
 * mixins, and schema selection from the mixin declared here. REST retry and timeout settings come
 * from ApiOptionsMixin, and the remaining fields are specific to Databricks. picocli fills every
 * field before getConfig runs, and getConfig builds a new configuration on each call.
 */
package org.garvora.collectors.databricks;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.collectors.jdbc.AbstractJdbcCommand;
import org.garvora.collectors.jdbc.JdbcCommandOptionMixins;

import picocli.CommandLine;

@CommandLine.Command(
        name = "catalog-databricks",
        description = "Catalog Databricks: the catalogs of a SQL warehouse (JDBC) and the workspace's notebooks, queries, jobs, pipelines and Unity Catalog objects (REST API)."
)
public class DatabricksCommand extends AbstractJdbcCommand<DatabricksConfiguration, DatabricksCollector> {

    /**
     * Adds the schema include and exclude options, the all-schemas switch and the
     * information-schema switch that getConfig reads.
     */
    @CommandLine.Mixin
    protected JdbcCommandOptionMixins.Schema schemaOptionMixin = new JdbcCommandOptionMixins.Schema();

    /**
     * Supplies the REST API's maximum retries, retry delay, and connect and read timeouts.
     */
    @CommandLine.Mixin
    private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    /**
     * Required, so picocli rejects a run without it.
     */
    @CommandLine.Option(names = "--http-path", required = true, description = "HTTP path of the SQL warehouse or cluster, e.g. /sql/1.0/warehouses/abc123.")
    private String httpPath;

    /**
     * DatabricksCollectorProvider maps a credential's api_key entry to this option.
     */
    @CommandLine.Option(names = "--token", description = "Personal access token, for JDBC and the REST API.")
    private String token;

    /**
     * DatabricksCollectorProvider maps a credential's user_name entry to this option.
     */
    @CommandLine.Option(names = "--client-id", description = "Client id of a service principal (OAuth machine-to-machine), instead of a token.")
    private String clientId;

    /**
     * DatabricksCollectorProvider maps a credential's password entry to this option.
     */
    @CommandLine.Option(names = "--client-secret", description = "Client secret of the service principal.")
    private String clientSecret;

    @CommandLine.Option(names = "--account-id", description = "Databricks account id, to look up the account's other workspaces (needs a service principal).")
    private String accountId;

    /**
     * Each id=host entry is passed to the configuration as the raw string given, in the order
     * given.
     */
    @CommandLine.Option(names = "--workspace-mapping", description = "Host of a workspace by its id, as id=host (repeatable).")
    private List<String> workspaceMappings = new ArrayList<>();

    /**
     * Repeated values are appended in order and passed on as given.
     */
    @CommandLine.Option(names = "--external-workspace-url", description = "Base URL (https://host) of another workspace whose jobs lineage may name (repeatable).")
    private List<String> externalWorkspaceUrls = new ArrayList<>();

    /**
     * When the option is absent, the int stays at Java's default of 0, and getConfig passes that 0
     * on.
     */
    @CommandLine.Option(names = "--pagination-limit", description = "Page size of the Unity Catalog and pipelines lists (default 100).")
    private int paginationLimit;

    /**
     * As with paginationLimit, an absent option leaves 0, and that 0 is what the configuration
     * receives.
     */
    @CommandLine.Option(names = "--query-pagination-limit", description = "Page size of the SQL queries list (default 1000).")
    private int queryPaginationLimit;

    /**
     * Each boolean flag below is false unless given on the command line. The disable and exclude
     * flags turn harvesting off; the others turn extra harvesting on.
     */
    @CommandLine.Option(names = "--disable-notebook-content", description = "Do not harvest the source of notebooks.")
    private boolean disableNotebookContent;

    @CommandLine.Option(names = "--disable-model-collection", description = "Do not harvest registered models.")
    private boolean disableModelCollection;

    @CommandLine.Option(names = "--enable-metric-views-harvesting", description = "Harvest metric views with their dimensions and measures.")
    private boolean enableMetricViewsHarvesting;

    @CommandLine.Option(names = "--exclude-workflow", description = "Do not harvest jobs.")
    private boolean excludeWorkflow;

    @CommandLine.Option(names = "--governance-metadata-collection", description = "Harvest row filters, column masks, privileges, ABAC policies and workspace bindings.")
    private boolean governanceMetadataCollection;

    /**
     * Set on the command line, lineage is followed into catalogs and schemas that this run does
     * not catalog.
     */
    @CommandLine.Option(names = "--harvest-entire-lineage", description = "Follow lineage into catalogs and schemas that are not catalogued.")
    private boolean harvestEntireLineage;

    @CommandLine.Option(names = "--exclude-system-functions", description = "Do not harvest the system's built-in functions.")
    private boolean excludeSystemFunctions;

    @Override
    protected DatabricksCollector makeCollectorWithConnectionFactory(@NonNull Model model) {
        // Builds the collector from the model and the JDBC base class's connection factory; its
        // settings come separately from getConfig.
        return new DatabricksCollector(getConnectionFactory(), model);
    }

    @Override
    public DatabricksConfiguration getConfig() {
        // baseCommandName is set to this class's fully qualified name, not to the command name.
        // Database and schema lists fall back to new empty lists when their mixins return null, so
        // the configuration never receives null for them. All other mixin values pass through
        // unchanged.
        return DatabricksConfiguration.builder()
                .iriBase(getIriBase())
                .baseCommandName(getClass().getName())
                .catalogName(getCatalogName())
                .collectorMetadata(getCollectorMetadata())
                .context(getContext())
                .iriMintConfiguration(getIriMintConfiguration())
                .dryRun(isDryRun())
                .database(databaseOptionMixin.getDatabase() != null ? databaseOptionMixin.getDatabase() : new ArrayList<>())
                .excludedDatabaseRegexes(databaseOptionMixin.getExcludedDatabaseRegexes())
                .databaseId(databaseQualificationsOptionMixin.getDatabaseId())
                .environment(databaseQualificationsOptionMixin.getEnvironment())
                .schema(schemaOptionMixin.getSchema() != null ? schemaOptionMixin.getSchema() : new ArrayList<>())
                .excludeSchema(schemaOptionMixin.getExcludeSchema())
                .catalogAllSchemas(schemaOptionMixin.isCatalogAllSchemas())
                .includeInformationSchema(schemaOptionMixin.isIncludeInformationSchema())
                .host(serverOptionMixin.getServer())
                .port(serverOptionMixin.getPort())
                .user(credentialsOptionMixin.getUser())
                .password(credentialsOptionMixin.getPassword())
                .jdbcProperties(makeJdbcProperties())
                .disableLineage(collectorBehaviorMixin.isDisableLineage())
                .disableExtendedMetadata(collectorBehaviorMixin.isDisableExtendedMetadata())
                .enableColumnStatistics(collectorBehaviorMixin.isEnableColumnStatistics())
                .sampleStringValues(collectorBehaviorMixin.isSampleStringValues())
                .targetSampleSize(collectorBehaviorMixin.getTargetSampleSize())
                .lineageSqlParsingTimeout(collectorBehaviorMixin.getLineageSqlParsingTimeout())
                .enableSampleData(collectorBehaviorMixin.isEnableSampleData())
                .sampleDataSize(collectorBehaviorMixin.getSampleDataSize())
                .excludeSystemFunctions(excludeSystemFunctions)
                .httpPath(httpPath)
                .token(token)
                .clientId(clientId)
                .clientSecret(clientSecret)
                .accountId(accountId)
                .workspaceMappings(workspaceMappings)
                .externalWorkspaceUrls(externalWorkspaceUrls)
                .paginationLimit(paginationLimit)
                .queryPaginationLimit(queryPaginationLimit)
                .maxRetries(apiOptionsMixin.getMaxRetries())
                .retryDelay(apiOptionsMixin.getRetryDelay())
                .connectTimeoutMs(apiOptionsMixin.getConnectTimeoutMs())
                .readTimeoutMs(apiOptionsMixin.getReadTimeoutMs())
                .disableNotebookContent(disableNotebookContent)
                .disableModelCollection(disableModelCollection)
                .enableMetricViewsHarvesting(enableMetricViewsHarvesting)
                .excludeWorkflow(excludeWorkflow)
                .governanceMetadataCollection(governanceMetadataCollection)
                .harvestEntireLineage(harvestEntireLineage)
                .build();
    }
}
