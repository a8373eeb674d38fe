/*
 * Mints a Teradata function IRI. coinIri reads each field named in
 * TeradataFunctionIriParameters.PARAMETERS by reflection, in list order, joins their text with "$"
 * and MD5-hashes the result. It returns iriBase, then the escaped prefix, then ".", then the 32
 * hex digits. With context "c" and all else null, the hashed text is "fn$c$$$$$", since
 * TYPE_QUALIFIER comes first.
 */
package org.garvora.teradata;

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
public class TeradataFunctionMint implements Mint<TeradataFunctionIriParameters> {
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, TeradataFunctionIriParameters parameters) {
        final List<String> fieldNames = TeradataFunctionIriParameters.PARAMETERS;
        final String hash = DigestUtils.md5Hex(fieldNames.stream().map(fieldName -> {
                    try {
                        // getDeclaredField also finds the static TYPE_QUALIFIER, and for that
                        // field get ignores the instance argument.
                        final Field field = parameters.getClass().getDeclaredField(fieldName);
                        // The fields are private; without this, get throws IllegalAccessException
                        // and the field hashes as empty.
                        field.setAccessible(true);
                        final Object value = field.get(parameters);
                        if (value == null) {
                            // includeNullValueParams is empty, so every null field hashes as the
                            // empty string.
                            return includeNullValueParams.contains(fieldName) ? null : "";
                        }
                        if (value instanceof String[]) {
                            // Elements share the field delimiter, so {"a","b"} gives "a$b".
                            return String.join("$", (String[]) value);
                        }
                        if (value instanceof List) {
                            return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                        }

                        return value.toString();
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // A listed name with no declared field is logged and hashes as empty, like
                        // a null value.
                        log.warn("Failed to access field while creating hash: {}", fieldName, e);
                        return "";
                    }
                })
                .collect(Collectors.joining("$")));

        // TeradataFunctionIriParameters declares no iriPrefix field, so for this class
        // the prefix is always "fn".
        final String iriPrefix = resolveIriPrefix(parameters, TeradataFunctionIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves "." as is, so it is replaced by hand: "a.b" becomes "a%2Eb", and the
        // dot before the hash stays the only one after iriBase.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            final java.lang.reflect.Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            final Object prefixValue = prefixField.get(parameters);
            // A null, non-String or empty iriPrefix also falls back to typeQualifier.
            if (!(prefixValue instanceof String prefix) || prefix.isEmpty()) {
                return typeQualifier;
            }
            return prefix;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return typeQualifier;
        }
    }
}
