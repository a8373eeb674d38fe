package org.garvora;

import com.google.common.collect.ImmutableMap;

import java.util.EnumSet;
import java.util.Map;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import static org.apache.jena.rdf.model.ResourceFactory.createProperty;
import static org.apache.jena.rdf.model.ResourceFactory.createResource;
import org.garvora.aws.quicksight.QuickSightAnalysis;
import org.garvora.aws.quicksight.QuickSightAnalysisImpl;
import org.garvora.aws.quicksight.QuickSightAnalysisIriParameters;
import org.garvora.aws.quicksight.QuickSightAnalysisMint;
import org.garvora.aws.quicksight.QuickSightDashboard;
import org.garvora.aws.quicksight.QuickSightDashboardImpl;
import org.garvora.aws.quicksight.QuickSightDashboardIriParameters;
import org.garvora.aws.quicksight.QuickSightDashboardMint;
import org.garvora.aws.quicksight.QuickSightDataSource;
import org.garvora.aws.quicksight.QuickSightDataSourceImpl;
import org.garvora.aws.quicksight.QuickSightDataSourceIriParameters;
import org.garvora.aws.quicksight.QuickSightDataSourceMint;
import org.garvora.aws.quicksight.QuickSightDataset;
import org.garvora.aws.quicksight.QuickSightDatasetImpl;
import org.garvora.aws.quicksight.QuickSightDatasetIriParameters;
import org.garvora.aws.quicksight.QuickSightDatasetMint;
import org.garvora.aws.quicksight.QuickSightFolder;
import org.garvora.aws.quicksight.QuickSightFolderImpl;
import org.garvora.aws.quicksight.QuickSightFolderIriParameters;
import org.garvora.aws.quicksight.QuickSightFolderMint;
import org.garvora.generator.KosOntologyGeneratorBase;
import org.garvora.sink.TripleSink;

/**
 * KOS Extension Ontology Terms: AWS QuickSight package.
 */
@SuppressWarnings("unused")
public class AWSQuickSightKosTerms {
    /** KOS-generated namespace IRI base for importing this KOS extension to other KOS ontologies. */
    public static final String NS = "https://open-kos.org/ext/kos-aws-quicksight/";
    /** Canonical KOS ontology prefix/namespace mappings. */
    public static final Map<String, String> CANONICAL_NS_MAP = new ImmutableMap.Builder<String, String>()
        .put("kos-aws", "https://open-kos.org/ext/kos-aws/")
        .put("kos-codegen", "https://open-kos.org/codegen/")
        .put("kos-aws-quicksight", "https://open-kos.org/ext/kos-aws-quicksight/")
        .put("owl", "http://www.w3.org/2002/07/owl#")
        .put("rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#")
        .put("xml", "http://www.w3.org/XML/1998/namespace")
        .put("xsd", "http://www.w3.org/2001/XMLSchema#")
        .put("rdfs", "http://www.w3.org/2000/01/rdf-schema#")
        .put("prov", "http://www.w3.org/ns/prov#")
        .put("kos", "https://open-kos.org/schema/")
        .build();

    /* non-enum term IRIs */
    /** A calculated field for a dataset. */
    public static final Resource CalculatedField = createResource(NS + "CalculatedField");
    /** A cross dataset type. */
    public static final Resource CrossDataset = createResource(NS + "CrossDataset");
    /** A data source type. */
    public static final Resource DataSourceType = createResource(NS + "DataSourceType");
    /** A dataset import mode. */
    public static final Resource DatasetImportMode = createResource(NS + "DatasetImportMode");
    /** A dataset output column. */
    public static final Resource DatasetOutputColumn = createResource(NS + "DatasetOutputColumn");
    /** A dataset output column data type. */
    public static final Resource DatasetOutputColumnDataType = createResource(NS + "DatasetOutputColumnDataType");
    /** A dataset output column sub data type. */
    public static final Resource DatasetOutputColumnSubDataType = createResource(NS + "DatasetOutputColumnSubDataType");
    /** A filter. */
    public static final Resource Filter = createResource(NS + "Filter");
    /** A filter group. */
    public static final Resource FilterGroup = createResource(NS + "FilterGroup");
    /** A filter group status. */
    public static final Resource FilterGroupStatus = createResource(NS + "FilterGroupStatus");
    /** A folder sharing model. */
    public static final Resource FolderSharingModel = createResource(NS + "FolderSharingModel");
    /** A folder type. */
    public static final Resource FolderType = createResource(NS + "FolderType");
    /** A parameter declaration. */
    public static final Resource ParameterDeclaration = createResource(NS + "ParameterDeclaration");
    /** A parameter declaration type. */
    public static final Resource ParameterDeclarationType = createResource(NS + "ParameterDeclarationType");
    /** An AWS QuickSight analysis. */
    public static final Resource QuickSightAnalysis = createResource(NS + "QuickSightAnalysis");
    /** An AWS QuickSight dashboard. */
    public static final Resource QuickSightDashboard = createResource(NS + "QuickSightDashboard");
    /** An AWS QuickSight data source. */
    public static final Resource QuickSightDataSource = createResource(NS + "QuickSightDataSource");
    /** An AWS QuickSight dataset. */
    public static final Resource QuickSightDataset = createResource(NS + "QuickSightDataset");
    /** An AWS QuickSight folder. */
    public static final Resource QuickSightFolder = createResource(NS + "QuickSightFolder");
    /** An AWS QuickSight resource status. */
    public static final Resource QuickSightResourceStatus = createResource(NS + "QuickSightResourceStatus");
    /** A sheet. */
    public static final Resource Sheet = createResource(NS + "Sheet");
    /** A sheet content type. */
    public static final Resource SheetContentType = createResource(NS + "SheetContentType");
    /** A sheet visual. */
    public static final Resource SheetVisual = createResource(NS + "SheetVisual");

    /* property IRIs */
    /** AWS QuickSight resources grouped together by category. */
    public static final Property categorizedAs = createProperty(NS + "categorizedAs");
    /** AWS QuickSight resources contained in AWS QuickSight folder */
    public static final Property containsQuicksightResource = createProperty(NS + "containsQuicksightResource");
    /** A parameter declaration for AWS QuickSight resources. */
    public static final Property declaresParameter = createProperty(NS + "declaresParameter");
    /** A filter group which applies to list of visuals. */
    public static final Property filterGroupAppliesTo = createProperty(NS + "filterGroupAppliesTo");
    /** A dataset output filtered using a filter. */
    public static final Property filteredUsing = createProperty(NS + "filteredUsing");
    /** An output column data type for a dataset. */
    public static final Property hasColumnDataType = createProperty(NS + "hasColumnDataType");
    /** An output column sub data type for a dataset. */
    public static final Property hasColumnSubDataType = createProperty(NS + "hasColumnSubDataType");
    /** A sheet content type. */
    public static final Property hasContentType = createProperty(NS + "hasContentType");
    /** A data source type. */
    public static final Property hasDataSourceType = createProperty(NS + "hasDataSourceType");
    /** A filter group status. */
    public static final Property hasFilterGroupStatus = createProperty(NS + "hasFilterGroupStatus");
    /** A filter type. */
    public static final Property hasFilterType = createProperty(NS + "hasFilterType");
    /** A declaration parameter type. */
    public static final Property hasParameterDeclarationType = createProperty(NS + "hasParameterDeclarationType");
    /** A resource status. */
    public static final Property hasStatus = createProperty(NS + "hasStatus");
    /** A visual type. */
    public static final Property hasVisualType = createProperty(NS + "hasVisualType");
    /** A dataset imported using an import mode. */
    public static final Property importedUsing = createProperty(NS + "importedUsing");
    /** A visual in a visualization of data. */
    public static final Property incorporatesInVisualization = createProperty(NS + "incorporatesInVisualization");
    /** A sharing scope for folder. */
    public static final Property isInSharingScopeOf = createProperty(NS + "isInSharingScopeOf");
    /** A column in a processing of data. */
    public static final Property processingOfDataUsing = createProperty(NS + "processingOfDataUsing");
    /** An analysis which is a published version of dashboard. */
    public static final Property publishedVersionOf = createProperty(NS + "publishedVersionOf");
    /** A sheet in a visualization of data. */
    public static final Property visualizationOfDataUsing = createProperty(NS + "visualizationOfDataUsing");
    /** A calculated field expression. */
    public static final Property calculatedFieldExpression = createProperty(NS + "calculatedFieldExpression");
    /** A consumed SPICE capacity in bytes. */
    public static final Property consumedSpiceCapacityInBytes = createProperty(NS + "consumedSpiceCapacityInBytes");
    /** A dashboard version. */
    public static final Property dashboardVersion = createProperty(NS + "dashboardVersion");
    /** A dashboard version created time. */
    public static final Property dashboardVersionCreatedTime = createProperty(NS + "dashboardVersionCreatedTime");
    /** A folder path. */
    public static final Property folderPath = createProperty(NS + "folderPath");
    /** A last published time. */
    public static final Property lastPublishedTime = createProperty(NS + "lastPublishedTime");

