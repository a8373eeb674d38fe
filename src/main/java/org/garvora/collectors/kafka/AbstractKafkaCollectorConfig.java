/*
 * Holds the shared settings of a Kafka collector (schema registry credentials, topic name filters,
 * TLS keystore and truststore files and passwords) and turns them, together with cluster details
 * supplied by subclasses, into a Properties set for a Kafka admin client. Subclasses provide the
 * bootstrap addresses, SASL type, SSL choice and credentials through the abstract accessors, which
 * getKafkaAdminConfigProperties reads. A complete client keystore selects plain TLS; otherwise
 * SASL is configured with a JAAS line built from the subclass credentials. Each option field is
 * tied to an option IRI by annotation, and the password fields are kept out of toString.
 */
package org.garvora.collectors.kafka;

import java.io.File;
import java.util.Arrays;
import java.util.Properties;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.apache.kafka.common.security.plain.PlainLoginModule;
import org.apache.kafka.common.security.scram.ScramLoginModule;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.annotations.ExcludedCollectorConfigurationProperty;
import org.garvora.collectors.ApiCollectorConfig;

/**
 * All fields are final and set only through the generated builder, which subclasses extend;
 * equality also compares the parent's fields.
 */
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@ToString
public abstract class AbstractKafkaCollectorConfig extends ApiCollectorConfig {

    public static final String KAFKA_CONFLUENT_SCHEMA_REGISTRY_API_URL_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/ConfluentSchemaRegistryApiUrlOption";

    public static final String KAFKA_CONFLUENT_SCHEMA_REGISTRY_USERNAME_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/ConfluentSchemaRegistryUsernameOption";

    public static final String KAFKA_CONFLUENT_SCHEMA_REGISTRY_PASSWORD_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/ConfluentSchemaRegistryPasswordOption";

    public static final String KAFKA_TOPIC_NAME_INCLUDE_FILTER_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/TopicNameIncludeFilterOption";

    public static final String KAFKA_TOPIC_NAME_EXCLUDE_FILTER_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/TopicNameExcludeFilterOption";

    public static final String KAFKA_CLUSTER_SSL_TRUSTSTORE_LOCATION_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/SSLTruststoreLocationOption";

    public static final String KAFKA_CLUSTER_SSL_TRUSTSTORE_PASSWORD_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/SSLTruststorePasswordOption";

    public static final String KAFKA_CLUSTER_SSL_KEYSTORE_LOCATION_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/SSLKeystoreLocationOption";

    public static final String KAFKA_CLUSTER_SSL_KEYSTORE_PASSWORD_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/SSLKeystorePasswordOption";

    public static final String KAFKA_CLUSTER_SSL_KEY_PASSWORD_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/SSLKeyPasswordOption";

    public static final String KAFKA_CLUSTER_SSL_KEYSTORE_TYPE_OPTION_IRI = "https://open-kos.org/schema/collectors/options/kafka/instances/SSLKeystoreTypeOption";

    @CollectorConfigurationOptionIri(KAFKA_CONFLUENT_SCHEMA_REGISTRY_USERNAME_OPTION_IRI)
    @Getter
    private final String confluentSchemaRegistryUsername;

    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(KAFKA_CONFLUENT_SCHEMA_REGISTRY_PASSWORD_OPTION_IRI)
    @Getter
    @ToString.Exclude
    private final String confluentSchemaRegistryPassword;

    @CollectorConfigurationOptionIri(KAFKA_CONFLUENT_SCHEMA_REGISTRY_API_URL_OPTION_IRI)
    @Getter
    private final String confluentSchemaRegistryApiUrl;

    @CollectorConfigurationOptionIri(KAFKA_TOPIC_NAME_INCLUDE_FILTER_OPTION_IRI)
    @Getter
    private final String topicNameIncludeFilter;

