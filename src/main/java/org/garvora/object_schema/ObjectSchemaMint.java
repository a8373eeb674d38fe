/*
 * Mints object-schema IRIs from a hash of the parameter fields. Each field named in
 * ObjectSchemaIriParameters.PARAMETERS is read by reflection, turned into a string and joined with
 * "$". The result is MD5-hashed. The hash is added after an escaped prefix and a dot.
 */
package org.garvora.object_schema;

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
public class ObjectSchemaMint implements Mint<ObjectSchemaIriParameters> {

    /**
     * The set is empty, so every null field becomes an empty string in the hash input.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, ObjectSchemaIriParameters parameters) {
        var paramNames = ObjectSchemaIriParameters.PARAMETERS;
        // The static TYPE_QUALIFIER is found by getDeclaredField too, so it always adds
        // "object-schema". For example, context "a", subcontext null and schemaId "s" give
        // "a$$object-schema$s", which is then hashed.
        var hash = DigestUtils.md5Hex(paramNames.stream().map(field -> {
            try {
                var f = parameters.getClass().getDeclaredField(field);
                f.setAccessible(true);
                var val = f.get(parameters);
                if (val == null) return includeNullValueParams.contains(field) ? null : "";
                else if (val instanceof String[]) return String.join("$", (String[])val);
                else if (val instanceof List) return ((List<?>)val).stream().map(el -> el.toString()).collect(Collectors.joining("$"));
                else return val.toString();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // A field that can't be read adds an empty string, so the hash input keeps its
                // position.
                log.warn("Failed to access field while creating hash: {}", field, e);
                return "";
            }
        }).collect(Collectors.joining("$")));
        // A non-empty String field named iriPrefix, if the class declares one, overrides
        // TYPE_QUALIFIER.
        var iriPrefix = resolveIriPrefix(parameters, ObjectSchemaIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    /**
     * Dots are encoded as %2E, so the only "." left in the IRI is the one just before the hash.
     */
    private static String escapeTypeQualifier(String typeQualifier) {
        return
          URLEncoder.encode(typeQualifier, StandardCharsets.UTF_8)
          .replace(".", "%2E");
    }

    /**
     * This returns defaultPrefix when the field is missing, unreadable, not a String, or empty.
     */
    private static String resolveIriPrefix(Object parameters, String defaultPrefix) {
        try {
            Field iriPrefixField = parameters.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            Object iriPrefixValue = iriPrefixField.get(parameters);
            if (iriPrefixValue instanceof String && !((String) iriPrefixValue).isEmpty()) {
                return (String) iriPrefixValue;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        return defaultPrefix;
    }

}
