/*
 * Mints a column IRI from a parameters object. Each field named in PARAMETERS is read by
 * reflection, rendered as text, joined with "$" and MD5-hashed. The hash is appended after the
 * escaped prefix and a dot. The prefix comes from a non-empty iriPrefix field when one exists, and
 * otherwise from the type qualifier.
 */
package org.garvora.powerbi;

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
public class PowerBIColumnMint implements Mint<PowerBIColumnIriParameters> {
  /**
   * This set is empty, so a null field always hashes as an empty string.
   */
  private static final Set<String> includeNullValueParams = Set.of();

  @Override
  public String coinIri(String iriBase, PowerBIColumnIriParameters parameters) {
    var paramValues = PowerBIColumnIriParameters.PARAMETERS;
    // Example: if every field is null except tableName "t", the text hashed is
    // "$$powerbiColumn$$$t$".
    var hash = DigestUtils.md5Hex(paramValues.stream().map((fieldName) -> {
      try {
        Field field = parameters.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);

        var value = field.get(parameters);
        if (value == null) return includeNullValueParams.contains(fieldName) ? null : "";
        if (value instanceof String[]) return String.join("$", (String[])value);
        if (value instanceof List) return (String) ((List)value).stream().map(Object::toString).collect(Collectors.joining("$"));
        return value.toString();
      } catch (NoSuchFieldException | IllegalAccessException e) {
        log.warn("Failed to access field while creating hash: {}", fieldName, e);
        return "";
      }
    }).collect(Collectors.joining("$")));
    // PowerBIColumnIriParameters declares no iriPrefix field, so this yields "powerbiColumn".
    var iriPrefix = resolveIriPrefix(parameters, PowerBIColumnIriParameters.TYPE_QUALIFIER);
    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
  }

  private static String escapeTypeQualifier(String iriPrefix) {
    // URLEncoder leaves "." unescaped, so it is escaped separately
    return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
  }

  /**
   * Any reflection failure, a non-String value or an empty prefix falls back to the qualifier.
   */
  private static String resolveIriPrefix(Object parameters, String typeQualifier) {
    try {
      var field = parameters.getClass().getDeclaredField("iriPrefix");
      field.setAccessible(true);
      var value = field.get(parameters);
      if (!(value instanceof String prefix) || prefix.isEmpty()) {
        return typeQualifier;
      }
      return prefix;
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
      return typeQualifier;
    }
  }
}
