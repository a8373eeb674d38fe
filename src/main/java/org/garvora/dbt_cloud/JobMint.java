package org.garvora.dbt_cloud;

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
 * Minter for dbt-cloud-job IRIs.
 * Creates deterministic hash from the parameter values.
 */
@Slf4j
public class JobMint implements Mint<JobIriParameters> {

  /* Set of field names from IriMintParameters.PARAMETERS for which, if the value is null, null will be included in the hash template */
  private static final Set<String> includeNullValueParams = Set.of();

  /**
   * Generates IRI for dbt-cloud-job based on parameters.
   *
   * @param iriBase IRI base prefix
   * @param parameters JobIriParameters with field values
   * @return Complete IRI string
   */
  @Override
  public String coinIri(String iriBase, JobIriParameters parameters) {
    // Generate hash from parameter values
    List<String> paramNames = JobIriParameters.PARAMETERS;
    // Field values are joined with "$" in PARAMETERS order. The "TYPE_QUALIFIER" entry resolves to
    // the static constant. Example: context "proj" and objectId "t1" give "proj$dbt-cloud-job$t1".
    String hashInputData = paramNames.stream()
      .map(fieldName -> {
        try {
          Field field = parameters.getClass().getDeclaredField(fieldName);
          field.setAccessible(true);
          Object value = field.get(parameters);

          // includeNullValueParams is empty, so every null value becomes "". A missing value then
          // hashes the same as an empty one.
          if (value == null) {
            return includeNullValueParams.contains(fieldName) ? null : "";
          } else if (value instanceof String[]) {
            // Array and list elements use the same "$" separator as the fields, so ["a","b"]
            // hashes the same as two fields "a" and "b".
            return String.join("$", (String[]) value);
          } else if (value instanceof List) {
            return ((List<?>) value).stream()
              .map(Object::toString)
              .collect(Collectors.joining("$"));
          } else {
            return value.toString();
          }
        } catch (NoSuchFieldException | IllegalAccessException e) {
          // An unreadable field becomes "" and minting continues, so the IRI is still produced.
          log.warn("Failed to access field while creating hash: {}", fieldName, e);
          return "";
        }
      })
      .collect(Collectors.joining("$"));

    // The digest is always 32 lowercase hex characters, and the same inputs always give the same
    // IRI.
    String hexDigest = DigestUtils.md5Hex(hashInputData);

    // Resolve type prefix (use iriPrefix if set, otherwise default)
    String typePrefix = resolveIriPrefix(parameters, JobIriParameters.TYPE_QUALIFIER);

    // URL-encode the type prefix and escape dots
    String encodedTypePrefix = escapeTypeQualifier(typePrefix);
    // The "." separates the prefix from the digest. Example result: iriBase + "dbt-cloud-job." + 32 hex
    // chars.
    return iriBase + encodedTypePrefix + "." + hexDigest;
  }

  /**
   * URL-encodes the type qualifier and escapes dots for safe IRI usage.
   *
   * @param typeQualifier the type qualifier to encode
   * @return the encoded type qualifier
   */
  private static String escapeTypeQualifier(String typeQualifier) {
    // URLEncoder leaves dots unencoded. They are escaped here so the only literal dot in the IRI
    // is the separator before the digest.
    return URLEncoder.encode(typeQualifier, StandardCharsets.UTF_8).replace(".", "%2E");
  }

  /**
   * Resolves the IRI type prefix from parameters, falling back to the default.
   */
  private static String resolveIriPrefix(Object parameters, String defaultPrefix) {
    try {
      // Without a non-empty String field named iriPrefix on the parameters class, the default
      // qualifier is used.
      Field iriPrefixField = parameters.getClass().getDeclaredField("iriPrefix");
      iriPrefixField.setAccessible(true);
      Object value = iriPrefixField.get(parameters);
      if (value instanceof String && !((String) value).isEmpty()) {
        return (String) value;
      }
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
    }
    return defaultPrefix;
  }
}
