/*
 * Coins column IRIs as iriBase, then the URL-encoded prefix, then a dot, then an MD5 hex digest.
 * The digest input is each PARAMETERS field read by reflection, rendered as a string and joined
 * with "$".
 */
package org.garvora.aws.glue;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

/**
 * Mint for GlueDataCatalogColumn IRIs.
 */
@Slf4j
public class GlueDataCatalogColumnMint implements Mint<GlueDataCatalogColumnIriParameters> {

  // Parameters whose null values are kept in the hash input instead of being blanked
  private static final Set<String> includeNullValueParams = Set.of();

  /**
   * Example: with context "a" and all other fields null, the digest input is
   * "glue-data-catalog-column$a$$$$$", giving iriBase + "glue-data-catalog-column." + md5Hex of
   * that string.
   */
  @Override
  public String coinIri(
      String iriBase, GlueDataCatalogColumnIriParameters iriComputationParameters) {
    List<String> fieldNames =  GlueDataCatalogColumnIriParameters.PARAMETERS;
    String hash = DigestUtils.md5Hex(
        fieldNames.stream()
            .map(
                name -> {
                  try {
                    Field field = iriComputationParameters.getClass().getDeclaredField(name);
                    field.setAccessible(true);
                    Object value = field.get(iriComputationParameters);
                    // includeNullValueParams is empty, so a null field and an empty string hash
                    // the same. String arrays and lists are joined with "$", so ["x","y"] renders
                    // the same as the single string "x$y".
                    return value == null
                        ? (includeNullValueParams.contains(name) ? null : "")
                        : (value instanceof String[]
                            ? String.join("$", (String[]) value)
                            : (value instanceof List<?>
                                ? ((List<?>) value)
                                    .stream()
                                        .map(Object::toString)
                                        .collect(Collectors.joining("$"))
                                : value.toString()));
                  } catch (NoSuchFieldException | IllegalAccessException e) {
                    log.warn("Failed to access field while creating hash: {}", name, e);

                    // The empty string keeps this field's slot in the joined input, so the number
                    // of "$" separators stays fixed.
                    return "";
                  }
                })
            .collect(Collectors.joining("$")));

    // The parameters class declares no iriPrefix field, so this resolves to TYPE_QUALIFIER.
    final String iriPrefix = resolveIriPrefix(iriComputationParameters, GlueDataCatalogColumnIriParameters.TYPE_QUALIFIER);
    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
  }

  private static String escapeTypeQualifier(String iriPrefix) {
    // URLEncoder leaves "." unencoded, so it is replaced by hand and the dot before the hash stays
    // the only literal dot that joins the prefix to the digest. A "-" passes through unchanged.
    return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
  }

  private static String resolveIriPrefix(Object iriComputationParameters, String fallbackTypeQualifier) {
    try {
      Field prefixField = iriComputationParameters.getClass().getDeclaredField("iriPrefix");
      prefixField.setAccessible(true);
      Object prefixValue = prefixField.get(iriComputationParameters);
      // A null or empty iriPrefix also falls back to the type qualifier.
      if (prefixValue instanceof String prefix && !prefix.isEmpty()) {
        return prefix;
      }
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
      // Fall back to the type qualifier when iriPrefix is unavailable.
    }

    return fallbackTypeQualifier;
  }
}
