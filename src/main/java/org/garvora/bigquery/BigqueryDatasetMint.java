/*
 * Mints a dataset IRI: reflection reads each field listed in
 * BigqueryDatasetIriParameters.PARAMETERS, the texts go through MD5, and the hex digest is placed
 * after iriBase, the URL-encoded prefix and a dot. The prefix is a non-empty iriPrefix field if
 * one is declared, otherwise TYPE_QUALIFIER, so identical values always give the same IRI.
 */
package org.garvora.bigquery;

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
public class BigqueryDatasetMint implements Mint<BigqueryDatasetIriParameters> {

    private static final Set<String> includeNullValueParams = Set.of();

    public BigqueryDatasetMint() {
    }

    public String coinIri(String iriBase, BigqueryDatasetIriParameters parameters) {

        var paramsNames = BigqueryDatasetIriParameters.PARAMETERS;

        // Values are joined with "$" in PARAMETERS order, then hashed.
        var hash = DigestUtils.md5Hex(paramsNames.stream().map(pn -> {
            try {
                var pf = parameters.getClass().getDeclaredField(pn);
                pf.setAccessible(true);
                Object v = pf.get(parameters);

                if (v == null) {
                    // The set is empty, so this always yields "", making null and an empty string
                    // indistinguishable in the hash.
                    return includeNullValueParams.contains(pn) ? null : "";
                } else if (v instanceof String[]) {
                    // Array elements share the outer separator, e.g. {"a","b"} contributes "a$b".
                    return String.join("$", (String[]) v);
                } else if (v instanceof List) {
                    return ((List<?>)v).stream().map(Object::toString).collect(Collectors.joining("$"));
                } else {
                    return v.toString();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("Failed to access field while creating hash: {}", pn, e);
                // A missing field name is logged and hashed as an empty segment instead of
                // failing.
                return "";
            }
        }).collect(Collectors.joining("$")));

        final String iriPrefix = resolveIriPrefix(parameters, BigqueryDatasetIriParameters.TYPE_QUALIFIER);
        // No separator is added after iriBase; it must supply its own.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots as they are, so they are escaped here to keep "." unique as the
        // prefix separator.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            if (prefixValue instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return typeQualifier;
    }
}
