/*
 * Mints a DAG run IRI by reading each field named in PARAMETERS through reflection, turning it
 * into text, joining the pieces with "$" and taking the MD5 hex digest. The IRI is iriBase, then
 * the URL-encoded prefix, a dot, and the 32-character digest, so equal parameter values give the
 * same IRI.
 */
package org.garvora.airflow;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class DirectedAcyclicGraphRunMint implements Mint<DirectedAcyclicGraphRunIriParameters> {

    private final static Set<String> includeNullValueParams = Set.of();
    
    @Override
    public String coinIri(String iriBase, DirectedAcyclicGraphRunIriParameters resource ) {

        List<String> fields = DirectedAcyclicGraphRunIriParameters.PARAMETERS;

        // Example: context "c", subcontext null, baseUrl "u", dagId "d", dagRunId "r" join to
        // "c$$airflow-directed-acyclic-graph-run$u$d$r" before hashing.
        String hashValue = DigestUtils.md5Hex(fields.stream().map(
        field -> {
                try {
             
                    java.lang.reflect.Field declaredField = resource.getClass().getDeclaredField(field);
                    declaredField.setAccessible(true);
                    Object fieldVal = declaredField.get(resource);
                    if (fieldVal == null) {
                        // The set is empty, so every null field adds an empty piece and keeps its
                        // "$" slot.
                        return includeNullValueParams.contains(field) ? null : "";
                    }
                    if(fieldVal instanceof String[] values) {
                        return String.join("$", values);
                    }
                    if(fieldVal instanceof List values) {
                        return (String) values.stream().map(Object::toString).collect(Collectors.joining("$"));
                    }
                    return fieldVal.toString();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // A missing or unreadable field is logged and adds an empty piece, so minting
                    // still returns an IRI.
                    log.warn("Failed to access field while creating hash: {}", field, e);
                    return "";
                }
            }
        ).collect(Collectors.joining("$")));


        String iriPrefix = resolveIriPrefix(resource, DirectedAcyclicGraphRunIriParameters.TYPE_QUALIFIER);
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hashValue;

    }

    /**
     * URLEncoder leaves dots as they are, so encoding them as %2E keeps the dot before the hash as
     * the only dot.
     */
    private static String escapeTypeQualifier(String iriPrefix) {
        return java.net.URLEncoder.encode(iriPrefix, java.nio.charset.StandardCharsets.UTF_8)
            .replace(".", "%2E");
    }

    /**
     * DirectedAcyclicGraphRunIriParameters declares no iriPrefix field, so for it the fallback is
     * returned; a null or empty prefix also falls back.
     */
    private static String resolveIriPrefix(Object resource, String fallback) {
        try {
            java.lang.reflect.Field declaredField = resource.getClass().getDeclaredField("iriPrefix");
            declaredField.setAccessible(true);
            Object prefix = declaredField.get(resource);
            if (prefix instanceof String prefixString && !prefixString.isEmpty()) {
                return prefixString;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            return fallback;
        }
        return fallback;
    }


}
