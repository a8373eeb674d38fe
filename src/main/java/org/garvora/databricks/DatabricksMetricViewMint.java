/*
 * Builds an IRI for a metric view by hashing the fields listed in
 * DatabricksMetricViewIriParameters.PARAMETERS and prefixing the hash with an escaped qualifier.
 * coinIri walks the names in list order, reads each field reflectively, turns it into text and
 * joins the pieces with "$". It hashes the joined string with MD5. The qualifier comes from an
 * iriPrefix field when one is set and non-empty, otherwise "tbl".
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
public class DatabricksMetricViewMint implements Mint<DatabricksMetricViewIriParameters> {

    /**
     * Empty, so no parameter ever contributes null; a null field becomes "".
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, DatabricksMetricViewIriParameters params) {
        List<String> parameters = DatabricksMetricViewIriParameters.PARAMETERS;
        // Worked example: field values "x", null and List ["a","b"] join to "x$$a$b". Its MD5 hex
        // digest becomes the last segment of the IRI.
        String paramsHash = DigestUtils.md5Hex(
                parameters.stream()
                        .map(p -> {
                            try {
                                // A missing or inaccessible field is logged at warn level and adds
                                // "" instead of failing the whole mint.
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
                                    // Because includeNullValueParams is empty, this branch always
                                    // yields "".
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
        String iriPrefix = resolveIriPrefix(params, "tbl");
        // The result is iriBase + escaped qualifier + "." + hash, for example iriBase + "tbl." +
        // 32 hex characters.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + paramsHash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        // Dots are escaped to "%2E" after URL encoding, because URLEncoder itself keeps "."
        // unchanged.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }
    private static String resolveIriPrefix(Object params, String defaultPrefix) {
        try {
            Field prefix = params.getClass().getDeclaredField("iriPrefix");
            prefix.setAccessible(true);
            Object value = prefix.get(params);
            // A null, empty or non-String iriPrefix is ignored and the default is returned.
            if (value instanceof String str && !str.isEmpty()) return str;
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return defaultPrefix;
    }
}
