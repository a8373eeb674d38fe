/*
 * Builds a repeatable IRI for a QuickSight data source from its parameter object. coinIri walks
 * the names in QuickSightDataSourceIriParameters.PARAMETERS in order and reads each field by
 * reflection. It turns each value into text, joins the pieces with "$" and takes the MD5 hex
 * digest. The IRI is iriBase, then the escaped qualifier from resolveIriPrefix, then ".", then the
 * digest. Parameter objects with the same field text therefore get the same IRI.
 */
package org.garvora.aws.quicksight;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class QuickSightDataSourceMint implements Mint<QuickSightDataSourceIriParameters> {
    
    /**
     * Lists the names whose null value becomes null instead of "". The set is empty, so every null
     * field adds an empty segment: values "a", null, "c" give "a$$c".
     */
    private static final Set<String> includeNullValueParams = Set.of();
    
    @Override
    public String coinIri(String iriBase, QuickSightDataSourceIriParameters parameters) {
        List<String> parameterNames = QuickSightDataSourceIriParameters.PARAMETERS;
        String parameterString = parameterNames.stream()
            .map(parameterName -> {
                try {
                    // getDeclaredField also finds static fields. A name with no matching field is
                    // logged and hashed as an empty segment, so the mint does not fail.
                    Field field = parameters.getClass().getDeclaredField(parameterName);
                    field.setAccessible(true);
                    Object value = field.get(parameters);
                    
                    if (value == null) {
                        return includeNullValueParams.contains(parameterName) ? null : "";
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
                    log.warn("Failed to access field while creating hash: {}", parameterName, e);
                    return "";
                }
            })
            .collect(Collectors.joining("$"));
        
        String hash = DigestUtils.md5Hex(parameterString);
        
        String iriPrefix = resolveIriPrefix(parameters, "quicksightDataSource");
        String typeQualifier = escapeTypeQualifier(iriPrefix);
        return iriBase + typeQualifier + "." + hash;
    }
    
    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves "." as it is, so it is changed to %2E. That keeps the dot before the
        // digest as the only literal dot after iriBase, so "a.b" becomes "a%2Eb".
        return java.net.URLEncoder.encode(iriPrefix, java.nio.charset.StandardCharsets.UTF_8)
            .replace(".", "%2E");
    }
    
    private static String resolveIriPrefix(Object parameters, String defaultPrefix) {
        try {
            // getDeclaredField sees only fields declared on the parameter class itself. A missing
            // field, a non-String value or an empty string all fall back to defaultPrefix.
            java.lang.reflect.Field field = parameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            Object value = field.get(parameters);
            if (value instanceof String s && !s.isEmpty()) {
                return s;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // absent or inaccessible field means use the default prefix
        }
        return defaultPrefix;
    }

}
