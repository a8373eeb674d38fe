/*
 * Mints a deterministic IRI for an Oracle database function. coinIri reads every PARAMETERS field
 * of OracleDatabaseFunctionIriParameters by reflection, flattens arrays and lists, joins all
 * values with "$" and hashes the result with MD5. It then prefixes the digest with the escaped
 * iriPrefix or TYPE_QUALIFIER and a dot. Fields not listed in PARAMETERS never reach the hash.
 */
package org.garvora.oracle;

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
public class OracleDatabaseFunctionMint implements Mint<OracleDatabaseFunctionIriParameters> {

        /**
         * Empty, so every null field contributes "" and no null reaches the joiner.
         */
        private static final Set<String> includeNullValueParams = Set.of();

        /**
         * Builds the MD5 from the PARAMETERS fields joined with "$". Example: context "ctx",
         * subcontext "sub", location "loc", id "db1", schema "HR", specificName "P1" hashes
         * "fn$ctx$sub$loc$db1$HR$P1".
         */
        @Override
        public String coinIri(String iriBase, OracleDatabaseFunctionIriParameters parameters) {
                List<String> fieldNames = OracleDatabaseFunctionIriParameters.PARAMETERS;

                String hash = DigestUtils.md5Hex(fieldNames.stream()
                                .map(fieldName -> {
                                        try {
                                                // Use reflection to get field value by name
                                                java.lang.reflect.Field field = parameters.getClass().getDeclaredField(fieldName);
                                                field.setAccessible(true);
                                                Object value = field.get(parameters);

                                                // Example: a null schema gives
                                                // "fn$ctx$sub$loc$db1$$P1", an empty slot between
                                                // separators.
                                                if (value == null) {
                                                        return includeNullValueParams.contains(fieldName) ? null : "";
                                                }

                                                // Handle different types
                                                if (value instanceof String[]) {
                                                        // A String[] {"a","b"} contributes "a$b". Every
                                                        // field of the shown parameters class is a String,
                                                        // so these array and list branches apply only to
                                                        // fields of those types.
                                                        return String.join("$", (String[]) value);
                                                } else if (value instanceof java.util.List) {
                                                        @SuppressWarnings("unchecked")
                                                        var list = (java.util.List<Object>) value;
                                                        return list.stream()
                                                                        .map(Object::toString)
                                                                        .collect(Collectors.joining("$"));
                                                } else {
                                                        // Every field of OracleDatabaseFunctionIriParameters
                                                        // is a String, so this branch returns the value
                                                        // unchanged.
                                                        return value.toString();
                                                }
                                        } catch (NoSuchFieldException | IllegalAccessException e) {
                                                // A misspelled or missing field name is logged and
                                                // hashed as "", so the mint still returns an IRI.
                                                log.warn("Failed to access field while creating hash: {}", fieldName, e);
                                                return "";
                                        }
                                })
                                .collect(Collectors.joining("$")));

                // OracleDatabaseFunctionIriParameters declares no iriPrefix, so for it the prefix
                // resolves to "fn".
                String iriPrefix = resolveIriPrefix(parameters, OracleDatabaseFunctionIriParameters.TYPE_QUALIFIER);
                // Example result: iriBase + "fn" + "." + the 32-character hex digest.
                return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
        }

        private static String escapeTypeQualifier(String iriPrefix) {
                // URLEncoder leaves '.', '-', '*' and '_' unencoded; replacing '.' with %2E keeps
                // the dot before the hash the last one in the IRI.
                return URLEncoder.encode(iriPrefix, StandardCharsets.UTF_8)
                                .replace(".", "%2E");
        }

        /**
         * Lets a params class override the prefix with a non-empty iriPrefix field; a missing,
         * inaccessible, null or non-String value falls back to typeQualifier.
         */
        private static String resolveIriPrefix(Object parameters, String typeQualifier) {
                try {
                        Field prefixField = parameters.getClass().getDeclaredField("iriPrefix");
                        prefixField.setAccessible(true);
                        Object prefixValue = prefixField.get(parameters);
                        if (prefixValue instanceof String str && !str.isEmpty()) {
                                return str;
                        }
                } catch (NoSuchFieldException | IllegalAccessException ignored) {
                        // Use default typeQualifier
                }
                return typeQualifier;
        }
}
