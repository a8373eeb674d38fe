/*
 * Mints a sheet IRI by reading each field named in PARAMETERS through reflection, joining the
 * values with "$" and taking the MD5 hex of that string. The hash follows the caller's base and an
 * escaped prefix. The prefix comes from a non-empty iriPrefix field when the object's class
 * declares one; otherwise it is the type qualifier. A missing or unreadable field adds an empty
 * segment, so the hash still forms.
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
public class QlikSenseSheetMint implements Mint<QlikSenseSheetIriParameters> {
    
    /**
     * This set is empty, so every null field becomes an empty segment. A name listed here would
     * map to null instead, which Collectors.joining writes as the text "null".
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, QlikSenseSheetIriParameters parameters) {
        List<String> parameterSequence = QlikSenseSheetIriParameters.PARAMETERS;
        
        // Example: context "c", subcontext null, tenantId "t", appId "a" and objectId "o" give the
        // input "c$$qliksenseSheet$t$a$o".
        String hash = DigestUtils.md5Hex(parameterSequence.stream()
            .map(fieldName -> {
                try {
                    Field field = parameters.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object val = field.get(parameters);
                    
                    if (val == null) {
                        return includeNullValueParams.contains(fieldName) ? null : "";
                    } else if (val instanceof String[] array) {
                        return String.join("$", array);
                    } else if (val instanceof List<?> list) {
                        return list.stream()
                            .map(Object::toString)
                            .collect(Collectors.joining("$"));
                    } else {
                        return val.toString();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    log.warn("Failed to access field while creating hash: {}", fieldName, e);
                    return "";
                }
            })
            .collect(Collectors.joining("$")));
        String iriPrefix = resolveIriPrefix(parameters, QlikSenseSheetIriParameters.TYPE_QUALIFIER);
        
        // The result is the base exactly as given, then the prefix, a dot and 32 hex characters;
        // no separator is added after the base.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }
    
    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots unchanged, so they are escaped here, which keeps the dot before
        // the hash as the only literal dot after the base.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field iriPrefixField = parameters.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            Object iriPrefixValue = iriPrefixField.get(parameters);
            if (iriPrefixValue instanceof String iriPrefix && !iriPrefix.isEmpty()) {
                return iriPrefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Fallback to the default type qualifier when iriPrefix is not present.
        }
        return typeQualifier;
    }
}
