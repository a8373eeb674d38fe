/*
 * Coins a QuickSight folder IRI. The fields named in QuickSightFolderIriParameters.PARAMETERS are
 * read by reflection and turned into text, then joined into one string. That string is hashed with
 * MD5, and the IRI is the base, the escaped prefix from resolveIriPrefix, a dot and the hash.
 */
package org.garvora.aws.quicksight;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

/**
 * For context "c", subcontext null and resourceId "r", the hashed text is
 * "c$$quicksightFolder$r".
 */
@Slf4j
public class QuickSightFolderMint implements Mint<QuickSightFolderIriParameters> {
    
    /**
     * Empty, so every null field becomes an empty string and still takes its "$"-separated slot.
     */
    private static final Set<String> includeNullValueParams = Set.of();
    
    @Override
    public String coinIri(String iriBase, QuickSightFolderIriParameters parameters) {
        List<String> parameterNames = QuickSightFolderIriParameters.PARAMETERS;
        // Collectors.joining inserts "$" only between values, so n parameters give n − 1
        // separators and no trailing "$".
        String parameterString = parameterNames.stream()
            .map(parameterName -> {
                try {
                    // getDeclaredField finds static fields as well, and field.get ignores the
                    // instance for them, so a static qualifier listed in PARAMETERS is read as its
                    // constant.
                    Field field = parameters.getClass().getDeclaredField(parameterName);
                    field.setAccessible(true);
                    Object value = field.get(parameters);
                    
                    if (value == null) {
                        return includeNullValueParams.contains(parameterName) ? null : "";
                    } else if (value instanceof String[]) {
                        // The array's elements are joined with the same "$", so ["x","y"]
                        // contributes "x$y" and takes two positions in the joined text.
                        return String.join("$", (String[]) value);
                    } else if (value instanceof List) {
                        return ((List<?>) value).stream()
                            .map(Object::toString)
                            .collect(Collectors.joining("$"));
                    } else {
                        return value.toString();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // A missing or inaccessible field is logged and contributes an empty string,
                    // so the parameter order stays aligned and no exception escapes.
                    log.warn("Failed to access field while creating hash: {}", parameterName, e);
                    return "";
                }
            })
            .collect(Collectors.joining("$"));
        
        // md5Hex returns 32 lowercase hex digits, so the tail of the IRI has a fixed length
        // whatever the input size.
        String hash = DigestUtils.md5Hex(parameterString);
        
        // QuickSightFolderIriParameters declares no iriPrefix field, so its instances get
        // TYPE_QUALIFIER as the prefix.
        String iriPrefix = resolveIriPrefix(parameters, QuickSightFolderIriParameters.TYPE_QUALIFIER);
        // URLEncoder turns spaces into "+" and reserved characters into %XX escapes. It keeps
        // letters, digits and "-", "_", "*", ".", and the dot is then replaced.
        String typeQualifier = escapeTypeQualifier(iriPrefix);
        return iriBase + typeQualifier + "." + hash;
    }
    
    private static String escapeTypeQualifier(String iriPrefix) {
        return java.net.URLEncoder.encode(iriPrefix, java.nio.charset.StandardCharsets.UTF_8)
            .replace(".", "%2E");
    }
    
    private static String resolveIriPrefix(Object parameters, String defaultPrefix) {
        try {
            // Only fields declared on the parameters class itself are searched; an inherited
            // iriPrefix would not be found.
            java.lang.reflect.Field field = parameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            Object value = field.get(parameters);
            // The pattern match also rejects null and non-String values, so anything but a
            // non-empty String falls back to defaultPrefix.
            if (value instanceof String s && !s.isEmpty()) {
                return s;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // absent or inaccessible field means use the default prefix
        }
        return defaultPrefix;
    }

}
