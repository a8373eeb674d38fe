/*
 * Registers the Qlik Sense collector under the command's name. The credentials' API key becomes
 * the Qlik API key.
 */
package org.garvora.collectors.qliksense;

import java.util.stream.Stream;

import org.garvora.AbstractKosCollectorProvider;
import org.garvora.spi.KosCollectorName;

@KosCollectorName("catalog-qliksense")
public class QlikSenseCollectorProvider extends AbstractKosCollectorProvider<QlikSenseCollector, QlikSenseConfig> {

    public QlikSenseCollectorProvider() {
        super(QlikSenseCollector.class, QlikSenseCollector::new, QlikSenseCommand::new);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        return Stream.of(KeyMapping.credential("api_key", "qlik-api-key"));
    }
}
