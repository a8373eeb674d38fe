/*
 * Mints an IRI for an Oracle package from its parameters. The fields named in
 * OraclePackageIriParameters.PARAMETERS are read by reflection, turned into strings, joined with
 * "$" and reduced to an MD5 hex digest. The IRI is the base, then an escaped prefix, a dot and the
 * digest, so equal parameter values always yield the same IRI.
 */
package org.garvora.oracle;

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
public class OraclePackageMint implements Mint<OraclePackageIriParameters> {

    /**
     * This set is empty, so a null field always becomes an empty string in the hashed text.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, OraclePackageIriParameters parameters) {
        List<String> fieldNames = OraclePackageIriParameters.PARAMETERS;
        String hash = DigestUtils.md5Hex(fieldNames.stream()
                .map(fieldName -> {
                    try {
                        // getDeclaredField looks only at the runtime class; a missing or
                        // inaccessible field is logged and counted as empty, so minting still
                        // succeeds.
                        Field field = parameters.getClass().getDeclaredField(fieldName);
                        field.setAccessible(true);
                        Object value = field.get(parameters);
                        if (value == null) {
                            // For example, if only context is set, to "a", the hashed text is
                            // "a$$$$$": six slots with five separators.
                            return includeNullValueParams.contains(fieldName) ? null : "";
                        }
                        if (value instanceof String[]) {
                            return String.join("$", (String[]) value);
                        } else if (value instanceof List) {
                            return (String) ((List) value).stream()
                                    .map(Object::toString)
                                    .collect(Collectors.joining("$"));
                        } else {
                            return value.toString();
                        }
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        log.warn("Failed to access field while creating hash: {}", fieldName, e);
                        return "";
                    }
                })
                .collect(Collectors.joining("$")));
        String iriPrefix = resolveIriPrefix(parameters, "oraclePackage");
        // With no prefix override, the IRI is iriBase + "oraclePackage." + a 32-character hex
        // digest.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
                .replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            // For an OraclePackageIriParameters instance, this lookup fails and the type qualifier
            // is returned; a non-empty String in such a field would replace the qualifier.
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            if (prefixValue instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // iriPrefix field is optional
        }
        return typeQualifier;
    }

}
