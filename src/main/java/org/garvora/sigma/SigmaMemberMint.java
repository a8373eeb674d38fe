/*
 * Mints a member IRI by reading each field named in SigmaMemberIriParameters.PARAMETERS through
 * reflection, turning each into a string, joining them with "$" and taking the MD5 hex digest. The
 * result is iriBase, then the URL-encoded prefix, a dot and the 32-character hash, so equal
 * parameter values give the same IRI.
 */
package org.garvora.sigma;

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
public class SigmaMemberMint implements Mint<SigmaMemberIriParameters> {
	
	/**
	 * Empty, so every null field is hashed as an empty string.
	 */
	private static final Set<String> includeNullValueParams = Set.of();

	@Override
	public String coinIri(String iriBase, SigmaMemberIriParameters parameters) {
		// Get fields from parameters and hash them to specify the IRI
		List<String> fieldNames = SigmaMemberIriParameters.PARAMETERS;
		// Example: context "a", subcontext null and resourceId "r" give the input
		// "a$$sigmaMember$r", whose md5Hex follows "sigmaMember.". Arrays and Lists are flattened
		// with the same "$" separator, so a list of "x" and "y" hashes like the string "x$y".
		String hash = DigestUtils.md5Hex(fieldNames.stream().map(fieldName -> {
			try {
				// Use reflection to read fields from the parameters instance
				Field field = parameters.getClass().getDeclaredField(fieldName);
				field.setAccessible(true);
				Object value = field.get(parameters);
				if(value == null) {
					return includeNullValueParams.contains(fieldName) ? null : "";
				} else if (value instanceof String[]) {
					return String.join("$", (String[]) value);
				} else if (value instanceof List) {
					String ret = ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
					return ret;
				} else {
					String ret = value.toString();
					return ret;
				}
			
			} catch (NoSuchFieldException | IllegalAccessException e) { 
				// A missing or unreadable field is logged and contributes an empty string rather
				// than failing the mint.
				log.warn("Failed to access field while creating hash: {}", fieldName, e);
				return "";
			}
		}).collect(Collectors.joining("$")));

		String iriPrefix = resolveIriPrefix(parameters, "sigmaMember");
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}
	
	/**
	 * URLEncoder leaves letters unchanged, so the default prefix sigmaMember passes through as is.
	 */
	private static String escapeTypeQualifier(String iriPrefix) {
		// URL-encode and also escape '.', which URLEncoder leaves as is
		return URLEncoder.encode (iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}

	/**
	 * Uses a non-empty String field named iriPrefix when the parameters class declares one.
	 * SigmaMemberIriParameters declares none, so for it the typeQualifier argument is returned.
	 */
	private static String resolveIriPrefix(Object parameters, String typeQualifier) {
		try {
			Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
			prefixField.setAccessible(true);
			Object prefixValue = prefixField.get(parameters);
			if (prefixValue instanceof String prefix && !prefix.isEmpty()) {
				return prefix;
			}
		} catch (NoSuchFieldException | IllegalAccessException e) {
			// Ignore
		}
		return typeQualifier;
	}

}
