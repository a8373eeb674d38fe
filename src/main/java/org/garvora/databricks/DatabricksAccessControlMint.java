/*
 * Mints deterministic access-control IRIs. coinIri reads each field named in PARAMETERS by
 * reflection, joins the values with "$", and takes the MD5 hex of the result. resolveIriPrefix
 * then chooses a non-empty iriPrefix over TYPE_QUALIFIER, and escapeTypeQualifier URL-encodes that
 * choice before the dot and digest are appended. Equal parameter values always yield the same IRI.
 */
package org.garvora.databricks;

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
public class DatabricksAccessControlMint implements Mint<DatabricksAccessControlIriParameters> {

    /**
     * Empty, so null fields such as an unset subcontext contribute "".
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, DatabricksAccessControlIriParameters params) {
        List<String> parameters = DatabricksAccessControlIriParameters.PARAMETERS;
        // For example, context "c", no subcontext, host "h", databaseId "d" and filterName "f"
        // hash the string "c$$databricksAccessControl$h$d$f", because the null subcontext
        // contributes "".
        String paramsHash = DigestUtils.md5Hex(
                parameters.stream()
                        .map(p -> {
                            try {
                                // getDeclaredField also finds the static TYPE_QUALIFIER, and
                                // Field.get ignores the instance for a static field.
                                Field f = params.getClass().getDeclaredField(p);
                                f.setAccessible(true);
                                Object o = f.get(params);

                                if (o != null) {
                                    if (o instanceof String[]) {
                                        return String.join("$", (String[]) o);
                                    } else if (o instanceof List) {
                                        return ((List<?>) o).stream()
                                                .map(Object::toString)
                                                .collect(Collectors.joining("$"));
                                    } else return o.toString();
                                } else {
                                    return includeNullValueParams.contains(p) ? null : "";
                                }
                            } catch (NoSuchFieldException | IllegalAccessException exc) {
                                // A missing or unreadable field is logged and hashes as "", so
                                // minting still returns an IRI.
                                log.warn("Failed to access field while creating hash: {}", p, exc);
                                return "";
                            }
                        })
                        .collect(
                                Collectors.joining("$")
                        )
        );
        String iriPrefix = resolveIriPrefix(params, DatabricksAccessControlIriParameters.TYPE_QUALIFIER);
        // With iriPrefix unset or empty, the result is iriBase + "databricksAccessControl." + 32
        // lowercase hex characters.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + paramsHash;
    }

    /**
     * URLEncoder uses form encoding, so a space in the prefix becomes "+".
     */
    private static String escapeTypeQualifier(String iriPrefix) {
        // A "." in the prefix becomes "%2E", so the dot before the hash stays unambiguous.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }
    /**
     * This method reads iriPrefix by reflection. A null, empty or non-String value falls back to
     * defaultPrefix, and so does a missing or inaccessible field.
     */
    private static String resolveIriPrefix(Object params, String defaultPrefix) {
        try {
            Field prefix = params.getClass().getDeclaredField("iriPrefix");
            prefix.setAccessible(true);
            Object value = prefix.get(params);
            if (value instanceof String str && !str.isEmpty()) return str;
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return defaultPrefix;
    }
}
