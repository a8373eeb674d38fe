/*
 * Turns the parsed command-line options into a Lake Formation collector config and creates the
 * collector that writes to the catalog model. Picocli fills the two option fields before getConfig
 * reads them, and getConfig merges them with the shared settings from the superclass getters.
 */
package org.garvora.collectors.aws.lakeformation;

import lombok.Getter;
import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.aws.AbstractAwsCollectorCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/**
 * Collects the command-line options into a LakeFormationCollectorConfig and creates a
 * LakeFormationCollector bound to the catalog model.
 */
@Getter
@Command(name = "catalog-lake-formation", description = "Catalog the AWS Lake Formation tags, data cells filters and permissions.")
public class LakeFormationCollectorCommand extends AbstractAwsCollectorCommand<LakeFormationCollectorConfig, LakeFormationCollector> {

    /**
     * Required: picocli rejects the command line when it is absent.
     */
    @Option(names = "--aws-region", required = true, description = "The AWS region of the Lake Formation data lake.")
    private String awsRegion;

    /**
     * Picocli converts the default string "100" to an Integer, so the config always gets a value
     * here even if the option isn't given.
     */
    @Option(names = "--api-page-size", defaultValue = "100", description = "The number of results asked for per API page (default: 100; the tag searches take at most 100).")
    private Integer apiPageSize;

    @Override
    public String getCollectorLabel() {
        // The fixed name this collector is labelled with.
        return "LakeFormation";
    }

    @Override
    protected LakeFormationCollector makeCollector(@NonNull Model catalogModel) {
        // Only the model is passed here; the collector gets its settings some other way.
        return new LakeFormationCollector(catalogModel);
    }

    @Override
    public LakeFormationCollectorConfig getConfig() {
        // baseCommandName is the runtime class name, so a subclass reports its own name; dryRun
        // comes from the inherited flag.
        return LakeFormationCollectorConfig.builder()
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
                .apiPageSize(this.apiPageSize)
                .dryRun(isDryRun())
                .build();
    }
}