    /* term IRIs */
    /** Specifies that this cross-dataset type is applied to all datasets used to create a dashboard. */
    public static final Resource ALL_DATASETS = createResource(NS + "ALL_DATASETS");
    /** Specifies that this visual type is a bar chart. */
    public static final Resource BAR_CHART_VISUAL = createResource(NS + "BAR_CHART_VISUAL");
    /** Specifies that this visual type is a box plot. */
    public static final Resource BOX_PLOT_VISUAL = createResource(NS + "BOX_PLOT_VISUAL");
    /** Specifies that this filter type is a category filter. */
    public static final Resource CATEGORY_FILTER = createResource(NS + "CATEGORY_FILTER");
    /** Specifies that this visual type is a combo chart. */
    public static final Resource COMBO_CHART_VISUAL = createResource(NS + "COMBO_CHART_VISUAL");
    /** Specifies that this visual type is a custom content visual. */
    public static final Resource CUSTOM_CONTENT_VISUAL = createResource(NS + "CUSTOM_CONTENT_VISUAL");
    /** Specifies that this import mode is a direct query. */
    public static final Resource DATASET_IMPORT_MODE_DIRECT_QUERY = createResource(NS + "DATASET_IMPORT_MODE_DIRECT_QUERY");
    /** Specifies that this import mode is a SPICE (Super-fast, Parallel, in-memory Calculation Engine) query. */
    public static final Resource DATASET_IMPORT_MODE_SPICE = createResource(NS + "DATASET_IMPORT_MODE_SPICE");
    /** Specifies that this type is a column of data type date time. */
    public static final Resource DATASET_OUTPUT_COLUMN_DATA_TYPE_DATETIME = createResource(NS + "DATASET_OUTPUT_COLUMN_DATA_TYPE_DATETIME");
    /** Specifies that this type is a column of data type decimal. */
    public static final Resource DATASET_OUTPUT_COLUMN_DATA_TYPE_DECIMAL = createResource(NS + "DATASET_OUTPUT_COLUMN_DATA_TYPE_DECIMAL");
    /** Specifies that this type is a column of data type integer. */
    public static final Resource DATASET_OUTPUT_COLUMN_DATA_TYPE_INTEGER = createResource(NS + "DATASET_OUTPUT_COLUMN_DATA_TYPE_INTEGER");
    /** Specifies that this type is a column of data type string. */
    public static final Resource DATASET_OUTPUT_COLUMN_DATA_TYPE_STRING = createResource(NS + "DATASET_OUTPUT_COLUMN_DATA_TYPE_STRING");
    /** Specifies that this sub data type is a column of sub data type fixed. */
    public static final Resource DATASET_OUTPUT_COLUMN_SUB_DATA_TYPE_FIXED = createResource(NS + "DATASET_OUTPUT_COLUMN_SUB_DATA_TYPE_FIXED");
    /** Specifies that this sub data type is a column of sub data type float. */
    public static final Resource DATASET_OUTPUT_COLUMN_SUB_DATA_TYPE_FLOAT = createResource(NS + "DATASET_OUTPUT_COLUMN_SUB_DATA_TYPE_FLOAT");
    /** Specifies that this data source type is Adobe Analytics. */
    public static final Resource DATA_SOURCE_TYPE_ADOBE_ANALYTICS = createResource(NS + "DATA_SOURCE_TYPE_ADOBE_ANALYTICS");
    /** Specifies that this data source type is Amazon Elasticsearch. */
    public static final Resource DATA_SOURCE_TYPE_AMAZON_ELASTICSEARCH = createResource(NS + "DATA_SOURCE_TYPE_AMAZON_ELASTICSEARCH");
    /** Specifies that this data source type is Amazon OpenSearch Service. */
    public static final Resource DATA_SOURCE_TYPE_AMAZON_OPENSEARCH = createResource(NS + "DATA_SOURCE_TYPE_AMAZON_OPENSEARCH");
    /** Specifies that this data source type is Amazon Athena. */
    public static final Resource DATA_SOURCE_TYPE_ATHENA = createResource(NS + "DATA_SOURCE_TYPE_ATHENA");
    /** Specifies that this data source type is Amazon RDS. */
    public static final Resource DATA_SOURCE_TYPE_AURORA = createResource(NS + "DATA_SOURCE_TYPE_AURORA");
    /** Specifies that this data source type is Aurora PostgreSQL. */
    public static final Resource DATA_SOURCE_TYPE_AURORA_POSTGRESQL = createResource(NS + "DATA_SOURCE_TYPE_AURORA_POSTGRESQL");
    /** Specifies that this data source type is AWS IoT Analytics. */
    public static final Resource DATA_SOURCE_TYPE_AWS_IOT_ANALYTICS = createResource(NS + "DATA_SOURCE_TYPE_AWS_IOT_ANALYTICS");
    /** Specifies that this data source type is BigQuery. */
    public static final Resource DATA_SOURCE_TYPE_BIGQUERY = createResource(NS + "DATA_SOURCE_TYPE_BIGQUERY");
    /** Specifies that this data source type is Databricks. */
    public static final Resource DATA_SOURCE_TYPE_DATABRICKS = createResource(NS + "DATA_SOURCE_TYPE_DATABRICKS");
    /** Specifies that this data source type is EXASOL. */
    public static final Resource DATA_SOURCE_TYPE_EXASOL = createResource(NS + "DATA_SOURCE_TYPE_EXASOL");
    /** Specifies that this data source type is Github. */
    public static final Resource DATA_SOURCE_TYPE_GITHUB = createResource(NS + "DATA_SOURCE_TYPE_GITHUB");
    /** Specifies that this data source type is Jira. */
    public static final Resource DATA_SOURCE_TYPE_JIRA = createResource(NS + "DATA_SOURCE_TYPE_JIRA");
    /** Specifies that this data source type is MariaDB. */
    public static final Resource DATA_SOURCE_TYPE_MARIADB = createResource(NS + "DATA_SOURCE_TYPE_MARIADB");
    /** Specifies that this data source type is MySQL. */
    public static final Resource DATA_SOURCE_TYPE_MYSQL = createResource(NS + "DATA_SOURCE_TYPE_MYSQL");
    /** Specifies that this data source type is Oracle. */
    public static final Resource DATA_SOURCE_TYPE_ORACLE = createResource(NS + "DATA_SOURCE_TYPE_ORACLE");
    /** Specifies that this data source type is PostgreSQL. */
    public static final Resource DATA_SOURCE_TYPE_POSTGRESQL = createResource(NS + "DATA_SOURCE_TYPE_POSTGRESQL");
    /** Specifies that this data source type is presto. */
    public static final Resource DATA_SOURCE_TYPE_PRESTO = createResource(NS + "DATA_SOURCE_TYPE_PRESTO");
    /** Specifies that this data source type is Amazon Redshift. */
    public static final Resource DATA_SOURCE_TYPE_REDSHIFT = createResource(NS + "DATA_SOURCE_TYPE_REDSHIFT");
    /** Specifies that this data source type is S3. */
    public static final Resource DATA_SOURCE_TYPE_S3 = createResource(NS + "DATA_SOURCE_TYPE_S3");
    /** Specifies that this data source type is Salesforce. */
    public static final Resource DATA_SOURCE_TYPE_SALESFORCE = createResource(NS + "DATA_SOURCE_TYPE_SALESFORCE");
    /** Specifies that this data source type is ServiceNow. */
    public static final Resource DATA_SOURCE_TYPE_SERVICENOW = createResource(NS + "DATA_SOURCE_TYPE_SERVICENOW");
    /** Specifies that this data source type is Snowflake. */
    public static final Resource DATA_SOURCE_TYPE_SNOWFLAKE = createResource(NS + "DATA_SOURCE_TYPE_SNOWFLAKE");
    /** Specifies that this data source type is Spark. */
    public static final Resource DATA_SOURCE_TYPE_SPARK = createResource(NS + "DATA_SOURCE_TYPE_SPARK");
    /** Specifies that this data source type is SQL Server. */
    public static final Resource DATA_SOURCE_TYPE_SQLSERVER = createResource(NS + "DATA_SOURCE_TYPE_SQLSERVER");
    /** Specifies that this data source type is Starburst. */
    public static final Resource DATA_SOURCE_TYPE_STARBURST = createResource(NS + "DATA_SOURCE_TYPE_STARBURST");
    /** Specifies that this data source type is Teradata. */
    public static final Resource DATA_SOURCE_TYPE_TERADATA = createResource(NS + "DATA_SOURCE_TYPE_TERADATA");
    /** Specifies that this data source type is Timestream. */
    public static final Resource DATA_SOURCE_TYPE_TIMESTREAM = createResource(NS + "DATA_SOURCE_TYPE_TIMESTREAM");
    /** Specifies that this data source type is Trino. */
    public static final Resource DATA_SOURCE_TYPE_TRINO = createResource(NS + "DATA_SOURCE_TYPE_TRINO");
    /** Specifies that this data source type is Twitter. */
    public static final Resource DATA_SOURCE_TYPE_TWITTER = createResource(NS + "DATA_SOURCE_TYPE_TWITTER");
    /** Specifies that this filter group status is disabled. */
    public static final Resource DISABLED_FILTER_GROUP_STATUS = createResource(NS + "DISABLED_FILTER_GROUP_STATUS");
    /** Specifies that this visual type is an empty visual. */
    public static final Resource EMPTY_VISUAL = createResource(NS + "EMPTY_VISUAL");
    /** Specifies that this filter group status is enabled. */
    public static final Resource ENABLED_FILTER_GROUP_STATUS = createResource(NS + "ENABLED_FILTER_GROUP_STATUS");
    /** Specifies that this visual type is a filled map. */
    public static final Resource FILLED_MAP_VISUAL = createResource(NS + "FILLED_MAP_VISUAL");
    /** Specifies that this folder sharing model is account. */
    public static final Resource FOLDER_SHARING_MODEL_ACCOUNT = createResource(NS + "FOLDER_SHARING_MODEL_ACCOUNT");
    /** Specifies that this folder sharing model is namespace. */
    public static final Resource FOLDER_SHARING_MODEL_NAMESPACE = createResource(NS + "FOLDER_SHARING_MODEL_NAMESPACE");
    /** Specifies that this folder type is restricted. */
    public static final Resource FOLDER_TYPE_RESTRICTED = createResource(NS + "FOLDER_TYPE_RESTRICTED");
    /** Specifies that this folder type is shared. */
    public static final Resource FOLDER_TYPE_SHARED = createResource(NS + "FOLDER_TYPE_SHARED");
    /** Specifies that this visual type is a funnel chart. */
    public static final Resource FUNNEL_CHART_VISUAL = createResource(NS + "FUNNEL_CHART_VISUAL");
    /** Specifies that this visual type is a gauge chart. */
    public static final Resource GAUGE_CHART_VISUAL = createResource(NS + "GAUGE_CHART_VISUAL");
    /** Specifies that this visual type is a geospatial map. */
    public static final Resource GEOSPATIAL_MAP_VISUAL = createResource(NS + "GEOSPATIAL_MAP_VISUAL");
    /** Specifies that this visual type is a heat map. */
    public static final Resource HEAT_MAP_VISUAL = createResource(NS + "HEAT_MAP_VISUAL");
    /** Specifies that this visual type is a histogram. */
    public static final Resource HISTOGRAM_VISUAL = createResource(NS + "HISTOGRAM_VISUAL");
    /** Specifies that this visual type is an insight visual. */
    public static final Resource INSIGHT_VISUAL = createResource(NS + "INSIGHT_VISUAL");
    /** Content type of the interactive sheet. */
    public static final Resource INTERACTIVE_SHEET_CONTENT_TYPE = createResource(NS + "INTERACTIVE_SHEET_CONTENT_TYPE");
    /** Specifies that this visual type is an KPI visual. */
    public static final Resource KPI_VISUAL = createResource(NS + "KPI_VISUAL");
    /** Specifies that this visual type is a line chart. */
    public static final Resource LINE_CHART_VISUAL = createResource(NS + "LINE_CHART_VISUAL");
    /** Specifies that this filter type is a numeric equality filter. */
    public static final Resource NUMERIC_EQUALITY_FILTER = createResource(NS + "NUMERIC_EQUALITY_FILTER");
    /** Specifies that this filter type is a numeric range filter. */
    public static final Resource NUMERIC_RANGE_FILTER = createResource(NS + "NUMERIC_RANGE_FILTER");
    /** Content type of the paginated sheet. */
    public static final Resource PAGINATED_SHEET_CONTENT_TYPE = createResource(NS + "PAGINATED_SHEET_CONTENT_TYPE");
    /** Specifies that this parameter type is of date time. */
    public static final Resource PARAMETER_DECLARATION_TYPE_DATETIME = createResource(NS + "PARAMETER_DECLARATION_TYPE_DATETIME");
    /** Specifies that this parameter type is of decimal. */
    public static final Resource PARAMETER_DECLARATION_TYPE_DECIMAL = createResource(NS + "PARAMETER_DECLARATION_TYPE_DECIMAL");
    /** Specifies that this parameter type is of integer. */
    public static final Resource PARAMETER_DECLARATION_TYPE_INTEGER = createResource(NS + "PARAMETER_DECLARATION_TYPE_INTEGER");
    /** Specifies that this parameter type is of string. */
    public static final Resource PARAMETER_DECLARATION_TYPE_STRING = createResource(NS + "PARAMETER_DECLARATION_TYPE_STRING");
    /** Specifies that this visual type is a pie chart. */
    public static final Resource PIE_CHART_VISUAL = createResource(NS + "PIE_CHART_VISUAL");
    /** Specifies that this visual type is a pivot table. */
    public static final Resource PIVOT_TABLE_VISUAL = createResource(NS + "PIVOT_TABLE_VISUAL");
    /** Specifies that this resource status type is of creation failed. */
    public static final Resource QUICKSIGHT_RESOURCE_STATUS_CREATION_FAILED = createResource(NS + "QUICKSIGHT_RESOURCE_STATUS_CREATION_FAILED");
    /** Specifies that this resource status type is of creation in progress. */
    public static final Resource QUICKSIGHT_RESOURCE_STATUS_CREATION_IN_PROGRESS = createResource(NS + "QUICKSIGHT_RESOURCE_STATUS_CREATION_IN_PROGRESS");
    /** Specifies that this resource status type is of creation successful. */
    public static final Resource QUICKSIGHT_RESOURCE_STATUS_CREATION_SUCCESSFUL = createResource(NS + "QUICKSIGHT_RESOURCE_STATUS_CREATION_SUCCESSFUL");
    /** Specifies that this resource status type is of deleted. */
    public static final Resource QUICKSIGHT_RESOURCE_STATUS_DELETED = createResource(NS + "QUICKSIGHT_RESOURCE_STATUS_DELETED");
    /** Specifies that this resource status type is of update failed. */
    public static final Resource QUICKSIGHT_RESOURCE_STATUS_UPDATE_FAILED = createResource(NS + "QUICKSIGHT_RESOURCE_STATUS_UPDATE_FAILED");
    /** Specifies that this resource status type is of update in progress. */
    public static final Resource QUICKSIGHT_RESOURCE_STATUS_UPDATE_IN_PROGRESS = createResource(NS + "QUICKSIGHT_RESOURCE_STATUS_UPDATE_IN_PROGRESS");
    /** Specifies that this resource status type is of update successful. */
    public static final Resource QUICKSIGHT_RESOURCE_STATUS_UPDATE_SUCCESSFUL = createResource(NS + "QUICKSIGHT_RESOURCE_STATUS_UPDATE_SUCCESSFUL");
    /** Specifies that this visual type is a radar chart. */
    public static final Resource RADAR_CHART_VISUAL = createResource(NS + "RADAR_CHART_VISUAL");
    /** Specifies that this filter type is a relative dates filter. */
    public static final Resource RELATIVE_DATES_FILTER = createResource(NS + "RELATIVE_DATES_FILTER");
    /** Specifies that this visual type is a sankey diagram. */
    public static final Resource SANKEY_DIAGRAM_VISUAL = createResource(NS + "SANKEY_DIAGRAM_VISUAL");
    /** Specifies that this visual type is a scatter plot. */
    public static final Resource SCATTER_PLOT_VISUAL = createResource(NS + "SCATTER_PLOT_VISUAL");
    /** Specifies that this cross-dataset type is applied to a single dataset. */
    public static final Resource SINGLE_DATASET = createResource(NS + "SINGLE_DATASET");
    /** Specifies that this visual type is a table. */
    public static final Resource TABLE_VISUAL = createResource(NS + "TABLE_VISUAL");
    /** Specifies that this filter type is a time equality filter. */
    public static final Resource TIME_EQUALITY_FILTER = createResource(NS + "TIME_EQUALITY_FILTER");
    /** Specifies that this filter type is a time range filter. */
    public static final Resource TIME_RANGE_FILTER = createResource(NS + "TIME_RANGE_FILTER");
    /** Specifies that this filter type is a top bottom filter. */
    public static final Resource TOP_BOTTOM_FILTER = createResource(NS + "TOP_BOTTOM_FILTER");
    /** Specifies that this visual type is a tree map. */
    public static final Resource TREE_MAP_VISUAL = createResource(NS + "TREE_MAP_VISUAL");
    /** Specifies that this visual type is a waterfall chart. */
    public static final Resource WATERFALL_VISUAL = createResource(NS + "WATERFALL_VISUAL");
    /** Specifies that this visual type is a word cloud. */
    public static final Resource WORD_CLOUD_VISUAL = createResource(NS + "WORD_CLOUD_VISUAL");