    @CollectorConfigurationOptionIri(KAFKA_TOPIC_NAME_EXCLUDE_FILTER_OPTION_IRI)
    @Getter
    private final String topicNameExcludeFilter;

    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_SSL_TRUSTSTORE_LOCATION_OPTION_IRI)
    @Getter
    private final File sslTruststoreLocation;

    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_SSL_TRUSTSTORE_PASSWORD_OPTION_IRI)
    @Getter
    @ToString.Exclude
    private final String sslTruststorePassword;

    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_SSL_KEYSTORE_LOCATION_OPTION_IRI)
    @Getter
    private final File sslKeystoreLocation;

    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_SSL_KEYSTORE_PASSWORD_OPTION_IRI)
    @Getter
    @ToString.Exclude
    private final String sslKeystorePassword;

    @ExcludedCollectorConfigurationProperty
    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_SSL_KEY_PASSWORD_OPTION_IRI)
    @Getter
    @ToString.Exclude
    private final String sslKeyPassword;

    @CollectorConfigurationOptionIri(KAFKA_CLUSTER_SSL_KEYSTORE_TYPE_OPTION_IRI)
    @Getter
    private final String sslKeystoreType;

    /**
     * All three of keystore password, keystore path and key password must be present; a blank
     * password or an empty path gives false, so a keystore without a key password falls back to
     * SASL. Truststore and keystore type are optional and not checked here.
     */
    public boolean isTlsUsed() {
        return sslKeystorePassword != null && !sslKeystorePassword.isBlank() &&
                sslKeystoreLocation != null && !sslKeystoreLocation.toString().isEmpty() &&
                sslKeyPassword != null && !sslKeyPassword.isBlank();
    }

    /**
     * Entries are host or host:port; the admin properties and the Confluent Cloud check both read
     * this list.
     */
    protected abstract String[] getClusterBootstrapServerHostPort();

    /**
     * Read only when isTlsUsed is false, to choose SASL_SSL or SASL_PLAINTEXT.
     */
    protected abstract boolean isClusterUsesSaslSsl();

    protected abstract String getClusterUsername();

    protected abstract String getClusterPassword();

    protected abstract KafkaSASLType getClusterSASLType();

    /**
     * A new Properties is built on every call. In the TLS branch the SASL accessors are never
     * called. Bootstrap example: entries "b1" and "b2:9093" become "b1:9092,b2:9093", since any
     * entry already holding a colon is kept unchanged.
     */
    public final Properties getKafkaAdminConfigProperties() {
        Properties properties = new Properties();
        if (isTlsUsed()) {
            properties.setProperty("security.protocol", "SSL");
            properties.setProperty("ssl.keystore.location", sslKeystoreLocation.getAbsolutePath());
            properties.setProperty("ssl.keystore.password", sslKeystorePassword);
            properties.setProperty("ssl.key.password", sslKeyPassword);
            // The keystore type and the truststore entries are set only when given, so the client
            // keeps its own defaults otherwise.
            if (sslKeystoreType != null && !sslKeystoreType.isBlank()) {
                properties.setProperty("ssl.keystore.type", sslKeystoreType);
            }
            if (sslTruststoreLocation != null && !sslTruststoreLocation.toString().isEmpty()) {
                properties.setProperty("ssl.truststore.location", sslTruststoreLocation.getAbsolutePath());
            }
            if (sslTruststorePassword != null && !sslTruststorePassword.isBlank()) {
                properties.setProperty("ssl.truststore.password", sslTruststorePassword);
            }
        } else {
            // The SASL type is read here and again in makeSaslJaasConfig, so it must not be null;
            // a null value fails on getType() before the JAAS line is built.
            properties.setProperty("security.protocol", isClusterUsesSaslSsl() ? "SASL_SSL" : "SASL_PLAINTEXT");
            properties.setProperty("sasl.mechanism", getClusterSASLType().getType());
            properties.setProperty("sasl.jaas.config", makeSaslJaasConfig());
        }
        // hosts given without a port get the default Kafka port
        properties.setProperty("bootstrap.servers", String.join(",", Arrays.stream(getClusterBootstrapServerHostPort())
                .map(hp -> hp.contains(":") ? hp : hp + ":9092")
                .toList()));
        return properties;
    }

    public final boolean isConfluentCloudConfig() {
        // String.matches needs the whole entry to match: "pkc-1.eu.confluent.cloud:9092" gives
        // true, while "confluent.cloud" alone gives false because ".+" needs at least one
        // character before it.
        return Arrays.stream(getClusterBootstrapServerHostPort()).anyMatch(s -> s.matches(".+confluent\\.cloud(?::[0-9]+)?$"));
    }

    /**
     * Each value is wrapped in single quotes after escaping; the PLAIN form also sets user_admin
     * to the cluster password. Example: user "a" and password "p" give "...PlainLoginModule
     * required username='a' password='p' user_admin='p';".
     */
    private String makeSaslJaasConfig() {
        return switch (getClusterSASLType()) {
            case PLAIN -> PlainLoginModule.class.getName()
                    + " required "
                    + "username='" + escapeJaasValue(getClusterUsername()) + "' "
                    + "password='" + escapeJaasValue(getClusterPassword()) + "' "
                    + "user_admin='" + escapeJaasValue(getClusterPassword()) + "';";
            case SCRAM_SHA_512 -> ScramLoginModule.class.getName()
                    + " required "
                    + "username='" + escapeJaasValue(getClusterUsername()) + "' "
                    + "password='" + escapeJaasValue(getClusterPassword()) + "' "
                    + ";";
        };
    }

    /**
     * Backslashes are doubled first, so the backslashes added before quotes are not doubled again:
     * "it's" becomes "it\'s" and "a\b" becomes "a\\b". A null value stays null, and string
     * concatenation then writes the text null inside the quotes.
     */
    private static String escapeJaasValue(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
    }
}
