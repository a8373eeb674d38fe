/*
 * Mints a tabular data source IRI the same way as the table mint. It reflectively reads each name
 * in TabularDataSourceIriParameters.PARAMETERS, joins the values with "$", and hashes them with
 * MD5. It then appends the escaped prefix, a dot and the digest to the base. With no iriPrefix
 * field declared, the prefix is always "data-res".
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
public class TabularDataSourceMint implements Mint<TabularDataSourceIriParameters> {
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, TabularDataSourceIriParameters parameters) {
        List<String> fieldNames = TabularDataSourceIriParameters.PARAMETERS;
        String hash = DigestUtils.md5Hex(fieldNames.stream()
            .map(fieldName -> {
                try {
                    // The static TYPE_QUALIFIER resolves here too, contributing "data-res". For
                    // example, context "c", subcontext "s" and a null parentIdentifier hash the
                    // text "data-res$c$s$".
                    Field field = parameters.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object value = field.get(parameters);
                    if (value == null) {
                        // No names are exempt, so any null contributes an empty string and the
                        // separator count stays fixed at three.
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
                    // A field that cannot be found or read is logged and hashed as empty, so a
                    // rename silently changes the digest rather than throwing.
                    log.warn("Failed to access field while creating hash: {}", fieldName, e);
                    return "";
                }
            })
            .collect(Collectors.joining("$")));
        String iriPrefix = resolveIriPrefix(parameters, TabularDataSourceIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // Dots survive URL encoding, so they are replaced explicitly to keep the prefix from
        // containing the dot placed before the digest.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            // An empty prefix counts as absent and falls through to the type qualifier.
            if (prefixValue instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // ignore and fallback
        }
        return typeQualifier;
    }

}
