/*
 * Coins a resource IRI from a base, a prefix and an MD5 hash of the parameter object's listed
 * fields. coinIri reads each name in ResourceIriParameters.PARAMETERS reflectively, joins the
 * values with "$" and hashes that text. It then gets a prefix from resolveIriPrefix, which
 * escapeTypeQualifier encodes, and puts it between the base and the "." before the hash.
 */
package org.garvora.kos;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class ResourceMint implements Mint<ResourceIriParameters> {
  /**
   * This set is empty, so a null field value always turns into an empty string and never into null
   * in the hashed text.
   */
  private static final Set<String> includeNullValueParams = Set.of();

  @Override
  public String coinIri(final String iriBase, final ResourceIriParameters parameters) {
    final var fieldNames = ResourceIriParameters.PARAMETERS;
    final var hash = DigestUtils.md5Hex(fieldNames
      .stream()
      .map(fieldName -> {
        try {
          final var field = parameters.getClass().getDeclaredField(fieldName);
          field.setAccessible(true);
          final var value = field.get(parameters);
          if (value == null) {
            return includeNullValueParams.contains(fieldName) ? null : "";
          }
          // Arrays and lists are flattened with the same "$" separator, so the list ["a","b"]
          // contributes "a$b", the same text as two separate fields "a" and "b".
          if (value instanceof final String[] s) {
            return String.join("$", s);
          } else if (value instanceof final List<?> l) {
            return l.stream().map(Object::toString).collect(Collectors.joining("$"));
          }
          return value.toString();
        } catch (NoSuchFieldException | IllegalAccessException e) {
          log.warn("Failed to access field while creating hash: {}", fieldName, e);
        }
        return "";
      })
      .collect(Collectors.joining("$")));

    // ResourceIriParameters declares no iriPrefix field, so the lookup falls back to the literal
    // text TYPE_QUALIFIER; localId "x1" gives iriBase + "TYPE_QUALIFIER." + md5 hex of "x1".
    final var iriPrefix = resolveIriPrefix(parameters, "TYPE_QUALIFIER");
    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
  }

  private static String escapeTypeQualifier(final String iriPrefix) {
    return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
  }

  private static String resolveIriPrefix(final Object parameters, final String typeQualifier) {
    try {
      final var prefixField = parameters.getClass().getDeclaredField("iriPrefix");
      prefixField.setAccessible(true);
      final var prefixValue = prefixField.get(parameters);
      if (!(prefixValue instanceof final String prefix) || prefix.isEmpty()) {
        return typeQualifier;
      }
      return prefix;
    } catch (NoSuchFieldException | IllegalAccessException e) {
      return typeQualifier;
    }
  }

}
