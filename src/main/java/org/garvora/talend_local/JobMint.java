package org.garvora.talend_local;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Generated;

import org.apache.commons.codec.digest.DigestUtils;
import org.garvora.mint.Mint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobMint implements Mint<JobIriParameters> {

    @Generated
    private static final Logger log = LoggerFactory.getLogger(JobMint.class);
    private static final Set<String> includeNullValueParams = Set.of();

    @Override
    public String coinIri(String iriBase, JobIriParameters parameters) {
        List<String> fieldNames = JobIriParameters.PARAMETERS;
        String hash = DigestUtils.md5Hex(fieldNames.stream().map((f) -> {
            try {
                Field field = parameters.getClass().getDeclaredField(f);
                field.setAccessible(true);
                Object value = field.get(parameters);
                if (value == null) {
                    return includeNullValueParams.contains(f) ? null : "";
                } else if (value instanceof String[]) {
                    return String.join("$", (String[]) value);
                } else if (value instanceof List) {
                    return ((List<?>) value).stream()
                            .map(Object::toString)
                            .collect(Collectors.joining("$"));
                } else
                    return value.toString();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                log.warn("Failed to access field while creating hash: {}", f, e);
            }
            return "";
        }).collect(Collectors.joining("$")));
        String iriPrefix = resolveIriPrefix(parameters, "talend-local-job");
        return iriBase + escapeTypeQualifier(iriPrefix) + "." + hash;
    }

    private static String escapeTypeQualifier(String typeQualifier) {
        return URLEncoder.encode(typeQualifier, StandardCharsets.UTF_8)
                .replace(".", "%2E");
    }

    private static String resolveIriPrefix(Object parameters, String typeQualifier) {
        try {
            Field field = parameters.getClass().getDeclaredField("iriPrefix");
            field.setAccessible(true);
            Object value = field.get(parameters);
            if (value instanceof String) {
                String iriPrefix = (String) value;
                return iriPrefix.isEmpty() ? typeQualifier : iriPrefix;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        return typeQualifier;
    }

}
