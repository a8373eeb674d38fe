/*
 * Harvests BigQuery metadata into an RDF catalog model: projects, datasets, tables and views,
 * columns, labels, partitioning and clustering, key constraints, policy tags, view lineage and
 * optional column statistics. collectDetail drives the run and hands each configured project to
 * collectProject. collectProject walks the datasets through collectDataset, which passes each
 * table to collectTable, which passes each schema field to collectColumn. Column resources are
 * named by coining an IRI from the dataset's DatabaseAsset plus table and column names, and later
 * steps (statistics, key lists, partitioning) coin that IRI again from the same parameters to
 * point at the column. Policy tag lookup and classification are optional and run only when their
 * resolver or service is non-null; dryRun only probes project access.
 */
package org.garvora.collectors.bigquery;

import com.google.api.gax.paging.Page;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.google.cloud.bigquery.BigQuery;
import com.google.cloud.bigquery.BigQueryException;
import com.google.cloud.bigquery.Clustering;
import com.google.cloud.bigquery.ColumnReference;
import com.google.cloud.bigquery.Dataset;
import com.google.cloud.bigquery.DatasetId;
import com.google.cloud.bigquery.ExternalTableDefinition;
import com.google.cloud.bigquery.Field;
import com.google.cloud.bigquery.FieldList;
import com.google.cloud.bigquery.FieldValue;
import com.google.cloud.bigquery.FieldValueList;
import com.google.cloud.bigquery.ForeignKey;
import com.google.cloud.bigquery.LegacySQLTypeName;
import com.google.cloud.bigquery.MaterializedViewDefinition;
import com.google.cloud.bigquery.ModelTableDefinition;
import com.google.cloud.bigquery.PolicyTags;
import com.google.cloud.bigquery.PrimaryKey;
import com.google.cloud.bigquery.QueryJobConfiguration;
import com.google.cloud.bigquery.RangePartitioning;
import com.google.cloud.bigquery.Schema;
import com.google.cloud.bigquery.SnapshotTableDefinition;
import com.google.cloud.bigquery.StandardSQLTypeName;
import com.google.cloud.bigquery.StandardTableDefinition;
import com.google.cloud.bigquery.Table;
import com.google.cloud.bigquery.TableConstraints;
import com.google.cloud.bigquery.TableDefinition;
import com.google.cloud.bigquery.TableId;
import com.google.cloud.bigquery.TableResult;
import com.google.cloud.bigquery.TimePartitioning;
import com.google.cloud.bigquery.ViewDefinition;
import com.google.cloud.datacatalog.v1.PolicyTag;
import com.google.cloud.datacatalog.v1.PolicyTagManagerClient;
import com.google.cloud.datacatalog.v1.Taxonomy;
import com.google.common.annotations.VisibleForTesting;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.JDBCType;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.BigQueryKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.bigquery.BigqueryDataset;
import org.garvora.bigquery.BigqueryLabel;
import org.garvora.bigquery.BigqueryLabelInstance;
import org.garvora.bigquery.BigqueryLabelInstanceIriParameters;
import org.garvora.bigquery.BigqueryLabelInstanceMint;
import org.garvora.bigquery.BigqueryLabelIriParameters;
import org.garvora.bigquery.BigqueryLabelMint;
import org.garvora.bigquery.BigqueryPolicyTag;
import org.garvora.bigquery.BigqueryPolicyTagIriParameters;
import org.garvora.bigquery.BigqueryPolicyTagMint;
import org.garvora.bigquery.BigqueryPolicyTaxonomy;
import org.garvora.bigquery.BigqueryPolicyTaxonomyIriParameters;
import org.garvora.bigquery.BigqueryPolicyTaxonomyMint;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.bigquery.BigqueryTable;
import org.garvora.bigquery.BigqueryView;
import org.garvora.bigquery.BigqueryViewIriParameters;
import org.garvora.bigquery.BigqueryViewMint;
import org.garvora.collectors.bigquery.common.BigQueryCommonCollectorContext;
import org.garvora.collectors.bigquery.common.BigQueryOntologyUtil;
import org.garvora.collectors.bigquery.common.BigQueryTableLineageCatalogWriter;
import org.garvora.collectors.bigquery.common.BigQueryUtil;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseCollectorContext;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.sdc.ClassificationResult;
import org.garvora.collectors.sdc.ClassificationService;
import org.garvora.collectors.sdc.DataSample;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.kos.Column;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.mint.MintFactory;

/**
 * All statements go into the inherited catalog model, reached here both as the catalogModel field
 * and through getCatalogModel().
 */
