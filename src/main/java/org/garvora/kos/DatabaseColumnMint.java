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

/**
 * Генератор IRI для RDF ресурсов типа {@link DatabaseColumn}
 */
@Slf4j
public class DatabaseColumnMint implements Mint<DatabaseColumnIriParameters> {
    /**
     * Список полей "включаемых" в генерацию IRI объекта, даже если значение поля равно null
     */
    private static final Set<String> includeNullValueParams = Set.of();

    /**
     * Генерация IRI для RDF ресурса типа {@link DatabaseColumn}
     * @param iriBase base URI для генерации IRI
     * @param parameters параметры, используемые для генерации IRI
     * @return сгенерированный IRI для RDF ресурса
     */
    @Override
    public String coinIri(String iriBase, DatabaseColumnIriParameters parameters) {
        List<String> parameterList = DatabaseColumnIriParameters.PARAMETERS;

        // The digest is the MD5 hex string (32 characters) of all values joined with "$" in
        // PARAMETERS order. Example: "col", context "ctx", and the other six null gives
        // "col$ctx$$$$$$". A null value and an empty string hash the same.
        String digest = DigestUtils.md5Hex(
                parameterList.stream().map(p -> {
                            try {
                                // getDeclaredField looks only at the runtime class. An instance of
                                // a subclass therefore resolves none of these fields.
                                Field field = parameters.getClass().getDeclaredField(p);
                                field.setAccessible(true);
                                // TYPE_QUALIFIER is static, so get ignores the instance and always
                                // yields "col" for the hash.
                                Object value = field.get(parameters);
                                // includeNullValueParams is empty, so a null becomes "". For a
                                // listed name, the returned null would be joined as the text
                                // "null".
                                if (value == null) {
                                    // значения, не попавшие в этот список не будут участвовать в генерации IRI
                                    // если поле равно null
                                    return includeNullValueParams.contains(p) ? null : "";
                                } else if (value instanceof String[]) {
                                    // если массив строк, все его элементы участвуют в генерации IRI
                                    return String.join("$", (String[]) value);
                                } else if (value instanceof List) {
                                    // если List, все его элементы участвуют в генерации IRI
                                    return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                                }
                                return value.toString();
                            } catch (NoSuchFieldException | IllegalAccessException exception) {
                                // A missing or inaccessible field is logged and then contributes
                                // "" to the hash.
                                log.warn("Failed to access field while creating hash: {}", p, exception);
                            }
                            return "";
                        }
                ).collect(Collectors.joining("$"))
        );

        String qualifierRaw = resolveIriPrefix(parameters, DatabaseColumnIriParameters.TYPE_QUALIFIER);
        String qualifier = escapeTypeQualifier(qualifierRaw);

        // iriBase is prepended as-is, with no separator added. Result shape: iriBase + "col." +
        // digest.
        return iriBase + qualifier + "." + digest;
    }

    private static String escapeTypeQualifier(String qualifierRaw) {
        // URLEncoder leaves '.', '-', '*' and '_' unescaped and turns a space into '+'.
        String encoded = URLEncoder.encode(qualifierRaw, StandardCharsets.UTF_8);
        // Dots are encoded too, since '.' separates the qualifier from the hash
        return encoded.replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String defaultPrefix) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object value = prefixField.get(parameters);
            // Only a non-empty String iriPrefix overrides the default. DatabaseColumnIriParameters
            // declares no such field, so the default applies for it.
            if (value instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignore) {
            // fallback to default prefix
        }
        return defaultPrefix;
    }
}
