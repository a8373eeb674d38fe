/*
 * Derives a repeatable IRI for a Reltio resource. Field values are read reflectively in PARAMETERS
 * order, joined with "$" and hashed to 32-character MD5 hex. The hash is then appended to iriBase
 * after an encoded prefix and a dot, so equal parameter values give the same IRI.
 */
package org.garvora.reltio;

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
public class ReltioResourceMint implements Mint<ReltioResourceIriParameters> {
    /**
     * The set is empty, so every null field contributes an empty segment to the joined input.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, ReltioResourceIriParameters parameters) {
        List<String> PARAMETERS = ReltioResourceIriParameters.PARAMETERS;
        String hash = DigestUtils.md5Hex(
                PARAMETERS.stream().map(fieldName -> {
                            try {
                                Field f = parameters.getClass().getDeclaredField(fieldName);
                                // The fields are private, so each needs setAccessible before it
                                // can be read.
                                f.setAccessible(true);
                                Object value = f.get(parameters);
                                // Example: with only context set to "c", the joined input is
                                // "c$$$$", which is five segments with four separators between
                                // them.
                                if (value == null) {
                                    return includeNullValueParams.contains(fieldName) ? null : "";
                                } else if (value instanceof String[]) {
                                    return String.join("$", ((String[]) value));
                                } else if (value instanceof List) {
                                    return (String) ((List) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                                }
                                return value.toString();
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                // A missing or unreadable field is logged and hashed as an empty
                                // segment instead of failing the whole mint.
                                log.warn("Failed to access field while creating hash: {}", fieldName, e);
                                return "";
                            }
                        }
                ).collect(Collectors.joining("$"))
        );
        // ReltioResourceIriParameters declares no iriPrefix field, so this resolves to
        // TYPE_QUALIFIER, "reltio-object".
        String iriPrefix = resolveIriPrefix(parameters, ReltioResourceIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder form-encodes the prefix, and dots become %2E so the dot before the hash is
        // the only literal one; "reltio-object" passes through unchanged.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            if (prefixValue instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // fall back to type qualifier when no custom prefix is available
        }
        return typeQualifier;
    }
}
