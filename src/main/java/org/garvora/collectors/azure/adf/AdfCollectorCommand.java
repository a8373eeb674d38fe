/*
 * The command-line entry for cataloging the data factories of an Azure subscription. Picocli fills
 * the fields and mixins from the arguments; getConfig packs them into an AdfConfiguration.
 */
package org.garvora.collectors.azure.adf;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.collectors.azure.AzureClientMixin;
import org.garvora.collectors.azure.AzureTenantIdMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = AdfCollectorCommand.COMMAND_NAME, description = "Catalog the Azure Data Factories of a subscription.")
public class AdfCollectorCommand extends AbstractKosCollectorCommand<AdfConfiguration, AdfCollector> {

    /**
     * This constant is package-private so the provider can use it; getConfig also passes it as the
     * base command name.
     */
    static final String COMMAND_NAME = "catalog-azure-data-factory";

    /**
     * The mixins start non-null, and picocli fills their options in place, so getConfig can read
     * them after parsing.
     */
    @CommandLine.Mixin
    private AzureClientMixin azureClientMixin = new AzureClientMixin();

    @CommandLine.Mixin
    private AzureTenantIdMixin tenantIdMixin = new AzureTenantIdMixin();

    /**
     * Supplies the retry count, retry delay and both timeouts copied into the config.
     */
    @CommandLine.Mixin
    private ApiOptionsMixin apiOptions = new ApiOptionsMixin();

    @CommandLine.Option(names = "--subscription-id", required = true, description = "Specify the ID of the Azure subscription whose data factories are cataloged.")
    private String subscriptionId;

    /**
     * An empty list selects every factory. AdfApi matches each pattern against the whole factory
     * name with String.matches.
     */
    @CommandLine.Option(names = "--include-factory", description = "Regular expression matching the whole name of a data factory to catalog (repeatable; default: all).")
    private List<String> includedDataFactoryNames = new ArrayList<>();

    /**
     * AdfApi applies the exclude patterns after the include patterns, so a factory matching both
     * is skipped.
     */
    @CommandLine.Option(names = "--exclude-factory", description = "Regular expression matching the whole name of a data factory to skip (repeatable).")
    private List<String> excludedDataFactoryNames = new ArrayList<>();

    @Override
    protected AdfCollector makeCollector(@NonNull Model model) {
        return new AdfCollector(model);
    }

    @Override
    public AdfConfiguration getConfig() {
        // getConfig reads fields that picocli sets, so it must run after the command line is
        // parsed.
        return AdfConfiguration.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .clientId(azureClientMixin.getClientId())
                .clientSecret(azureClientMixin.getClientSecret())
                .tenantId(tenantIdMixin.getTenantId())
                .maxRetries(apiOptions.getMaxRetries())
                .retryDelay(apiOptions.getRetryDelay())
                .connectTimeoutMs(apiOptions.getConnectTimeoutMs())
                .readTimeoutMs(apiOptions.getReadTimeoutMs())
                .subscriptionId(subscriptionId)
                .includedDataFactoryNames(includedDataFactoryNames)
                .excludedDataFactoryNames(excludedDataFactoryNames)
                .build();
    }

    @Override
    public String getCollectorLabel() {
        return "ADF";
    }
}
