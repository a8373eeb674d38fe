/*
 * Mints a dataset IRI from resourceId alone plus the context values and the type qualifier, so one
 * resource id per context maps to one IRI.
 */
package org.garvora.azure.adf;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;

/**
 * Coins iriBase + "adfDataset." + the MD5 of the parameter values joined by "$" (null as "").
 */
@Slf4j
public class AdfDatasetMint implements Mint<AdfDatasetIriParameters> {

    @Override
    public String coinIri(String iriBase, AdfDatasetIriParameters parameters) {
        List<String> parameterList = AdfDatasetIriParameters.PARAMETERS;
        String p = parameterList.stream().map(paramName -> {
            try {
                // A null parameters object fails before this point, at getClass, with a
                // NullPointerException that this catch does not handle.
                Field f = parameters.getClass().getDeclaredField(paramName);
                f.setAccessible(true);
                Object fieldValue = f.get(parameters);
                return fieldValue == null ? "" : fieldValue.toString();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("Failed to access field while creating hash: {}", paramName, e);
                return "";
            }
        }).collect(Collectors.joining("$"));
        // Example: context "prod", subcontext "eu" and resourceId "ds7" hash
        // "prod$eu$adfDataset$ds7". The qualifier has no dot, so the %2E replace changes nothing.
        String prefix = URLEncoder.encode(AdfDatasetIriParameters.TYPE_QUALIFIER, StandardCharsets.UTF_8).replace(".", "%2E");
        return iriBase + prefix + "." + DigestUtils.md5Hex(p);
    }
}
