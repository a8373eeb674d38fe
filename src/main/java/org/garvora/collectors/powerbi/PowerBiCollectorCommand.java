/*
 * The command-line entry for cataloging Power BI: the workspaces the signed-in service principal
 * (or user) can see through the Power BI REST API, or with --all-workspaces-and-apps every
 * workspace and app of the tenant through the admin API.
 */
package org.garvora.collectors.powerbi;

import java.io.File;
import java.util.Arrays;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.collectors.azure.AzureClientMixin;
import org.garvora.collectors.jdbc.DefaultConnectionFactory;
import org.garvora.collectors.powerbi.datasource_file.DatasourceNameMappingConfigFile;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * Picocli fills the options and mixins below; getConfig turns them into an immutable
 * PowerBiCollectorConfig.
 */
@CommandLine.Command(name = "catalog-powerbi", description = "Catalog Microsoft Power BI workspaces, semantic models, reports, dashboards, dataflows and apps.")
public class PowerBiCollectorCommand extends AbstractKosCollectorCommand<PowerBiCollectorConfig, PowerBiCollector> {

    /**
     * Supplies the client ID and secret passed to the config.
     */
    @CommandLine.Mixin
    private AzureClientMixin azureClientMixin = new AzureClientMixin();

    /**
     * Passed through unchanged, and null when the option is not given.
     */
    @CommandLine.Option(names = "--tenant-id", description = "Specify the Azure tenant (directory) ID. Without it the tenant is looked up with Microsoft Graph.")
    private String tenantId;

    /**
     * Any --username, even one given without --password, makes getConfig turn off service
     * principal authentication.
     */
    @CommandLine.Option(names = "--username", description = "Sign in as this Power BI user (with --password) instead of as the service principal.")
    private String username;

    /**
     * Read only together with --username; it is put into the config without being checked.
     */
    @CommandLine.Option(names = "--password", description = "The password of the --username user.")
    private String password;

    @CommandLine.Option(names = "--all-workspaces-and-apps", description = "Catalog every workspace and app of the tenant through the Power BI admin API.")
    private boolean catalogAllWorkspacesAndApps;

    @CommandLine.Option(names = "--include-user-workspace", description = "Also catalog the users' own workspaces (\"My workspace\").")
    private boolean includeUsersWorkspace;

    /**
     * Defaults to an empty array, so Arrays.asList in getConfig never receives null and the config
     * gets an empty list.
     */
    @CommandLine.Option(names = "--include-workspace", description = "Catalog only the workspaces whose whole name matches one of these regular expressions (repeatable).")
    private String[] includedWorkspaceNames = {};

    /**
     * Also defaults to empty; the two lists go into the config separately.
     */
    @CommandLine.Option(names = "--exclude-workspace", description = "Skip the workspaces whose whole name matches one of these regular expressions (repeatable; ignored with --include-workspace).")
    private String[] excludedWorkspaceNames = {};

    @CommandLine.Option(names = "--image-collection", description = "Export a PNG preview of each Power BI report.")
    private boolean imageCollection;

    @CommandLine.Option(names = "--disable-lineage-from-expressions", description = "Do not read table sources and lineage from Power Query and DAX expressions.")
    private boolean disableLineageFromExpressions;

    /**
     * Annotation values must be compile-time constants, and "" + the int constant makes one, so
     * the default comes from the same number the collector uses.
     */
    @CommandLine.Option(names = "--max-parseable-expression-length", defaultValue = "" + PowerBiCollector.DEFAULT_MAX_EXPRESSION,
            description = "Longer expressions are not parsed (default: ${DEFAULT-VALUE}).")
    private int maxExpressionLength;

    /**
     * Loaded in getConfig; when absent the config gets null datasources rather than an empty list.
     */
    @CommandLine.Option(names = "--datasource-mapping-file", description = "YAML file mapping the data sources of expressions to databases (host, type, credentials) for lineage.")
    private File datasourceMappingFile;

    /**
     * Supplies the retry count, retry delay and the connect and read timeouts of the API calls.
     */
    @CommandLine.Mixin
    private ApiOptionsMixin apiOptions = new ApiOptionsMixin();

    @CommandLine.Option(names = "--disable-max-requests-wait", description = "Do not wait and retry when Power BI answers \"too many requests\".")
    private boolean disableMaxRequestsWait;

    /**
     * Builds the collector on a new DefaultConnectionFactory, which opens connections to the
     * source databases used for lineage.
     */
    @Override
    protected PowerBiCollector makeCollector(@NonNull Model model) {
        return PowerBiCollector.createDefault(new DefaultConnectionFactory(), model);
    }

    @Override
    public PowerBiCollectorConfig getConfig() {
        // Each call builds a fresh config and rereads the mapping file; a missing or malformed
        // file makes this throw the CollectorException from DatasourceNameMappingConfigFile.load.
        return PowerBiCollectorConfig.builder().context(getContext()).catalogName(getCatalogName()).iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(getClass().getName()).collectorMetadata(getCollectorMetadata()).dryRun(isDryRun())
                .clientId(azureClientMixin.getClientId())
                .clientSecret(azureClientMixin.getClientSecret())
                .tenantId(tenantId)
                .username(username)
                .password(password)
                .useServicePrincipalAuthentication(username == null)
                .catalogAllWorkspacesAndApps(catalogAllWorkspacesAndApps)
                .includeUsersWorkspace(includeUsersWorkspace)
                .includedWorkspaceNames(Arrays.asList(includedWorkspaceNames))
                .excludedWorkspaceNames(Arrays.asList(excludedWorkspaceNames))
                .imageCollection(imageCollection)
                .disableLineageFromExpressions(disableLineageFromExpressions)
                .maxExpressionLength(maxExpressionLength)
                .datasources(datasourceMappingFile == null ? null : DatasourceNameMappingConfigFile.load(datasourceMappingFile.toPath()))
                .maxRetries(apiOptions.getMaxRetries())
                .retryDelay(apiOptions.getRetryDelay())
                .connectTimeoutMs(apiOptions.getConnectTimeoutMs())
                .readTimeoutMs(apiOptions.getReadTimeoutMs())
                .disableMaxRequestsWait(disableMaxRequestsWait)
                .build();
    }

    @Override
    public String getCollectorLabel() {
        // Fixed label for this collector, independent of the options given.
        return "PowerBI";
    }
}
