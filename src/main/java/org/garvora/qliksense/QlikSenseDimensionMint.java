/*
 * Mints a dimension IRI from a parameter object. Each name in
 * QlikSenseDimensionIriParameters.PARAMETERS is read reflectively, turned into text, joined with
 * "$" and MD5-hashed. The IRI is iriBase, then the escaped type qualifier, a dot and the hex
 * digest. resolveIriPrefix chooses the qualifier, and escapeTypeQualifier makes it safe to sit
 * before that dot.
 */
package org.garvora.qliksense;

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
public class QlikSenseDimensionMint implements Mint<QlikSenseDimensionIriParameters> {

    /**
     * Empty, so each null field contributes an empty segment and keeps its place between the "$"
     * separators.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, QlikSenseDimensionIriParameters params) {
        List<String> hashParams = QlikSenseDimensionIriParameters.PARAMETERS;

        String hashSource = hashParams.stream()
                .map(paramName -> {
                    try {
                        Field field = params.getClass().getDeclaredField(paramName);
                        field.setAccessible(true);
                        Object value = field.get(params);
                        if (value == null) {
                            return includeNullValueParams.contains(paramName) ? null : "";
                        }
                        // Arrays and lists are flattened with the same "$", so ["a","b"] becomes
                        // "a$b" and adds one segment per element.
                        if (value instanceof String[] stringArray) {
                            return String.join("$", stringArray);
                        }
                        if (value instanceof List<?> valueList) {
                            return valueList.stream()
                                    .map(Object::toString)
                                    .collect(Collectors.joining("$"));
                        }
                        return value.toString();
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // A missing or unreadable field is logged and hashed as an empty string,
                        // so the mint does not abort.
                        log.warn("Failed to access field while creating hash: {}", paramName, e);
                        return "";
                    }
                })
                .collect(Collectors.joining("$"));

        String md5Hash = DigestUtils.md5Hex(hashSource);
        String typeQualifier = resolveIriPrefix(params, "qliksenseDimension");
        String encodedTypeQualifier = escapeTypeQualifier(typeQualifier);
        return iriBase + encodedTypeQualifier + "." + md5Hash;
    }

    private static String escapeTypeQualifier(String typeQualifier) {
        // URLEncoder leaves dots as they are, so they are replaced to keep the digest's dot as the
        // only literal one; for example "a.b" becomes "a%2Eb".
        String encoded = URLEncoder.encode(typeQualifier, StandardCharsets.UTF_8);
        return encoded.replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object params, String defaultPrefix) {
        try {
            Field iriPrefixField = params.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            Object value = iriPrefixField.get(params);
            // Only a non-empty String iriPrefix is used. Null, empty, non-String, missing or
            // unreadable fields fall back to defaultPrefix.
            if (value instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // Fallback to the static type qualifier.
        }
        return defaultPrefix;
    }
}
