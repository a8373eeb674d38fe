package org.garvora.qliksense;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

/**
 * Mint for generating IRIs for QlikSenseDataConnection resources.
 */
@Slf4j
public class QlikSenseDataConnectionMint implements Mint<QlikSenseDataConnectionIriParameters> {
    
    /**
     * Empty, so every null field is hashed as an empty string. A name listed here would add the
     * text "null" instead, because StringJoiner appends null that way.
     */
    private static final Set<String> includeNullValueParams = Set.of();
    
    @Override
    public String coinIri(final String iriBase, final QlikSenseDataConnectionIriParameters parameters) {
        // Generate hash from all parameter values in the order given by PARAMETERS
        final var parameterNames = QlikSenseDataConnectionIriParameters.PARAMETERS;
        
        // Values are joined with "$" in PARAMETERS order and hashed to 32 lowercase hex
        // characters, so reordering PARAMETERS changes every minted IRI.
        final var hash = DigestUtils.md5Hex(
            parameterNames.stream()
                .map(name -> {
                    try {
                        final var field = parameters.getClass().getDeclaredField(name);
                        field.setAccessible(true);
                        final var value = field.get(parameters);
                        if (value == null) {
                            return includeNullValueParams.contains(name) ? null : "";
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
                        // An unreadable field is logged and hashed as empty rather than aborting
                        // minting.
                        log.warn("Failed to access field while creating hash: {}", name, e);
                        return "";
                    }
                })
                .collect(Collectors.joining("$"))
        );
        
        // Use iriPrefix if provided, otherwise fall back to the type qualifier
        final var typeQualifier = resolveIriPrefix(parameters, "qliksenseDataConnection");
        
        // No separator is added after iriBase.
        return iriBase + escapeTypeQualifier(typeQualifier) + "." + hash;
    }
    
    /**
     * Escape special characters in type qualifier for IRI use.
     * Uses URLEncoder to handle special characters, then replaces dots with %2E.
     */
    private static String escapeTypeQualifier(final String typeQualifier) {
        final var encoded = URLEncoder.encode(typeQualifier, StandardCharsets.UTF_8);
        // URLEncoder leaves dots unescaped. Encoding them keeps the "." before the hash
        // unambiguous, e.g. "a.b" becomes "a%2Eb".
        return encoded.replace(".", "%2E");
    }
    
    /**
     * Resolve the IRI prefix to use for this resource type.
     * 
     * If parameters has an iriPrefix field, use it if it has a value.
     * Otherwise, use the type qualifier as the default prefix.
     * 
     * @param parameters the IRI parameters to check for iriPrefix
     * @param typeQualifier the default type qualifier to use if no iriPrefix is specified
     * @return the IRI prefix to use in the IRI pattern
     */
    private static String resolveIriPrefix(
            final Object parameters,
            final String typeQualifier) {
        
        try {
            final var field = parameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            final var value = field.get(parameters);
            
            // An empty or non-String iriPrefix falls back to typeQualifier. getDeclaredField
            // checks only the runtime class, not superclasses.
            if (value instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // iriPrefix not present in this parameters class, use typeQualifier
        }
        
        return typeQualifier;
    }
}
