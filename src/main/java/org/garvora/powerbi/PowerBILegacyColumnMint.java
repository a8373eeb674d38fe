/*
 * Coins a column IRI from the base, an escaped prefix, a dot and an MD5 hex digest of the
 * parameter fields. coinIri reads each field named in PARAMETERS by reflection, turns it into
 * text, joins the pieces with $ and hashes the result, so equal field values always give the same
 * IRI.
 */
package org.garvora.powerbi;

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
public class PowerBILegacyColumnMint implements Mint<PowerBILegacyColumnIriParameters> {

    /**
     * Lists every field, so a null value is kept as null rather than turned into an empty string.
     */
    private static final Set<String> includeNullValueParams = Set.of("context", "subcontext", "qualifiedObjectType", "tenantId", "parentId", "tableName", "columnName", "iriPrefix");

    @Override
    public String coinIri(String iriBase, PowerBILegacyColumnIriParameters parameters) {

        List<String> fieldNames = PowerBILegacyColumnIriParameters.PARAMETERS;

        String hash = DigestUtils.md5Hex(
                fieldNames.stream()
                        .map(fieldName -> {
                            try {
                                Field field = parameters.getClass().getDeclaredField(fieldName);
                                field.setAccessible(true);
                                Object value = field.get(parameters);
                                if (value == null) {
                                    // joining writes a null as the text null, so a missing field
                                    // hashes differently from an empty one. For example, context
                                    // c, tenantId t and the rest null join to
                                    // c$null$null$t$null$null$null.
                                    return includeNullValueParams.contains(fieldName) ? null : "";
                                } else if (value instanceof String[]) {
                                    return String.join("$", (String[]) value);
                                } else if (value instanceof List<?>) {
                                    return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                                } else {
                                    return value.toString();
                                }
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                // A field that can't be read adds an empty piece, which keeps the
                                // other fields in their $ positions.
                                log.warn("Failed to access field while creating hash: {}", fieldName, e);
                                return "";
                            }
                        })
                        .collect(Collectors.joining("$")));

        String iriPrefix = resolveIriPrefix(parameters, "TYPE_QUALIFIER");

        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots unescaped, so they are encoded as %2E to keep the dot before the
        // hash the only one. For example, a.b becomes a%2Eb.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            // A null, non-string or empty prefix falls back to the given qualifier.
            if (!(prefixValue instanceof String prefix) || prefix.isEmpty()) {
                return typeQualifier;
            }
            return prefix;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return typeQualifier;
        }
    }

}
