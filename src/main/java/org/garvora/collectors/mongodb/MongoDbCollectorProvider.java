/*
 * Registers the MongoDB collector under the command's name, supplying constructors for both the
 * collector and its command.
 */
package org.garvora.collectors.mongodb;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(MongoDbCollectorCommand.COMMAND_NAME)
public class MongoDbCollectorProvider extends AbstractKosCollectorProvider<MongoDbCollector, MongoDbCollectorConfig> {

    public MongoDbCollectorProvider() {
        super(MongoDbCollector.class, MongoDbCollector::new, MongoDbCollectorCommand::new);
    }
}
