/*
 * Harvests jobs, job runs, datasets and lineage from a Marquez server into the RDF catalog model.
 * collectDetail creates the shared MarquezApi client, then goes through each namespace and, inside
 * it, each job. Every job is cataloged with its input and output datasets, its runs, dataset-level
 * lineage from the job's lineage graph, and column-level lineage. A per-namespace map from dataset
 * node id to DatasetNodeInfo is passed through these calls: catalogJobDataset fills it with
 * fetched datasets, the database and Databricks resolvers attach location, database, schema and
 * table properties to existing entries, and column lineage reads those properties back to mint
 * column IRIs. Dataset kinds are inferred by matching a node's namespace and name against Glue,
 * host-port database, Databricks and S3 patterns.
 */
package org.garvora.collectors.marquez;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.stream.Stream;

import lombok.Builder;
import lombok.Data;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSGlueKosTerms;
import org.garvora.AWSS3KosTerms;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.MarquezKosTerms;
import org.garvora.aws.glue.GlueDataCatalogTable;
import org.garvora.aws.s3.S3Object;
import org.garvora.aws.s3.S3ObjectIriParameters;
import org.garvora.aws.s3.S3ObjectMint;
import org.garvora.collectors.aws.AwsUtil;
import org.garvora.collectors.aws.glue.AwsGlueUtil;
import org.garvora.collectors.marquez.api.Dataset;
import org.garvora.collectors.marquez.api.GraphNode;
import org.garvora.collectors.marquez.api.Job;
import org.garvora.collectors.marquez.api.JobRun;
import org.garvora.collectors.marquez.api.LineageGraph;
import org.garvora.collectors.marquez.api.MarquezApi;
import org.garvora.collectors.marquez.api.Namespace;
import org.garvora.collectors.marquez.api.NamespacedNode;
import org.garvora.collectors.marquez.api.NodeType;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.marquez.MarquezDataset;
import org.garvora.marquez.MarquezDatasetIriParameters;
import org.garvora.marquez.MarquezDatasetMint;
import org.garvora.marquez.MarquezJob;
import org.garvora.marquez.MarquezJobIriParameters;
import org.garvora.marquez.MarquezJobMint;
import org.garvora.marquez.MarquezJobRun;
import org.garvora.marquez.MarquezJobRunIriParameters;
import org.garvora.marquez.MarquezJobRunMint;
import org.garvora.mint.MintFactory;

/**
 * A collector for Marquez's lineage data. This collector uses the Marquez API to fetch lineage data and populate an RDF catalog.
 */
@Slf4j
public class MarquezCollector extends AbstractBaseKosCollector<MarquezCollectorConfig> {

    static final String COLLECTOR_NAME = "Marquez";
    static final String COLLECTOR_CATEGORY = "Lineage";

    /**
     * Client shared by the cataloging methods. It is assigned only in collectDetail, so every
     * private catalog method below depends on collectDetail having run first. dryRun builds its
     * own local client and leaves this field untouched.
     */
    private MarquezApi marquezApi;

    /**
     * Creates a new MarquezCollector instance.
     * @param catalogModel the RDF model to populate with collected data
     */
    public MarquezCollector(@NonNull Model catalogModel) {
        super(catalogModel);
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_CATEGORY;
    }

