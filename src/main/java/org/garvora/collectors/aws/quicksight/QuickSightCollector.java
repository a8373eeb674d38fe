/*
 * Harvests the analyses, dashboards, datasets, data sources and folders of one AWS account from
 * QuickSight into the Jena catalog model. collectDetail opens one QuickSight client and one
 * stateful generator, then runs five passes in a fixed sequence. Each pass pages through a List
 * call by nextToken, makes a Describe call per listed item, and turns the response into a catalog
 * resource that is added to the catalog and emitted. References between items, such as an
 * analysis's datasets, a dashboard's source analysis or a folder's members, are only coined as
 * IRIs from the referenced ARN with the same context and subcontext. Data source connection
 * parameters also yield database, schema, table and column resources, an S3 bucket and object, or
 * a project resource, all linked by sourcedDataFrom. A failed List call ends only its own pass and
 * a failed Describe call skips only its item, each after a warning.
 */
package org.garvora.collectors.aws.quicksight;

import com.google.common.annotations.VisibleForTesting;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.BigQueryKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.aws.quicksight.QuickSightAnalysis;
import org.garvora.aws.quicksight.QuickSightAnalysisIriParameters;
import org.garvora.aws.quicksight.QuickSightAnalysisMint;
import org.garvora.aws.quicksight.QuickSightDashboard;
import org.garvora.aws.quicksight.QuickSightDashboardIriParameters;
import org.garvora.aws.quicksight.QuickSightDashboardMint;
import org.garvora.aws.quicksight.QuickSightDataSource;
import org.garvora.aws.quicksight.QuickSightDataSourceIriParameters;
import org.garvora.aws.quicksight.QuickSightDataSourceMint;
import org.garvora.aws.quicksight.QuickSightDataset;
import org.garvora.aws.quicksight.QuickSightDatasetIriParameters;
import org.garvora.aws.quicksight.QuickSightDatasetMint;
import org.garvora.aws.quicksight.QuickSightFolder;
import org.garvora.aws.quicksight.QuickSightFolderIriParameters;
import org.garvora.aws.quicksight.QuickSightFolderMint;
import org.garvora.aws.s3.S3Bucket;
import org.garvora.aws.s3.S3Object;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.collectors.aws.AbstractAwsCollector;
import org.garvora.collectors.aws.s3.S3Util;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.mint.MintFactory;
import org.garvora.util.AutoCloser;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.quicksight.QuickSightClient;
import software.amazon.awssdk.services.quicksight.model.AnalysisSummary;
import software.amazon.awssdk.services.quicksight.model.CalculatedField;
import software.amazon.awssdk.services.quicksight.model.DashboardSummary;
import software.amazon.awssdk.services.quicksight.model.DataSetSummary;
import software.amazon.awssdk.services.quicksight.model.DataSource;
import software.amazon.awssdk.services.quicksight.model.DescribeAnalysisDefinitionRequest;
import software.amazon.awssdk.services.quicksight.model.DescribeAnalysisDefinitionResponse;
import software.amazon.awssdk.services.quicksight.model.DescribeAnalysisRequest;
import software.amazon.awssdk.services.quicksight.model.DescribeAnalysisResponse;
import software.amazon.awssdk.services.quicksight.model.DescribeDashboardRequest;
import software.amazon.awssdk.services.quicksight.model.DescribeDashboardResponse;
import software.amazon.awssdk.services.quicksight.model.DescribeDataSetRequest;
import software.amazon.awssdk.services.quicksight.model.DescribeDataSetResponse;
import software.amazon.awssdk.services.quicksight.model.DescribeDataSourceRequest;
import software.amazon.awssdk.services.quicksight.model.DescribeDataSourceResponse;
import software.amazon.awssdk.services.quicksight.model.DescribeFolderRequest;
import software.amazon.awssdk.services.quicksight.model.DescribeFolderResponse;
import software.amazon.awssdk.services.quicksight.model.Filter;
import software.amazon.awssdk.services.quicksight.model.FilterGroup;
import software.amazon.awssdk.services.quicksight.model.FolderSummary;
import software.amazon.awssdk.services.quicksight.model.ListAnalysesRequest;
import software.amazon.awssdk.services.quicksight.model.ListAnalysesResponse;
import software.amazon.awssdk.services.quicksight.model.ListDashboardsRequest;
import software.amazon.awssdk.services.quicksight.model.ListDashboardsResponse;
import software.amazon.awssdk.services.quicksight.model.ListDataSetsRequest;
import software.amazon.awssdk.services.quicksight.model.ListDataSetsResponse;
import software.amazon.awssdk.services.quicksight.model.ListDataSourcesRequest;
import software.amazon.awssdk.services.quicksight.model.ListDataSourcesResponse;
import software.amazon.awssdk.services.quicksight.model.ListFolderMembersRequest;
import software.amazon.awssdk.services.quicksight.model.ListFolderMembersResponse;
import software.amazon.awssdk.services.quicksight.model.ListFoldersRequest;
import software.amazon.awssdk.services.quicksight.model.ListFoldersResponse;
import software.amazon.awssdk.services.quicksight.model.ManifestFileLocation;
import software.amazon.awssdk.services.quicksight.model.MemberIdArnPair;
import software.amazon.awssdk.services.quicksight.model.OutputColumn;
import software.amazon.awssdk.services.quicksight.model.ParameterDeclaration;
import software.amazon.awssdk.services.quicksight.model.QuickSightException;
import software.amazon.awssdk.services.quicksight.model.RelationalTable;
import software.amazon.awssdk.services.quicksight.model.SheetDefinition;
import software.amazon.awssdk.services.quicksight.model.Visual;

/**
 * Collector program for AWS QuickSight.
 */

@Slf4j
public class QuickSightCollector extends AbstractAwsCollector<QuickSightConfig> {

    /**
     * Returned by getCollectorName; it is package-private, so other code in this package can refer
     * to the same name.
     */
    static final String COLLECTOR_NAME = "QuickSight";
    /**
     * Keys are QuickSight data source type strings as returned by typeAsString(), and values are
     * the catalog's database-type resources. collectDatabaseConnectionInfo looks a type up by
     * exact, case-sensitive key. A type outside these ten keys yields null, and that null is what
     * reaches addNullableResourceToModel for hasDatabaseType. Map.ofEntries builds an immutable
     * map, so it cannot grow at run time, and a newly supported type needs its own entry here.
     */
    private static final Map<String, Resource> currentSupportedDbSources = Map.ofEntries(
            Map.entry("ATHENA", KosTerms.DB_TYPE_ATHENA),
            Map.entry("BIGQUERY", KosTerms.DB_TYPE_BIGQUERY),
            Map.entry("DATABRICKS", KosTerms.DB_TYPE_DATABRICKS),
            Map.entry("MYSQL", KosTerms.DB_TYPE_MYSQL),
            Map.entry("ORACLE", KosTerms.DB_TYPE_ORACLE),
            Map.entry("POSTGRESQL", KosTerms.DB_TYPE_POSTGRESQL),
            Map.entry("REDSHIFT", KosTerms.DB_TYPE_REDSHIFT),
            Map.entry("SNOWFLAKE", KosTerms.DB_TYPE_SNOWFLAKE),
            Map.entry("SQLSERVER", KosTerms.DB_TYPE_SQLSERVER),
            Map.entry("TERADATA", KosTerms.DB_TYPE_TERADATA));

