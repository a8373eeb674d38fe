/*
 * Coins an IRI for a legacy table by hashing its parameter values and putting a prefix in front.
 * coinIri goes through the names in PowerBILegacyTableIriParameters.PARAMETERS in order and reads
 * each one as a declared field by reflection. It turns each value into text, joins the texts with
 * "$" and takes the MD5 hex of the result. resolveIriPrefix then picks the prefix, and
 * escapeTypeQualifier encodes it before it is joined to the base and the hash with a dot.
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
public class PowerBILegacyTableMint implements Mint<PowerBILegacyTableIriParameters> {

    /**
     * A null field named here maps to a Java null, which Collectors.joining writes as the text
     * "null"; a null field not named here becomes "". So a null tenantId hashes as "null" while an
     * empty tenantId hashes as "", and the two give different IRIs.
     */
    private static final Set<String> includeNullValueParams = Set.of(
            "context",
            "subcontext",
            "qualifiedObjectType",
            "tenantId",
            "parentId",
            "tableName",
            "iriPrefix"
    );

    @Override
    public String coinIri(String iriBase, PowerBILegacyTableIriParameters parameters) {
        final var parameterNames = PowerBILegacyTableIriParameters.PARAMETERS;
        final var hash = DigestUtils.md5Hex(
                parameterNames.stream()
                        .map(paramName -> {
                            try {
                                final var field = parameters.getClass().getDeclaredField(paramName);
                                field.setAccessible(true);
                                final var value = field.get(parameters);

                                if (value == null) {
                                    return includeNullValueParams.contains(paramName) ? null : "";
                                }

                                // Arrays and lists are flattened with the same "$" separator. For
                                // example, ["a","b"] contributes "a$b", which is the same text as
                                // two adjacent scalar values a and b.
                                if (value instanceof String[]) {
                                    return String.join("$", (String[]) value);
                                }

                                if (value instanceof List<?>) {
                                    return ((List<?>) value).stream()
                                            .map(Object::toString)
                                            .collect(Collectors.joining("$"));
                                }

                                return value.toString();
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                // A missing or unreadable field is logged and contributes "", so a
                                // hash is still produced.
                                log.warn("Failed to access field while creating hash: {}", paramName, e);
                                return "";
                            }
                        })
                        .collect(Collectors.joining("$"))
        );

        // When no non-empty iriPrefix field exists, the fallback is the literal text
        // "TYPE_QUALIFIER".
        final var iriPrefix = resolveIriPrefix(parameters, "TYPE_QUALIFIER");

        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(final String iriPrefix) {
        // URLEncoder leaves dots unencoded, so they are encoded here to keep the only dot in the
        // result as the separator before the hash.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(final Object parameters, final String typeQualifier) {
        try {
            final Field iriPrefixField = parameters.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            final Object iriPrefixValue = iriPrefixField.get(parameters);
            // A null or empty iriPrefix falls through to the fallback, just as a missing field
            // does.
            if (iriPrefixValue instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // iriPrefix is optional, okay to use TYPE_QUALIFIER
        }
        return typeQualifier;
    }
}
