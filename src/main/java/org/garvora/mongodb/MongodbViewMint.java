/*
 * Coins a view IRI: each listed field of the parameters is read reflectively, arrays and lists are
 * flattened with "$", and all values are joined with "$" and MD5-hashed to 32 hex characters. The
 * result is the base, the percent-escaped prefix, a dot and the hash.
 */
package org.garvora.mongodb;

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
public class MongodbViewMint implements Mint<MongodbViewIriParameters> {
    /**
     * Left empty, so a null field hashes the same as an empty one.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, MongodbViewIriParameters parameters) {
        var allFields = MongodbViewIriParameters.PARAMETERS;
        // Example: context x, subcontext y, cluster c, database d and view null become
        // x$y$mongodb-view$c$d$ before hashing.
        var hash = DigestUtils.md5Hex(allFields.stream()
                .map(field -> {
                    try {
                        Field f = parameters.getClass().getDeclaredField(field);
                        f.setAccessible(true);
                        // TYPE_QUALIFIER is static, so get ignores the instance and returns
                        // mongodb-view, putting the type into the hash.
                        Object fieldValue = f.get(parameters);
                        if (fieldValue == null) {
                            return includeNullValueParams.contains(field) ? null : "";
                        }
                        if (fieldValue instanceof String[]) {
                            return String.join("$", (String[]) fieldValue);
                        } else if (fieldValue instanceof List) {
                            return ((List<?>) fieldValue).stream()
                                    .map(Object::toString)
                                    .collect(java.util.stream.Collectors.joining("$"));
                        } else {
                            return fieldValue.toString();
                        }
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // This shouldn't happen if the field names are correct
                        log.warn("Failed to access field while creating hash: {}", field, e);
                        // A missing field only logs a warning; the stream continues with an empty
                        // value in its place.
                        return "";
                    }
                })
                .collect(Collectors.joining("$")));

        // With no iriPrefix field on the view parameters, this resolves to mongodb-view.
        final String iriPrefix = resolveIriPrefix(parameters, MongodbViewIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // Encoding dots keeps any dot in the prefix from being confused with the dot that precedes
        // the hash.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    // Uses a non-empty "iriPrefix" field of the parameters if there is one, otherwise the default
    private static String resolveIriPrefix(Object parameters, String defaultValue) {
        try {
            Field iriPrefixField = parameters.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            Object iriPrefix = iriPrefixField.get(parameters);
            if (iriPrefix instanceof String s && !s.isEmpty()) {
                return s;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return defaultValue;
        }
        return defaultValue;
    }
}
