/*
 * Mints an IRI for a metric view measure from a hash of its parameter values and an escaped type
 * qualifier. coinIri reads each name in DatabricksMetricViewMeasureIriParameters.PARAMETERS by
 * reflection, turns each value into text, joins the texts with "$" and takes the MD5 hex digest of
 * the result. resolveIriPrefix then chooses the qualifier, falling back to "col".
 * escapeTypeQualifier makes it URL-safe before the IRI is built as base + qualifier + "." + hash.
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
public class DatabricksMetricViewMeasureMint implements Mint<DatabricksMetricViewMeasureIriParameters> {

    /**
     * Names of parameters whose null value would stay null instead of becoming "". The set is
     * empty, so every null field adds an empty text between its "$" separators.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, DatabricksMetricViewMeasureIriParameters params) {
        List<String> parameters = DatabricksMetricViewMeasureIriParameters.PARAMETERS;
        String paramsHash = DigestUtils.md5Hex(
                parameters.stream()
                        .map(p -> {
                            try {
                                // getDeclaredField sees only fields declared on the exact runtime
                                // class, not inherited ones. A name it cannot find or read is
                                // logged and counts as "", so the hash still forms.
                                Field f = params.getClass().getDeclaredField(p);
                                f.setAccessible(true);
                                Object o = f.get(params);

                                if (o != null) {
                                    // Array and List values are flattened with the same "$"
                                    // separator used between parameters. Any other value uses its
                                    // toString.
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
                                log.warn("Failed to access field while creating hash: {}", p, exc);
                                return "";
                            }
                        })
                        .collect(
                                Collectors.joining("$")
                        )
        );
        String iriPrefix = resolveIriPrefix(params, "col");
        // With the default qualifier the result is iriBase + "col." + 32 hex characters. The same
        // parameter values always give the same IRI.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + paramsHash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves "." as it is, so dots are replaced with "%2E" to keep the separator
        // before the hash the only literal dot. For example, "a.b c" becomes "a%2Eb+c".
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }
    private static String resolveIriPrefix(Object params, String defaultPrefix) {
        try {
            Field prefix = params.getClass().getDeclaredField("iriPrefix");
            prefix.setAccessible(true);
            Object value = prefix.get(params);
            // Only a non-empty String is used. A null, empty or non-String value, or a missing or
            // unreadable field, falls back to defaultPrefix.
            if (value instanceof String str && !str.isEmpty()) return str;
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return defaultPrefix;
    }
}
