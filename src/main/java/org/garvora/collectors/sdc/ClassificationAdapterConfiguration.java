package org.garvora.collectors.sdc;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

/**
 * Where the classification service is and how to sign in to it.
 */
@Getter
@Builder
@ToString(exclude = {"apiKey", "password"})
public class ClassificationAdapterConfiguration {
    private final String baseUrl;
    private final String apiKey;
    private final String username;
    private final String password;
}
