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
 * Mint for generating IRIs for QlikSenseDataset resources.
 */
@Slf4j
public class QlikSenseDatasetMint implements Mint<QlikSenseDatasetIriParameters> {
    
    /**
     * Empty, so null fields contribute "" and hash the same as empty strings.
     */
    private static final Set<String> includeNullValueParams = Set.of();
    
    @Override
    public String coinIri(final String iriBase, final QlikSenseDatasetIriParameters parameters) {
    	
        // Generate hash for IRI uniqueness from all parameter values in the order given by PARAMETERS
        final var parameterNames = QlikSenseDatasetIriParameters.PARAMETERS;
        
        final var hash = DigestUtils.md5Hex(
            parameterNames.stream()
                .map(name -> {
                    try {
                        // For "TYPE_QUALIFIER" this resolves the static constant, and Field.get
                        // ignores the instance for static fields.
                        final var field = parameters.getClass().getDeclaredField(name);
                        field.setAccessible(true);
                        final var value = field.get(parameters);
                        // For example, context "a", subcontext null, tenantId "t" and objectId "o"
                        // hash the string "a$$qliksenseDataset$t$o".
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
        
        // Use iriPrefix if provided, otherwise fall back to TYPE_QUALIFIER
        final var typeQualifier = resolveIriPrefix(parameters, QlikSenseDatasetIriParameters.TYPE_QUALIFIER);
        
        // No separator is added after iriBase. The result is the escaped qualifier, a dot, then 32
        // hex characters.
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
     * Otherwise, use TYPE_QUALIFIER as the default prefix.
     * 
     * @param parameters the IRI parameters to check for iriPrefix
     * @param typeQualifier the default TYPE_QUALIFIER to use if no iriPrefix is specified
     * @return the IRI prefix to use in the IRI pattern
     */
    private static String resolveIriPrefix(
            final Object parameters,
            final String typeQualifier) {
        
        // QlikSenseDatasetIriParameters declares no iriPrefix, so this falls back to
        // TYPE_QUALIFIER unless a subclass declares one.
        try {
            final var field = parameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            final var value = field.get(parameters);
            
            if (value instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // iriPrefix not present in this parameters class, use typeQualifier
        }
        
        return typeQualifier;
    }
}
