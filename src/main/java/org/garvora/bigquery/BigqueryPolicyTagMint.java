/*
 * Builds repeatable IRIs for policy tags. The fields named in PARAMETERS are read by reflection,
 * turned into strings and joined with "$", and the result is MD5-hashed. The hash is appended to
 * the caller's base after an escaped type qualifier and a dot. The same parameter values therefore
 * always give the same IRI.
 */
package org.garvora.bigquery;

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
public class BigqueryPolicyTagMint implements Mint<BigqueryPolicyTagIriParameters> {
	/**
	 * With this set empty, a null field adds an empty string rather than null to the payload.
	 */
	private static final Set<String> includeNullValueParams = Set.of();

	@Override
	public String coinIri(String iriBase, BigqueryPolicyTagIriParameters parameters) {
		List<String> fields = BigqueryPolicyTagIriParameters.PARAMETERS;
		// Example: projectName "p", dbLocation null, taxonomyId "t" and policyTagId "x" give the
		// payload "p$$t$x".
		String payload = fields.stream().map(att -> {
			try {
				Field field = parameters.getClass().getDeclaredField(att);
				field.setAccessible(true);
				Object value = field.get(parameters);

				if (value == null) {
					return (includeNullValueParams.contains(att) ? null : "");
				} else if (value instanceof String[]) {
					return String.join("$", (String[]) value);
				} else if (value instanceof List) {
					return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
				}
				return value.toString();
			} catch (NoSuchFieldException | IllegalAccessException e) {
				log.warn("Failed to access field while creating hash: {}", att, e);
				return "";
			}
		}).collect(Collectors.joining("$"));
		String hash = DigestUtils.md5Hex(payload);

		// The parameter class declares no iriPrefix field, so the lookup falls back to
		// TYPE_QUALIFIER, giving iriBase + "bigqueryPolicyTag." + 32 hex digits.
		String iriPrefix = resolveIriPrefix(parameters, BigqueryPolicyTagIriParameters.TYPE_QUALIFIER);

		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

	private static String escapeTypeQualifier(String iriPrefix) {
		// URLEncoder leaves "." unchanged, so dots are encoded by hand; the literal dot is kept
		// for the separator before the hash.
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}

	/**
	 * Returns the iriPrefix field when it is a non-empty String, and default_ when it is absent,
	 * unreadable, null, empty or of another type.
	 */
	private static String resolveIriPrefix(Object parameters, String default_) {
		try {
			Field field = parameters.getClass().getDeclaredField("iriPrefix");
			field.setAccessible(true);
			Object value = field.get(parameters);
			if (!(value instanceof String)) {
				return default_;
			}
			if (((String) value).isEmpty()) {
				return default_;
			} else {
				return (String) value;
			}

		} catch (NoSuchFieldException | IllegalAccessException e) {
		}
		return default_;
	}

}
