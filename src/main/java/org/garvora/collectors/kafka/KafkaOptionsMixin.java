/*
 * The options the Kafka collector commands share: the cluster and how to sign in to it, the schema
 * registry, the topic filters, the client TLS stores, and the API retry and timeout options.
 */
package org.garvora.collectors.kafka;

import java.io.File;

import org.garvora.collectors.ApiOptionsMixin;

import picocli.CommandLine;

/**
 * picocli fills these package-private fields from the command line, and apply() is the only place
 * shown that reads them.
 */
public class KafkaOptionsMixin {

    /**
     * With split, "--bootstrap-server a:9092,b:9092" gives two entries, and repeating the option
     * adds more; because the option is required, picocli rejects a command that omits it.
     */
    @CommandLine.Option(names = "--bootstrap-server", required = true, split = ",", description = "host:port of a broker to bootstrap from (repeatable or comma-separated); the port defaults to 9092.")
    String[] bootstrapServers;

    /**
     * The flag is false unless it is given.
     */
    @CommandLine.Option(names = "--sasl-ssl", description = "Sign in with SASL over TLS (SASL_SSL) instead of SASL_PLAINTEXT.")
    boolean saslSsl;

    @CommandLine.Option(names = "--username", description = "SASL user name (or API key) for the cluster.")
    String username;

    @CommandLine.Option(names = "--password", description = "SASL password (or API secret) for the cluster.")
    String password;

    /**
     * picocli converts the text to the enum by constant name, so SCRAM_SHA_512 is accepted but the
     * mechanism string "SCRAM-SHA-512" is not.
     */
    @CommandLine.Option(names = "--sasl-type", defaultValue = "PLAIN", description = "SASL mechanism: ${COMPLETION-CANDIDATES} (default: ${DEFAULT-VALUE}).")
    KafkaSASLType saslType;

    @CommandLine.Option(names = "--schema-registry-url", description = "Base URL of a Confluent Schema Registry whose topic subjects are cataloged.")
    String schemaRegistryUrl;

    @CommandLine.Option(names = "--schema-registry-username", description = "User name for the schema registry.")
    String schemaRegistryUsername;

    @CommandLine.Option(names = "--schema-registry-password", description = "Password for the schema registry.")
    String schemaRegistryPassword;

    /**
     * Both filters are kept as raw strings here; they are not compiled or checked before they
     * reach the builder.
     */
    @CommandLine.Option(names = "--include-topic", description = "Regular expression a topic name must match in full to be cataloged.")
    String topicNameIncludeFilter;

    @CommandLine.Option(names = "--exclude-topic", description = "Regular expression of topic names not to catalog; wins over --include-topic.")
    String topicNameExcludeFilter;

    /**
     * picocli turns the path into a File; this class does not check that the file exists.
     */
    @CommandLine.Option(names = "--ssl-truststore-location", description = "Truststore for client TLS.")
    File sslTruststoreLocation;

    @CommandLine.Option(names = "--ssl-truststore-password", description = "Password of the truststore.")
    String sslTruststorePassword;

    @CommandLine.Option(names = "--ssl-keystore-location", description = "Keystore with the client certificate; with its passwords, client TLS replaces SASL.")
    File sslKeystoreLocation;

    @CommandLine.Option(names = "--ssl-keystore-password", description = "Password of the keystore.")
    String sslKeystorePassword;

    @CommandLine.Option(names = "--ssl-key-password", description = "Password of the client key.")
    String sslKeyPassword;

    @CommandLine.Option(names = "--ssl-keystore-type", description = "Keystore type, e.g. JKS or PKCS12.")
    String sslKeystoreType;

    /**
     * The mixin's retry and timeout options become options of any command that uses this mixin,
     * and apply() reads them through its getters.
     */
    @CommandLine.Mixin
    ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    /**
     * Sets the Kafka settings of a Confluent config builder from these options.
     */
    <B extends ConfluentLocalCollectorConfig.ConfluentLocalCollectorConfigBuilder<?, ?>> B apply(B builder) {
        // Every option is passed on, including those not given, which arrive as null (or false)
        // rather than being skipped. The type parameter makes the method return the caller's own
        // builder type, so chaining can continue with subclass setters.
        builder.clusterBootstrapServerHostPort(bootstrapServers);
        builder.clusterUsesSaslSsl(saslSsl);
        builder.clusterUsername(username);
        builder.clusterPassword(password);
        builder.clusterSASLType(saslType);
        builder.confluentSchemaRegistryApiUrl(schemaRegistryUrl);
        builder.confluentSchemaRegistryUsername(schemaRegistryUsername);
        builder.confluentSchemaRegistryPassword(schemaRegistryPassword);
        builder.topicNameIncludeFilter(topicNameIncludeFilter);
        builder.topicNameExcludeFilter(topicNameExcludeFilter);
        builder.sslTruststoreLocation(sslTruststoreLocation);
        builder.sslTruststorePassword(sslTruststorePassword);
        builder.sslKeystoreLocation(sslKeystoreLocation);
        builder.sslKeystorePassword(sslKeystorePassword);
        builder.sslKeyPassword(sslKeyPassword);
        builder.sslKeystoreType(sslKeystoreType);
        // Retries and timeouts come from the API mixin, not from this class's fields.
        builder.maxRetries(apiOptionsMixin.getMaxRetries());
        builder.retryDelay(apiOptionsMixin.getRetryDelay());
        builder.connectTimeoutMs(apiOptionsMixin.getConnectTimeoutMs());
        builder.readTimeoutMs(apiOptionsMixin.getReadTimeoutMs());
        // The same builder instance is returned, not a copy.
        return builder;
    }
}
