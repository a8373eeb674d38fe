/*
 * The settings shared by the collectors that sign in to Azure with a service principal (client
 * credentials), and the settings of their REST calls, which default to those of AbstractApi.
 */
package org.garvora.collectors.azure;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.collectors.AbstractApi;

@SuperBuilder(toBuilder = true)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public abstract class AbstractAzureCollectorConfig extends BaseKosCollectorConfig {

    private final String clientId;

    @ToString.Exclude
    private final String clientSecret;

    private final String tenantId;

    @Builder.Default
    private final int maxRetries = AbstractApi.DEFAULT_MAX_RETRIES;

    @Builder.Default
    private final long retryDelay = AbstractApi.DEFAULT_RETRY_DELAY_SECONDS;

    @Builder.Default
    private final int connectTimeoutMs = AbstractApi.DEFAULT_CONNECT_TIMEOUT_MS;

    @Builder.Default
    private final int readTimeoutMs = AbstractApi.DEFAULT_READ_TIMEOUT_MS;

    private final boolean disableMaxRequestsWait;

    /**
     * A user to sign in as (password grant) instead of the service principal; none by default.
     */
    public String getUsername() {
        return null;
    }

    public String getPassword() {
        return null;
    }
}
