/*
 * Mints an IRI from a SsisFolderIriParameters object: coinIri reads each field named in that
 * class's PARAMETERS by reflection, in list order, joins their text with "$" and takes the MD5 hex
 * of it. resolveIriPrefix picks the prefix and escapeTypeQualifier encodes it. Equal field values
 * always give the same IRI, and reordering PARAMETERS changes every IRI.
 */
package org.garvora.ssis;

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
public class SsisFolderMint implements Mint<SsisFolderIriParameters> {
    /**
     * Empty, so each null field hashes as ""; a name added here would hash as the text "null",
     * which is how the joining collector writes a null.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    /**
     * Builds iriBase + prefix + "." + 32 hex characters of MD5. For context "c" with all else
     * null, the hashed text is "c$$ssisFolder$$$".
     */
    @Override
    public String coinIri(String iriBase, SsisFolderIriParameters parameters) {
        var parameterNames = SsisFolderIriParameters.PARAMETERS;

        // Six names always give five "$" separators, so each value keeps its slot even when others
        // are empty.
        String hashData = DigestUtils.md5Hex(
            parameterNames
                .stream()
                .map(fieldName -> {
                    try {
                        // The "TYPE_QUALIFIER" entry finds the static constant, whose value get
                        // returns for any instance, so the type name enters every hash.
                        Field field = parameters.getClass().getDeclaredField(fieldName);
                        field.setAccessible(true);

                        var fieldValue = field.get(parameters);

                        if (fieldValue == null) {
                          return includeNullValueParams.contains(fieldName) ? null : "";
                        } else if (fieldValue instanceof String[]) {
                            return String.join("$", (String[]) fieldValue);
                        } else if (fieldValue instanceof List<?>) {
                            return ((List<?>) fieldValue)
                                .stream()
                                .map(Object::toString)
                                .collect(Collectors.joining("$"));
                        }

                        return fieldValue.toString();
                    } catch(NoSuchFieldException | IllegalAccessException e) {
                        // A listed name with no matching field is logged and hashed as "", so
                        // minting still succeeds.
                        log.warn("Failed to access field while creating hash: {}", fieldName, e);
                    }

                    return "";
                }

            )
            .collect(Collectors.joining("$"))
        );

        // With no "iriPrefix" field, iriBase "base/" gives "base/ssisFolder." plus the
        // 32-character hash.
        String escapedResourceType = escapeTypeQualifier(resolveIriPrefix(parameters, SsisFolderIriParameters.TYPE_QUALIFIER));
        return iriBase + escapedResourceType + "." + hashData;
    }

    private static String escapeTypeQualifier(String s) {
        // URLEncoder leaves "." unencoded, so it is replaced here to keep dots out of the prefix;
        // "a.b c" becomes "a%2Eb+c".
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String defaultPrefix) {
        try {
            var field = parameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);

            var value = field.get(parameters);

            if (value instanceof String s && !s.isEmpty()) {
                return s;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // fall back to default
        }

        return defaultPrefix;
    }
}
