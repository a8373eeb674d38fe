/*
 * Holds the settings for one storage harvest on top of the shared Azure settings, built through
 * the Lombok builder that the command fills. Each option field is tagged with one of the IRI
 * constants below, linking the value to its option definition.
 */
package org.garvora.collectors.azure.adls;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.collectors.azure.AbstractAzureCollectorConfig;

/**
 * toBuilder allows copying a config with a few fields changed, and equality also compares the
 * superclass fields.
 */
@SuperBuilder(toBuilder = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class AdlsGen2CollectorConfig extends AbstractAzureCollectorConfig {

    public static final String ADLS_COLLECTOR_SUBSCRIPTION_ID_OPTION_IRI = "https://open-kos.org/schema/collectors/options/azure/adls/instances/SubscriptionIdOption";
    public static final String ADLS_COLLECTOR_STORAGE_ACCOUNT_NAMES_OPTION_IRI = "https://open-kos.org/schema/collectors/options/azure/adls/instances/StorageAccountNamesOption";
    public static final String ADLS_COLLECTOR_MX_BLOB_LIMIT_OPTION_IRI = "https://open-kos.org/schema/collectors/options/azure/adls/instances/MaximumResourceLimitOption";
    public static final String ADLS_COLLECTOR_DISABLE_ADLS_GEN2_OPTION_IRI = "https://open-kos.org/schema/collectors/options/azure/adls/instances/DisableAdlsOption";
    public static final String ADLS_COLLECTOR_DISABLE_AZURE_BLOB_STORAGE_OPTION_IRI = "https://open-kos.org/schema/collectors/options/azure/adls/instances/DisableAzureBlobStorageOption";

    @CollectorConfigurationOptionIri(ADLS_COLLECTOR_SUBSCRIPTION_ID_OPTION_IRI)
    private final String subscriptionId;

    /**
     * Builder.Default keeps this an empty list when the builder never sets it, rather than null.
     */
    @CollectorConfigurationOptionIri(ADLS_COLLECTOR_STORAGE_ACCOUNT_NAMES_OPTION_IRI)
    @Builder.Default
    private final List<String> storageAccountNames = new ArrayList<>();

    /**
     * Stays null when no limit was given; no default is applied in this class.
     */
    @CollectorConfigurationOptionIri(ADLS_COLLECTOR_MX_BLOB_LIMIT_OPTION_IRI)
    private final Integer maxResourceLimit;

    /**
     * Unlike the final fields above, both disable flags are mutable, so Data generates setters for
     * them; unset, they are false.
     */
    @CollectorConfigurationOptionIri(ADLS_COLLECTOR_DISABLE_ADLS_GEN2_OPTION_IRI)
    private boolean disableHarvestingAdlsGen2Resources;

    @CollectorConfigurationOptionIri(ADLS_COLLECTOR_DISABLE_AZURE_BLOB_STORAGE_OPTION_IRI)
    private boolean disableHarvestingAzureBlobStorageResources;
}
