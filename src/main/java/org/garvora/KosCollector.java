package org.garvora;

/**
 * A collector that catalogs one data system from its configuration.
 *
 * @param <T> the collector's configuration type
 */
public interface KosCollector<T extends KosCollectorConfig> {

    void collect(T config);
}