    /**
     * Registers the prefix maps of the Marquez vocabulary and of the Glue, generic database and S3
     * vocabularies, because inferred dataset kinds produce resources from all four.
     */
    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(
                MarquezKosTerms.CANONICAL_NS_MAP,
                AWSGlueKosTerms.CANONICAL_NS_MAP, // Marquez Dataset types are not standardized, so we have to do a little inferring.
                KosTerms.CANONICAL_NS_MAP, // Marquez Dataset types are not standardized, so we have to do a little inferring.
                AWSS3KosTerms.CANONICAL_NS_MAP // Marquez Dataset types are not standardized, so we have to do a little inferring.
        );
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("marquez-collector-ontology-individuals.ttl");
    }

    @Override
    public Resource getCollectorResource() {
        return catalogModel.createResource("https://open-kos.org/schema/collectors/instances/MarquezCollector");
    }

    /**
     * Checks connectivity only. It builds a throwaway client from the same configuration values as
     * collectDetail and lists the namespaces. Any exception, whether from building the client or
     * from the request, is reported as a Connection error and rethrown wrapped in a
     * CollectorException. On success two status messages are reported and null is returned.
     */
    @Override
    public KosDryRunResult dryRun(MarquezCollectorConfig config, MintFactory imintFactory) {

        try {

            final MarquezApi iMarquezApi = new MarquezApi(config.getMarquezApiBaseUrl(),
                    100,
                    config.getMaxRetries(),
                    config.getRetryDelay(),
                    config.getConnectTimeoutMs(),
                    config.getReadTimeoutMs(),
                    getEventReporter());

            // Listing namespaces is enough to show that the URL and the server respond; the count
            // is only reported.
            List<Namespace> namespaces = iMarquezApi.getNamespaces();
            getEventReporter().reportStatusUpdateInfo("Found %d namespaces in Marquez".formatted(namespaces.size()));

            getEventReporter().reportStatusUpdateInfo("Connection to Marquez API at %s was successfully established.".formatted(config.getMarquezApiBaseUrl()));

        } catch (Exception iException) {

            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection,
                    "Dry Run failed. ",
                    "Check the Marquez API URL",
                    iException);
            throw new CollectorException("Dry Run failed. %s".formatted(iException.getMessage()), iException);
        }

        // No dry run result is produced.
        return null;
    }

    /**
     * Entry point for harvesting: creates the shared client, lists every namespace and catalogs
     * them one after another. Nothing here or in the catalog methods catches exceptions, so one
     * thrown while cataloging a namespace stops the remaining namespaces.
     */
    @Override
    protected void collectDetail(MarquezCollectorConfig config, MintFactory mintFactory) {

        getEventReporter().reportStatusUpdateInfo("Collecting from Marquez API at %s".formatted(config.getMarquezApiBaseUrl()));

        // Assigned to the field rather than a local because catalogNamespace and the methods below
        // read marquezApi directly.
        marquezApi = new MarquezApi(config.getMarquezApiBaseUrl(),
                100,
                config.getMaxRetries(),
                config.getRetryDelay(),
                config.getConnectTimeoutMs(),
                config.getReadTimeoutMs(),
                getEventReporter());

        List<Namespace> namespaces = marquezApi.getNamespaces();
        getEventReporter().reportStatusUpdateInfo("Harvesting %d namespaces".formatted(namespaces.size()));

        namespaces.forEach(namespace -> catalogNamespace(config, namespace, mintFactory));
    }

    /**
     * Lists the namespace's jobs, passing config.getIncludedJobs() to the client as a filter, and
     * catalogs each one. A fresh dataset map is made per namespace. As a result, a dataset
     * referenced from two namespaces is fetched once in each, and column lineage can only resolve
     * parent datasets cataloged by jobs in the same namespace.
     */
    private void catalogNamespace(MarquezCollectorConfig config, Namespace namespace, MintFactory mintFactory) {

        String namespaceName = namespace.getName();
        getEventReporter().reportStatusUpdateInfo("Harvesting jobs and datasets in namespace: %s".formatted(namespaceName));
        List<Job> jobs = marquezApi.getJobs(namespaceName, config.getIncludedJobs());
        getEventReporter().reportStatusUpdateInfo("Found %d matching jobs in namespace %s".formatted(jobs.size(), namespaceName));

        Map<String, DatasetNodeInfo> catalogedDatasets = new HashMap<>();

        jobs.forEach(job -> catalogJob(config, job, catalogedDatasets, mintFactory));

        // NOTE: datasets that are not part of any job are not captured.
    }

    /**
     * Catalogs one job. It mints the MarquezJob resource, sets its SQL, timestamps, namespace, id,
     * title and description, then links datasets, runs and lineage before adding the job to the
     * catalog. Jobs without an id are skipped with a warning, and nothing is written for them.
     */
    private void catalogJob(MarquezCollectorConfig config, Job job, Map<String, DatasetNodeInfo> catalogedDatasetNodeInfoMap, MintFactory mintFactory) {

        getEventReporter().reportStatusUpdateInfo("Harvesting job %s".formatted(job.getNodeId()));

        Job.JobId jobId = job.getId(); // can be null

        if (jobId == null) {
            getEventReporter().reportWarning("Unable to harvest any metadata about job %s because the marquez api failed to provide a job ID".formatted(job.getNodeId()));
            return;
        }

        MarquezKosTerms.StatefulGenerator kosTermsGenerator = MarquezKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        MarquezJobIriParameters iriParameters = MarquezJobIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .namespace(job.getNamespace())
                .name(job.getName())
                .build();

        // The cast relies on the factory returning a MarquezJobMint for MarquezJobIriParameters.
        MarquezJobMint mint = (MarquezJobMint)mintFactory.getMintFor(MarquezJobIriParameters.class);

        MarquezJob marquezJob = kosTermsGenerator.generateMarquezJob(iriParameters, mint);

        // Null SQL or timestamps are passed through as null. ZonedDateTime values are converted
        // with GregorianCalendar.from so that Jena can build a typed dateTime literal.
        marquezJob.sqlQuery(getSqlQueryForJob(job))

                .createdAt(job.getCreatedAt() == null ?
                        null :
                        getCatalogModel().createTypedLiteral(GregorianCalendar.from(job.getCreatedAt())))
                .updatedAt(job.getUpdatedAt() == null ?
                        null :
                        getCatalogModel().createTypedLiteral(GregorianCalendar.from(job.getUpdatedAt())))

                .namespace(job.getNamespace());

        marquezJob.localId(job.getNodeId())
                .title(job.getName())
                .description(job.getDescription());

        // Inputs and outputs are cataloged before lineage. catalogJobDataset puts each dataset
        // into the map and resolves its abstracted table, which stores the database properties
        // that catalogColumnLineage later needs. The method reference decides whether the dataset
        // becomes an input or an output of this job.
        job.getInputs().forEach(dataset -> catalogJobDataset(config, catalogedDatasetNodeInfoMap, dataset, marquezJob::hasInput, mintFactory));
        job.getOutputs().forEach(dataset -> catalogJobDataset(config, catalogedDatasetNodeInfoMap, dataset, marquezJob::hasOutput, mintFactory));

        // Lineage below does not reuse these run objects; it builds its own run resource from the
        // latest run id found in the lineage graph.
        catalogJobRuns(config, job, mintFactory, kosTermsGenerator, marquezJob);

        catalogJobLineage(config, job, catalogedDatasetNodeInfoMap, mintFactory, marquezJob);

        // Column lineage runs last because it only resolves columns whose parent dataset already
        // has properties in the map.
        catalogColumnLineage(config, job, catalogedDatasetNodeInfoMap, mintFactory);

        addToCatalog(marquezJob);
    }

    /**
     * Checks facets, sql and query in turn for null, so a job missing any of them yields null,
     * which sqlQuery receives as it is.
     */
    private String getSqlQueryForJob(Job job) {

        if (job.getFacets() != null && job.getFacets().getSql() != null && job.getFacets().getSql().getQuery() != null) {
            return job.getFacets().getSql().getQuery();
        }

        return null;
    }

    /**
     * Fetches the job's column lineage graph and, for every out-edge of every dataset-field node,
     * records that the destination column prov:wasDerivedFrom the origin column. Edges missing an
     * end are warned about. Edges whose columns cannot be resolved are reported as info and
     * skipped, so a partly resolvable graph still yields its resolvable edges.
     */
    private void catalogColumnLineage(MarquezCollectorConfig config,
                                      Job job,
                                      Map<String, DatasetNodeInfo> catalogedDatasetNodeIdMap,
                                      MintFactory mintFactory) {

        LineageGraph columnLineage = marquezApi.getColumnLineage(job.getNodeId());

        if (columnLineage != null && columnLineage.getNodeList() != null) {
            columnLineage.getDatasetFieldNodes().stream()
                    .flatMap(node -> node.getOutEdges() == null ? Stream.empty() : node.getOutEdges().stream())
                    .forEach(edge -> {
                        String originDatasetField = edge.getOrigin();
                        String destinationDatasetField = edge.getDestination();

                        if (originDatasetField != null && destinationDatasetField != null) {
                            log.debug("Column lineage edge: %s -> %s".formatted(originDatasetField, destinationDatasetField));

                            final Resource originDatabaseColumn = getColumnResourceForDatasetField(config, originDatasetField, catalogedDatasetNodeIdMap, mintFactory);
                            final Resource destinationDatabaseColumn = getColumnResourceForDatasetField(config, destinationDatasetField, catalogedDatasetNodeIdMap, mintFactory);

                            if (originDatabaseColumn != null && destinationDatabaseColumn != null) {
                                // Direction follows PROV: the destination column is the subject,
                                // derived from the origin column.
                                getCatalogModel().add(destinationDatabaseColumn, PROV.wasDerivedFrom, originDatabaseColumn);
                            } else {
                                getEventReporter().reportInfo("Skipping column lineage edge %s -> %s since one or both columns could not be resolved".formatted(originDatasetField, destinationDatasetField));
                            }
                        } else {
                            getEventReporter().reportWarning("Skipping column lineage edge with null origin or destination: %s".formatted(edge));
                        }
                    });
        } else {
            getEventReporter().reportStatusUpdateInfo("Job %s had no column lineage graph.".formatted(job.getNodeId()));
        }
    }

    /**
     * We keep track of datasets that we've cataloged so that we can harvest column lineage which requires more information
     * than is available in the column lineage graph node.  The Marquez column lineage API gives us something that looks
     * like this: database.schema.table:column.  However, we need to know more about the database location and type.
     *
     * @param config the collector configuration
     * @param dataset (required) the dataset field node id from the column lineage graph
     * @param catalogedDatasetNodeIdMap (required) the map of dataset node IDs to their parsed metadata
     * @param mintFactory the mint factory
     * @return the column resource or null if the parent dataset could not be resolved
     */
    private Resource getColumnResourceForDatasetField(MarquezCollectorConfig config,
                                                      String dataset,
                                                      Map<String, DatasetNodeInfo> catalogedDatasetNodeIdMap,
                                                      MintFactory mintFactory) {

        // ex: datasetField:namespace:database.schema.table:column

        final Resource result;

        // Strips the trailing column and swaps the prefix to get the parent dataset node id used
        // as the map key. Example: datasetField:ns:db.sales.orders:amount loses everything from
        // its last colon to become datasetField:ns:db.sales.orders, then
        // dataset:ns:db.sales.orders. The input must contain a colon; with none, lastIndexOf
        // returns -1 and substring throws.
        String datasetNodeId = dataset.substring(0, dataset.lastIndexOf(':')).replace("datasetField:", "dataset:");
        DatasetNodeInfo datasetInfo = catalogedDatasetNodeIdMap.get(datasetNodeId);

        // A miss means no job input or output in this namespace produced that dataset, because
        // datasets that appear only in lineage graphs are never added to the map.
        if (datasetInfo == null) {
            getEventReporter().reportInfo("Skipping column lineage for dataset field %s since we have not cataloged the parent dataset - %s".formatted(dataset, datasetNodeId));
            result = null;
        } else {
            Map<String, String> properties = datasetInfo.getProperties();

            // Properties stay null when the parent dataset was cataloged but resolved to Glue, S3
            // or nothing at all, because only the database and Databricks resolvers set them.
            if (properties != null) {

                String databaseLocation = properties.get("databaseLocation");
                String database = properties.get("database");
                String schema = properties.get("schema");
                // putNodeInfo stores a missing schema as an empty string. Turning it back into
                // null here makes the table and column parameters match the ones used when the
                // dataset itself was resolved.
                schema = schema == null || schema.isBlank() ? null : schema; // a blank schema means there is none
                String table = properties.get("table");
                // The column name is the part after the last colon, amount in the example above.
                String column = dataset.substring(dataset.lastIndexOf(':') + 1);


                // Make sure the parent table is cataloged.
                final DatabaseTable databaseTable = generateDatabaseTable(config, databaseLocation, database, schema, table, mintFactory);
                final Resource tableResource = databaseTable.getWrappedResource();

                result = generateDatabaseColumn(config, databaseLocation, database, schema, table, column, mintFactory).getWrappedResource();

                // Attaches the column to its table, so each resolved lineage end is also reachable
                // from the table.
                getCatalogModel().add(tableResource, KosTerms.hasColumn, result);

            } else {
                getEventReporter().reportInfo("Cannot resolve column lineage for dataset field %s since we do not have enough information about the parent dataset - %s".formatted(dataset, datasetNodeId));
                result = null;
            }
        }

        return result;
    }

    /**
     * Writes dataset-level provenance from the job's lineage graph. Each dataset feeding the job
     * is paired with each dataset the job produces. Each pair gets a direct prov:wasDerivedFrom, a
     * qualified derivation pointing at the job's latest run, and an association of that run with
     * the job. With 2 input datasets and 3 output datasets this yields up to 6 derivations. A
     * missing graph or latest run is reported; a job node absent from the graph is skipped without
     * any message.
     */
    private void catalogJobLineage(MarquezCollectorConfig config,
                                   Job job,
                                   Map<String, DatasetNodeInfo> catalogedDatasetNodeInfoMap,
                                   MintFactory mintFactory,
                                   MarquezJob marquezJob) {

        LineageGraph lineageGraph = marquezApi.getLineage(job);

        if (lineageGraph != null) {

            GraphNode jobNode = lineageGraph.findNode(job.getNodeId());

            if (jobNode != null) {

                // The node found under the job's own id is taken to carry job data; the cast
                // throws a ClassCastException if it carries anything else.
                GraphNode.GraphNodeJobData jobData = (GraphNode.GraphNodeJobData) jobNode.getData();

                JobRun jobDataLatestRun = jobData.getLatestRun();

                if (jobDataLatestRun != null) {

                    // The run resource comes from the generator overload that takes context,
                    // subcontext and run id directly, without a mint.
                    final Resource latestRunResource = MarquezKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase())
                            .generateMarquezJobRun(config.getContext(), config.getSubContext(), jobDataLatestRun.getRunId())
                            .getWrappedResource();

                    Set<String> derivationsAlreadyWritten = new HashSet<>(); // avoid writing the same derivation more than once

                    // Each in-edge dataset is resolved once and then paired with every out-edge,
                    // so output datasets are resolved again for each input.
                    jobNode.getInEdges().forEach(inEdge -> {

                        String inEdgeNodeId = inEdge.getOrigin();
                        GraphNode inEdgeNode = lineageGraph.findNode(inEdgeNodeId);

                        // Non-dataset origins are warned about and skipped; the remaining in-edges
                        // are still processed.
                        if (NodeType.DATASET.equals(inEdgeNode.getType())) {

                            Resource inEdgeAbstractedResource = getDatasetAbstractedResource(config, inEdgeNode.getData(), catalogedDatasetNodeInfoMap, mintFactory);

                            jobNode.getOutEdges().forEach(outEdge -> {

                                String outEdgeNodeId = outEdge.getDestination();
                                GraphNode outEdgeNode = lineageGraph.findNode(outEdgeNodeId);

                                if (NodeType.DATASET.equals(outEdgeNode.getType())) {
                                    Resource outEdgeAbstractedResource = getDatasetAbstractedResource(config, outEdgeNode.getData(), catalogedDatasetNodeInfoMap, mintFactory);

                                    if (outEdgeAbstractedResource != null && inEdgeAbstractedResource != null) {

                                        // The key joins the output and input URIs. The same pair
                                        // reached through a repeated edge, or through two graph
                                        // nodes that resolve to the same table, is therefore
                                        // written only once.
                                        String derivationKey = "%s|%s".formatted(outEdgeAbstractedResource.getURI(), inEdgeAbstractedResource.getURI());

                                        if (derivationsAlreadyWritten.add(derivationKey)) {

                                            // direct derivation, in addition to the qualified one
                                            getCatalogModel().add(outEdgeAbstractedResource, PROV.wasDerivedFrom, inEdgeAbstractedResource);

                                            // The qualified form ties this particular derivation
                                            // to the latest run resource built above.
                                            writeQualifiedDerivation(outEdgeAbstractedResource, inEdgeAbstractedResource, latestRunResource);

                                            // The job run is associated with the job
                                            getCatalogModel().add(latestRunResource, PROV.wasAssociatedWith, marquezJob.getWrappedResource());
                                        }
                                    } else {
                                        // can't harvest if we couldn't resolve the dataset nodes
                                        getEventReporter().reportWarning("Skipping lineage relationship for unsupported dataset types: input=%s, output=%s".formatted(inEdgeNode.getId(), outEdgeNode.getId()));
                                    }

                                } else {
                                    getEventReporter().reportWarning("""
                                            Job node %s in lineage graph has an out-edge (%s) that is not a dataset. This is not currently supported; no lineage relationships will be harvested for this job
                                            """.formatted(job.getNodeId(), outEdgeNode.getId()).trim());
                                }
                            });
                        } else {
                            getEventReporter().reportWarning("""
                                Job node %s in lineage graph has an in-edge (%s) that is not a dataset. This is not currently supported; no lineage relationships will be harvested for this job
                                """.formatted(job.getNodeId(), inEdgeNode.getId()).trim());
                        }
                    });
                } else {
                    getEventReporter().reportWarning("Job %s had no latest run; no lineage will be harvested for this job.".formatted(job.getNodeId()));
                }
            }
        } else {
            getEventReporter().reportStatusUpdateInfo("Job %s had no lineage graph; no lineage will be harvested for this job.".formatted(job.getNodeId()));
        }
    }

    /**
     * Catalogs the job's runs according to config.getJobRunCount(). A count of 0 skips runs; 1
     * reuses the latest run embedded in the job without another request; a larger value asks the
     * client for that many runs; a negative value calls the overload without a count. Each run is
     * minted from its id, given its state, id and title, linked to the job through hasLatestRun,
     * and given start and end time properties.
     */
    private void catalogJobRuns(MarquezCollectorConfig config, Job job, MintFactory mintFactory, MarquezKosTerms.StatefulGenerator kosTermsGenerator, MarquezJob marquezJob) {

        if (config.getJobRunCount() == 0) {
            getEventReporter().reportStatusUpdateInfo("Skipping harvesting of job runs for job %s since --job-run-count is set to 0".formatted(job.getNodeId()));
            return;
        }

        List<JobRun> jobRuns = new ArrayList<>();

        // Example: a count of 1 on a job with no latest run leaves the list empty, so 0 runs are
        // reported and nothing is written.
        if (config.getJobRunCount() == 1) {

            JobRun latestRun = job.getLatestRun();

            if (latestRun != null) {
                jobRuns.add(latestRun);
            }
        } else if (config.getJobRunCount() > 1) {

            jobRuns = marquezApi.getJobRuns(job.getNamespace(), job.getName(), config.getJobRunCount());
        } else {

            jobRuns = marquezApi.getJobRuns(job.getNamespace(), job.getName());
        }

        getEventReporter().reportStatusUpdateInfo("Harvesting %d job runs for job %s".formatted(jobRuns.size(), job.getName()));

        jobRuns.forEach(jobRun -> {

            log.debug("Harvesting job run %s for job %s".formatted(jobRun.getId(), job.getName()));

            MarquezJobRunIriParameters iriParameters = MarquezJobRunIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .id(jobRun.getId())
                    .build();

            MarquezJobRunMint mint = (MarquezJobRunMint)mintFactory.getMintFor(MarquezJobRunIriParameters.class);

            // The run parameters hold only context, subcontext and run id, so the run IRI does not
            // depend on the job it was found under.
            MarquezJobRun marquezJobRun = kosTermsGenerator.generateMarquezJobRun(iriParameters, mint);

            marquezJobRun.jobRunState(jobRun.getState());

            marquezJobRun.localId(jobRun.getId()).title(jobRun.getId());

            marquezJob.hasLatestRun(marquezJobRun);
            addToCatalog(marquezJobRun);
            // Start and end times are attached as PROV properties on the run's wrapped resource
            // after the run has been added to the catalog.
            addNullableZonedDateTimeLiteralToModel(marquezJobRun.getWrappedResource(), PROV.startedAtTime, jobRun.getStartedAt());
            addNullableZonedDateTimeLiteralToModel(marquezJobRun.getWrappedResource(), PROV.endedAtTime, jobRun.getEndedAt());
        });
    }

    /**
     * This method harvests a dataset that was involved in a job run (as an input or an output).  The datasets that are
     * represented only on the lineage graph are harvested by catalogJobLineage().
     */
    private void catalogJobDataset(MarquezCollectorConfig config, Map<String, DatasetNodeInfo> catalogedDatasetNodeInfoMap, Dataset dataset, Function<MarquezDataset, MarquezJob> datasetAssociationFunction, MintFactory mintFactory) {

        Dataset fullDataset;

        // The map also serves as a cache. A dataset already seen in this namespace is taken from
        // it instead of being fetched again, and any properties set on its entry are kept.
        if (!catalogedDatasetNodeInfoMap.containsKey(dataset.getNodeId())) {

            fullDataset = marquezApi.getDataset(dataset.getNamespace(), dataset.getName());

            // When the server cannot return the dataset, the method returns before minting
            // anything, so the job gets no input or output link for it.
            if (fullDataset == null) {

                getEventReporter().reportWarning("Marquez API failed to find dataset %s. This dataset will not be included in the catalog.".formatted(dataset.getNodeId()));
                return;
            }

            getEventReporter().reportStatusUpdateInfo("Harvesting associated dataset %s".formatted(fullDataset.getNodeId()));
            // The entry is stored with only the dataset. getDatasetAbstractedResource below may
            // add properties to it, which only works because the entry already exists at that
            // point.
            catalogedDatasetNodeInfoMap.putIfAbsent(fullDataset.getNodeId(), DatasetNodeInfo.builder().dataset(fullDataset).build());
        }  else {

            fullDataset = catalogedDatasetNodeInfoMap.get(dataset.getNodeId()).getDataset();
        }

        MarquezDatasetIriParameters iriParameters = MarquezDatasetIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .namespace(fullDataset.getNamespace())
                .name(fullDataset.getName())
                .build();

        MarquezDatasetMint mint = (MarquezDatasetMint)mintFactory.getMintFor(MarquezDatasetIriParameters.class);
        MarquezKosTerms.StatefulGenerator kosTermsGenerator = MarquezKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        MarquezDataset marquezDataset = kosTermsGenerator.generateMarquezDataset(iriParameters, mint);

        // Calls hasInput or hasOutput on the owning job; the returned job is not needed.
        datasetAssociationFunction.apply(marquezDataset); // associate this dataset with the job

        marquezDataset
                .datasetType(fullDataset.getType())

                .createdAt(fullDataset.getCreatedAt() == null ?
                        null :
                        getCatalogModel().createTypedLiteral(GregorianCalendar.from(fullDataset.getCreatedAt())))
                .updatedAt(fullDataset.getUpdatedAt() == null ?
                        null :
                        getCatalogModel().createTypedLiteral(GregorianCalendar.from(fullDataset.getUpdatedAt())))

                .namespace(fullDataset.getNamespace());

        // Resolves the Glue, database, Databricks or S3 resource this dataset stands for. When no
        // pattern matches, the result is null and abstracts receives null.
        marquezDataset.abstracts(getDatasetAbstractedResource(config, fullDataset, catalogedDatasetNodeInfoMap, mintFactory));

        marquezDataset.localId(fullDataset.getNodeId())
                .title(fullDataset.getName())
                .description(fullDataset.getDescription());

        marquezDataset.emit();

        addToCatalog(marquezDataset);
    }

    /**
     * @param config the collector configuration
     * @param node (required)
     * @param catalogedDatasetNodeInfoMap (required)
     * @param mintFactory (required)
     * @return the resource that represents the dataset that this Marquez resource abstracts (Glue table, database table, Databricks table or S3 object), or null
     */
    private Resource getDatasetAbstractedResource(MarquezCollectorConfig config, NamespacedNode node, Map<String, DatasetNodeInfo> catalogedDatasetNodeInfoMap, MintFactory mintFactory) {

        Resource ret = null;

        // A null namespace returns null without any warning.
        if (node.getNamespace() != null) {

            // All matchers are built up front so that the one that matched can be handed to its
            // resolver, whose group calls depend on that match having succeeded.
            Matcher glueNamespaceMatcher = Namespace.AWS_GLUE_NAMESPACE_PATTERN.matcher(node.getNamespace());
            Matcher glueNameMatcher = Dataset.AWS_GLUE_NAME_PATTERN.matcher(node.getName());

            Matcher databaseHostPortNamespaceMatcher = Namespace.DATABASE_HOST_PORT_NAMESPACE_PATTERN.matcher(node.getNamespace());
            Matcher schemafulDatabaseNameMatcher = Dataset.SCHEMAFUL_DATABASE_NAME_PATTERN.matcher(node.getName());
            Matcher schemalessDatabaseNameMatcher = Dataset.SCHEMALESS_DATABASE_NAME_PATTERN.matcher(node.getName());

            Matcher databricksNamespaceMatcher = Namespace.DATABRICKS_NAMESPACE_PATTERN.matcher(node.getNamespace());

            Matcher s3NamespaceMatcher = Namespace.AWS_S3_NAMESPACE_PATTERN.matcher(node.getNamespace());
            Matcher s3NameMatcher = Dataset.AWS_S3_NAME_PATTERN.matcher(node.getName());


            // Order matters. Glue is tested first, then a host-port namespace whatever the name,
            // since getDatabaseSource checks the name itself, then Databricks, then S3. The first
            // match wins and later patterns are not consulted.
            if (glueNamespaceMatcher.matches() && glueNameMatcher.matches()) {

                ret = getGlueSource(config, node, mintFactory, glueNamespaceMatcher, glueNameMatcher);
            } else if (databaseHostPortNamespaceMatcher.matches()) {

                // A host-port namespace never falls through to the Databricks or S3 tests, even if
                // its name matches neither database name pattern; in that case null comes back
                // with a warning.
                ret = getDatabaseSource(config, node, catalogedDatasetNodeInfoMap, mintFactory, databaseHostPortNamespaceMatcher, schemafulDatabaseNameMatcher, schemalessDatabaseNameMatcher);
            }  else if (databricksNamespaceMatcher.matches() && schemafulDatabaseNameMatcher.matches()) {

                ret = getDatabricksSource(config, node, catalogedDatasetNodeInfoMap, mintFactory, databricksNamespaceMatcher, schemafulDatabaseNameMatcher);
            } else if (s3NamespaceMatcher.matches() && s3NameMatcher.matches()) {
                ret = getS3Source(config, node, mintFactory, s3NamespaceMatcher, s3NameMatcher);
            } else {
                getEventReporter().reportWarning("Unsupported node type with node id: %s".formatted(node.getNodeId()));
            }
       }

        return ret;
    }

    /**
     * Resolves a dataset in a host-port namespace to a generic database table, using host:port as
     * its location. The name is read as database.table when it matches both name patterns, as
     * database.schema.table when it matches only the schemaful one, and is unsupported otherwise.
     * A resolved table is emitted, and its properties are stored on the dataset's map entry for
     * column lineage.
     */
    private Resource getDatabaseSource(MarquezCollectorConfig config,
                                       NamespacedNode node,
                                       Map<String, DatasetNodeInfo> catalogedDatasetNodeInfoMap,
                                       MintFactory mintFactory,
                                       Matcher databaseHostPortNamespaceMatcher,
                                       Matcher schemafulDatabaseNameMatcher,
                                       Matcher schemalessDatabaseNameMatcher) {

        Resource databaseTableResource = null;

        // Groups 2 and 3 of the host-port namespace pattern carry host and port; group 1 is not
        // read here.
        String host = databaseHostPortNamespaceMatcher.group(2);
        String port = databaseHostPortNamespaceMatcher.group(3);

        String database = null;
        String schema = null;
        String table = null;

        // Example: host db1 and port 5432 give the location db1:5432, which is also the
        // databaseLocation stored for column lineage.
        String databaseLocation = host + ":" + port;

        // Both name patterns are rechecked here. Calling matches() again also sets each matcher's
        // state, so the group calls below read this match.
        if (schemalessDatabaseNameMatcher.matches() && schemafulDatabaseNameMatcher.matches()) {
            database = schemalessDatabaseNameMatcher.group(1);
            table = schemalessDatabaseNameMatcher.group(2);

            DatabaseTable databaseTable = generateDatabaseTable(config, databaseLocation, database, null, table, mintFactory);
            databaseTable.emit();
            databaseTableResource = databaseTable.getWrappedResource();

        } else if (schemafulDatabaseNameMatcher.matches() && !schemalessDatabaseNameMatcher.matches()) {
            database = schemafulDatabaseNameMatcher.group(1);
            schema = schemafulDatabaseNameMatcher.group(2);
            table = schemafulDatabaseNameMatcher.group(3);

            DatabaseTable databaseTable = generateDatabaseTable(config, databaseLocation, database, schema, table, mintFactory);
            databaseTable.emit();
            databaseTableResource = databaseTable.getWrappedResource();

        } else {
            getEventReporter().reportWarning("Unsupported database node type with node id: %s".formatted(node.getNodeId()));
        }

        if (databaseTableResource != null) { // put this in the cataloged dataset map so that it's available later for column lineage harvesting
            putNodeInfo(node, catalogedDatasetNodeInfoMap, databaseLocation, database, schema, table);
        }

        return databaseTableResource;
    }

    /**
     * Resolves an S3 dataset to an S3 object resource keyed by an ARN built from the bucket and
     * key groups. Example: bucket b and key raw/orders.csv give arn:aws:s3:::b/raw/orders.csv. No
     * map properties are stored, so columns of S3 datasets are never resolved for column lineage.
     */
    private Resource getS3Source(MarquezCollectorConfig config, NamespacedNode node, MintFactory mintFactory, Matcher s3NamespaceMatcher, Matcher s3NameMatcher) {

        getEventReporter().reportStatusUpdateInfo("Dataset %s abstracts an AWS S3 object; emitting S3 object resource".formatted(node.getNodeId()));

        String bucketName = s3NamespaceMatcher.group(1);
        String objectKey = s3NameMatcher.group(1);

        String arn = "arn:aws:s3:::" + bucketName + "/" + objectKey;

        S3ObjectIriParameters s3IriParams = S3ObjectIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .resourceId(arn)
                .build();
        S3ObjectMint s3Mint = (S3ObjectMint) mintFactory.getMintFor(S3ObjectIriParameters.class);
        S3Object s3Object = AWSS3KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase()).generateS3Object(s3IriParams, s3Mint);
        s3Object.emit();

        // TODO: add more properties when they are known

        return s3Object.getWrappedResource();
    }

    /**
     * Resolves a Databricks dataset to a generic database table. The workspace group serves as the
     * database location and the catalog as the database id, with schema and table taken from the
     * schemaful name.
     */
    private Resource getDatabricksSource(MarquezCollectorConfig config,
                                         NamespacedNode node,
                                         Map<String, DatasetNodeInfo> catalogedDatasetNodeInfoMap,
                                         MintFactory mintFactory,
                                         Matcher databricksNamespaceMatcher,
                                         Matcher schemafulDatabaseNameMatcher) {

        getEventReporter().reportStatusUpdateInfo("Dataset %s abstracts a Databricks Catalog table; emitting Databricks table resource".formatted(node.getNodeId()));

        String workspace  = databricksNamespaceMatcher.group(1);
        String catalog = schemafulDatabaseNameMatcher.group(1);
        String schema = schemafulDatabaseNameMatcher.group(2);
        String table = schemafulDatabaseNameMatcher.group(3);

        DatabaseTable databricksTable = generateDatabaseTable(config, workspace, catalog, schema, table, mintFactory);

        // Stores the same four values used for the table parameters, so column lineage later mints
        // columns under this same table.
        putNodeInfo(node, catalogedDatasetNodeInfoMap, workspace, catalog, schema, table);

        databricksTable.emit();

        // TODO: add more properties when they are known

        return databricksTable.getWrappedResource();
    }

    /**
     * Resolves a Glue dataset to a Glue Data Catalog table. Region and account come from the
     * namespace, database and table come from the name, and the catalog location is derived by
     * AwsUtil from account and region. Nothing is stored in the dataset map, so Glue datasets give
     * no column lineage.
     */
    private Resource getGlueSource(MarquezCollectorConfig config, NamespacedNode node, MintFactory mintFactory, Matcher glueNamespaceMatcher, Matcher glueNameMatcher) {

        getEventReporter().reportStatusUpdateInfo("Dataset %s abstracts a Glue Data Catalog table; emitting Glue table resource".formatted(node.getNodeId()));

        String region = glueNamespaceMatcher.group(1);
        String account = glueNamespaceMatcher.group(2);

        String database = glueNameMatcher.group(1);
        String table = glueNameMatcher.group(2);

        AWSGlueKosTerms.StatefulGenerator kosTermsGenerator = AWSGlueKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        GlueDataCatalogTable glueDataCatalogTable = AwsGlueUtil.generateGlueDataCatalogTable(kosTermsGenerator, config.getContext(), config.getSubContext(), AwsUtil.getCatalogLocation(account, region), database, table, mintFactory);

        glueDataCatalogTable.emit();

        return glueDataCatalogTable.getWrappedResource();
    }

    /**
     * Mints a generic database table from context, subcontext, location, database, schema and
     * table, and adds it to the catalog. Callers decide whether to emit it; a null schema is
     * passed through for schemaless names.
     */
    private DatabaseTable generateDatabaseTable(MarquezCollectorConfig config, String databaseLocation, String database, String schema, String table, MintFactory mintFactory) {

        DatabaseTableIriParameters tableIriParameters = DatabaseTableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseLocation)
                .databaseId(database)
                .schema(schema)
                .table(table)
                .build();
        DatabaseTableMint tableMint = (DatabaseTableMint)mintFactory.getMintFor(DatabaseTableIriParameters.class);

        DatabaseTable databaseTable = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase()).generateDatabaseTable(tableIriParameters, tableMint);

        addToCatalog(databaseTable);

        return databaseTable;
    }

    /**
     * Mints a column with the same identifying fields as its table plus the column name, and adds
     * it to the catalog. The caller links it to the table.
     */
    private DatabaseColumn generateDatabaseColumn(MarquezCollectorConfig config,
                                                  String databaseLocation,
                                                  String databaseId,
                                                  String schema,
                                                  String table,
                                                  String column,
                                                  MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        DatabaseColumnIriParameters params = DatabaseColumnIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseLocation)
                .databaseId(databaseId)
                .schema(schema)
                .table(table)
                .column(column)
                .build();
        DatabaseColumnMint mint = (DatabaseColumnMint)mintFactory.getMintFor(DatabaseColumnIriParameters.class);

        DatabaseColumn databaseColumn = generator.generateDatabaseColumn(params, mint);

        addToCatalog(databaseColumn);

        return databaseColumn;
    }

    /**
     * Records location, database, schema and table on an existing map entry for the node.
     * computeIfPresent leaves the map unchanged when the node id has no entry, which is the case
     * for datasets seen only in a lineage graph. Map.of rejects null values, so a null schema is
     * stored as an empty string, and workspace, catalog and table must be non-null or Map.of
     * throws.
     */
    private void putNodeInfo(NamespacedNode node,
                             Map<String, DatasetNodeInfo> catalogedDatasetNodeInfoMap,
                             String workspace,
                             String catalog,
                             String schema,
                             String table) {

        DatasetNodeInfo datasetNodeInfo = DatasetNodeInfo.builder()
                .properties(Map.of("databaseLocation", workspace,
                        "database", catalog,
                        "schema", schema == null ? "" : schema,
                        "table", table))
                .build();

        // The new properties replace any stored earlier, so the last resolution of a dataset wins.
        catalogedDatasetNodeInfoMap.computeIfPresent(node.getNodeId(), (k, v) -> {
            v.setProperties(datasetNodeInfo.getProperties());
            return v;
        });
    }


    /**
     * Per-namespace record of a dataset: the fetched Marquez dataset plus, once it resolves to a
     * database or Databricks table, the properties needed to mint its columns.
     */
    @Data
    @Builder
    private static class DatasetNodeInfo {

        /**
         * Set when the entry is created in catalogJobDataset, the only place entries are added to
         * the map. Lombok gives it a getter but no setter, while properties can be replaced later
         * by putNodeInfo.
         */
        private final Dataset dataset;

        /**
         * The properties of the dataset: databaseLocation, database, schema and table.
         */
        private Map<String, String> properties;
    }
}
