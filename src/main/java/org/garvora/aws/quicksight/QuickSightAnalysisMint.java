/*
 * Mints a QuickSight analysis IRI from the parameter fields named in PARAMETERS. It reads each
 * field by reflection, turns it into text, joins the texts with $ and takes the MD5 hex digest.
 * The result is the base, then a URL-encoded prefix, then a dot, then the 32-character digest, so
 * equal field values always give the same IRI. The prefix is a non-empty iriPrefix field when the
 * parameters have one, otherwise quicksightAnalysis.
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
public class QuickSightAnalysisMint implements Mint<QuickSightAnalysisIriParameters> {

    /**
     * This set is empty, so every null field adds an empty string. A name added here would put the
     * text null into the hashed input for that field instead.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    /**
     * Build an IRI for a {@link QuickSightAnalysis} resource based on {@link QuickSightAnalysisIriParameters}.
     *
     * @param iriBase           base IRI
     * @param iriParameters resource parameters
     * @return generated IRI
     */
    @Override
    public String coinIri(String iriBase, QuickSightAnalysisIriParameters iriParameters) {
        // The order of these names sets the order of values in the hashed string, so reordering
        // them changes every minted IRI.
        List<String> attributesOfInterest = QuickSightAnalysisIriParameters.PARAMETERS;

        // Create hash for key fields
        String hash = DigestUtils.md5Hex(
                attributesOfInterest.stream()
                        .map(fieldName -> {
                            try {
                                // getDeclaredField sees only fields declared on the runtime class
                                // itself, not inherited ones. A name it cannot find ends up in the
                                // catch below.
                                Field field = iriParameters.getClass().getDeclaredField(fieldName);
                                field.setAccessible(true);

                                Object fieldValue = field.get(iriParameters);
                                if (fieldValue == null)
                                    return (includeNullValueParams.contains(fieldName)) ? null : "";

                                // Arrays and lists are flattened with the same $ separator. A list
                                // holding a and b therefore hashes exactly like two scalar fields
                                // a and b.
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
                                // A field that cannot be read still adds an empty slot instead of
                                // stopping the mint, so the number of separators stays the same.
                                log.warn("Failed to access field while creating hash: {}", fieldName, e);
                                return "";
                            }
                        })
                        .collect(Collectors.joining("$")));

        String iriPrefix = resolveIriPrefix(iriParameters, "quicksightAnalysis");
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots as they are, so they are escaped here by hand. This keeps the dot
        // before the hash as the only literal one: my.prefix becomes my%2Eprefix.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object iriParameters, String typeQualifier) {
        try {
            Field iriPrefixField = iriParameters.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            Object iriPrefix = iriPrefixField.get(iriParameters);
            // A null, non-String or empty iriPrefix falls through to the default prefix, just as a
            // missing field does.
            if (iriPrefix instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // No accessible iriPrefix field on parameters, use default
        }
        return typeQualifier;
    }

}
