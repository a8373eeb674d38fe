/*
 * Coins a table definition IRI by reading each field named in PARAMETERS through reflection,
 * joining their string forms with "$", and MD5-hashing the result. The hex hash follows an escaped
 * prefix, so the same iriBase, context and local id always yield the same IRI.
 */
package org.garvora.servicenow;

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
public class TableDefinitionMint implements Mint<TableDefinitionIriParameters> {
    /**
     * Empty, so every null field becomes an empty string rather than the literal "null" in the
     * joined input.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, TableDefinitionIriParameters parameters) {
        var paramValues = TableDefinitionIriParameters.PARAMETERS;
        var values = paramValues.stream()
                .map(param -> {
                    try {
                        // getDeclaredField also finds the static TYPE_QUALIFIER, and get ignores
                        // the instance for statics, so context "c1" with localId "t1" hashes
                        // "c1$servicenow-table$t1".
                        Field field = parameters.getClass().getDeclaredField(param);
                        field.setAccessible(true);
                        var value = field.get(parameters);

                        if (value == null) {
                            return includeNullValueParams.contains(param) ? null : "";
                        }

                        if (value instanceof String[]) {
                            return String.join("$", (String[]) value);
                        }

                        if (value instanceof List) {
                            return ((List<?>) value).stream()
                                    .map(Object::toString)
                                    .collect(Collectors.joining("$"));
                        }

                        return value.toString();
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        log.warn("Failed to access field while creating hash: {}", param, e);
                    }
                    // A field that cannot be read contributes an empty segment, which keeps the
                    // "$" positions stable.
                    return "";
                })
                .collect(Collectors.joining("$"));

        var hash = DigestUtils.md5Hex(values);
        var iriPrefix = resolveIriPrefix(parameters, TableDefinitionIriParameters.TYPE_QUALIFIER);
        // With no iriPrefix field on these parameters, the result is iriBase + "servicenow-table."
        // + 32 hex digits.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // Dots are escaped too because a literal dot separates the prefix from the hash.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifierFallback) {
        try {
            var field = parameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            var value = field.get(parameters);
            if (value instanceof String && !((String) value).isEmpty()) {
                return (String) value;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // ignore, use fallback
        }
        return typeQualifierFallback;
    }
}
