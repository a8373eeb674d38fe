package org.garvora.spi;

import java.io.OutputStream;

/**
 * Service interface through which a host platform finds collectors (java.util.ServiceLoader) and
 * creates them. A provider's name is the value of its {@link KosCollectorName} annotation.
 */
public interface KosCollectorProvider {

    KosCollector createCollector(OutputStream out, KosRdfFormat format);

    default String getName() {
        KosCollectorName name = getClass().getAnnotation(KosCollectorName.class);
        return name != null ? name.value() : getClass().getSimpleName();
    }
}
