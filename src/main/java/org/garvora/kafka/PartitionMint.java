/*
 * Mints a partition IRI by reading, through reflection, each field named in
 * PartitionIriParameters.PARAMETERS, joining their text with "$" and taking the MD5 hex of that
 * string. The prefix comes from an "iriPrefix" field when one holds non-empty text, otherwise from
 * the type qualifier. It is URL-encoded before the base, the prefix, a dot and the hash are
 * concatenated. Equal field values therefore give the same IRI.
 */
package org.garvora.kafka;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class PartitionMint implements Mint<PartitionIriParameters> {
	
	/**
	 * This set is empty, so a null field becomes an empty segment rather than null.
	 */
	private static final Set<String> includeNullValueParams = Set.of();
	
	@Override
	public String coinIri(String iriBase, PartitionIriParameters parameters) {

        // Example: context "c", subcontext "s", topicId "t1" and partitionId null give
        // "c$s$kafkaPartition$t1$". The trailing "$" marks the empty last slot.
        var hashBase = PartitionIriParameters.PARAMETERS.stream().map(paramName -> {
            try {
                // Get the field dynamically
                var field = parameters.getClass().getDeclaredField(paramName);
                field.setAccessible(true); // Ensure private fields can be accessed
                var paramValue = field.get(parameters);

                if (paramValue == null) {
                    // Handle null values, but allow null values for certain parameters
                    return includeNullValueParams.contains(paramName) ? null : "";
                } else if (paramValue instanceof String[]) {
                    // Join string arrays if present
                    return String.join("$", (String[]) paramValue);
                } else if (paramValue instanceof java.util.List<?>) {
	                // Join lists if present
	                return ((java.util.List<?>) paramValue).stream()
	                                                 .map(Object::toString)
	                                                 .collect(Collectors.joining("$"));
	            } else {
                    // Otherwise, return the string representation of the value
                    return paramValue.toString();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // A missing or unreadable field is logged and counts as an empty segment instead
                // of failing the mint.
                log.warn("Failed to access field while creating hash: {}", paramName, e);
                return ""; // Default fallback value for missing or inaccessible fields
            }
        }).collect(Collectors.joining("$"));

        var hash = DigestUtils.md5Hex(hashBase);
        // PartitionIriParameters declares no iriPrefix field, so this yields "kafkaPartition".
        var iriPrefix = resolveIriPrefix(parameters, PartitionIriParameters.TYPE_QUALIFIER);

        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

    private static String escapeTypeQualifier(String iriPrefix) {
        // URLEncoder leaves "." untouched, so dots are encoded here and cannot be confused with
        // the separator before the hash.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            var field = parameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            var iriPrefix = field.get(parameters);
            if (iriPrefix instanceof String iriPrefixValue && !iriPrefixValue.isEmpty()) {
                return iriPrefixValue;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return typeQualifier;
    }
}
