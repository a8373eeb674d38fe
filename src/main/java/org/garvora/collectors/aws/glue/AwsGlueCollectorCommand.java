/*
 * Turns picocli options into an AwsGlueCollectorConfig and creates the collector on the catalog
 * model. getConfig copies the settings inherited from the parent command, gives the first repeated
 * --aws-region to the single awsRegion field the shared AWS settings read and the whole list to
 * awsRegions, and adds the Glue filters and switches.
 */
package org.garvora.collectors.aws.glue;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.aws.AbstractAwsCollectorCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

/**
 * Collects the command-line options into an AwsGlueCollectorConfig and creates an AwsGlueCollector
 * bound to the catalog model.
 */
@Getter
@Command(name = "catalog-aws-glue", description = "Catalog the AWS Glue Data Catalog and Glue jobs.")
public class AwsGlueCollectorCommand extends AbstractAwsCollectorCommand<AwsGlueCollectorConfig, AwsGlueCollector> {

    /**
     * Being required, the option must be given at least once, which is what lets getConfig read
     * element 0 without a size check.
     */
    @Option(names = "--aws-region", required = true, description = "An AWS region to catalog (repeatable); credentials, STS and S3 use the first.")
    private List<String> awsRegions;

    @Option(names = "--api-page-size", defaultValue = "100", description = "The number of results asked for per Glue API page (default: 100).")
    private Integer apiPageSize;

    @Option(names = "--database-name-regex", defaultValue = ".*", description = "A regular expression database names must match as a whole (default: .*).")
    private String databaseNameRegex;

    @Option(names = "--job-name-regex", defaultValue = ".*", description = "A regular expression job names must match as a whole (default: .*).")
    private String jobNameRegex;

    /**
     * The lists start empty rather than null because isIncluded calls isEmpty on them; with
     * --include-database 'sales_.*' and --exclude-database sales_tmp, sales_2023 is harvested
     * while sales_tmp and hr are not.
     */
    @Option(names = "--include-database", description = "A database to catalog, by name or regular expression (repeatable).")
    private List<String> includedDatabases = Collections.emptyList();

    @Option(names = "--exclude-database", description = "A database not to catalog, by name or regular expression (repeatable).")
    private List<String> excludedDatabases = Collections.emptyList();

    @Option(names = "--include-table", description = "A table to catalog, by name or regular expression (repeatable).")
    private List<String> includedTables = Collections.emptyList();

    @Option(names = "--exclude-table", description = "A table not to catalog, by name or regular expression (repeatable).")
    private List<String> excludedTables = Collections.emptyList();

    /**
     * Both flags stay false unless given and are copied unchanged into the config.
     */
    @Option(names = "--no-databases", description = "Do not catalog the Glue Data Catalog databases and tables.")
    private boolean noDatabasesFlag;

    @Option(names = "--no-jobs", description = "Do not catalog Glue jobs.")
    private boolean noJobsFlag;

    @Option(names = "--disable-lineage-collection", description = "Do not catalog S3 locations, job scripts and the table lineage read from them.")
    private boolean disableLineageCollection;

    @Option(names = "--disable-extended-metadata-collection", description = "Do not catalog table parameters and storage details.")
    private boolean disableExtendedMetadataCollection;

    @Override
    public String getCollectorLabel() {
        return "Glue";
    }

    /**
     * The collector receives only the catalog model; none of the options reach its constructor.
     */
    @Override
    protected AwsGlueCollector makeCollector(@NonNull Model catalogModel) {
        return new AwsGlueCollector(catalogModel);
    }

    @Override
    public AwsGlueCollectorConfig getConfig() {
        // baseCommandName is this class's fully qualified name, and dryRun comes from the
        // inherited isDryRun.
        return AwsGlueCollectorConfig.builder()
                .context(this.getContext())
                .catalogName(this.getCatalogName())
                .iriBase(this.getIriBase())
                .iriMintConfiguration(this.getIriMintConfiguration())
                .baseCommandName(this.getClass().getName())
                .collectorMetadata(this.getCollectorMetadata())
                .awsRegion(this.awsRegions.get(0))
                .awsRegions(this.awsRegions)
                .awsAccessKeyId(this.getAwsAccessKeyId())
                .awsSecretAccessKey(this.getAwsSecretAccessKey())
                .awsRoleArn(this.getAwsRoleArn())
                .awsRoleExternalId(this.getAwsRoleExternalId())
                .apiPageSize(this.apiPageSize)
                .databaseNameRegex(this.databaseNameRegex)
                .jobNameRegex(this.jobNameRegex)
                .includedDatabases(this.includedDatabases)
                .excludedDatabases(this.excludedDatabases)
                .includedTables(this.includedTables)
                .excludedTables(this.excludedTables)
                .noDatabasesFlag(this.noDatabasesFlag)
                .noJobsFlag(this.noJobsFlag)
                .disableLineageCollection(this.disableLineageCollection)
                .disableExtendedMetadataCollection(this.disableExtendedMetadataCollection)
                .dryRun(isDryRun())
                .build();
    }
}
