/*
 * Exposes the MongoDB collector as a picocli command: the connection string, the databases to
 * include or exclude and the number of documents sampled per collection.
 */
package org.garvora.collectors.mongodb;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = MongoDbCollectorCommand.COMMAND_NAME, description = "Catalog a MongoDB cluster or instance.")
public class MongoDbCollectorCommand extends AbstractKosCollectorCommand<MongoDbCollectorConfig, MongoDbCollector> {

    public final static String COMMAND_NAME = "catalog-mongodb";

    @CommandLine.Option(names = "--connection-string", required = true, description = "The MongoDB connection string, e.g. mongodb://user:password@host:27017.")
    String connectionString;

    @CommandLine.Option(names = "--include-database", description = "Name or regular expression of a database to catalog (repeatable); all databases by default.")
    List<String> includedDatabases = new ArrayList<>();

    @CommandLine.Option(names = "--exclude-database", description = "Name or regular expression of a database not to catalog (repeatable); ignored when databases are included.")
    List<String> excludedDatabases = new ArrayList<>();

    @CommandLine.Option(names = "--analysis-samples-count", defaultValue = "1000", description = "Documents sampled per collection to infer its fields; 0 or less catalogs no fields (default: ${DEFAULT-VALUE}).")
    int analysisSamplesCount;

    @Override
    protected MongoDbCollector makeCollector(@NonNull Model model) {
        return new MongoDbCollector(model);
    }

    @Override
    public MongoDbCollectorConfig getConfig() {
        return MongoDbCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .connectionString(connectionString)
                .includedDatabases(includedDatabases)
                .excludedDatabases(excludedDatabases)
                .analysisSamplesCount(analysisSamplesCount)
                .build();
    }

    @Override
    public String getCollectorLabel() {
        return "mongodb";
    }
}
