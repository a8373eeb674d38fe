/*
 * Registers the BigQuery collector under the command's name, supplying constructors for both the
 * collector and its command.
 */
package org.garvora.collectors.bigquery;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(BigQueryCollectorCommand.COMMAND_NAME)
public class BigQueryCollectorProvider extends AbstractKosCollectorProvider<BigQueryCollector, BigQueryCollectorConfig> {

    public BigQueryCollectorProvider() {
        super(BigQueryCollector.class, model -> new BigQueryCollector(model), BigQueryCollectorCommand::new);
    }
}
