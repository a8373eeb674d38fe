/*
 * Harvests a Qlik Sense tenant into the RDF catalog model in four passes that collectDetail runs
 * in a fixed order: data connections, then datasets, then apps with their in-app objects, then
 * collections. Each pass pages through a REST listing by pulling the "next" token out of each
 * page's next link. The connection and dataset lists returned by the first two passes feed the
 * later ones, which tie datasets to connections and source databases and tie apps and app fields
 * to datasets. Apps are processed concurrently on a bounded worker pool over websocket sessions,
 * but every catalog write for them is queued to ModelTaskQueue and run on the calling thread.
 * Owners, creators and modifiers become Agent resources, and timestamps go through one shared
 * parser.
 */
package org.garvora.collectors.qliksense;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.QlikSenseKosTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.qliksense.api.QlikSenseApi;
import org.garvora.collectors.qliksense.api.QlikSenseRateLimiter;
import org.garvora.collectors.qliksense.api.QlikSenseWebSocketApi;
import org.garvora.collectors.qliksense.model.App;
import org.garvora.collectors.qliksense.model.AppMetadata;
import org.garvora.collectors.qliksense.model.Apps;
import org.garvora.collectors.qliksense.model.DataConnection;
import org.garvora.collectors.qliksense.model.DataConnections;
import org.garvora.collectors.qliksense.model.DatasetInfo;
import org.garvora.collectors.qliksense.model.Datasets;
import org.garvora.collectors.qliksense.model.LineageGraphResponse;
import org.garvora.collectors.qliksense.model.QlikSenseCollectionItems;
import org.garvora.collectors.qliksense.model.QlikSenseCollections;
import org.garvora.collectors.qliksense.model.User;
import org.garvora.collectors.qliksense.model.websocket.AppObject;
import org.garvora.collectors.qliksense.model.websocket.BookmarkObject;
import org.garvora.collectors.qliksense.model.websocket.DimensionObject;
import org.garvora.collectors.qliksense.model.websocket.FieldObject;
import org.garvora.collectors.qliksense.model.websocket.Measure;
import org.garvora.collectors.qliksense.model.websocket.MeasureData;
import org.garvora.collectors.qliksense.model.websocket.MeasureMeta;
import org.garvora.collectors.qliksense.model.websocket.MeasureObject;
import org.garvora.collectors.qliksense.model.websocket.SheetObject;
import org.garvora.collectors.qliksense.model.websocket.SlideObject;
import org.garvora.collectors.qliksense.model.websocket.StoryObject;
import org.garvora.collectors.qliksense.model.websocket.VariableObject;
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
import org.garvora.qliksense.QlikSenseApp;
import org.garvora.qliksense.QlikSenseAppIriParameters;
import org.garvora.qliksense.QlikSenseAppMint;
import org.garvora.qliksense.QlikSenseBookmark;
import org.garvora.qliksense.QlikSenseBookmarkIriParameters;
import org.garvora.qliksense.QlikSenseBookmarkMint;
import org.garvora.qliksense.QlikSenseCollection;
import org.garvora.qliksense.QlikSenseCollectionIriParameters;
import org.garvora.qliksense.QlikSenseCollectionMint;
import org.garvora.qliksense.QlikSenseDataConnection;
import org.garvora.qliksense.QlikSenseDataConnectionIriParameters;
import org.garvora.qliksense.QlikSenseDataConnectionMint;
import org.garvora.qliksense.QlikSenseDataset;
import org.garvora.qliksense.QlikSenseDatasetIriParameters;
import org.garvora.qliksense.QlikSenseDatasetMint;
import org.garvora.qliksense.QlikSenseDimension;
import org.garvora.qliksense.QlikSenseDimensionIriParameters;
import org.garvora.qliksense.QlikSenseDimensionMint;
import org.garvora.qliksense.QlikSenseField;
import org.garvora.qliksense.QlikSenseFieldIriParameters;
import org.garvora.qliksense.QlikSenseFieldMint;
import org.garvora.qliksense.QlikSenseMeasure;
import org.garvora.qliksense.QlikSenseMeasureIriParameters;
import org.garvora.qliksense.QlikSenseMeasureMint;
import org.garvora.qliksense.QlikSenseSheet;
import org.garvora.qliksense.QlikSenseSheetIriParameters;
import org.garvora.qliksense.QlikSenseSheetMint;
import org.garvora.qliksense.QlikSenseSlide;
import org.garvora.qliksense.QlikSenseSlideIriParameters;
import org.garvora.qliksense.QlikSenseSlideItem;
import org.garvora.qliksense.QlikSenseSlideItemIriParameters;
import org.garvora.qliksense.QlikSenseSlideItemMint;
import org.garvora.qliksense.QlikSenseSlideMint;
import org.garvora.qliksense.QlikSenseStory;
import org.garvora.qliksense.QlikSenseStoryIriParameters;
import org.garvora.qliksense.QlikSenseStoryMint;
import org.garvora.qliksense.QlikSenseVariable;
import org.garvora.qliksense.QlikSenseVariableIriParameters;
import org.garvora.qliksense.QlikSenseVariableMint;
import org.garvora.qliksense.QlikSenseVisualization;
import org.garvora.qliksense.QlikSenseVisualizationIriParameters;
import org.garvora.qliksense.QlikSenseVisualizationMint;
import org.garvora.util.RdfUtil;

/**
 * Qlik Sense collector that catalogs data connections, datasets, apps with their app objects,
 * and collections of a Qlik Sense tenant.
 */
@Slf4j
public class QlikSenseCollector extends AbstractBaseKosCollector<QlikSenseConfig> {

