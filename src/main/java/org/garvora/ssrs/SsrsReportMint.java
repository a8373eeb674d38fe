/*
 * Mints an SSRS report IRI: each field named in SsrsReportIriParameters.PARAMETERS is read by
 * reflection, rendered as text, joined with '$' and MD5-hashed, and the result is iriBase, a
 * URL-encoded prefix, a dot and the 32-character hex hash.
 */
package org.garvora.ssrs;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class SsrsReportMint implements Mint<SsrsReportIriParameters> {

	/**
	 * Null fields listed here yield null, which the joiner writes as the text null; for any other
	 * field a null yields an empty segment, and this set is empty.
	 */
	private static final Set<String> includeNullValueParams = Set.of();



	@Override
	public String coinIri(String iriBase, SsrsReportIriParameters parameters) {
    			// Join all parameter values with '$' and hash them into the IRI suffix
    			var concatenatedParameters = SsrsReportIriParameters.PARAMETERS.stream()
    					.map(fieldName -> {
    						try {
    							var field = parameters.getClass().getDeclaredField(fieldName);
    							field.setAccessible(true);
    							var fieldValue = field.get(parameters);
    							if(fieldValue == null){
    								return includeNullValueParams.contains(fieldName) ? null : "";
    							} else if (fieldValue instanceof String[]) {
    								// Arrays and lists use the same '$' separator, so the values
    								// "x", null and ["a","b"] produce x$$a$b before hashing.
    								return String.join("$", (String[])fieldValue);
    							} else	if (fieldValue instanceof List<?> l) {
										return l.stream().map(o -> o.toString()).collect(Collectors.joining("$"));
    							} else {
    								return fieldValue.toString();
    							}
    						} catch (NoSuchFieldException | IllegalAccessException e) {
    							log.warn("Failed to access field while creating hash: {}", fieldName, e);
    							return "";
    						}
    					})
    					.collect(Collectors.joining("$"));

    	    var hash = DigestUtils.md5Hex(concatenatedParameters);
    	    var iriPrefix = resolveIriPrefix(parameters, "ssrsReport");
    	    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;

	}

	private static String escapeTypeQualifier(String iriPrefix) {
	    // URLEncoder leaves dots as they are, so they are encoded by hand to keep the dot before
	    // the hash unambiguous: my.report becomes my%2Ereport.
	    return java.net.URLEncoder.encode(iriPrefix, java.nio.charset.StandardCharsets.UTF_8).replace(".", "%2E");
	}

	private static String resolveIriPrefix(Object parameters, String typeQualifier) {
	    try {
            var field = parameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            var value = field.get(parameters);
            if (value instanceof String prefix && !prefix.isEmpty()) return prefix;
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return typeQualifier;
	}
}
