/*
 * Builds a taskflow IRI from a digest of its identifying fields. The field names come from
 * TaskflowIriParameters.PARAMETERS and are read reflectively, with each value turned into text and
 * the values joined with "$". The MD5 hex of that text follows an IRI-safe prefix and a dot on
 * iriBase, so the same context, subcontext and id always mint the same IRI.
 */
package org.garvora.informatica.cdi;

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
public class TaskflowMint implements Mint<TaskflowIriParameters> {

    private static final Set<String> includeNullValueParams = Set.of(
            // nothing for now
    );

    @Override
    public String coinIri(String iriBase, TaskflowIriParameters iriParameters) {
        // Create hash input from specified fields only
        final List<String> fieldNames = TaskflowIriParameters.PARAMETERS;
        // Example: "ctx", "sub", "7" gives "ctx$sub$informatica-cdi-taskflow$7"; iriParameters
        // must be non-null, since getClass on null throws outside the catch.
        final String toHash = fieldNames.stream()
                .map(fieldName -> {
                    try {
                        Field field = iriParameters.getClass().getDeclaredField(fieldName);
                        field.setAccessible(true);
                        Object value = field.get(iriParameters);

                        if (value == null) {
                            return includeNullValueParams.contains(fieldName) ? null : "";
                        }

                        // Array and List values are flattened with the same "$" separator, and any
                        // other value uses toString.
                        if (value instanceof String[]) {
                            return String.join("$", (String[]) value);
                        } else if (value instanceof List) {
                            return ((List<?>) value).stream()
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
                .collect(Collectors.joining("$"));

        // md5Hex digests the UTF-8 bytes and returns 32 lowercase hex characters.
        final String hash = DigestUtils.md5Hex(toHash);

        // Resolve IRI prefix from parameters (falls back to type qualifier)
        final String iriPrefix = resolveIriPrefix(iriParameters, TaskflowIriParameters.TYPE_QUALIFIER);
        // The extracted token must be URL-encoded to avoid disallowed characters in IRIs
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String typQ) {
        // Use UTF-8 and then encode "." (dot) as "%2E"
        String encoded = URLEncoder.encode(typQ, StandardCharsets.UTF_8);
        // URLEncoder leaves "." as it is, so this replace encodes it; "a.b" becomes "a%2Eb", and
        // the dot before the hash stays the only literal dot after iriBase.
        return encoded.replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object params, String fallback) {
        try {
            Field f = params.getClass().getDeclaredField("iriPrefix");
            f.setAccessible(true);
            Object v = f.get(params);
            // A null, non-String or empty iriPrefix value falls back, as does a runtime class that
            // declares no iriPrefix field.
            return v instanceof String s && !s.isEmpty() ? s : fallback;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return fallback;
        }
    }
}
