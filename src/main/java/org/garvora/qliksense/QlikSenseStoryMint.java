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

/**
 * Mints IRIs as base + type qualifier + "." + MD5 of the parameter values, so equal parameters
 * always give the same IRI.
 */
@Slf4j
public class QlikSenseStoryMint implements Mint<QlikSenseStoryIriParameters> {

    /**
     * Set of parameter names that are included even if they are null.
     * By default, all parameters are included in the hash,
     *  and null values are replaced with empty strings.
     * However, parameters from this set will be included with null values.
     * Currently, this set is empty.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iri_base, QlikSenseStoryIriParameters iriParameters) {
        List<String> parameterValues =
                iriParameters.PARAMETERS.stream()
                        .map(param -> {
                            try {
                                // TYPE_QUALIFIER resolves to the static constant, so the type name
                                // enters the hash and a story and a variable with equal ids get
                                // different IRIs.
                                Field filed = iriParameters.getClass().getDeclaredField(param);
                                filed.setAccessible(true);
                                Object value = filed.get(iriParameters);
                                if (value == null) {
                                    // If null and not to include — empty string, else — null goes into the hash
                                    return includeNullValueParams.contains(param) ? null : "";
                                }
                                // Arrays and lists are flattened with "$"; an empty one
                                // contributes "" just like null.
                                if (value instanceof String[]) {
                                    return String.join("$", (String[]) value);
                                }
                                if (value instanceof List) {
                                    return ((List<?>) value).stream()
                                            .map(Object::toString)
                                            .collect(Collectors.joining("$"));
                                }
                                return value.toString();
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                // A missing or inaccessible field is logged and hashed as empty
                                // instead of aborting the mint.
                                log.warn("Failed to access field while creating hash: {}", param, e);
                                return ""; // if error — add empty value
                            }
                        })
                        .collect(Collectors.toList());

        // E.g. context "a", subcontext null, ids "t","x","o" hash "a$$qliksenseStory$t$x$o";
        // md5Hex yields 32 lowercase hex characters.
        String ID = DigestUtils.md5Hex(String.join("$",parameterValues));
        String typeQualifier = resolveIriPrefix(iriParameters, QlikSenseStoryIriParameters.TYPE_QUALIFIER);


        return iri_base + escapeTypeQualifier(typeQualifier) + "." + ID;

    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots as they are; encoding them keeps the final dot as the only
        // separator before the hash.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    /**
     * Uses a non-empty iriPrefix field declared on the runtime class, otherwise falls back to the
     * type qualifier.
     */
    private static String resolveIriPrefix(Object iriParameters, String typeQualifier) {
        try {
            Field prefixField = iriParameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefix = prefixField.get(iriParameters);
            if (prefix instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return typeQualifier;
    }
}
