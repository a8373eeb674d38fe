/*
 * Mints an IRI for a Confluent Cloud environment. It reads the fields of EnvironmentIriParameters
 * reflectively, in PARAMETERS order, and joins their string forms with "$". It hashes that string
 * as MD5 hex and appends the hash after a URL-encoded prefix.
 */
package org.garvora.confluent_cloud;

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
public class EnvironmentMint implements Mint<EnvironmentIriParameters> {
	/**
	 * Empty, so a null field always hashes as an empty string, never as null.
	 */
	private static final Set<String> includeNullValueParams = Set.of();

	@Override
	public String coinIri(String iriBase, EnvironmentIriParameters parameters) {
		List<String> fieldNames = EnvironmentIriParameters.PARAMETERS;
		// Example: context "c", subcontext null and environmentId "e" hash the string "c$$confluentCloudEnvironment$e".
		String hash = DigestUtils.md5Hex(fieldNames.stream().map(fieldName -> {
			try {
				Field field = parameters.getClass().getDeclaredField(fieldName);
				field.setAccessible(true);
				Object value = field.get(parameters);
				if (value == null) {
					return includeNullValueParams.contains(fieldName) ? null : "";
				} else if (value instanceof String[]) {
					// Arrays and lists are flattened with the same "$" separator, so ["a","b"] and
					// the string "a$b" hash alike.
					return String.join("$", (String[]) value);
				} else if (value instanceof List<?>) {
					return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
				} else {
					return value.toString();
				}
			} catch (NoSuchFieldException | IllegalAccessException e) {
				// A field that cannot be read still contributes "", so the hash keeps one slot per
				// parameter name.
				log.warn("Failed to access field while creating hash: {}", fieldName, e);
				return "";
			}

		}).collect(Collectors.joining("$")));

		String iriPrefix = resolveIriPrefix(parameters, EnvironmentIriParameters.TYPE_QUALIFIER);
		// Gives iriBase, then the escaped prefix, then ".", then the 32-character hex hash.
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

	private static String escapeTypeQualifier(String iriPrefix) {
		// URLEncoder leaves dots as they are, so they are encoded here and the only literal dot is
		// the one before the hash, e.g. "a.b" becomes "a%2Eb".
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}

	private static String resolveIriPrefix(Object parameters, String typeQualifier) {
		try {
			// EnvironmentIriParameters declares no iriPrefix field, so this falls back to the type
			// qualifier. getDeclaredField does not search superclasses.
			Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
			prefixField.setAccessible(true);
			Object prefixValue = prefixField.get(parameters);
			if (prefixValue instanceof String && !((String) prefixValue).isEmpty()) {
				return (String) prefixValue;
			}
		} catch (NoSuchFieldException | IllegalAccessException e) {
			// no usable prefix field; fall back to the type qualifier
		}
		return typeQualifier;
	}
}
