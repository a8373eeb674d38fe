package org.garvora;

import java.util.Map;

/**
 * What every collector reads from its configuration, whatever the collector.
 */
public interface KosCollectorConfig {

    String getContext();

    String getSubContext();

    String getIriBase();

    String getCatalogName();

    String getBaseCommandName();

    String getIriMintConfiguration();

    boolean isDryRun();

    Map<String, String> getCollectorMetadata();
}
