/*
 * Exposes the Sigma collector as a picocli command. The client id and API token are required; the
 * API is named by --api-hostname or --cloud-provider. The mixin supplies retry and timeout settings.
 */
package org.garvora.collectors.sigma;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * Picocli fills the annotated fields below before getConfig runs; the generic types tie this
 * command to SigmaConfiguration and SigmaCollector.
 */
@CommandLine.Command(name = SigmaCollectorCommand.COMMAND_NAME, description = "Catalog a Sigma organization.")
public class SigmaCollectorCommand extends AbstractKosCollectorCommand<SigmaConfiguration, SigmaCollector> {

    /**
     * Shared with SigmaCollectorProvider, so the command and the provider register under the same name.
     */
    public final static String COMMAND_NAME = "catalog-sigma";

    /**
     * Required: picocli rejects the command line if this option or --api-token is missing.
     */
    @CommandLine.Option(names = "--client-id", required = true, description = "Specify the client id of the Sigma API credentials.")
    String clientId;

    @CommandLine.Option(names = "--api-token", required = true, description = "Specify the secret of the Sigma API credentials.")
    String apiToken;

    /**
     * Neither this nor --cloud-provider is required here; both pass to the configuration as given,
     * and are null when omitted.
     */
    @CommandLine.Option(names = "--api-hostname", description = "Specify the host of the Sigma API (https:// is used).")
    String apiHostname;

    /**
     * No check happens here; the raw string goes into the configuration unchanged.
     */
    @CommandLine.Option(names = "--cloud-provider", description = "Specify the cloud of the Sigma organization (e.g. AWS_US, AWS_EU, AZURE_US, GCP) or the https URL of its API, when --api-hostname is not given.")
    String cloudProvider;

    /**
     * Starts as an empty list, so with no --include-workbook the configuration receives an empty
     * list rather than null.
     */
    @CommandLine.Option(names = "--include-workbook", description = "Specify the URL id of a workbook to collect; use the option once per workbook. By default all workbooks are collected.")
    List<String> includeWorkbooks = new ArrayList<>();

    @CommandLine.Option(names = "--exclude-workbook", description = "Specify the URL id of a workbook to leave out; use the option once per workbook.")
    List<String> excludeWorkbooks = new ArrayList<>();

    @CommandLine.Option(names = "--include-workspace", description = "Specify a regular expression matching the names of workspaces to collect; use the option once per expression.")
    List<String> includeWorkspaces = new ArrayList<>();

    @CommandLine.Option(names = "--exclude-workspace", description = "Specify a regular expression matching the names of workspaces to leave out; use the option once per expression.")
    List<String> excludeWorkspaces = new ArrayList<>();

    @CommandLine.Option(names = "--disable-lineage-collection", description = "Specify to skip the collection of lineage.")
    boolean disableLineage;

    /**
     * Boxed Integer, null when omitted; no range check happens here, so a value above 1000 passes
     * through to the configuration unchanged.
     */
    @CommandLine.Option(names = "--pagination-limit", description = "Specify the page size of the Sigma API list calls (default 100, at most 1000).")
    Integer paginationLimit;

    /**
     * Unlike the workbook and workspace lists, this list has no initial value, so it reaches the
     * configuration as null when the option is not given.
     */
    @CommandLine.Option(names = "--api-http-header", description = "Specify name-value pairs that the collector will include as http headers in any calls to the Sigma API. Use the option multiple times for multiple headers. E.g. --api-http-header header1=value1.")
    List<String> apiHttpHeaders;

    /**
     * Adds the shared retry and timeout options; getConfig copies their four values into the
     * configuration.
     */
    @CommandLine.Mixin
    private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    @Override
    protected SigmaCollector makeCollector(@NonNull Model model) {
        return new SigmaCollector(model);
    }

    @Override
    public SigmaConfiguration getConfig() {
        // Combines the settings inherited from the base command (context, catalog, IRI base and
        // minting, metadata, dry run) with this command's options and the mixin's values.
        // baseCommandName records the runtime class name, so a subclass reports its own name.
        return SigmaConfiguration.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(this.getIriMintConfiguration())
                .baseCommandName(this.getClass().getName())
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .clientId(clientId)
                .apiToken(apiToken)
                .apiHostname(apiHostname)
                .cloudProvider(cloudProvider)
                .includeWorkbooks(includeWorkbooks)
                .excludeWorkbooks(excludeWorkbooks)
                .includeWorkspaces(includeWorkspaces)
                .excludeWorkspaces(excludeWorkspaces)
                .disableLineage(disableLineage)
                .paginationLimit(paginationLimit)
                .apiHttpHeaders(apiHttpHeaders)
                .maxRetries(apiOptionsMixin.getMaxRetries())
                .retryDelay(apiOptionsMixin.getRetryDelay())
                .connectTimeoutMs(apiOptionsMixin.getConnectTimeoutMs())
                .readTimeoutMs(apiOptionsMixin.getReadTimeoutMs())
                .build();
    }

    @Override
    public String getCollectorLabel() {
        return "Sigma";
    }
}
