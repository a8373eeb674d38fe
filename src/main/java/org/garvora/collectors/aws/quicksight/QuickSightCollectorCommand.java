/*
 * Picocli parses the "catalog-quicksight" command line and fills the region and account fields,
 * along with the options inherited from AbstractAwsCollectorCommand. getConfig then copies both
 * sets of values into one QuickSightConfig. makeCollector creates a QuickSightCollector that
 * writes into the catalog model it is given. getConfig reads the fields, so it gives meaningful
 * values only after parsing has run.
 */
package org.garvora.collectors.aws.quicksight;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.aws.AbstractAwsCollectorCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/**
 * Collects the command-line options into a QuickSightConfig and creates a QuickSightCollector bound
 * to the catalog model.
 */
@Command(name = "catalog-quicksight", description = "Catalog the analyses, dashboards, datasets, data sources and folders of Amazon QuickSight.")
public class QuickSightCollectorCommand extends AbstractAwsCollectorCommand<QuickSightConfig, QuickSightCollector> {

    /**
     * Picocli refuses to run the command when this option is missing, so the region always reaches
     * the config.
     */
    @Option(names = "--aws-region", required = true, description = "Specify the AWS Region used to initialize the QuickSight client.")
    private String region;

    /**
     * The account ID goes into the config's awsAccountId, the one setting QuickSightConfig adds to
     * the shared AWS settings.
     */
    @Option(names = "--aws-account-id", required = true, description = "Specify the ID of the AWS account that holds the QuickSight resources.")
    private String awsAccountId;

    @Override
    public String getCollectorLabel() {
        return "QuickSight";
    }

    @Override
    protected QuickSightCollector makeCollector(@NonNull Model catalogModel) {
        return new QuickSightCollector(catalogModel);
    }

    @Override
    public QuickSightConfig getConfig() {
        // The base command name is this class's fully qualified name; the access keys, role ARN
        // and external ID come from the inherited options.
        return QuickSightConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(getClass().getName())
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .awsRegion(region)
                .awsAccountId(awsAccountId)
                .awsAccessKeyId(getAwsAccessKeyId())
                .awsSecretAccessKey(getAwsSecretAccessKey())
                .awsRoleArn(getAwsRoleArn())
                .awsRoleExternalId(getAwsRoleExternalId())
                .build();
    }
}
