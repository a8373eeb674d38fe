/*
 * Mints a producer IRI as iriBase, then an escaped prefix, a dot, and an MD5 hex digest of the
 * parameter values. Each name in ProducerIriParameters.PARAMETERS is read by reflection, turned
 * into text and joined with "$" in list order before hashing. The prefix is taken from an
 * iriPrefix field holding a non-empty string, else the type qualifier.
 */
package org.garvora.kafka;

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
public class ProducerMint implements Mint<ProducerIriParameters> {

	private static final Set<String> includeNullValueParams = Set.of();
	
	@Override
	public String coinIri(String iriBase, ProducerIriParameters parameters) {
		List<String> fieldNames = ProducerIriParameters.PARAMETERS;
		// "TYPE_QUALIFIER" names the static constant, so its value is hashed too. For example,
		// context "a", subcontext null, topicId "t", partitionId "0", producerId "p" gives
		// "a$$kafkaProducer$t$0$p".
		String hash = DigestUtils.md5Hex(
				fieldNames.stream().map(fieldName -> {
					try {
						Field field = parameters.getClass().getDeclaredField(fieldName);
						field.setAccessible(true);
						Object value = field.get(parameters);
						if (value == null) {
							// includeNullValueParams is empty, so a null field becomes an empty
							// string and keeps its slot between separators.
							return includeNullValueParams.contains(fieldName) ? null : "";
						} else if (value instanceof String[]) {
							return String.join("$", (String[]) value);
						} else if (value instanceof List) {
							return ((List<?>)value).stream().map(Object::toString).collect(Collectors.joining("$"));
						} else {
							return value.toString();
						}
					} catch (NoSuchFieldException | IllegalAccessException e) {
						log.warn("Failed to access field while creating hash: {}", fieldName, e);
						return "";
					}
				} ).collect(Collectors.joining("$"))
				);
		String iriPrefix = resolveIriPrefix(parameters, ProducerIriParameters.TYPE_QUALIFIER);
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}

	private static String escapeTypeQualifier(String iriPrefix) {
		// Dots are escaped because URLEncoder leaves them alone, so the dot added before the hash
		// is the only literal one: "kafka.producer" becomes "kafka%2Eproducer".
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}

	/**
	 * A missing or inaccessible iriPrefix field, or a null, non-string or empty value, all fall
	 * back to typeQualifier.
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
			// no usable prefix field, fall back to the type qualifier
		}
		return typeQualifier;
	}
	
}
