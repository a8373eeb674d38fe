/*
 * Holds the retry and HTTP timeout settings that configs of API-reading collectors share, and
 * subclasses add their own options through the SuperBuilder. Each field carries the IRI of its
 * configuration option. Through Builder.Default, each field keeps the AbstractApi default when the
 * builder leaves it unset.
 */
package org.garvora.collectors;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.annotations.CollectorConfigurationOptionIri;

/**
 * The settings of collectors that read a REST API: retries and HTTP timeouts (see {@link ApiOptionsMixin}).
 */
@SuperBuilder(toBuilder = true)
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public abstract class ApiCollectorConfig extends BaseKosCollectorConfig {

    @Builder.Default
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/api/instances/MaxRetries")
    private int maxRetries = AbstractApi.DEFAULT_MAX_RETRIES;

    /**
     * Counted in seconds, like the default constant it takes, and filled from the --retry-delay
     * option of ApiOptionsMixin.
     */
    @Builder.Default
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/api/instances/RetryPeriod")
    private long retryDelay = AbstractApi.DEFAULT_RETRY_DELAY_SECONDS;

    @Builder.Default
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/api/instances/ConnectTimeout")
    private int connectTimeoutMs = AbstractApi.DEFAULT_CONNECT_TIMEOUT_MS;

    @Builder.Default
    @CollectorConfigurationOptionIri("https://open-kos.org/schema/collectors/options/api/instances/ReadTimeout")
    private int readTimeoutMs = AbstractApi.DEFAULT_READ_TIMEOUT_MS;
}
