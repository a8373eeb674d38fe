/*
 * Mints a table IRI by joining the parameter field values with "$", hashing that text with MD5,
 * and appending the hex hash to the base IRI after an escaped prefix and a dot.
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
public class DatabricksTableMint implements Mint<DatabricksTableIriParameters> {

    /**
     * This set is empty, so every null field contributes an empty string to the hashed text.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, DatabricksTableIriParameters iriParameters) {
        var iriParamFields = DatabricksTableIriParameters.PARAMETERS;

        // Example: with context "a" and every other field null, the hashed text is "tbl$a$$$$$",
        // because the static TYPE_QUALIFIER field reads as "tbl" and each of the five null fields
        // adds an empty value.
        var hash = DigestUtils.md5Hex(iriParamFields.stream().map(field -> {
            try {
                Field f = iriParameters.getClass().getDeclaredField(field);
                f.setAccessible(true);
                var val =  f.get(iriParameters);
                if (val == null) return includeNullValueParams.contains(field) ? null : "";
                else if (val instanceof String[]) return String.join("$", (String[]) val);
                else if (val instanceof List) return ((List<?>) val).stream().map(Object::toString).collect(Collectors.joining("$"));
                else return val.toString();
             } catch (NoSuchFieldException | IllegalAccessException e) {
                // A field that cannot be read is logged and hashed as an empty string, so minting
                // never fails here.
                log.warn("Failed to access field while creating hash: {}", field, e);
                return "";
             }
        }).collect(Collectors.joining("$")));

        // The parameters class shown declares no iriPrefix field, so this resolves to "tbl" and
        // the result reads as base + "tbl." + hash.
        var iriPrefix = resolveIriPrefix(iriParameters, DatabricksTableIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots unescaped, so they are percent-encoded here to keep the dot
        // before the hash the only literal one.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object iriParameters, String defaultTypeQualifier) {
        try {
            var field = iriParameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            var value = field.get(iriParameters);
            // A missing, non-String or empty prefix value falls back to the default qualifier.
            if (value instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
            return defaultTypeQualifier;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return defaultTypeQualifier;
        }
    }

}
