/*
 * Holds BigQuery collector settings: the service-account key file, the projects and datasets to
 * catalog, policy tag collection, column statistics and sample data, and sensitive data
 * classification.
 */
package org.garvora.collectors.bigquery;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.BaseKosCollectorConfig;
import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.collectors.sdc.ClassificationAdapterConfiguration;

@SuperBuilder(toBuilder = true)
@ToString
@EqualsAndHashCode(callSuper = true)
@Getter
public class BigQueryCollectorConfig extends BaseKosCollectorConfig {

    public static final String BIGQUERY_COLLECTOR_OPTIONS_NS = "https://open-kos.org/schema/collectors/options/bigquery/instances/";

    public static final String BIGQUERY_COLLECTOR_CREDENTIAL_FILE_OPTION_IRI = BIGQUERY_COLLECTOR_OPTIONS_NS + "CredentialFileOption";
    public static final String BIGQUERY_COLLECTOR_PROJECTS_OPTION_IRI = BIGQUERY_COLLECTOR_OPTIONS_NS + "ProjectsOption";
    public static final String BIGQUERY_COLLECTOR_DATASETS_OPTION_IRI = BIGQUERY_COLLECTOR_OPTIONS_NS + "DatasetsOption";
    public static final String BIGQUERY_COLLECTOR_ENABLE_POLICY_TAG_COLLECTION_OPTION_IRI = BIGQUERY_COLLECTOR_OPTIONS_NS + "EnablePolicyTagCollectionOption";
    public static final String BIGQUERY_COLLECTOR_ENABLE_COLUMN_STATISTICS_OPTION_IRI = BIGQUERY_COLLECTOR_OPTIONS_NS + "EnableColumnStatisticsOption";
    public static final String BIGQUERY_COLLECTOR_TARGET_SAMPLE_SIZE_OPTION_IRI = BIGQUERY_COLLECTOR_OPTIONS_NS + "TargetSampleSizeOption";
    public static final String BIGQUERY_COLLECTOR_ENABLE_SAMPLE_DATA_OPTION_IRI = BIGQUERY_COLLECTOR_OPTIONS_NS + "EnableSampleDataOption";
    public static final String BIGQUERY_COLLECTOR_SAMPLE_DATA_SIZE_OPTION_IRI = BIGQUERY_COLLECTOR_OPTIONS_NS + "SampleDataSizeOption";
    public static final String BIGQUERY_COLLECTOR_CLASSIFICATION_BASE_URL_OPTION_IRI = BIGQUERY_COLLECTOR_OPTIONS_NS + "ClassificationBaseUrlOption";

    /**
     * The service-account JSON key; its project is the billing project.
     */
    @CollectorConfigurationOptionIri(BIGQUERY_COLLECTOR_CREDENTIAL_FILE_OPTION_IRI)
    private final File credentialFile;

    @CollectorConfigurationOptionIri(BIGQUERY_COLLECTOR_PROJECTS_OPTION_IRI)
    @Default
    private final List<String> projects = Collections.emptyList();

    /**
     * Dataset ids to catalog in every project; empty catalogs all datasets.
     */
    @CollectorConfigurationOptionIri(BIGQUERY_COLLECTOR_DATASETS_OPTION_IRI)
    @Default
    private final List<String> datasets = Collections.emptyList();

    /**
     * A primitive that stays false unless the builder sets it.
     */
    @CollectorConfigurationOptionIri(BIGQUERY_COLLECTOR_ENABLE_POLICY_TAG_COLLECTION_OPTION_IRI)
    private final boolean enablePolicyTagCollection;

    /**
     * Unset, this is false, and targetSampleSize, enableSampleData and sampleDataSize go with it.
     */
    @CollectorConfigurationOptionIri(BIGQUERY_COLLECTOR_ENABLE_COLUMN_STATISTICS_OPTION_IRI)
    private final boolean enableColumnStatistics;

    /**
     * Rows to sample for statistics; null scans the whole table.
     */
    @CollectorConfigurationOptionIri(BIGQUERY_COLLECTOR_TARGET_SAMPLE_SIZE_OPTION_IRI)
    private final Integer targetSampleSize;

    @CollectorConfigurationOptionIri(BIGQUERY_COLLECTOR_ENABLE_SAMPLE_DATA_OPTION_IRI)
    private final boolean enableSampleData;

    /**
     * A primitive int, so a builder that leaves it unset gives 0; the command supplies 10 when its
     * option is absent.
     */
    @CollectorConfigurationOptionIri(BIGQUERY_COLLECTOR_SAMPLE_DATA_SIZE_OPTION_IRI)
    private final int sampleDataSize;

    /**
     * Classification is off unless this is set.
     */
    @CollectorConfigurationOptionIri(BIGQUERY_COLLECTOR_CLASSIFICATION_BASE_URL_OPTION_IRI)
    private final String classificationBaseUrl;

    /**
     * Has no option IRI. BigQueryCollectorCommand derives it from classificationBaseUrl: it is
     * null when the URL is null, and otherwise an adapter configuration with that base URL.
     */
    private final ClassificationAdapterConfiguration sensitiveDataClassificationConfiguration;

    /**
     * A LinkedHashSet drops repeats and keeps the order in which names were first seen. For
     * example, [proj-a, proj-b, proj-a] gives [proj-a, proj-b]. A new set is built on each call,
     * so changing it does not touch the config.
     */
    public Set<String> getUniqueProjects() {
        return new LinkedHashSet<>(projects);
    }

    /**
     * Works the same way as getUniqueProjects, on the dataset ids; an empty list gives an empty
     * set.
     */
    public Set<String> getUniqueDatasets() {
        return new LinkedHashSet<>(datasets);
    }
}
