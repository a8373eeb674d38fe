/*
 * Mints a repeatable IRI for a Qlik Sense bookmark from its IRI parameters. coinIri reads each
 * field named in QlikSenseBookmarkIriParameters.PARAMETERS by reflection, in list order. It joins
 * the values with "$" and takes the MD5 hex digest of that string. resolveIriPrefix then picks the
 * label that goes before the digest, and escapeTypeQualifier percent-encodes it, so the result
 * reads iriBase + label + "." + digest. Nothing random or time-based enters the hash, so the same
 * iriBase and values give the same IRI.
 */
package org.garvora.qliksense;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

@Slf4j
public class QlikSenseBookmarkMint implements Mint<QlikSenseBookmarkIriParameters> {
    /**
     * Parameter names listed here would pass a null value on as null rather than "". The set is
     * empty, so every null field contributes an empty string to the hash input.
     */
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(final String iriBase, final QlikSenseBookmarkIriParameters params) {
        final List<String> paramNames = QlikSenseBookmarkIriParameters.PARAMETERS;
        final var hash = DigestUtils.md5Hex(
                paramNames.stream()
                        .map(name -> {
                            try {
                                // getDeclaredField sees only fields declared on the runtime class
                                // itself, not inherited ones. A name it cannot find is logged
                                // below and hashed as "", so the other values keep their positions
                                // in the joined string.
                                final var field = params.getClass().getDeclaredField(name);
                                field.setAccessible(true);
                                final var value = field.get(params);
                                if (value == null) {
                                    return includeNullValueParams.contains(name) ? null : "";
                                } else if (value instanceof final String[] strValues) {
                                    // Arrays and Lists are flattened with the same "$" separator
                                    // as the outer join, so ["a","b"] adds the same text "a$b" as
                                    // two adjacent fields "a" and "b".
                                    return String.join("$" , strValues);
                                } else if (value instanceof final List<?> listValues) {
                                    return listValues.stream()
                                            .map(Object::toString)
                                            .collect(Collectors.joining("$"));
                                } else {
                                    return value.toString();
                                }
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                log.warn("Failed to access field while creating hash: {}", name, e);
                                return "";
                            }
                        })
                        .collect(Collectors.joining("$"))
        );
        final String iriPrefix = resolveIriPrefix(params, "qliksenseBookmark");
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(final String iriPrefix) {
        return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8).replace(".", "%2E");
    }

    private static String resolveIriPrefix(final Object params, final String typeQualifierFallback) {
        try {
            final var field = params.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            final var value = field.get(params);
            if (value instanceof final String str && !str.isEmpty()) {
                return str;
            }
        } catch (final NoSuchFieldException | IllegalAccessException ignored) {
            // no accessible iriPrefix field present
        }
        return typeQualifierFallback;
    }
}
