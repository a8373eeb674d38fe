/*
 * Builds a repeatable IRI for a field from its parameters. The listed parameter values are read by
 * reflection, joined with $ and MD5-hashed, then appended after the IRI base and an escaped type
 * prefix.
 */
package org.garvora.sigma;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class SigmaFieldMint implements Mint<SigmaFieldIriParameters> {
  private static final Set<String> includeNullValueParams = Set.of();

  @Override
  public String coinIri(String iriBase, SigmaFieldIriParameters parameters) {
    final List<String> parametersInOrder = SigmaFieldIriParameters.PARAMETERS;
    final String parametersAlphaString = parametersInOrder
        .stream()
        .map(param -> {
          try {
            Field field = parameters.getClass().getDeclaredField(param);
            field.setAccessible(true);
            var value = field.get(parameters);
            // Because includeNullValueParams is empty, nulls become empty strings and keep their $
            // slot. With context a, subcontext null and resourceId r1, the hashed string is
            // a$$sigmaField$r1.
            if (value == null) {
              return includeNullValueParams.contains(param) ? null : "";
            } else if (value instanceof String[]) {
              return String.join("$", (String[]) value);
            } else if (value instanceof List) {
              return ((List<?>) value)
                .stream()
                .map(Object::toString)
                .collect(Collectors.joining("$"));
            } else {
              return value.toString();
            }
          } catch (NoSuchFieldException | IllegalAccessException e) {
            log.warn("Failed to access field while creating hash: {}", param, e);
            return "";
          }
        })
        .collect(Collectors.joining("$"));
    final String hash = DigestUtils.md5Hex(parametersAlphaString);
    final String iriPrefix = resolveIriPrefix(parameters, SigmaFieldIriParameters.TYPE_QUALIFIER);
    // No separator is inserted after iriBase, so any slash must come from iriBase itself. The
    // escaping keeps the dot before the 32-hex-character hash distinct from any dot in the prefix.
    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
  }

  private static String escapeTypeQualifier(String iriPrefix) {
    return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
  }

  /**
   * SigmaFieldIriParameters has no iriPrefix field, so this falls back to the type qualifier, as
   * it also does for null or empty values.
   */
  private static String resolveIriPrefix(Object parameters, String typeQualifier) {
    try {
      Field field = parameters.getClass().getDeclaredField("iriPrefix");
      field.setAccessible(true);
      var value = field.get(parameters);
      if (value instanceof String str && !str.isEmpty()) {
        return str;
      }
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
      return typeQualifier;
    }
    return typeQualifier;
  }
}
