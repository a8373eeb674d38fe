/*
 * Picocli command for the DMS collector. It adds only the required region to the shared AWS
 * options. getConfig() copies the base command's settings, the region and the authentication
 * options into a DmsConfig.
 */
package org.garvora.collectors.aws.dms;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.aws.AbstractAwsCollectorCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/**
 * Collects the command-line options into a DmsConfig and creates a DmsCollector bound to the
 * catalog model.
 */
@Command(name = "catalog-aws-dms", description = "Catalog AWS Database Migration Service replication instances, endpoints and tasks.")
public class DmsCollectorCommand extends AbstractAwsCollectorCommand<DmsConfig, DmsCollector> {

    /**
     * Named region here but passed on as the config's awsRegion, the region the collector's STS
     * clients are built for.
     */
    @Option(names = "--aws-region", required = true, description = "Specify the AWS Region used to initialize the DMS client.")
    private String region;

    @Override
    public String getCollectorLabel() {
        return "DMS";
    }

    @Override
    protected DmsCollector makeCollector(@NonNull Model catalogModel) {
        return new DmsCollector(catalogModel);
    }

    @Override
    public DmsConfig getConfig() {
        // Each call builds a fresh DmsConfig from the current field values; DmsConfig has no
        // settings beyond the shared ones.
        return DmsConfig.builder()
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
                .dryRun(isDryRun())
                .build();
    }
}
