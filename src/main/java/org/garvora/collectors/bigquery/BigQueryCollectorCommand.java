/*
 * Exposes the BigQuery collector as a picocli command: the service-account key file, the projects
 * and datasets to catalog, policy tags, column statistics with sample data, and classification.
 */
package org.garvora.collectors.bigquery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.sdc.ClassificationAdapterConfiguration;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = BigQueryCollectorCommand.COMMAND_NAME, description = "Catalog Google BigQuery projects.")
public class BigQueryCollectorCommand extends AbstractKosCollectorCommand<BigQueryCollectorConfig, BigQueryCollector> {

    /**
     * Also passed to the configuration as baseCommandName in getConfig.
     */
    public final static String COMMAND_NAME = "catalog-bigquery";

    @CommandLine.Option(names = "--credential-file", required = true, description = "The service-account JSON key file.")
    File credentialFile;

    /**
     * required = true makes picocli refuse a run without at least one --project. Repeated values
     * are appended in order, and duplicates are kept here; the config's getUniqueProjects drops
     * them.
     */
    @CommandLine.Option(names = "--project", required = true, description = "A project to catalog (repeatable).")
    List<String> projects = new ArrayList<>();

    /**
     * Left empty, the configuration catalogs every dataset of each project.
     */
    @CommandLine.Option(names = "--dataset", description = "A dataset id to catalog (repeatable); all datasets by default.")
    List<String> datasets = new ArrayList<>();

    @CommandLine.Option(names = "--enable-policy-tag-collection", description = "Catalog the Data Catalog policy tags of the columns.")
    boolean enablePolicyTagCollection;

    @CommandLine.Option(names = "--enable-column-statistics", description = "Run one statistics query per table.")
    boolean enableColumnStatistics;

    /**
     * A boxed Integer, so leaving the option out gives null rather than 0; the config reads null
     * as a scan of the whole table.
     */
    @CommandLine.Option(names = "--target-sample-size", description = "Rows to sample for column statistics; the whole table by default.")
    Integer targetSampleSize;

    @CommandLine.Option(names = "--enable-sample-data", description = "Catalog sample values of the columns (with --enable-column-statistics).")
    boolean enableSampleData;

    /**
     * picocli puts 10 here when the option is absent.
     */
    @CommandLine.Option(names = "--sample-data-size", defaultValue = "10", description = "Sample values per column (default: ${DEFAULT-VALUE}).")
    int sampleDataSize;

    /**
     * The same value also decides, in getConfig, whether a classification adapter configuration is
     * built.
     */
    @CommandLine.Option(names = "--classification-base-url", description = "Base URL of the sensitive data classification service; off by default.")
    String classificationBaseUrl;

    @Override
    protected BigQueryCollector makeCollector(@NonNull Model model) {
        // Only the model is handed over; all settings reach the collector through getConfig.
        return new BigQueryCollector(model);
    }

    @Override
    public BigQueryCollectorConfig getConfig() {
        // Builds a new config from the parsed options on each call, and the base-class getters
        // supply the shared settings. The classification URL goes in twice: once as the raw
        // string, and once wrapped in a ClassificationAdapterConfiguration when it is non-null. A
        // null URL gives a null adapter configuration, which keeps classification off.
        return BigQueryCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .credentialFile(credentialFile)
                .projects(projects)
                .datasets(datasets)
                .enablePolicyTagCollection(enablePolicyTagCollection)
                .enableColumnStatistics(enableColumnStatistics)
                .targetSampleSize(targetSampleSize)
                .enableSampleData(enableSampleData)
                .sampleDataSize(sampleDataSize)
                .classificationBaseUrl(classificationBaseUrl)
                .sensitiveDataClassificationConfiguration(classificationBaseUrl == null ? null
                        : ClassificationAdapterConfiguration.builder().baseUrl(classificationBaseUrl).build())
                .build();
    }

    @Override
    public String getCollectorLabel() {
        // A short fixed label for this collector, separate from the command name catalog-bigquery.
        return "bigquery";
    }
}
