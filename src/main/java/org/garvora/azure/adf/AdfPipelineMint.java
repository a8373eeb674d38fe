/*
 * Mints a pipeline IRI from a base string, a type qualifier and an MD5 hash of the parameter
 * values. Each name in PARAMETERS is read as a field by reflection, turned into text and joined
 * with '$'. The qualifier is the value of an iriPrefix field when one exists and is non-empty, and
 * otherwise the type's own qualifier.
 */
package org.garvora.azure.adf;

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
 * Class to generate IRIs for AdfPipeline instances.
 * 
 */
@Slf4j
public class AdfPipelineMint implements Mint<AdfPipelineIriParameters> {

	/**
	 * Empty, so every null field hashes as an empty string.
	 */
	private static final Set<String> includeNullValueParams = Set.of();

	@Override
	public String coinIri(String iriBase, AdfPipelineIriParameters parameters) {

		List<String> paramNames = AdfPipelineIriParameters.PARAMETERS;

		String md5Hex = DigestUtils.md5Hex(

				paramNames.stream().map(key -> {
					try {

						Field field = parameters.getClass().getDeclaredField(key);

						field.setAccessible(true);
						Object value = field.get(parameters);

						// Example: context "c", subcontext null and resourceId "r" give the hashed
						// text c$$adfPipeline$r.
						if (value == null) {
							return includeNullValueParams.contains(key) ? null : "";
						} else if (value instanceof String[]) {
							return String.join("$", (String[]) value);
						} else if (value instanceof List) {
							return ((List<?>) value).stream().map(elem -> elem.toString())
									.collect(Collectors.joining("$"));
						} else {
							// Everything else is treated as a String
							return value.toString();
						}
					} catch (NoSuchFieldException | IllegalAccessException e) {
						// A missing or unreadable field is logged and then counts as an empty
						// string in the hash.
						log.warn("Failed to access field while creating hash: {}", key, e);
					}
					return "";
				}).collect(Collectors.joining("$")));

		String iriPrefix = resolveIriPrefix(parameters, AdfPipelineIriParameters.TYPE_QUALIFIER);
		// The result is the base, then the escaped qualifier, a dot and 32 hex digits.
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + md5Hex;
	}

	private static String escapeTypeQualifier(String iriPrefix) {
		// URL-encode the type qualifier and escape '.' as well
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}

	private static String resolveIriPrefix(Object parameters, String qualifier) {
		try {
			// AdfPipelineIriParameters declares no iriPrefix field, so for it this throws and the
			// qualifier is returned.
			Field f = parameters.getClass().getDeclaredField("iriPrefix");
			f.setAccessible(true);
			Object v = f.get(parameters);
			if (v instanceof String s && !s.isEmpty())
				return s;
		} catch (NoSuchFieldException | IllegalAccessException ignore) {
		}
		return qualifier;
	}
}
