/*
 * Builds a repeatable IRI for a mapping task. coinIri reads each name in
 * MappingTaskIriParameters.PARAMETERS from the arguments by reflection, joins the values with "$"
 * and takes the MD5 hex of the result. resolveIriPrefix then chooses the prefix and
 * escapeTypeQualifier encodes it, giving iriBase + prefix + "." + hash, so equal parameters always
 * yield the same IRI.
 */
package org.garvora.informatica.cdi;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import lombok.val;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class MappingTaskMint implements Mint<MappingTaskIriParameters> {

    /**
     * Empty, so every null field adds an empty string to the hashed text.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, MappingTaskIriParameters args) {
        // Fields are joined in PARAMETERS order with "$": context "a", subcontext null, id "7"
        // gives "a$$<type qualifier>$7", hashed to 32 hex characters.
        val hash = DigestUtils.md5Hex(MappingTaskIriParameters.PARAMETERS.stream().map(paramName -> {
            try {
                // This also finds the static TYPE_QUALIFIER, whose value field.get returns
                // whatever instance is passed.
                Field field = args.getClass().getDeclaredField(paramName);
                field.setAccessible(true);
                Object obj = field.get(args);
                if(obj == null) return includeNullValueParams.contains(paramName) ? null : "";
                // Arrays and lists are flattened with the same "$" inside their slot, so ["x","y"]
                // adds "x$y".
                if(obj instanceof String[]) {
                    String[] arr = (String[]) obj;
                    return String.join("$", arr);
                }
                if(obj instanceof List) {
                    List<?> list = (List<?>) obj;
                    return list.stream().map(Object::toString).collect(Collectors.joining("$"));
                }
                return obj.toString();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("Failed to access field while creating hash: {}", paramName, e);
                return "";
            }
        }).collect(Collectors.joining("$")));
        val iriPrefix = resolveIriPrefix(args, MappingTaskIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots alone, so they become %2E and cannot be confused with the dot
        // before the hash.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object args, String defaultPrefix) {
        try {
            // MappingTaskIriParameters declares no iriPrefix, so for it this throws and the
            // default applies; null or empty prefixes fall back too.
            Field field = args.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            Object obj = field.get(args);
            if(obj instanceof String) {
                String prefix = (String) obj;
                if(!prefix.isEmpty()) {
                    return prefix;
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return defaultPrefix;
    }
}
