/*
 * Mints a QuickSight dashboard IRI by hashing the reflected values of the PARAMETERS fields of
 * QuickSightDashboardIriParameters, joined with $. The IRI is then formed as base, escaped prefix,
 * a dot and the MD5 hex digest. The prefix defaults to TYPE_QUALIFIER when no non-empty iriPrefix
 * field can be read.
 */
package org.garvora.aws.quicksight;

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
public class QuickSightDashboardMint implements Mint<QuickSightDashboardIriParameters> {

    /**
     * This set is empty, so a null context, subcontext or resourceId adds an empty segment rather
     * than the text null.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    /**
     * Build an IRI for a {@link QuickSightDashboard} resource based on {@link QuickSightDashboardIriParameters}.
     *
     * @param iriBase           base IRI
     * @param iriParameters resource parameters
     * @return generated IRI
     */
    @Override
    public String coinIri(String iriBase, QuickSightDashboardIriParameters iriParameters) {
        // Worked example: context prod, subcontext null, resourceId d1. The joined input is
        // prod$$quicksightDashboard$d1, and its MD5 hex becomes the IRI's tail.
        List<String> attributesOfInterest = QuickSightDashboardIriParameters.PARAMETERS;

        // Create hash for key fields
        String hash = DigestUtils.md5Hex(
                attributesOfInterest.stream()
                        .map(fieldName -> {
                            try {
                                // TYPE_QUALIFIER is static. Field.get ignores the instance for
                                // static fields, so that entry always adds quicksightDashboard.
                                Field field = iriParameters.getClass().getDeclaredField(fieldName);
                                field.setAccessible(true);

                                Object fieldValue = field.get(iriParameters);
                                if (fieldValue == null)
                                    return (includeNullValueParams.contains(fieldName)) ? null : "";

                                // Array elements are joined with the same $ as the outer join, so
                                // nesting is not visible in the hashed text.
                                if (fieldValue instanceof String[] strings) {
                                    return String.join("$", strings);
                                } else if (fieldValue instanceof List<?> list) {
                                    return list.stream()
                                            .map(Object::toString)
                                            .collect(Collectors.joining("$"));
                                } else {
                                    return fieldValue.toString();
                                }
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                // A field that cannot be found or read is logged and hashed as an
                                // empty segment, so minting continues.
                                log.warn("Failed to access field while creating hash: {}", fieldName, e);
                                return "";
                            }
                        })
                        .collect(Collectors.joining("$")));

        // A plain QuickSightDashboardIriParameters declares no iriPrefix field, so it gets
        // quicksightDashboard as its prefix.
        String iriPrefix = resolveIriPrefix(iriParameters, QuickSightDashboardIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // Dots are escaped by hand because URLEncoder leaves them as they are. The dot added
        // before the hash thus stays the only unescaped one.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object iriParameters, String typeQualifier) {
        try {
            Field iriPrefixField = iriParameters.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            Object iriPrefix = iriPrefixField.get(iriParameters);
            // Only a non-empty String overrides the default. Null or other types fall back to it.
            if (iriPrefix instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // No accessible iriPrefix field on parameters, use default
        }
        return typeQualifier;
    }

}
