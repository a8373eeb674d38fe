package org.garvora.command;

import org.garvora.KosCollectorConfig;

/**
 * A collector's command: its options make the collector's configuration.
 *
 * @param <C> the configuration type
 */
public interface KosCollectorCommand<C extends KosCollectorConfig> {

    C getConfig();

    String getCatalogName();

    /**
     * Names the catalog file the command writes.
     */
    String getCollectorLabel();
}
