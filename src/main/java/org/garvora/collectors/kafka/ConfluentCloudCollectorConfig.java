/*
 * Extends the self-managed cluster settings with a Confluent Cloud API key, secret and base URL,
 * each bound to an option IRI. As with the cluster password in the parent, the secret is left out
 * of toString and marked excluded as a configuration property.
 */
package org.garvora.collectors.kafka;

import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;

/**
 * Settings of the Confluent Cloud collector: those of a Kafka cluster plus the Confluent Cloud API
 * key and secret used to find the cluster's environment.
 */
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Getter
public class ConfluentCloudCollectorConfig extends ConfluentLocalCollectorConfig {

    public static final String CONFLUENT_CLOUD_API_KEY_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/ConfluentCloudApiKeyOption";

    public static final String CONFLUENT_CLOUD_API_SECRET_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/ConfluentCloudApiSecretOption";

    public static final String CONFLUENT_CLOUD_API_URL_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/ConfluentCloudApiUrlOption";

    /**
     * Also the command's picocli default for --cloud-api-url.
     */
    public static final String DEFAULT_CONFLUENT_CLOUD_API_URL = "https://api.confluent.cloud";

    @CollectorConfigurationOptionIri(CONFLUENT_CLOUD_API_KEY_OPTION_IRI)
    private final String confluentCloudApiKey;

    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(CONFLUENT_CLOUD_API_SECRET_OPTION_IRI)
    @ToString.Exclude
    private final String confluentCloudApiSecret;

    /**
     * The default applies only when the builder setter is never called.
     */
    @CollectorConfigurationOptionIri(CONFLUENT_CLOUD_API_URL_OPTION_IRI)
    @Default
    private final String confluentCloudApiUrl = DEFAULT_CONFLUENT_CLOUD_API_URL;
}
