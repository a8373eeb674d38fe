/*
 * Mints workflow IRIs by reading each name in WorkflowIriParameters.PARAMETERS from the parameter
 * object by reflection, joining the values with "$", taking the MD5 hex of that text and appending
 * it to the base plus the escaped type qualifier. The class keeps no instance state between calls.
 */
package org.garvora.informatica.cdi;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class WorkflowMint implements Mint<WorkflowIriParameters> {

    /**
     * Params whose null values are kept as null when calculating the hash
     */
    private static final Set<String> includeNullValueParams = Set.of();

    /**
     * Generate complete IRI for the given parameters
     */
    @Override
    public String coinIri(String iriBase, WorkflowIriParameters params) {
        var parameters = WorkflowIriParameters.PARAMETERS;
        var hash = DigestUtils.md5Hex(parameters.stream().map(s -> {
            try {
                // getDeclaredField also finds the static TYPE_QUALIFIER named in PARAMETERS, and
                // field.get ignores params for a static field, so "informatica-cdi-workflow" is
                // hashed alongside the instance values.
                var field = params.getClass().getDeclaredField(s);
                field.setAccessible(true);
                var fieldVal = field.get(params);
                // includeNullValueParams is empty, so every null becomes an empty string: context
                // "a", subcontext null, id "7" give the hashed text
                // "a$$informatica-cdi-workflow$7".
                if (fieldVal == null) return includeNullValueParams.contains(s) ? null : "";
                // Array and list values are flattened with the same "$" separator used between
                // parameters.
                if (fieldVal instanceof String[]) return String.join("$", (String[]) fieldVal);
                if (fieldVal instanceof List<?>) return ((List<?>) fieldVal).stream().map(Object::toString).collect(Collectors.joining("$"));
                return fieldVal.toString();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // A missing or unreadable field is logged and hashed as an empty string, so
                // minting still succeeds.
                log.warn("Failed to access field while creating hash: {}", s, e);
                return "";
            }
        }).collect(Collectors.joining("$")));
        // WorkflowIriParameters declares no iriPrefix field, so the lookup fails and the type
        // qualifier is used.
        String iriPrefix = resolveIriPrefix(params, WorkflowIriParameters.TYPE_QUALIFIER);
        // The result is iriBase, then "informatica-cdi-workflow.", then 32 lowercase hex digits;
        // the dot is the only separator, which is why the prefix must not contain one.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    /**
     * Typequalifier may contain dots, so replace that so the IRI won't break apart
     *
     * @param typeQualifier The raw typequalifier
     * @return escaped typequalifier
     */
    private static String escapeTypeQualifier(String typeQualifier) {
        // URLEncoder leaves dots unchanged, so they are replaced afterwards: "a.b" becomes
        // "a%2Eb".
        return URLEncoder.encode(typeQualifier, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object params, String fallback) {
        try {
            var field = params.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            var value = field.get(params);
            // An iriPrefix that is null, empty or not a String also falls back.
            if (value instanceof String customPrefix && !customPrefix.isEmpty()) {
                return customPrefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // ignore and fall back to the generated default
        }
        return fallback;
    }
}
