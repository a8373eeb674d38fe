/*
 * Mints a measurement-column IRI. Each field named in
 * InfluxDBMeasurementColumnIriParameters.PARAMETERS is read by reflection and rendered as text:
 * null becomes "", and arrays and lists are joined with "$". The pieces are joined with "$" in
 * list order and hashed to MD5 hex. The prefix is a non-empty String iriPrefix field if the
 * parameters class declares one, and "measurementColumn" otherwise. The IRI is the base, the
 * escaped prefix, a dot, then the hash.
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
public class InfluxDBMeasurementColumnMint implements Mint<InfluxDBMeasurementColumnIriParameters> {

	/**
	 * Names whose null value would map to null instead of "". The set is empty, so every null
	 * field contributes an empty piece, and a null field hashes the same as an empty string.
	 */
	private final static Set<String> includeNullValueParams = Set.of();
	@Override
	public String coinIri(String iriBase, org.garvora.influxdb.InfluxDBMeasurementColumnIriParameters parameters) {

		List<String> fieldNames = InfluxDBMeasurementColumnIriParameters.PARAMETERS;
		String hash = DigestUtils.md5Hex(
			fieldNames.stream()
				.map(fieldName -> {
					try {
						// getDeclaredField looks only at the parameters' own class. A name
						// declared in a superclass lands in the catch, is logged and hashes as an
						// empty piece.
						Field field = parameters.getClass().getDeclaredField(fieldName);
						field.setAccessible(true);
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
		String iriPrefix = resolveIriPrefix(parameters, "measurementColumn");
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

	private static String escapeTypeQualifier(final String iriPrefix) {
		return java.net.URLEncoder.encode(iriPrefix, java.nio.charset.StandardCharsets.UTF_8).replace(".", "%2E");
	}

	private static String resolveIriPrefix(final Object parameters, final String typeQualifier) {
		try {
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
