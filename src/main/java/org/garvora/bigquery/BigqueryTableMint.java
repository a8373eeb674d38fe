/*
 * Coins a table IRI as iriBase, an escaped prefix, a dot and an MD5 hex hash. coinIri reads each
 * field named in PARAMETERS by reflection, joins the values with "$" and hashes the result.
 * resolveIriPrefix uses a non-empty iriPrefix field when the parameters class declares one,
 * otherwise TYPE_QUALIFIER. BigqueryTableIriParameters declares no such field, so it gets
 * TYPE_QUALIFIER.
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
public class BigqueryTableMint implements Mint<BigqueryTableIriParameters> {

    /**
     * With no names listed, every null field contributes an empty string rather than being passed
     * on to the joiner.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    public BigqueryTableMint() {
    }

    public String coinIri(String iriBase, BigqueryTableIriParameters parameters) {

        var paramsNames = BigqueryTableIriParameters.PARAMETERS;

        // Example: context c, subcontext null, dbLocation EU, dbId d and table t join to
        // "tbl$c$$EU$d$t". The empty slot keeps later values in position.
        var hash = DigestUtils.md5Hex(paramsNames.stream().map(pn -> {
            try {
                var pf = parameters.getClass().getDeclaredField(pn);
                pf.setAccessible(true);
                Object v = pf.get(parameters);

                if (v == null) {
                    return includeNullValueParams.contains(pn) ? null : "";
                } else if (v instanceof String[]) {
                    return String.join("$", (String[]) v);
                } else if (v instanceof List) {
                    return ((List<?>)v).stream().map(Object::toString).collect(Collectors.joining("$"));
                } else {
                    return v.toString();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("Failed to access field while creating hash: {}", pn, e);
                return "";
            }
        }).collect(Collectors.joining("$")));

        final String iriPrefix = resolveIriPrefix(parameters, BigqueryTableIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots as they are, so they are encoded here to keep a dot in the prefix
        // from being confused with the separator before the hash.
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
