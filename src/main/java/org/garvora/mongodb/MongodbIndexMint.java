/*
 * Turns a MongodbIndexIriParameters value into a repeatable IRI. coinIri reads each field named in
 * PARAMETERS by reflection, renders it as text, joins the pieces with '$' and takes the MD5 hex
 * digest. It then appends an escaped prefix and that digest to the base as base + prefix + '.' +
 * digest. Equal parameter values yield the same IRI, so reordering or renaming PARAMETERS changes
 * every minted index IRI.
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
public class MongodbIndexMint implements Mint<MongodbIndexIriParameters> {

    /**
     * Empty, so a null field always contributes an empty string to the hash input.
     */
    private final static Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, MongodbIndexIriParameters iriParameters ) {
        final List<String> paramNames = MongodbIndexIriParameters.PARAMETERS;
        // Example: context "c", subcontext null, cluster "cl", database "db", collection "users"
        // and index "email_1" give "c$$mongodb-index$cl$db$users$email_1". TYPE_QUALIFIER is
        // static, so field.get returns the constant.
        final String hashValue = DigestUtils.md5Hex(
                paramNames.stream().map(
                        f -> {
                            try {
                                final Field field = iriParameters.getClass().getDeclaredField(f);
                                field.setAccessible(true);
                                final Object value = field.get(iriParameters);
                                if (value == null) {
                                    return includeNullValueParams.contains(f) ? null : "";
                                } else if (value instanceof String[]) {
                                    return String.join("$", (String[]) value);
                                } else if (value instanceof List) {
                                    return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                                } else {
                                    return value.toString();
                                }
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                // A missing or unreadable field is logged and hashed as an empty
                                // string, so minting does not fail at this step.
                                log.warn("Failed to access field while creating hash: {}", f, e);
                                return "";
                            }
                        }
                ).collect(Collectors.joining("$"))
        );

        // The shown parameter class declares no iriPrefix field, so this yields TYPE_QUALIFIER.
        final String iriPrefix = resolveIriPrefix(iriParameters, MongodbIndexIriParameters.TYPE_QUALIFIER);

        return iriBase + MongodbIndexMint.escapeTypeQualifier(iriPrefix) + "." + hashValue;
    }

    private static String escapeTypeQualifier(final String typeQualifier) {
        // URLEncoder leaves dots unencoded, so they are replaced too; the only literal '.' left is
        // the separator before the digest. "mongodb-index" passes through unchanged.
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
