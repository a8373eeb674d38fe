/*
 * Coins a Qlik Sense app IRI by reading the parameter fields reflectively, joining them with "$",
 * and appending the MD5 hex of that string to the base IRI and an escaped prefix.
 */
package org.garvora.qliksense;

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
public class QlikSenseAppMint implements Mint<QlikSenseAppIriParameters> {
	/**
	 * This set is empty, so every null field becomes an empty string in the joined input.
	 */
	private static final Set<String> includeNullValueParams = Set.of(
		
	);

	@Override
	public String coinIri(String iriBase, QlikSenseAppIriParameters parameters) {
		// Reflection to extract all parameter values from the given parameters class
		List<String> fieldNames = QlikSenseAppIriParameters.PARAMETERS;
		// For example, context "a", subcontext null, tenantId "t" and objectId "o" give
		// "a$$qliksenseApp$t$o", whose 32-character MD5 hex is the IRI tail.
		String hash = DigestUtils.md5Hex(
			fieldNames.stream()
				.map(fieldName -> {
					try {
						Field field = parameters.getClass().getDeclaredField(fieldName);
						field.setAccessible(true);
						Object value = field.get(parameters);

						if (value == null) {
							return includeNullValueParams.contains(fieldName) ? null : "";
						}

						if (value instanceof String[]) {
							return String.join("$", (String[]) value);
						}

						if (value instanceof List<?>) {
							return ((List<?>) value).stream()
								.map(Object::toString)
								.collect(Collectors.joining("$"));
						}

						return value.toString();
					} catch (NoSuchFieldException | IllegalAccessException e) {
						// A missing or unreadable field is logged and counts as empty, so coining
						// still completes.
						log.warn("Failed to access field while creating hash: {}", fieldName, e);
						return "";
					}
				})
				.collect(Collectors.joining("$"))
		);
		String iriPrefix = resolveIriPrefix(parameters, QlikSenseAppIriParameters.TYPE_QUALIFIER);
		// The result is iriBase, the escaped prefix, a dot, then the hash; since the parameters
		// class has no iriPrefix field, the prefix is "qliksenseApp".
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

	private static String escapeTypeQualifier(String iriPrefix) {
		String encodedQualifier = URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8);
		// URLEncoder leaves dots unencoded; encoding them keeps the dot before the hash as the
		// only literal dot.
		return encodedQualifier.replace(".", "%2E");
	}

	private static String resolveIriPrefix(Object parameters, String typeQualifier) {
		try {
			Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
			prefixField.setAccessible(true);
			Object prefixValue = prefixField.get(parameters);
			if (prefixValue instanceof String prefix && !prefix.isEmpty()) {
				return prefix;
			}
			return typeQualifier;
		} catch (NoSuchFieldException | IllegalAccessException e) {
			return typeQualifier;
		}
	}


}
