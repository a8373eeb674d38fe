/*
 * Mints consumer group IRIs in the same way: the fields named in
 * ConsumerGroupIriParameters.PARAMETERS are read by reflection, joined with "$" and hashed with
 * MD5, and the hex hash follows the escaped prefix and a dot.
 */
package org.garvora.kafka;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class ConsumerGroupMint implements Mint<ConsumerGroupIriParameters> {

  private static final Set<String> includeNullValueParams = Set.of();

  @Override
  public String coinIri(final String iriBase, final ConsumerGroupIriParameters parameters) {
    // Order matters: with context "a", subcontext null, clusterId "c1" and consumerGroupId "g",
    // the joined string is "a$$kafkaConsumerGroup$c1$g".
    final List<String> parameterSet = ConsumerGroupIriParameters.PARAMETERS;

    final String concatenated =
        parameterSet.stream()
            .map(
                param -> {
                  try {
                    final var field = parameters.getClass().getDeclaredField(param);
                    field.setAccessible(true);

                    // For "TYPE_QUALIFIER" this reads the static constant, so every hash includes
                    // "kafkaConsumerGroup" whatever the instance holds.
                    final var val = field.get(parameters);

                    if (val == null) {
                      return includeNullValueParams.contains(param) ? null : "";
                    } else if (val instanceof String[]) {
                      return String.join("$", (String[]) val);
                    } else if (val instanceof List) {
                      return ((List<?>) val)
                          .stream().map(Object::toString).collect(Collectors.joining("$"));
                    } else {
                      return val.toString();
                    }
                  } catch (NoSuchFieldException | IllegalAccessException e) {
                    // An unreadable field is logged and gives an empty slot, so hashing goes on.
                    log.warn("Failed to access field while creating hash: {}", param, e);
                    return "";
                  }
                })
            .collect(Collectors.joining("$"));

    final var hash = DigestUtils.md5Hex(concatenated);
    // ConsumerGroupIriParameters declares no iriPrefix field, so for that class the lookup fails
    // and "kafkaConsumerGroup" is used.
    final var iriPrefix = resolveIriPrefix(parameters, "kafkaConsumerGroup");
    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
  }

  private static String escapeTypeQualifier(final String iriPrefix) {
    // Dots are encoded to %2E because URLEncoder keeps them, leaving the dot before the hash as
    // the only literal one.
    return java.net.URLEncoder.encode(iriPrefix, java.nio.charset.StandardCharsets.UTF_8).replace(".", "%2E");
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
