/*
 * Builds a collection IRI from an MD5 hex digest of its identifying values. Each name in
 * PARAMETERS is looked up by reflection on the parameters object and rendered as text, with arrays
 * and lists flattened with "$", and the parts are joined with "$" before hashing. The IRI is the
 * base, the escaped prefix, a dot and the digest.
 */
package org.garvora.mongodb;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class MongodbCollectionMint implements Mint<MongodbCollectionIriParameters> {

    /**
     * With this set empty, a null value is always rendered as "", never as null.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, MongodbCollectionIriParameters parameters) {
        var fieldNames = MongodbCollectionIriParameters.PARAMETERS;
        // Example: context "prod", subcontext null, cluster "c1", database "sales", collection
        // "orders" hashes the string "prod$$mongodb-collection$c1$sales$orders".
        var _hash = DigestUtils.md5Hex(fieldNames.stream()
                .map(fieldName -> {
                    try {
                        var field = parameters.getClass().getDeclaredField(fieldName);
                        field.setAccessible(true);
                        var value = field.get(parameters);
                        if (value == null) {
                            return includeNullValueParams.contains(fieldName) ? null : "";
                        }
                        // Arrays and lists are flattened with the same "$" separator, so ["a","b"]
                        // and the string "a$b" produce identical hash input.
                        if (value instanceof String[]) {
                            return String.join("$", (String[]) value);
                        }
                        if (value instanceof List) {
                            return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                        }
                        return value.toString();
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        log.warn("Failed to access field while creating hash: {}", fieldName, e);
                        return "";
                    }
                })
                .collect(Collectors.joining("$")));
        var iriPrefix = resolveIriPrefix(parameters, MongodbCollectionIriParameters.TYPE_QUALIFIER);
        // With the fallback prefix this gives iriBase + "mongodb-collection." + digest.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + _hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URL-encoding leaves "." untouched, so dots are escaped to %2E to keep the prefix apart
        // from the digest separator.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            var prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            var prefixValue = prefixField.get(parameters);
            if (!(prefixValue instanceof String)) {
                return typeQualifier;
            }
            var prefixString = (String) prefixValue;
            // An empty or non-string prefix falls back to the type qualifier, as does a missing
            // field.
            return prefixString.isEmpty() ? typeQualifier : prefixString;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return typeQualifier;
        }
    }

}
