/*
 * Registers the collector under the same name as its command, giving the base class the collector
 * type and constructor references for both collector and command.
 */
package org.garvora.collectors.azure.adls;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName("catalog-adls-gen2")
public class AdlsGen2CollectorProvider extends AbstractKosCollectorProvider<AdlsGen2Collector,AdlsGen2CollectorConfig> {

    public AdlsGen2CollectorProvider() {
        super(AdlsGen2Collector.class, AdlsGen2Collector::new, AdlsGen2CollectorCommand::new);
    }

}
