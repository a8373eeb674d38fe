/*
 * Builds a database IRI from a readable prefix plus an MD5 hash of the parameter values. The
 * values are read by reflection in the fixed PARAMETERS order, turned to strings, joined with "$"
 * and hashed, so equal parameters mint the same IRI.
 */
package org.garvora.mongodb;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

/**
 * Mints IRIs for MongoDB databases
 * 
 */

@Slf4j
public class MongodbDatabaseMint implements Mint<MongodbDatabaseIriParameters> {
		private static final Set<String> includeNullValueParams = Set.of();

		@Override
		public String coinIri(String iriBase, MongodbDatabaseIriParameters parameters) {
		List<String> fieldNames = MongodbDatabaseIriParameters.PARAMETERS;
		
		String hash = DigestUtils.md5Hex(
			fieldNames.stream()
				.map(fieldName -> {
					try {
						// TYPE_QUALIFIER is a static field, so get returns its constant whatever
						// the instance; setAccessible lets the private fields be read.
						Field field = parameters.getClass().getDeclaredField(fieldName);
						field.setAccessible(true);
						Object value = field.get(parameters);					
						if (value == null) {
							// The set is empty, so each null becomes an empty string: context "a",
							// subcontext null, clusterName "c", databaseName "d" hash
							// "a$$mongodb-database$c$d".
							return includeNullValueParams.contains(fieldName) ? null : "";
						}
						if (value instanceof String[]) {
							return String.join("$", (String[]) value);
						}
						if (value instanceof List) {
							return ((List<?>) value).stream()
								.map(Object::toString).collect(Collectors.joining("$"));
						}
						return value.toString();
					}  catch (NoSuchFieldException | IllegalAccessException e) {
						log.warn("Failed to access field while creating hash: {}", fieldName, e);
						return "";
					}
				})
				.collect(Collectors.joining("$"))
		);		
		// The parameters class declares no iriPrefix field, so this yields iriBase +
		// "mongodb-database." + 32 hex digits.
		String iriPrefix = resolveIriPrefix(parameters, MongodbDatabaseIriParameters.TYPE_QUALIFIER);
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
		
	}
	
		private static String escapeTypeQualifier(String iriPrefix) {
		// Dots are encoded because URLEncoder leaves them and a dot separates prefix from hash.
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}
	
	private static String resolveIriPrefix(Object parameters, String typeQualifier) {
		try {
			Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
			prefixField.setAccessible(true);
			Object prefixValue = prefixField.get(parameters);
			if (!(prefixValue instanceof String prefix) || prefix.isEmpty()) {
				return typeQualifier;
			}
			return prefix;
		} catch (NoSuchFieldException | IllegalAccessException e) {
			return typeQualifier;
			}
	}

		
	}