    /**
     * Creates stateful KOS ontology triple generator which provides automatically-generated IRIs
     * for new terms.
     *
     * @param model model for inserting generated triples
     * @param iriBase leading chars/segments of all generated IRIs
     * @return triple generator
     */
    public static StatefulGenerator statefulGenerator(final Model model, final String iriBase) {
        // The model must be non-null. Every generate method takes the sink branch whenever model
        // is null, and a generator built here always has a null sink. iriBase is stored unchecked
        // and prefixed to every IRI this generator coins.
        return new StatefulGenerator(model, iriBase);
    }

    /**
     * Creates stateful KOS ontology triple generator which provides automatically-generated IRIs
     * for new terms.
     *
     * @param sink receiver of all generated triples
     * @param iriBase leading chars/segments of all generated IRIs
     * @return triple generator
     */
    public static StatefulGenerator statefulGenerator(final TripleSink sink, final String iriBase) {
        // Both arguments are stored unchecked. The generator built here keeps a null model, so
        // every generate method writes through this sink.
        return new StatefulGenerator(sink, iriBase);
    }

    /**
     * The two CrossDataset terms. Each constant pairs a lowercase label, equal to its Java name,
     * with the outer IRI constant of the same meaning. The constants read those outer static
     * fields while this enum initializes, which first runs the outer class's static initializer.
     * So getTerm never sees a null term, provided no outer static field ever refers back to one of
     * these enums.
     */
    public enum CrossDatasetEnum implements KosTermEnum {
        /** Specifies that this cross-dataset type is applied to all datasets used to create a dashboard. */
        all_datasets("all_datasets", ALL_DATASETS),
        /** Specifies that this cross-dataset type is applied to a single dataset. */
        single_dataset("single_dataset", SINGLE_DATASET);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = CrossDataset;

