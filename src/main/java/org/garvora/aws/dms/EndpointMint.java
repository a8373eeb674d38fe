/*
 * Builds an endpoint IRI from a base, a type prefix and an MD5 hex hash of the parameter values.
 * coinIri reads each name in EndpointIriParameters.PARAMETERS by reflection, turns each value into
 * text, joins the texts with '$' and hashes the result. resolveIriPrefix then picks the prefix,
 * and escapeTypeQualifier encodes it so the hash stays after the last dot.
 */
package org.garvora.aws.dms;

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
public class EndpointMint implements Mint<EndpointIriParameters> {

    /**
     * Because this set is empty, every null field value is hashed as an empty string.
     */
    private final static Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, final EndpointIriParameters parameters) {

        List<String> fieldNames = EndpointIriParameters.PARAMETERS;

        // calculate hash value of input fields
        String hash = DigestUtils
                .md5Hex(fieldNames
                        .stream()
                        .map(fieldName -> {
                            try {
                                // TYPE_QUALIFIER is a static field, and field.get returns its
                                // value whatever the instance, so the constant 'endpoint' takes
                                // part in the hash. For example, context 'a', subcontext null and
                                // resourceId 'r' join to 'a$$endpoint$r' before hashing.
                                Field field = parameters.getClass().getDeclaredField(fieldName);
                                field.setAccessible(true);
                                Object value = field.get(parameters);
                                if (value == null) {
                                    return includeNullValueParams.contains(fieldName) ? null : "";
                                } else if (value instanceof String[]) {
                                    return String.join("$", (String[]) value);
                                } else if (value instanceof List) {
                                    return ((List<Object>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
                                } else {
                                    return value.toString();
                                }
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                log.warn("Failed to access field while creating hash: {}", fieldName, e);
                                // A field that cannot be read is logged and counts as an empty
                                // string, so a hash is still produced.
                                return "";
                            }
                        })
                        .collect(Collectors.joining("$")));

        // Resolve iri type qualifier (do not allow for dots in the type name)
        String iriPrefix = resolveIriPrefix(parameters, EndpointIriParameters.TYPE_QUALIFIER);
        //  build & return the iri
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    // escape dots in the type qualifier to correctly identify the hash (last part after last dot)
    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves dots unencoded, so they are replaced afterwards. For example,
        // 'my.type' becomes 'my%2Etype', and the one literal dot left is the one before the hash.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
                .replace(".", "%2E");
    }

    // Find iriPrefix in parameters object which is optional attribute
    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            // EndpointIriParameters declares no iriPrefix field, so this lookup throws
            // NoSuchFieldException and the result is iriBase + 'endpoint.' + hash.
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            if (prefixValue instanceof String prefix && !prefix.isEmpty()) {
                return prefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return typeQualifier;
    }
}
