/*
 * Mints a deterministic IRI for a Marquez dataset. coinIri reads each name in
 * MarquezDatasetIriParameters.PARAMETERS off the parameters object by reflection, joins the values
 * with "$" in list order and takes their MD5 hex digest. It then returns iriBase, the escaped
 * prefix, a dot and that digest. Under one iriBase, equal context, subcontext, namespace and name
 * always give the same IRI.
 */
package org.garvora.marquez;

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
public class MarquezDatasetMint implements Mint<MarquezDatasetIriParameters> {


    /**
     * Empty, so every null field adds "" and keeps its "$" slot in the hash input.
     */
    private static final Set<String> includeNullValueParams = Set.of(
        
    );

    @Override
    public String coinIri(String iriBase, MarquezDatasetIriParameters parameters) {
        
        
        // TYPE_QUALIFIER is a static field, so getDeclaredField finds it and field.get returns
        // "marquez-dataset" whatever instance is passed; this makes a dataset's hash input differ
        // from a job's with the same field values.
        List<String> fieldNames = MarquezDatasetIriParameters.PARAMETERS;
        

        // The hash input is each PARAMETERS value joined with "$" in list order, MD5-hex hashed.
        String hash = DigestUtils.md5Hex(
            fieldNames.stream().map(param -> {
                try {
                    // Accessing fields by name
                    Field field = parameters.getClass().getDeclaredField(param);
                    field.setAccessible(true);
                    Object value = field.get(parameters);
                    // Example: context null, subcontext "s", namespace "ns" and name "orders" hash
                    // "$s$marquez-dataset$ns$orders".
                    if (value == null)
                        return includeNullValueParams.contains(param) ? null : "";  // Treat null as empty string
                    else if (value instanceof String[])
                        return String.join("$", (String[]) value);
                    else if (value instanceof List)
                        return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                    else {
                        return value.toString();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    log.warn("Failed to access field while creating hash: {}", param, e);
                    return "";
                }
            }).collect(Collectors.joining("$"))
        );
        // MarquezDatasetIriParameters declares no iriPrefix field, so for it the prefix resolves
        // to "marquez-dataset".
        String iriPrefix = resolveIriPrefix(parameters, MarquezDatasetIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
            .replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            if (prefixValue instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Intentionally ignored: fall back to standard type qualifier
        }
        return typeQualifier;
    }
}
