/*
 * Mints a data-factory IRI by reading each named parameter field through reflection, joining the
 * values with $, taking the MD5 hex digest of that string and placing it after an escaped type
 * prefix and a dot. Null fields and unreadable fields both become empty segments.
 */
package org.garvora.azure.adf;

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
public class AzureDataFactoryMint implements Mint<AzureDataFactoryIriParameters> {

    /**
     * Empty, so every null parameter becomes an empty segment and never null.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, AzureDataFactoryIriParameters parameters) {
        
        List<String> parameterList = AzureDataFactoryIriParameters.PARAMETERS;
        
        // Example: context ctx, subcontext null and resourceId r1 join to
        // ctx$$azureDataFactory$r1; arrays and lists are flattened with the same $, so the list
        // [a, b] and the string a$b hash the same.
        String p = parameterList.stream().map(paramName -> {
            try {
                Field f = parameters.getClass().getDeclaredField(paramName);
                f.setAccessible(true);
                Object fieldValue = f.get(parameters);
                if (fieldValue == null) {
                    return includeNullValueParams.contains(paramName) ? null : "";
                } else if (fieldValue instanceof String[]) {
                    return String.join("$", (String[]) fieldValue);
                } else if (fieldValue instanceof List) {
                    return ((List<?>) fieldValue).stream().map(Object::toString).collect(Collectors.joining("$"));
                } else {
                    return fieldValue.toString();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("Failed to access field while creating hash: {}", paramName, e);
                return "";
            }
        }).collect(Collectors.joining("$"));
        
        // MD5 hex is 32 lowercase characters, so the IRI is iriBase, the prefix, a dot, then those
        // 32 characters.
        String hash = DigestUtils.md5Hex(p);

        String prefix = resolveIriPrefix(parameters, AzureDataFactoryIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(prefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // Form-encodes the prefix, turning a space into +, then escapes dots so that the dot
        // before the hash is the only literal dot; for example, a.b c becomes a%2Eb+c.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".","%2E");
    }

    /**
     * A non-empty String field named iriPrefix replaces the default; an empty value, a non-String
     * value or no such field on the concrete class gives the default, which for
     * AzureDataFactoryIriParameters is TYPE_QUALIFIER.
     */
    private static String resolveIriPrefix(Object parameters, String defaultValue) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object value = prefixField.get(parameters);
            if (value instanceof String) {
                String prefix = (String) value;
                return prefix.isEmpty() ? defaultValue : prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // Fall back to defaultValue below
        }
        return defaultValue;
    }
}
