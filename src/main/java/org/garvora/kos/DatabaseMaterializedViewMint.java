/*
 * Coins materialized-view IRIs by reading parameter fields reflectively in PARAMETERS order,
 * joining their string forms with '$' and MD5-hashing the result. The hash is appended after an
 * escaped type prefix, so equal parameter values always give the same IRI.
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
public class DatabaseMaterializedViewMint implements Mint<DatabaseMaterializedViewIriParameters> {
	
	/**
	 * This set is empty, so every null field contributes an empty string rather than null.
	 */
	private static final Set<String> includeNullValueParams = Set.of();
	
	
	@Override
	public String coinIri(String iriBase, DatabaseMaterializedViewIriParameters parameters) {
		java.util.List<String> fieldNames = DatabaseMaterializedViewIriParameters.PARAMETERS;
		
		// Example: TYPE_QUALIFIER "tbl", context "a" and every other field null give "tbl$a$$$$$"
		// before hashing; arrays and lists are flattened with the same '$' joiner.
		String hash = DigestUtils.md5Hex(fieldNames.stream().map(fieldName -> {
			try {
				Field field = parameters.getClass().getDeclaredField(fieldName);
				field.setAccessible(true);
				Object value = field.get(parameters);
				if (value == null) {
					return includeNullValueParams.contains(fieldName) ? null : "";
				} else if (value instanceof String[]) {
					return String.join("$", (String[])value);
				} else if (value instanceof java.util.List<?>) {
					return ((java.util.List<?>)value).stream().map(Object::toString).collect(Collectors.joining("$"));
				}
				return value.toString();
			} catch (NoSuchFieldException | IllegalAccessException e) {
				log.warn("Failed to access field while creating hash: {}", fieldName, e);
				return "";
			}
		}).collect(Collectors.joining("$")));
		
		String iriPrefix = resolveIriPrefix(parameters, DatabaseMaterializedViewIriParameters.TYPE_QUALIFIER);
		
		// The result is iriBase, the escaped prefix, a dot, then 32 hex digits.
		return iriBase + escapeTypeQualifier(iriPrefix) + '.' + hash;
	}
	
	
	/**
	 * Form-encodes the prefix and also escapes dots, which URLEncoder leaves alone, so the dot
	 * before the hash is the only one after iriBase.
	 */
	private static String escapeTypeQualifier(String iriPrefix) {
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}


	/**
	 * Uses a non-empty String iriPrefix field declared by the parameter class when there is one;
	 * otherwise it returns the given qualifier.
	 */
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
		return typeQualifier;
	}
	

}
