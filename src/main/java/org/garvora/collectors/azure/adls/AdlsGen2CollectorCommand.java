/*
 * Defines the command-line entry for cataloging Azure storage accounts. Picocli fills the fields
 * and mixins below from the arguments. getConfig then packs them, together with the inherited
 * catalog, context and dry-run settings, into an AdlsGen2CollectorConfig, and makeCollector builds
 * the collector over a given RDF model. getConfig reads parsed state, so it is only meaningful
 * after picocli has populated this object.
 */
package org.garvora.collectors.azure.adls;

import java.util.Arrays;

import lombok.Getter;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.azure.AzureClientMixin;
import org.garvora.collectors.azure.AzureTenantIdMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = "catalog-adls-gen2", description = "Catalog an Azure Data Lake Storage Gen 2 instance.")
@Slf4j
@Getter
public class AdlsGen2CollectorCommand
        extends AbstractKosCollectorCommand<AdlsGen2CollectorConfig, AdlsGen2Collector> {
    
    @CommandLine.Mixin
    private AzureClientMixin azureClientMixin = new AzureClientMixin();

    @CommandLine.Option(names = "--subscription-id", required = true, description = "Specify the Subscription ID for the Azure account.")
    protected String subscriptionId;
    
    @CommandLine.Mixin
    private AzureTenantIdMixin tenantIdMixin = new AzureTenantIdMixin();
    
    /**
     * Repeatable option; the empty-array default lets Arrays.asList in getConfig yield an empty
     * list instead of throwing on a null array.
     */
    @CommandLine.Option(names = "--storage-account-name", description = "Specify the Azure Storage Account name.")
    protected String[] storageAccountNames = {};
    
    /**
     * Boxed so that an omitted option stays null and reaches the config as null, not 0.
     */
    @CommandLine.Option(names = "--max-resource-limit", description = "Specify the maximum resources the collector will harvest, up to 10 million. If not specified, by default the collector will harvest a maximum of 10,000 resources.")
    protected Integer maxResourceLimit;

    /**
     * Picocli rejects giving both flags at once, and 0..1 makes the group optional; the
     * initializer keeps the field non-null so getConfig reads two false flags when neither is
     * given.
     */
    @CommandLine.ArgGroup(exclusive = true, multiplicity = "0..1")
    private StorageAccountFilter storageAccountFilter = new StorageAccountFilter();

    static class StorageAccountFilter {
        @CommandLine.Option(names = "--disable-adls-gen2", description = "Skip storage accounts with hierarchical namespace (HNS) enabled (ADLS Gen2 account type). Classic Azure Blob Storage accounts (non-HNS) will still be harvested.")
        protected boolean disableHarvestingAdlsGen2Resources;
        @CommandLine.Option(names = "--disable-azure-blob-storage", description = "Skip storage accounts without hierarchical namespace (HNS) enabled (classic Azure Blob Storage account type). ADLS Gen2 accounts (HNS-enabled) will still be harvested.")
        protected boolean disableHarvestingAzureBlobStorageResources;
    }

    @Override
    protected AdlsGen2Collector makeCollector(final @NonNull Model model) {
        return new AdlsGen2Collector(model);
    }
    
    @Override
    public AdlsGen2CollectorConfig getConfig() {

        // baseCommandName records the runtime class name, so a subclass reports its own name;
        // storageAccountNames becomes a fixed-size list backed by the option array.
        return AdlsGen2CollectorConfig.builder().context(getContext())
                .catalogName(getCatalogName()).iriBase(getIriBase()).baseCommandName(this.getClass().getName()).collectorMetadata(getCollectorMetadata())
                .iriMintConfiguration(getIriMintConfiguration())
                .clientId(azureClientMixin.getClientId())
                .clientSecret(azureClientMixin.getClientSecret())
                .tenantId(tenantIdMixin.getTenantId())
                .storageAccountNames(Arrays.asList(storageAccountNames))
                .subscriptionId(subscriptionId)
                .maxResourceLimit(maxResourceLimit)
                .disableHarvestingAdlsGen2Resources(storageAccountFilter.disableHarvestingAdlsGen2Resources)
                .disableHarvestingAzureBlobStorageResources(storageAccountFilter.disableHarvestingAzureBlobStorageResources)
                .dryRun(isDryRun())
                .build()
                ;
    }

    @Override
    public String getCollectorLabel() {
        return "ADLS";
    }
}
