package org.garvora.sqlserver;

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
public class SqlServerAgentJobMint implements Mint<SqlServerAgentJobIriParameters> {
  private static final Set<String> includeNullValueParams = Set.of();

  @Override
  public String coinIri(String iriBase, SqlServerAgentJobIriParameters params) {
    var fieldNames = SqlServerAgentJobIriParameters.PARAMETERS;
    // Gather values
    String hash = DigestUtils.md5Hex(
        fieldNames.stream()
            .map(fieldName -> {
              try {
                Field field = params.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(params);
                // A null field becomes "" unless it is in includeNullValueParams; values are
                // joined with "$" and hashed to 32 hex characters.
                return value == null ?
                  includeNullValueParams.contains(fieldName) ? null : "" :
                  value instanceof String[] ?
                    String.join("$",(String[]) value) :
                    value instanceof List<?> ?
                      ((List<?>) value).stream()
                        .map(Object::toString)
                        .collect(Collectors.joining("$")) :
                      value.toString();
              } catch (NoSuchFieldException | IllegalAccessException e) {
                // A field that cannot be read adds "" instead of failing, so an IRI is still
                // minted.
                log.warn("Failed to access field while creating hash: {}", fieldName, e);
                return "";
              }
            })
            .collect(Collectors.joining("$")));
    // SqlServerAgentJobIriParameters declares no iriPrefix field, so for it the prefix falls back to
    // TYPE_QUALIFIER.
    String iriPrefix = resolveIriPrefix(params, SqlServerAgentJobIriParameters.TYPE_QUALIFIER);
    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
  }

  private static String escapeTypeQualifier(String qualifier) {
    // URL-encode the qualifier and escape '.' so it cannot be confused with the separator before the hash.
    return URLEncoder.encode(qualifier, StandardCharsets.UTF_8).replace(".", "%2E");
  }

  /**
   * An iriPrefix that is missing, unreadable, not a String or empty all yield the fallback.
   */
  private static String resolveIriPrefix(Object params, String fallback) {
    try {
      Field field = params.getClass().getDeclaredField("iriPrefix");
      field.setAccessible(true);
      Object value = field.get(params);
      if (value instanceof String prefix && !prefix.isEmpty()) {
        return prefix;
      }
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
      // Use fallback when iriPrefix is not available on this params class.
    }
    return fallback;
  }
}
