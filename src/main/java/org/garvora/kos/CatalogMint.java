/*
 * Coins a catalog IRI by hashing the fields named in CatalogIriParameters.PARAMETERS and appending
 * the hash to a base IRI after a type qualifier. Each named field is read by reflection and turned
 * into a string. The strings are joined with "$" and hashed to MD5 hex, so equal values always
 * give the same IRI.
 */
package org.garvora.kos;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class CatalogMint implements Mint<CatalogIriParameters> {

    /**
     * Parameters listed here keep a null value instead of becoming an empty string. The set is
     * empty, so a null catalogId hashes the same as an empty one.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, CatalogIriParameters parameters) {
        final java.util.List<String> fieldNames = CatalogIriParameters.PARAMETERS;

        String hash = DigestUtils.md5Hex(fieldNames.stream()
                .map(fieldName -> {
                    try {
                        // getDeclaredField looks only at the runtime class itself. A subclass
                        // instance would therefore miss catalogId and fall to the warning branch,
                        // which yields an empty string.
                        Field field = parameters.getClass().getDeclaredField(fieldName);
                        field.setAccessible(true);
                        Object value = field.get(parameters);
                        if (value == null) {
                            return includeNullValueParams.contains(fieldName) ? null : "";
                        } else if (value instanceof String[]) {
                            return String.join("$", (String[]) value);
                        } else if (value instanceof java.util.List<?>) {
                            return ((java.util.List<?>) value).stream()
                                    .map(Object::toString)
                                    .collect(Collectors.joining("$"));
                        } else {
                            return value.toString();
                        }
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        log.warn("Failed to access field while creating hash: {}", fieldName, e);
                        return "";
                    }
                })
                .collect(Collectors.joining("$")));

        String iriPrefix = resolveIriPrefix(parameters, "TYPE_QUALIFIER");
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // Dots are escaped as well, so the dot before the hash stays the only one after the base.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
                .replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            // CatalogIriParameters declares no iriPrefix field, so this lookup fails and the
            // result is base + "TYPE_QUALIFIER." + 32 hex digits.
            var prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            if (prefixValue instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return typeQualifier;
        }
        return typeQualifier;
    }
}
