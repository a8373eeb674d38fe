/*
 * Mints a field IRI. Each name in QlikSenseFieldIriParameters.PARAMETERS is read reflectively from
 * the parameters, turned into text, joined with "$" and MD5-hashed. The IRI is iriBase followed by
 * the escaped type qualifier, a dot and the digest. Equal parameters give the same IRI, and
 * changing any listed value or the list order changes it.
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
public class QlikSenseFieldMint implements Mint<QlikSenseFieldIriParameters> {

    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, QlikSenseFieldIriParameters params) {
        List<String> hashParams = QlikSenseFieldIriParameters.PARAMETERS;

        // Example: context "c", subcontext null, tenantId "t", appId "a" and name "n" give the
        // source "c$$qliksenseField$t$a$n". The static field is read like an instance field, and
        // the null becomes an empty segment.
        String hashSource = hashParams.stream()
                .map(paramName -> {
                    try {
                        Field field = params.getClass().getDeclaredField(paramName);
                        field.setAccessible(true);
                        Object value = field.get(params);
                        if (value == null) {
                            return includeNullValueParams.contains(paramName) ? null : "";
                        }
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
                        // A field that cannot be found or read is logged and hashed as empty, so
                        // minting still succeeds.
                        log.warn("Failed to access field while creating hash: {}", paramName, e);
                        return "";
                    }
                })
                .collect(Collectors.joining("$"));

        String md5Hash = DigestUtils.md5Hex(hashSource);
        // QlikSenseFieldIriParameters declares no iriPrefix, so for that class the default is used
        // and the IRI ends in "qliksenseField." followed by 32 hex characters.
        String typeQualifier = resolveIriPrefix(params, "qliksenseField");
        String encodedTypeQualifier = escapeTypeQualifier(typeQualifier);
        return iriBase + encodedTypeQualifier + "." + md5Hash;
    }

    private static String escapeTypeQualifier(String typeQualifier) {
        // URLEncoder does not encode dots. Replacing them keeps the dot before the digest unique;
        // for example "x.y" becomes "x%2Ey".
        String encoded = URLEncoder.encode(typeQualifier, StandardCharsets.UTF_8);
        return encoded.replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object params, String defaultPrefix) {
        try {
            Field iriPrefixField = params.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            Object value = iriPrefixField.get(params);
            if (value instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // Fallback to the static type qualifier.
        }
        return defaultPrefix;
    }
}