    /**
     * Returned both as the collector category and as the collector name below.
     */
    static final String COLLECTOR_NAME = "Qlik Sense";
    /**
     * Accepts a date, 'T', a time to seconds, an optional dot with exactly three fraction digits,
     * and an offset read by the single X letter, either "Z" or a numeric offset. A string with a
     * different number of fraction digits does not match this pattern, and getZonedDateTime then
     * yields null for it.
     */
    private static final DateTimeFormatter QLIK_SENSE_TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]X");
    /**
     * Sizes both the app worker pool and the semaphore that limits outstanding websocket
     * connections: twice the processor count, capped at 20, so 4 processors give 8 and 16
     * processors give 20.
     */
    private static final int MAX_CONCURRENT_WEBSOCKET_CONNECTIONS = Math.min(20, 2 * Runtime.getRuntime().availableProcessors());
    /**
     * One Jackson mapper is shared by every thread that converts websocket JSON nodes into model
     * classes. ObjectMapper is thread-safe for conversions once configured, and it is never
     * reconfigured here.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Maps a datasource ID, read from the detailed data connection response, to the database-type
     * resource attached to the cataloged database. The map is immutable, and an ID missing from it
     * gives null from get, so the database then has no type resource to add.
     */
    private static final Map<String, Resource> currentSupportedDbSources = Map.ofEntries(
            Map.entry("databricks", KosTerms.DB_TYPE_DATABRICKS),
            Map.entry("mysql", KosTerms.DB_TYPE_MYSQL),
            Map.entry("oracle", KosTerms.DB_TYPE_ORACLE),
            Map.entry("postgres", KosTerms.DB_TYPE_POSTGRESQL),
            Map.entry("redshift", KosTerms.DB_TYPE_REDSHIFT),
            Map.entry("snowflake", KosTerms.DB_TYPE_SNOWFLAKE),
            Map.entry("mssql", KosTerms.DB_TYPE_SQLSERVER),
            Map.entry("teradata", KosTerms.DB_TYPE_TERADATA)
    );

    /**
     * Initialize a QlikSenseCollector with a model to contain catalog data
     *
     * @param model where catalog data will be written
     */
    public QlikSenseCollector(@NonNull Model model) {
        // Lombok's @NonNull makes a null model fail with a NullPointerException before the
        // superclass constructor receives it.
        super(model);
    }

    @Override
    protected void setNamespacePrefixes() {
        // Registers the Qlik Sense canonical namespace map so serialized catalog output uses those
        // prefixes.
        setNamespacePrefixes(QlikSenseKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Loads the collector's ontology individuals from the named Turtle resource through the
        // base-class helper.
        return getCollectorOntologyIndividualsInFile("qliksense-collector-ontology-individuals.ttl");
    }

    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    /**
     * Collects data from Qlik Sense APIs and stores it in the knowledge graph.
     */
    @Override
    protected void collectDetail(QlikSenseConfig config, MintFactory mintFactory) {
        // The rate limiter is static and shared. It must be initialized with this run's reporter
        // before processAppsInParallel, which calls QlikSenseRateLimiter.acquire before opening
        // each websocket connection.
        QlikSenseRateLimiter.initialize(getEventReporter());
        QlikSenseApi qlikSenseApi = initializeQlikSenseApi(config);

        // A single stateful generator is created here, bound to the catalog model and the
        // configured IRI base, and it is handed to every pass. All Qlik Sense resources are
        // therefore generated against the same model.
        QlikSenseKosTerms.StatefulGenerator generator = QlikSenseKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        // The order is required. collectDatasets needs this connection list to link each dataset
        // to its connection and source database. collectAndProcessApps needs the returned dataset
        // list to resolve app and field lineage. Collections run last and refer to apps and
        // datasets only by their IDs.
        List<DataConnection> dataConnections = collectDataConnections(config, qlikSenseApi, generator, mintFactory);
        List<DatasetInfo> datasetInfoList = collectDatasets(config, qlikSenseApi, dataConnections, generator, mintFactory);
        collectAndProcessApps(config, qlikSenseApi, datasetInfoList, generator, mintFactory);
        collectCollections(config, qlikSenseApi, generator, mintFactory);
    }

    /**
     * Performs a dry run that verifies API accessibility.
     */
    @Override
    public KosDryRunResult dryRun(QlikSenseConfig config, MintFactory mintFactory) {
        // Reports through a Logback reporter created for this class instead of getEventReporter(),
        // and it builds its own API wrapper for the single probe request.
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        eventReporter.reportStatusUpdateInfo("Running in dry run mode");

        try {
            // Because the token is null, only the first page of apps is requested. Nothing here
            // paginates or applies shouldHarvestApp, so the status message shows the raw first
            // page through Apps.toString.
            String nextToken = null;
            QlikSenseApi qlikSenseApi = initializeQlikSenseApi(config);
            Apps apps = qlikSenseApi.getItems("app", config.getTenantId(), nextToken, Apps.class);

            if (apps != null && !apps.getData().isEmpty()) {
                eventReporter.reportStatusUpdateInfo("List of apps available for cataloging: " + apps);
            } else {
                eventReporter.reportStatusUpdateInfo("No apps available for cataloging");
            }
        } catch (Exception e) {
            // Any exception, including one raised while building the API wrapper, is reported
            // rather than thrown. The dry run therefore finishes either way, and it returns null
            // in every outcome.
            eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Dry Run failed." + e, "See the log for more information.", null);
        }
        return null;
    }

    private QlikSenseApi initializeQlikSenseApi(QlikSenseConfig config) {
        // Each call creates a new API wrapper around the shared HTTP client for the current
        // context, using the default health-check error handler and this collector's reporter.
        return new QlikSenseApi(AbstractApi.getClientForContext(), AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER, config, getEventReporter());
    }

    private void collectCollections(QlikSenseConfig config, QlikSenseApi qlikSenseApi, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                    MintFactory mintFactory) {
        // For each collection this method generates the resource and adds its type, timestamps,
        // creator and updater agents, self link and item count. It then catalogs the collection's
        // items, and only after that sets the local ID and title and emits it.
        getEventReporter().reportStatusUpdateInfo("Collect and catalog collections for tenant: " + config.getTenantId());
        // This pagination pattern is repeated in every listing pass. It starts with a null token
        // and fetches a page. It stops when the page is null or empty, has no next link, or has a
        // next href without a "next" parameter; otherwise the extracted token requests the
        // following page.
        String nextToken = null;
        do {
            QlikSenseCollections qliksenseCollections = qlikSenseApi.getCollections(config.getTenantId(), nextToken);
            if (qliksenseCollections != null && !qliksenseCollections.getData().isEmpty()) {
                qliksenseCollections.getData().forEach(qliksenseCollection -> {
                    QlikSenseCollection collection = generateCollection(config, statefulGenerator, qliksenseCollection.getId(), mintFactory);
                    addNullableResourceToModel(collection.getWrappedResource(), QlikSenseKosTerms.hasCollectionType, CollectionType.getCollectionTypeResource(qliksenseCollection.getType()));
                    String createdDate = qliksenseCollection.getCreatedAt();
                    String updatedDate = qliksenseCollection.getUpdatedAt();
                    // A null timestamp is skipped. A non-null one that the pattern rejects becomes
                    // null in getZonedDateTime and is still passed to the nullable helper.
                    if (createdDate != null) {
                        ZonedDateTime created = getZonedDateTime(createdDate);
                        addNullableZonedDateTimeLiteralToModel(collection.getWrappedResource(), KosTerms.created, created);
                    }
                    if (updatedDate != null) {
                        ZonedDateTime updated = getZonedDateTime(updatedDate);
                        addNullableZonedDateTimeLiteralToModel(collection.getWrappedResource(), KosTerms.lastModified, updated);
                    }
                    // Each collection makes two user lookups, one for the creator ID and one for
                    // the updater ID. A null User leaves the agent name null, and getAgentResource
                    // then returns null for it.
                    User createdUser = getUser(config, qlikSenseApi, qliksenseCollection.getCreatorId());
                    User modifiedUser = getUser(config, qlikSenseApi, qliksenseCollection.getUpdaterId());
                    addNullableResourceToModel(collection.getWrappedResource(), KosTerms.createdBy, getAgentResource(createdUser != null ? createdUser.getName() : null));
                    addNullableResourceToModel(collection.getWrappedResource(), KosTerms.lastModifiedBy, getAgentResource(modifiedUser != null ? modifiedUser.getName() : null));
                    // The collection's own self href becomes its external URL. collectExternalUrl
                    // reports a warning instead of failing when the href is not a valid URL.
                    String externalUrl = qliksenseCollection.getLinks().getSelf().getHref();
                    collectExternalUrl(externalUrl, collection.getWrappedResource());
                    addNullableIntLiteralToModel(collection.getWrappedResource(), QlikSenseKosTerms.itemCount, qliksenseCollection.getItemCount());
                    // Items are cataloged before the builder chain below sets the ID and title and
                    // emits the collection. collectCollectionItems does not receive this object;
                    // it regenerates the collection from the same ID.
                    collectCollectionItems(config, qlikSenseApi, qliksenseCollection.getId(), statefulGenerator, mintFactory);
                    collection.localId(qliksenseCollection.getId())
                            .title(qliksenseCollection.getName())
                            .addToCatalog(getCatalogResource(), getCollectorResource())
                            .emit();
                });
                // Check for next page of collections
                if (qliksenseCollections.getLinks() != null && qliksenseCollections.getLinks().getNext() != null) {
                    // Only the token is kept and handed back to getCollections; the rest of the
                    // href, including its host and other query parameters, is dropped.
                    String nextUrl = qliksenseCollections.getLinks().getNext().getHref();
                    nextToken = extractNextToken(nextUrl);
                } else {
                    nextToken = null;
                }
            } else {
                nextToken = null;
            }
        } while (nextToken != null);
    }

    private void collectCollectionItems(QlikSenseConfig config, QlikSenseApi qlikSenseApi, String collectionId, QlikSenseKosTerms.StatefulGenerator statefulGenerator, MintFactory mintFactory) {
        // This runs once per collection from inside collectCollections' loop, so this status line
        // repeats for every collection even though it names only the tenant.
        getEventReporter().reportStatusUpdateInfo("Collect collection items for tenant: " + config.getTenantId());
        String nextToken = null;
        do {
            QlikSenseCollectionItems qliksenseCollectionItems = qlikSenseApi.getCollectionItems(config.getTenantId(), collectionId, nextToken);
            if (qliksenseCollectionItems != null && !qliksenseCollectionItems.getData().isEmpty()) {
                qliksenseCollectionItems.getData().forEach(qlikSenseCollectionItem -> {
                    // Regenerated for every item from the same collection ID. Each matching item
                    // then adds one containsQlikSenseResource link from the collection to an app
                    // or dataset.
                    QlikSenseCollection collection = generateCollection(config, statefulGenerator, collectionId, mintFactory);
                    // Only the "app" and "dataset" resource types are linked, and every other type
                    // falls to the empty default branch. The target resource is generated from the
                    // item's resource ID alone, so the link is added whether or not an earlier
                    // pass cataloged that app or dataset.
                    switch (qlikSenseCollectionItem.getResourceType()) {
                        case "app": {
                            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, qlikSenseCollectionItem.getResourceId(), mintFactory);
                            getCatalogModel().add(collection.getWrappedResource(), QlikSenseKosTerms.containsQlikSenseResource, qlikSenseApp.getWrappedResource());
                            break;
                        }
                        case "dataset": {
                            QlikSenseDataset qlikSenseDataset = generateQlikSenseDataset(config, statefulGenerator, qlikSenseCollectionItem.getResourceId(), mintFactory);
                            getCatalogModel().add(collection.getWrappedResource(), QlikSenseKosTerms.containsQlikSenseResource, qlikSenseDataset.getWrappedResource());
                            break;
                        }
                        default:
                            break;
                    }
                });
                // Check for next page of collection items
                if (qliksenseCollectionItems.getLinks() != null && qliksenseCollectionItems.getLinks().getNext() != null) {
                    String nextUrl = qliksenseCollectionItems.getLinks().getNext().getHref();
                    nextToken = extractNextToken(nextUrl);
                } else {
                    nextToken = null;
                }
            } else {
                nextToken = null;
            }
        } while (nextToken != null);
    }

    private List<DataConnection> collectDataConnections(QlikSenseConfig config, QlikSenseApi qlikSenseApi, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                                        MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collect and catalog data connections for tenant: " + config.getTenantId());
        String nextToken = null;
        //Create list to hold data connections to process against datasets collected later
        List<DataConnection> dataConnectionList = new ArrayList<> ();

        do {
            DataConnections dataConnections = qlikSenseApi.getDataConnections(config.getTenantId(), nextToken);
            if (dataConnections != null && !dataConnections.getData().isEmpty()) {
                dataConnections.getData().forEach(dataConnection -> {
                    // Connections are kept in API order. catalogDatasetDataConnectionRelationship
                    // later uses findFirst, so it links a dataset to the earliest listed
                    // connection whose QRI matches.
                    dataConnectionList.add(dataConnection);
                    QlikSenseDataConnection qlikSenseDataConnection = generateQlikSenseDataConnection(config, statefulGenerator, dataConnection.getId(), mintFactory);
                    // The local ID is added straight to the model here, whereas collections and
                    // apps set theirs through the builder's localId call.
                    getCatalogModel().add(qlikSenseDataConnection.getWrappedResource(), KosTerms.localId, dataConnection.getId());
                    addNullableStringLiteralToModel(qlikSenseDataConnection.getWrappedResource(), KosTerms.title, dataConnection.getName());
                    // The connect statement is stored exactly as received, under the
                    // connection-string property.
                    addNullableStringLiteralToModel(qlikSenseDataConnection.getWrappedResource(), QlikSenseKosTerms.connectionString, dataConnection.getConnectStatement());
                    String createdDate = dataConnection.getCreated();
                    String updatedDate = dataConnection.getUpdated();
                    if (createdDate != null) {
                        ZonedDateTime created = getZonedDateTime(createdDate);
                        addNullableZonedDateTimeLiteralToModel(qlikSenseDataConnection.getWrappedResource(), KosTerms.created, created);
                    }
                    if (updatedDate != null) {
                        ZonedDateTime updated = getZonedDateTime(updatedDate);
                        addNullableZonedDateTimeLiteralToModel(qlikSenseDataConnection.getWrappedResource(), KosTerms.lastModified, updated);
                    }
                    String externalUrl = dataConnection.getLinks().getSelf().getHref();
                    collectExternalUrl(externalUrl, qlikSenseDataConnection.getWrappedResource());
                    qlikSenseDataConnection
                            .addToCatalog(getCatalogResource(), getCollectorResource())
                            .emit();
                });
                // Check for next page of data connections
                if (dataConnections.getLinks() != null && dataConnections.getLinks().getNext() != null) {
                    String nextUrl = dataConnections.getLinks().getNext().getHref();
                    nextToken = extractNextToken(nextUrl);
                } else {
                    nextToken = null;
                }
            } else {
                nextToken = null;
            }
        } while (nextToken != null);
        return dataConnectionList;
    }

    private List<DatasetInfo> collectDatasets(QlikSenseConfig config, QlikSenseApi qlikSenseApi, List<DataConnection> dataConnections,
                                              QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                              MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collect and catalog datasets for tenant: " + config.getTenantId());
        String nextToken = null;
        //Create list to hold datasets to process against apps collected later
        List<DatasetInfo> datasetInfoList = new ArrayList<>();

        do {
            // Datasets are listed through the generic items endpoint with the "dataset" type. Each
            // listed item's resource ID is then fetched in detail, which costs one more API call
            // per dataset.
            Datasets datasets = qlikSenseApi.getItems("dataset", config.getTenantId(), nextToken, Datasets.class);
            if (datasets != null && !datasets.getData().isEmpty()) {
                datasets.getData().forEach(dataset -> {
                    // Fetch detailed information for each dataset
                    DatasetInfo datasetInfo = qlikSenseApi.getDataset(config.getTenantId(), dataset.getResourceId());
                    //Add dataset to list for processing against apps collected later
                    datasetInfoList.add(datasetInfo);

                    // The dataset resource is named by the ID in the detail response. The listed
                    // item is still used below, for the self link.
                    QlikSenseDataset qlikSenseDataset = generateQlikSenseDataset(config, statefulGenerator, datasetInfo.getId(), mintFactory);
                    getCatalogModel().add(qlikSenseDataset.getWrappedResource(), KosTerms.localId, datasetInfo.getId());
                    addNullableStringLiteralToModel(qlikSenseDataset.getWrappedResource(), KosTerms.title, datasetInfo.getName());
                    addNullableStringLiteralToModel(qlikSenseDataset.getWrappedResource(), KosTerms.description, datasetInfo.getDescription());
                    String createdDate = datasetInfo.getCreatedTime();
                    String modifiedDate = datasetInfo.getLastModifiedTime();
                    if (createdDate != null) {
                        ZonedDateTime created = getZonedDateTime(createdDate);
                        addNullableZonedDateTimeLiteralToModel(qlikSenseDataset.getWrappedResource(), KosTerms.created, created);
                    }
                    if (modifiedDate != null) {
                        ZonedDateTime modified = getZonedDateTime(modifiedDate);
                        addNullableZonedDateTimeLiteralToModel(qlikSenseDataset.getWrappedResource(), KosTerms.lastModified, modified);
                    }
                    // As with collections, each dataset makes two user lookups, and a null user
                    // gives no agent link.
                    User createdUser = getUser(config, qlikSenseApi, datasetInfo.getCreatedBy());
                    User modifiedUser = getUser(config, qlikSenseApi, datasetInfo.getLastModifiedBy());
                    addNullableResourceToModel(qlikSenseDataset.getWrappedResource(), KosTerms.createdBy, getAgentResource(createdUser != null ? createdUser.getName() : null));
                    addNullableResourceToModel(qlikSenseDataset.getWrappedResource(), KosTerms.lastModifiedBy, getAgentResource(modifiedUser != null ? modifiedUser.getName() : null));
                    addNullableStringLiteralToModel(qlikSenseDataset.getWrappedResource(), QlikSenseKosTerms.datasetType, datasetInfo.getType());
                    String externalUrl = dataset.getLinks().getSelf().getHref();
                    collectExternalUrl(externalUrl, qlikSenseDataset.getWrappedResource());
                    // Runs before emit, so the connection and source-database links are added
                    // while the dataset is still being built.
                    catalogDatasetDataConnectionRelationship(config, qlikSenseApi, datasetInfo, qlikSenseDataset,
                            dataConnections, statefulGenerator, mintFactory);

                    qlikSenseDataset
                            .addToCatalog(getCatalogResource(), getCollectorResource())
                            .emit();
                });
                // Check for next page of datasets
                if (datasets.getLinks() != null && datasets.getLinks().getNext() != null) {
                    String nextUrl = datasets.getLinks().getNext().getHref();
                    nextToken = extractNextToken(nextUrl);
                } else {
                    nextToken = null;
                }
            } else {
                nextToken = null;
            }
        } while (nextToken != null);
        // Holds the detail responses for every dataset in listing order. catalogAppDatasetLineage
        // keys this list by secure QRI, and catalogAppFieldDatasetLineage matches it by dataset
        // name.
        return datasetInfoList;
    }

    private void catalogDatasetDataConnectionRelationship(QlikSenseConfig config, QlikSenseApi qlikSenseApi, DatasetInfo datasetInfo,
                                                          QlikSenseDataset qlikSenseDataset, List<DataConnection> dataConnections,
                                                          QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                                          MintFactory mintFactory) {
        // A dataset without a secure QRI gets neither a connection link nor any database, schema,
        // table or column metadata.
        String secureQri = datasetInfo.getSecureQri();
        if (secureQri != null) {
            // The connection QRI is the text of the secure QRI before the first "#". For example,
            // a secure QRI "A#B" yields "A", which must exactly equal a listed connection's QRI.
            String connectionQri = secureQri.substring(0, secureQri.indexOf("#"));
            // Connections whose QRI is null are ignored. Only the first match is used, and when
            // nothing matches, no link and no database metadata are added.
            dataConnections.stream()
                    .filter(dataConnection -> dataConnection.getQri() != null &&
                            dataConnection.getQri().equals(connectionQri))
                    .findFirst()
                    .ifPresent(dataConnection -> {
                        QlikSenseDataConnection qlikSenseDataConnection = generateQlikSenseDataConnection(config, statefulGenerator, dataConnection.getId(), mintFactory);
                        getCatalogModel().add(qlikSenseDataset.getWrappedResource(), QlikSenseKosTerms.hasDataConnection, qlikSenseDataConnection.getWrappedResource());
                        collectDatabaseConnectionInfo(config, qlikSenseApi, dataConnection, datasetInfo, qlikSenseDataset.getWrappedResource(), qlikSenseDataConnection.getWrappedResource(), mintFactory);
                    });
        }
    }

    private void collectDatabaseConnectionInfo(QlikSenseConfig config, QlikSenseApi qlikSenseApi, DataConnection dataConnection,
                                               DatasetInfo datasetInfo, Resource qlikSenseDatasetResource,
                                               Resource qlikSenseDataConnectionResource, MintFactory mintFactory) {
        // The connection is fetched again by ID, and the host, port, database and datasource ID
        // are read from this detail response. The Snowflake check below instead reads the
        // datasource ID from the listed connection.
        DataConnection connection = qlikSenseApi.getDataConnection(config.getTenantId(), dataConnection.getId());
        String databaseName = connection.getConnectionProperties().getDatabase();
        // For Snowflake connections, take the database name from the dataset's selection script instead
        if (dataConnection.getDatasourceID() != null && dataConnection.getDatasourceID().equals("snowflake") &&
                datasetInfo.getOperational() != null && datasetInfo.getOperational().getTableConnectionInfo() != null &&
                datasetInfo.getOperational().getTableConnectionInfo().getSelectionScript() != null) {
            // The override applies only when the listed connection's datasource ID is "snowflake"
            // and the dataset carries a selection script. If the script has no name followed by a
            // dot after FROM, databaseName becomes null.
            databaseName = extractDatabaseName(datasetInfo.getOperational().getTableConnectionInfo().getSelectionScript());
        }
        // The database name serves as both the asset's ID and its name, together with the
        // configured context and subcontext. Every dataset that resolves to the same database name
        // therefore produces the same database IRI parameters.
        DatabaseAsset databaseAsset = DatabaseAsset.builder().context(config.getContext()).subContext(config.getSubContext())
                .id(databaseName).name(databaseName).build();

        // A core KosTerms generator over the same catalog model mints the database, schema, table
        // and column resources. A new generator is built for each dataset that reaches this point.
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .build();

        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        Database database = generator.generateDatabase(databaseIriParameters, databaseMint);
        Resource databaseResource = addToCatalog(database);
        catalogModel.add(databaseResource, KosTerms.localId, databaseName);
        catalogModel.add(databaseResource, KosTerms.title, databaseName);
        // The type is looked up with the datasource ID from the detail response. For an ID not in
        // currentSupportedDbSources the lookup gives null.
        Resource dbTypeResource = currentSupportedDbSources.get(connection.getDatasourceID());
        addNullableResourceToModel(databaseResource, KosTerms.hasDatabaseType, dbTypeResource);
        // Connection info is attached at most once per database. If the database resource already
        // has any hasDatabaseConnectionInfo, a later dataset on the same database adds none, so
        // the host and port come from the first connection processed.
        if (!catalogModel.getGraph().contains(databaseResource.asNode(), KosTerms.hasDatabaseConnectionInfo.asNode(), Node.ANY)) {
            String port = connection.getConnectionProperties().getPort();
            // Creates a blank node that holds the database name, server and port. The host and
            // port go through the nullable helper, while the database name is added directly.
            Resource databaseConnectionResource = catalogModel.createResource();
            catalogModel.add(databaseResource, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
            catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
            catalogModel.add(databaseConnectionResource, KosTerms.databaseName, databaseName);
            addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databaseServer, connection.getConnectionProperties().getHost());
            addNullableStringLiteralToModel(databaseConnectionResource, KosTerms.databasePort, port);
        }
        // Table, schema and columns are cataloged first. The two links that follow then tie the
        // dataset and the connection to the database resource.
        collectDatabaseInfo(databaseAsset, generator, databaseResource, datasetInfo, mintFactory);
        getCatalogModel().add(qlikSenseDatasetResource, KosTerms.sourcedDataFrom, databaseResource);
        getCatalogModel().add(qlikSenseDataConnectionResource, QlikSenseKosTerms.hasDataSource, databaseResource);
    }

    private void collectDatabaseInfo(DatabaseAsset databaseAsset, KosTerms.StatefulGenerator generator,
                                     Resource db, DatasetInfo datasetInfo, MintFactory mintFactory) {
        // Both values come from the dataset's table connection info. The schema and the column
        // names are parsed out of the selection script's text rather than read from structured
        // fields.
        String tableName = datasetInfo.getOperational().getTableConnectionInfo().getTableName();
        String selectionScript = datasetInfo.getOperational().getTableConnectionInfo().getSelectionScript();
        String schemaName = extractSchemaName(selectionScript);
        List<String> columns = extractColumns(selectionScript);

        // When no schema can be parsed, nothing below is added, and the dataset stays linked only
        // to the database itself.
        if (schemaName != null) {
            DatabaseTableIriParameters databaseIriParameters = DatabaseTableIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .table(tableName)
                    .build();

            DatabaseTableMint databaseTableMint = mintFactory.getMintFor(DatabaseTableIriParameters.class);
            DatabaseTable databaseTable = generator.generateDatabaseTable(databaseIriParameters, databaseTableMint);
            Resource tableResource = addToCatalog(databaseTable);
            // The table's local ID is the table name from the connection info, not a name parsed
            // from the script.
            catalogModel.add(tableResource, KosTerms.localId, ResourceFactory.createStringLiteral(tableName));

            DatabaseSchemaIriParameters databaseSchemaIriParameters = DatabaseSchemaIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(schemaName)
                    .build();


            DatabaseSchemaMint databaseSchemaMint = mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
            DatabaseSchema schema = generator.generateDatabaseSchema(databaseSchemaIriParameters, databaseSchemaMint);
            Resource schemaResource = addToCatalog(schema);
            catalogModel.add(schemaResource, KosTerms.localId, schemaName);
            // Builds the containment chain: database to schema and schema to table here, then
            // table to each column in the loop below.
            catalogModel.add(db, KosTerms.hasSchema, schemaResource);
            catalogModel.add(schemaResource, KosTerms.hasTable, tableResource);

            // Creates one column resource per parsed name. For example, "SELECT * FROM ..." parses
            // to a single column literally named "*".
            columns.forEach(column -> {
                DatabaseColumnIriParameters databaseColumnIriParameters = DatabaseColumnIriParameters.builder()
                        .context(databaseAsset.getContext())
                        .subcontext(databaseAsset.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .schema(schemaName)
                        .table(tableName)
                        .column(column)
                        .build();
                DatabaseColumnMint databaseColumnMint = mintFactory.getMintFor(DatabaseColumnIriParameters.class);
                DatabaseColumn databaseColumn = generator.generateDatabaseColumn(databaseColumnIriParameters, databaseColumnMint);
                Resource columnResource = addToCatalog(databaseColumn);
                catalogModel.add(columnResource, KosTerms.localId, ResourceFactory.createStringLiteral(column));
                catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);
            });
        }
    }

    /**
     * Takes the text between the first SELECT and the following FROM, case-insensitively and
     * across line breaks, splits it on commas, trims each piece and strips double quotes. For
     * SELECT "ID", "NAME" FROM "S"."T" it returns [ID, NAME]. With no SELECT-then-FROM match it
     * returns an empty list.
     */
    private static List<String> extractColumns(String selectQuery) {
        List<String> columns = new ArrayList<>();
        // Match the part between SELECT and FROM to extract the columns
        Pattern columnPattern = Pattern.compile("SELECT\\s+(.*?)\\s+FROM", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        Matcher columnMatcher = columnPattern.matcher(selectQuery);

        if (columnMatcher.find()) {
            String columnPart = columnMatcher.group(1).trim();
            String[] columnArray = columnPart.split(",");
            for (String column : columnArray) {
                columns.add(column.trim().replace("\"", ""));
            }
        }
        return columns;
    }

    /**
     * Matches FROM, then an optional database part (quoted "db". or word.), then the schema
     * (quoted in group 2 or bare in group 3), a dot and the table. For example, FROM
     * "DB"."SALES"."ORDERS" gives SALES. FROM db.sales.orders gives sales. For FROM sales.orders
     * the optional prefix is dropped on backtracking, also giving sales. FROM is matched
     * case-sensitively, and a one-part name returns null.
     */
    private static String extractSchemaName(String selectQuery) {
        // Match the schema name correctly accounting for both quoted and unquoted formats
        Pattern schemaPattern = Pattern.compile("FROM\\s+(?:\"([^\"]+)\"\\.|\\w+\\.)?(?:\"([^\"]+)\"|(\\w+))\\.(?:\"([^\"]+)\"|(\\w+))");
        Matcher schemaMatcher = schemaPattern.matcher(selectQuery);

        if (schemaMatcher.find()) {
            // Check if groupCount is greater than 2 to avoid IndexOutOfBoundsException
            if (schemaMatcher.groupCount() > 2 && schemaMatcher.group(2) != null) {
                return schemaMatcher.group(2).trim();  // Quoted schema name
            } else if (schemaMatcher.groupCount() > 2 && schemaMatcher.group(3) != null) {
                return schemaMatcher.group(3).trim();  // Unquoted schema name
            }
        }
        return null;
    }

    /**
     * Extracts the database name from the selection script.
     * @param selectQuery The selection script for a Snowflake dataset
     * @return The trimmed database name extracted from the selection script, or null if none is found
     */
    private static String extractDatabaseName(String selectQuery) {
        // Capture the name between FROM and the following period, ignoring surrounding quotes
        Pattern dbPattern = Pattern.compile("FROM\\s+(?:[\"']([^\"]+)[\"']|([^\"'.\\s]+))\\.");
        // Returns the first name after FROM that is followed by a dot, wrapped in single or double
        // quotes or bare. For example, FROM "ANALYTICS"."PUBLIC"."T" gives ANALYTICS and FROM
        // analytics.public.t gives analytics. When nothing matches it returns null.
        Matcher dbMatcher = dbPattern.matcher(selectQuery);

        if (dbMatcher.find()) {
            return dbMatcher.group(1) != null ? dbMatcher.group(1).trim() : dbMatcher.group(2).trim();
        }
        return null;
    }

    private void collectAndProcessApps(QlikSenseConfig config, QlikSenseApi qlikSenseApi, List<DatasetInfo> datasetInfo,
                                       QlikSenseKosTerms.StatefulGenerator statefulGenerator, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collect and catalog apps and app objects for tenant: " + config.getTenantId());

        log.debug("Collecting apps and app objects with maximum concurrent connections: " + MAX_CONCURRENT_WEBSOCKET_CONNECTIONS);

        // The websocket API is closed when this block exits, which happens only after
        // processAppsInParallel has returned from waiting on every app or from being interrupted.
        try (QlikSenseWebSocketApi webSocketApi = new QlikSenseWebSocketApi(config, getEventReporter())) {
            // Collect all apps first
            List<App> allFilteredApps = collectAllApps(config, qlikSenseApi);

            // Process apps in parallel with rate limiting
            processAppsInParallel(config, allFilteredApps, datasetInfo, qlikSenseApi, webSocketApi, statefulGenerator, mintFactory);

            getEventReporter().reportStatusUpdateInfo("Completed collecting all apps and app objects.");
        }
    }

    /**
     * Fetches every page of the app listing before any app is processed and keeps only the apps
     * whose name passes config.shouldHarvestApp. pageCount counts requests, so a tenant with no
     * apps still reports one page.
     */
    private List<App> collectAllApps(QlikSenseConfig config, QlikSenseApi qlikSenseApi) {
        List<App> allFilteredApps = new ArrayList<>();
        String nextToken = null;
        int pageCount = 0;

        do {
            pageCount++;
            getEventReporter().reportStatusUpdateInfo("Fetching app list page %d".formatted(pageCount));
            Apps apps = qlikSenseApi.getItems("app", config.getTenantId(), nextToken, Apps.class);

            if (apps != null && !apps.getData().isEmpty()) {
                List<App> filteredApps = apps.getData().stream()
                        .filter(app -> config.shouldHarvestApp(app.getName()))
                        .toList();
                allFilteredApps.addAll(filteredApps);
                log.debug("Page {}: Found {} apps, {} match filter criteria", pageCount, apps.getData().size(), filteredApps.size());

                if (apps.getLinks() != null && apps.getLinks().getNext() != null) {
                    String nextUrl = apps.getLinks().getNext().getHref();
                    nextToken = extractNextToken(nextUrl);
                } else {
                    nextToken = null;
                }
            } else {
                nextToken = null;
            }
        } while (nextToken != null);

        getEventReporter().reportStatusUpdateInfo("Collected %d apps from %d pages".formatted(allFilteredApps.size(), pageCount));

        return allFilteredApps;
    }

    private void processAppsInParallel(QlikSenseConfig config, List<App> apps, List<DatasetInfo> datasetInfo,
                                       QlikSenseApi qlikSenseApi, QlikSenseWebSocketApi webSocketApi,
                                       QlikSenseKosTerms.StatefulGenerator statefulGenerator, MintFactory mintFactory) {
        // The semaphore and the pool share one size. A pool thread takes a permit, queues the
        // app's lineage task, starts the websocket connection and returns. The permit is released
        // only when that connection's future finishes, so at most this many connections are
        // outstanding even after pool threads are freed.
        Semaphore semaphore = new Semaphore(MAX_CONCURRENT_WEBSOCKET_CONNECTIONS);
        ExecutorService executorService = Executors.newFixedThreadPool(MAX_CONCURRENT_WEBSOCKET_CONNECTIONS, new ThreadFactoryBuilder().setNameFormat("kos-qliksense-%d").build());
        // A single thread applies every per-object cataloging task, so those tasks never run at
        // the same time as each other, even though websocket results arrive on many threads.
        // Model tasks run on this thread, which holds the catalog's write transaction (a provider's TDB2 model).
        ModelTaskQueue modelWriter = new ModelTaskQueue();
        // Holds one count per app. Each app counts down once, either in whenComplete after its
        // future finishes or in the catch block when something fails first. The latch at zero
        // therefore means every app has finished, and with no apps it starts at zero.
        CountDownLatch latch = new CountDownLatch(apps.size());

        apps.forEach(app -> {
            executorService.submit(() -> {
                // Acquired uninterruptibly, so an interrupt on a pool thread cannot skip the
                // permit and throw off the matching release.
                semaphore.acquireUninterruptibly();
                try {
                    String appId = app.getResourceAttributes().getId();
                    getEventReporter().reportStatusUpdateInfo("Collecting app objects for app Id: %s, Name: %s".formatted(appId, app.getName()));

                    // Complete all lineage lookups for this app before opening a websocket
                    modelWriter.submit(reportingFailures(() -> catalogAppLineage(config, qlikSenseApi, app, datasetInfo, statefulGenerator, mintFactory)));
                    // The lineage task is only queued here, not run, and it executes later on the
                    // draining thread. The queue is FIFO and this app's object tasks are queued
                    // afterwards from its websocket callback, so the lineage task runs ahead of
                    // them. The shared rate limiter then gates opening the connection.
                    QlikSenseRateLimiter.acquire();
                    CompletableFuture<List<JsonNode>> future = webSocketApi.connectApp(config.getTenantId(), appId);

                    // These callbacks run on whichever thread completes the future. JSON
                    // conversion happens on that thread, but every catalog write is only queued,
                    // so no model write happens away from the draining thread.
                    future.thenAccept(jsonNodes -> {
                        log.trace("Received json nodes from web socket: {} for app: {} ", jsonNodes, app.getName());
                        // A null or empty result queues nothing for the app. A node that fails to
                        // convert is reported, and the remaining nodes are still processed.
                        if (jsonNodes != null && !jsonNodes.isEmpty()) jsonNodes.forEach(jsonNode -> {
                            try {
                                processJsonNode(jsonNode, appId, config, qlikSenseApi, statefulGenerator, modelWriter, app, mintFactory);
                            } catch (JsonProcessingException e) {
                                getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error while processing nodes: " + e.getMessage(), "See the log for more information.", e);
                            }
                        });
                    }).thenRun(() -> {
                        getEventReporter().reportInfo("Collected and cataloged app and app objects for app Id: %s Name: %s ".formatted(appId, app.getName()));
                    }).exceptionally(e -> {
                        // Catches failures from the connection future or from the callbacks above,
                        // reports them, and completes the stage normally with null, so the release
                        // below still runs.
                        getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error while processing nodes for app Id: " + appId + ", " + e.getMessage(), "See the log for more information.", e);
                        return null;
                    }).whenComplete((result, ex) -> {
                        if (ex != null) {
                            log.debug("Error while collecting and processing nodes: ", ex);
                        }
                        // The release and count-down run after thenAccept has queued every model
                        // task for this app. Once the latch reaches zero, all tasks are therefore
                        // already in the queue, and drainUntil runs them before it returns.
                        semaphore.release();
                        latch.countDown();
                    });
                } catch (Exception ex) {
                    // Covers failures before the future chain exists, such as connectApp throwing
                    // or the rate limiter failing. This path must release the permit and count
                    // down itself because whenComplete was never registered.
                    getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error while collecting app and app objects : " + ex.getMessage(), "See the log for more information.", ex);
                    semaphore.release();
                    latch.countDown();
                }
            });
        });

        try {
            getEventReporter().reportStatusUpdateInfo("Waiting for all apps to complete processing.");
            // The calling thread becomes the model writer here. It runs queued tasks until every
            // app has counted down and the queue is empty, which keeps every catalog write for
            // apps on this one thread.
            modelWriter.drainUntil(latch);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. drainUntil has already stopped at this point, so any
            // tasks still queued are not run by it.
            Thread.currentThread().interrupt();
            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Interrupted while waiting for latch: " + e.getMessage(), "See the log for more information.", e);
        }

        // Shutdown both executors
        executorService.shutdown();
        // On this queue, shutdown only sets a flag. The awaitTermination call that follows returns
        // isTerminated immediately, without blocking, and that is true only when the queue is
        // empty.
        modelWriter.shutdown();
        try {
            modelWriter.awaitTermination(5, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Interrupted while waiting for model writer executor: " + e.getMessage(), "See the log for more information.", e);
        }
        getEventReporter().reportStatusUpdateInfo("Completed collecting all apps and app objects.");
    }

    /**
     * Dispatches on qInfo.qType. The five list types, sheet, story and slide each convert to their
     * own model class and queue their own catalog method, and any other qType is ignored. A node
     * without qInfo.qType is read as the app's own properties. Conversion runs on the calling
     * thread, and only the cataloging is queued.
     */
    private void processJsonNode(JsonNode jsonNode, String appId, QlikSenseConfig config,
                                 QlikSenseApi qlikSenseApi, QlikSenseKosTerms.StatefulGenerator statefulGenerator, ExecutorService modelWriter, App app, MintFactory mintFactory) throws JsonProcessingException {
        if (jsonNode.get("qInfo") != null && jsonNode.get("qInfo").get("qType") != null) {
            String qType = jsonNode.get("qInfo").get("qType").asText();
            switch (qType) {
                case "MeasureList" -> {
                    MeasureObject measureObject = MAPPER.treeToValue(jsonNode, MeasureObject.class);
                    modelWriter.submit(reportingFailures(() -> catalogMeasures(config, qlikSenseApi, statefulGenerator, measureObject, appId, mintFactory)));
                }
                case "DimensionList" -> {
                    DimensionObject dimensionObject = MAPPER.treeToValue(jsonNode, DimensionObject.class);
                    modelWriter.submit(reportingFailures(() -> catalogDimensions(config, qlikSenseApi, statefulGenerator, dimensionObject, appId, mintFactory)));
                }
                case "FieldList" -> {
                    FieldObject fieldObject = MAPPER.treeToValue(jsonNode, FieldObject.class);
                    modelWriter.submit(reportingFailures(() -> catalogFields(config, statefulGenerator, fieldObject, appId, mintFactory)));
                }
                case "BookmarkList" -> {
                    BookmarkObject bookmarkObject = MAPPER.treeToValue(jsonNode, BookmarkObject.class);
                    modelWriter.submit(reportingFailures(() -> catalogBookmarks(config, qlikSenseApi, statefulGenerator, bookmarkObject, appId, mintFactory)));
                }
                case "VariableList" -> {
                    VariableObject variableObject = MAPPER.treeToValue(jsonNode, VariableObject.class);
                    modelWriter.submit(reportingFailures(() -> catalogVariables(config, statefulGenerator, variableObject, appId, mintFactory)));
                }
                case "sheet" -> {
                    SheetObject sheetObject = MAPPER.treeToValue(jsonNode, SheetObject.class);
                    modelWriter.submit(reportingFailures(() -> catalogSheetAndVisualizations(config, qlikSenseApi, statefulGenerator, sheetObject, appId, mintFactory)));
                }
                case "story" -> {
                    StoryObject storyObject = MAPPER.treeToValue(jsonNode, StoryObject.class);
                    modelWriter.submit(reportingFailures(() -> catalogStoryAndSlides(config, qlikSenseApi, statefulGenerator, storyObject, appId, mintFactory)));
                }
                case "slide" -> {
                    SlideObject slideObject = MAPPER.treeToValue(jsonNode, SlideObject.class);
                    modelWriter.submit(reportingFailures(() -> catalogSlideItems(config, statefulGenerator, slideObject, appId, mintFactory)));
                }
                default -> {
                }
            }
        } else {
            // The untyped node supplies the app's properties. catalogApp pairs it with the REST
            // App listed for this websocket session, which supplies the open link.
            AppObject appObject = MAPPER.treeToValue(jsonNode, AppObject.class);
            modelWriter.submit(reportingFailures(() -> catalogApp(config, qlikSenseApi, statefulGenerator, appObject, app, mintFactory)));
        }
    }

    /**
     * Wraps a model task so that a runtime error it throws is reported rather than kept in an
     * unread future.
     */
    private Runnable reportingFailures(Runnable task) {
        // Only RuntimeExceptions are caught and reported. submit wraps this runnable in a
        // FutureTask whose result is never read, so without this wrapper a failure would stay
        // inside that future unseen.
        return () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Error while cataloging: " + e.getMessage(), "See the log for more information.", e);
            }
        };
    }

    /**
     * Returns the value of the first "next=" parameter up to the following "&", leaving it
     * URL-encoded. For example, an href ending in "?limit=10&next=abc&sort=x" gives "abc". An href
     * without that parameter returns null, which ends the pagination loop.
     */
    private String extractNextToken(String nextUrl) {
        Pattern pattern = Pattern.compile("next=([^&]+)");
        Matcher matcher = pattern.matcher(nextUrl);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    private void catalogAppLineage(QlikSenseConfig config, QlikSenseApi qlikSenseApi, App app,
                                   List<DatasetInfo> datasetInfoList, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                   MintFactory mintFactory) {
        // The app ID comes from the listed app's resource attributes. The metadata is fetched once
        // and shared by both lineage steps below.
        String appId = app.getResourceAttributes().getId();
        AppMetadata appMetadata = qlikSenseApi.getAppMetadata(config.getTenantId(), appId);
        // Link the app to the datasets found in its lineage graph
        catalogAppDatasetLineage(config, qlikSenseApi, appMetadata, datasetInfoList, statefulGenerator, appId, mintFactory);
        // Get the app fields and determine which source table they came from
        catalogAppFieldDatasetLineage(config, appMetadata, datasetInfoList, statefulGenerator, appId, mintFactory);
    }

    private void catalogAppDatasetLineage(QlikSenseConfig config, QlikSenseApi qlikSenseApi, AppMetadata appMetadata,
                                          List<DatasetInfo> datasetInfoList,
                                          QlikSenseKosTerms.StatefulGenerator statefulGenerator, String appId,
                                          MintFactory mintFactory) {
        // The lineage graph is a separate API call from the metadata. A null response, or one
        // without a graph, only produces a warning, and field lineage still runs afterwards.
        LineageGraphResponse lineageGraph =
                qlikSenseApi.getAppLineageGraph(config.getTenantId(), appId);

        if (lineageGraph != null && lineageGraph.getGraph() != null) {
            String appQri = "qri:app:sense://" + appId;

            // Rebuilt for every app from the datasets that have a secure QRI. Edge sources are
            // looked up in it directly, so they must equal the full secure QRI, including the part
            // after "#" that connection matching drops.
            Map<String, DatasetInfo> datasetMap = datasetInfoList.stream()
                    .filter(datasetInfo -> datasetInfo.getSecureQri() != null)
                    .collect(Collectors.toMap(DatasetInfo::getSecureQri, Function.identity()));

            lineageGraph.getGraph().getEdges().stream()
                    .filter(edge -> edge.getTarget().equals(appQri))
                    .forEach(edge -> {
                        // A source that matches no collected dataset adds nothing and is only
                        // logged at debug level.
                        DatasetInfo datasetInfo = datasetMap.get(edge.getSource());
                        if (datasetInfo != null) {
                            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, appId, mintFactory);
                            QlikSenseDataset qlikSenseDataset = generateQlikSenseDataset(config, statefulGenerator, datasetInfo.getId(), mintFactory);
                            getCatalogModel().add(qlikSenseApp.getWrappedResource(), KosTerms.usesDataFrom, qlikSenseDataset.getWrappedResource());
                        } else {
                            log.debug("No matching dataset found for lineage source: {}", edge.getSource());
                        }
                    });
        } else {
            getEventReporter().reportWarning("No lineage found for app with appId " + appId + ". Skipping lineage cataloging.");
        }
    }

    private void catalogAppFieldDatasetLineage(QlikSenseConfig config, AppMetadata appMetadata, List<DatasetInfo> datasetInfoList,
                                               QlikSenseKosTerms.StatefulGenerator statefulGenerator, String appId,
                                               MintFactory mintFactory) {
        // Each field that is not marked system and has source tables is linked to at most one
        // dataset: the first source table, in order, whose name equals a dataset's name. For
        // example, with src_tables [orders, customers] and only a dataset named customers, orders
        // finds nothing and the field is linked to customers.
        appMetadata.getFields().forEach(field -> {
            // if custom field (non-system) and has source table information
            if (!field.is_system() && !field.getSrc_tables().isEmpty()) {
                field.getSrc_tables().stream()
                        .flatMap(tableName -> datasetInfoList.stream()
                                .filter(datasetInfo -> datasetInfo.getName() != null && datasetInfo.getName().equals(tableName))
                                .map(DatasetInfo::getId))
                        .findFirst()
                        .ifPresent(datasetId -> {
                            // The field's IRI parameters use its name, as catalogFields does, so
                            // this lineage link and the field's own properties are built from
                            // identical parameters.
                            QlikSenseFieldIriParameters fieldIriParameters = QlikSenseFieldIriParameters.builder()
                                    .context(config.getContext())
                                    .subcontext(config.getSubContext())
                                    .tenantId(config.getTenantId())
                                    .appId(appId)
                                    .name(field.getName())
                                    .build();

                            QlikSenseFieldMint fieldMint = mintFactory.getMintFor(QlikSenseFieldIriParameters.class);
                            QlikSenseField qlikSenseField = statefulGenerator.generateQlikSenseField(fieldIriParameters, fieldMint);
                            QlikSenseDataset qlikSenseDataset = generateQlikSenseDataset(config, statefulGenerator, datasetId, mintFactory);
                            getCatalogModel().add(qlikSenseField.getWrappedResource(), KosTerms.sourcedDataFrom, qlikSenseDataset.getWrappedResource());
                        });
            }
        });
    }

    private void catalogMeasures(QlikSenseConfig config, QlikSenseApi qlikSenseApi, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                 MeasureObject measureObject, String appId, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging measures for app with Id: " + appId);
        // A null object, a null list or an empty item list does nothing. Otherwise the app
        // resource is generated once for the whole list and linked to each measure.
        if (measureObject != null && measureObject.getMeasureList() != null && !measureObject.getMeasureList().getItems().isEmpty()) {
            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, appId, mintFactory);
            measureObject.getMeasureList().getItems().forEach(measureObj -> {
                String measureId = measureObj.getInfo().getId();
                // Items without an info ID are skipped entirely.
                if (measureId != null) {
                    QlikSenseMeasureIriParameters measureIriParameters = QlikSenseMeasureIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .tenantId(config.getTenantId())
                            .appId(appId)
                            .objectId(measureId)
                            .build();
                    QlikSenseMeasureMint measureMint = mintFactory.getMintFor(QlikSenseMeasureIriParameters.class);
                    QlikSenseMeasure qliksenseMeasure = statefulGenerator.generateQlikSenseMeasure(measureIriParameters,
                            measureMint);
                    getCatalogModel().add(qliksenseMeasure.getWrappedResource(), KosTerms.localId, measureId);
                    MeasureMeta measureMeta = measureObj.getMetadata();
                    // Even without metadata, the measure still gets its local ID, its definition
                    // data and its app link, and it is emitted. This differs from dimensions and
                    // bookmarks, which depend on metadata.
                    if (measureMeta != null) {
                        addNullableStringLiteralToModel(qliksenseMeasure.getWrappedResource(), KosTerms.title, measureMeta.getTitle());
                        addNullableStringLiteralToModel(qliksenseMeasure.getWrappedResource(), KosTerms.description, measureMeta.getDescription());
                        addNullableBooleanLiteralToModel(qliksenseMeasure.getWrappedResource(), QlikSenseKosTerms.isVisualizationObjectPublished, measureMeta.isPublished());
                        addNullableBooleanLiteralToModel(qliksenseMeasure.getWrappedResource(), QlikSenseKosTerms.isVisualizationObjectApproved, measureMeta.isApproved());
                        ZonedDateTime created = getZonedDateTime(measureMeta.getCreatedDate());
                        addNullableZonedDateTimeLiteralToModel(qliksenseMeasure.getWrappedResource(), KosTerms.created, created);
                        ZonedDateTime modified = getZonedDateTime(measureMeta.getModifiedDate());
                        addNullableZonedDateTimeLiteralToModel(qliksenseMeasure.getWrappedResource(), KosTerms.lastModified, modified);
                        catalogOwner(config, qlikSenseApi, measureMeta.getOwnerId(), qliksenseMeasure.getWrappedResource());
                    }
                    MeasureData measureData = measureObj.getData();
                    if (measureData != null) {
                        Measure measure = measureData.getMeasure();
                        if (measure != null) {
                            addNullableStringLiteralToModel(qliksenseMeasure.getWrappedResource(), QlikSenseKosTerms.measureDefinition, measure.getDefinition());
                            addNullableResourceToModel(qliksenseMeasure.getWrappedResource(), QlikSenseKosTerms.hasGrouping, Grouping.getGroupingResource(measure.getGrouping()));
                            addNullableStringLiteralToModel(qliksenseMeasure.getWrappedResource(), QlikSenseKosTerms.labelExpression, measure.getLabelExpression());
                            addNullableIntLiteralToModel(qliksenseMeasure.getWrappedResource(), QlikSenseKosTerms.activeExpression, measure.getActiveExpression());
                            // Each expression is added as its own literal under the same property,
                            // so a measure with three expressions gets three values.
                            measure.getExpressions().forEach(expression -> {
                                addNullableStringLiteralToModel(qliksenseMeasure.getWrappedResource(), QlikSenseKosTerms.expressions, expression);
                            });
                        }
                    }
                    getCatalogModel().add(qlikSenseApp.getWrappedResource(), QlikSenseKosTerms.hasCalulationUsingMeasure, qliksenseMeasure.getWrappedResource());
                    qliksenseMeasure
                            .addToCatalog(getCatalogResource(), getCollectorResource())
                            .emit();
                }
            });
        }
    }

    private void catalogDimensions(QlikSenseConfig config, QlikSenseApi qlikSenseApi, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                    DimensionObject dimensionObject, String appId, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging dimensions for app with Id: " + appId);
        if (dimensionObject != null && dimensionObject.getDimensionList() != null && !dimensionObject.getDimensionList().getItems().isEmpty()) {
            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, appId, mintFactory);
            dimensionObject.getDimensionList().getItems().forEach(dimensionItem -> {
                String id = dimensionItem.getInfo().getId();
                if (id != null) {
                    QlikSenseDimensionIriParameters dimensionIriParameters = QlikSenseDimensionIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .tenantId(config.getTenantId())
                            .appId(appId)
                            .objectId(id)
                            .build();
                    QlikSenseDimensionMint dimensionMint = mintFactory.getMintFor(QlikSenseDimensionIriParameters.class);
                    QlikSenseDimension qlikSenseDimension = statefulGenerator.generateQlikSenseDimension(dimensionIriParameters,
                            dimensionMint);
                    getCatalogModel().add(qlikSenseDimension.getWrappedResource(), KosTerms.localId, id);
                    // Metadata controls everything after the local ID. A dimension without
                    // metadata keeps only its local ID and is neither linked to the app nor
                    // emitted.
                    if (dimensionItem.getMetadata() != null) {
                        addNullableStringLiteralToModel(qlikSenseDimension.getWrappedResource(), KosTerms.title, dimensionItem.getMetadata().getTitle());
                        addNullableStringLiteralToModel(qlikSenseDimension.getWrappedResource(), KosTerms.description, dimensionItem.getMetadata().getDescription());
                        addNullableBooleanLiteralToModel(qlikSenseDimension.getWrappedResource(), QlikSenseKosTerms.isVisualizationObjectPublished, dimensionItem.getMetadata().isPublished());
                        addNullableBooleanLiteralToModel(qlikSenseDimension.getWrappedResource(), QlikSenseKosTerms.isVisualizationObjectApproved, dimensionItem.getMetadata().isApproved());
                        addNullableZonedDateTimeLiteralToModel(qlikSenseDimension.getWrappedResource(), KosTerms.created, getZonedDateTime(dimensionItem.getMetadata().getCreatedDate()));
                        addNullableZonedDateTimeLiteralToModel(qlikSenseDimension.getWrappedResource(), KosTerms.lastModified, getZonedDateTime(dimensionItem.getMetadata().getModifiedDate()));
                        catalogOwner(config, qlikSenseApi, dimensionItem.getMetadata().getOwnerId(), qlikSenseDimension.getWrappedResource());
                        getCatalogModel().add(qlikSenseApp.getWrappedResource(), QlikSenseKosTerms.hasCategorizationUsingDimension, qlikSenseDimension.getWrappedResource());
                        qlikSenseDimension
                                .addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                    }
                }
            });
        }
    }

    private void catalogFields(QlikSenseConfig config, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                               FieldObject fieldObject, String appId, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging fields for app with Id: " + appId);
        if (fieldObject != null && fieldObject.getFieldList() != null && !fieldObject.getFieldList().getItems().isEmpty()) {
            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, appId, mintFactory);
            fieldObject.getFieldList().getItems().forEach(fieldItem -> {
                // The field name serves as the IRI key, the local ID and the title, and items
                // without a name are skipped.
                if (fieldItem.getName() != null) {
                    QlikSenseFieldIriParameters fieldIriParameters = QlikSenseFieldIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .tenantId(config.getTenantId())
                            .appId(appId)
                            .name(fieldItem.getName())
                            .build();
                    QlikSenseFieldMint fieldMint = mintFactory.getMintFor(QlikSenseFieldIriParameters.class);
                    QlikSenseField qlikSenseField = statefulGenerator.generateQlikSenseField(fieldIriParameters, fieldMint);
                    getCatalogModel().add(qlikSenseField.getWrappedResource(), KosTerms.localId, fieldItem.getName());
                    getCatalogModel().add(qlikSenseField.getWrappedResource(), KosTerms.title, fieldItem.getName());
                    addNullableIntLiteralToModel(qlikSenseField.getWrappedResource(), QlikSenseKosTerms.cardinal, fieldItem.getCardinal());
                    addNullableBooleanLiteralToModel(qlikSenseField.getWrappedResource(), QlikSenseKosTerms.isHidden, fieldItem.isHidden());
                    addNullableBooleanLiteralToModel(qlikSenseField.getWrappedResource(), QlikSenseKosTerms.isSystem, fieldItem.isSystem());
                    getCatalogModel().add(qlikSenseApp.getWrappedResource(), QlikSenseKosTerms.containsField, qlikSenseField.getWrappedResource());
                    qlikSenseField
                            .addToCatalog(getCatalogResource(), getCollectorResource())
                            .emit();
                }
            });
        }
    }

    private void catalogBookmarks(QlikSenseConfig config, QlikSenseApi qlikSenseApi, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                  BookmarkObject bookmarkObject, String appId, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging bookmarks for app with Id: " + appId);
        if (bookmarkObject != null && bookmarkObject.getBookmarkList() != null && !bookmarkObject.getBookmarkList().getItems().isEmpty()) {
            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, appId, mintFactory);
            bookmarkObject.getBookmarkList().getItems().forEach(bookmarkItem -> {
                String id = bookmarkItem.getInfo().getId();
                if (id != null) {
                    QlikSenseBookmarkIriParameters bookmarkIriParameters = QlikSenseBookmarkIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .tenantId(config.getTenantId())
                            .appId(appId)
                            .objectId(id)
                            .build();
                    QlikSenseBookmarkMint bookmarkMint = mintFactory.getMintFor(QlikSenseBookmarkIriParameters.class);
                    QlikSenseBookmark qlikSenseBookmark = statefulGenerator.generateQlikSenseBookmark(bookmarkIriParameters,
                            bookmarkMint);
                    getCatalogModel().add(qlikSenseBookmark.getWrappedResource(), KosTerms.localId, id);
                    // As with dimensions, a bookmark without metadata keeps only its local ID and
                    // is neither linked to the app nor emitted.
                    if (bookmarkItem.getMetadata() != null) {
                        addNullableStringLiteralToModel(qlikSenseBookmark.getWrappedResource(), KosTerms.title, bookmarkItem.getMetadata().getTitle());
                        addNullableStringLiteralToModel(qlikSenseBookmark.getWrappedResource(), KosTerms.description, bookmarkItem.getMetadata().getDescription());
                        addNullableBooleanLiteralToModel(qlikSenseBookmark.getWrappedResource(), QlikSenseKosTerms.isBookmarkPublished, bookmarkItem.getMetadata().isPublished());
                        addNullableBooleanLiteralToModel(qlikSenseBookmark.getWrappedResource(), QlikSenseKosTerms.isBookmarkApproved, bookmarkItem.getMetadata().isApproved());
                        addNullableZonedDateTimeLiteralToModel(qlikSenseBookmark.getWrappedResource(), KosTerms.created, getZonedDateTime(bookmarkItem.getMetadata().getCreatedDate()));
                        addNullableZonedDateTimeLiteralToModel(qlikSenseBookmark.getWrappedResource(), KosTerms.lastModified, getZonedDateTime(bookmarkItem.getMetadata().getModifiedDate()));
                        catalogOwner(config, qlikSenseApi, bookmarkItem.getMetadata().getOwnerId(), qlikSenseBookmark.getWrappedResource());
                        getCatalogModel().add(qlikSenseApp.getWrappedResource(), KosTerms.hasMemberAnalyticalResource, qlikSenseBookmark.getWrappedResource());
                        qlikSenseBookmark
                                .addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                    }
                }
            });
        }
    }

    private void catalogVariables(QlikSenseConfig config, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                  VariableObject variableObject, String appId, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging variables for app with Id: " + appId);
        if (variableObject != null && variableObject.getVariableList() != null && !variableObject.getVariableList().getItems().isEmpty()) {
            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, appId, mintFactory);
            // Each variable with an ID gets its name as the title, plus its definition,
            // description and script-created flag. No metadata gate applies here, so every such
            // variable is linked to the app and emitted.
            variableObject.getVariableList().getItems().forEach(variableItem -> {
                String id = variableItem.getInfo().getId();
                if (id != null) {
                    QlikSenseVariableIriParameters variableIriParameters = QlikSenseVariableIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .tenantId(config.getTenantId())
                            .appId(appId)
                            .objectId(id)
                            .build();
                    QlikSenseVariableMint variableMint = mintFactory.getMintFor(QlikSenseVariableIriParameters.class);
                    QlikSenseVariable qlikSenseVariable = statefulGenerator.generateQlikSenseVariable(variableIriParameters,
                            variableMint);
                    getCatalogModel().add(qlikSenseVariable.getWrappedResource(), KosTerms.localId, id);
                    addNullableStringLiteralToModel(qlikSenseVariable.getWrappedResource(), KosTerms.title, variableItem.getName());
                    addNullableStringLiteralToModel(qlikSenseVariable.getWrappedResource(), QlikSenseKosTerms.variableDefinition, variableItem.getDefinition());
                    addNullableStringLiteralToModel(qlikSenseVariable.getWrappedResource(), KosTerms.description, variableItem.getDescription());
                    addNullableBooleanLiteralToModel(qlikSenseVariable.getWrappedResource(), QlikSenseKosTerms.isScriptCreated, variableItem.isScriptCreated());
                    getCatalogModel().add(qlikSenseApp.getWrappedResource(), QlikSenseKosTerms.containsVariable, qlikSenseVariable.getWrappedResource());
                    qlikSenseVariable
                            .addToCatalog(getCatalogResource(), getCollectorResource())
                            .emit();
                }
            });
        }
    }

    private void catalogSheetAndVisualizations(QlikSenseConfig config, QlikSenseApi qlikSenseApi, QlikSenseKosTerms.StatefulGenerator statefulGenerator, SheetObject sheetObject, String appId,
                                               MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging sheet and visualizations for app with Id: " + appId);
        // A sheet needs an info ID. Without meta it still gets its local ID, its visualizations
        // and its app link, and it is emitted.
        if (sheetObject != null && sheetObject.getInfo() != null && sheetObject.getInfo().getId() != null) {
            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, appId, mintFactory);
            QlikSenseSheetIriParameters sheetIriParameters = QlikSenseSheetIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .tenantId(config.getTenantId())
                    .appId(appId)
                    .objectId(sheetObject.getInfo().getId())
                    .build();
            QlikSenseSheetMint sheetMint = mintFactory.getMintFor(QlikSenseSheetIriParameters.class);
            QlikSenseSheet qlikSenseSheet = statefulGenerator.generateQlikSenseSheet(sheetIriParameters, sheetMint);
            getCatalogModel().add(qlikSenseSheet.getWrappedResource(), KosTerms.localId, sheetObject.getInfo().getId());
            if (sheetObject.getMeta() != null) {
                addNullableStringLiteralToModel(qlikSenseSheet.getWrappedResource(), KosTerms.title, sheetObject.getMeta().getTitle());
                addNullableStringLiteralToModel(qlikSenseSheet.getWrappedResource(), KosTerms.description, sheetObject.getMeta().getDescription());
                addNullableBooleanLiteralToModel(qlikSenseSheet.getWrappedResource(), QlikSenseKosTerms.isSheetPublished, sheetObject.getMeta().isPublished());
                addNullableBooleanLiteralToModel(qlikSenseSheet.getWrappedResource(), QlikSenseKosTerms.isSheetApproved, sheetObject.getMeta().isApproved());
                addNullableZonedDateTimeLiteralToModel(qlikSenseSheet.getWrappedResource(), KosTerms.created, getZonedDateTime(sheetObject.getMeta().getCreatedDate()));
                addNullableZonedDateTimeLiteralToModel(qlikSenseSheet.getWrappedResource(), KosTerms.lastModified, getZonedDateTime(sheetObject.getMeta().getModifiedDate()));
                catalogOwner(config, qlikSenseApi, sheetObject.getMeta().getOwnerId(), qlikSenseSheet.getWrappedResource());
            }
            if (sheetObject.getSheetChildList() != null && !sheetObject.getSheetChildList().getItems().isEmpty()) {
                // Each child that has an ID becomes a visualization. Its title comes from the
                // child's data, its chart type is the child's info type, and it is linked to the
                // sheet through hasVisualizationType.
                sheetObject.getSheetChildList().getItems().forEach(sheetChildItem -> {
                    if (sheetChildItem.getInfo() != null && sheetChildItem.getInfo().getId() != null) {
                        QlikSenseVisualizationIriParameters visualizationIriParameters = QlikSenseVisualizationIriParameters.builder()
                                .context(config.getContext())
                                .subcontext(config.getSubContext())
                                .tenantId(config.getTenantId())
                                .appId(appId)
                                .objectId(sheetChildItem.getInfo().getId())
                                .build();
                        QlikSenseVisualizationMint visualizationMint = mintFactory.getMintFor(QlikSenseVisualizationIriParameters.class);
                        QlikSenseVisualization visualization = statefulGenerator.generateQlikSenseVisualization(visualizationIriParameters,
                                visualizationMint);
                        getCatalogModel().add(visualization.getWrappedResource(), KosTerms.localId, sheetChildItem.getInfo().getId());
                        addNullableStringLiteralToModel(visualization.getWrappedResource(), KosTerms.title, sheetChildItem.getData().getTitle());
                        addNullableStringLiteralToModel(visualization.getWrappedResource(), QlikSenseKosTerms.chartType, sheetChildItem.getInfo().getType());
                        getCatalogModel().add(qlikSenseSheet.getWrappedResource(), QlikSenseKosTerms.hasVisualizationType, visualization.getWrappedResource());
                        visualization
                                .addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                    }
                });
            }
            // The sheet is linked to the app and emitted only after all its child visualizations
            // have been added.
            getCatalogModel().add(qlikSenseApp.getWrappedResource(), KosTerms.hasMemberAnalyticalResource, qlikSenseSheet.getWrappedResource());
            qlikSenseSheet
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
        }
    }

    private void catalogStoryAndSlides(QlikSenseConfig config, QlikSenseApi qlikSenseApi, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                       StoryObject storyObject, String appId, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging story and slides for app with Id: " + appId);
        if (storyObject != null && storyObject.getInfo() != null && storyObject.getInfo().getId() != null) {
            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, appId, mintFactory);
            QlikSenseStoryIriParameters storyIriParameters = QlikSenseStoryIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .tenantId(config.getTenantId())
                    .appId(appId)
                    .objectId(storyObject.getInfo().getId())
                    .build();
            QlikSenseStoryMint storyMint = mintFactory.getMintFor(QlikSenseStoryIriParameters.class);
            QlikSenseStory qlikSenseStory = statefulGenerator.generateQlikSenseStory(storyIriParameters, storyMint);
            getCatalogModel().add(qlikSenseStory.getWrappedResource(), KosTerms.localId, storyObject.getInfo().getId());
            if (storyObject.getMeta() != null) {
                addNullableStringLiteralToModel(qlikSenseStory.getWrappedResource(), KosTerms.title, storyObject.getMeta().getTitle());
                addNullableStringLiteralToModel(qlikSenseStory.getWrappedResource(), KosTerms.description, storyObject.getMeta().getDescription());
                addNullableBooleanLiteralToModel(qlikSenseStory.getWrappedResource(), QlikSenseKosTerms.isStoryPublished, storyObject.getMeta().isPublished());
                addNullableBooleanLiteralToModel(qlikSenseStory.getWrappedResource(), QlikSenseKosTerms.isStoryApproved, storyObject.getMeta().isApproved());
                addNullableZonedDateTimeLiteralToModel(qlikSenseStory.getWrappedResource(), KosTerms.created, getZonedDateTime(storyObject.getMeta().getCreatedDate()));
                addNullableZonedDateTimeLiteralToModel(qlikSenseStory.getWrappedResource(), KosTerms.lastModified, getZonedDateTime(storyObject.getMeta().getModifiedDate()));
                catalogOwner(config, qlikSenseApi, storyObject.getMeta().getOwnerId(), qlikSenseStory.getWrappedResource());
            }
            if (storyObject.getStoryChildList() != null && !storyObject.getStoryChildList().getItems().isEmpty()) {
                storyObject.getStoryChildList().getItems().forEach(storyChildItem -> {
                    if (storyChildItem.getInfo() != null && storyChildItem.getInfo().getId() != null) {
                        QlikSenseSlideIriParameters slideIriParameters = QlikSenseSlideIriParameters.builder()
                                .context(config.getContext())
                                .subcontext(config.getSubContext())
                                .tenantId(config.getTenantId())
                                .appId(appId)
                                .objectId(storyChildItem.getInfo().getId())
                                .build();
                        QlikSenseSlideMint slideMint = mintFactory.getMintFor(QlikSenseSlideIriParameters.class);
                        QlikSenseSlide qlikSenseSlide = statefulGenerator.generateQlikSenseSlide(slideIriParameters, slideMint);
                        getCatalogModel().add(qlikSenseSlide.getWrappedResource(), KosTerms.localId, storyChildItem.getInfo().getId());
                        if (storyChildItem.getData() != null) {
                            addNullableStringLiteralToModel(qlikSenseSlide.getWrappedResource(), KosTerms.title, storyChildItem.getData().getTitle());
                            addNullableIntLiteralToModel(qlikSenseSlide.getWrappedResource(), QlikSenseKosTerms.rank, storyChildItem.getData().getRank());
                        }
                        // Slides are reached here from a story's children. catalogSlideItems
                        // builds slide IRIs from the same kind of parameters when it handles a
                        // standalone "slide" node and adds that slide's items.
                        getCatalogModel().add(qlikSenseStory.getWrappedResource(), QlikSenseKosTerms.hasNarration, qlikSenseSlide.getWrappedResource());
                        qlikSenseSlide
                                .addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                    }
                });
            }
            getCatalogModel().add(qlikSenseApp.getWrappedResource(), KosTerms.hasMemberAnalyticalResource, qlikSenseStory.getWrappedResource());
            qlikSenseStory
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
        }
    }

    private void catalogSlideItems(QlikSenseConfig config, QlikSenseKosTerms.StatefulGenerator statefulGenerator,
                                   SlideObject slideObject, String appId, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging slide items for app with Id: " + appId);
        // The slide is regenerated only to anchor its items, so no properties are set on it and it
        // is not emitted here.
        if (slideObject != null && slideObject.getInfo().getId() != null) {
            QlikSenseSlideIriParameters slideIriParameters = QlikSenseSlideIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .tenantId(config.getTenantId())
                    .appId(appId)
                    .objectId(slideObject.getInfo().getId())
                    .build();
            QlikSenseSlideMint slideMint = mintFactory.getMintFor(QlikSenseSlideIriParameters.class);
            QlikSenseSlide slide = statefulGenerator.generateQlikSenseSlide(slideIriParameters, slideMint);
            if (slideObject.getSlideChildList() != null && !slideObject.getSlideChildList().getItems().isEmpty()) {
                slideObject.getSlideChildList().getItems().forEach(slideChildItem -> {
                    if (slideChildItem.getInfo() != null && slideChildItem.getInfo().getId() != null) {
                        // In these parameters, objectId carries the slide's ID and slideId carries
                        // the item's own ID.
                        QlikSenseSlideItemIriParameters slideItemIriParameters = QlikSenseSlideItemIriParameters.builder()
                                .context(config.getContext())
                                .subcontext(config.getSubContext())
                                .tenantId(config.getTenantId())
                                .appId(appId)
                                .objectId(slideObject.getInfo().getId())
                                .slideId(slideChildItem.getInfo().getId())
                                .build();
                        QlikSenseSlideItemMint slideItemMint = mintFactory.getMintFor(QlikSenseSlideItemIriParameters.class);
                        QlikSenseSlideItem qlikSenseSlideItem = statefulGenerator.generateQlikSenseSlideItem(slideItemIriParameters, slideItemMint);
                        getCatalogModel().add(qlikSenseSlideItem.getWrappedResource(), KosTerms.localId, slideChildItem.getInfo().getId());
                        if (slideChildItem.getData() != null) {
                            addNullableStringLiteralToModel(qlikSenseSlideItem.getWrappedResource(), KosTerms.title, slideChildItem.getData().getTitle());
                            addNullableStringLiteralToModel(qlikSenseSlideItem.getWrappedResource(), QlikSenseKosTerms.slideVisualization, slideChildItem.getData().getVisualization());
                            String visualization = slideChildItem.getData().getVisualization();
                            // Only items whose visualization is exactly "sheet" and that carry a
                            // sheet ID are linked to a sheet resource built from that ID.
                            if (visualization != null && visualization.equals("sheet")) {
                                String sheetId = slideChildItem.getData().getSheetId();
                                if (sheetId != null) {
                                    QlikSenseSheetIriParameters sheetIriParameters = QlikSenseSheetIriParameters.builder()
                                            .context(config.getContext())
                                            .subcontext(config.getSubContext())
                                            .tenantId(config.getTenantId())
                                            .appId(appId)
                                            .objectId(sheetId)
                                            .build();
                                    QlikSenseSheetMint sheetMint = mintFactory.getMintFor(QlikSenseSheetIriParameters.class);
                                    QlikSenseSheet qlikSenseSheet = statefulGenerator.generateQlikSenseSheet(sheetIriParameters, sheetMint);
                                    getCatalogModel().add(qlikSenseSlideItem.getWrappedResource(), QlikSenseKosTerms.containsSheet, qlikSenseSheet.getWrappedResource());
                                }
                            }
                        }
                        getCatalogModel().add(slide.getWrappedResource(), QlikSenseKosTerms.hasSlideItem, qlikSenseSlideItem.getWrappedResource());
                        qlikSenseSlideItem
                                .addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                    }
                });
            }
        }
    }

    private void catalogApp(QlikSenseConfig config, QlikSenseApi qlikSenseApi, QlikSenseKosTerms.StatefulGenerator statefulGenerator, AppObject appObject, App app,
                            MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging app: " + app.getName());
        // The resource is keyed by the websocket object's ID, while the open link below comes from
        // the REST listing's App that was used to open this session.
        if (appObject != null && appObject.getId() != null) {
            QlikSenseApp qlikSenseApp = generateQlikSenseApp(config, statefulGenerator, appObject.getId(), mintFactory);
            addNullableStringLiteralToModel(qlikSenseApp.getWrappedResource(), KosTerms.title, appObject.getTitle());
            addNullableStringLiteralToModel(qlikSenseApp.getWrappedResource(), KosTerms.description, appObject.getDescription());
            addNullableStringLiteralToModel(qlikSenseApp.getWrappedResource(), QlikSenseKosTerms.fileName, appObject.getFilename());
            addNullableZonedDateTimeLiteralToModel(qlikSenseApp.getWrappedResource(), QlikSenseKosTerms.lastReloadTime, getZonedDateTime(appObject.getLastReloadTime()));
            addNullableZonedDateTimeLiteralToModel(qlikSenseApp.getWrappedResource(), KosTerms.created, getZonedDateTime(appObject.getCreatedDate()));
            addNullableZonedDateTimeLiteralToModel(qlikSenseApp.getWrappedResource(), KosTerms.lastModified, getZonedDateTime(appObject.getModifiedDate()));
            addNullableBooleanLiteralToModel(qlikSenseApp.getWrappedResource(), QlikSenseKosTerms.hasScript, appObject.isHasScript());
            addNullableBooleanLiteralToModel(qlikSenseApp.getWrappedResource(), QlikSenseKosTerms.encrypted, appObject.isEncrypted());
            addNullableBooleanLiteralToModel(qlikSenseApp.getWrappedResource(), QlikSenseKosTerms.isAppPublished, appObject.isPublished());
            catalogOwner(config, qlikSenseApi, appObject.getOwnerId(), qlikSenseApp.getWrappedResource());
            // Uses the app's "open" link from the listing as its external URL, not the self link
            // used for collections and datasets.
            String externalUrl = app.getLinks().getOpen().getHref();
            collectExternalUrl(externalUrl, qlikSenseApp.getWrappedResource());

            // The thumbnail is fetched only when image collection is enabled, and it costs one
            // more API call per app.
            if (config.isImageCollection()) {
                getAppThumbnail(config, qlikSenseApi, qlikSenseApp, appObject.getId());
            }
            qlikSenseApp.localId(appObject.getId())
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
        }
    }

    private void getAppThumbnail(QlikSenseConfig config, QlikSenseApi qlikSenseApi, QlikSenseApp qlikSenseApp, String appId) {
        // A null response only triggers a warning and adds no image resource.
        byte[] thumbnailBytes = qlikSenseApi.getAppThumbnail(config.getTenantId(), appId);
        if (thumbnailBytes != null) {
            Resource thumbnailResource = catalogModel.createResource();
            catalogModel.add(thumbnailResource, RDF.type, KosTerms.Image);
            // The whole image is stored inline as an anyURI-typed data URI on a blank Image node
            // rather than linked by address.
            catalogModel.add(thumbnailResource, KosTerms.externalUrl, ResourceFactory.createTypedLiteral(getBase64EncodedData(thumbnailBytes), XSDDatatype.XSDanyURI));
            catalogModel.add(qlikSenseApp.getWrappedResource(), KosTerms.hasPreviewImage, thumbnailResource);
        } else {
            getEventReporter().reportWarning("Unable to retrieve thumbnail image for app with Id: " + appId);
        }
    }

    private String getBase64EncodedData(byte[] data) {
        // The bytes are always labeled as PNG. Base64 turns every 3 input bytes into 4 characters,
        // which follow the fixed prefix.
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(data);
    }

    /**
     * Null input returns null without parsing. A string the pattern rejects also returns null,
     * with a debug log, so parse errors never propagate to callers.
     */
    private static ZonedDateTime getZonedDateTime(String dateTime) {
        ZonedDateTime zonedDateTime = null;
        try {
            zonedDateTime = dateTime == null ? null : ZonedDateTime.parse(dateTime, QLIK_SENSE_TIMESTAMP_FORMATTER);
        } catch (DateTimeParseException dtpe) {
            log.debug("Date/time value " + dateTime + " could not be parsed. Error: " + dtpe.getMessage());
        }
        return zonedDateTime;
    }

    private Resource getAgentResource(String agentName) {
        // A null or empty name returns null, so callers pass null on to the nullable model
        // helpers.
        if (StringUtils.isEmpty(agentName)) {
            return null;
        }
        // Scans every object of a hasOwner triple in the catalog and keeps the first one whose
        // localId literal equals the name. Only agents already used as owners can be found this
        // way, so a name seen only as creator or modifier gets a new blank node on each call.
        // Every call performs this full scan.
        Node ownerNodeExists = catalogModel.getGraph().find(Node.ANY, KosTerms.hasOwner.asNode(), Node.ANY)
                .mapWith(Triple::getObject)
                .toList()
                .stream()
                .filter(ownerNode -> catalogModel.getGraph().find(ownerNode, KosTerms.localId.asNode(),
                        NodeFactory.createLiteral(agentName)).hasNext())
                .findFirst()
                .orElse(null);
        Resource agentResource;
        if (ownerNodeExists == null) {
            // A new agent is a blank node typed Agent, with the name as both its local ID and its
            // title.
            agentResource = getCatalogModel().createResource();
            getCatalogModel().add(agentResource, RDF.type, KosTerms.Agent);
            addNullableStringLiteralToModel(agentResource, KosTerms.localId, agentName);
            addNullableStringLiteralToModel(agentResource, KosTerms.title, agentName);
        } else {
            agentResource = catalogModel.wrapAsResource(ownerNodeExists);
        }
        return agentResource;
    }

    private void collectExternalUrl(String externalUrl, Resource resource) {
        // A null URL adds nothing.
        if (externalUrl != null) {
            try {
                // RdfUtil turns the URL into an anyURI literal. A URISyntaxException or
                // MalformedURLException produces only a warning, and no externalUrl is added.
                catalogModel.add(resource, KosTerms.externalUrl, RdfUtil.makeAnyUriLiteral(catalogModel,
                        new URL(externalUrl)));
            } catch (URISyntaxException | MalformedURLException e) {
                getEventReporter().reportWarning("Unable to create url resource for " + externalUrl);
            }
        }
    }

    private User getUser(QlikSenseConfig config, QlikSenseApi qlikSenseApi, String userId) {
        // Every lookup is one API call, with no caching here, so the same user ID may be fetched
        // repeatedly across collections, datasets and app objects.
        return qlikSenseApi.getUser(config.getTenantId(), userId);
    }

    private void catalogOwner(QlikSenseConfig config, QlikSenseApi qlikSenseApi, String ownerId, Resource resource) {
        // An owner link is added only when both the owner ID and the fetched user are present.
        if (ownerId != null) {
            User user = getUser(config, qlikSenseApi, ownerId);
            if (user != null) {
                addNullableResourceToModel(resource, KosTerms.hasOwner, getAgentResource(user.getName()));
            }
        }
    }

    private QlikSenseApp generateQlikSenseApp(QlikSenseConfig config, QlikSenseKosTerms.StatefulGenerator statefulGenerator, String appId, MintFactory mintFactory) {
        // This helper and the three below all build IRI parameters from context, subcontext,
        // tenant ID and one object ID. Each then asks the factory for the mint registered for that
        // parameter class and lets the stateful generator produce the resource.
        QlikSenseAppIriParameters appIriParameters = QlikSenseAppIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(appId)
                .build();
        QlikSenseAppMint appMint = mintFactory.getMintFor(QlikSenseAppIriParameters.class);
        return statefulGenerator.generateQlikSenseApp(appIriParameters, appMint);
    }

    private QlikSenseCollection generateCollection(QlikSenseConfig config, QlikSenseKosTerms.StatefulGenerator statefulGenerator, String collectionId, MintFactory mintFactory) {
        QlikSenseCollectionIriParameters collectionIriParameters = QlikSenseCollectionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(collectionId)
                .build();
        QlikSenseCollectionMint collectionMint = mintFactory.getMintFor(QlikSenseCollectionIriParameters.class);
        return statefulGenerator.generateQlikSenseCollection(collectionIriParameters, collectionMint);
    }

    private QlikSenseDataset generateQlikSenseDataset(QlikSenseConfig config, QlikSenseKosTerms.StatefulGenerator statefulGenerator, String datasetId, MintFactory mintFactory) {
        QlikSenseDatasetIriParameters datasetIriParameters = QlikSenseDatasetIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(datasetId)
                .build();
        QlikSenseDatasetMint datasetMint = mintFactory.getMintFor(QlikSenseDatasetIriParameters.class);
        return statefulGenerator.generateQlikSenseDataset(datasetIriParameters, datasetMint);
    }

    private QlikSenseDataConnection generateQlikSenseDataConnection(QlikSenseConfig config, QlikSenseKosTerms.StatefulGenerator statefulGenerator, String dataConnectionId, MintFactory mintFactory) {
        QlikSenseDataConnectionIriParameters dataConnectionIriParameters = QlikSenseDataConnectionIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(config.getTenantId())
                .objectId(dataConnectionId)
                .build();
        QlikSenseDataConnectionMint dataConnectionMint = mintFactory.getMintFor(QlikSenseDataConnectionIriParameters.class);
        return statefulGenerator.generateQlikSenseDataConnection(dataConnectionIriParameters, dataConnectionMint);
    }

    /**
     * Queues model tasks for the thread that drains it, so the catalog model is only written on the
     * thread that began its transaction.
     */
    private static final class ModelTaskQueue extends java.util.concurrent.AbstractExecutorService {
        /**
         * An unbounded FIFO queue, so execute never blocks or rejects. The base class's submit
         * wraps each task in a FutureTask before it reaches execute.
         */
        private final java.util.concurrent.LinkedBlockingQueue<Runnable> tasks = new java.util.concurrent.LinkedBlockingQueue<>();
        /**
         * Volatile so that a flag set on one thread is seen by other threads calling isShutdown or
         * isTerminated.
         */
        private volatile boolean shutdown;

        @Override
        public void execute(Runnable task) {
            // Only enqueues the task. It runs later, when some thread is inside drainUntil.
            tasks.add(task);
        }

        /**
         * Runs queued tasks until the latch is at zero and nothing is left.
         */
        void drainUntil(CountDownLatch latch) throws InterruptedException {
            // Keeps looping while any app is unfinished or tasks remain, so tasks queued before
            // the last count-down still run. The 50 ms poll timeout rechecks the latch at least
            // that often while the queue is empty.
            while (latch.getCount() > 0 || !tasks.isEmpty()) {
                Runnable task = tasks.poll(50, TimeUnit.MILLISECONDS);
                if (task != null) {
                    // Runs on the draining thread. The FutureTask wrapper from submit absorbs
                    // anything thrown, so one failing task cannot end the loop.
                    task.run();
                }
            }
        }

        @Override
        public void shutdown() {
            // Only marks the flag and leaves queued tasks in place.
            shutdown = true;
        }

        @Override
        public List<Runnable> shutdownNow() {
            // Returns the tasks that never ran, as the FutureTask wrappers that submit created.
            shutdown = true;
            List<Runnable> rest = new ArrayList<>();
            tasks.drainTo(rest);
            return rest;
        }

        @Override
        public boolean isShutdown() {
            return shutdown;
        }

        @Override
        public boolean isTerminated() {
            // Terminated means shut down with an empty queue. A task currently running in
            // drainUntil has already been taken off the queue, so it does not count.
            return shutdown && tasks.isEmpty();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            // Returns the current state immediately and does not use the timeout.
            return isTerminated();
        }
    }
}
