/*
 * Picocli command that gathers the S3 collector's options and turns them into its configuration.
 * getConfig merges the S3-specific fields below with the context, IRI, credential and role
 * settings inherited from the parent command into one S3CollectorConfig. makeCollector creates an
 * S3Collector over whatever catalog model it is given.
 */
package org.garvora.collectors.aws.s3;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.aws.AbstractAwsCollectorCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(name = "catalog-amazon-s3", description = "Catalog an Amazon S3 instance.")
public class S3CollectorCommand extends AbstractAwsCollectorCommand<S3CollectorConfig, S3Collector> {

    /**
     * Required, so picocli rejects a run without it; it is passed on as awsRegion.
     */
    @Getter
    @Option(names = "--aws-region", required = true, description = "Specify the AWS Region used to initialize the S3 client.")
    private String region;

    /**
     * Stays null when the option is absent, which the collector reads as its 10,000 default;
     * values above 10,000,000 are lowered there with an info message.
     */
    @Getter
    @Option(names = "--max-resources", description = "Specify the maximum resources the collector will harvest, up to " +
            "10 million. If not specified, by default the collector will harvest a maximum of 10,000 resources.")
    private Integer maxResources;

    /**
     * Starts empty, so the config gets an empty list rather than null when the option is not
     * given. Values are patterns, so a bucket name containing "." also matches names with any
     * character in that position.
     */
    @Getter
    @Option(names = "--include-bucket", description = "Specify the bucket(s) to be collected, using either a bucket name or a regular expression to match. " +
            "Use the parameter multiple times for multiple specific buckets. E.g.: --include-bucket=\"bucketA\" --include-bucket=\"bucketB\". " +
            "If multiple regular expressions are specified, the collector will harvest buckets that match any of them.")
    private List<String> includedBucketNames = Collections.emptyList();

    /**
     * Empty by default for the same reason as includedBucketNames.
     */
    @Getter
    @Option(names = "--exclude-bucket", description = "Specify the bucket(s) not to be collected, using either a bucket name or a regular expression to match. " +
            "Use the parameter multiple times for multiple specific buckets. E.g.: --exclude-bucket=\"bucketA\" --exclude-bucket=\"bucketB\". " +
            "If multiple regular expressions are specified, the collector will exclude buckets that match any of them. " +
            "If both --include-bucket and --exclude-bucket are specified, --include-bucket takes precedence.")
    private List<String> excludedBucketNames = Collections.emptyList();

    /**
     * Empty by default; each key is checked against these patterns after listing.
     */
    @Getter
    @Option(names = "--include-object", description = "Specify the object(s) to be collected, using either an object name or a regular expression to match. " +
            "Use the parameter multiple times for multiple specific objects. E.g.: --include-object=\"ObjectA\" --include-object=\"ObjectB\". " +
            "If multiple regular expressions are specified, the collector will harvest objects that match any of them.")
    private List<String> includedObjectNames = Collections.emptyList();

    /**
     * Empty by default, like the other pattern lists.
     */
    @Getter
    @Option(names = "--exclude-object", description = "Specify the object(s) not to be collected, using either an object name or a regular expression to match. " +
            "Use the parameter multiple times for multiple specific objects. E.g.: --exclude-object=\"objectA\" --exclude-object=\"objectB\". " +
            "If multiple regular expressions are specified, the collector will exclude objects that match any of them. " +
            "If both --include-object and --exclude-object are specified, --include-object takes precedence.")
    private List<String> excludedObjectNames = Collections.emptyList();


    /**
     * Null when absent, and the collector then lists whole buckets. When set, it is sent to the
     * service as the listing prefix, so it narrows the objects before the name patterns run.
     */
    @Getter
    @Option(names = "--include-object-prefix", description = "Specify an object prefix to harvest objects that begin with the specified prefix.")
    private String includeObjectPrefix;

    @Override
    public String getCollectorLabel() {
        return "S3";
    }

    @Override
    protected S3Collector makeCollector(@NonNull Model catalogModel) {
        return new S3Collector(catalogModel);
    }

    /**
     * Builds a new config on each call from the current option values; dryRun records whether the
     * dry-run flag was set.
     */
    @Override
    public S3CollectorConfig getConfig() {
        return S3CollectorConfig.builder()
                .context(this.getContext())
                .catalogName(this.getCatalogName())
                .iriBase(this.getIriBase())
                .baseCommandName(this.getClass().getName())
                .collectorMetadata(this.getCollectorMetadata())
                .iriMintConfiguration(this.getIriMintConfiguration())
                .awsRegion(this.region)
                .awsAccessKeyId(this.getAwsAccessKeyId())
                .awsSecretAccessKey(this.getAwsSecretAccessKey())
                .awsRoleArn(this.getAwsRoleArn())
                .awsRoleExternalId(getAwsRoleExternalId())
                .maxResources(this.maxResources)
                .includedBucketNames(this.includedBucketNames)
                .excludedBucketNames(this.excludedBucketNames)
                .includedObjectNames(this.includedObjectNames)
                .excludedObjectNames(this.excludedObjectNames)
                .includeObjectPrefix(this.includeObjectPrefix)
                .dryRun(isDryRun())
                .build();
    }
}
