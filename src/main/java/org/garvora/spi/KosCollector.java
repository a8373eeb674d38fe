package org.garvora.spi;

import org.garvora.spi.exceptions.CollectorException;

/**
 * A collector as a host platform runs it: JSON config and credentials in, the catalog written to
 * the stream the collector was created with.
 */
public interface KosCollector {

    void collect(String config, String credentials) throws CollectorException;
}
