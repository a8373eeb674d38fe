/*
 * Registers the Azure Data Factory collector under the name of its command.
 */
package org.garvora.collectors.azure.adf;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(AdfCollectorCommand.COMMAND_NAME)
public class AdfCollectorProvider extends AbstractKosCollectorProvider<AdfCollector, AdfConfiguration> {

    public AdfCollectorProvider() {
        super(AdfCollector.class, AdfCollector::new, AdfCollectorCommand::new);
    }
}
