/*
 * Exposes the Confluent Local collector as a picocli command: a self-managed Kafka cluster and,
 * optionally, its schema registry.
 */
package org.garvora.collectors.kafka;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * Same shape as the cloud command, without the Confluent Cloud API options.
 */
@CommandLine.Command(name = ConfluentLocalCollectorCommand.COMMAND_NAME, description = "Catalog a Kafka cluster and its schema registry.")
public class ConfluentLocalCollectorCommand extends AbstractKosCollectorCommand<ConfluentLocalCollectorConfig, ConfluentLocalCollector<ConfluentLocalCollectorConfig>> {

    /**
     * Also the baseCommandName put into the config.
     */
    public final static String COMMAND_NAME = "catalog-confluent";

    /**
     * Supplies the bootstrap servers, SASL and other Kafka options; getConfig copies them through
     * apply.
     */
    @CommandLine.Mixin
    KafkaOptionsMixin kafkaOptions = new KafkaOptionsMixin();

    @Override
    protected ConfluentLocalCollector<ConfluentLocalCollectorConfig> makeCollector(@NonNull Model model) {
        // The collector is generic over its config, and this command fixes it to the local config.
        return new ConfluentLocalCollector<>(model);
    }

    @Override
    public ConfluentLocalCollectorConfig getConfig() {
        // Kafka option fields are set first, then the settings common to every collector, before
        // build.
        return kafkaOptions.apply(ConfluentLocalCollectorConfig.builder())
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
        return "confluent";
    }
}
