/*
 * Builds a deterministic IRI for a Databricks object by reading each field named in
 * DatabricksObjectIriParameters.PARAMETERS through reflection, joining the values with "$" and
 * taking the MD5 hex digest. The digest follows a URL-encoded type prefix, which comes from the
 * iriPrefix field when that field is set.
 */
package org.garvora.databricks;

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
public class DatabricksObjectMint implements Mint<DatabricksObjectIriParameters> {

  /**
   * For these fields a null value enters the joined text as "null", because joining writes a null
   * element that way; other null fields add an empty string, so unset and empty differ only here.
   */
  private static final Set<String> includeNullValueParams = Set.of(
      "context",
      "qualifiedObjectType",
      "objectId",
      "iriPrefix"
  );

  @Override
  public String coinIri(String iriBase, DatabricksObjectIriParameters parameters) {
    List<String> fieldNames = DatabricksObjectIriParameters.PARAMETERS;
    String hash = DigestUtils.md5Hex(fieldNames.stream()
        .map(fieldName -> {
          try {
            Field field = parameters.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(parameters);
            if (value == null) {
              return includeNullValueParams.contains(fieldName) ? null : "";
            } else if (value instanceof String[]) {
              // Array and list elements share the "$" separator with the field values, so
              // ["a","b"] hashes the same as two fields "a" and "b".
              return String.join("$", (String[]) value);
            } else if (value instanceof List) {
              return ((List<?>) value).stream().map(Object::toString)
                  .collect(Collectors.joining("$"));
            } else {
              return value.toString();
            }
          } catch (NoSuchFieldException | IllegalAccessException e) {
            log.warn("Failed to access field while creating hash: {}", fieldName, e);
            // An unreadable field adds an empty segment, so the IRI is still minted and the
            // segment count stays the same.
            return "";
          }
        })
        .collect(Collectors.joining("$")));
    // iriPrefix falls back to the literal "TYPE_QUALIFIER" when the field has no value.
    String iriPrefix = resolveIriPrefix(parameters, "TYPE_QUALIFIER");
    // Example result: iriBase + "TYPE_QUALIFIER." + 32 hex chars when no prefix is set.
    return iriBase + escapeTypeQualifier(iriPrefix)
        + "." + hash;
  }

  private static String escapeTypeQualifier(String iriPrefix) {
    // Example: "a.b c" becomes "a%2Eb+c".
    return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
        // URLEncoder leaves dots as they are, so they are escaped here
        .replace(".", "%2E");
  }

  private static String resolveIriPrefix(Object parameters, String typeQualifier) {
    try {
      Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
      prefixField.setAccessible(true);
      Object prefixValue = prefixField.get(parameters);
      // A null, empty or non-String value falls back to the default, just as a missing field does.
      return prefixValue instanceof String prefix && !prefix.isEmpty() ? prefix : typeQualifier;
    } catch (NoSuchFieldException | IllegalAccessException e) {
      return typeQualifier;
    }
  }

}
