/*
 * Mints the IRI of a node in an Alteryx workflow. The fields named in
 * AlteryxWorkflowNodeIriParameters.PARAMETERS are read by reflection and made into text; the
 * joined text is MD5-hashed and appended to iriBase after the escaped type qualifier, so the same
 * host, workflow, node and context always give the same IRI.
 */
package org.garvora.alteryx;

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
public class AlteryxWorkflowNodeMint implements Mint<AlteryxWorkflowNodeIriParameters> {

  /**
   * Empty, so every null field is hashed as "", the same as an empty value.
   */
  private static final Set<String> includeNullValueParams = Set.of();

  @Override
  public String coinIri(String iriBase, AlteryxWorkflowNodeIriParameters parameters) {
    List<String> keys = AlteryxWorkflowNodeIriParameters.PARAMETERS;
    // Values are joined with "$" in PARAMETERS order. For example, context "c", null subcontext,
    // host "h", workflow "w" and node "7" give "c$$alteryxWorkflowNode$h$w$7".
    String params = keys.stream()
      .map(k -> {
        try {
          Class<?> c = parameters.getClass();
          Field field = c.getDeclaredField(k);
          // Opens the private fields; the public static TYPE_QUALIFIER is read the same way, with
          // the instance ignored.
          field.setAccessible(true);
          Object v = field.get(parameters);
          if (v == null) {
            return includeNullValueParams.contains(k) ? null : "";
          } else if (v instanceof String[] values) {
            return String.join("$", values);
          } else if (v instanceof List list) {
            return (String) list.stream().map(a -> a.toString())
              .collect(Collectors.joining("$"));
          } else {
            // All AlteryxWorkflowNodeIriParameters fields are Strings, so the array and list
            // branches are not reached for it.
            return v.toString();
          }
        } catch (NoSuchFieldException|IllegalAccessException ex) {
          // An undeclared name contributes "" and this warning, so a renamed field changes the
          // hash instead of stopping the collector.
          log.warn("Failed to access field while creating hash: {}", k, ex);
          return "";
        }
      })
      .collect(Collectors.joining("$"));
    String hash = DigestUtils.md5Hex(params);
    String typeQualifier = resolveIriPrefix(parameters, AlteryxWorkflowNodeIriParameters.TYPE_QUALIFIER);
    // This parameter class declares no iriPrefix, so the result is iriBase + "alteryxWorkflowNode."
    // + 32 hex MD5 digits.
    return iriBase + escapeTypeQualifier(typeQualifier) + "." + hash;
  }

  private static String escapeTypeQualifier(String typeQualifier) {
    // "." survives URLEncoder, so it is replaced with %2E to keep the dot before the hash as the
    // separator.
    return URLEncoder.encode(typeQualifier, StandardCharsets.UTF_8).replace(".", "%2E");
  }

  /**
   * AlteryxWorkflowNodeIriParameters has no iriPrefix field, so the lookup throws and the fallback
   * is returned.
   */
  private static String resolveIriPrefix(Object parameters, String fallback) {
    try {
      Class<?> c = parameters.getClass();
      Field f = c.getDeclaredField("iriPrefix");
      f.setAccessible(true);
      Object v = f.get(parameters);
      if (v instanceof String s && !s.isEmpty()) {
        return s;
      }
    } catch (NoSuchFieldException|IllegalAccessException ignore) {
      // Not all parameter classes provide iriPrefix.
    }
    return fallback;
  }
}
