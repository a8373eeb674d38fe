/*
 * Mints a collection-field IRI by reading each name in PARAMETERS off the parameters object
 * through reflection, turning each value into text, joining them with "$" and taking the MD5 hex
 * of that string. The result is the base, then the URL-encoded prefix, a dot and the hash, so
 * equal parameter values always give the same IRI.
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
public class MongodbCollectionFieldMint implements Mint<MongodbCollectionFieldIriParameters> {

    /**
     * Empty, so every null value hashes as an empty string and a null field cannot be told apart
     * from one set to "".
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, MongodbCollectionFieldIriParameters parameters) {
        var fieldNames = MongodbCollectionFieldIriParameters.PARAMETERS;
        // Example: context "prod", subcontext null, cluster "c1", database "shop", collection
        // "orders", field "sku" gives "prod$$mongodb-collection-field$c1$shop$orders$sku", hashed
        // to 32 hex characters.
        var _hash = DigestUtils.md5Hex(fieldNames.stream()
                .map(fieldName -> {
                    try {
                        var field = parameters.getClass().getDeclaredField(fieldName);
                        field.setAccessible(true);
                        var value = field.get(parameters);
                        if (value == null) {
                            return includeNullValueParams.contains(fieldName) ? null : "";
                        }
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
        var iriPrefix = resolveIriPrefix(parameters, MongodbCollectionFieldIriParameters.TYPE_QUALIFIER);
        // No separator is added after iriBase, so the base must already end with one.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + _hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots unencoded, so they are escaped by hand, leaving the dot before
        // the hash as the only literal dot.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    /**
     * The shown parameters class declares no iriPrefix field, so lookup throws and the type
     * qualifier is used.
     */
    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            var prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            var prefixValue = prefixField.get(parameters);
            if (!(prefixValue instanceof String)) {
                return typeQualifier;
            }
            var prefixString = (String) prefixValue;
            return prefixString.isEmpty() ? typeQualifier : prefixString;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return typeQualifier;
        }
    }

}
