/*
 * Mints a repeatable IRI for a global secondary index: parameter values are read by reflection in
 * PARAMETERS order, joined and MD5-hashed, then placed after an escaped type prefix and a dot.
 * Equal values always give the same IRI, so changing the order or content of PARAMETERS changes
 * every minted IRI. Nothing is cached; each call works only on its arguments.
 */
package org.garvora.aws_dynamodb;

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
public class GlobalSecondaryIndexMint implements Mint<GlobalSecondaryIndexIriParameters> {

    /**
     * Empty, so every null field becomes an empty string, as subcontext does in the example below.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, GlobalSecondaryIndexIriParameters parameters) {
	List<String> fieldNames = GlobalSecondaryIndexIriParameters.PARAMETERS;
	// Field values are joined with "$". For example, context "a", null subcontext and resourceId
	// "r1" give "a$$globalSecondaryIndex$r1".
	String hash = DigestUtils.md5Hex(fieldNames.stream().map(fieldName -> {
	    try {
		// This also finds the static TYPE_QUALIFIER, and get ignores the instance for a static
		// field, so the type name enters the hash.
		Field field = parameters.getClass().getDeclaredField(fieldName);
		field.setAccessible(true);
		Object value = field.get(parameters);
		if (value == null) {
		    return includeNullValueParams.contains(fieldName) ? null : "";
		} else if (value instanceof String[]) {
		    return String.join("$", (String[]) value);
		} else if (value instanceof List) {
		    return ((List<?>) value).stream().map(Object::toString).collect(Collectors.joining("$"));
		} else {
		    return value.toString();
		}
	    } catch (NoSuchFieldException | IllegalAccessException e) {
		// A missing field is logged and treated as empty, so minting still succeeds.
		log.warn("Failed to access field while creating hash: {}", fieldName, e);
		return "";
	    }
	}).collect(Collectors.joining("$")));

	// This class declares no iriPrefix field, so the prefix is "globalSecondaryIndex", giving iriBase +
	// "globalSecondaryIndex." + 32 hex chars.
	String iriPrefix = resolveIriPrefix(parameters, GlobalSecondaryIndexIriParameters.TYPE_QUALIFIER);
	return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    /**
     * URLEncoder leaves dots as they are, so they are escaped to keep the prefix dot-free and the
     * last dot always just before the hash: "my.index" becomes "my%2Eindex".
     */
    private static String escapeTypeQualifier(String iriPrefix) {
	// 1. URL encode the name
	String encodingName = URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8);
	// 2. Replace '.' with '%2E'
	return encodingName.replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
	try {
	    Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
	    prefixField.setAccessible(true);
	    Object prefixValue = prefixField.get(parameters);
	    // Only a non-empty String in an iriPrefix field declared on the parameters class itself
	    // wins; inherited, null, empty or non-string values fall back.
	    if (!(prefixValue instanceof String str) || str.isEmpty()) {
		return typeQualifier;
	    }
	    return str;
	} catch (NoSuchFieldException | IllegalAccessException e) {
	    return typeQualifier;
	}
    }
}
