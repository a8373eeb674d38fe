/*
 * Coins a visualization IRI by reading each name in QlikSenseVisualizationIriParameters.PARAMETERS
 * reflectively from the parameter object, joining the values with "$" and taking the MD5 hex
 * digest of that string. The prefix comes from an optional iriPrefix field or else from the type
 * qualifier. That prefix is URL-encoded with its dots escaped, then joined to the hash with a dot
 * after the given base. No state is kept between calls.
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
public class QlikSenseVisualizationMint implements Mint<QlikSenseVisualizationIriParameters> {
    /* parameters whose null values are hashed as "null" instead of an empty string */
    private static final Set<String> includeNullValueParams = Set.of(
    );

    public QlikSenseVisualizationMint() {
    }

    @Override
    public String coinIri(String iriBase, QlikSenseVisualizationIriParameters parameters) {
        List<String> fieldNames = QlikSenseVisualizationIriParameters.PARAMETERS;

        // For context "c", a null subcontext, tenantId "t", appId "a" and objectId "o", the hashed
        // string is "c$$qliksenseVisualization$t$a$o", which gives 32 lowercase hex digits.
        String hash = DigestUtils.md5Hex(fieldNames.stream()
                .map(fieldName -> {
                    try {
                        // getDeclaredField only sees fields declared on the runtime class itself.
                        // The static TYPE_QUALIFIER is found here too, and field.get ignores the
                        // instance when it reads it.
                        Field field = parameters.getClass().getDeclaredField(fieldName);
                        field.setAccessible(true);

                        Object value = field.get(parameters);

                        if (value == null) {
                            // While the set is empty, every null field adds an empty segment
                            // between two "$" separators.
                            return includeNullValueParams.contains(fieldName) ? null : "";
                        } else if (value instanceof String[]) {
                            return String.join("$", (String[]) value);
                        } else if (value instanceof List) {
                            return ((List<?>) value).stream()
                                    .map(Object::toString)
                                    .collect(Collectors.joining("$"));
                        } else {
                            return value.toString();
                        }
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // An unreadable field is logged and hashed as an empty segment, so the
                        // call still returns an IRI.
                        log.warn("Failed to access field while creating hash: {}", fieldName, e);
						return "";
                    }
                })
                .collect(Collectors.joining("$"))
        );

        String iriPrefix = resolveIriPrefix(parameters, QlikSenseVisualizationIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots as they are, so escaping them keeps the dot that is appended
        // before the hash as the only dot after the base.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
                .replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            // If no iriPrefix field is declared, or its value is null, not a String or empty, the
            // type qualifier is used. The plain parameter class therefore yields
            // "qliksenseVisualization".
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            if (!(prefixValue instanceof String prefix) || prefix.isEmpty()) {
                return typeQualifier;
            }
            return prefix;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return typeQualifier;
        }
    }
}
