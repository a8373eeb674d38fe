/*
 * The settings of one Azure Data Factory harvest on top of the shared Azure settings: the
 * subscription whose factories are read and the factory name filters.
 */
package org.garvora.collectors.azure.adf;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.azure.AbstractAzureCollectorConfig;

@SuperBuilder(toBuilder = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class AdfConfiguration extends AbstractAzureCollectorConfig {

    private final String subscriptionId;

    /**
     * Regular expressions matched against the whole factory name; none selects every factory.
     */
    @Builder.Default
    private final List<String> includedDataFactoryNames = new ArrayList<>();

    /**
     * Regular expressions matched against the whole factory name; an excluded factory is skipped
     * even when included.
     */
    @Builder.Default
    private final List<String> excludedDataFactoryNames = new ArrayList<>();
}
