/*
 * Mints IRIs for generic MongoDB resources from MongodbIriParameters. The listed fields are read
 * reflectively, joined with '$' and MD5-hashed. The digest is appended to the base behind the
 * escaped prefix and a dot. The same parameter values always give the same IRI, and changing
 * PARAMETERS changes every result.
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
public class MongodbMint implements Mint<MongodbIriParameters> {

    private final static Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, MongodbIriParameters iriParameters ) {
        final List<String> paramNames = MongodbIriParameters.PARAMETERS;
        // Example: context "app", subcontext null and id "42" hash the string "app$$mongodb$42",
        // giving base + "mongodb." + 32 lowercase hex characters.
        final String hashValue = DigestUtils.md5Hex(
                paramNames.stream().map(
                        f -> {
                            try {
                                final Field field = iriParameters.getClass().getDeclaredField(f);
                                field.setAccessible(true);
                                final Object value = field.get(iriParameters);
                                if (value == null) {
                                    // The null-inclusion set is empty, so this branch always
                                    // returns an empty string.
                                    return includeNullValueParams.contains(f) ? null : "";
                                } else if (value instanceof String[]) {
                                    return String.join("$", (String[]) value);
                                } else if (value instanceof List) {
                                    return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                                } else {
                                    return value.toString();
                                }
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                // A reflection failure only logs; the value drops out of the hash
                                // as an empty string.
                                log.warn("Failed to access field while creating hash: {}", f, e);
                                return "";
                            }
                        }
                ).collect(Collectors.joining("$"))
        );

        // No iriPrefix field exists on MongodbIriParameters, so the fallback "mongodb" is used.
        final String iriPrefix = resolveIriPrefix(iriParameters, MongodbIriParameters.TYPE_QUALIFIER);

        return iriBase + MongodbMint.escapeTypeQualifier(iriPrefix) + "." + hashValue;
    }

    private static String escapeTypeQualifier(final String typeQualifier) {
        // Dots are encoded by hand because URLEncoder keeps them, so the prefix cannot add a
        // second '.' before the digest.
        return URLEncoder.encode(typeQualifier, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(final Object iriParameters, final String fallback) {
        try {
            final java.lang.reflect.Field iriPrefixField = iriParameters.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            final Object value = iriPrefixField.get(iriParameters);
            if (value instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // no usable iriPrefix field: fall back to the type qualifier
        }
        return fallback;
    }
}
