/*
 * Coins a Qlik Sense collection IRI as iriBase, an escaped label, a "." and the MD5 hex digest of
 * the parameter values. coinIri hashes the values named in
 * QlikSenseCollectionIriParameters.PARAMETERS, read by reflection. resolveIriPrefix supplies the
 * label and falls back to TYPE_QUALIFIER.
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
public class QlikSenseCollectionMint implements Mint<QlikSenseCollectionIriParameters> {
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(final String iriBase, final QlikSenseCollectionIriParameters params) {
        final List<String> paramNames = QlikSenseCollectionIriParameters.PARAMETERS;
        final var hash = DigestUtils.md5Hex(
                paramNames.stream()
                        .map(name -> {
                            try {
                                // The name "TYPE_QUALIFIER" finds the static constant, and
                                // field.get ignores params for it, so "qliksenseCollection" is
                                // always hashed in. Example: context "a", subcontext null,
                                // tenantId "t1" and objectId "o9" join to
                                // "a$$qliksenseCollection$t1$o9", whose digest is 32 lowercase hex
                                // characters.
                                final var field = params.getClass().getDeclaredField(name);
                                field.setAccessible(true);
                                final var value = field.get(params);
                                if (value == null) {
                                    return includeNullValueParams.contains(name) ? null : "";
                                } else if (value instanceof final String[] strValues) {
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
        // QlikSenseCollectionIriParameters declares no iriPrefix field, so for that class the
        // lookup fails and the label is "qliksenseCollection".
        final String iriPrefix = resolveIriPrefix(params, QlikSenseCollectionIriParameters.TYPE_QUALIFIER);
        // Nothing is inserted between iriBase and the label, so iriBase must already end with its
        // own delimiter.
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(final String iriPrefix) {
        // URLEncoder leaves dots unchanged, so they are replaced by hand, which keeps the dot
        // before the digest the only one; for example "my.app" becomes "my%2Eapp".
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
