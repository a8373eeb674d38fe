/*
 * Derives a DataFabricField IRI by reflection over the names in PARAMETERS. Because the hash
 * covers the type qualifier, a field and a table with equal context and localId still get
 * different hashes.
 */
package org.garvora.servicenow;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

/**
 * Mints the escaped type qualifier + "." + the MD5 hex of the parameter values in PARAMETERS
 * order, joined with "$" (a null value hashes as an empty string).
 */
@Slf4j
public class DataFabricFieldMint implements Mint<DataFabricFieldIriParameters> {

    @Override
    public String coinIri(String iriBase, DataFabricFieldIriParameters parameters) {
        String values = DataFabricFieldIriParameters.PARAMETERS.stream().map(param -> {
            try {
                // setAccessible is needed because context and localId are private. The static
                // TYPE_QUALIFIER is read through the same call, since get ignores the instance for
                // static fields.
                Field field = parameters.getClass().getDeclaredField(param);
                field.setAccessible(true);
                Object value = field.get(parameters);
                return value == null ? "" : value.toString();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("Failed to access field while creating hash: {}", param, e);
                return "";
            }
        }).collect(Collectors.joining("$"));
        // Example: context "ctx" and localId "f1" hash "ctx$servicenow-df-field$f1", and the IRI
        // becomes iriBase + "servicenow-df-field." + the 32-character MD5 hex.
        return iriBase + URLEncoder.encode(DataFabricFieldIriParameters.TYPE_QUALIFIER, StandardCharsets.UTF_8).replace(".", "%2E")
                + "." + DigestUtils.md5Hex(values);
    }
}
