package org.garvora.kos;

import java.util.Map;

/**
 * Rewrites IRI parts through the normalization maps that the mint overrides are configured with.
 */
public final class IriNormalizationUtil {

  private IriNormalizationUtil() {
  }

  /**
   * The mapped value of the value, or the value itself when the map has no entry (null stays null).
   */
  public static String normalize(String value, Map<String, String> normalization) {
    return value == null ? null : normalization.getOrDefault(value, value);
  }

  /**
   * Host names are normalized like any other value.
   */
  public static String normalizeHostname(String hostname, Map<String, String> normalization) {
    return normalize(hostname, normalization);
  }
}