@Slf4j
public final class BigQueryCollector
    extends AbstractBaseKosCollector<BigQueryCollectorConfig> {

    /**
     * Returned by getCollectorName and getCollectorCategory.
     */
    static final String COLLECTOR_NAME = "BigQuery";
    static final String COLLECTOR_CATEGORY = "GCP";

    /**
     * Builds the classification service for a run from the config and reporter. A null result
     * turns off sample classification and the curation properties added at the end of
     * collectDetail.
     */
    private final ClassificationServiceFactory classificationServiceFactory;

    /**
     * The default factory creates a ClassificationService only when the config's classification
     * base URL is non-null and non-empty. Otherwise it returns null and the collector runs without
     * classification; for example, a base URL of "" yields null.
     */
    public BigQueryCollector(@NonNull Model model) {
        this(model, (config, reporter) -> {
            ClassificationService sdcService = null;
            String classificationBaseUrl = config.getClassificationBaseUrl();

            if (classificationBaseUrl != null && !classificationBaseUrl.isEmpty()) {
                sdcService = new ClassificationService(config.getSensitiveDataClassificationConfiguration(),
                    reporter);
            }
            return sdcService;
        });
    }

    /**
     * Lets tests inject their own factory in place of the default one, for example one returning a
     * stub service.
     */
    @VisibleForTesting
    BigQueryCollector(@NonNull Model model,
        @NonNull ClassificationServiceFactory classificationServiceFactory) {
        super(model);
        this.classificationServiceFactory = classificationServiceFactory;
    }

    @Override
    protected void setNamespacePrefixes() {
        // Hands the canonical BigQuery namespace map to the base class's prefix setter.
        setNamespacePrefixes(BigQueryKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // The collector's ontology individuals are read from the named Turtle file.
        return getCollectorOntologyIndividualsInFile(
            "bigquery-collector-ontology-individuals.ttl");
    }

    @Override
    public Resource getCollectorResource() {
        // A fixed IRI identifies this collector; collectLabels passes it when adding labels and
        // label instances to the catalog.
        return catalogModel.createResource(
            "https://collectors.example/schema/collectors/instances/BigqueryCollector");
    }

    @Override
    protected void collectDetail(BigQueryCollectorConfig config, MintFactory mintFactory) {
        // One resolution context factory is shared by every view in this run. It is passed down
        // through collectProject, collectDataset and collectTable to addViewLineage.
        SelectResolutionContext.Factory selectResolutionContextFactory = new SelectResolutionContext.Factory();
        BigQuery bigQuery = BigQueryUtil.getBigQueryService(config.getCredentialFile());
        // An empty dataset set means every dataset of each project is harvested (see
        // collectProject). A non-empty set acts as one filter applied across all projects.
        Set<String> datasetsToHarvest = config.getUniqueDatasets();
        Set<String> projects = config.getUniqueProjects();
        getEventReporter().reportInfo(
            "Beginning collection with config: projects=[%s], datasets=[%s]".formatted(
                String.join(", ", projects),
                String.join(", ", datasetsToHarvest)));

        // Collects (from across all projects) the full set of datasets to be cataloged
        Set<String> allDatasetsCataloged = new HashSet<>();
        // May be null; the code paths that classify or add curation properties check for null
        // first.
        ClassificationService sdcService = classificationServiceFactory.create(config,
            getEventReporter());
        // Create PolicyTagResolver if policy tag collection is enabled
        if (config.isEnablePolicyTagCollection()) {
            // The client is created only when policy tag collection is enabled. The resolver built
            // from it is closed by try-with-resources once all projects are finished, so it cannot
            // be used after this block. Both branches run the same per-project loop; the only
            // difference is whether a resolver or null is passed down.
            PolicyTagManagerClient policyTagManagerClient = BigQueryUtil.getPolicyTagManagerClient(
                config.getCredentialFile());
            try (PolicyTagResolver policyTagResolver = new PolicyTagResolver(
                policyTagManagerClient, getEventReporter())) {
                // Loop through each project to be harvested and collect metadata from the associated datasets
                projects.forEach(
                    projectName -> allDatasetsCataloged.addAll(collectProject(config, projectName,
                        bigQuery,
                        datasetsToHarvest, selectResolutionContextFactory, mintFactory,
                        policyTagResolver, sdcService)));
            }
        } else {
            // No policy tag resolver
            projects.forEach(
                projectName -> allDatasetsCataloged.addAll(collectProject(config, projectName,
                    bigQuery,
                    datasetsToHarvest, selectResolutionContextFactory, mintFactory, null,
                    sdcService)));
        }
        // Curation properties are attached to the run's execution resource once, after every
        // project has been harvested.
        if (sdcService != null) {
            sdcService.addCatalogCurationProperties(getCatalogModel(),
                getCollectorExecutionResource());
        }
        // Calculate the set difference between the requested list of datasets and those that were actually harvested
        Set<String> missingDatasets = datasetsToHarvest.stream()
            .filter(datasetToHarvest -> !allDatasetsCataloged.contains(datasetToHarvest))
            .collect(Collectors.toSet());

        // Add an informative message if the set of missing datasets is not empty
        if (!missingDatasets.isEmpty()) {
            // Example: with requested datasets {a, b} and only a harvested, the message lists b.
            // An empty request set produces no message.
            getEventReporter().reportInfo(
                "The following datasets were requested but not found in any of the specified projects: %s".formatted(
                    String.join(", ", missingDatasets)));
        }
    }

    private Set<String> collectProject(
        BigQueryCollectorConfig config,
        String projectName,
        BigQuery bigQuery,
        Set<String> datasetsToHarvest,
        SelectResolutionContext.Factory selectResolutionContextFactory,
        MintFactory mintFactory,
        PolicyTagResolver policyTagResolver,
        ClassificationService sdcService) {
        // The project resource is added to the catalog before its datasets are listed, so it is
        // recorded even when listing fails.
        BigqueryProject bigqueryProject = BigQueryOntologyUtil.generateBigQueryProject(
            getCatalogModel(), config.getIriBase(), projectName, mintFactory);
        Resource project = addToCatalog(bigqueryProject);
        Set<String> datasetsCataloged = new HashSet<>();
        // Catalog BigQuery Datasets within a project
        try {
            // A BigQueryException raised while listing or paging, or one thrown out of
            // collectDataset, ends this project's loop with a warning. Datasets already handled
            // stay in datasetsCataloged and are still returned.
            Page<Dataset> datasetPage = bigQuery.listDatasets(projectName);
            datasetPage.iterateAll().forEach(dataset -> {
                String id = dataset.getDatasetId().getDataset();
                // Example: with datasetsToHarvest = {sales}, a project holding sales and logs
                // catalogs only sales; with an empty set, it catalogs both.
                if (datasetsToHarvest.isEmpty() || datasetsToHarvest.contains(id)) {
                    collectDataset(config, projectName, id, project, bigQuery,
                        selectResolutionContextFactory,
                        mintFactory, policyTagResolver, sdcService);
                    // Recorded once collectDataset returns without throwing.
                    datasetsCataloged.add(id);
                }
            });
        } catch (BigQueryException bigQueryException) {
            getEventReporter().reportWarning(
                "Failed to collect datasets in given project: " + projectName);
        }
        getEventReporter()
            .reportStatusUpdateInfo("Cataloging BigQuery project: %s".formatted(project.getURI()));
        // The project's local id is the project name exactly as it was given in the config.
        catalogModel.add(project, KosTerms.localId, projectName);
        return datasetsCataloged;
    }

    private void collectDataset(
        BigQueryCollectorConfig config,
        String projectName,
        String bigQueryDatasetId,
        Resource project,
        BigQuery bigQuery,
        SelectResolutionContext.Factory selectResolutionContextFactory,
        MintFactory mintFactory,
        PolicyTagResolver policyTagResolver,
        ClassificationService sdcService) {
        // The DatabaseAsset built from the project and dataset names supplies the IRI parts shared
        // by every table, view and column in this dataset.
        DatabaseAsset databaseAsset = makeDatabaseAsset(config, projectName, bigQueryDatasetId);
        getEventReporter().reportStatusUpdateInfo(
            "Cataloging BigQuery Dataset: %s.%s".formatted(projectName, bigQueryDatasetId));

        DatasetId datasetId = DatasetId.of(projectName, bigQueryDatasetId);
        // A null result sends control to the else branch, which warns and skips the dataset and
        // all of its tables.
        Dataset dataset = bigQuery.getDataset(datasetId);

        if (dataset != null) {
            /*
            A Google BigQuery Dataset is a grouping of tables within a project and location.
             */
            String datasetDescription = dataset.getDescription();
            BigqueryDataset bigqueryDataset = BigQueryOntologyUtil.generateBigQueryDataset(
                getCatalogModel(),
                config.getIriBase(), datasetId.getProject(), datasetId.getDataset(), mintFactory);
            Resource datasetResource = addToCatalog(bigqueryDataset);
            // Both the dataset's local id and the project-to-dataset link use the configured
            // dataset id.
            catalogModel.add(datasetResource, KosTerms.localId, bigQueryDatasetId);
            catalogModel.add(project, BigQueryKosTerms.hasDataset, datasetResource);
            String location = dataset.getLocation();
            String name = dataset.getFriendlyName();
            Long creationTime = dataset.getCreationTime();

            Long defaultTableLifetime = dataset.getDefaultTableLifetime();
            Long defaultPartitionExpirationMs = dataset.getDefaultPartitionExpirationMs();

            Long lastModified = dataset.getLastModified();
            Map<String, String> labels = dataset.getLabels();
            collectLabels(config, datasetResource, labels, mintFactory);

            // Lifetime and partition expiration are passed as raw, possibly null, Long values to
            // the nullable helpers.
            addNullableLongLiteralToModel(datasetResource, BigQueryKosTerms.defaultTableLifetime,
                defaultTableLifetime);
            addNullableLongLiteralToModel(datasetResource, BigQueryKosTerms.defaultPartitionExpiration, defaultPartitionExpirationMs);
            addNullableStringLiteralToModel(datasetResource, BigQueryKosTerms.location, location);
            addNullableStringLiteralToModel(datasetResource, BigQueryKosTerms.datasetName, name);
            addNullableStringLiteralToModel(datasetResource, KosTerms.description,
                datasetDescription);
            // The API gives creation and modification times as epoch-millisecond Longs. They are
            // wrapped in Optional and converted to instants in UTC.
            addOptionalLongLiteralAsInstantToModel(datasetResource, KosTerms.created,
                Optional.ofNullable(creationTime), ZoneOffset.UTC);
            addOptionalLongLiteralAsInstantToModel(datasetResource, KosTerms.lastModified,
                Optional.ofNullable(lastModified), ZoneOffset.UTC);

            // Iterates every table of the dataset across all result pages. Each table is harvested
            // with the same shared resolver, mint factory and classification service.
            dataset.list().iterateAll().forEach(
                table -> collectTable(config, table,
                    datasetResource, databaseAsset, selectResolutionContextFactory, mintFactory,
                    policyTagResolver, sdcService));
        } else {
            getEventReporter().reportWarning(
                "Dataset %s.%s could not be retrieved and will be skipped".formatted(projectName,
                    bigQueryDatasetId));
        }
    }

    /**
     * Coins a column IRI from the same parameter set collectColumn uses for the column resource
     * itself. Code that knows only a table and column name can use it to refer to that column. A
     * new generator is created on each call.
     */
    private String coinColumnIri(
        BigQueryCollectorConfig config, DatabaseAsset databaseAsset,
        String tableName,
        String columnName,
        MintFactory mintFactory) {

        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(),
            config.getIriBase());
        DatabaseColumnIriParameters databaseColumnIriParameters =
            DatabaseColumnIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(null) // No schema for bigquery as db.data and schema belong to the same level
                .table(tableName)
                .column(columnName)
                .build();
        DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory
            .getMintFor(DatabaseColumnIriParameters.class);
        return generator.coinDatabaseColumnIri(databaseColumnIriParameters, databaseColumnMint);
    }

    private void collectTable(
        BigQueryCollectorConfig config, Table t,
        Resource datasetResource,
        DatabaseAsset databaseAsset,
        SelectResolutionContext.Factory selectResolutionContextFactory,
        MintFactory mintFactory,
        PolicyTagResolver policyTagResolver,
        ClassificationService sdcService) {

        // Retrieve the full table details from BigQuery to get both schema and description
        BigQuery bigquery = t.getBigQuery();
        // A null result from this fetch sends control to the final else branch, which skips the
        // table and all of its columns with a warning.
        Table bigQueryTable = bigquery.getTable(t.getTableId());

        if (bigQueryTable != null) {
            String tableName = bigQueryTable.getTableId().getTable();
            // The kind is read from the listed entry, while the definition used below comes from
            // the fetched table. VIEW and MATERIALIZED_VIEW both get a view IRI; every other kind
            // gets a table IRI.
            TableDefinition.Type type = t.getDefinition().getType();
            boolean isView = TableDefinition.Type.VIEW.equals(type)
                || TableDefinition.Type.MATERIALIZED_VIEW.equals(type);
            BigQueryKosTerms.StatefulGenerator generator = BigQueryKosTerms.statefulGenerator(
                getCatalogModel(),
                config.getIriBase());
            Resource tableResource;
            if (isView) {
                BigqueryViewIriParameters viewIriParameters = BigqueryViewIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .dbLocation(databaseAsset.getLocation())
                    .dbId(databaseAsset.getId())
                    .view(tableName)
                    .build();
                BigqueryViewMint viewMint = (BigqueryViewMint) mintFactory.getMintFor(
                    BigqueryViewIriParameters.class);

                BigqueryView bigqueryView = generator.generateBigqueryView(viewIriParameters,
                    viewMint);
                tableResource = addToCatalog(bigqueryView);
            } else {
                BigqueryTable bigqueryTable = BigQueryOntologyUtil.generateBigQueryTable(
                    getCatalogModel(),
                    config.getIriBase(), databaseAsset, tableName, mintFactory);
                tableResource = addToCatalog(bigqueryTable);
            }
            getEventReporter().reportStatusUpdateInfo(
                String.format("Cataloging table %s: %s", tableName, tableResource.getURI()));
            catalogModel.add(tableResource, KosTerms.localId,
                ResourceFactory.createStringLiteral(tableName));
            catalogModel.add(datasetResource, KosTerms.hasTable, tableResource);
            String tableDescription = bigQueryTable.getDescription();
            addNullableStringLiteralToModel(tableResource, KosTerms.description, tableDescription);
            TableDefinition definition = bigQueryTable.getDefinition();
            Schema schema = definition.getSchema();
            Map<String, String> labels = bigQueryTable.getLabels();
            collectLabels(config, tableResource, labels, mintFactory);
            Long lastModified = bigQueryTable.getLastModifiedTime();
            Long expirationTime = bigQueryTable.getExpirationTime();
            Long creationTime = bigQueryTable.getCreationTime();
            addOptionalLongLiteralAsInstantToModel(tableResource, KosTerms.created,
                Optional.ofNullable(creationTime), ZoneOffset.UTC);
            addOptionalLongLiteralAsInstantToModel(tableResource,
                BigQueryKosTerms.defaultTableExpiration, Optional.ofNullable(expirationTime),
                ZoneOffset.UTC);
            addOptionalLongLiteralAsInstantToModel(tableResource, KosTerms.lastModified,
                Optional.ofNullable(lastModified), ZoneOffset.UTC);
            // Column IRIs are coined on demand and tied to this table's name. This lets
            // partitioning and clustering reference columns before collectColumn creates them
            // further below.
            Function<String, Resource> columnIriFunc = columnName -> catalogModel.createResource(
                coinColumnIri(config, databaseAsset, tableName, columnName, mintFactory));
            // At most one branch runs per definition subtype, and it sets the table type. A
            // definition of any other subtype gets no table type statement, but its schema is
            // still harvested below.
            if (definition instanceof StandardTableDefinition standardDefinition) {
                catalogModel.add(tableResource, BigQueryKosTerms.hasTableType,
                    BigQueryKosTerms.TABLE_TYPE);
                addNullableStringLiteralToModel(tableResource, BigQueryKosTerms.location,
                    standardDefinition.getLocation());
                collectTimePartitioning(tableResource, standardDefinition.getTimePartitioning(),
                    columnIriFunc);
                collectRangePartitioning(tableResource, standardDefinition.getRangePartitioning(),
                    columnIriFunc);
                collectClustering(tableResource, standardDefinition.getClustering(), columnIriFunc);

                // Collect PK/FK constraints
                TableConstraints constraints = standardDefinition.getTableConstraints();
                // Primary and foreign keys are read only when BigQuery returns a constraints
                // object for the table.
                if (constraints != null) {
                    collectPrimaryKey(config, constraints.getPrimaryKey(), tableResource,
                        databaseAsset, tableName, mintFactory);
                    collectForeignKeys(config, constraints.getForeignKeys(), tableResource,
                        databaseAsset, tableName, mintFactory);
                }
            } else if (definition instanceof ViewDefinition viewDefinition) {
                catalogModel.add(tableResource, BigQueryKosTerms.hasTableType,
                    BigQueryKosTerms.VIEW_TYPE);
                String query = viewDefinition.getQuery();
                addNullableStringLiteralToModel(tableResource, KosTerms.definitionSql, query);
                // Plain views record their SQL and lineage but no partitioning or clustering,
                // unlike materialized views below. The asset's name is passed as the schema name
                // for lineage resolution.
                addViewLineage(config, databaseAsset, tableName, databaseAsset.getName(), query,
                    bigquery, selectResolutionContextFactory, mintFactory);
            } else if (definition instanceof MaterializedViewDefinition materializedViewDefinition) {
                catalogModel.add(tableResource, BigQueryKosTerms.hasTableType,
                    BigQueryKosTerms.MATERIALIZED_VIEW_TYPE);
                String query = materializedViewDefinition.getQuery();
                addNullableStringLiteralToModel(tableResource, KosTerms.definitionSql, query);
                collectTimePartitioning(tableResource, materializedViewDefinition.getTimePartitioning(),
                    columnIriFunc);
                collectRangePartitioning(tableResource, materializedViewDefinition.getRangePartitioning(),
                    columnIriFunc);
                collectClustering(tableResource, materializedViewDefinition.getClustering(), columnIriFunc);
                // Track view to source lineage for the materialized view
                addViewLineage(config, databaseAsset, tableName, databaseAsset.getName(), query,
                    bigquery, selectResolutionContextFactory, mintFactory);
            } else if (definition instanceof ModelTableDefinition modelTableDefinition) {
                catalogModel.add(tableResource,
                    BigQueryKosTerms.hasTableType, BigQueryKosTerms.MODEL_TABLE_TYPE);
                addNullableStringLiteralToModel(tableResource, BigQueryKosTerms.location,
                    modelTableDefinition.getLocation());
            } else if (definition instanceof SnapshotTableDefinition snapshotTableDefinition) {
                catalogModel.add(tableResource,
                    BigQueryKosTerms.hasTableType, BigQueryKosTerms.SNAPSHOT_TYPE);
                collectTimePartitioning(tableResource, snapshotTableDefinition.getTimePartitioning(),
                    columnIriFunc);
                collectRangePartitioning(tableResource, snapshotTableDefinition.getRangePartitioning(),
                    columnIriFunc);
                collectClustering(tableResource, snapshotTableDefinition.getClustering(), columnIriFunc);
            } else if (definition instanceof ExternalTableDefinition) {
                catalogModel.add(tableResource, BigQueryKosTerms.hasTableType,
                    BigQueryKosTerms.EXTERNAL_TABLE_TYPE);
            }
            // Columns are numbered from 1 in schema order. Only top-level fields are visited,
            // because collectColumn does not descend into nested struct members.
            if (schema != null) {
                FieldList fields = schema.getFields();
                int index = 1;
                for (Field field : fields) {
                    collectColumn(config, field, bigQueryTable, tableResource, index++, databaseAsset,
                        mintFactory, policyTagResolver);
                }

                // Collect column statistics (if enabled)
                if (config.isEnableColumnStatistics()) {
                    // Statistics run only after every column has been cataloged, and they issue
                    // one extra query against this table.
                    collectColumnStatistics(config, bigquery, bigQueryTable, databaseAsset, mintFactory,
                        sdcService);
                }
            } else {
                // A missing schema skips both column harvesting and statistics.
                getEventReporter().reportWarning(
                    "Unable to retrieve the table definition schema for table " + tableName
                        + ", so no columns will be harvested.");
            }
        } else {
            getEventReporter().reportWarning(
                "Unable to fetch table details for table %s. No information for this table or its columns will be harvested.".formatted(
                    t.getFriendlyName()));
        }
    }

    private void collectClustering(Resource table, Clustering clustering,
        Function<String, Resource> columnIriFunc) {
        /*
         * Relationship between table resource and clustering columns
         */
        if (clustering != null) {
            // Each clustering field gets one clusteredOn statement pointing at its coined column
            // IRI.
            List<String> fieldNames = clustering.getFields();
            for (String columnName : fieldNames) {
                catalogModel.add(table, BigQueryKosTerms.clusteredOn,
                    columnIriFunc.apply(columnName));
            }
        }
    }

    private void collectRangePartitioning(Resource table, RangePartitioning rangePartitioning,
        Function<String, Resource> columnIriFunc) {
        // Partitioning is either time or range based; a range partition records its
        // start, end and interval, any missing attribute is left out
        if (rangePartitioning != null) {
            // Example: a range with start 0, end 100 and interval 10 yields three literals plus a
            // partitionedOn link to the partitioning field's column.
            String columnName = rangePartitioning.getField();
            catalogModel.add(table, BigQueryKosTerms.hasPartitionType,
                BigQueryKosTerms.RANGE_PARTITION_TYPE);
            catalogModel.add(table, BigQueryKosTerms.partitionedOn,
                columnIriFunc.apply(columnName));
            addNullableLongLiteralToModel(table, BigQueryKosTerms.rangePartitionStart,
                rangePartitioning.getRange().getStart());
            addNullableLongLiteralToModel(table, BigQueryKosTerms.rangePartitionEnd,
                rangePartitioning.getRange().getEnd());
            addNullableLongLiteralToModel(table, BigQueryKosTerms.rangePartitionInterval,
                rangePartitioning.getRange().getInterval());
        }
    }

    private void collectTimePartitioning(Resource table, TimePartitioning timePartitioning,
        Function<String, Resource> columnIriFunc) {

        if (timePartitioning != null) {
            String columnName = timePartitioning.getField();
            Long expiration = timePartitioning.getExpirationMs();
            Boolean requirePartitionFilter = timePartitioning.getRequirePartitionFilter();

            catalogModel.add(table, BigQueryKosTerms.hasPartitionType,
                BigQueryKosTerms.TIME_PARTITION_TYPE);
            Resource partitionType = null;
            // HOUR, DAY, MONTH and YEAR map to the matching partition time individual; any other
            // type leaves partitionType null.
            switch (timePartitioning.getType()) {
                case HOUR -> partitionType = BigQueryKosTerms.HOUR_PARTITION_TIME_TYPE;
                case DAY -> partitionType = BigQueryKosTerms.DAY_PARTITION_TIME_TYPE;
                case MONTH -> partitionType = BigQueryKosTerms.MONTH_PARTITION_TIME_TYPE;
                case YEAR -> partitionType = BigQueryKosTerms.YEAR_PARTITION_TIME_TYPE;
                default -> {
                }
            }

            catalogModel.add(table, BigQueryKosTerms.hasTimePartitionType, partitionType);
            // A null field adds no partitionedOn statement; the partition type, expiration and
            // filter flag are still recorded.
            if (columnName != null) {
                catalogModel.add(table, BigQueryKosTerms.partitionedOn,
                    columnIriFunc.apply(columnName));
            }
            addNullableLongLiteralToModel(table, BigQueryKosTerms.partitionExpiration, expiration);
            addNullableBooleanLiteralToModel(table, BigQueryKosTerms.requiresPartitionFilter,
                requirePartitionFilter);
        }
    }

    /*
    A label is modeled as in instance of this Vocabulary type as it applies to many Bigquery entities.
    The instance of this type encapsulates actual value assignment of this label.
     */
    private void collectLabels(
        BigQueryCollectorConfig config,
        Resource resource, Map<String, String> labels, MintFactory mintFactory) {
        // One generator serves every label attached to this resource.
        BigQueryKosTerms.StatefulGenerator generator = BigQueryKosTerms.statefulGenerator(
            getCatalogModel(), config.getIriBase());
        for (String labelKey : labels.keySet()) {
            String labelValue = labels.get(labelKey);
            // The label parameters carry only the key, while the instance parameters below also
            // carry the owning resource's URI. As a result, one key used on two tables gives one
            // label parameter set and two distinct instance parameter sets.
            BigqueryLabelIriParameters labelIriParameters = BigqueryLabelIriParameters.builder()
                .labelName(labelKey)
                .build();
            BigqueryLabelMint labelMint = (BigqueryLabelMint) mintFactory.getMintFor(
                BigqueryLabelIriParameters.class);
            BigqueryLabel bigqueryLabel = generator.generateBigqueryLabel(labelIriParameters,
                labelMint);

            // Must add directly to catalog because URI needed for labelInstance implementation
            bigqueryLabel.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            Resource labelResource = bigqueryLabel.getWrappedResource();
            BigqueryLabelInstanceIriParameters labelInstanceIriParameters = BigqueryLabelInstanceIriParameters.builder()
                .labelKey(labelKey)
                .labelUri(resource.getURI())
                .build();

            BigqueryLabelInstanceMint labelInstanceMint = (BigqueryLabelInstanceMint) mintFactory.getMintFor(
                BigqueryLabelInstanceIriParameters.class);
            BigqueryLabelInstance bigqueryLabelInstance = generator.generateBigqueryLabelInstance(
                labelInstanceIriParameters, labelInstanceMint);

            // Must add directly to catalog because URI needed for label value resource and properties assertions
            // must be emitted so they can be retrieved from catalog model
            bigqueryLabelInstance.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            Resource labelInstanceResource = bigqueryLabelInstance.addToCatalog(getCatalogResource(),
                getCollectorResource()).getWrappedResource();

            // The label's local id is its key, and the instance's local id is the value. Example:
            // env=prod on a table gives a label with local id "env" and an instance with
            // labelValue and local id "prod". The instance is linked by forLabel to the label and
            // by labelsObject to the table.
            catalogModel.add(labelResource, KosTerms.localId, labelKey);
            addNullableStringLiteralToModel(labelInstanceResource, BigQueryKosTerms.labelValue,
                labelValue);
            addNullableStringLiteralToModel(labelInstanceResource, KosTerms.localId, labelValue);
            catalogModel.add(labelInstanceResource, BigQueryKosTerms.forLabel, labelResource);
            catalogModel.add(labelInstanceResource, BigQueryKosTerms.labelsObject, resource);
        }
    }

    private void collectColumn(
        BigQueryCollectorConfig config, Field field, Table bigQueryTable,
        Resource rdfTableNode, int columnIndex,
        DatabaseAsset databaseAsset, MintFactory mintFactory,
        PolicyTagResolver policyTagResolver) {

        // Builds the column resource, then adds its description, local id, 1-based index,
        // nullability, type names, and table link, followed by any policy tags.
        String tableName = bigQueryTable.getTableId().getTable();
        String columnName = field.getName();

        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(),
            config.getIriBase());
        DatabaseColumnIriParameters databaseColumnIriParameters = DatabaseColumnIriParameters.builder()
            .context(databaseAsset.getContext())
            .subcontext(databaseAsset.getSubContext())
            .databaseLocation(databaseAsset.getLocation())
            .databaseId(databaseAsset.getId())
            .schema(null) // No schema for bigquery as db.data and schema belong to the same level
            .table(tableName)
            .column(columnName)
            .build();
        DatabaseColumnMint databaseColumnMint = (DatabaseColumnMint) mintFactory
            .getMintFor(DatabaseColumnIriParameters.class);

        Column databaseColumn = generator.generateDatabaseColumn(databaseColumnIriParameters,
            databaseColumnMint);

        Resource column = addToCatalog(databaseColumn);
        getEventReporter().reportStatusUpdateInfo(
            String.format("Cataloging column %s.%s: %s", tableName, columnName, column.getURI()));
        String columnDescription = field.getDescription();
        addNullableStringLiteralToModel(column, KosTerms.description, columnDescription);
        catalogModel.add(column, KosTerms.localId, ResourceFactory.createStringLiteral(columnName));
        catalogModel.add(column, KosTerms.columnIndex,
            ResourceFactory.createTypedLiteral(columnIndex));
        // Nullable is true only for mode NULLABLE; REQUIRED, REPEATED or a null mode all give
        // false.
        catalogModel.add(column, KosTerms.columnIsNullable,
            ResourceFactory.createTypedLiteral(Field.Mode.NULLABLE.equals(field.getMode())));
        LegacySQLTypeName type = field.getType();
        if (type != null) {
            catalogModel.add(column, KosTerms.columnTypeName,
                ResourceFactory.createStringLiteral(type.toString()));
            // Sometimes the standard type is null, as in a struct
            StandardSQLTypeName standardTypeObject = type.getStandardType();
            if (standardTypeObject != null) {
                String standardType = standardTypeObject.toString();
                // Renames BigQuery standard type names to JDBC-style names before the lookup:
                // STRING→VARCHAR, INT64→BIGINT, FLOAT64→FLOAT, BOOL→BOOLEAN, BYTES→VARBINARY,
                // DATETIME→TIMESTAMP. Names such as NUMERIC or DATE pass through unchanged.
                if (Objects.equals(standardType, "STRING")) {
                    standardType = "VARCHAR";
                } else if (Objects.equals(standardType, "INT64")) {
                    standardType = "BIGINT";
                } else if (Objects.equals(standardType, "FLOAT64")) {
                    standardType = "FLOAT";
                } else if (Objects.equals(standardType, "BOOL")) {
                    standardType = "BOOLEAN";
                } else if (Objects.equals(standardType, "BYTES")) {
                    standardType = "VARBINARY";
                } else if (Objects.equals(standardType, "DATETIME")) {
                    standardType = "TIMESTAMP";
                }
                // The renamed name and the column index go to the JDBC collector's shared lookup.
                // Its JDBC_TYPE_MAP then turns the resulting JDBC type into the catalog resource
                // that is linked.
                JDBCType jdbcType = AbstractJdbcCollector.getJDBCType(standardType, columnIndex);
                catalogModel.add(column, KosTerms.hasJdbcType,
                    AbstractJdbcCollector.JDBC_TYPE_MAP.get(jdbcType));
            }
        }

        catalogModel.add(rdfTableNode, KosTerms.hasColumn, column);

        // Collect policy tags and relationships
        if (policyTagResolver != null) {
            // The resolver is null when policy tag collection is disabled, in which case this step
            // does not run.
            collectPolicyTags(config, field, column, policyTagResolver, mintFactory);
        }
    }

    /**
     * Collects policy tags for a field and creates catalog model instances and relationships.
     *
     * @param config The collector configuration
     * @param field The BigQuery field to collect policy tags from
     * @param columnResource The catalog resource for the column
     * @param policyTagResolver The resolver for policy tag information
     * @param mintFactory Factory for minting IRIs
     */
    private void collectPolicyTags(
        BigQueryCollectorConfig config,
        Field field,
        Resource columnResource,
        PolicyTagResolver policyTagResolver,
        MintFactory mintFactory) {

        // Each attached policy tag name is resolved along with its parent chain. Names that fail
        // to resolve add no hasPolicyTag link.
        PolicyTags policyTags = field.getPolicyTags();
        if (policyTags != null && policyTags.getNames() != null) {
            for (String policyTagResourceName : policyTags.getNames()) {
                Resource policyTagResource = resolvePolicyTagChain(
                    config,
                    policyTagResourceName,
                    policyTagResolver,
                    mintFactory);

                if (policyTagResource != null) {
                    // Add relationship: column --is labeled with--> policy tag
                    catalogModel.add(columnResource, BigQueryKosTerms.hasPolicyTag, policyTagResource);
                }
            }
        }
    }

    // Regex to parse BigQuery policy tag resource names
    // Expected format: projects/{project}/locations/{location}/taxonomies/{taxonomy}/policyTags/{policyTag}
    private static final Pattern POLICY_TAG_RESOURCE_NAME_PATTERN = Pattern.compile(
        "projects/([^/]+)/locations/([^/]+)/taxonomies/([^/]+)/policyTags/([^/]+)"
    );

    /**
     * Resolves a policy tag and its parent chain recursively.
     * Creates BigqueryPolicyTag instances for each policy tag in the chain.
     *
     * @param config The collector configuration
     * @param policyTagResourceName The full resource name of the policy tag
     * @param policyTagResolver The resolver for policy tag information
     * @param mintFactory Factory for minting IRIs
     * @return The URI Resource for the policy tag, or null if not resolvable
     */
    private Resource resolvePolicyTagChain(
        BigQueryCollectorConfig config,
        String policyTagResourceName,
        PolicyTagResolver policyTagResolver,
        MintFactory mintFactory) {

        // The resolver is asked first; an empty Optional returns null without the name ever being
        // parsed.
        Optional<PolicyTag> policyTagOpt = policyTagResolver.resolvePolicyTag(policyTagResourceName);
        Resource policyTagResource = null;
        if (policyTagOpt.isPresent()) {
            // Parse resource name to get project, location, taxonomy, policy tag ID
            Matcher matcher = POLICY_TAG_RESOURCE_NAME_PATTERN.matcher(policyTagResourceName);
            // Example: "projects/p1/locations/us/taxonomies/t1/policyTags/g1" matches with groups
            // p1, us, t1 and g1. A name with extra or missing segments fails matches() and is only
            // warned about.
            if (matcher.matches()) {
                PolicyTag policyTag = policyTagOpt.get();
                String projectName = matcher.group(1);
                String dbLocation = matcher.group(2);
                String taxonomyId = matcher.group(3);
                String policyTagId = matcher.group(4);

                // Build taxonomy resource name
                String taxonomyResourceName = "projects/%s/locations/%s/taxonomies/%s".formatted(
                    projectName, dbLocation, taxonomyId);

                // Resolve taxonomy
                Resource taxonomyResource = resolveTaxonomy(config, taxonomyResourceName,
                    projectName, dbLocation, taxonomyId, policyTagResolver, mintFactory);

                // Generator for creating resources
                BigQueryKosTerms.StatefulGenerator generator = BigQueryKosTerms.statefulGenerator(
                    getCatalogModel(), config.getIriBase());

                // Create BigqueryPolicyTag
                BigqueryPolicyTagIriParameters iriParameters = BigqueryPolicyTagIriParameters.builder()
                    .projectName(projectName)
                    .dbLocation(dbLocation)
                    .taxonomyId(taxonomyId)
                    .policyTagId(policyTagId)
                    .build();

                BigqueryPolicyTagMint mint = (BigqueryPolicyTagMint) mintFactory.getMintFor(
                    BigqueryPolicyTagIriParameters.class);

                // The tag's IRI is built from project, location, taxonomy id and tag id. The
                // taxonomy link is added only when resolveTaxonomy returned a resource.
                BigqueryPolicyTag bigqueryPolicyTag = generator.generateBigqueryPolicyTag(iriParameters, mint);

                // Add taxonomy relationship
                if (taxonomyResource != null) {
                    bigqueryPolicyTag = bigqueryPolicyTag.belongsToTaxonomy(taxonomyResource);
                }

                // Handle parent policy tag (recursive)
                String parentPolicyTagName = policyTag.getParentPolicyTag();
                if (parentPolicyTagName != null && !parentPolicyTagName.isEmpty()) {
                    // Recursion climbs the parent chain before this tag is added, so ancestors
                    // reach the catalog first and each level returns its resource to its child. An
                    // unresolvable parent leaves the child without a parent link. Each level
                    // resolves its taxonomy again.
                    Resource parentPolicyTagResource = resolvePolicyTagChain(config, parentPolicyTagName,
                        policyTagResolver, mintFactory);
                    if (parentPolicyTagResource != null) {
                        bigqueryPolicyTag = bigqueryPolicyTag.parentPolicyTag(parentPolicyTagResource);
                    }
                }

                // Add to catalog
                policyTagResource = addToCatalog(bigqueryPolicyTag);
                // The full resource name, not the short tag id, is stored as the local id.
                catalogModel.add(policyTagResource, KosTerms.localId,
                    ResourceFactory.createStringLiteral(policyTagResourceName));
            } else {
                getEventReporter().reportWarning(
                    "Unable to parse BigQuery policy tag resource name %s, skipping this policy tag".formatted(
                        policyTagResourceName));
            }
        }
        return policyTagResource;
    }

    // Regex to parse BigQuery taxonomy resource names
    // Expected format: projects/{project}/locations/{location}/taxonomies/{taxonomy}
    private static final Pattern TAXONOMY_RESOURCE_NAME_PATTERN = Pattern.compile(
        "projects/([^/]+)/locations/([^/]+)/taxonomies/([^/]+)"
    );

    /**
     * Resolves a taxonomy and creates a BigqueryPolicyTaxonomy instance.
     *
     * @param config The collector configuration
     * @param taxonomyResourceName The full resource name of the taxonomy
     * @param projectName The project name (parsed from resource name)
     * @param dbLocation The location (parsed from resource name)
     * @param taxonomyId The taxonomy ID (parsed from resource name)
     * @param policyTagResolver The resolver for taxonomy information
     * @param mintFactory Factory for minting IRIs
     * @return The URI Resource for the taxonomy, or null if not resolvable
     */
    private Resource resolveTaxonomy(
        BigQueryCollectorConfig config,
        String taxonomyResourceName,
        String projectName,
        String dbLocation,
        String taxonomyId,
        PolicyTagResolver policyTagResolver,
        MintFactory mintFactory) {

        Resource taxonomyResource = null;
        // An empty Optional returns null. The matcher below only checks the name's shape; the IRI
        // parts come from the caller, which parsed them from the policy tag name.
        Optional<Taxonomy> taxonomyOpt = policyTagResolver.resolveTaxonomy(taxonomyResourceName);
        if (taxonomyOpt.isPresent()) {
            Matcher matcher = TAXONOMY_RESOURCE_NAME_PATTERN.matcher(taxonomyResourceName);
            if (matcher.matches()) {
                BigQueryKosTerms.StatefulGenerator generator =
                    BigQueryKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

                BigqueryPolicyTaxonomyIriParameters iriParameters =
                    BigqueryPolicyTaxonomyIriParameters.builder()
                        .projectName(projectName)
                        .dbLocation(dbLocation)
                        .taxonomyId(taxonomyId)
                        .build();

                BigqueryPolicyTaxonomyMint mint =
                    (BigqueryPolicyTaxonomyMint) mintFactory.getMintFor(
                        BigqueryPolicyTaxonomyIriParameters.class);

                BigqueryPolicyTaxonomy bigqueryPolicyTaxonomy =
                    generator.generateBigqueryPolicyTaxonomy(iriParameters, mint);

                taxonomyResource = addToCatalog(bigqueryPolicyTaxonomy);
                // The full taxonomy resource name is stored as the local id.
                catalogModel.add(taxonomyResource, KosTerms.localId,
                    ResourceFactory.createStringLiteral(taxonomyResourceName));
            } else {
                getEventReporter().reportWarning(
                    "Unable to parse BigQuery policy taxonomy resource name %s, skipping this taxonomy".formatted(
                        taxonomyResourceName));
            }
        }
        return taxonomyResource;
    }

    /**
     * Collects column statistics for a BigQuery table using a single combined query.
     *
     * @param config The collector configuration
     * @param bigQuery The BigQuery client
     * @param bigQueryTable The table to collect statistics from
     * @param databaseAsset The database asset context
     * @param mintFactory Factory for minting IRIs
     * @param sdcService The sensitive data classification service (can be null)
     */
    private void collectColumnStatistics(
        BigQueryCollectorConfig config,
        BigQuery bigQuery,
        Table bigQueryTable,
        DatabaseAsset databaseAsset,
        MintFactory mintFactory,
        ClassificationService sdcService) {

        // Runs one aggregate query per table, then catalogs the per-column statistics, optional
        // sample values and, when a service is present, classification results from the single
        // result row.
        TableId tableId = bigQueryTable.getTableId();
        TableDefinition definition = bigQueryTable.getDefinition();

        if (definition == null) {
            getEventReporter().reportWarning(
                "No table definition available for table %s, skipping column statistics collection".formatted(
                    tableId.getTable()));
            return;
        }

        Schema schema = definition.getSchema();
        // The row count comes from table metadata and may be null. In that case sampling is
        // disabled and no estimated non-null count is written.
        BigInteger rowCount = bigQueryTable.getNumRows();

        // An empty field list is treated like a missing schema, because the query would have no
        // column aggregates.
        if (schema == null || schema.getFields().isEmpty()) {
            getEventReporter().reportWarning(
                "No schema available for table %s, skipping column statistics collection".formatted(
                    tableId.getTable()));
            return;
        }

        // Calculate sampling clause (empty for a full table scan)
        String samplingClause = calculateSamplingClause(config.getTargetSampleSize(), rowCount);

        // Build and execute comprehensive statistics query
        String query = buildMultiColumnStatisticsQuery(tableId, schema, samplingClause,
            config.isEnableSampleData(), config.getSampleDataSize());
        try {
            getEventReporter().reportStatusUpdateInfo(
                "Collecting column statistics for table %s.%s.%s".formatted(tableId.getProject(),
                    tableId.getDataset(), tableId.getTable()));

            QueryJobConfiguration queryConfig = QueryJobConfiguration.newBuilder(query)
                .setUseLegacySql(false)
                .build();

            // The query runs as standard SQL. An aggregate query without GROUP BY returns exactly
            // one row.
            TableResult result = bigQuery.query(queryConfig);

            // Only the first row is read. An empty result makes next() throw, and the catch below
            // turns that into a warning.
            FieldValueList row = result.iterateAll().iterator().next();

            if (sdcService != null) {
                // Process columns with DataSample collection
                List<DataSample> dataSamples = new ArrayList<>();

                // Fields without a name are filtered out, the same ones the query builder skipped.
                schema.getFields().stream()
                    .filter(field -> field.getName() != null && !field.getName().isEmpty())
                    .forEach(field -> {
                        String columnName = field.getName();
                        Resource columnResource = catalogModel.createResource(
                            coinColumnIri(config, databaseAsset, tableId.getTable(), columnName,
                                mintFactory));

                        // Catalog conventional column statistics
                        catalogColumnStatistics(field, row, columnResource, rowCount);
                        if (config.isEnableSampleData()) {
                            catalogSampleValues(field, row, columnResource,
                                config.getSampleDataSize());
                        }
                        // Build DataSample for classification (independent of catalogSampleValues)
                        if (sdcService != null && config.isEnableSampleData()) {
                            // Classification samples are gathered only when sample data is
                            // enabled. Each DataSample reads the samples alias directly, without
                            // the maxSamples cut that catalogSampleValues applies.
                            dataSamples.add(buildDataSample(field, row, columnResource, columnName));
                        }
                    });
                // Classify
                if (!dataSamples.isEmpty()) {
                    List<ClassificationResult> classificationResults = sdcService.classifyDataSamples(
                        dataSamples);
                    if (classificationResults != null && !classificationResults.isEmpty()) {
                        sdcService.collectSensitiveDataClassifications(getCatalogModel(),
                            classificationResults);
                    }
                }
            } else {
                // Process columns without DataSample collection
                schema.getFields().stream()
                    .filter(field -> field.getName() != null && !field.getName().isEmpty())
                    .forEach(field -> {
                        String columnName = field.getName();
                        Resource columnResource = catalogModel.createResource(
                            coinColumnIri(config, databaseAsset, tableId.getTable(), columnName,
                                mintFactory));

                        // Catalog conventional column statistics
                        catalogColumnStatistics(field, row, columnResource, rowCount);
                        if (config.isEnableSampleData()) {
                            catalogSampleValues(field, row, columnResource,
                                config.getSampleDataSize());
                        }
                    });
            }

        } catch (Exception e) {
            // Any failure while querying or cataloging statistics for this table becomes a
            // warning, and the harvest continues. Statements added before the failure stay in the
            // model.
            getEventReporter().reportWarning(
                "Failed to collect column statistics for table %s: %s".formatted(tableId.getTable(),
                    e.getMessage()));
        }
    }

    /**
     * Builds a DataSample object from query results for a column.
     */
    private DataSample buildDataSample(Field field, FieldValueList row, Resource columnResource,
        String columnName) {
        // The column name identifies the sample, and the column resource ties classification
        // results back to the catalog.
        DataSample dataSample = DataSample.builder()
            .identifier(columnName)
            .itemResource(columnResource)
            .build();

        // Read from samples column
        FieldValue samplesField = hasSamplesColumn(field.getType())
            ? row.get(columnName + "_samples") : null;
        if (samplesField != null && !samplesField.isNull()) {
            samplesField.getRepeatedValue()
                .forEach(sampleValue -> dataSample.addSampleValue(sampleValue.getValue()));
        }
        return dataSample;
    }

    /**
     * Calculates the sampling clause if sampling is needed based on target sample size.
     */
    private String calculateSamplingClause(Integer targetSampleSize, BigInteger rowCount) {
        // Example: a target of 10000 with 1,000,000 rows gives "TABLESAMPLE SYSTEM (1.000000
        // PERCENT)". Locale.ROOT keeps the decimal point a dot whatever the JVM locale. A 100
        // percent result or a null row count leaves the clause empty, meaning a full scan.
        String samplingClause = "";

        if (rowCount != null) {
            double samplePercentage = determineSamplingPercentage(targetSampleSize,
                rowCount.longValue());
            if (samplePercentage < 100.0) {
                samplingClause = "TABLESAMPLE SYSTEM (%s PERCENT)".formatted(
                    String.format(Locale.ROOT, "%.6f", samplePercentage));
            }
        }

        return samplingClause;
    }

    /**
     * Determines an appropriate percentage for TABLESAMPLE SYSTEM. We choose a percentage based on
     * how many rows there are.
     */
    private static double determineSamplingPercentage(Integer targetSampleSize, long rowCount) {
        double percentage;
        // Sampling applies only when a target is set and is below the row count. A null target, or
        // a target at or above the count, gives 100. Example: a target of 5 over 10,000,000,000
        // rows computes 0.00000005, which max raises to 0.000001. Rounding to six places matches
        // the %.6f formatting used by the caller.
        if (targetSampleSize != null && targetSampleSize < rowCount) {
            percentage = BigDecimal.valueOf(100.0 * targetSampleSize / rowCount)
                .min(BigDecimal.valueOf(100))
                .max(BigDecimal.valueOf(1e-6))
                .setScale(6, RoundingMode.HALF_UP)
                .doubleValue();
        } else {
            percentage = 100.0;
        }
        return percentage;
    }

    /**
     * Builds a single comprehensive query to gather statistics for all columns.
     */
    private String buildMultiColumnStatisticsQuery(TableId tableId, Schema schema,
        String samplingClause, boolean enableSampleData, int sampleDataSize) {

        StringBuilder query = new StringBuilder();
        // The overall row count is aliased sample_count; catalogColumnStatistics reads it back to
        // scale estimates to the full table.
        query.append("SELECT COUNT(*) AS sample_count");

        // Add statistics for each column
        for (Field field : schema.getFields()) {
            String fieldName = field.getName();
            if (fieldName == null || fieldName.isEmpty()) {
                continue; // Skip fields without a name
            }

            String col = escapeColumnName(fieldName);
            LegacySQLTypeName type = field.getType();

            // Common statistics for all types
            addStatistic(query, "COUNT(%s)", col, fieldName, "non_null");
            addStatistic(query, "COUNTIF(%s IS NULL)", col, fieldName, "null");
            addStatistic(query, "COUNT(DISTINCT %s)", col, fieldName, "distinct");

            if (type != null) {
                if (isStringType(type)) {
                    addStatistic(query, "MIN(%s)", col, fieldName, "min");
                    addStatistic(query, "MAX(%s)", col, fieldName, "max");
                    addStatistic(query, "MIN(LENGTH(%s))", col, fieldName, "min_len");
                    addStatistic(query, "MAX(LENGTH(%s))", col, fieldName, "max_len");
                    addStatistic(query, "AVG(LENGTH(%s))", col, fieldName, "avg_len");
                    if (enableSampleData) {
                        // sampleDataSize is concatenated into the SQL as an int. DISTINCT and
                        // IGNORE NULLS mean the array holds at most that many distinct non-null
                        // values.
                        addStatistic(query, "ARRAY_AGG(DISTINCT %s IGNORE NULLS LIMIT " + sampleDataSize + ")", col,
                            fieldName, "samples");
                    }
                } else if (isNumericType(type)) {
                    addStatistic(query, "MIN(%s)", col, fieldName, "min");
                    addStatistic(query, "MAX(%s)", col, fieldName, "max");
                    addStatistic(query, "AVG(%s)", col, fieldName, "avg");
                    addStatistic(query, "STDDEV_POP(%s)", col, fieldName, "stddev");
                    if (enableSampleData) {
                        addStatistic(query, "ARRAY_AGG(DISTINCT %s IGNORE NULLS LIMIT " + sampleDataSize + ")", col,
                            fieldName, "samples");
                    }
                } else if (isTemporalType(type)) {
                    // Temporal extremes are cast to STRING so that catalogColumnStatistics can
                    // read them back with addStringProperty.
                    addStatistic(query, "CAST(MIN(%s) AS STRING)", col, fieldName, "min");
                    addStatistic(query, "CAST(MAX(%s) AS STRING)", col, fieldName, "max");
                } else if (isBooleanType(type)) {
                    addStatistic(query, "COUNTIF(%s = TRUE)", col, fieldName, "true");
                    addStatistic(query, "COUNTIF(%s = FALSE)", col, fieldName, "false");
                }
            }
        }

        // FROM clause with optional TABLESAMPLE
        query.append("\nFROM `")
            .append(tableId.getProject()).append(".")
            .append(tableId.getDataset()).append(".")
            .append(tableId.getTable()).append("`");

        // An empty clause leaves the FROM without TABLESAMPLE, so the whole table is scanned.
        if (!samplingClause.isEmpty()) {
            query.append("\n").append(samplingClause);
        }

        return query.toString();
    }

    /**
     * Escapes column names if they contain special characters such as space or hyphen.
     */
    private String escapeColumnName(String columnName) {
        // Example: "order_id" passes unchanged, while "first name", "unit-price" and "2nd_col" are
        // wrapped in backticks.
        if (!columnName.contains(" ") && !columnName.contains("-") && columnName.matches(
            "^[a-zA-Z_][a-zA-Z0-9_]*$")) {
            return columnName;
        }
        return "`" + columnName + "`";
    }

    /**
     * Adds a string property to the catalog model if not null.
     */
    private void addStringProperty(Resource resource, Property property,
        FieldValueList row, String fieldName) {
        // A missing alias or a SQL NULL adds nothing; the long and decimal helpers below follow
        // the same rule.
        FieldValue field = row.get(fieldName);
        if (field != null && !field.isNull()) {
            catalogModel.add(resource, property,
                ResourceFactory.createStringLiteral(field.getStringValue()));
        }
    }

    /**
     * Adds a long property to the catalog model if not null.
     */
    private void addLongProperty(Resource resource, Property property,
        FieldValueList row, String fieldName) {
        FieldValue field = row.get(fieldName);
        if (field != null && !field.isNull()) {
            catalogModel.add(resource, property,
                ResourceFactory.createTypedLiteral(BigInteger.valueOf(field.getLongValue())));
        }
    }

    /**
     * Adds a decimal property to the catalog model if not null.
     */
    private void addDecimalProperty(Resource resource, Property property,
        FieldValueList row, String fieldName) {
        FieldValue field = row.get(fieldName);
        if (field != null && !field.isNull()) {
            // The value is read as a double, so NUMERIC or BIGNUMERIC results pass through double
            // precision before becoming a BigDecimal.
            catalogModel.add(resource, property,
                ResourceFactory.createTypedLiteral(BigDecimal.valueOf(field.getDoubleValue())));
        }
    }

    private void addStatistic(StringBuilder query, String function, String column,
        String fieldName, String suffix) {
        // Example: function "MIN(LENGTH(%s))", column "name" and suffix "min_len" append ",\n
        // MIN(LENGTH(name)) AS name_min_len". The alias is escaped separately, so a field "first
        // name" gets the alias `first name_min_len`, while results are read back under the plain
        // name.
        query.append(",\n    ")
            .append(function.formatted(column))
            .append(" AS ").append(escapeColumnName(fieldName + "_" + suffix));
    }

    private boolean isStringType(LegacySQLTypeName type) {
        // Type checks compare the standard SQL type. A legacy type whose standard type is null
        // matches none of these predicates.
        return type.getStandardType() == StandardSQLTypeName.STRING;
    }

    private boolean isNumericType(LegacySQLTypeName type) {
        StandardSQLTypeName standardType = type.getStandardType();
        return standardType == StandardSQLTypeName.INT64 ||
            standardType == StandardSQLTypeName.FLOAT64 ||
            standardType == StandardSQLTypeName.NUMERIC ||
            standardType == StandardSQLTypeName.BIGNUMERIC;
    }

    private boolean isTemporalType(LegacySQLTypeName type) {
        StandardSQLTypeName standardType = type.getStandardType();
        return standardType == StandardSQLTypeName.DATE ||
            standardType == StandardSQLTypeName.TIMESTAMP ||
            standardType == StandardSQLTypeName.DATETIME ||
            standardType == StandardSQLTypeName.TIME;
    }

    private boolean isBooleanType(LegacySQLTypeName type) {
        return type.getStandardType() == StandardSQLTypeName.BOOL;
    }

    private boolean hasSamplesColumn(LegacySQLTypeName type) {
        // Must agree with the query builder, which adds a samples alias only for string and
        // numeric columns.
        return type != null && (isStringType(type) || isNumericType(type));
    }

    private boolean isIntegralType(LegacySQLTypeName type) {
        // Splits sample values by type: INT64 as integers, and FLOAT64, NUMERIC and BIGNUMERIC as
        // decimals.
        return type.getStandardType() == StandardSQLTypeName.INT64;
    }

    private boolean isDecimalType(LegacySQLTypeName type) {
        StandardSQLTypeName standardType = type.getStandardType();
        return standardType == StandardSQLTypeName.FLOAT64 ||
            standardType == StandardSQLTypeName.NUMERIC ||
            standardType == StandardSQLTypeName.BIGNUMERIC;
    }

    /**
     * Collects sample values from a FieldValueList for a specific field. At most maxSamples
     * values are cataloged.
     */
    private void catalogSampleValues(Field field,
        FieldValueList row, Resource columnResource, int maxSamples) {
        String columnName = field.getName();
        LegacySQLTypeName type = field.getType();

        FieldValue samplesField = hasSamplesColumn(type) ? row.get(columnName + "_samples") : null;
        if (samplesField != null && !samplesField.isNull()) {
            // The stream limit caps the values cataloged even if the query's array holds more. In
            // this class both caps come from the configured sample data size.
            samplesField.getRepeatedValue().stream()
                .limit(maxSamples)
                .forEach(sampleValue -> {
                    if (isStringType(type)) {
                        catalogModel.add(columnResource, KosTerms.columnSampleStringValue,
                            ResourceFactory.createStringLiteral(sampleValue.getStringValue()));
                    } else if (isIntegralType(type)) {
                        catalogModel.add(columnResource, KosTerms.columnSampleIntegerValue,
                            ResourceFactory.createTypedLiteral(
                                BigInteger.valueOf(sampleValue.getLongValue())));
                    } else if (isDecimalType(type)) {
                        catalogModel.add(columnResource, KosTerms.columnSampleDecimalValue,
                            ResourceFactory.createTypedLiteral(
                                BigDecimal.valueOf(sampleValue.getDoubleValue())));
                    }
                    // Other types are not cataloged as samples
                });
        }
    }

    private void catalogColumnStatistics(Field field, FieldValueList row,
        Resource columnResource, BigInteger tableRowCount) {

        String columnName = field.getName();
        LegacySQLTypeName type = field.getType();

        // Non-null count
        FieldValue nonNullField = row.get(columnName + "_non_null");
        if (nonNullField != null && !nonNullField.isNull()) {
            // One non-null count is stored twice, as the column count and the sample count,
            // because it was counted over the rows the query actually read.
            BigInteger nonNullCount = BigInteger.valueOf(nonNullField.getLongValue());
            catalogModel.add(columnResource, KosTerms.columnNonnullValueCount,
                ResourceFactory.createTypedLiteral(nonNullCount));
            catalogModel.add(columnResource, KosTerms.sampleNonnullValueCount,
                ResourceFactory.createTypedLiteral(nonNullCount));
            if (tableRowCount != null) {
                // The estimate scales the counted value from the rows read to the table row count
                FieldValue sampleCountField = row.get("sample_count");
                long sampleCount = sampleCountField != null && !sampleCountField.isNull()
                    ? sampleCountField.getLongValue() : 0L;
                // Example: 950 non-null values among 1000 sampled rows of a 100,000-row table give
                // 950 × 100,000 / 1000 = 95,000, with BigInteger division truncating. When
                // sample_count is 0 or missing, the raw count is stored as the estimate.
                BigInteger estimatedCount = sampleCount > 0
                    ? nonNullCount.multiply(tableRowCount).divide(BigInteger.valueOf(sampleCount))
                    : nonNullCount;
                catalogModel.add(columnResource, KosTerms.estimatedColumnNonnullValueCount,
                    ResourceFactory.createTypedLiteral(estimatedCount));
            }
        }

        // Distinct count
        addLongProperty(columnResource, KosTerms.columnCardinality, row,
            columnName + "_distinct");

        // Type-specific statistics
        if (isStringType(type)) {
            // String and temporal columns share the minimum and maximum string properties. Numeric
            // extremes, mean and deviation are read as doubles.
            addStringProperty(columnResource, KosTerms.columnMinimumStringValue, row,
                columnName + "_min");
            addStringProperty(columnResource, KosTerms.columnMaximumStringValue, row,
                columnName + "_max");
            addLongProperty(columnResource, KosTerms.columnMinimumLength, row,
                columnName + "_min_len");
            addLongProperty(columnResource, KosTerms.columnMaximumLength, row,
                columnName + "_max_len");
            addDecimalProperty(columnResource, KosTerms.columnAverageLength, row,
                columnName + "_avg_len");
        } else if (isNumericType(type)) {
            addDecimalProperty(columnResource, KosTerms.columnMinimumDecimalValue, row,
                columnName + "_min");
            addDecimalProperty(columnResource, KosTerms.columnMaximumDecimalValue, row,
                columnName + "_max");
            addDecimalProperty(columnResource, KosTerms.columnAverageValue, row,
                columnName + "_avg");
            addDecimalProperty(columnResource, KosTerms.columnStandardDeviation, row,
                columnName + "_stddev");
        } else if (isTemporalType(type)) {
            addStringProperty(columnResource, KosTerms.columnMinimumStringValue, row,
                columnName + "_min");
            addStringProperty(columnResource, KosTerms.columnMaximumStringValue, row,
                columnName + "_max");
        }
        // Boolean type: no statistics
    }

    /**
     * Collects primary key constraint information from a BigQuery table.
     */
    private void collectPrimaryKey(BigQueryCollectorConfig config,
        PrimaryKey primaryKey,
        Resource tableResource,
        DatabaseAsset databaseAsset,
        String tableName,
        MintFactory mintFactory) {
        // The key and its column list are anonymous resources created on each call, with entries
        // carrying 1-based positions. Example: columns [a, null, c] give entry 1 for a and entry 3
        // for c, plus a warning for position 2.
        if (primaryKey != null) {
            List<String> columns = primaryKey.getColumns();
            if (columns != null && !columns.isEmpty()) {
                getEventReporter().reportStatusUpdateInfo(
                    "Cataloging primary key for table %s with %d column(s)".formatted(tableName,
                        columns.size()));
                // Create PrimaryKey resource
                Resource pkResource = getCatalogModel().createResource();
                getCatalogModel().add(pkResource, RDF.type, KosTerms.PrimaryKey);
                getCatalogModel().add(tableResource, KosTerms.hasPrimaryKey, pkResource);
                // Create ColumnList resource and link to PrimaryKey
                Resource columnListResource = getCatalogModel().createResource();
                getCatalogModel().add(pkResource, KosTerms.hasKeyColumns, columnListResource);
                getCatalogModel().add(columnListResource, RDF.type, KosTerms.ColumnList);
                // Add individual columns to the ColumnList
                IntStream.range(0, columns.size()).forEach(i -> {
                    String columnName = columns.get(i);
                    int position = i + 1; // 1-based indexing for column list entries
                    if (columnName != null && !columnName.isEmpty()) {
                        addColumnToColumnList(columnListResource, config, databaseAsset,
                            tableName,
                            columnName, position, mintFactory);
                    } else {
                        getEventReporter().reportWarning(
                            "Primary key on table %s has null or empty column name at position %d, skipping cataloging column ".formatted(
                                tableName, position));
                    }
                });
            }
        }
    }

    /**
     * Collects foreign key constraint information from a BigQuery table.
     */
    private void collectForeignKeys(BigQueryCollectorConfig config,
        List<ForeignKey> foreignKeys,
        Resource tableResource,
        DatabaseAsset databaseAsset,
        String tableName, MintFactory mintFactory) {
        // Each key becomes an anonymous resource, with its name when present, a source column list
        // in this table and a target column list in the referenced table.
        if (foreignKeys != null && !foreignKeys.isEmpty()) {
            getEventReporter().reportStatusUpdateInfo(
                "Cataloging %d foreign key(s) for table %s".formatted(foreignKeys.size(),
                    tableName));
            foreignKeys.forEach(foreignKey -> {
                String fkName = foreignKey.getName();
                TableId referencedTable = foreignKey.getReferencedTable();
                List<ColumnReference> columnReferences = foreignKey.getColumnReferences();
                // A key without a referenced table or column mappings, or whose referenced table
                // name is blank, is skipped whole with a warning.
                if (referencedTable != null && columnReferences != null && !columnReferences.isEmpty()) {
                    String referencedTableName = referencedTable.getTable();
                    if (referencedTableName != null && !referencedTableName.isEmpty()) {
                        // Create ForeignKey resource
                        Resource fkResource = getCatalogModel().createResource();
                        getCatalogModel().add(fkResource, RDF.type, KosTerms.ForeignKey);
                        addNullableStringLiteralToModel(fkResource, KosTerms.foreignKeyName, fkName);
                        getCatalogModel().add(tableResource, KosTerms.hasForeignKey, fkResource);
                        // Create source ColumnList (columns in this table) and target ColumnList (referenced columns)
                        Resource sourceColumnListResource = getCatalogModel().createResource();
                        getCatalogModel().add(fkResource, KosTerms.hasSourceColumns,
                            sourceColumnListResource);
                        getCatalogModel().add(sourceColumnListResource, RDF.type, KosTerms.ColumnList);
                        Resource targetColumnListResource = getCatalogModel().createResource();
                        getCatalogModel().add(fkResource, KosTerms.hasTargetColumns,
                            targetColumnListResource);
                        getCatalogModel().add(targetColumnListResource, RDF.type, KosTerms.ColumnList);
                        // Derive referenced table's DatabaseAsset context
                        DatabaseAsset targetDatabaseAsset = makeReferencedDatabaseAsset(config,
                            referencedTable,
                            databaseAsset);
                        // Add columns to source and target ColumnLists
                        for (int i = 0; i < columnReferences.size(); i++) {
                            // Each column pair uses position i + 1 in both lists, so the n-th
                            // source entry pairs with the n-th target entry. A pair with either
                            // name blank is skipped, but later pairs keep their positions.
                            ColumnReference columnReference = columnReferences.get(i);
                            String referencingColumn = columnReference.getReferencingColumn();
                            String referencedColumn = columnReference.getReferencedColumn();
                            if (referencingColumn != null && !referencingColumn.isEmpty()
                                && referencedColumn != null && !referencedColumn.isEmpty()) {
                                addColumnToColumnList(sourceColumnListResource, config,
                                    databaseAsset, tableName,
                                    referencingColumn, i + 1, mintFactory);
                                // Referenced columns are coined against the referenced table's
                                // asset, which may lie in another project or dataset.
                                addColumnToColumnList(targetColumnListResource, config,
                                    targetDatabaseAsset, referencedTableName,
                                    referencedColumn, i + 1, mintFactory);
                            } else {
                                getEventReporter().reportWarning(
                                    "Foreign key %s on table %s has null or empty column name at position %d, skipping this column mapping".formatted(
                                        fkName != null ? fkName : "(unnamed)", tableName, i + 1));
                            }
                        }
                    } else {
                        getEventReporter().reportWarning(
                            "Foreign key %s on table %s has no referenced table name and will be skipped".formatted(
                                fkName != null ? fkName : "(unnamed)", tableName));
                    }
                } else {
                    getEventReporter().reportWarning(
                        "Foreign key %s on table %s has incomplete reference information and will be skipped".formatted(
                            fkName != null ? fkName : "(unnamed)", tableName));
                }
            });
        }
    }

    /**
     * Helper method to add a column to a ColumnList resource. Creates a ColumnListEntry, links it
     * to the ColumnList, and adds the actual Column.
     */
    private void addColumnToColumnList(Resource columnListResource,
        BigQueryCollectorConfig config,
        DatabaseAsset databaseAsset,
        String tableName,
        String columnName,
        int position,
        MintFactory mintFactory) {
        // Each entry is a new anonymous resource. The member column is referenced through its
        // coined IRI rather than created, so no type or other column statements are added here.
        Resource columnListEntryResource = getCatalogModel().createResource();
        getCatalogModel().add(columnListEntryResource, RDF.type, KosTerms.ColumnListEntry);
        getCatalogModel().add(columnListResource, KosTerms.hasColumnListEntry, columnListEntryResource);
        // Reference existing column resource instead of creating a new one
        Resource columnResource = getCatalogModel().createResource(
            coinColumnIri(config, databaseAsset, tableName, columnName, mintFactory));
        addNullableIntLiteralToModel(columnListEntryResource, KosTerms.listIndex, position);
        getCatalogModel().add(columnListEntryResource, KosTerms.hasMemberColumn, columnResource);
    }

    /**
     * Creates a DatabaseAsset for a referenced table, using defaults from the source database asset
     * if properties are missing.
     */
    private DatabaseAsset makeReferencedDatabaseAsset(BigQueryCollectorConfig config,
        TableId referencedTable,
        DatabaseAsset sourceDatabaseAsset) {
        String referencedProject = referencedTable.getProject();
        String referencedDataset = referencedTable.getDataset();

        // If project is missing, use the location from source database asset
        if (referencedProject == null || referencedProject.isEmpty()) {
            // Missing parts fall back to the source asset's location and id; makeDatabaseAsset
            // then builds the asset as for any project and dataset pair.
            referencedProject = sourceDatabaseAsset.getLocation();
        }

        // If dataset is missing, use the id from source database asset
        if (referencedDataset == null || referencedDataset.isEmpty()) {
            referencedDataset = sourceDatabaseAsset.getId();
        }

        return makeDatabaseAsset(config, referencedProject, referencedDataset);
    }

    private void addViewLineage(
        BigQueryCollectorConfig config,
        DatabaseAsset databaseAsset, String tableName,
        String parentTableSchemaName, String viewDefinitionSql, BigQuery bigQuery,
        SelectResolutionContext.Factory selectResolutionContextFactory,
        MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(),
            config.getIriBase());
        BigQueryKosTerms.StatefulGenerator bigQueryGenerator = BigQueryKosTerms.statefulGenerator(
            getCatalogModel(), config.getIriBase());
        BigqueryViewIriParameters viewIriParameters = BigqueryViewIriParameters.builder()
            .context(databaseAsset.getContext())
            .subcontext(databaseAsset.getSubContext())
            .dbLocation(databaseAsset.getLocation())
            .dbId(databaseAsset.getId())
            .view(tableName)
            .build();
        BigqueryViewMint viewMint = (BigqueryViewMint) mintFactory.getMintFor(
            BigqueryViewIriParameters.class);

        // The view IRI is coined from the same parameters collectTable used for the view resource,
        // so the SQL and lineage attach to that view.
        Resource viewResource = catalogModel.createResource(
            bigQueryGenerator.coinBigqueryViewIri(viewIriParameters, viewMint));

        getCatalogModel().add(viewResource, KosTerms.definitionSql,
            viewDefinitionSql);
        // The asset's location is passed as the default project for column lookups by the
        // context's ColumnFinder.
        DatabaseCollectorContext collectorContext =
            getCollectorContext(bigQuery, databaseAsset.getLocation());
        getEventReporter().reportStatusUpdateInfo(
            "Harvesting intra-database view lineage for view " + tableName);
        BigQueryTableLineageCatalogWriter tableLineageCatalogWriter =
            new BigQueryTableLineageCatalogWriter(getCatalogModel(), generator);
        // A resolution context is built per view from this asset's location and name, the given
        // schema name and the shared event reporter.
        SelectResolutionContext selectResolutionContext =
            selectResolutionContextFactory.builder()
                .databaseLocation(databaseAsset.getLocation())
                .databaseName(databaseAsset.getName())
                .schemaName(parentTableSchemaName)
                .collectorContext(collectorContext)
                .cacheContexts(true)
                .eventReporter(getEventReporter())
                .build();
        // The parser is closed after each view. A null parse or a failed resolution writes no
        // lineage, and any exception is reported as a lineage error without stopping collection.
        try (JSqlParser parser = new JSqlParser(getEventReporter(),
            collectorContext.getSqlPreprocessor())) {
            ParsedSelect parsedSelect = parseViewSql(viewDefinitionSql, parser);
            if (parsedSelect != null && parsedSelect.resolve(selectResolutionContext)) {
                tableLineageCatalogWriter.writeLineageStatements(getEventReporter(),
                    selectResolutionContext, databaseAsset,
                    parentTableSchemaName, tableName, tableName, parsedSelect,
                    collectorContext);
            }
        } catch (Exception e) {
            getEventReporter().reportError(
                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                "Unexpected exception encountered harvesting intra-database lineage information for view "
                    + tableName, null, e);
        }
    }

    /**
     * Parses the SQL that defines a view.
     *
     * @param viewDefinitionSql the view's DDL.
     * @param sqlParser         SqlParser to handle potential vendor-specific SQL.
     * @return the parsed SELECT statement that defines the view's content.
     */
    private ParsedSelect parseViewSql(String viewDefinitionSql, SqlParser sqlParser) {
        // addViewLineage treats a null return as SQL that could not be parsed.
        return sqlParser.parseSelectStatement(viewDefinitionSql);
    }

    @VisibleForTesting
    static DatabaseAsset makeDatabaseAsset(BigQueryCollectorConfig config,
        String projectName, String bigQueryDataset) {
        // Static so that makeReferencedDatabaseAsset and tests can build assets; context and
        // subcontext always come from the config.
        return BigQueryOntologyUtil.makeDatabaseAsset(config.getContext(), config.getSubContext(),
            projectName, bigQueryDataset);
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_CATEGORY;
    }


    @Override
    public KosDryRunResult dryRun(
        BigQueryCollectorConfig config, MintFactory mintFactory) {

        BigQuery bigQuery;

        // Load service account credentials.
        try (InputStream serviceAccountJsonStream = new FileInputStream(
            config.getCredentialFile())) {
            // A missing file or unreadable credentials abort the dry run with a CollectorException
            // before any project is contacted.
            ServiceAccountCredentials credentials = ServiceAccountCredentials
                .fromStream(serviceAccountJsonStream);
            bigQuery = BigQueryUtil.getBigQueryService(config.getCredentialFile());
        } catch (FileNotFoundException e) {
            throw new CollectorException(
                "Credential file " + config.getCredentialFile() + " not found", e);

        } catch (IOException e) {
            throw new CollectorException("Error reading service account credentials", e);
        }

        List<String> failedProjects = new ArrayList<>();

        for (String projectName : config.getUniqueProjects()) {
            try {
                // Each project is probed by listing all of its datasets, and a failure is recorded
                // per project.
                Page<Dataset> datasetPage = bigQuery.listDatasets(projectName);
                List<String> datasetNames = new ArrayList<>();
                datasetPage.iterateAll()
                    .forEach(dataset -> datasetNames.add(dataset.getDatasetId().getDataset()));

                getEventReporter().reportInfo(
                    "Datasets in the project %s: %s".formatted(projectName, datasetNames));
                getEventReporter().reportInfo(
                    "Connection to BigQuery Project: %s was successfully established.".formatted(
                        projectName));
            } catch (BigQueryException e) {
                getEventReporter().reportWarning(
                    "Failed to list datasets in project: %s. %s".formatted(projectName,
                        e.getMessage()));
                failedProjects.add(projectName);
            }
        }

        // The dry run fails only when every project failed; partial failures stay as warnings. An
        // empty project list passes.
        if (!failedProjects.isEmpty() && failedProjects.size() == config.getUniqueProjects()
            .size()) {
            getEventReporter().reportWarning("Dry Run failed.");
            throw new CollectorException(
                "Dry run failed: could not connect to any of the specified projects: %s".formatted(
                    String.join(", ", failedProjects)));
        }

        getEventReporter().reportInfo("Dry Run passed.");
        // No result object is returned; success is signalled by returning without an exception.
        return null;
    }

    private DatabaseCollectorContext getCollectorContext(BigQuery bigQuery,
        String configProjectName) {
        // Supplies a context whose column lookup goes through the BigQuery API for the given
        // default project.
        return new BigQueryCommonCollectorContext() {

            /**
             * Returns a column finder that looks up the columns of a table through the BigQuery API
             * instead of JDBC metadata.
             *
             * @return ColumnFinder that lists the column names of a table.
             */
            @Override
            public ColumnFinder getColumnFinder() {
                return (databaseMetaData, eventReporter, database, schema, table,
                    databaseLinkHostResolver)
                    -> {
                    // Use the configured project unless the reference names a different database
                    String project = configProjectName;
                    // Example: with configured project p1, a reference with database p2 and schema
                    // sales looks in p2. If the database is p1, or equals the schema, p1 is used.
                    if (!project.equals(database) && !database.equals(schema)) {
                        project = database;
                    }
                    // The parser receives table, schema and project, and extractNameFromTable runs
                    // before its getters supply the parts of the TableId.
                    BigQueryUtil.TableNameParser tableNameParser = new BigQueryUtil.TableNameParser(
                        table, schema, project);
                    tableNameParser.extractNameFromTable();
                    TableId tableId = TableId.of(tableNameParser.getProjectName(),
                        tableNameParser.getSchemaName(),
                        tableNameParser.getTableName());

                    List<String> out = new ArrayList<>();
                    Table bigQueryTable = bigQuery.getTable(tableId);
                    // A missing table yields an empty list and a warning rather than an exception.
                    if (bigQueryTable != null) {
                        TableDefinition definition = bigQueryTable.getDefinition();
                        Schema tableSchema = definition.getSchema();
                        if (tableSchema != null) {
                            FieldList fields = tableSchema.getFields();
                            for (Field field : fields) {
                                // Only top-level field names are returned.
                                out.add(field.getName());

                            }
                        }
                    } else {
                        eventReporter.reportWarning(
                            "Cannot get table '" + table + "' in BigQuery project.dataset: " +
                                project + "." + schema +
                                ". Check if the table exists and if the user has access to it.");

                    }
                    return out;
                };
            }
        };
    }

    @FunctionalInterface
    interface ClassificationServiceFactory {

        /**
         * Called once per collectDetail run; a null return disables classification for that run.
         */
        ClassificationService create(BigQueryCollectorConfig config, EventReporter reporter);

    }
}
