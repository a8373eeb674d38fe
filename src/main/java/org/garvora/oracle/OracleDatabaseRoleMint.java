/*
 * Coins a role IRI from a base, a type prefix and an MD5 hex digest of the parameter values. Each
 * name in PARAMETERS is read by reflection, turned into text, joined with "$" and hashed. The
 * prefix comes from a declared non-empty iriPrefix field if there is one, otherwise from
 * TYPE_QUALIFIER, and it is escaped before the base is prepended.
 */
package org.garvora.oracle;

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
public class OracleDatabaseRoleMint implements Mint<OracleDatabaseRoleIriParameters> {
    
    /**
     * This set is empty, so a null value always hashes as an empty string and never as null.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, OracleDatabaseRoleIriParameters parameters) {
        List<String> fieldNames = OracleDatabaseRoleIriParameters.PARAMETERS;
        
        String hash = DigestUtils.md5Hex(fieldNames.stream()
            .map(fieldName -> {
                try {
                    // Use reflection to get field value by name
                    java.lang.reflect.Field field = parameters.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object value = field.get(parameters);
                    
                    if (value == null) {
                        return includeNullValueParams.contains(fieldName) ? null : "";
                    }
                    
                    // Handle different types
                    if (value instanceof String[]) {
                        return String.join("$", (String[]) value);
                    } else if (value instanceof java.util.List) {
                        @SuppressWarnings("unchecked")
                        var list = (java.util.List<Object>) value;
                        return list.stream()
                            .map(Object::toString)
                            .collect(Collectors.joining("$"));
                    } else {
                        return value.toString();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // A missing or unreadable name hashes as an empty part, so its separator stays
                    // and the other values keep their positions.
                    log.warn("Failed to access field while creating hash: {}", fieldName, e);
                    return "";
                }
            })
            .collect(Collectors.joining("$"))
        );
        
        String iriPrefix = resolveIriPrefix(parameters, OracleDatabaseRoleIriParameters.TYPE_QUALIFIER);
        // Example: with only context "c" set, the digest covers "databaseRole$c$$$$" and the
        // result is iriBase + "databaseRole." + 32 hex characters.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }
    
    /**
     * URLEncoder leaves dots as they are, so they are encoded by hand. The only raw dot left is
     * then the one placed before the hash.
     */
    private static String escapeTypeQualifier(String iriPrefix) {
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
            .replace(".", "%2E");
    }
    
    /**
     * OracleDatabaseRoleIriParameters declares no iriPrefix, so for it getDeclaredField throws and
     * the type qualifier is returned.
     */
    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            if (prefixValue instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // No usable iriPrefix field on parameters; use default typeQualifier
        }
        return typeQualifier;
    }
}
