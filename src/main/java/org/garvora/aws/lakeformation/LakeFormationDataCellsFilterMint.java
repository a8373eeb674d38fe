/*
 * Coins a Lake Formation data-cells-filter IRI. The fields listed in
 * LakeFormationDataCellsFilterIriParameters.PARAMETERS are read by reflection, flattened to text,
 * joined and MD5-hashed. The IRI is the base, the escaped prefix, a dot and that hash.
 */
package org.garvora.aws.lakeformation;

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
public class LakeFormationDataCellsFilterMint implements Mint<LakeFormationDataCellsFilterIriParameters> {

    /**
     * Empty, so each null field becomes an empty string rather than being skipped, and the slot
     * count stays at seven.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, LakeFormationDataCellsFilterIriParameters parameters) {
        // With context "c", subcontext null, location "l", database "d", table "t" and filter "f",
        // the hashed text is "lake-formation-data-cells-filter$c$$l$d$t$f".
        List<String> fieldNames = LakeFormationDataCellsFilterIriParameters.PARAMETERS;

        // Values are joined with "$" in PARAMETERS order.
        String hash = DigestUtils.md5Hex(fieldNames.stream()
            .map(fieldName -> {
                try {
                    // TYPE_QUALIFIER is static; reading it this way yields the qualifier constant
                    // whatever instance is passed.
                    Field field = parameters.getClass().getDeclaredField(fieldName);
                    field.setAccessible(true);
                    Object value = field.get(parameters);

                    if (value == null) {
                        return includeNullValueParams.contains(fieldName) ? null : "";
                    }

                    if (value instanceof String[]) {
                        return String.join("$", (String[]) value);
                    }

                    // List elements are joined with the same "$" as the fields, so a two-element
                    // list fills two positions in the hashed text.
                    if (value instanceof List) {
                        return ((List<?>) value).stream()
                            .map(Object::toString)
                            .collect(Collectors.joining("$"));
                    }

                    return value.toString();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // The field still contributes an empty string after the warning, so the call
                    // returns an IRI instead of failing.
                    log.warn("Failed to access field while creating hash: {}", fieldName, e);
                    return "";
                }
            })
            .collect(Collectors.joining("$")));

        String iriPrefix = resolveIriPrefix(parameters, LakeFormationDataCellsFilterIriParameters.TYPE_QUALIFIER);
        // The prefix has only letters and hyphens, which URLEncoder keeps, so the result is
        // iriBase + "lake-formation-data-cells-filter." + 32 lowercase hex digits.
        return iriBase + LakeFormationDataCellsFilterMint.escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String iriPrefix) {
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    /**
     * LakeFormationDataCellsFilterIriParameters declares no iriPrefix, so its instances always get the type qualifier.
     */
    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
            prefixField.setAccessible(true);
            Object prefixValue = prefixField.get(parameters);
            // The pattern match rejects null and non-String values alike; only a non-empty String
            // replaces the default.
            if (prefixValue instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // fall through to default
        }
        return typeQualifier;
    }
}
