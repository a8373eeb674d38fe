/*
 * Mints a table IRI by reading the TableIriParameters fields listed in PARAMETERS through
 * reflection, joining their text with "$" and taking the MD5 hex digest of the result. The IRI is
 * the base, then the escaped prefix, a dot and the 32-character digest. TableIriParameters
 * declares no iriPrefix field, so the prefix falls back to "tbl".
 */
package org.garvora.kos;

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
public class TableMint implements Mint<TableIriParameters> {
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, TableIriParameters parameters) {
        List<String> fieldNames = TableIriParameters.PARAMETERS;
        String hash = DigestUtils.md5Hex(fieldNames.stream()
            .map(fieldName -> {
                try {
                    // getDeclaredField also finds the static TYPE_QUALIFIER, and get ignores the
                    // instance for it, so the hashed text starts with "tbl". For example, context
                    // "a", subcontext null, parentId "p" and table "t" give "tbl$a$$p$t".
                    Field field = parameters.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object value = field.get(parameters);
                    if (value == null) {
                        // The exempt set is empty, so each null becomes an empty string and still
                        // keeps its slot between separators.
                        return includeNullValueParams.contains(fieldName) ? null : "";
                    }

                    if (value instanceof String[] arr) {
                        return String.join("$", arr);
                    }

                    if (value instanceof List<?> list) {
                        return list.stream()
                            .map(Object::toString)
                            .collect(Collectors.joining("$"));
                    }

                    return value.toString();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // A missing or unreadable field is logged and hashed as empty, so renaming a
                    // field alters the digest instead of failing.
                    log.warn("Failed to access field while creating hash: {}", fieldName, e);
                    return "";
                }
            })
            .collect(Collectors.joining("$")));
        String iriPrefix = resolveIriPrefix(parameters, TableIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots unchanged, so they are encoded here by hand to keep the prefix
        // free of the dot that separates it from the digest.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            if (prefixValue instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // ignore and fallback
        }
        return typeQualifier;
    }

}
