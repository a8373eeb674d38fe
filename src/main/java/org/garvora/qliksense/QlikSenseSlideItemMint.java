/*
 * Coins a slide item IRI by reading by reflection each field named in PARAMETERS, joining the
 * values with "$" and MD5-hashing that text. The hex digest is appended to the base IRI after an
 * escaped prefix and a dot. The prefix comes from resolveIriPrefix, falling back to
 * TYPE_QUALIFIER.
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
public class QlikSenseSlideItemMint implements Mint<QlikSenseSlideItemIriParameters> {
    /**
     * The set is empty, so every null field contributes an empty string, and a null field hashes
     * the same as an empty one.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    public QlikSenseSlideItemMint() {
    }

    @Override
    public String coinIri(String iriBase, QlikSenseSlideItemIriParameters qliksenseslideItemIriParams) {
        List<String> mappedValues = QlikSenseSlideItemIriParameters.PARAMETERS;
        // With only tenantId "t1" and appId "a1" set, the joined text is
        // "$$qliksenseSlideItem$t1$a1$$". getDeclaredField also finds the static TYPE_QUALIFIER,
        // whose value is read whatever instance is passed.
        String md5 = DigestUtils.md5Hex(mappedValues.stream().map((name) -> {
            try {
                Field field = qliksenseslideItemIriParams.getClass().getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(qliksenseslideItemIriParams);
                if (value != null) {
                    return value instanceof String[] ? String.join("$", (String[])value) : (value instanceof List ? (String)((List)value).stream().map(Object::toString).collect(Collectors.joining("$")) : value.toString());
                } else {
                    return includeNullValueParams.contains(name) ? null : "";
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // A missing or unreadable field is logged and hashed as empty rather than failing
                // the call.
                log.warn("Failed to access field while creating hash: {}", name, e);
                return "";
            }
        }).collect(Collectors.joining("$")));
        String iriPrefix = resolveIriPrefix(qliksenseslideItemIriParams, QlikSenseSlideItemIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + md5;
    }

    private static String escapeTypeQualifier(String typeQualifer) {
        return URLEncoder.encode(typeQualifer, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    /**
     * This parameters class declares no iriPrefix field, so here the lookup throws and the
     * fallback is returned. A null, non-String or empty value also falls back.
     */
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
