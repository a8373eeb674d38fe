/*
 * Coins a Tag IRI by reading each field listed in SigmaTagIriParameters.PARAMETERS through
 * reflection, joining the texts with "$" and hashing them with MD5. The result is iriBase plus the
 * escaped type prefix, a dot and 32 lowercase hex digits, so equal field values give equal IRIs.
 */
package org.garvora.sigma;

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
public class SigmaTagMint implements Mint<SigmaTagIriParameters> {



    /**
     * Set of field names to includeWhenNullParam even if the value is `null`.
     */
    private static final Set<String> includeNullValueParams = Set.of();


    @Override
    public String coinIri(String iriBase, SigmaTagIriParameters params) {
        final List<String> parameters = SigmaTagIriParameters.PARAMETERS;

        // Example: context "c1", subcontext null and resourceId "r9" become "c1$$sigmaTag$r9". The
        // static TYPE_QUALIFIER is read without an instance, so the type name is part of every
        // hash.
        String digest = DigestUtils.md5Hex(parameters.stream().map(p -> {
            try {
                // Get the field from the parameters object
                Field field = params.getClass().getDeclaredField(p);
                // The instance fields are private; without this the read throws
                // IllegalAccessException, and the field is logged and hashed as empty.
                field.setAccessible(true);

                // Get the field value
                Object value = field.get(params);

                if (value == null) {
                    // includeNullValueParams is empty, so every null field contributes "".
                    return includeNullValueParams.contains(p) ? null : "";
                } else if (value instanceof String[]) {
                    String[] strings = (String[]) value;
                    return String.join("$", strings);
                } else if (value instanceof List) {
                    List<?> list = (List<?>) value;
                    return list.stream()
                        .map(Object::toString)
                        .collect(Collectors.joining("$"));
                } else {
                    return value.toString();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("Failed to access field while creating hash: {}", p, e);
                return "";
            }
        }).collect(Collectors.joining("$")));

        String typePrefix = resolveIriPrefix(params, SigmaTagIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(typePrefix) + "." + digest;
    }



    private static String escapeTypeQualifier(String raw) {
        // Dots are left alone by URLEncoder, so they are replaced to keep the single dot before
        // the digest unambiguous.
        return URLEncoder.encode(raw, StandardCharsets.UTF_8).replace(".", "%2E");
    }


    private static String resolveIriPrefix(Object params, String fallbackPrefix) {
        try {
            Field prefixField = params.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object value = prefixField.get(params);
            // SigmaTagIriParameters has no iriPrefix field, so getDeclaredField throws and
            // "sigmaTag" is the prefix; an empty string also falls back.
            if (value instanceof String && !((String) value).isEmpty()) {
                return (String) value;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // Parameters class has no readable iriPrefix; fallback to provided prefix.
        }
        return fallbackPrefix;
    }



}
