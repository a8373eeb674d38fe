/*
 * Picocli command for the Athena collector. Picocli fills the option fields from the command line.
 * getConfig() then copies them, together with the base command's settings and the shared AWS
 * authentication options, into an AthenaCollectorConfig. makeCollector() creates an
 * AthenaCollector over the given catalog model.
 */
package org.garvora.collectors.aws.athena;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.aws.AbstractAwsCollectorCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/**
 * Collects the command-line options into an AthenaCollectorConfig and creates an AthenaCollector
 * bound to the catalog model.
 */
@Getter
@Command(name = "catalog-athena", description = "Catalog the databases, tables and columns of an Amazon Athena data catalog.")
public class AthenaCollectorCommand extends AbstractAwsCollectorCommand<AthenaCollectorConfig, AthenaCollector> {

    /**
     * Passed on as the config's awsRegion, which getRegion() turns into the SDK Region and which
     * the catalog location is built from; being required keeps it from being null here.
     */
    @Option(names = "--aws-region", required = true, description = "The AWS region of the Athena data catalog.")
    private String awsRegion;

    /**
     * The picocli default equals the config's builder default, so the catalog read is the same
     * whether or not the option is given.
     */
    @Option(names = "--athena-catalog-name", defaultValue = "AwsDataCatalog", description = "The Athena data catalog to read (default: AwsDataCatalog).")
    private String athenaCatalogName;

    /**
     * Starts empty so getConfig() never passes null; an empty list means every database passes the
     * include test of isIncluded.
     */
    @Option(names = "--include-database", description = "A database to catalog, by name or regular expression (repeatable).")
    private List<String> includedDatabases = Collections.emptyList();

    /**
     * Applied on top of the include list: a database matching both an include and an exclude
     * pattern is not harvested.
     */
    @Option(names = "--exclude-database", description = "A database not to catalog, by name or regular expression (repeatable).")
    private List<String> excludedDatabases = Collections.emptyList();

    @Override
    public String getCollectorLabel() {
        return "Athena";
    }

    @Override
    protected AthenaCollector makeCollector(@NonNull Model catalogModel) {
        return new AthenaCollector(catalogModel);
    }

    @Override
    public AthenaCollectorConfig getConfig() {
        return AthenaCollectorConfig.builder()
                .context(this.getContext())
                .catalogName(this.getCatalogName())
                .iriBase(this.getIriBase())
                .iriMintConfiguration(this.getIriMintConfiguration())
                .baseCommandName(this.getClass().getName())
                .collectorMetadata(this.getCollectorMetadata())
                .awsRegion(this.awsRegion)
                .awsAccessKeyId(this.getAwsAccessKeyId())
                .awsSecretAccessKey(this.getAwsSecretAccessKey())
                .awsRoleArn(this.getAwsRoleArn())
                .awsRoleExternalId(this.getAwsRoleExternalId())
                .athenaCatalogName(this.athenaCatalogName)
                .includedDatabases(this.includedDatabases)
                .excludedDatabases(this.excludedDatabases)
                .dryRun(isDryRun())
                .build();
    }
}
