/*
 * Coins a server IRI as base + "srv." + an MD5 hex digest. coinIri reflectively reads each name in
 * ServerIriParameters.PARAMETERS and joins the values with "$" before hashing. resolveIriPrefix
 * and escapeTypeQualifier then supply the encoded prefix that sits in front of the hash.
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
public class ServerMint implements Mint<ServerIriParameters> {
  private static final Set<String> includeNullValueParams = Set.of();

  @Override
  public String coinIri(final String iriBase, final ServerIriParameters parameters) {
    // The list starts with TYPE_QUALIFIER, a static field, and reflection reads it regardless of
    // the instance, so "srv" is always the first hashed part.
    final var fieldNames = ServerIriParameters.PARAMETERS;
    final var hash = DigestUtils.md5Hex(fieldNames
      .stream()
      .map(fieldName -> {
        try {
          final var field = parameters.getClass().getDeclaredField(fieldName);
          field.setAccessible(true);
          final var value = field.get(parameters);
          if (value == null) {
            // includeNullValueParams is empty, so a null becomes ""; with context null, subcontext
            // "b" and host "h" the hashed text is "srv$$b$h".
            return includeNullValueParams.contains(fieldName) ? null : "";
          }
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

    final var iriPrefix = resolveIriPrefix(parameters, ServerIriParameters.TYPE_QUALIFIER);
    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
  }

  /**
   * URLEncoder leaves "." as it is, so it is replaced by %2E to keep dots out of the prefix and
   * the "." before the hash unambiguous; "a.b c" becomes "a%2Eb+c".
   */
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
