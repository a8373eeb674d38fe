/*
 * Mints a FieldDefinition IRI. The parameter values are read by reflection, joined with "$" and
 * hashed with MD5, and the hex digest is appended after an escaped type prefix. Equal parameters
 * therefore always produce the same IRI.
 */
package org.garvora.servicenow;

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
public class FieldDefinitionMint implements Mint<FieldDefinitionIriParameters> {

	/**
	 * This set is empty, so a null parameter always becomes an empty string in the hashed text. A
	 * missing context and an empty context hash the same.
	 */
	private static final Set<String> includeNullValueParams = Set.of();
	
	@Override
	public String coinIri(String iriBase, FieldDefinitionIriParameters parameters) {
		// Generate a hash that is related to the provided parameters
		List<String> fieldNames = FieldDefinitionIriParameters.PARAMETERS;
		String hash = DigestUtils.md5Hex(
			fieldNames.stream()
				.map(fieldName -> {
					try {
						// Use reflection to access parameter
						Field field = parameters.getClass().getDeclaredField(fieldName);
						field.setAccessible(true);
						Object value = field.get(parameters);
						
						if (value == null) {
							return includeNullValueParams.contains(fieldName) ? null : "";
						}
						
						// Handle arrays and collections
						if (value instanceof String[]) {
							return String.join("$", (String[]) value);
						} else if (value instanceof List) {
							return ((List<?>) value).stream()
								.map(Object::toString)
								.collect(Collectors.joining("$"));
						} else {
							return value.toString();
						}
					} catch (NoSuchFieldException | IllegalAccessException e) {
						// Log the full stack trace at WARN level with a clear message
						log.warn("Failed to access field while creating hash: {}", fieldName, e);
						return "";
					}
				})
				.collect(Collectors.joining("$"))
		);
		
		String iriPrefix = resolveIriPrefix(parameters, FieldDefinitionIriParameters.TYPE_QUALIFIER);
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

	private static String escapeTypeQualifier(String iriPrefix) {
		// URLEncoder leaves dots as they are, so they are escaped by hand, because a dot in the
		// prefix would blur the single dot placed before the hash.
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}

	private static String resolveIriPrefix(Object parameters, String typeQualifier) {
		try {
			// FieldDefinitionIriParameters declares no iriPrefix field, so this lands in the catch
			// and the prefix is "servicenow-field". The result is iriBase followed by
			// "servicenow-field." and 32 hex characters.
			Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
			prefixField.setAccessible(true);
			Object prefixValue = prefixField.get(parameters);
			return (prefixValue instanceof String str && !str.isEmpty()) ? str : typeQualifier;
		} catch (NoSuchFieldException | IllegalAccessException e) {
			return typeQualifier;
		}
	}
}
