/*
 * Registers the Talend collector under the command's name, supplying constructors for both the
 * collector and its command.
 */
package org.garvora.collectors.talend;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName(TalendCollectorCommand.COMMAND_NAME)
public class TalendCollectorProvider extends AbstractKosCollectorProvider<TalendCollector, TalendConfig> {

    public TalendCollectorProvider() {
        super(TalendCollector.class, TalendCollector::new, TalendCollectorCommand::new);
    }
}
