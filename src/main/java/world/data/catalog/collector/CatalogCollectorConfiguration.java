/*
 * Immutable settings a command fills through the Lombok builder and its collector reads through
 * getters; builder fields left unset stay null, or false for the boolean flags.
 */
package world.data.catalog.collector;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;

/**
 * The settings a collect command passes to its collector.
 */
@Builder
@Getter
public class CatalogCollectorConfiguration {

  private final String catalogName;
  private final boolean useV1uris;
  private final boolean generateUriMapping;
  private final String agent;
  private final String baseUri;
  private final String ddwApiToken;
  private final boolean dryRun;
  private final Map<String, String> collectorMetadata;
}
