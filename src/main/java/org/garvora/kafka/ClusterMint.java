/*
 * Mints a Kafka cluster IRI by reading each field named in ClusterIriParameters.PARAMETERS through
 * reflection, turning it into text and joining the pieces with "$". The joined string is hashed
 * with MD5, and the IRI is iriBase plus the escaped prefix, a dot and the 32-character hex hash.
 */
package org.garvora.kafka;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class ClusterMint implements Mint<ClusterIriParameters> {

  /**
   * Empty, so a null field always becomes an empty string and keeps its slot between separators.
   */
  private static final Set<String> includeNullValueParams = Set.of();

  @Override
  public String coinIri(final String iriBase, final ClusterIriParameters parameters) {
    final List<String> parameterSet = ClusterIriParameters.PARAMETERS;

    final String concatenated =
        parameterSet.stream()
            .map(
                param -> {
                  try {
                    final var field = parameters.getClass().getDeclaredField(param);
                    field.setAccessible(true);
                    final var val = field.get(parameters);
                    if (val == null) {
                      return includeNullValueParams.contains(param) ? null : "";
                    } else if (val instanceof String[]) {
                      // Arrays and lists are flattened with the same "$" separator, so ["a","b"]
                      // yields "a$b".
                      return String.join("$", (String[]) val);
                    } else if (val instanceof List) {
                      return ((List<?>) val)
                          .stream().map(Object::toString).collect(Collectors.joining("$"));
                    } else {
                      return val.toString();
                    }
                  } catch (NoSuchFieldException | IllegalAccessException e) {
                    // A field that can't be read is logged and still yields an empty slot, so
                    // hashing goes on.
                    log.warn("Failed to access field while creating hash: {}", param, e);
                    return "";
                  }
                })
            .collect(Collectors.joining("$"));

    final var hash = DigestUtils.md5Hex(concatenated);
    final var iriPrefix = resolveIriPrefix(parameters, "kafkaCluster");
    // iriBase gets no separator of its own, so it must already end in one; with no iriPrefix the
    // result is iriBase + "kafkaCluster." + hash.
    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
  }

  private static String escapeTypeQualifier(final String iriPrefix) {
    // URLEncoder keeps dots as they are, so they become %2E here, leaving the dot before the hash
    // as the only literal one; "a.b" becomes "a%2Eb".
    return java.net.URLEncoder.encode(iriPrefix, java.nio.charset.StandardCharsets.UTF_8)
        .replace(".", "%2E");
  }

  private static String resolveIriPrefix(final Object parameters, final String typeQualifier) {
    try {
      final var field = parameters.getClass().getDeclaredField("iriPrefix");
      field.setAccessible(true);
      final var value = field.get(parameters);
      if (value instanceof String str && !str.isEmpty()) {
        return str;
      }
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
      // field not present or not accessible – fall back to default
    }
    return typeQualifier;
  }
}
