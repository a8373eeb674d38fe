/*
 * Mints a repeatable measure IRI. coinIri reads each parameter named in PARAMETERS by reflection,
 * turns it into text, joins the values with "$", and appends the MD5 hex of that string to the
 * base and an escaped prefix. The prefix comes from an iriPrefix field when the parameters class
 * declares a non-empty one; otherwise it is the type qualifier. Equal parameter values give the
 * same IRI.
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
public class QlikSenseMeasureMint implements Mint<QlikSenseMeasureIriParameters> {

    /**
     * This set is empty, so every null field becomes "" in the source, and a null value hashes the
     * same as an empty string.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, QlikSenseMeasureIriParameters parameters) {
        List<String> fieldNames = QlikSenseMeasureIriParameters.PARAMETERS;

        // Example: context "a", subcontext null, tenantId "t", appId "p", objectId "o" give the
        // source "a$$qliksenseMeasure$t$p$o". The static TYPE_QUALIFIER is read like any other
        // listed field.
        String source = fieldNames.stream().map(fieldName -> {
            try {
                Field field = parameters.getClass().getDeclaredField(fieldName);
                field.setAccessible(true); // Make private fields accessible
                Object value = field.get(parameters);
                if (value == null) {
                    if (includeNullValueParams.contains(fieldName)) {
                        return null;
                    } else {
                        return "";
                    }
                }

                // Arrays and lists are flattened with the same "$" separator, so a list ["x","y"]
                // contributes "x$y".
                if (value instanceof String[] strArr) {
                    return String.join("$", strArr);
                } else if (value instanceof List<?> list) {
                    return list.stream().map(Object::toString).collect(Collectors.joining("$"));
                } else {
                    return value.toString();
                }

            } catch (NoSuchFieldException | IllegalAccessException e) {
                // A missing or unreadable field is logged and contributes "", so minting carries
                // on.
                log.warn("Failed to access field while creating hash: {}", fieldName, e);
                return "";
            }
        }).collect(Collectors.joining("$"));

        String iriPrefix = resolveIriPrefix(parameters, QlikSenseMeasureIriParameters.TYPE_QUALIFIER);

        // With no iriPrefix field, the result is iriBase + "qliksenseMeasure" + "." + 32 hex
        // digits.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + DigestUtils.md5Hex(source);
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves "." unencoded, so dots are replaced with %2E and none can be mistaken
        // for the separator before the hash. Spaces become "+".
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            // getDeclaredField sees only fields declared on the class itself.
            // QlikSenseMeasureIriParameters declares no iriPrefix, so measures fall back to the
            // type qualifier. A null, non-String or empty value also falls back.
            return prefixValue instanceof String prefix && !prefix.isEmpty() ? prefix : typeQualifier;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return typeQualifier;
        }
    }

}
