package org.garvora.collectors;

import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;

/**
 * Settings shared by collectors that call a remote API: retries and HTTP timeouts.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
public abstract class ApiCollectorConfig extends BaseKosCollectorConfig {

    @Default
    private int maxRetries = AbstractApi.DEFAULT_MAX_RETRIES;

    @Default
    private long retryDelay = AbstractApi.DEFAULT_RETRY_DELAY_SECONDS;

    @Default
    private int connectTimeoutMs = AbstractApi.DEFAULT_CONNECT_TIMEOUT_MS;

    @Default
    private int readTimeoutMs = AbstractApi.DEFAULT_READ_TIMEOUT_MS;
}
