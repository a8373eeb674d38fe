/*
 * Exposes the Confluent Cloud collector as a picocli command: a Kafka cluster in Confluent Cloud,
 * its schema registry, and the Confluent Cloud API key that finds the cluster's environment.
 */
package org.garvora.collectors.kafka;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * The name doubles as the provider's collector name and as the config's baseCommandName.
 */
@CommandLine.Command(name = ConfluentCloudCollectorCommand.COMMAND_NAME, description = "Catalog a Confluent Cloud Kafka cluster, its environment and its schema registry.")
public class ConfluentCloudCollectorCommand extends AbstractKosCollectorCommand<ConfluentCloudCollectorConfig, ConfluentCloudCollector> {

    public final static String COMMAND_NAME = "catalog-confluent-cloud";

    /**
     * Adds the Kafka cluster options shared with the local command. Its apply fills those fields
     * on the builder it is given.
     */
    @CommandLine.Mixin
    KafkaOptionsMixin kafkaOptions = new KafkaOptionsMixin();

    /**
     * Required, so picocli refuses a run without it.
     */
    @CommandLine.Option(names = "--cloud-api-key", required = true, description = "Confluent Cloud API key (a cloud resource management key).")
    String confluentCloudApiKey;

    @CommandLine.Option(names = "--cloud-api-secret", required = true, description = "Secret of the Confluent Cloud API key.")
    String confluentCloudApiSecret;

    /**
     * Uses the config's constant as its default, so the command and the builder agree.
     * ${DEFAULT-VALUE} is picocli's placeholder.
     */
    @CommandLine.Option(names = "--cloud-api-url", defaultValue = ConfluentCloudCollectorConfig.DEFAULT_CONFLUENT_CLOUD_API_URL, description = "Base URL of the Confluent Cloud API (default: ${DEFAULT-VALUE}).")
    String confluentCloudApiUrl;

    @Override
    protected ConfluentCloudCollector makeCollector(@NonNull Model model) {
        return new ConfluentCloudCollector(model);
    }

    @Override
    public ConfluentCloudCollectorConfig getConfig() {
        // apply returns the same cloud builder type, so the cloud-specific setters can follow the
        // Kafka fields, then the settings common to every collector.
        return kafkaOptions.apply(ConfluentCloudCollectorConfig.builder())
                .confluentCloudApiKey(confluentCloudApiKey)
                .confluentCloudApiSecret(confluentCloudApiSecret)
                .confluentCloudApiUrl(confluentCloudApiUrl)
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .build();
    }

    @Override
    public String getCollectorLabel() {
        // A shorter label than the command name.
        return "confluent-cloud";
    }
}
