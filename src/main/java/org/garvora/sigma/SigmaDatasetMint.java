/*
 * Mints a SigmaDataset IRI from a base, an encoded prefix and an MD5 hash of the parameter values.
 * coinIri reflects over each name in PARAMETERS, converts the value to a string and joins the
 * results with "$". It hashes the joined string and attaches it after the prefix chosen by
 * resolveIriPrefix and encoded by escapeTypeQualifier.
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

/**
 * IRI mint for SigmaDataset resources.
 */
@Slf4j
public class SigmaDatasetMint implements Mint<SigmaDatasetIriParameters> {

  /**
   * Names in this set would yield null, which the joiner writes as "null"; as it is empty, null
   * fields add an empty string.
   */
  private static final Set<String> includeNullValueParams = Set.of();

  @Override
  public String coinIri(String iriBase, SigmaDatasetIriParameters parameters) {
    var params = SigmaDatasetIriParameters.PARAMETERS;
    var concatenatedValues = params.stream()
        .map(p -> {
          try {
            Field field = parameters.getClass().getDeclaredField(p);
            field.setAccessible(true);
            Object v = field.get(parameters);
            if (v == null) {
              return includeNullValueParams.contains(p) ? null : "";
            }
            if (v instanceof String[]) {
              return String.join("$", (String[]) v);
            }
            if (v instanceof List) {
              return ((List<?>) v).stream()
                  .map(Object::toString)
                  .collect(Collectors.joining("$"));
            }
            return v.toString();
          } catch (NoSuchFieldException | IllegalAccessException e) {
            // An unknown field name is logged and treated as an empty value, so an IRI is still
            // produced.
            log.warn("Failed to access field while creating hash: {}", p, e);
            return "";
          }
        })
        .collect(Collectors.joining("$"));
    // Example: all three fields null join to "$$sigmaDataset$", so the hash still differs from
    // those of the other resource types.
    var hash = DigestUtils.md5Hex(concatenatedValues);
    var iriPrefix = resolveIriPrefix(parameters, "sigmaDataset");
    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
  }

  private static String escapeTypeQualifier(String iriPrefix) {
    // Encoding dots as "%2E" keeps the final dot as the only split between prefix and hash.
    return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
  }

  private static String resolveIriPrefix(Object parameters, String typeQualifier) {
    try {
      // SigmaDatasetIriParameters declares no iriPrefix, so this lookup throws and the type
      // qualifier is used.
      Field field = parameters.getClass().getDeclaredField("iriPrefix");
      field.setAccessible(true);
      Object v = field.get(parameters);
      if (v instanceof String) {
        String s = (String) v;
        if (!s.isEmpty()) {
          return s;
        }
      }
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // iriPrefix field not defined; fall back to type qualifier
    }
    return typeQualifier;
  }
}
