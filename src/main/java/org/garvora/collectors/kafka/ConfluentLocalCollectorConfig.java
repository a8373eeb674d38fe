/*
 * Adds a self-managed Kafka cluster's connection settings to the common Kafka collector settings:
 * bootstrap brokers, whether SASL over SSL is used, and the SASL user name, password and
 * mechanism. Each field is bound to an option IRI through @CollectorConfigurationOptionIri. The
 * password is left out of toString and marked excluded as a configuration property.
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
 * Settings of the Confluent Local collector: the brokers to bootstrap from and the SASL sign-in.
 */
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Getter
public class ConfluentLocalCollectorConfig extends AbstractKafkaCollectorConfig {

    public static final String KAFKA_CLUSTER_BOOTSTRAP_SERVERS_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/BootstrapServersOption";

    public static final String KAFKA_CLUSTER_SASL_SSL_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/SaslSslOption";

    public static final String KAFKA_CLUSTER_USERNAME_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/ClusterUsernameOption";

    public static final String KAFKA_CLUSTER_PASSWORD_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/ClusterPasswordOption";

    public static final String KAFKA_CLUSTER_SASL_TYPE_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/SaslTypeOption";

    /**
     * host:port of each bootstrap broker; a host without a port gets 9092.
     */
    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_BOOTSTRAP_SERVERS_OPTION_IRI)
    private final String[] clusterBootstrapServerHostPort;

    /**
     * Left false when the builder does not set it.
     */
    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_SASL_SSL_OPTION_IRI)
    private final boolean clusterUsesSaslSsl;

    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_USERNAME_OPTION_IRI)
    private final String clusterUsername;

    /**
     * Unlike the user name, kept out of toString and the exported configuration properties.
     */
    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_PASSWORD_OPTION_IRI)
    @ToString.Exclude
    private final String clusterPassword;

    /**
     * The builder falls back to PLAIN when no type is given.
     */
    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_SASL_TYPE_OPTION_IRI)
    @Default
    private final KafkaSASLType clusterSASLType = KafkaSASLType.PLAIN;
}
