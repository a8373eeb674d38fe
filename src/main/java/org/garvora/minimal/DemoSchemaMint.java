/*
 * Mints schema IRIs from a DemoSchemaIriParameters instance. Each name in PARAMETERS is read by
 * reflection from the instance and turned into a string, the strings are joined with "$", and the
 * result is MD5-hashed to hex. The IRI is iriBase, then the escaped prefix, then ".", then that
 * hash. Equal parameter values therefore always yield the same IRI.
 */
package org.garvora.minimal;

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
public class DemoSchemaMint implements Mint<DemoSchemaIriParameters> {

    /**
     * The set is empty, so every null field contributes an empty string rather than null.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, DemoSchemaIriParameters parameters) {
        List<String> fieldNames = DemoSchemaIriParameters.PARAMETERS;

        // Example: context "a", subcontext null, server "s", databaseName "d", schemaName "x"
        // gives the input "sch$a$$s$d$x". The empty slot keeps field positions fixed, and the
        // input is hashed to 32 hex characters.
        String hash = DigestUtils.md5Hex(fieldNames.stream()
            .map(fieldName -> {
                try {
                    // getDeclaredField searches only the class itself, not its superclasses. For
                    // the static TYPE_QUALIFIER, field.get ignores the instance and yields "sch".
                    // A null parameters object throws NullPointerException here, and that
                    // exception is not caught.
                    Field field = parameters.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object value = field.get(parameters);
                    
                    // Null values become empty unless listed in includeNullValueParams
                    if (value == null) {
                        return includeNullValueParams.contains(fieldName) ? null :"";
                    }
                    
                     // Array elements are joined with the same "$" that separates fields.
                     if (value instanceof String[]) {
                        // if this is a string array, join with "$"
                        return String.join("$", (String[]) value);
                    }
                    
                    // Handle List types
                    if (value instanceof List<?>) {
                        // List elements are converted with toString. A null element would throw
                        // NullPointerException, which the catch below does not handle.
                        return ((List<?>) value).stream()
                                .map(Object::toString)
                                .collect(Collectors.joining("$"));
                    }
                    
                    // Convert to string for consistency
                    return value.toString();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // Log a warning if the field is not found or accessible
                    log.warn("Failed to access field while creating hash: {}", fieldName, e);
                    // An unreadable field still contributes an empty slot, so the remaining fields
                    // keep their positions.
                    return "";
                }
            })
                .collect(Collectors.joining("$")));
        // DemoSchemaIriParameters declares no iriPrefix field, so this resolves to "sch".
        String iriPrefix = resolveIriPrefix(parameters, DemoSchemaIriParameters.TYPE_QUALIFIER);
        // With iriBase "B" and the default prefix, the result is "Bsch." followed by the
        // 32-character hash.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    /**
     * URLEncoder leaves "." untouched, so the extra replace stops a dotted prefix from adding dots
     * next to the one that separates it from the hash.
     */
    private static String escapeTypeQualifier(String iriPrefix) {
        // UTF-8 URL-encode the type qualifier to avoid "." issues in IRIs
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            // A non-String value, a null or an empty string falls through to the default
            // qualifier.
            if (prefixValue instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Fall back to the default type qualifier when iriPrefix is absent.
        }
        return typeQualifier;
    }

}
