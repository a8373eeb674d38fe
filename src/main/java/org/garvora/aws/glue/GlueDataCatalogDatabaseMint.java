/*
 * Coins the IRI for a Glue Data Catalog database. It reads each field named in the parameter
 * class's list through reflection and joins the values with "$". It hashes that string with MD5
 * and appends the hex digest to the base IRI, after an escaped prefix and a dot. The prefix comes
 * from an "iriPrefix" field when the parameter object has a non-empty one, and otherwise from the
 * type qualifier.
 */
package org.garvora.aws.glue;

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
public class GlueDataCatalogDatabaseMint implements Mint<GlueDataCatalogDatabaseIriParameters> {

    /**
     * Empty, so a null field is always hashed as an empty string and never passed on as null.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, GlueDataCatalogDatabaseIriParameters params) {
        List<String> namePartValues = GlueDataCatalogDatabaseIriParameters.PARAMETERS;

        // Example: context "a", subcontext null, dbLocation "x", dbId "1" gives
        // "glue-data-catalog-db$a$$x$1". Its 32-character MD5 hex digest becomes the name part.
        String namePart = DigestUtils.md5Hex(namePartValues.stream().map(e -> {
                    try {
                        Field f = params.getClass().getDeclaredField(e);
                        f.setAccessible(true);
                        Object o = f.get(params);
                        if (o == null) {
                            if (includeNullValueParams.contains(e)) {
                                return null;
                            }
                            return "";
                        } else {
                            // Array and list values are flattened with the same "$" separator as
                            // the outer join.
                            if (o instanceof String[]) {
                                return String.join("$", (String[]) o);
                            } else if (o instanceof List) {
                                return ((List<?>) o).stream().map(Object::toString)
                                        .collect(java.util.stream.Collectors.joining("$"));
                            }
                            return o.toString();
                        }
                    } catch (NoSuchFieldException | IllegalAccessException ex) {
                        // An unreadable field is logged and hashed as empty, so coining continues
                        // instead of failing.
                        log.warn("Failed to access field while creating hash: {}", e, ex);
                        return "";
                    }
                })
                .collect(java.util.stream.Collectors.joining("$")));


        String iriPrefix = resolveIriPrefix(params, GlueDataCatalogDatabaseIriParameters.TYPE_QUALIFIER);
        // With no "iriPrefix" field, the result is iriBase + "glue-data-catalog-db" + "." +
        // digest.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + namePart;
    }

    private static String escapeTypeQualifier(String tq) {
        // URLEncoder leaves dots unchanged, so they are encoded by hand. This keeps the single dot
        // before the digest the only literal dot in the appended part.
        return URLEncoder.encode(tq, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object params, String defaultTypeQualifier) {
        try {
            // Any parameter class that declares an "iriPrefix" field can override the prefix.
            // Null, empty or non-String values fall back to the type qualifier.
            java.lang.reflect.Field prefixField = params.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefix = prefixField.get(params);
            if (prefix instanceof String && !((String) prefix).isEmpty()) {
                return (String) prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignore) {
            // Field not present in this parameter class; fall back to type qualifier
        }
        return defaultTypeQualifier;
    }
}
