/*
 * Produces the IRI for an SSRS reference dataset. Each name in
 * SsrsReferenceDatasetIriParameters.PARAMETERS is looked up by reflection and its value turned
 * into text. The texts are joined with "$" and hashed with MD5. coinIri then returns iriBase plus
 * the escaped prefix from resolveIriPrefix, a "." and the hash, so equal inputs give equal IRIs.
 */
package org.garvora.ssrs;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class SsrsReferenceDatasetMint implements Mint<SsrsReferenceDatasetIriParameters> {

	/**
	 * Empty: nulls are hashed as "", never as null.
	 */
	private static final Set<String> includeNullValueParams = Set.of();



	@Override
	public String coinIri(String iriBase, SsrsReferenceDatasetIriParameters parameters) {
    			// The joined text starts with the static TYPE_QUALIFIER; context "c", subcontext
    			// null and itemId "3" give "ssrsReferenceDataset$c$$3".
    			var concatenatedParameters = SsrsReferenceDatasetIriParameters.PARAMETERS.stream()
    					.map(fieldName -> {
    						try {
    							var field = parameters.getClass().getDeclaredField(fieldName);
    							field.setAccessible(true);
    							var fieldValue = field.get(parameters);
    							if(fieldValue == null){
    								return includeNullValueParams.contains(fieldName) ? null : "";
    							} else if (fieldValue instanceof String[]) {
    								return String.join("$", (String[])fieldValue);
    							} else	if (fieldValue instanceof List<?> l) {
										return l.stream().map(o -> o.toString()).collect(Collectors.joining("$"));
    							} else {
    								return fieldValue.toString();
    							}
    						} catch (NoSuchFieldException | IllegalAccessException e) {
    							// A missing field name logs a warning and contributes "", keeping
    							// the IRI computable.
    							log.warn("Failed to access field while creating hash: {}", fieldName, e);
    							return "";
    						}
    					})
    					.collect(Collectors.joining("$"));

    	    var hash = DigestUtils.md5Hex(concatenatedParameters);
    	    // The parameter class lacks iriPrefix, so this is always "ssrsReferenceDataset".
    	    var iriPrefix = resolveIriPrefix(parameters, "ssrsReferenceDataset");
    	    return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;

	}

	private static String escapeTypeQualifier(String iriPrefix) {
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
