/*
 * Mints ADF trigger IRIs by reading the fields named in AdfTriggerIriParameters.PARAMETERS by
 * reflection, joining them with "$" and hashing the result with MD5. The hex digest is appended
 * after iriBase, the escaped prefix and a dot.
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

@Slf4j
public class AdfTriggerMint implements Mint<AdfTriggerIriParameters> {

	// Parameters whose null value is kept in the hash input instead of being replaced by ""
	private static final Set<String> includeNullValueParams = Set.of();
	
	@Override
	public String coinIri(String iriBase, AdfTriggerIriParameters parameters) {
		List<String> fieldNames = AdfTriggerIriParameters.PARAMETERS;
		String hash = DigestUtils.md5Hex(fieldNames
			.stream()
			.map(fieldName -> {
				try {
					Field field = parameters.getClass().getDeclaredField(fieldName);
					field.setAccessible(true);
					Object value = field.get(parameters);
					if (value == null) {
						// With includeNullValueParams empty, null and "" hash the same: context
						// "c", subcontext null and resourceId "r" give the input
						// "c$$adfTrigger$r".
						return includeNullValueParams.contains(fieldName) ? null : "";
					} else if (value instanceof String[]) {
						return String.join("$", (String[])value);
					} else if (value instanceof List<?>) {
						return ((List<?>)value).stream().map(Object::toString).collect(Collectors.joining("$"));
					} else {
						return value.toString();
					}
				} catch (NoSuchFieldException | IllegalAccessException e) {
					// A missing field is logged with its name and contributes "", so minting does
					// not fail.
					log.warn("Failed to access field while creating hash: {}", fieldName, e);
					return "";
				}
			}).collect(Collectors.joining("$")));
		String iriPrefix = resolveIriPrefix(parameters, AdfTriggerIriParameters.TYPE_QUALIFIER);
		// For example, the result is iriBase + "adfTrigger." + 32 lowercase hex digits when no
		// prefix is set.
		return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
	}	
	
	private static String escapeTypeQualifier(String iriPrefix) {
		// Spaces become "+" and dots become "%2E", so the prefix adds no literal dot before the
		// hash separator.
		return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
	}

 	private static String resolveIriPrefix(Object parameters, String typeQualifier) {
 	    try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            // AdfTriggerIriParameters declares no iriPrefix field, so the lookup fails and the
            // qualifier is used; a null or empty value falls back too.
            if (prefixValue instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // no prefix provided, fall back to type qualifier
        }
        return typeQualifier;
    }

}
