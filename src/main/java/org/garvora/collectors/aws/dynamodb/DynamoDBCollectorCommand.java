/*
 * Picocli command for the DynamoDB collector. It adds a required region and table include and
 * exclude patterns to the shared AWS options. getConfig() copies them, with the base command's
 * settings, into a DynamoDBCollectorConfig whose shouldHarvestTable() applies the patterns.
 */
package org.garvora.collectors.aws.dynamodb;

import java.util.Collections;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.aws.AbstractAwsCollectorCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/**
 * Collects the command-line options into a DynamoDBCollectorConfig and creates a DynamoDBCollector
 * bound to the catalog model.
 */
@Command(name = "catalog-dynamodb", description = "Catalog Amazon DynamoDB tables and streams.")
public class DynamoDBCollectorCommand extends AbstractAwsCollectorCommand<DynamoDBCollectorConfig, DynamoDBCollector> {

    /**
     * Becomes the config's awsRegion; being required keeps getRegion() from returning null for
     * this command.
     */
    @Option(names = "--aws-region", required = true, description = "Specify the AWS Region used to initialize the DynamoDB client.")
    private String region;

    /**
     * Patterns are regular expressions matched against the whole table name, so "orders" matches
     * only that name while "orders.*" also matches "orders_2".
     */
    @Option(names = "--include-table", description = "Specify the table(s) to be collected, using either a table name or a regular expression to match. " +
            "Use the parameter multiple times for multiple tables.")
    private List<String> includedTables = Collections.emptyList();

    /**
     * Once any include pattern is given, this list is ignored: with includes ["a.*"] and excludes
     * ["ab"], shouldHarvestTable() still harvests table "ab".
     */
    @Option(names = "--exclude-table", description = "Specify the table(s) not to be collected, using either a table name or a regular expression to match. " +
            "Use the parameter multiple times for multiple tables. If both --include-table and --exclude-table are specified, --include-table takes precedence.")
    private List<String> excludedTables = Collections.emptyList();

    @Override
    public String getCollectorLabel() {
        return "DynamoDB";
    }

    @Override
    protected DynamoDBCollector makeCollector(@NonNull Model catalogModel) {
        return new DynamoDBCollector(catalogModel);
    }

    @Override
    public DynamoDBCollectorConfig getConfig() {
        // Both lists start empty, so the config never gets null lists, and with neither option
        // given every table is harvested.
        return DynamoDBCollectorConfig.builder()
                .context(this.getContext())
                .catalogName(this.getCatalogName())
                .iriBase(this.getIriBase())
                .iriMintConfiguration(this.getIriMintConfiguration())
                .baseCommandName(this.getClass().getName())
                .collectorMetadata(this.getCollectorMetadata())
                .awsRegion(this.region)
                .awsAccessKeyId(this.getAwsAccessKeyId())
                .awsSecretAccessKey(this.getAwsSecretAccessKey())
                .awsRoleArn(this.getAwsRoleArn())
                .awsRoleExternalId(getAwsRoleExternalId())
                .includedTables(this.includedTables)
                .excludedTables(this.excludedTables)
                .dryRun(isDryRun())
                .build();
    }
}
