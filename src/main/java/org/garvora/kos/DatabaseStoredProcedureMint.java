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
public class DatabaseStoredProcedureMint implements Mint<DatabaseStoredProcedureIriParameters> {
    /**
     * This set is empty, so every null field hashes as "", the same as an empty string.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, DatabaseStoredProcedureIriParameters parameters) {
        // Retrieve the field names to be hashed
        List<String> fieldNames = DatabaseStoredProcedureIriParameters.PARAMETERS;

        // Get the values from the parameter object using reflection
        String hash = DigestUtils.md5Hex(fieldNames.stream()
                .map(fieldName -> {
                    // getDeclaredField also finds the static TYPE_QUALIFIER. For a static field,
                    // field.get ignores the instance.
                    try {
                        Field field = parameters.getClass().getDeclaredField(fieldName);
                        field.setAccessible(true);
                        Object value = field.get(parameters);
                        if (value == null) {
                            // A null returned here would be joined as the text "null". That cannot
                            // happen while the set is empty.
                            return includeNullValueParams.contains(fieldName) ? null : "";
                        }
                        if (value instanceof String[]) {
                            return String.join("$", (String[]) value);
                        }
                        if (value instanceof List) {
                            return ((List<?>) value).stream()
                                    .map(Object::toString)
                                    .collect(Collectors.joining("$"));
                        }
                        return value.toString();
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // A missing or inaccessible field contributes "" instead of failing, so an
                        // IRI is still minted. Renaming a field without updating PARAMETERS
                        // changes every hash this way.
                        log.warn("Failed to access field while creating hash: {}", fieldName, e);
                        return "";
                    }
                })
                .collect(Collectors.joining("$")));

        // Use the iriPrefix override when present and non-empty, otherwise the type qualifier.
        String iriPrefix = resolveIriPrefix(parameters, DatabaseStoredProcedureIriParameters.TYPE_QUALIFIER);
        // Example: context "c", subcontext null, databaseLocation "l", databaseId "d", schema "s",
        // specificName "p". The hashed text is "spr$c$$l$d$s$p", and the result is iriBase +
        // "spr." + 32 lowercase hex digits.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    /**
     * Escape the type qualifier for safe usage in IRIs while preserving its literal value.
     * <p>
     * Uses {@link URLEncoder} with UTF-8 and then additionally escapes "." as "%2E".
     * </p>
     *
     * @param iriPrefix the unescaped IRI prefix (for example "urn-kos")
     * @return the escaped IRI prefix (for example "urn-kos" or "urn%23kos")
     */
    private static String escapeTypeQualifier(String iriPrefix) {
        String escaped = URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8);
        // URLEncoder leaves "." unchanged. Escaping it keeps the "." added by coinIri as the only
        // separator between prefix and hash.
        return escaped.replace(".", "%2E");
    }

    /**
     * Resolve the IRI prefix to use for a given KOS resource type.
     * <p>
     * The IRI prefix can be customized by providing it on the IRI parameters object as
     * {@code iriPrefix}; when that value is absent or empty the default prefix is used.
     * </p>
     * @param parameters an instance of a KOS IriMintParameters subclass
     * @param defaultPrefix the default IRI prefix (typically the type qualifier)
     * @return dynamic IRI prefix according to the value in parameters
     */
    private static String resolveIriPrefix(Object parameters, String defaultPrefix) {
        try {
            // The parameters class declares no iriPrefix field, so this throws and the type
            // qualifier is always used.
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            // Null, non-String or empty values fall back to the default prefix.
            if (!(prefixValue instanceof String str) || str.isEmpty()) {
                return defaultPrefix;
            }
            return str;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return defaultPrefix;
        }
    }
}