        /**
         * This label is the text form. toString returns it and lookup matches against it, so
         * editing it changes both the literal written into RDF and which input strings resolve.
         */
        private final String label;
        /**
         * This is the same Resource instance declared in the outer class, so results of getTerm()
         * can be compared by identity with those constants.
         */
        private final Resource term;

        /**
         * Both values are stored as given. Every constant passes a string literal and an outer
         * constant.
         */
        CrossDatasetEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code CrossDatasetEnum} enum. */
        @Override
        public Resource getTerm() {
            // The same instance is returned on every call; no new Resource is created.
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            // This returns the label, not name(). The two are equal for every constant in these
            // enums, but only the label is what lookup accepts, so keep them in step when
            // renaming.
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static CrossDatasetEnum lookup(Object value) {
            // Matching is on the text of value, so a String, a constant of this enum, or any
            // object whose toString yields a label will resolve. A null value becomes "null",
            // which matches no label, so null and unknown text both return null rather than throw.
            // Matching is exact and case-sensitive: "ALL_DATASETS" and "all-datasets" return null,
            // and only "all_datasets" returns all_datasets.
            return EnumSet.allOf(CrossDatasetEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The 29 DataSourceType terms. Labels are lowercase with underscores, and each one equals its
     * constant name. The label decides lookup, while the paired outer constant decides the IRI
     * written out.
     */
    public enum DataSourceTypeEnum implements KosTermEnum {
        /** Specifies that this data source type is Adobe Analytics. */
        adobe_analytics("adobe_analytics", DATA_SOURCE_TYPE_ADOBE_ANALYTICS),
        /** Specifies that this data source type is Amazon Elasticsearch. */
        amazon_elasticsearch("amazon_elasticsearch", DATA_SOURCE_TYPE_AMAZON_ELASTICSEARCH),
        /** Specifies that this data source type is Amazon OpenSearch Service. */
        amazon_opensearch("amazon_opensearch", DATA_SOURCE_TYPE_AMAZON_OPENSEARCH),
        /** Specifies that this data source type is Amazon Athena. */
        athena("athena", DATA_SOURCE_TYPE_ATHENA),
        /** Specifies that this data source type is Amazon RDS. */
        aurora("aurora", DATA_SOURCE_TYPE_AURORA),
        /** Specifies that this data source type is Aurora PostgreSQL. */
        aurora_postgresql("aurora_postgresql", DATA_SOURCE_TYPE_AURORA_POSTGRESQL),
        /** Specifies that this data source type is AWS IoT Analytics. */
        aws_iot_analytics("aws_iot_analytics", DATA_SOURCE_TYPE_AWS_IOT_ANALYTICS),
        /** Specifies that this data source type is BigQuery. */
        bigquery("bigquery", DATA_SOURCE_TYPE_BIGQUERY),
        /** Specifies that this data source type is Databricks. */
        databricks("databricks", DATA_SOURCE_TYPE_DATABRICKS),
        /** Specifies that this data source type is EXASOL. */
        exasol("exasol", DATA_SOURCE_TYPE_EXASOL),
        /** Specifies that this data source type is Github. */
        github("github", DATA_SOURCE_TYPE_GITHUB),
        /** Specifies that this data source type is Jira. */
        jira("jira", DATA_SOURCE_TYPE_JIRA),
        /** Specifies that this data source type is MariaDB. */
        mariadb("mariadb", DATA_SOURCE_TYPE_MARIADB),
        /** Specifies that this data source type is MySQL. */
        mysql("mysql", DATA_SOURCE_TYPE_MYSQL),
        /** Specifies that this data source type is Oracle. */
        oracle("oracle", DATA_SOURCE_TYPE_ORACLE),
        /** Specifies that this data source type is PostgreSQL. */
        postgresql("postgresql", DATA_SOURCE_TYPE_POSTGRESQL),
        /** Specifies that this data source type is presto. */
        presto("presto", DATA_SOURCE_TYPE_PRESTO),
        /** Specifies that this data source type is Amazon Redshift. */
        redshift("redshift", DATA_SOURCE_TYPE_REDSHIFT),
        /** Specifies that this data source type is S3. */
        s3("s3", DATA_SOURCE_TYPE_S3),
        /** Specifies that this data source type is Salesforce. */
        salesforce("salesforce", DATA_SOURCE_TYPE_SALESFORCE),
        /** Specifies that this data source type is ServiceNow. */
        servicenow("servicenow", DATA_SOURCE_TYPE_SERVICENOW),
        /** Specifies that this data source type is Snowflake. */
        snowflake("snowflake", DATA_SOURCE_TYPE_SNOWFLAKE),
        /** Specifies that this data source type is Spark. */
        spark("spark", DATA_SOURCE_TYPE_SPARK),
        /** Specifies that this data source type is SQL Server. */
        sqlserver("sqlserver", DATA_SOURCE_TYPE_SQLSERVER),
        /** Specifies that this data source type is Starburst. */
        starburst("starburst", DATA_SOURCE_TYPE_STARBURST),
        /** Specifies that this data source type is Teradata. */
        teradata("teradata", DATA_SOURCE_TYPE_TERADATA),
        /** Specifies that this data source type is Timestream. */
        timestream("timestream", DATA_SOURCE_TYPE_TIMESTREAM),
        /** Specifies that this data source type is Trino. */
        trino("trino", DATA_SOURCE_TYPE_TRINO),
        /** Specifies that this data source type is Twitter. */
        twitter("twitter", DATA_SOURCE_TYPE_TWITTER);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = DataSourceType;

        private final String label;
        private final Resource term;

        /**
         * The label and term are fixed per constant. Reordering constants changes ordinal order
         * and the order lookup scans, but not which label wins, because all labels here are
         * distinct.
         */
        DataSourceTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code DataSourceTypeEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            // This text is the literal form of the data source type, e.g. "aurora_postgresql" for
            // aurora_postgresql.
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static DataSourceTypeEnum lookup(Object value) {
            // Each call builds a fresh EnumSet and scans the constants in declaration order. A
            // miss compares all 29 labels before returning null. If two constants ever shared a
            // label, the one declared first would always win.
            return EnumSet.allOf(DataSourceTypeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The two DatasetImportMode terms: direct_query and spice.
     */
    public enum DatasetImportModeEnum implements KosTermEnum {
        /** Specifies that this import mode is a direct query. */
        direct_query("direct_query", DATASET_IMPORT_MODE_DIRECT_QUERY),
        /** Specifies that this import mode is a SPICE (Super-fast, Parallel, in-memory Calculation Engine) query. */
        spice("spice", DATASET_IMPORT_MODE_SPICE);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = DatasetImportMode;

        private final String label;
        private final Resource term;

        DatasetImportModeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code DatasetImportModeEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static DatasetImportModeEnum lookup(Object value) {
            // Matching is case-sensitive, so "SPICE" returns null and only "spice" resolves.
            // Likewise "direct-query" returns null; only "direct_query" matches.
            return EnumSet.allOf(DatasetImportModeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The four DatasetOutputColumnDataType terms. The labels date_time, decimal, integer and
     * string are reused by ParameterDeclarationTypeEnum. A label alone therefore does not say
     * which enum it came from; the enum whose lookup is called decides, and so decides the IRI.
     */
    public enum DatasetOutputColumnDataTypeEnum implements KosTermEnum {
        /** Specifies that this type is a column of data type date time. */
        date_time("date_time", DATASET_OUTPUT_COLUMN_DATA_TYPE_DATETIME),
        /** Specifies that this type is a column of data type decimal. */
        decimal("decimal", DATASET_OUTPUT_COLUMN_DATA_TYPE_DECIMAL),
        /** Specifies that this type is a column of data type integer. */
        integer("integer", DATASET_OUTPUT_COLUMN_DATA_TYPE_INTEGER),
        /** Specifies that this type is a column of data type string. */
        string("string", DATASET_OUTPUT_COLUMN_DATA_TYPE_STRING);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = DatasetOutputColumnDataType;

        private final String label;
        private final Resource term;

        /**
         * The date_time label has an underscore, but its paired constant name,
         * DATASET_OUTPUT_COLUMN_DATA_TYPE_DATETIME, does not. The label is the only spelling
         * lookup accepts.
         */
        DatasetOutputColumnDataTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code DatasetOutputColumnDataTypeEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static DatasetOutputColumnDataTypeEnum lookup(Object value) {
            // Because matching is by text, passing ParameterDeclarationTypeEnum.decimal here
            // returns this enum's decimal, whose term is the column data type IRI, not null.
            return EnumSet.allOf(DatasetOutputColumnDataTypeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The two DatasetOutputColumnSubDataType terms. The second constant is named float_ because
     * float is a Java keyword, and its label keeps the trailing underscore as well.
     */
    public enum DatasetOutputColumnSubDataTypeEnum implements KosTermEnum {
        /** Specifies that this sub data type is a column of sub data type fixed. */
        fixed("fixed", DATASET_OUTPUT_COLUMN_SUB_DATA_TYPE_FIXED),
        /** Specifies that this sub data type is a column of sub data type float. */
        float_("float_", DATASET_OUTPUT_COLUMN_SUB_DATA_TYPE_FLOAT);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = DatasetOutputColumnSubDataType;

        private final String label;
        private final Resource term;

        /**
         * The label is stored exactly as written, so the float_ constant's text form is "float_",
         * underscore included.
         */
        DatasetOutputColumnSubDataTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code DatasetOutputColumnSubDataTypeEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            // For float_ this yields "float_", so any RDF literal built from toString carries the
            // trailing underscore.
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static DatasetOutputColumnSubDataTypeEnum lookup(Object value) {
            // Only "float_" resolves to float_; "float" returns null. "fixed" resolves to fixed.
            return EnumSet.allOf(DatasetOutputColumnSubDataTypeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The seven Filter terms. Every label ends in _filter and equals its constant name, so a bare
     * "category" or "top_bottom" matches nothing.
     */
    public enum FilterEnum implements KosTermEnum {
        /** Specifies that this filter type is a category filter. */
        category_filter("category_filter", CATEGORY_FILTER),
        /** Specifies that this filter type is a numeric equality filter. */
        numeric_equality_filter("numeric_equality_filter", NUMERIC_EQUALITY_FILTER),
        /** Specifies that this filter type is a numeric range filter. */
        numeric_range_filter("numeric_range_filter", NUMERIC_RANGE_FILTER),
        /** Specifies that this filter type is a relative dates filter. */
        relative_dates_filter("relative_dates_filter", RELATIVE_DATES_FILTER),
        /** Specifies that this filter type is a time equality filter. */
        time_equality_filter("time_equality_filter", TIME_EQUALITY_FILTER),
        /** Specifies that this filter type is a time range filter. */
        time_range_filter("time_range_filter", TIME_RANGE_FILTER),
        /** Specifies that this filter type is a top bottom filter. */
        top_bottom_filter("top_bottom_filter", TOP_BOTTOM_FILTER);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = Filter;

        private final String label;
        private final Resource term;

        /**
         * Each label is stored in the same lowercase form as its constant name; the paired outer
         * constants are the upper-case IRI names.
         */
        FilterEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code FilterEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static FilterEnum lookup(Object value) {
            // A miss compares all seven labels before returning null. "time_range_filter"
            // resolves, but "TIME_RANGE_FILTER", the outer constant's spelling, does not.
            return EnumSet.allOf(FilterEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The two FilterGroupStatus terms. The labels carry the full _filter_group_status suffix.
     */
    public enum FilterGroupStatusEnum implements KosTermEnum {
        /** Specifies that this filter group status is disabled. */
        disabled_filter_group_status("disabled_filter_group_status", DISABLED_FILTER_GROUP_STATUS),
        /** Specifies that this filter group status is enabled. */
        enabled_filter_group_status("enabled_filter_group_status", ENABLED_FILTER_GROUP_STATUS);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = FilterGroupStatus;

        private final String label;
        private final Resource term;

        FilterGroupStatusEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code FilterGroupStatusEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static FilterGroupStatusEnum lookup(Object value) {
            // "enabled" and "disabled" return null. Only "enabled_filter_group_status" and
            // "disabled_filter_group_status" match.
            return EnumSet.allOf(FilterGroupStatusEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The two FolderSharingModel terms: account and namespace.
     */
    public enum FolderSharingModelEnum implements KosTermEnum {
        /** Specifies that this folder sharing model is account. */
        account("account", FOLDER_SHARING_MODEL_ACCOUNT),
        /** Specifies that this folder sharing model is namespace. */
        namespace("namespace", FOLDER_SHARING_MODEL_NAMESPACE);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = FolderSharingModel;

        private final String label;
        private final Resource term;

        FolderSharingModelEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code FolderSharingModelEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static FolderSharingModelEnum lookup(Object value) {
            // Lowercase input is required: "ACCOUNT" returns null and "account" resolves.
            return EnumSet.allOf(FolderSharingModelEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The two FolderType terms: restricted and shared.
     */
    public enum FolderTypeEnum implements KosTermEnum {
        /** Specifies that this folder type is restricted. */
        restricted("restricted", FOLDER_TYPE_RESTRICTED),
        /** Specifies that this folder type is shared. */
        shared("shared", FOLDER_TYPE_SHARED);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = FolderType;

        private final String label;
        private final Resource term;

        FolderTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code FolderTypeEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static FolderTypeEnum lookup(Object value) {
            // Only the exact labels "restricted" and "shared" resolve; any other text, including
            // null, returns null.
            return EnumSet.allOf(FolderTypeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The four ParameterDeclarationType terms. They use the same labels as
     * DatasetOutputColumnDataTypeEnum but map to the PARAMETER_DECLARATION_TYPE_* IRIs. The same
     * text therefore yields a different term depending on which enum resolves it.
     */
    public enum ParameterDeclarationTypeEnum implements KosTermEnum {
        /** Specifies that this parameter type is of date time. */
        date_time("date_time", PARAMETER_DECLARATION_TYPE_DATETIME),
        /** Specifies that this parameter type is of decimal. */
        decimal("decimal", PARAMETER_DECLARATION_TYPE_DECIMAL),
        /** Specifies that this parameter type is of integer. */
        integer("integer", PARAMETER_DECLARATION_TYPE_INTEGER),
        /** Specifies that this parameter type is of string. */
        string("string", PARAMETER_DECLARATION_TYPE_STRING);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = ParameterDeclarationType;

        private final String label;
        private final Resource term;

        /**
         * The date_time label here matches the column data type enum's date_time exactly, so text
         * written from either enum reads back the same.
         */
        ParameterDeclarationTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code ParameterDeclarationTypeEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static ParameterDeclarationTypeEnum lookup(Object value) {
            // Passing DatasetOutputColumnDataTypeEnum.string returns this enum's string, whose
            // term is PARAMETER_DECLARATION_TYPE_STRING, not the column data type IRI.
            return EnumSet.allOf(ParameterDeclarationTypeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The seven QuickSightResourceStatus terms. Labels are lowercase words joined by underscores
     * and drop the quicksight_resource_status_ prefix that the outer constant names carry.
     */
    public enum QuickSightResourceStatusEnum implements KosTermEnum {
        /** Specifies that this resource status type is of creation failed. */
        creation_failed("creation_failed", QUICKSIGHT_RESOURCE_STATUS_CREATION_FAILED),
        /** Specifies that this resource status type is of creation in progress. */
        creation_in_progress("creation_in_progress", QUICKSIGHT_RESOURCE_STATUS_CREATION_IN_PROGRESS),
        /** Specifies that this resource status type is of creation successful. */
        creation_successful("creation_successful", QUICKSIGHT_RESOURCE_STATUS_CREATION_SUCCESSFUL),
        /** Specifies that this resource status type is of deleted. */
        deleted("deleted", QUICKSIGHT_RESOURCE_STATUS_DELETED),
        /** Specifies that this resource status type is of update failed. */
        update_failed("update_failed", QUICKSIGHT_RESOURCE_STATUS_UPDATE_FAILED),
        /** Specifies that this resource status type is of update in progress. */
        update_in_progress("update_in_progress", QUICKSIGHT_RESOURCE_STATUS_UPDATE_IN_PROGRESS),
        /** Specifies that this resource status type is of update successful. */
        update_successful("update_successful", QUICKSIGHT_RESOURCE_STATUS_UPDATE_SUCCESSFUL);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = QuickSightResourceStatus;

        private final String label;
        private final Resource term;

        /**
         * Each stored label is the short form, e.g. "update_failed", while the paired term is
         * QUICKSIGHT_RESOURCE_STATUS_UPDATE_FAILED.
         */
        QuickSightResourceStatusEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code QuickSightResourceStatusEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static QuickSightResourceStatusEnum lookup(Object value) {
            // "creation_in_progress" resolves, but "CREATION_IN_PROGRESS" and
            // "quicksight_resource_status_creation_in_progress" both return null.
            return EnumSet.allOf(QuickSightResourceStatusEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The two SheetContentType terms. Labels keep the _sheet_content_type suffix.
     */
    public enum SheetContentTypeEnum implements KosTermEnum {
        /** Content type of the interactive sheet. */
        interactive_sheet_content_type("interactive_sheet_content_type", INTERACTIVE_SHEET_CONTENT_TYPE),
        /** Content type of the paginated sheet. */
        paginated_sheet_content_type("paginated_sheet_content_type", PAGINATED_SHEET_CONTENT_TYPE);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = SheetContentType;

        private final String label;
        private final Resource term;

        SheetContentTypeEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code SheetContentTypeEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static SheetContentTypeEnum lookup(Object value) {
            // "interactive" returns null; only "interactive_sheet_content_type" and
            // "paginated_sheet_content_type" match.
            return EnumSet.allOf(SheetContentTypeEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * The 23 SheetVisual terms. KPI_visual is the only constant whose label contains upper-case
     * letters; all other labels are lowercase.
     */
    public enum SheetVisualEnum implements KosTermEnum {
        /** Specifies that this visual type is a bar chart. */
        bar_chart_visual("bar_chart_visual", BAR_CHART_VISUAL),
        /** Specifies that this visual type is a box plot. */
        box_plot_visual("box_plot_visual", BOX_PLOT_VISUAL),
        /** Specifies that this visual type is a combo chart. */
        combo_chart_visual("combo_chart_visual", COMBO_CHART_VISUAL),
        /** Specifies that this visual type is a custom content visual. */
        custom_content_visual("custom_content_visual", CUSTOM_CONTENT_VISUAL),
        /** Specifies that this visual type is an empty visual. */
        empty_visual("empty_visual", EMPTY_VISUAL),
        /** Specifies that this visual type is a filled map. */
        filled_map_visual("filled_map_visual", FILLED_MAP_VISUAL),
        /** Specifies that this visual type is a funnel chart. */
        funnel_chart_visual("funnel_chart_visual", FUNNEL_CHART_VISUAL),
        /** Specifies that this visual type is a gauge chart. */
        gauge_chart_visual("gauge_chart_visual", GAUGE_CHART_VISUAL),
        /** Specifies that this visual type is a geospatial map. */
        geospatial_map_visual("geospatial_map_visual", GEOSPATIAL_MAP_VISUAL),
        /** Specifies that this visual type is a heat map. */
        heat_map_visual("heat_map_visual", HEAT_MAP_VISUAL),
        /** Specifies that this visual type is a histogram. */
        histogram_visual("histogram_visual", HISTOGRAM_VISUAL),
        /** Specifies that this visual type is an insight visual. */
        insight_visual("insight_visual", INSIGHT_VISUAL),
        /** Specifies that this visual type is an KPI visual. */
        KPI_visual("KPI_visual", KPI_VISUAL),
        /** Specifies that this visual type is a line chart. */
        line_chart_visual("line_chart_visual", LINE_CHART_VISUAL),
        /** Specifies that this visual type is a pie chart. */
        pie_chart_visual("pie_chart_visual", PIE_CHART_VISUAL),
        /** Specifies that this visual type is a pivot table. */
        pivot_table_visual("pivot_table_visual", PIVOT_TABLE_VISUAL),
        /** Specifies that this visual type is a radar chart. */
        radar_chart_visual("radar_chart_visual", RADAR_CHART_VISUAL),
        /** Specifies that this visual type is a sankey diagram. */
        sankey_diagram_visual("sankey_diagram_visual", SANKEY_DIAGRAM_VISUAL),
        /** Specifies that this visual type is a scatter plot. */
        scatter_plot_visual("scatter_plot_visual", SCATTER_PLOT_VISUAL),
        /** Specifies that this visual type is a table. */
        table_visual("table_visual", TABLE_VISUAL),
        /** Specifies that this visual type is a tree map. */
        tree_map_visual("tree_map_visual", TREE_MAP_VISUAL),
        /** Specifies that this visual type is a waterfall chart. */
        waterfall_visual("waterfall_visual", WATERFALL_VISUAL),
        /** Specifies that this visual type is a word cloud. */
        word_cloud_visual("word_cloud_visual", WORD_CLOUD_VISUAL);

        /** Ontology class IRI for terms of this enumerated type. */
        public final static Resource TYPE_TERM = SheetVisual;

        private final String label;
        private final Resource term;

        /**
         * The KPI_visual label is stored with its upper-case prefix, so toString yields
         * "KPI_visual" for that constant.
         */
        SheetVisualEnum(String label, Resource term) {
            this.label = label;
            this.term = term;
        }

        /** @return Ontology thing IRI for this {@code SheetVisualEnum} enum. */
        @Override
        public Resource getTerm() {
            return this.term;
        }

        /** @return value as text literal (useful for RDF modeling). */
        @Override
        public String toString() {
            return label;
        }

        /**
         * Reverse-lookup for Ontology thing enumeration
         *
         * @param value value to lookup
         * @return matching enum instance
         */
        public static SheetVisualEnum lookup(Object value) {
            // Matching is case-sensitive, so only "KPI_visual" resolves to KPI_visual and
            // "kpi_visual" returns null. A miss costs 23 comparisons plus the EnumSet built for
            // each call.
            return EnumSet.allOf(SheetVisualEnum.class).stream()
                .filter(v -> v.label.equals(String.valueOf(value)))
                .findFirst()
                .orElse(null);
        }
    }

    /**
     * Maintains consistent IRI assignment, if used throughout the duration of ontology export.
     */
    public static class StatefulGenerator extends KosOntologyGeneratorBase {
        /**
         * Exactly one of model and sink is meant to be set. Each constructor assigns one and nulls
         * the other, and every generate method tests only model to choose which Impl constructor
         * to call.
         */
        private final Model model;
        private final TripleSink sink;
        /**
         * Every IRI this generator coins, through a mint or through coinIriFromHash, receives this
         * same base. The field is final, so the base cannot change during an export.
         */
        private final String iriBase;

        /**
         * This constructor is package-private, so code outside this package obtains a generator
         * only through the static statefulGenerator factories.
         */
        StatefulGenerator(final Model model, final String iriBase) {
            this.model = model;
            this.sink = null;
            this.iriBase = iriBase;
        }

        /**
         * The model is set to null here, so generate methods on this instance always use the
         * TripleSink Impl constructors.
         */
        StatefulGenerator(final TripleSink sink, final String iriBase) {
            this.model = null;
            this.sink = sink;
            this.iriBase = iriBase;
        }

        /**
         * The whole IRI choice is delegated to the mint; this generator contributes only its
         * iriBase. That lets mint-based and string-based coining be mixed on one generator while
         * sharing the same base.
         */
        public String coinQuickSightAnalysisIri(QuickSightAnalysisIriParameters parameters, QuickSightAnalysisMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The IRI is coined once per call and handed to the Impl bound to whichever of model or
         * sink is set. Two calls build two separate Impl objects, one for each IRI the mint
         * returns.
         */
        public QuickSightAnalysis generateQuickSightAnalysis(QuickSightAnalysisIriParameters parameters, QuickSightAnalysisMint mint) {
            return model != null ? new QuickSightAnalysisImpl(model, coinQuickSightAnalysisIri(parameters, mint))
                : new QuickSightAnalysisImpl(sink, coinQuickSightAnalysisIri(parameters, mint));
        }

        /**
         * The type key "quicksightAnalysis" is passed twice, before context and before resourceId.
         * The other string-based coin methods use the same layout with their own key, so equal
         * context, subContext and resourceId under different resource types give coinIriFromHash
         * different inputs. Change both occurrences together, since coinIriFromHash receives both.
         */
        public String coinQuickSightAnalysisIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(iriBase, "quicksightAnalysis", context, subContext, "quicksightAnalysis", resourceId);
        }

        /**
         * This has the same Impl choice as the mint overload; the IRI comes from the string-based
         * coin method just above.
         */
        public QuickSightAnalysis generateQuickSightAnalysis(String context, String subContext, String resourceId) {
            return model != null ? new QuickSightAnalysisImpl(model, coinQuickSightAnalysisIri(context, subContext, resourceId))
                : new QuickSightAnalysisImpl(sink, coinQuickSightAnalysisIri(context, subContext, resourceId));
        }

        /**
         * The mint decides the dashboard IRI from the parameters and this generator's iriBase.
         */
        public String coinQuickSightDashboardIri(QuickSightDashboardIriParameters parameters, QuickSightDashboardMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The IRI is coined once and passed to the model-bound or sink-bound dashboard Impl,
         * depending on which field is set.
         */
        public QuickSightDashboard generateQuickSightDashboard(QuickSightDashboardIriParameters parameters, QuickSightDashboardMint mint) {
            return model != null ? new QuickSightDashboardImpl(model, coinQuickSightDashboardIri(parameters, mint))
                : new QuickSightDashboardImpl(sink, coinQuickSightDashboardIri(parameters, mint));
        }

        /**
         * This follows the analysis layout with the key "quicksightDashboard" in both positions.
         */
        public String coinQuickSightDashboardIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(iriBase, "quicksightDashboard", context, subContext, "quicksightDashboard", resourceId);
        }

        /**
         * The model is tested first; a generator built with a sink reaches the second branch.
         */
        public QuickSightDashboard generateQuickSightDashboard(String context, String subContext, String resourceId) {
            return model != null ? new QuickSightDashboardImpl(model, coinQuickSightDashboardIri(context, subContext, resourceId))
                : new QuickSightDashboardImpl(sink, coinQuickSightDashboardIri(context, subContext, resourceId));
        }

        /**
         * The mint decides the data source IRI from the parameters and this generator's iriBase.
         */
        public String coinQuickSightDataSourceIri(QuickSightDataSourceIriParameters parameters, QuickSightDataSourceMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The IRI is coined once and passed to the model-bound or sink-bound data source Impl.
         */
        public QuickSightDataSource generateQuickSightDataSource(QuickSightDataSourceIriParameters parameters, QuickSightDataSourceMint mint) {
            return model != null ? new QuickSightDataSourceImpl(model, coinQuickSightDataSourceIri(parameters, mint))
                : new QuickSightDataSourceImpl(sink, coinQuickSightDataSourceIri(parameters, mint));
        }

        /**
         * The key "quicksightDataSource" differs from the dataset key "quicksightDataset" only by
         * "Source". Swapping them would give data sources and datasets each other's inputs.
         */
        public String coinQuickSightDataSourceIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(iriBase, "quicksightDataSource", context, subContext, "quicksightDataSource", resourceId);
        }

        /**
         * This uses the same model-or-sink choice as the other generate methods.
         */
        public QuickSightDataSource generateQuickSightDataSource(String context, String subContext, String resourceId) {
            return model != null ? new QuickSightDataSourceImpl(model, coinQuickSightDataSourceIri(context, subContext, resourceId))
                : new QuickSightDataSourceImpl(sink, coinQuickSightDataSourceIri(context, subContext, resourceId));
        }

        /**
         * The mint decides the dataset IRI from the parameters and this generator's iriBase.
         */
        public String coinQuickSightDatasetIri(QuickSightDatasetIriParameters parameters, QuickSightDatasetMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The IRI is coined once and passed to the model-bound or sink-bound dataset Impl.
         */
        public QuickSightDataset generateQuickSightDataset(QuickSightDatasetIriParameters parameters, QuickSightDatasetMint mint) {
            return model != null ? new QuickSightDatasetImpl(model, coinQuickSightDatasetIri(parameters, mint))
                : new QuickSightDatasetImpl(sink, coinQuickSightDatasetIri(parameters, mint));
        }

        /**
         * The key "quicksightDataset" appears in both positions, matching the layout of the other
         * string-based coin methods.
         */
        public String coinQuickSightDatasetIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(iriBase, "quicksightDataset", context, subContext, "quicksightDataset", resourceId);
        }

        /**
         * This uses the same model-or-sink choice as the other generate methods.
         */
        public QuickSightDataset generateQuickSightDataset(String context, String subContext, String resourceId) {
            return model != null ? new QuickSightDatasetImpl(model, coinQuickSightDatasetIri(context, subContext, resourceId))
                : new QuickSightDatasetImpl(sink, coinQuickSightDatasetIri(context, subContext, resourceId));
        }

        /**
         * The mint decides the folder IRI from the parameters and this generator's iriBase.
         */
        public String coinQuickSightFolderIri(QuickSightFolderIriParameters parameters, QuickSightFolderMint mint) {
            return mint.coinIri(iriBase, parameters);
        }

        /**
         * The IRI is coined once and passed to the model-bound or sink-bound folder Impl.
         */
        public QuickSightFolder generateQuickSightFolder(QuickSightFolderIriParameters parameters, QuickSightFolderMint mint) {
            return model != null ? new QuickSightFolderImpl(model, coinQuickSightFolderIri(parameters, mint))
                : new QuickSightFolderImpl(sink, coinQuickSightFolderIri(parameters, mint));
        }

        /**
         * The key "quicksightFolder" appears in both positions, matching the layout of the other
         * string-based coin methods.
         */
        public String coinQuickSightFolderIri(String context, String subContext, String resourceId) {
            return coinIriFromHash(iriBase, "quicksightFolder", context, subContext, "quicksightFolder", resourceId);
        }

        /**
         * This uses the same model-or-sink choice as the other generate methods; a null model
         * sends the folder to the sink.
         */
        public QuickSightFolder generateQuickSightFolder(String context, String subContext, String resourceId) {
            return model != null ? new QuickSightFolderImpl(model, coinQuickSightFolderIri(context, subContext, resourceId))
                : new QuickSightFolderImpl(sink, coinQuickSightFolderIri(context, subContext, resourceId));
        }

    }
}
