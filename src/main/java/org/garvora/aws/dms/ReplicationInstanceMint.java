package org.garvora.aws.dms;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.val;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

/**
 * Generates IRIs for instances of the class ReplicationInstance.
 */
@Slf4j
public class ReplicationInstanceMint implements Mint<ReplicationInstanceIriParameters> {

  // Set containing names of parameters that may be included in the hash even
  // when they're null.
  private static final Set<String> includeNullValueParams = Set.of();

  /**
   * Equal parameters always give the same IRI because the hash covers only the PARAMETERS fields,
   * in list order. Reordering that list changes every coined IRI.
   */
  @Override
  public String coinIri(final String iriBase, final ReplicationInstanceIriParameters parameters) {
    // Create a hash using all qualifying fields in the PARAMETERS list.
    val parmList = ReplicationInstanceIriParameters.PARAMETERS;
    val parmString = parmList.stream()
        .map(name -> {
          try {
            // Get the field (ensuring accessibility)
            Field field = parameters.getClass().getDeclaredField(name);
            // The fields are private, so they can only be read after access is enabled.
            field.setAccessible(true);
            // Get field value
            Object value = field.get(parameters);
            if (value == null) {
              // The set is empty, so a null field always contributes "". A null field and an empty
              // string therefore hash alike.
              return includeNullValueParams.contains(name) ? null : "";
            }
            if (value instanceof String[]) {
              return String.join("$", (String[]) value);
            }
            if (value instanceof List) {
              return ((List<?>) value).stream().map(Object::toString)
                .collect(Collectors.joining("$"));
            }
            return value.toString();
          } catch (NoSuchFieldException | IllegalAccessException e) {
            // Log the failure and contribute an empty value to the hash
            log.warn("Failed to access field while creating hash: {}", name, e);
            return "";
          }
        })
        .collect(Collectors.joining("$"));
    // md5Hex yields 32 lowercase hex characters.
    val hash = DigestUtils.md5Hex(parmString);      
    val typeQualifier = "replicationInstance";
    // Obtain the effective prefix (parameter-specific override or the type qualifier).
    val effectivePrefix = resolveIriPrefix(parameters, typeQualifier);
    // The escaped prefix holds no period, so the last period always separates the prefix from the
    // hash.
    return iriBase + escapeTypeQualifier(effectivePrefix) + "." + hash;
  }

  private static String escapeTypeQualifier(final String iriPrefix) {
    // URL-encode the prefix; URLEncoder leaves periods as they are, so those
    // are escaped separately as %2E.
    return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
      .replace(".", "%2E");
  }

  /**
   * Retrieve the 'iriPrefix' override from the provided parameters object
   * using reflection. If absent or empty, fall back to the supplied
   * defaultPrefix value.
   */
  private static String resolveIriPrefix(final Object parameters, final String defaultPrefix) {
    // getDeclaredField searches only the class itself, so an iriPrefix declared in a superclass is
    // not found. A null, non-string or empty value also falls back.
    try {
      var field = parameters.getClass().getDeclaredField("iriPrefix");
      field.setAccessible(true);
      var value = field.get(parameters);
      if (value instanceof String str && !str.isEmpty()) {
        return str;
      }
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
      // If field is absent or inaccessible, we simply fall back to the default.
    }
    return defaultPrefix;
  }
}
