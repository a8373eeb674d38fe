/*
 * Mints eventstream-source IRIs. coinIri reads each name in
 * EventstreamSourceIriParameters.PARAMETERS by reflection, turns each value into text, joins them
 * with "$" and hashes the joined string with MD5. resolveIriPrefix supplies the prefix,
 * escapeTypeQualifier encodes it, and coinIri returns iriBase, the prefix, a dot and the digest.
 * No state is shared beyond static constants.
 */
package org.garvora.microsoft.fabric;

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
public class EventstreamSourceMint implements Mint<EventstreamSourceIriParameters> {

    /**
     * Empty, so every unset parameter adds "" and never "null".
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, EventstreamSourceIriParameters parameters) {
        final var parameterNames = EventstreamSourceIriParameters.PARAMETERS;
        // For context "c", subcontext "s", tenantId "t", eventstreamId "e" and objectId "o", the
        // input is "c$s$eventstreamSource$t$e$o". A destination with the same ids differs only in
        // the qualifier.
        final var hash = DigestUtils.md5Hex(
                parameterNames.stream()
                        .map(paramName -> {
                            try {
                                // The static TYPE_QUALIFIER is found too, and its get returns
                                // "eventstreamSource" regardless of the instance.
                                final var field = parameters.getClass().getDeclaredField(paramName);
                                field.setAccessible(true);
                                final var value = field.get(parameters);

                                if (value == null) {
                                    return includeNullValueParams.contains(paramName) ? null : "";
                                }

                                if (value instanceof String[]) {
                                    return String.join("$", (String[]) value);
                                }

                                // Lists are flattened with toString and "$", so a list ["x","y"]
                                // adds "x$y".
                                if (value instanceof List<?>) {
                                    return ((List<?>) value).stream()
                                            .map(Object::toString)
                                            .collect(Collectors.joining("$"));
                                }

                                return value.toString();
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                // A listed name with no matching field is logged and counts as "".
                                log.warn("Failed to access field while creating hash: {}", paramName, e);
                                return "";
                            }
                        })
                        .collect(Collectors.joining("$"))
        );

        // The shown parameter class has no iriPrefix field, so the prefix falls back to
        // "eventstreamSource".
        final var iriPrefix = resolveIriPrefix(parameters, EventstreamSourceIriParameters.TYPE_QUALIFIER);

        // With iriBase "base/", the result is "base/eventstreamSource." followed by 32 lowercase
        // hex digits.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    /**
     * A space becomes "+" under URLEncoder, and "." is replaced by hand because URLEncoder leaves
     * it unencoded.
     */
    private static String escapeTypeQualifier(final String iriPrefix) {
        // Encodes "." so the dot before the hash stays the only literal dot.
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    /**
     * The lookup only checks fields declared directly on the runtime class. A null, empty or
     * non-String value means typeQualifier is returned.
     */
    private static String resolveIriPrefix(final Object parameters, final String typeQualifier) {
        try {
            final Field iriPrefixField = parameters.getClass().getDeclaredField("iriPrefix");
            iriPrefixField.setAccessible(true);
            final Object iriPrefixValue = iriPrefixField.get(parameters);
            if (iriPrefixValue instanceof String str && !str.isEmpty()) {
                return str;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // iriPrefix is optional, okay to use TYPE_QUALIFIER
        }
        return typeQualifier;
    }
}
