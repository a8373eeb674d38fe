/*
 * Mints a measurement-schema IRI the same way as the column mint: the reflected PARAMETERS values
 * are joined with "$", MD5-hashed and placed after the prefix and a dot. The list includes the
 * static TYPE_QUALIFIER, so for explicitBucket "b" and a null measurementSchema the hashed text is
 * "measurementSchema$b$".
 */
package org.garvora.influxdb;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class InfluxDBMeasurementSchemaMint implements Mint<InfluxDBMeasurementSchemaIriParameters> {

	private final static Set<String> includeNullValueParams = Set.of();
	@Override
	public String coinIri(String iriBase, org.garvora.influxdb.InfluxDBMeasurementSchemaIriParameters parameters) {

		List<String> fieldNames = InfluxDBMeasurementSchemaIriParameters.PARAMETERS;
		String hash = DigestUtils.md5Hex(
			fieldNames.stream()
				.map(fieldName -> {
					try {
						Field field = parameters.getClass().getDeclaredField(fieldName);
						field.setAccessible(true);
						// field.get also reads a static field when given an instance, which is how
						// TYPE_QUALIFIER's value enters the hash.
						Object value = field.get(parameters);
						if (value == null) {
							return includeNullValueParams.contains(fieldName) ? null : "";
						} else if (value instanceof String[]) {
							return String.join("$", (String[])value);
						} else if (value instanceof List) {
							return ((List<?>)value).stream()
								.map(Object::toString)
								.collect(Collectors.joining("$"));
						} else {
							return value.toString();
						}
					} catch (NoSuchFieldException | IllegalAccessException e) {
						log.warn("Failed to access field while creating hash: {}", fieldName, e);
						return "";
					}
				})
				.collect(Collectors.joining("$"))
		);
		String iriPrefix = resolveIriPrefix(parameters, InfluxDBMeasurementSchemaIriParameters.TYPE_QUALIFIER);
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

	private static String escapeTypeQualifier(final String iriPrefix) {
		// URLEncoder leaves dots unchanged, so they are turned into %2E. This keeps the dot before
		// the hash the only one in the tail; "a.b c" becomes "a%2Eb+c".
		return java.net.URLEncoder.encode(iriPrefix, java.nio.charset.StandardCharsets.UTF_8).replace(".", "%2E");
	}

	private static String resolveIriPrefix(final Object parameters, final String typeQualifier) {
		try {
			// InfluxDBMeasurementSchemaIriParameters declares no iriPrefix field, so for that
			// class this throws NoSuchFieldException and the prefix falls back to TYPE_QUALIFIER,
			// "measurementSchema".
			java.lang.reflect.Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
			prefixField.setAccessible(true);
			Object prefixValue = prefixField.get(parameters);
			if (!(prefixValue instanceof String str) || str.isEmpty()) {
				return typeQualifier;
			}
			return str;
		} catch (NoSuchFieldException | IllegalAccessException e) {
			return typeQualifier;
		}
	}

}
