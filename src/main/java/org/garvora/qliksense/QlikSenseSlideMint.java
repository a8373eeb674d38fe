/*
 * Coins a slide IRI the same way: the fields named in QlikSenseSlideIriParameters.PARAMETERS are
 * read by reflection, joined with "$" and MD5-hashed, and the hex digest is appended after an
 * escaped prefix and a dot.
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
public class QlikSenseSlideMint implements Mint<QlikSenseSlideIriParameters> {
    private static final Set<String> includeNullValueParams = Set.of();

    public QlikSenseSlideMint() {
    }

    @Override
    public String coinIri(String iriBase, QlikSenseSlideIriParameters qliksenseslideIriParams) {
        List<String> mappedValues = QlikSenseSlideIriParameters.PARAMETERS;
        String md5 = DigestUtils.md5Hex(mappedValues.stream().map((name) -> {
            try {
                Field field = qliksenseslideIriParams.getClass().getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(qliksenseslideIriParams);
                if (value != null) {
                    // Arrays and lists are flattened with the same "$" used between fields, so
                    // element boundaries can't be told apart from field boundaries in the hashed
                    // text.
                    return value instanceof String[] ? String.join("$", (String[])value) : (value instanceof List ? (String)((List)value).stream().map(Object::toString).collect(Collectors.joining("$")) : value.toString());
                } else {
                    // includeNullValueParams is empty here, so this branch always yields an empty
                    // string.
                    return includeNullValueParams.contains(name) ? null : "";
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("Failed to access field while creating hash: {}", name, e);
                return "";
            }
        }).collect(Collectors.joining("$")));
        // The fallback here is a literal rather than a constant of the parameters class. It is
        // used when no non-empty String field named iriPrefix is found.
        String iriPrefix = resolveIriPrefix(qliksenseslideIriParams, "qliksenseSlide");
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + md5;
    }

    private static String escapeTypeQualifier(String typeQualifer) {
        // URLEncoder leaves dots alone, so they are replaced by hand: "a.b" becomes "a%2Eb". This
        // keeps the dot before the digest as the only one after iriBase.
        return URLEncoder.encode(typeQualifer, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object iriParameters, String fallback) {
        try {
            java.lang.reflect.Field field = iriParameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            Object value = field.get(iriParameters);
            if (value instanceof String) {
                String iriPrefix = (String)value;
                if (!iriPrefix.isEmpty()) {
                    return iriPrefix;
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }

        return fallback;
    }
}
