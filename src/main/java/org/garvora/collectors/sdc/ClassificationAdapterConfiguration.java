package org.garvora.collectors.sdc;

import org.apache.commons.lang3.StringUtils;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

/**
 * Which classification service to use (its selector, e.g. "private-ai"), where it is and how to
 * sign in to it.
 */
@Getter
@Builder
@ToString(exclude = {"apiKey", "password"})
public class ClassificationAdapterConfiguration {
    private final String provider;
    private final String baseUrl;
    private final String apiKey;
    private final String username;
    private final String password;

    public boolean hasExplicitCredentials() {
        return StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password);
    }
}
