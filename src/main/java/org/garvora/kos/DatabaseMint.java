/*
 * Builds database IRIs from DatabaseIriParameters: each field named in that class's PARAMETERS
 * list is read by reflection, turned into text, joined with '$' and MD5-hashed. The IRI is the
 * base, an escaped type prefix that defaults to "db", a dot and the hash; DatabaseMintOverride
 * adjusts parameters before calling this coinIri.
 */
package org.garvora.kos;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class DatabaseMint implements Mint<DatabaseIriParameters> {
	
	/**
	 * No parameter is exempt, so nulls hash as empty strings; a name listed here would have its
	 * null added by the joiner as the text "null".
	 */
	private static final Set<String> includeNullValueParams = Set.of();
	
	
	@Override
	public String coinIri(String iriBase, DatabaseIriParameters parameters) {
		java.util.List<String> fieldNames = DatabaseIriParameters.PARAMETERS;
		
		String hash = DigestUtils.md5Hex(fieldNames.stream().map(fieldName -> {
			try {
				Field field = parameters.getClass().getDeclaredField(fieldName);
				field.setAccessible(true);
				Object value = field.get(parameters);
				if (value == null) {
					// Null and empty-string values yield the same text, so they coin the same IRI.
					return includeNullValueParams.contains(fieldName) ? null : "";
				} else if (value instanceof String[]) {
					return String.join("$", (String[])value);
				} else if (value instanceof java.util.List<?>) {
					// Lists and String arrays are flattened with '$' between elements, the list
					// elements being converted with toString.
					return ((java.util.List<?>)value).stream().map(Object::toString).collect(Collectors.joining("$"));
				}
				return value.toString();
			} catch (NoSuchFieldException | IllegalAccessException e) {
				log.warn("Failed to access field while creating hash: {}", fieldName, e);
				return "";
			}
		}).collect(Collectors.joining("$")));
		
		// Falls back to "db" unless the parameter class declares a non-empty iriPrefix.
		String iriPrefix = resolveIriPrefix(parameters, "db");
		
		return iriBase + escapeTypeQualifier(iriPrefix) + '.' + hash;
	}
	
	
	/**
	 * For example, "my.db" becomes "my%2Edb".
	 */
	private static String escapeTypeQualifier(String iriPrefix) {
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}


	private static String resolveIriPrefix(Object parameters, String typeQualifier) {
		try {
			java.lang.reflect.Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
			prefixField.setAccessible(true);
			Object prefixValue = prefixField.get(parameters);
			if (prefixValue instanceof String && !((String)prefixValue).isEmpty()) {
				return (String)prefixValue;
			}
		} catch (NoSuchFieldException | IllegalAccessException e) {
			//ignore
		}
		// Reflection failures are ignored, so a missing field quietly selects the fallback.
		return typeQualifier;
	}
	

}