    /**
     * Constructor
     *
     * @param instanceModel {@link Model} that represent instances
     */
    public QuickSightCollector(@NonNull Model instanceModel) {
        // Hands the instance model to AbstractAwsCollector. The class declares no instance fields.
        // Every method below writes into catalogModel and reports through getEventReporter(), both
        // of which come from the superclass side, so all passes of one run write into one shared
        // model.
        super(instanceModel);
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(AWSQuickSightKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Reads the collector's ontology individuals from the named Turtle (.ttl) resource through
        // the inherited helper, which returns them as a Jena Graph.
        return getCollectorOntologyIndividualsInFile(
            "aws-quicksight-collector-ontology-individuals.ttl");
    }

    @Override
    protected void collectDetail(QuickSightConfig config, MintFactory mintFactory) throws Exception {
        // The credentials provider and the client are both created against this AutoCloser, and
        // newQuickSightClient registers the client with it. Whatever is registered is closed when
        // the try block exits. That holds whether all five passes finish or one throws from code
        // outside its own try, such as the status message sent before each pass starts.
        try (AutoCloser closer = new AutoCloser()) {
            AwsCredentialsProvider credentialsProvider = newCredentialsProvider(config, closer);
            // The region comes from config, and the HTTP client is supplied inside
            // newQuickSightClient by the inherited getHttpClientForContext().
            QuickSightClient quickSightClient = newQuickSightClient(config.getRegion(),
                    credentialsProvider, closer);

            // One generator, bound to catalogModel and the configured IRI base, is passed to all
            // five passes, so any state it keeps spans the whole run. The database, schema, table,
            // column and project resources do not use it; they use KosTerms and BigQueryKosTerms
            // generators created per call.
            AWSQuickSightKosTerms.StatefulGenerator generator =
                    AWSQuickSightKosTerms.statefulGenerator(catalogModel, config.getIriBase());

            // Each pass wraps its List loop in its own try and turns failures into warnings. An
            // exception in one pass, for example a missing ListAnalyses permission, therefore does
            // not stop the dashboard, dataset, data source or folder passes that follow.
            collectAnalyses(config, quickSightClient, generator, mintFactory);

            collectDashboards(config, quickSightClient, generator, mintFactory);

            // Datasets run before data sources. modelDataset already builds data source resources
            // and, for relational tables, describes the data source and attaches database, schema,
            // table and column details. collectDataSources later describes every listed data
            // source again and adds its own properties and database details, but without any
            // table.
            collectDatasets(config, quickSightClient, generator, mintFactory);

            collectDataSources(config, quickSightClient, generator, mintFactory);

            // Folders run last. Folder members are only coined as IRIs and are never described, so
            // folder membership links are written whether or not the earlier passes succeeded.
            collectFolders(config, quickSightClient, generator, mintFactory);
        }
    }

    @Override
    public KosDryRunResult dryRun(QuickSightConfig config, MintFactory mintFactory) {
        // The dry run reports through its own Logback-backed reporter created for this class, not
        // through getEventReporter(). It writes nothing to the catalog model.
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        eventReporter.reportStatusUpdateInfo("Running in dry run mode.");
        try (AutoCloser closer = new AutoCloser()) {
            AwsCredentialsProvider credentialsProvider = newCredentialsProvider(config, closer);
            QuickSightClient quickSightClient = newQuickSightClient(config.getRegion(),
                    credentialsProvider, closer);
            // A single ListFolders call with no nextToken handling serves as the connectivity
            // check. It exercises the credentials, the region and the ListFolders permission
            // together, and only the first page of folders is reported.
            ListFoldersRequest listFoldersRequest = ListFoldersRequest.builder()
                    .awsAccountId(config.getAwsAccountId()).build();
            ListFoldersResponse listFoldersResponse = quickSightClient.listFolders(listFoldersRequest);
            // An empty first page does not throw. The missing-permission hint is therefore sent as
            // status information, and the dry run still completes normally.
            if (listFoldersResponse.folderSummaryList().isEmpty()) {
                eventReporter.reportStatusUpdateInfo(
                            "No folders found. Make sure the user has \"ListFolders\" permission");
            } else {
                // The summaries are appended through the list's toString, which for SDK model
                // objects renders each summary's field values.
                eventReporter.reportStatusUpdateInfo(
                        "List of folders available for harvesting: " + listFoldersResponse.folderSummaryList());
            }
        } catch (Exception ex) {
            // Any exception lands here, including one from building the credentials provider or
            // the client. The AutoCloser is already closed by this point, because
            // try-with-resources closes its resource before a catch block runs. The warning
            // carries the whole exception, while the CollectorException keeps only its message
            // text appended to a fixed prefix.
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Dry run failed.", null, ex);
            throw new CollectorException("Dry run failed. " + ex.getMessage());
        }
        return null;
    }

    /**
     * Walks every page of ListAnalyses for the configured account. For each analysis it makes two
     * Describe calls, one for the analysis and one for its definition, and then models it. The
     * Describe helpers swallow their own failures. A List failure, or an exception thrown while
     * modelling, ends the whole pass, and analyses already emitted stay in the catalog model.
     */
    private void collectAnalyses(QuickSightConfig config, QuickSightClient quickSightClient,
                                 AWSQuickSightKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting QuickSight Analyses");
        // The first request carries only the account id. Later requests are rebuilt with the page
        // token rather than modified, because SDK request objects are immutable.
        ListAnalysesRequest analysesRequest = ListAnalysesRequest.builder()
                .awsAccountId(config.getAwsAccountId()).build();

        try {
            ListAnalysesResponse listAnalysesResponse;
            // Paging example: the service returns pages carrying tokens A, then B, then none. The
            // body then runs three times, with the second and third requests carrying A and B, and
            // the while test on the last response's null token ends the loop.
            do {
                listAnalysesResponse = quickSightClient.listAnalyses(analysesRequest);
                List<AnalysisSummary> analysisSummaryList = listAnalysesResponse.analysisSummaryList();

                for (AnalysisSummary analysisSummary: analysisSummaryList) {
                    // getAnalysisInfo and getAnalysisDetailedInfo each return null after a warning
                    // when their call fails, and they fail independently of each other.
                    // modelAnalysis decides what each null means.
                    DescribeAnalysisResponse analysisResponse = getAnalysisInfo(config,
                            quickSightClient,
                            analysisSummary.analysisId());

                    DescribeAnalysisDefinitionResponse analysisDefinitionResponse =
                            getAnalysisDetailedInfo(config, quickSightClient, analysisSummary.analysisId());

                    // The two responses are modelled together, so an analysis whose definition
                    // could not be fetched is still catalogued from the plain describe response.
                    modelAnalysis(config, analysisResponse, analysisDefinitionResponse,
                            generator, mintFactory);
                }
                // The token test appears twice, once here to build the next request and once in
                // the while condition to stop. Both read the same response, so they always agree.
                // An empty page that still carries a token keeps the loop going.
                if (listAnalysesResponse.nextToken() != null) {
                    analysesRequest = ListAnalysesRequest.builder()
                            .awsAccountId(config.getAwsAccountId())
                            .nextToken(listAnalysesResponse.nextToken())
                            .build();
                }
            } while(listAnalysesResponse.nextToken() != null);
        } catch (SdkClientException | QuickSightException ex) {
            // SdkClientException covers failures raised on the client side, such as unresolvable
            // credentials or a connection error. QuickSightException covers error responses from
            // the service. Either one ends the pass, and the hint points at credentials and the
            // ListAnalyses permission.
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight Analyses",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the ListAnalyses action.",
                    ex);
        } catch (Exception ex) {
            // Any other exception, for example a runtime exception thrown while modelling one
            // analysis, also ends the pass, but it gets only the generic hint to check the log.
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight Analyses",
                    "See the log for more information.",
                    ex);
        }
    }

    /**
     * Returns null when the call fails, after a warning. A QuickSightException gets the
     * DescribeAnalysis permission hint. Any other exception, including SdkClientException, gets
     * the generic hint. Catching here keeps one failing analysis from ending the surrounding pass.
     */
    private DescribeAnalysisResponse getAnalysisInfo(QuickSightConfig config,
                                                     QuickSightClient quickSightClient,
                                                     String analysisId) {
        DescribeAnalysisRequest analysisRequest = DescribeAnalysisRequest.builder()
                .analysisId(analysisId)
                .awsAccountId(config.getAwsAccountId())
                .build();
        DescribeAnalysisResponse analysisResponse = null;

        try {
            analysisResponse = quickSightClient.describeAnalysis(analysisRequest);
        } catch (QuickSightException ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight Analysis",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the DescribeAnalysis action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight Analysis",
                    "See the log for more information.",
                    ex);
        }
        return analysisResponse;
    }

    /**
     * Fetches the analysis definition, which holds the calculated fields, filter groups, parameter
     * declarations and sheets, through a separate API call. This call can fail while the plain
     * describe succeeds, for instance when only the DescribeAnalysisDefinition permission is
     * missing. The analysis is then still catalogued, only without those parts.
     */
    private DescribeAnalysisDefinitionResponse getAnalysisDetailedInfo(QuickSightConfig config,
                                                     QuickSightClient quickSightClient,
                                                     String analysisId) {
        DescribeAnalysisDefinitionRequest analysisDefinitionRequest =
                DescribeAnalysisDefinitionRequest.builder()
                        .analysisId(analysisId)
                        .awsAccountId(config.getAwsAccountId())
                        .build();
        DescribeAnalysisDefinitionResponse analysisDefinitionResponse = null;

        try {
            analysisDefinitionResponse = quickSightClient.describeAnalysisDefinition(analysisDefinitionRequest);

        } catch (QuickSightException ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight Analysis Definition",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the DescribeAnalysisDefinition action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight Analysis Definition",
                    "See the log for more information.",
                    ex);
        }
        return analysisDefinitionResponse;
    }

    /**
     * Does nothing, including emission, when the describe response or its analysis is null, so a
     * failed describe leaves no trace of that analysis in the catalog. A null definition response
     * drops only the definition-derived parts.
     */
    private void modelAnalysis(QuickSightConfig config,
                               DescribeAnalysisResponse analysisResponse,
                               DescribeAnalysisDefinitionResponse analysisDefinitionResponse,
                               AWSQuickSightKosTerms.StatefulGenerator generator,
                               MintFactory mintFactory) {
        if (analysisResponse != null && analysisResponse.analysis() != null) {
            getEventReporter().reportStatusUpdateInfo("Cataloging QuickSight "
                    + "Analysis: " + analysisResponse.analysis().name());

            // The IRI parameters are context, subcontext and the analysis ARN. The dashboard pass
            // and the folder-member pass build the same three parameters when they coin analysis
            // IRIs, so any change to how these are formed must be made there as well.
            QuickSightAnalysisIriParameters analysisIriParameters = QuickSightAnalysisIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .resourceId(analysisResponse.analysis().arn())
                    .build();
            // The mint is looked up by its parameters class on every call; this class caches
            // nothing.
            QuickSightAnalysisMint analysisMint =
                    mintFactory.getMintFor(QuickSightAnalysisIriParameters.class);

            // generateQuickSightAnalysis creates the wrapper that the chained setters,
            // addToCatalog and emit below work on. coinQuickSightAnalysisIri, used elsewhere,
            // yields only an IRI string.
            QuickSightAnalysis quickSightAnalysis = generator
                    .generateQuickSightAnalysis(analysisIriParameters, analysisMint);

            quickSightAnalysis
                    .amazonResourceNumber(analysisResponse.analysis().arn())
                    .title(analysisResponse.analysis().name())
                    .localId(analysisResponse.analysis().analysisId());

            // QuickSightResourceStatus maps the raw status string to a resource. The analysis's
            // own status is used here, whereas dashboards take their status from their version
            // object.
            quickSightAnalysis.hasStatus(QuickSightResourceStatus
                    .getStatusResource(analysisResponse.analysis().statusAsString()));

            // Timestamps arrive as Instant and are attached at zone UTC.
            // ZoneId.of(ZoneOffset.UTC.getId()) resolves the id "Z" back to ZoneOffset.UTC, so the
            // instant is unchanged and the literal carries offset Z. Each timestamp is written
            // only when present.
            if (analysisResponse.analysis().createdTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightAnalysis.getWrappedResource(), KosTerms.created,
                        analysisResponse.analysis().createdTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            if (analysisResponse.analysis().lastUpdatedTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightAnalysis.getWrappedResource(),
                        KosTerms.lastModified,
                        analysisResponse.analysis().lastUpdatedTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            // The four helpers below read definition() without checking it, so this guard is their
            // precondition. Each helper iterates a list from the definition. For an absent list
            // the SDK returns an empty auto-constructed list, so a definition with no filter
            // groups, say, simply adds none.
            if (analysisDefinitionResponse != null && analysisDefinitionResponse.definition() != null) {
                addCalculatedFieldToAnalysis(quickSightAnalysis, analysisDefinitionResponse);

                addFilterGroupToAnalysis(quickSightAnalysis, analysisDefinitionResponse);

                addParameterDeclarationToAnalysis(quickSightAnalysis, analysisDefinitionResponse);

                addSheetToAnalysis(quickSightAnalysis, analysisDefinitionResponse);
            }
            // Only an IRI is coined for each referenced dataset; no dataset resource is generated
            // or described here. The dataset itself is catalogued by collectDatasets from the same
            // context, subcontext and ARN parameters.
            for(String datasetArn: analysisResponse.analysis().dataSetArns()) {
                QuickSightDatasetIriParameters datasetIriParameters =
                        QuickSightDatasetIriParameters.builder()
                                .context(config.getContext())
                                .subcontext(config.getSubContext())
                                .resourceId(datasetArn)
                                .build();
                QuickSightDatasetMint datasetMint =
                        mintFactory.getMintFor(QuickSightDatasetIriParameters.class);

                // usesDataFrom takes the coined IRI string, so the link is written even if that
                // dataset's own describe later fails.
                quickSightAnalysis.usesDataFrom(generator.coinQuickSightDatasetIri(datasetIriParameters,
                        datasetMint));
            }
            // addToCatalog and emit run only after every property and link above has been set on
            // the analysis.
            quickSightAnalysis
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
        }
    }

    /**
     * Each calculated field becomes a fresh blank node, because createResource() with no URI makes
     * one in Jena. The node is typed CalculatedField and titled with the field name. Blank nodes
     * have no identity across calls, so the same field seen on two runs of this method yields two
     * separate nodes.
     */
    private void addCalculatedFieldToAnalysis(QuickSightAnalysis quickSightAnalysis,
                                                  DescribeAnalysisDefinitionResponse
                                              analysisDefinitionResponse) {
        List<CalculatedField> calculatedFieldList =
                analysisDefinitionResponse.definition().calculatedFields();

        for(CalculatedField field : calculatedFieldList) {
            Resource calculatedFieldResource = catalogModel.createResource();
            catalogModel.add(calculatedFieldResource, RDF.type,
                    AWSQuickSightKosTerms.CalculatedField);
            catalogModel.add(calculatedFieldResource,
                    KosTerms.title, field.name());

            // The expression goes through the nullable helper. The title above, by contrast, is
            // added directly with Model.add.
            addNullableStringLiteralToModel(calculatedFieldResource,
                    AWSQuickSightKosTerms.calculatedFieldExpression,
                    field.expression());

            quickSightAnalysis.processingOfDataUsing(calculatedFieldResource);
        }
    }

    /**
     * Filter groups also become blank nodes linked to the analysis by filteredUsing. The group id
     * is used both as the title and as the localId, so the node gets a label even though only an
     * id is read.
     */
    private void addFilterGroupToAnalysis(QuickSightAnalysis quickSightAnalysis,
                                              DescribeAnalysisDefinitionResponse
                                              analysisDefinitionResponse) {
        List<FilterGroup> filterGroupList = analysisDefinitionResponse.definition().filterGroups();
        for(FilterGroup filterGroup : filterGroupList) {
            Resource filterGroupResource = catalogModel.createResource();
            catalogModel.add(filterGroupResource, RDF.type,
                    AWSQuickSightKosTerms.FilterGroup);
            catalogModel.add(filterGroupResource, KosTerms.title,
                    filterGroup.filterGroupId());
            catalogModel.add(filterGroupResource, KosTerms.localId,
                    filterGroup.filterGroupId());

            // crossDatasetAsString() and statusAsString() give the raw enum strings.
            // FilterGroupCrossDataset and FilterGroupStatus map them to resources, and the results
            // pass through addNullableResourceToModel.
            addNullableResourceToModel(filterGroupResource,
                    AWSQuickSightKosTerms.filterGroupAppliesTo,
                    FilterGroupCrossDataset.getFilterGroupCrossDatasetResource(
                            filterGroup.crossDatasetAsString()));

            addNullableResourceToModel(filterGroupResource,
                    AWSQuickSightKosTerms.hasFilterGroupStatus,
                    FilterGroupStatus.getFilterGroupStatusResource(
                            filterGroup.statusAsString()));

            // Filters get no nodes of their own; each filter adds a hasFilterType triple to its
            // group. A model holds each triple only once. A group with two category filters and
            // one numeric range filter therefore ends up with exactly two hasFilterType values.
            for(Filter filter : filterGroup.filters()) {
                addFilterToFilterGroup(filter, filterGroupResource);
            }
            quickSightAnalysis.filteredUsing(filterGroupResource);
        }
    }

    /**
     * Filter is a union-style model in which one member is set. The checks run in a fixed sequence
     * and the first non-null member decides the type. A filter whose kind is none of these seven
     * adds nothing to the group.
     */
    private void addFilterToFilterGroup(Filter filter, Resource filterGroupResource) {
        if (filter.categoryFilter() != null) {
            catalogModel.add(filterGroupResource, AWSQuickSightKosTerms.hasFilterType,
                    AWSQuickSightKosTerms.CATEGORY_FILTER);
        } else if (filter.numericEqualityFilter() != null) {
            catalogModel.add(filterGroupResource, AWSQuickSightKosTerms.hasFilterType,
                    AWSQuickSightKosTerms.NUMERIC_EQUALITY_FILTER);
        } else if (filter.numericRangeFilter() != null) {
            catalogModel.add(filterGroupResource, AWSQuickSightKosTerms.hasFilterType,
                    AWSQuickSightKosTerms.NUMERIC_RANGE_FILTER);
        } else if (filter.relativeDatesFilter() != null) {
            catalogModel.add(filterGroupResource, AWSQuickSightKosTerms.hasFilterType,
                    AWSQuickSightKosTerms.RELATIVE_DATES_FILTER);
        } else if (filter.timeEqualityFilter() != null) {
            catalogModel.add(filterGroupResource, AWSQuickSightKosTerms.hasFilterType,
                    AWSQuickSightKosTerms.TIME_EQUALITY_FILTER);
        } else if (filter.timeRangeFilter() != null) {
            catalogModel.add(filterGroupResource, AWSQuickSightKosTerms.hasFilterType,
                    AWSQuickSightKosTerms.TIME_RANGE_FILTER);
        } else if (filter.topBottomFilter() != null) {
            catalogModel.add(filterGroupResource, AWSQuickSightKosTerms.hasFilterType,
                    AWSQuickSightKosTerms.TOP_BOTTOM_FILTER);
        }
    }

    /**
     * ParameterDeclaration works the same way. The first non-null of the four typed declarations
     * supplies the name and the type resource. A declaration of any other kind is skipped without
     * creating a node.
     */
    private void addParameterDeclarationToAnalysis(QuickSightAnalysis quickSightAnalysis,
                                                  DescribeAnalysisDefinitionResponse
                                              analysisDefinitionResponse) {
        List<ParameterDeclaration> parameterDeclarationList =
                analysisDefinitionResponse.definition().parameterDeclarations();

        for(ParameterDeclaration parameterDeclaration : parameterDeclarationList) {
            if (parameterDeclaration.dateTimeParameterDeclaration() != null) {
                modelParameterDeclaration(quickSightAnalysis, parameterDeclaration.dateTimeParameterDeclaration().name(),
                        AWSQuickSightKosTerms.PARAMETER_DECLARATION_TYPE_DATETIME);
            } else if (parameterDeclaration.decimalParameterDeclaration() != null) {
                modelParameterDeclaration(quickSightAnalysis, parameterDeclaration.decimalParameterDeclaration().name(),
                        AWSQuickSightKosTerms.PARAMETER_DECLARATION_TYPE_DECIMAL);
            } else if (parameterDeclaration.integerParameterDeclaration() != null) {
                modelParameterDeclaration(quickSightAnalysis, parameterDeclaration.integerParameterDeclaration().name(),
                        AWSQuickSightKosTerms.PARAMETER_DECLARATION_TYPE_INTEGER);
            } else if (parameterDeclaration.stringParameterDeclaration() != null) {
                modelParameterDeclaration(quickSightAnalysis, parameterDeclaration.stringParameterDeclaration().name(),
                        AWSQuickSightKosTerms.PARAMETER_DECLARATION_TYPE_STRING);
            }
        }
    }

    /**
     * Each declaration becomes a blank node typed ParameterDeclaration, titled with the declared
     * name and linked to its type. The only caller passes one of the four
     * PARAMETER_DECLARATION_TYPE constants as that type.
     */
    private void modelParameterDeclaration(QuickSightAnalysis quickSightAnalysis, String parameterDeclarationName,
                                           Resource parameterDeclarationTypeResource) {
        Resource parameterDeclarationResource = catalogModel.createResource();
        catalogModel.add(parameterDeclarationResource, RDF.type,
                AWSQuickSightKosTerms.ParameterDeclaration);
        catalogModel.add(parameterDeclarationResource, KosTerms.title,
                parameterDeclarationName);
        addNullableResourceToModel(parameterDeclarationResource,
                AWSQuickSightKosTerms.hasParameterDeclarationType,
                parameterDeclarationTypeResource);

        quickSightAnalysis.declaresParameter(parameterDeclarationResource);
    }

    /**
     * Each sheet becomes a blank node with sheetId as its localId, linked to the analysis by
     * visualizationOfDataUsing. Name and description go through the nullable helpers, and
     * SheetContentType maps the content type string to a resource.
     */
    private void addSheetToAnalysis(QuickSightAnalysis quickSightAnalysis,
                                    DescribeAnalysisDefinitionResponse analysisDefinitionResponse) {
        List<SheetDefinition> sheetDefinitionList =
                analysisDefinitionResponse.definition().sheets();

        for(SheetDefinition sheetDefinition : sheetDefinitionList) {
            Resource sheetResource = catalogModel.createResource();
            catalogModel.add(sheetResource, RDF.type,
                    AWSQuickSightKosTerms.Sheet);
            catalogModel.add(sheetResource, KosTerms.localId,
                    sheetDefinition.sheetId());

            addNullableStringLiteralToModel(sheetResource, KosTerms.title,
                    sheetDefinition.name());
            addNullableStringLiteralToModel(sheetResource, KosTerms.description,
                    sheetDefinition.description());
            addNullableResourceToModel(sheetResource,
                    AWSQuickSightKosTerms.hasContentType,
                    SheetContentType.getSheetContentTypeResource(
                            sheetDefinition.contentTypeAsString()));

            // As with filters, visuals only add hasVisualType triples to the sheet node. A sheet
            // with three bar charts and one pie chart therefore carries two hasVisualType values,
            // and a sheet without visuals carries none.
            for (Visual visual : sheetDefinition.visuals()) {
                addVisualToSheet(sheetResource, visual);
            }
            quickSightAnalysis.visualizationOfDataUsing(sheetResource);
        }
    }

    /**
     * Visual is union-style too. The chain tests twenty-three members in a fixed sequence, and the
     * first non-null one picks the visual type. A visual of any other kind leaves the sheet
     * untouched.
     */
    private void addVisualToSheet(Resource sheetResource, Visual visual) {
        if (visual.barChartVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.BAR_CHART_VISUAL);
        } else if (visual.boxPlotVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.BOX_PLOT_VISUAL);
        } else if (visual.comboChartVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.COMBO_CHART_VISUAL);
        } else if (visual.customContentVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.CUSTOM_CONTENT_VISUAL);
        } else if (visual.emptyVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.EMPTY_VISUAL);
        } else if (visual.filledMapVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.FILLED_MAP_VISUAL);
        } else if (visual.funnelChartVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.FUNNEL_CHART_VISUAL);
        } else if (visual.gaugeChartVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.GAUGE_CHART_VISUAL);
        } else if (visual.geospatialMapVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.GEOSPATIAL_MAP_VISUAL);
        } else if (visual.heatMapVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.HEAT_MAP_VISUAL);
        } else if (visual.histogramVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.HISTOGRAM_VISUAL);
        } else if (visual.insightVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.INSIGHT_VISUAL);
        } else if (visual.kpiVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.KPI_VISUAL);
        } else if (visual.lineChartVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.LINE_CHART_VISUAL);
        } else if (visual.pieChartVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.PIE_CHART_VISUAL);
        } else if (visual.pivotTableVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.PIVOT_TABLE_VISUAL);
        } else if (visual.radarChartVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.RADAR_CHART_VISUAL);
        } else if (visual.sankeyDiagramVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.SANKEY_DIAGRAM_VISUAL);
        } else if (visual.scatterPlotVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.SCATTER_PLOT_VISUAL);
        } else if (visual.tableVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.TABLE_VISUAL);
        } else if (visual.treeMapVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.TREE_MAP_VISUAL);
        } else if (visual.waterfallVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.WATERFALL_VISUAL);
        } else if (visual.wordCloudVisual() != null) {
            catalogModel.add(sheetResource, AWSQuickSightKosTerms.hasVisualType,
                    AWSQuickSightKosTerms.WORD_CLOUD_VISUAL);
        }
    }

    /**
     * Uses the same paging scheme as collectAnalyses, over ListDashboards, with one describe per
     * dashboard. A List failure or an exception while modelling ends this pass after a warning.
     * Dashboards emitted before that point stay in the model.
     */
    private void collectDashboards(QuickSightConfig config, QuickSightClient quickSightClient,
                                   AWSQuickSightKosTerms.StatefulGenerator generator,
                                   MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting QuickSight Dashboards");
        ListDashboardsRequest dashboardsRequest = ListDashboardsRequest.builder()
                .awsAccountId(config.getAwsAccountId()).build();

        try {
            ListDashboardsResponse listDashboardsResponse;
            do {
                listDashboardsResponse = quickSightClient.listDashboards(dashboardsRequest);
                List<DashboardSummary> dashboardSummaryList = listDashboardsResponse.dashboardSummaryList();

                for (DashboardSummary dashboardSummary: dashboardSummaryList) {
                    DescribeDashboardResponse dashboardResponse =
                            getDashboardVersionInfo(config,
                            quickSightClient, dashboardSummary.dashboardId());
                    // A null response from the describe helper is passed through; modelDashboard
                    // skips it.
                    modelDashboard(config, dashboardResponse, generator, mintFactory);
                }
                if (listDashboardsResponse.nextToken() != null) {
                   dashboardsRequest = ListDashboardsRequest.builder()
                            .awsAccountId(config.getAwsAccountId())
                            .nextToken(listDashboardsResponse.nextToken())
                            .build();
                }
            } while (listDashboardsResponse.nextToken() != null);
        } catch (SdkClientException | QuickSightException ex) {
            // Service errors and client-side errors share the ListDashboards permission hint. As
            // in the other passes, reaching this catch ends the dashboard pass only.
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight Dashboards",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the ListDashboards action.",
                    ex);

        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight Dashboards",
                    "See the log for more information.",
                    ex);
        }
    }

    /**
     * The describe response carries the dashboard's version object, which modelDashboard reads for
     * status, version number, version creation time and source entity. On failure the method
     * returns null after a warning, so that dashboard is skipped.
     */
    private DescribeDashboardResponse getDashboardVersionInfo(QuickSightConfig config,
                                                     QuickSightClient quickSightClient,
                                                     String dashboardId) {
        DescribeDashboardRequest dashboardRequest = DescribeDashboardRequest.builder()
                .dashboardId(dashboardId)
                .awsAccountId(config.getAwsAccountId()).build();
        DescribeDashboardResponse dashboardResponse = null;
        try {
            dashboardResponse = quickSightClient.describeDashboard(dashboardRequest);
        } catch (QuickSightException ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight Dashboard",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the DescribeDashboard action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight Dashboard",
                    "See the log for more information.",
                    ex);
        }
        return dashboardResponse;
    }

    /**
     * Dashboards are skipped entirely when the describe response or its dashboard is null. Unlike
     * analyses, datasets and data sources, a dashboard takes its status from its version object
     * rather than from itself.
     */
    private void modelDashboard(QuickSightConfig config, DescribeDashboardResponse dashboardResponse,
                                AWSQuickSightKosTerms.StatefulGenerator generator,
                                MintFactory mintFactory) {

        if (dashboardResponse != null && dashboardResponse.dashboard() != null) {
            getEventReporter().reportStatusUpdateInfo("Cataloging QuickSight "
                    + "Dashboard: " + dashboardResponse.dashboard().name());

            // Built from the dashboard ARN with the same context and subcontext the folder pass
            // uses when it coins dashboard IRIs. Both parameter sets must change together.
            QuickSightDashboardIriParameters dashboardIriParameters =
                    QuickSightDashboardIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .resourceId(dashboardResponse.dashboard().arn())
                    .build();
            QuickSightDashboardMint dashboardMint =
                    mintFactory.getMintFor(QuickSightDashboardIriParameters.class);
            QuickSightDashboard quickSightDashboard = generator
                    .generateQuickSightDashboard(dashboardIriParameters, dashboardMint);

            quickSightDashboard
                    .amazonResourceNumber(dashboardResponse.dashboard().arn())
                    .title(dashboardResponse.dashboard().name())
                    .localId(dashboardResponse.dashboard().dashboardId());

            if (dashboardResponse.dashboard().createdTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightDashboard.getWrappedResource(), KosTerms.created,
                        dashboardResponse.dashboard().createdTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            if (dashboardResponse.dashboard().lastUpdatedTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightDashboard.getWrappedResource(), KosTerms.lastModified,
                        dashboardResponse.dashboard().lastUpdatedTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            // Besides created and last modified, a dashboard carries two more timestamps: last
            // published, and the version's creation time. Each goes under its own QuickSight term
            // and is written only when present.
            if (dashboardResponse.dashboard().lastPublishedTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightDashboard.getWrappedResource(),
                        AWSQuickSightKosTerms.lastPublishedTime,
                        dashboardResponse.dashboard().lastPublishedTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            if (dashboardResponse.dashboard().version().createdTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightDashboard.getWrappedResource(),
                        AWSQuickSightKosTerms.dashboardVersionCreatedTime,
                        dashboardResponse.dashboard().version().createdTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            // The status comes from the version's status string, mapped by the same
            // QuickSightResourceStatus helper used for analyses and data sources.
            quickSightDashboard.hasStatus(QuickSightResourceStatus
                    .getStatusResource(dashboardResponse.dashboard().version().statusAsString()));

            // The version number is stored as the dashboardVersion value.
            quickSightDashboard.dashboardVersion(dashboardResponse.dashboard()
                    .version().versionNumber());

            // The version's source entity ARN is coined as an analysis IRI, using the same
            // parameters modelAnalysis uses. No describe call is made for it, so
            // publishedVersionOf is written even when the analysis pass failed or did not list
            // that analysis.
            QuickSightAnalysisIriParameters analysisIriParameters =
                    QuickSightAnalysisIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .resourceId(dashboardResponse.dashboard().version().sourceEntityArn())
                            .build();
            QuickSightAnalysisMint analysisMint =
                    mintFactory.getMintFor(QuickSightAnalysisIriParameters.class);

            String quickSightAnalysisIri = generator.coinQuickSightAnalysisIri(
                                                analysisIriParameters,
                                                analysisMint);

            quickSightDashboard.publishedVersionOf(quickSightAnalysisIri);

            // The dashboard is added and emitted only after the version link is set.
            quickSightDashboard.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        }
    }

    /**
     * Uses the same paging scheme, over ListDataSets. The client is handed on to modelDataset
     * because datasets built on relational tables trigger an extra DescribeDataSource call per
     * table.
     */
    private void collectDatasets(QuickSightConfig config, QuickSightClient quickSightClient,
                                 AWSQuickSightKosTerms.StatefulGenerator generator,
                                 MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting QuickSight Datasets");

        ListDataSetsRequest datasetRequest = ListDataSetsRequest.builder()
                .awsAccountId(config.getAwsAccountId())
                .build();

        try {
            ListDataSetsResponse listDataSetsResponse;
            do {
                listDataSetsResponse = quickSightClient.listDataSets(datasetRequest);
                List<DataSetSummary> dataSetSummaryList = listDataSetsResponse.dataSetSummaries();

                for (DataSetSummary dataSetSummary: dataSetSummaryList) {

                    DescribeDataSetResponse dataSetResponse = getDatasetAllInfo(config,
                            quickSightClient, dataSetSummary.dataSetId());
                    // modelDataset also skips a null response; describe failures have already been
                    // reported by getDatasetAllInfo.
                    modelDataset(config, quickSightClient, dataSetResponse, generator, mintFactory);
                }
                if (listDataSetsResponse.nextToken() != null) {
                    datasetRequest = ListDataSetsRequest.builder()
                            .awsAccountId(config.getAwsAccountId())
                            .nextToken(listDataSetsResponse.nextToken())
                            .build();
                }
            } while(listDataSetsResponse.nextToken() != null);
        } catch (SdkClientException | QuickSightException ex) {
            // This catch and the one below end the dataset pass. Data sources are still collected
            // afterwards by collectDataSources.
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight DataSets",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the ListDataSets action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight DataSets",
                    "See the log for more information.",
                    ex);
        }
    }

    /**
     * The describe response holds the output columns and the physical table map that modelDataset
     * walks. On failure the method returns null after a warning, so one dataset is skipped and the
     * pass continues.
     */
    private DescribeDataSetResponse getDatasetAllInfo(QuickSightConfig config,
                                                     QuickSightClient quickSightClient,
                                                     String dataSetId) {
        DescribeDataSetRequest datasetRequest =
                DescribeDataSetRequest.builder()
                .dataSetId(dataSetId)
                .awsAccountId(config.getAwsAccountId())
                .build();
        DescribeDataSetResponse dataSetResponse = null;
        try {
            dataSetResponse = quickSightClient.describeDataSet(datasetRequest);
        } catch (QuickSightException ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight DataSet",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the DescribeDataSet action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight DataSet",
                    "See the log for more information.",
                    ex);
        }
        return dataSetResponse;
    }

    /**
     * A null response or a null dataset skips the dataset. Otherwise, besides its own properties,
     * each physical table links the dataset to a data source resource, and relational tables also
     * pull in database structure.
     */
    private void modelDataset(QuickSightConfig config, QuickSightClient quickSightClient,
                              DescribeDataSetResponse dataSetResponse,
                              AWSQuickSightKosTerms.StatefulGenerator generator,
                              MintFactory mintFactory) {
        if (dataSetResponse != null && dataSetResponse.dataSet() != null) {
            getEventReporter().reportStatusUpdateInfo("Cataloging QuickSight "
                    + "Dataset: " + dataSetResponse.dataSet().name());

            // The IRI comes from the dataset ARN with the same context and subcontext that
            // modelAnalysis and the folder pass use when they coin dataset IRIs.
            QuickSightDatasetIriParameters datasetIriParameters =
                    QuickSightDatasetIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .resourceId(dataSetResponse.dataSet().arn())
                            .build();
            QuickSightDatasetMint datasetMint =
                    mintFactory.getMintFor(QuickSightDatasetIriParameters.class);
            QuickSightDataset quickSightDataset = generator
                    .generateQuickSightDataset(datasetIriParameters, datasetMint);

            quickSightDataset
                    .amazonResourceNumber(dataSetResponse.dataSet().arn())
                    .title(dataSetResponse.dataSet().name())
                    .localId(dataSetResponse.dataSet().dataSetId());
            if (dataSetResponse.dataSet().createdTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightDataset.getWrappedResource(), KosTerms.created,
                    dataSetResponse.dataSet().createdTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            if (dataSetResponse.dataSet().lastUpdatedTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightDataset.getWrappedResource(), KosTerms.lastModified,
                    dataSetResponse.dataSet().lastUpdatedTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            // The consumed SPICE capacity is stored as reported, in bytes. DatasetImportMode maps
            // the import mode string to a resource.
            quickSightDataset.consumedSpiceCapacityInBytes(dataSetResponse.dataSet()
                                                        .consumedSpiceCapacityInBytes());
            quickSightDataset.importedUsing(DatasetImportMode
                    .getDatasetImportModeResource(dataSetResponse.dataSet().importModeAsString()));

            // Each output column becomes a blank node typed DatasetOutputColumn, titled with the
            // column name and linked by incorporatesInVisualization. It gets an optional
            // description and a data type resource mapped from the type string.
            for(OutputColumn outputColumn : dataSetResponse.dataSet().outputColumns()) {
                Resource datasetOutputColumnResource = catalogModel.createResource();
                catalogModel.add(datasetOutputColumnResource, RDF.type,
                        AWSQuickSightKosTerms.DatasetOutputColumn);
                catalogModel.add(datasetOutputColumnResource, KosTerms.title,
                        outputColumn.name());

                addNullableStringLiteralToModel(datasetOutputColumnResource,
                        KosTerms.description,
                        outputColumn.description());
                addNullableResourceToModel(datasetOutputColumnResource,
                        AWSQuickSightKosTerms.hasColumnDataType,
                        DatasetOutputColumnDataType
                                .getDatasetOutputColumnDataTypeResource(
                                        outputColumn.typeAsString()));

                // Unlike the data type, the subtype is mapped only when its string is non-null, so
                // the subtype mapping helper is never called with null from here.
                if (outputColumn.subTypeAsString() != null) {
                    addNullableResourceToModel(datasetOutputColumnResource,
                            AWSQuickSightKosTerms.hasColumnSubDataType,
                            DatasetOutputColumnSubDataType
                                    .getDatasetOutputColumnSubDataTypeResource(
                                            outputColumn.subTypeAsString()));
                }
                quickSightDataset.incorporatesInVisualization(datasetOutputColumnResource);
            }
            // The map key is not used. Each value is union-style: the first non-null of custom
            // SQL, relational table and S3 source decides how it is handled, and a physical table
            // of any other kind adds nothing. Every handled kind links the dataset to its data
            // source through sourcedDataFrom.
            dataSetResponse.dataSet().physicalTableMap().forEach((key, physicalTable) -> {
                if (physicalTable.customSql() != null) {
                    // Custom SQL tables only link the data source; neither the SQL nor the tables
                    // it reads are catalogued.
                    addDataSourceToDataset(config, physicalTable.customSql().dataSourceArn(),
                            quickSightDataset, generator, mintFactory);
                } else if (physicalTable.relationalTable() != null) {
                    // Relational tables get the data source link and, when the data source can be
                    // described, the database, schema, table and column resources derived from the
                    // table.
                    addDataSourceToDataset(config, physicalTable.relationalTable().dataSourceArn(),
                            quickSightDataset, generator, mintFactory);

                    // The data source id is the element at index 1 after splitting the ARN on '/'.
                    // For an ARN ending in "datasource/abc" with no other slash, that is "abc". A
                    // null ARN passes a null id on to the describe call.
                    String dataSourceId = physicalTable.relationalTable().dataSourceArn() != null ?
                            physicalTable.relationalTable().dataSourceArn().split("/")[1] : null;
                    // The data source is generated again from the same ARN so the connection
                    // details can be attached to it. addDataSourceToDataset above generated it
                    // only to take its wrapped resource for the link.
                    QuickSightDataSource quickSightDataSource = generateQuickSightDataSource(config,
                            physicalTable.relationalTable().dataSourceArn(), generator, mintFactory);
                    // This repeats a describe that collectDataSources will also make. It happens
                    // here because only this call site has the relational table that supplies the
                    // schema, table and columns.
                    DescribeDataSourceResponse dataSourceResponse = getDataSourceAllInfo(
                            config, quickSightClient, dataSourceId);

                    // This guard is the precondition of collectDataSourceConnectionParameters,
                    // which reads dataSource().dataSourceParameters() without checking.
                    if (dataSourceResponse != null && dataSourceResponse.dataSource() != null
                            && dataSourceResponse.dataSource().dataSourceParameters() != null) {
                        collectDataSourceConnectionParameters(config, dataSourceResponse,
                                quickSightDataSource, physicalTable.relationalTable(), mintFactory);
                    }
                } else if (physicalTable.s3Source() != null) {
                    // S3-backed physical tables add only the data source link here; the bucket and
                    // manifest object are catalogued when the data source's own parameters are
                    // processed.
                    addDataSourceToDataset(config, physicalTable.s3Source().dataSourceArn(),
                            quickSightDataset, generator, mintFactory);
                }
            });
            // The dataset is emitted after the whole physical table map has been processed.
            quickSightDataset.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        }
    }

    /**
     * Generates the data source wrapper for the ARN and writes the sourcedDataFrom triple straight
     * into catalogModel, not through the dataset wrapper. The data source is neither added to the
     * catalog nor emitted here. That happens in modelDataSource if the data source is listed and
     * described.
     */
    private void addDataSourceToDataset(QuickSightConfig config, String dataSourceArn,
                                        QuickSightDataset quickSightDataset,
                                        AWSQuickSightKosTerms.StatefulGenerator generator,
                                        MintFactory mintFactory) {
        Resource datasourceResource = generateQuickSightDataSource(config, dataSourceArn,
                                    generator, mintFactory).getWrappedResource();
        catalogModel.add(quickSightDataset.getWrappedResource(),
                KosTerms.sourcedDataFrom, datasourceResource);

    }

    /**
     * Uses the same paging scheme, over ListDataSources. The List response already holds data
     * source objects, but each one is still described by id, and only the describe response is
     * modelled.
     */
    private void collectDataSources(QuickSightConfig config, QuickSightClient quickSightClient,
                                    AWSQuickSightKosTerms.StatefulGenerator
                                            generator, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting QuickSight DataSources");
        ListDataSourcesRequest datasourceRequest = ListDataSourcesRequest.builder()
                .awsAccountId(config.getAwsAccountId())
                .build();

        try {
            ListDataSourcesResponse listDataSourcesResponse;
            do {
                listDataSourcesResponse = quickSightClient.listDataSources(datasourceRequest);
                List<DataSource> dataSourceList = listDataSourcesResponse.dataSources();

                for (DataSource dataSource: dataSourceList) {
                    DescribeDataSourceResponse dataSourceResponse = getDataSourceAllInfo(config,
                            quickSightClient, dataSource.dataSourceId());
                    // Each data source is modelled right after its own describe, within the page
                    // loop.
                    modelDataSource(config, dataSourceResponse, generator, mintFactory);
                }
                if (listDataSourcesResponse.nextToken() != null) {
                    datasourceRequest = ListDataSourcesRequest.builder()
                            .awsAccountId(config.getAwsAccountId())
                            .nextToken(listDataSourcesResponse.nextToken())
                            .build();
                }
            } while(listDataSourcesResponse.nextToken() != null);
        } catch (SdkClientException | QuickSightException ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight DataSources",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the ListDataSources action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight DataSources",
                    "See the log for more information.",
                    ex);
        }
    }

    /**
     * Returns null when the describe call fails. modelDataSource and modelDataset both skip a null
     * response.
     */
    private DescribeDataSourceResponse getDataSourceAllInfo(QuickSightConfig config,
                                                     QuickSightClient quickSightClient,
                                                     String dataSourceId) {
        DescribeDataSourceRequest dataSourceRequest = DescribeDataSourceRequest.builder()
                .dataSourceId(dataSourceId)
                .awsAccountId(config.getAwsAccountId())
                .build();
        DescribeDataSourceResponse dataSourceResponse = null;

        try {
            // A QuickSightException gets the DescribeDataSource permission hint. Any other
            // failure, including SdkClientException, gets the generic hint. Either way the caller
            // receives null.
            dataSourceResponse = quickSightClient.describeDataSource(dataSourceRequest);

        } catch (QuickSightException ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight DataSource",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the DescribeDataSource action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight DataSource",
                    "See the log for more information.",
                    ex);
        }
        return dataSourceResponse;
    }

    /**
     * Builds the data source through generateQuickSightDataSource, the helper the dataset pass
     * also uses, then adds ARN, name, id, timestamps, status, type and connection details.
     */
    private void modelDataSource(QuickSightConfig config,
                                 DescribeDataSourceResponse dataSourceResponse,
                                 AWSQuickSightKosTerms.StatefulGenerator generator,
                                 MintFactory mintFactory) {
        if (dataSourceResponse != null && dataSourceResponse.dataSource() != null) {
            getEventReporter().reportStatusUpdateInfo("Cataloging QuickSight "
                                + "DataSource: " + dataSourceResponse.dataSource().name());

            QuickSightDataSource quickSightDataSource =
                    generateQuickSightDataSource(config, dataSourceResponse.dataSource().arn(), generator,
                            mintFactory);

            quickSightDataSource
                    .amazonResourceNumber(dataSourceResponse.dataSource().arn())
                    .title(dataSourceResponse.dataSource().name())
                    .localId(dataSourceResponse.dataSource().dataSourceId());
            if (dataSourceResponse.dataSource().createdTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightDataSource.getWrappedResource(), KosTerms.created,
                    dataSourceResponse.dataSource().createdTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            if (dataSourceResponse.dataSource().lastUpdatedTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightDataSource.getWrappedResource(), KosTerms.lastModified,
                    dataSourceResponse.dataSource().lastUpdatedTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            quickSightDataSource.hasStatus(QuickSightResourceStatus
                    .getStatusResource(dataSourceResponse.dataSource().statusAsString()));

            // DataSourceType maps the raw type string to a resource here.
            // collectDatabaseConnectionInfo uses the same string as the key into
            // currentSupportedDbSources.
            quickSightDataSource.hasDataSourceType(DataSourceType
                    .getDataSourceTypeResource(dataSourceResponse.dataSource().typeAsString()));
            if (dataSourceResponse.dataSource().dataSourceParameters() != null) {
                // This call passes a null relational table. Database-type data sources therefore
                // get a database and its connection info but no schema, table or columns from this
                // pass, and the branch that needs a table skips the data source.
                collectDataSourceConnectionParameters(config, dataSourceResponse, quickSightDataSource,
                        null, mintFactory);
            }
            // The data source is emitted after the connection parameters, so the sourcedDataFrom
            // links they add to catalogModel are already present.
            quickSightDataSource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        }
    }

    /**
     * DataSourceParameters is union-style. The chain tests fifteen members in a fixed sequence,
     * and the first non-null one decides. Most branches pass a database name, host and port to
     * collectDatabaseConnectionInfo, while a few substitute another field or a default, as noted
     * at each. S3 and project parameters go to their own helpers. Both callers check that
     * dataSource() and dataSourceParameters() are non-null. Parameter kinds outside the chain add
     * nothing.
     */
    private void collectDataSourceConnectionParameters(QuickSightConfig config,
                                                       DescribeDataSourceResponse dataSourceResponse,
                                                       QuickSightDataSource quickSightDataSource,
                                                       RelationalTable relationalTable,
                                                       MintFactory mintFactory) {
        if (dataSourceResponse.dataSource().dataSourceParameters().auroraParameters() != null) {
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                    .dataSource().dataSourceParameters()
                    .auroraParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                    .auroraParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                    .auroraParameters().port(),
                            quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters()
                    .auroraPostgreSqlParameters() != null) {
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .auroraPostgreSqlParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .auroraPostgreSqlParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .auroraPostgreSqlParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().mariaDbParameters() != null) {
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .mariaDbParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .mariaDbParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .mariaDbParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().mySqlParameters() != null) {
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .mySqlParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .mySqlParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .mySqlParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().oracleParameters() != null) {
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .oracleParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .oracleParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .oracleParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().postgreSqlParameters() != null) {
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .postgreSqlParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .postgreSqlParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .postgreSqlParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().sqlServerParameters() != null) {
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .sqlServerParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .sqlServerParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .sqlServerParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().teradataParameters() != null) {
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .teradataParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .teradataParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .teradataParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().databricksParameters() != null) {
            // These parameters have no database field, so the SQL endpoint path is passed as the
            // database name. It then becomes the database id, title and connection databaseName.
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .databricksParameters().sqlEndpointPath(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .databricksParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .databricksParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().redshiftParameters() != null) {
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .redshiftParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .redshiftParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .redshiftParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().snowflakeParameters() != null) {
            // These parameters carry no port, so the default port that DatabaseTypeUtil returns
            // for the type is stored instead.
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .snowflakeParameters().database(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .snowflakeParameters().host(),
                    DatabaseTypeUtil.getDatabaseTypeDefaultPort("snowflake"),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().prestoParameters() != null) {
            // The catalog name is passed as the database name.
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    dataSourceResponse
                            .dataSource().dataSourceParameters()
                            .prestoParameters().catalog(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .prestoParameters().host(),
                    dataSourceResponse.dataSource().dataSourceParameters()
                            .prestoParameters().port(),
                    quickSightDataSource, relationalTable, mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().s3Parameters() != null) {
            // The S3 parameters carry a manifest file location, from which collectS3ConnectionInfo
            // takes the bucket and object key.
            collectS3ConnectionInfo(config, dataSourceResponse, quickSightDataSource,
                                     mintFactory);
        } else if (dataSourceResponse.dataSource().dataSourceParameters().bigQueryParameters() != null) {
            // Only the project id is read; the project becomes the data source's source.
            collectBigQueryConnectionInfo(config, dataSourceResponse, quickSightDataSource);

        } else if (dataSourceResponse.dataSource().dataSourceParameters().athenaParameters() != null &&
                                    relationalTable != null) {
            // This branch is reached only with a relational table, which comes only from
            // modelDataset. The table's catalog is used as the database name, and host and port
            // are null, so the connection info gets neither server nor port.
            collectDatabaseConnectionInfo(config, dataSourceResponse.dataSource().typeAsString(),
                    relationalTable.catalog(),
                    null,
                    null,
                    quickSightDataSource, relationalTable, mintFactory);
        }
    }

    /**
     * Creates or reuses the database resource, attaches connection info to it once, builds schema,
     * table and columns when a relational table is given, and links the data source to the
     * database. DatabaseAsset uses databaseName as both id and name. Two data sources naming the
     * same database in the same context and subcontext therefore produce the same IRI parameters.
     */
    private void collectDatabaseConnectionInfo(QuickSightConfig config,
                                       String datasourceType,
                                       String databaseName, String databaseHost,
                                       Integer databasePort,
                                       QuickSightDataSource quickSightDataSource,
                                       RelationalTable relationalTable,
                                       MintFactory mintFactory) {
        DatabaseAsset databaseAsset = DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .id(databaseName)
                .name(databaseName).build();

        // A fresh KosTerms generator is created on each call, bound to the same catalogModel and
        // IRI base. Unlike the QuickSight generator, it is not shared between calls.
        KosTerms.StatefulGenerator generator = KosTerms
                .statefulGenerator(catalogModel, config.getIriBase());

        // Create Database
        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId()).build();
        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);

        Database database = generator
                .generateDatabase(databaseIriParameters, databaseMint);
        // addToCatalog returns the database's Jena resource. Adding localId and title again for a
        // database that is already present changes nothing, because a model stores each triple
        // only once.
        Resource db = addToCatalog(database);
        catalogModel.add(db, KosTerms.localId, databaseName);
        catalogModel.add(db, KosTerms.title, databaseName);

        // A type string without an entry gives null here, and that null is handed unchanged to the
        // nullable helper on the next line.
        Resource dbTypeResource = currentSupportedDbSources.get(datasourceType);

        addNullableResourceToModel(db, KosTerms.hasDatabaseType, dbTypeResource);

        // Create Database Connection Info only when there is not already an existing resource.
        if (!catalogModel.getGraph().contains(db.asNode(), KosTerms.hasDatabaseConnectionInfo.asNode(),
                                Node.ANY)) {
            // The guard above looks for any hasDatabaseConnectionInfo triple on this database, so
            // the first data source to reach a database decides its server and port. Port 5432
            // becomes the literal "5432". A null port stays null and goes to the nullable helper.
            String port = databasePort != null ? databasePort.toString() : null;
            // The connection info is a blank node attached to the database and typed
            // DatabaseConnectionInfo, and it repeats the database name.
            Resource databaseConnectionResource = catalogModel.createResource();
            catalogModel.add(db, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
            catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
            catalogModel.add(databaseConnectionResource, KosTerms.databaseName, databaseName);

            addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseServer, databaseHost);

            addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databasePort, port);
        }

        // Create the schema, table and columns underneath the database
        collectDatabaseInfo(config, databaseAsset, db, relationalTable, mintFactory);

        // Linking the Datasource to the Database
        catalogModel.add(quickSightDataSource.getWrappedResource(),
                KosTerms.sourcedDataFrom, db);
    }

    /**
     * Adds nothing unless a relational table with both schema and name is given, and only the
     * modelDataset path supplies a table. Table, schema and column IRI parameters all extend the
     * database's location and id. The same table reached through two datasets therefore maps to
     * the same parameters.
     */
    private void collectDatabaseInfo(QuickSightConfig config, DatabaseAsset databaseAsset,
                                     Resource db, RelationalTable relationalTable,
                                     MintFactory mintFactory) {
        // Schema, table and columns are taken from the relational table, if one is given
        if (relationalTable != null && relationalTable.schema() != null
                    && relationalTable.name() != null) {
            // As in collectDatabaseConnectionInfo, this uses a separate KosTerms generator bound
            // to catalogModel.
            KosTerms.StatefulGenerator generator = KosTerms
                                .statefulGenerator(catalogModel, config.getIriBase());

            DatabaseTableIriParameters tableIriParameters = DatabaseTableIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(relationalTable.schema())
                    .table(relationalTable.name())
                    .build();
            DatabaseTableMint tableMint = mintFactory.getMintFor(DatabaseTableIriParameters.class);

            DatabaseTable databaseTable =
                        generator.generateDatabaseTable(tableIriParameters, tableMint);
            // addToCatalog returns the table's resource, which receives the localId below and then
            // the hasTable and hasColumn links.
            Resource tableResource = addToCatalog(databaseTable);

            catalogModel.add(tableResource, KosTerms.localId,
                    ResourceFactory.createStringLiteral(relationalTable.name()));
            DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(relationalTable.schema()).build();
            DatabaseSchemaMint schemaMint = mintFactory.getMintFor(DatabaseSchemaIriParameters.class);

            DatabaseSchema schema =
                    generator.generateDatabaseSchema(schemaIriParameters, schemaMint);
            Resource schemaResource = addToCatalog(schema);
            catalogModel.add(schemaResource, KosTerms.localId,
                    relationalTable.schema());

            // The database-to-schema and schema-to-table links are plain triples, so reaching the
            // same schema or table again adds no duplicate.
            catalogModel.add(db, KosTerms.hasSchema, schemaResource);

            catalogModel.add(schemaResource, KosTerms.hasTable, tableResource);

            // Each input column becomes a catalogued column whose IRI adds the column name to the
            // table parameters. Its type string is stored as columnTypeName, and the table links
            // to it by hasColumn.
            relationalTable.inputColumns().forEach(inputColumn -> {
                DatabaseColumnIriParameters columnIriParameters =
                        DatabaseColumnIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .schema(relationalTable.schema())
                        .table(relationalTable.name())
                        .column(inputColumn.name())
                        .build();
                DatabaseColumnMint columnMint =
                        mintFactory.getMintFor(DatabaseColumnIriParameters.class);

                DatabaseColumn databaseColumn =
                        generator.generateDatabaseColumn(columnIriParameters, columnMint);
                Resource column = addToCatalog(databaseColumn);
                getCatalogModel().add(column, KosTerms.localId,
                            ResourceFactory.createStringLiteral(inputColumn.name()));
                addNullableStringLiteralToModel(column, KosTerms.columnTypeName,
                        inputColumn.typeAsString());
                getCatalogModel().add(tableResource, KosTerms.hasColumn, column);
            });
        }
    }

    /**
     * Catalogues the bucket and the manifest object through S3Util, links the object to the
     * bucket, and links the data source to the bucket rather than to the object.
     */
    private void collectS3ConnectionInfo(QuickSightConfig config,
                                                          DescribeDataSourceResponse dataSourceResponse,
                                                          QuickSightDataSource quickSightDataSource,
                                                          MintFactory mintFactory) {
        ManifestFileLocation manifestFileLocation = dataSourceResponse.dataSource()
                .dataSourceParameters()
                .s3Parameters()
                .manifestFileLocation();
        // The bucket and key are read from the manifest file location in the data source's S3
        // parameters.
        String bucketName = manifestFileLocation.bucket();
        String objectKey = manifestFileLocation.key();

        // adding s3 bucket to the catalog
        S3Bucket s3Bucket = S3Util.catalogS3Bucket(config,
                catalogModel, getCatalogResource(),
                getCollectorResource(), bucketName, mintFactory);

        // adding s3 object underneath the bucket
        S3Object s3Object = S3Util.catalogS3Object(config,
                            catalogModel, getCatalogResource(),
                            getCollectorResource(), bucketName, objectKey, mintFactory);

        // linking the s3 object with the s3 bucket
        s3Bucket.hasObject(s3Object).emit();

        // Linking the Datasource to the s3 bucket
        catalogModel.add(quickSightDataSource.getWrappedResource(),
                KosTerms.sourcedDataFrom, s3Bucket.getWrappedResource());
    }

    /**
     * Catalogues a project resource keyed by the project id alone. It uses a BigQueryKosTerms
     * generator created per call, with no mint factory, unlike the database resources. The project
     * is added to the catalog and emitted, then linked as the data source's source.
     */
    private void collectBigQueryConnectionInfo(QuickSightConfig config,
                                               DescribeDataSourceResponse dataSourceResponse,
                                               QuickSightDataSource quickSightDataSource) {
        String projectId = dataSourceResponse
                .dataSource().dataSourceParameters()
                .bigQueryParameters().projectId();

        BigQueryKosTerms.StatefulGenerator generator = BigQueryKosTerms.statefulGenerator(catalogModel,
                config.getIriBase());

        BigqueryProject bigQueryProject = generator.generateBigqueryProject(projectId);

        bigQueryProject.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource project = bigQueryProject.getWrappedResource();
        // The project id is also stored as the project's localId.
        catalogModel.add(project, KosTerms.localId, projectId);

        catalogModel.add(quickSightDataSource.getWrappedResource(),
                KosTerms.sourcedDataFrom, project);
    }

    /**
     * Uses the same paging scheme, over ListFolders. Each folder is described, modelled, given its
     * members, and only then added and emitted. A folder whose describe fails yields null from
     * modelFolder and is skipped together with its members.
     */
    private void collectFolders(QuickSightConfig config, QuickSightClient quickSightClient,
                                AWSQuickSightKosTerms.StatefulGenerator generator,
                                MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting QuickSight Folders");
        ListFoldersRequest foldersRequest = ListFoldersRequest.builder()
                .awsAccountId(config.getAwsAccountId())
                .build();

        try {
            ListFoldersResponse listFoldersResponse;
            do {
                listFoldersResponse = quickSightClient.listFolders(foldersRequest);
                List<FolderSummary> folderSummaryList = listFoldersResponse.folderSummaryList();

                for (FolderSummary folderSummary: folderSummaryList) {
                    DescribeFolderResponse folderResponse = getFolderInfo(config, quickSightClient,
                            folderSummary.folderId());
                    QuickSightFolder quickSightFolder = modelFolder(config, folderResponse, generator, mintFactory);
                    if (quickSightFolder == null) {
                        continue;
                    }
                    // collectFolderMembers catches its own failures. A folder whose members cannot
                    // be listed is therefore still catalogued, with whatever members were
                    // collected before the failure.
                    collectFolderMembers(config, quickSightClient, quickSightFolder,
                                folderSummary.folderId(), generator, mintFactory);

                    // Adding the folder to the catalog after its members are collected
                    quickSightFolder.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                }

                if (listFoldersResponse.nextToken() != null) {
                    foldersRequest = ListFoldersRequest.builder()
                            .awsAccountId(config.getAwsAccountId())
                            .nextToken(listFoldersResponse.nextToken())
                            .build();
                }
            } while(listFoldersResponse.nextToken() != null);
        } catch (SdkClientException | QuickSightException ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight Folders",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the ListFolders action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight Folders",
                    "See the log for more information.",
                    ex);
        }
    }

    /**
     * On failure this returns null after a warning. QuickSightException gets the DescribeFolder
     * permission hint, and every other exception gets the generic hint.
     */
    private DescribeFolderResponse getFolderInfo(QuickSightConfig config,
                                                          QuickSightClient quickSightClient,
                                                          String folderId) {
        DescribeFolderRequest folderRequest =  DescribeFolderRequest.builder()
                .awsAccountId(config.getAwsAccountId())
                .folderId(folderId)
                .build();
        DescribeFolderResponse folderResponse = null;

        try {
            folderResponse = quickSightClient.describeFolder(folderRequest);
        } catch (QuickSightException ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight Folder",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the DescribeFolder action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe QuickSight Folder",
                    "See the log for more information.",
                    ex);
        }
        return folderResponse;
    }

    /**
     * Returns null when the response or its folder is null. Otherwise it returns a folder that has
     * not yet been added to the catalog or emitted; the caller does both after the members are
     * attached.
     */
    private QuickSightFolder modelFolder(QuickSightConfig config,
                                                  DescribeFolderResponse folderResponse,
                                                  AWSQuickSightKosTerms.StatefulGenerator generator,
                                                  MintFactory mintFactory) {
        QuickSightFolder quickSightFolder = null;
        if (folderResponse != null && folderResponse.folder() != null) {
            getEventReporter().reportStatusUpdateInfo("Cataloging QuickSight "
                    + "Folder: " + folderResponse.folder().name());

            // The IRI comes from the folder ARN with the configured context and subcontext.
            QuickSightFolderIriParameters folderIriParameters = QuickSightFolderIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .resourceId(folderResponse.folder().arn())
                    .build();
            QuickSightFolderMint folderMint =
                    mintFactory.getMintFor(QuickSightFolderIriParameters.class);
           quickSightFolder = generator.generateQuickSightFolder(folderIriParameters, folderMint);

            quickSightFolder
                    .amazonResourceNumber(folderResponse.folder().arn())
                    .title(folderResponse.folder().name())
                    .localId(folderResponse.folder().folderId());
            if (folderResponse.folder().createdTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightFolder.getWrappedResource(), KosTerms.created,
                        folderResponse.folder().createdTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            if (folderResponse.folder().lastUpdatedTime() != null) {
                addNullableZonedDateTimeLiteralToModel(quickSightFolder.getWrappedResource(), KosTerms.lastModified,
                        folderResponse.folder().lastUpdatedTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
            }
            // FolderType and FolderSharingModel map the folder type and sharing model strings, and
            // the results are written through the nullable helper.
            addNullableResourceToModel(quickSightFolder.getWrappedResource(),
                    AWSQuickSightKosTerms.categorizedAs, FolderType
                    .getFolderTypeResource(folderResponse.folder()
                            .folderTypeAsString()));
            addNullableResourceToModel(quickSightFolder.getWrappedResource(),
                    AWSQuickSightKosTerms.isInSharingScopeOf, FolderSharingModel
                    .getFolderSharingModelResource(folderResponse.folder()
                            .sharingModelAsString()));
            // Each entry of the folder path list is added as a separate folderPath value; an empty
            // list adds none.
            for (String folderPath : folderResponse.folder().folderPath()) {
                quickSightFolder.folderPath(folderPath);
            }
        }
        return quickSightFolder;
    }

    /**
     * Pages through ListFolderMembers for one folder and links each member whose ARN names an
     * analysis, dashboard or dataset. Each member IRI is coined with the same parameters the
     * matching pass uses. Members are never described, so links appear even for resources the
     * other passes skipped.
     */
    private void collectFolderMembers(QuickSightConfig config,
                                      QuickSightClient quickSightClient,
                                      QuickSightFolder quickSightFolder,
                                      String folderId,
                                      AWSQuickSightKosTerms.StatefulGenerator generator,
                                      MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting QuickSight Folder Members");

        ListFolderMembersRequest folderMemberRequest = ListFolderMembersRequest.builder()
                .folderId(folderId).awsAccountId(config.getAwsAccountId()).build();

        try {
            ListFolderMembersResponse listFolderMembersResponse;
            do {
                listFolderMembersResponse = quickSightClient.listFolderMembers(folderMemberRequest);
                List<MemberIdArnPair> memberIdArnPairs = listFolderMembersResponse.folderMemberList();
                for (MemberIdArnPair memberIdArnPair: memberIdArnPairs) {
                    // The member kind is decided by substring match on the ARN, tested for
                    // analysis, then dashboard, then dataset, and the first match wins. An ARN
                    // containing ":dashboard/" goes to the dashboard branch. Members whose ARN
                    // contains none of the three words are ignored.
                    if (memberIdArnPair.memberArn().contains("analysis")) {
                        QuickSightAnalysisIriParameters analysisIriParameters =
                                QuickSightAnalysisIriParameters.builder()
                                        .context(config.getContext())
                                        .subcontext(config.getSubContext())
                                        .resourceId(memberIdArnPair.memberArn())
                                        .build();

                        QuickSightAnalysisMint analysisMint =
                                    mintFactory.getMintFor(QuickSightAnalysisIriParameters.class);

                        String quickSightAnalysisIri = generator.coinQuickSightAnalysisIri(
                                analysisIriParameters, analysisMint);

                        quickSightFolder.containsQuicksightResource(quickSightAnalysisIri);
                    } else if (memberIdArnPair.memberArn().contains("dashboard")) {

                        QuickSightDashboardIriParameters dashboardIriParameters =
                                QuickSightDashboardIriParameters.builder()
                                        .context(config.getContext())
                                        .subcontext(config.getSubContext())
                                        .resourceId(memberIdArnPair.memberArn())
                                        .build();
                        QuickSightDashboardMint dashboardMint =
                                    mintFactory.getMintFor(QuickSightDashboardIriParameters.class);

                        String quickSightDashboardIri = generator.coinQuickSightDashboardIri(
                                    dashboardIriParameters, dashboardMint);

                        quickSightFolder.containsQuicksightResource(quickSightDashboardIri);
                    } else if (memberIdArnPair.memberArn().contains("dataset")) {

                        QuickSightDatasetIriParameters datasetIriParameters =
                                QuickSightDatasetIriParameters.builder()
                                        .context(config.getContext())
                                        .subcontext(config.getSubContext())
                                        .resourceId(memberIdArnPair.memberArn())
                                        .build();
                        QuickSightDatasetMint datasetMint =
                                    mintFactory.getMintFor(QuickSightDatasetIriParameters.class);

                        String quickSightDatasetIri = generator.coinQuickSightDatasetIri(
                                    datasetIriParameters, datasetMint);

                        quickSightFolder.containsQuicksightResource(quickSightDatasetIri);
                    }
                }
                // Follow-up requests must repeat the folder id and account id along with the
                // token, because each request is built from scratch.
                if (listFolderMembersResponse.nextToken() != null) {
                    folderMemberRequest = ListFolderMembersRequest.builder()
                            .folderId(folderId)
                            .awsAccountId(config.getAwsAccountId())
                            .nextToken(listFolderMembersResponse.nextToken())
                            .build();
                }
            } while(listFolderMembersResponse.nextToken() != null);
        } catch (SdkClientException | QuickSightException ex) {
            // Reaching either catch ends the member loop of this folder only. The caller still
            // adds and emits the folder and moves on to the next one.
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight Folder Members",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions "
                            + "for the ListFolderMembers action.",
                    ex);
        } catch (Exception ex) {
            getEventReporter().reportWarning(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list QuickSight Folder Members",
                    "See the log for more information.",
                    ex);
        }
    }

    /**
     * Shared by the dataset and data source passes, so both build data source IRI parameters from
     * context, subcontext and ARN in exactly one place and wrap the result through the same
     * generator call.
     */
    private QuickSightDataSource generateQuickSightDataSource(
                                QuickSightConfig config, String resourceArn,
                                AWSQuickSightKosTerms.StatefulGenerator generator,
                                MintFactory mintFactory) {

        QuickSightDataSourceIriParameters dataSourceIriParameters =
                QuickSightDataSourceIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .resourceId(resourceArn)
                        .build();
        QuickSightDataSourceMint dataSourceMint =
                mintFactory.getMintFor(QuickSightDataSourceIriParameters.class);

        return generator.generateQuickSightDataSource(dataSourceIriParameters, dataSourceMint);
    }

    /**
     * Package-private and static, marked for test use, so a client can be built without a
     * collector instance. The client is registered with the closer, and the value register returns
     * is what callers receive, so it is closed together with the closer.
     */
    @VisibleForTesting
    static QuickSightClient newQuickSightClient(Region region,
                                                AwsCredentialsProvider credentialsProvider,
                                                AutoCloser closer) {
        // The HTTP client comes from the inherited getHttpClientForContext(), and the region and
        // credentials provider are taken exactly as passed in.
        return closer.register(QuickSightClient.builder()
                .region(region)
                .credentialsProvider(credentialsProvider)
                .httpClient(getHttpClientForContext()).build());
    }
}
