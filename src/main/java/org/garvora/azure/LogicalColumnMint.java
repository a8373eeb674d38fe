/*
 * Mints a repeatable IRI for a logical column: each PARAMETERS field is read by reflection, turned
 * into text, joined with "$" in list order and MD5-hashed. The IRI is iriBase, the escaped prefix,
 * a dot and the 32-character hex digest, so changing the order or content of PARAMETERS changes
 * every minted IRI.
 */
package org.garvora.azure;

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
public class LogicalColumnMint implements Mint<LogicalColumnIriParameters> {

    /**
     * Empty, so a null value never takes the early return and keeps the empty default instead.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(final String iriBase, final LogicalColumnIriParameters parameters) {
        final List<String> fieldNames = LogicalColumnIriParameters.PARAMETERS;
        final String hash = DigestUtils.md5Hex(fieldNames.stream().map(fn -> {
            // This is the default for null values and for unreadable fields; values "a", null and
            // "x" give the hashed text "a$$x".
            String str = "";
            try {
                final Field f = parameters.getClass().getDeclaredField(fn);
                f.setAccessible(true);
                final Object val = f.get(parameters);
                if (null == val) {
                    if (includeNullValueParams.contains(fn)) {
                        return null;
                    }
                } else {
                    if (val instanceof String[]) {
                        str = String.join("$", (String[]) val);
                    } else if (val instanceof List) {
                        // List elements share the field separator, so ["p", "q"] adds "p$q".
                        str = ((List<?>) val).stream().map(i -> i.toString()).collect(Collectors.joining("$"));
                    } else {
                        str = val.toString();
                    }
                }
            } catch (final NoSuchFieldException | IllegalAccessException e) {
                // Logged, not rethrown: the field then counts as empty and minting goes on.
                log.warn("Failed to access field while creating hash: {}", fn, e);
            }
            return str;
        }).collect(Collectors.joining("$")));
        final String iriPrefix = resolveIriPrefix(parameters, LogicalColumnIriParameters.TYPE_QUALIFIER);
        final StringBuilder sb = new StringBuilder();
        sb.append(iriBase);
        sb.append(escapeTypeQualifier(iriPrefix));
        sb.append(".");
        sb.append(hash);
        return sb.toString();
    }

    private static String escapeTypeQualifier(final String iriPrefix) {
        // URLEncoder leaves dots as they are, so they are escaped to keep the last dot of the IRI
        // just before the hash: "sales.amount" becomes "sales%2Eamount".
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(final Object parameters, final String typeQualifier) {
        try {
            final Field f = parameters.getClass().getDeclaredField("iriPrefix");
            f.setAccessible(true);
            final Object prefix = f.get(parameters);
            // Only a non-empty String in an iriPrefix field declared on the parameters class
            // itself overrides the qualifier; anything else, or no such field, falls back.
            if (prefix instanceof String && !((String) prefix).isEmpty()) {
                return (String) prefix;
            }
        } catch (final NoSuchFieldException | IllegalAccessException e) {
        }
        return typeQualifier;
    }

}
