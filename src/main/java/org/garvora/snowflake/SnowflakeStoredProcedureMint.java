/*
 * Derives a repeatable IRI for a stored procedure: coinIri reads each name in PARAMETERS by
 * reflection, hashes the joined values and prepends the segment chosen by resolveIriPrefix.
 */
package org.garvora.snowflake;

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
 * Mints escaped type qualifier + "." + the MD5 hex of the field values in PARAMETERS order,
 * joined with "$".
 */
@Slf4j
public class SnowflakeStoredProcedureMint implements Mint<SnowflakeStoredProcedureIriParameters> {

    /**
     * Empty, so every null field hashes as an empty string, the same as a field set to "".
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, SnowflakeStoredProcedureIriParameters params) {
        String paramsHash = DigestUtils.md5Hex(SnowflakeStoredProcedureIriParameters.PARAMETERS.stream().map(p -> {
            try {
                Field f = params.getClass().getDeclaredField(p);
                f.setAccessible(true);
                // TYPE_QUALIFIER is static, so this yields "sp" whatever the instance; the rest
                // are private fields, hence setAccessible.
                Object o = f.get(params);
                // Example: context "c", specificName "p" and the rest null give the hash input
                // "sp$c$$$$$p".
                if (o == null) return includeNullValueParams.contains(p) ? null : "";
                else if (o instanceof List) return ((List<?>) o).stream().map(Object::toString).collect(Collectors.joining("$"));
                else return o.toString();
            } catch (NoSuchFieldException | IllegalAccessException exc) {
                // Reached only if a listed name is not declared on the runtime class; that entry
                // then hashes as empty.
                log.warn("Failed to access field while creating hash: {}", p, exc);
                return "";
            }
        }).collect(Collectors.joining("$")));
        // URLEncoder keeps ".", so it is escaped by hand to make the dot before the hash the only
        // one appended; by default: iriBase + "sp." + 32 hex digits.
        return iriBase + URLEncoder.encode(resolveIriPrefix(params), StandardCharsets.UTF_8).replace(".", "%2E") + "." + paramsHash;
    }

    /**
     * A non-empty iriPrefix field of the parameters replaces the type qualifier.
     */
    private static String resolveIriPrefix(Object params) {
        try {
            Field prefix = params.getClass().getDeclaredField("iriPrefix");
            prefix.setAccessible(true);
            // SnowflakeStoredProcedureIriParameters declares no iriPrefix, so for it the lookup
            // throws and the type qualifier is returned.
            if (prefix.get(params) instanceof String value && !value.isEmpty()) return value;
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        return SnowflakeStoredProcedureIriParameters.TYPE_QUALIFIER;
    }
}
