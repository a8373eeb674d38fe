/*
 * Mints an IRI for a metric-view dimension by reflectively reading each field named in
 * DatabricksMetricViewDimensionIriParameters.PARAMETERS, turning each value into a string, joining
 * them with "$" and taking the MD5 hex of the result. The IRI is iriBase, then the URL-encoded
 * prefix, then "." and the hash. The prefix is read from an optional "iriPrefix" field and falls
 * back to "col".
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
public class DatabricksMetricViewDimensionMint implements Mint<DatabricksMetricViewDimensionIriParameters> {

    /**
     * Empty, so every null field adds "" to the hash input rather than null.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, DatabricksMetricViewDimensionIriParameters parameters) {
        // This list fixes the order of values in the hash input, so reordering it changes every
        // minted IRI.
        List<String> fieldNames = DatabricksMetricViewDimensionIriParameters.PARAMETERS;

        // For example, values "col", null and "a" give the input "col$$a", hashed to 32 hex
        // characters.
        String hash = DigestUtils.md5Hex(fieldNames.stream()
                .map(fieldName -> {
                    try {
                        Field field = parameters.getClass().getDeclaredField(fieldName);
                        field.setAccessible(true);
                        Object value = field.get(parameters);
                        if (value == null) {
                            return includeNullValueParams.contains(fieldName) ? null : "";
                        } else if (value instanceof String[]) {
                            // Array and List elements are joined with the same "$" used between
                            // fields.
                            return String.join("$", (String[]) value);
                        } else if (value instanceof List<?>) {
                            return ((List<?>) value).stream()
                                    .map(Object::toString)
                                    .collect(Collectors.joining("$"));
                        } else {
                            return value.toString();
                        }
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // A missing or unreadable field is logged and counts as "", so minting
                        // still returns an IRI.
                        log.warn("Failed to access field while creating hash: {}", fieldName, e);
                        return "";
                    }
                })
                .collect(Collectors.joining("$"))
        );

        // Gives iriBase + "col." + hash when no usable iriPrefix is present.
        String iriPrefix = resolveIriPrefix(parameters, "col");
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    /**
     * URLEncoder leaves "." as it is, so it is encoded by hand; otherwise a prefix dot would be
     * mistaken for the dot that precedes the hash.
     */
    private static String escapeTypeQualifier(String iriPrefix) {
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
                .replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            // A missing, non-String or empty iriPrefix all fall back to the given qualifier.
            if (!(prefixValue instanceof String str) || str.isEmpty()) {
                return typeQualifier;
            }
            return str;
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            return typeQualifier;
        }
    }
}
