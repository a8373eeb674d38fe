/*
 * Connects to a MongoDB deployment through client settings taken from the configuration and writes
 * catalog resources for the instance, each harvested database, its collections and views, their
 * indexes and search indexes, and fields found by sampling, all into the shared Jena catalogModel.
 * Control runs from collectDetail to catalogDatabases to catalogCollections, which per collection
 * gathers statistics, indexes, search indexes and fields. Top-level field types are the most
 * frequent Java class seen in a $sample aggregation, and up to three sampled documents drive
 * nested-field discovery through five levels. Each resource comes from the MintFactory mint for
 * its IRI-parameter class plus a StatefulGenerator, then is added to the catalog and emitted; a
 * dry run only lists database names.
 */
package org.garvora.collectors.mongodb;

import com.mongodb.MongoClientSettings;
import com.mongodb.ServerAddress;
import com.mongodb.client.AggregateIterable;
import com.mongodb.client.ListDatabasesIterable;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.bson.Document;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.MongoDbKosTerms;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.Resource;
import org.garvora.mint.MintFactory;
import org.garvora.mongodb.Collectable;
import org.garvora.mongodb.Mongodb;
import org.garvora.mongodb.MongodbCollection;
import org.garvora.mongodb.MongodbCollectionField;
import org.garvora.mongodb.MongodbCollectionFieldIriParameters;
import org.garvora.mongodb.MongodbCollectionFieldMint;
import org.garvora.mongodb.MongodbCollectionIriParameters;
import org.garvora.mongodb.MongodbCollectionMint;
import org.garvora.mongodb.MongodbDatabase;
import org.garvora.mongodb.MongodbDatabaseIriParameters;
import org.garvora.mongodb.MongodbDatabaseMint;
import org.garvora.mongodb.MongodbIndexIriParameters;
import org.garvora.mongodb.MongodbIndexMint;
import org.garvora.mongodb.MongodbIriParameters;
import org.garvora.mongodb.MongodbMint;
import org.garvora.mongodb.MongodbSearchIndexIriParameters;
import org.garvora.mongodb.MongodbSearchIndexMint;
import org.garvora.mongodb.MongodbView;
import org.garvora.mongodb.MongodbViewIriParameters;
import org.garvora.mongodb.MongodbViewMint;

/**
 * The MongoDbCollector class is responsible for catalogizing MongoDB deployments, capturing details such as clusters or instances, databases,
 * collections, views, indexes and field structure.
 * <br>
 * The class data is organized into resources and their attributes, which are further categorized to collection-specific and collection-field resources.
 *
 * @see MongoDbCollectorConfig
 */
@Slf4j
public class MongoDbCollector extends AbstractBaseKosCollector<MongoDbCollectorConfig> {

    /**
     * The name of the Collector
     */
    public static final String COLLECTOR_NAME = "MongoDB";
    /**
     * The system databases that are never collected
     */
    private static final List<String> SYSTEM_DATABASES = List.of("config", "local");
    /**
     * The date format of the index creation timestamp
     */
    private static final DateTimeFormatter INDEX_CREATED_DATE_TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
    /**
     * Type name recorded for null values and returned when a field has no counts; it matches no
     * case in getFieldTypeEnum, so it ends up as FieldTypeEnum.undefined.
     */
    private static final String UNDEFINED = "Undefined";
    /**
     * The first nested call starts at depth 1 and recursion returns once depth exceeds this value,
     * so at most five levels are catalogued below a top-level field: depths 1 to 5 are processed
     * and depth 6 stops.
     */
    private static final int MAX_NESTED_FIELDS_DEPTH = 5;

    /**
     * Creates a new MongoDbCollector configured with the supplied kos
     *
     * @param catalogModel the KOS to populate
     */
    public MongoDbCollector(@NonNull Model catalogModel) {
        // The base class keeps the model; every method below reaches it through the inherited
        // catalogModel field when it builds a StatefulGenerator.
        super(catalogModel);
    }

    /**
     * Registers the MongoDB-specific namespace prefixes from MongoDbKosTerms.CANONICAL_NS_MAP
     * through the base-class overload.
     */
    @Override
    protected void setNamespacePrefixes() {
        super.setNamespacePrefixes(MongoDbKosTerms.CANONICAL_NS_MAP);
    }

    /**
     * Supplies the ontology individuals for this collector, read by the base class from the named
     * Turtle file.
     */
    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return super.getCollectorOntologyIndividualsInFile("mongodb-collector-ontology-individuals.ttl");
    }

    /**
     * Dry run: Connects to MongoDB instance and logs the list of databases in cluster/instance
     *
     * @param collectorConfig        the configuration of this run
     * @param resourceMintingFactory the factory to create IDs
     * @return null as dry run is successful or an exception is thrown
     */
    @Override
    public KosDryRunResult dryRun(MongoDbCollectorConfig collectorConfig, MintFactory resourceMintingFactory) {
        // Uses a reporter created for this class instead of getEventReporter(), which the full
        // collection path uses.
        final EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        eventReporter.reportStatusUpdateInfo("Starting to collect MongoDB resources in dry run mode");

        // A null here means the configuration could not produce client settings; unlike
        // collectDetail, the dry run treats that as fatal and throws.
        MongoClientSettings mongoClientSettings = collectorConfig.getMongoDbClientSettings();
        if (mongoClientSettings != null) {
            // try-with-resources closes the client, and with it its connections, once the names
            // have been logged.
            try (MongoClient mongoClient = MongoClients.create(mongoClientSettings)) {
                final ListDatabasesIterable<Document> documents = mongoClient.listDatabases();
                final Set<String> databases = new HashSet<>();
                // Only the "name" entry of each database document is kept; the set removes
                // duplicates before logging.
                documents.forEach(document -> databases.add(document.get("name").toString()));
                log.info("Databases in this cluster: {}", databases);
                log.info("Dry run passed.");
            }
            // Returning null is the success signal; every failure leaves this method as an
            // exception.
            return null;
        } else {
            // Thrown only when the configuration returned no client settings; connection errors
            // surface from the driver calls above.
            throw new CollectorException("Dry run failed as getting client settings to MongoDB failed");
        }
    }

    /**
     * Main collection entry point: builds the instance resource, then hands off to
     * catalogDatabases, which walks databases, collections, indexes and fields in turn.
     */
    @Override
    protected void collectDetail(MongoDbCollectorConfig collectorConfig, MintFactory resourceMintingFactory) {
        getEventReporter().reportStatusUpdateInfo("Starting to collect MongoDB resources");

        // Null settings are reported as a configuration error and nothing is catalogued, instead
        // of throwing as dryRun does.
        MongoClientSettings mongoClientSettings = collectorConfig.getMongoDbClientSettings();
        // This generator is used only for the instance resource; each later level builds its own
        // generator over the same catalogModel and IRI base.
        final MongoDbKosTerms.StatefulGenerator generator = MongoDbKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase());
        if (mongoClientSettings != null) {
            try (MongoClient mongoClient = MongoClients.create(mongoClientSettings)) {
                // The host string serves as the instance IRI id, its title and local id, and as
                // the clusterName passed to every child resource, so all child IRIs hang off it.
                String instanceHost = extractInstanceHost(mongoClientSettings);

                // create mongodb instance representing server instance asset
                final var mongodbIriParameters = MongodbIriParameters.builder()
                        .context(collectorConfig.getContext())
                        .subcontext(collectorConfig.getSubContext())
                        .id(instanceHost)
                        .build();
                // The factory is looked up by IRI-parameter class and the result is cast to the
                // matching mint type; a different mint registered for that class would fail here
                // with ClassCastException.
                final MongodbMint mongodbMint = (MongodbMint) resourceMintingFactory.getMintFor(MongodbIriParameters.class);
                final Mongodb mongoDbInstance = generator.generateMongodb(mongodbIriParameters, mongodbMint);
                mongoDbInstance.title(instanceHost).localId(instanceHost);
                // Version is read before the instance is added and emitted, so the emitted
                // resource already carries it.
                collectInstanceStatistics(mongoClient, mongoDbInstance);

                // The instance is catalogued before any database so that catalogDatabases can link
                // databases to an already emitted parent.
                mongoDbInstance.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                // create assets and their relationships to parent assets
                catalogDatabases(collectorConfig, mongoClient, instanceHost, mongoDbInstance, resourceMintingFactory);

            }

        } else {
            // Reported as a Configuration error with a pointer to the log; the method then returns
            // with nothing catalogued.
            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Cannot create MongoDB client settings, skipping cataloging.",
                    "See the log for more information.", null);
        }
    }

    /**
     * Collect statistics for MongoDB instance
     *
     * @param mongoClient     the Mongo client
     * @param mongoDbInstance the resource representing a server instance
     */
    private void collectInstanceStatistics(MongoClient mongoClient, Mongodb mongoDbInstance) {
        // buildInfo is run against the admin database; only its "version" string is used.
        Document collectionStats = mongoClient.getDatabase("admin")
                .runCommand(new Document("buildInfo", 1));

        // The version is passed as read, so a reply without "version" hands null to the nullable
        // helper.
        addNullableStringLiteralToModel(mongoDbInstance.getWrappedResource(), MongoDbKosTerms.instanceVersion, collectionStats.getString("version"));
    }

    /**
     * Create asset for each database in the MongoDB instance and harvest details
     *
     * @param collectorConfig the collector configuration passed in the YAML file
     * @param mongoClient     the Mongo client
     */
    private void catalogDatabases(final MongoDbCollectorConfig collectorConfig, MongoClient mongoClient, final String instanceHost, final Mongodb mongoDbCluster, final MintFactory resourceMintingFactory) {
        // Each database returned by the server is checked in turn; the iteration runs inside the
        // client opened by collectDetail and must finish before that client closes.
        mongoClient.listDatabases()
                .forEach(database -> {
                    // Blank or missing names fail the first check below and are only reported as
                    // excluded.
                    String databaseName = database.getString("name");
                    //check if database should be included for harvesting (based on the YAML configuration)
                    if (StringUtils.isNotBlank(databaseName) && collectorConfig.shouldHarvestDatabase(databaseName) && !SYSTEM_DATABASES.contains(databaseName)) {
                        // A fresh generator per database, built over the same catalogModel and IRI
                        // base as the instance generator.
                        final MongoDbKosTerms.StatefulGenerator generator = MongoDbKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase());

                        final var mongodbDatabaseIriParameters = MongodbDatabaseIriParameters.builder()
                                .context(collectorConfig.getContext())
                                .subcontext(collectorConfig.getSubContext())
                                .clusterName(instanceHost)
                                .databaseName(databaseName)
                                .build();
                        // Looked up and cast the same way as the instance mint; the IRI parameters
                        // chain context, subcontext, instance host and database name.
                        final MongodbDatabaseMint mongodbDatabaseMint = (MongodbDatabaseMint) resourceMintingFactory.getMintFor(MongodbDatabaseIriParameters.class);
                        MongodbDatabase mongoDatabaseResource = generator.generateMongodbDatabase(mongodbDatabaseIriParameters, mongodbDatabaseMint);
                        mongoDatabaseResource.title(databaseName).localId(databaseName);
                        // Statistics are attached before the database is emitted, so the first
                        // emission already holds them.
                        collectDbStatistics(mongoClient, mongoDatabaseResource, databaseName);

                        // catalog database as resource
                        mongoDatabaseResource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                        // The instance is re-emitted after each database link, so its hasDatabase
                        // relations accumulate one database at a time.
                        mongoDbCluster.hasDatabase(mongoDatabaseResource.getWrappedResource()).emit();

                        // catalog collections in database
                        catalogCollections(collectorConfig, mongoClient, mongoDatabaseResource, instanceHost, databaseName, resourceMintingFactory);

                    } else {
                        // Excluded databases, including the system ones, are logged at info level
                        // and otherwise skipped.
                        getEventReporter().reportInfo("Database %s is excluded from collecting in MongoDB cluster/instance %s".formatted(databaseName, instanceHost));
                    }
                });

    }

    /**
     * Collect statistics for MongoDB Database
     *
     * @param mongoClient          the Mongo client
     * @param mongoDatabaseRes     the resource representing a database
     * @param databaseName the database name
     */
    private void collectDbStatistics(MongoClient mongoClient, MongodbDatabase mongoDatabaseRes, String databaseName) {
        // dbStats with scale 1024 reports the size figures (dataSize, storageSize,
        // totalFreeStorageSize, indexSize) in kibibytes, so those values are stored already
        // scaled.
        Document collectionStats = mongoClient.getDatabase(databaseName)
                .runCommand(new Document("dbStats", databaseName)
                        .append("scale", 1024));

        // Each statistic goes through a get*Safely helper, so a missing key or a non-numeric value
        // becomes null instead of failing the whole database.
        addNullableIntLiteralToModel(mongoDatabaseRes.getWrappedResource(), MongoDbKosTerms.collectionsNumber, getIntSafely(collectionStats, "collections"));

        addNullableIntLiteralToModel(mongoDatabaseRes.getWrappedResource(), MongoDbKosTerms.viewsNumber, getIntSafely(collectionStats, "views"));

        // The Double overload of convertBytesToKilobytes does not divide; it only rounds up to
        // three decimals, for example 123.4561 becomes ceil(123456.1) / 1000 = 123.457.
        addNullableDoubleLiteralToModel(mongoDatabaseRes.getWrappedResource(), MongoDbKosTerms.averageDatabaseObjectSize, convertBytesToKilobytes(getDoubleSafely(collectionStats, "avgObjSize")));

        addNullableLongLiteralToModel(mongoDatabaseRes.getWrappedResource(), MongoDbKosTerms.dataSize, getLongSafely(collectionStats, "dataSize"));

        addNullableLongLiteralToModel(mongoDatabaseRes.getWrappedResource(), MongoDbKosTerms.storageSize, getLongSafely(collectionStats, "storageSize"));

        addNullableLongLiteralToModel(mongoDatabaseRes.getWrappedResource(), MongoDbKosTerms.totalFreeStorageSize, getLongSafely(collectionStats, "totalFreeStorageSize"));

        addNullableIntLiteralToModel(mongoDatabaseRes.getWrappedResource(), MongoDbKosTerms.databaseIndexesNumber, getIntSafely(collectionStats, "indexes"));

        addNullableLongLiteralToModel(mongoDatabaseRes.getWrappedResource(), MongoDbKosTerms.databaseIndexesSize, getLongSafely(collectionStats, "indexSize"));
    }

    /**
     * Safely get an integer value from a MongoDB document
     *
     * @param document The MongoDB document
     * @param key      The key for the value
     * @return The integer value or null if the value is not present or not a number
     */
    private Integer getIntSafely(Document document, String key) {
        // Document.get returns null for an absent key, and null fails the instanceof test, so both
        // cases yield null.
        Object value = document.get(key);
        Integer result = null;
        // Any Number subtype is accepted because a statistic may arrive as Integer, Long or
        // Double; intValue truncates fractions (2.9 gives 2) and narrows longs outside the int
        // range.
        if (value instanceof Number number) {
            result = number.intValue();
        }
        return result;
    }

    /**
     * Safely get a long value from a MongoDB document
     *
     * @param document The MongoDB document
     * @param key      The key for the value
     * @return The long value or null if the value is not present or not a number
     */
    private Long getLongSafely(Document document, String key) {
        // Same pattern as getIntSafely; longValue truncates fractional values, for example 10.7
        // gives 10.
        Object value = document.get(key);
        Long result = null;
        if (value instanceof Number number) {
            result = number.longValue();
        }
        return result;
    }

    /**
     * Safely get a double value from a MongoDB document
     *
     * @param document The MongoDB document
     * @param key      The key for the value
     * @return The double value or null if the value is not present or not a number
     */
    private Double getDoubleSafely(Document document, String key) {
        // Same pattern as getIntSafely; integral numbers widen to double, for example 512 gives
        // 512.0.
        Object value = document.get(key);
        Double result = null;
        if (value instanceof Number number) {
            result = number.doubleValue();
        }
        return result;
    }

    /**
     * Create asset for each collection in database and harvest details
     *
     * @param collectorConfig the collector configuration passed in the YAML file
     * @param mongoClient     the Mongo client
     * @param databaseRes     the resource representing a database
     * @param clusterName     the name of MongoDB cluster
     * @param databaseName    the name of database
     */
    private void catalogCollections(final MongoDbCollectorConfig collectorConfig, MongoClient mongoClient, final MongodbDatabase databaseRes, final String clusterName, String databaseName, final MintFactory resourceMintingFactory) {
        // One generator serves every collection and view of this database.
        final MongoDbKosTerms.StatefulGenerator generator = MongoDbKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase());

        // This handle is shared by listCollections, the collStats command and the per-collection
        // getCollection calls below.
        MongoDatabase mongoDatabase = mongoClient.getDatabase(databaseName);
        mongoDatabase.listCollections()
                .forEach(collection -> {
                    // The try sits inside the per-item lambda, so a failure on one collection is
                    // reported and iteration moves on to the next.
                    try {
                        String collectionName = collection.getString("name");
                        // The listCollections "type" decides the branch: "collection" gets
                        // statistics, indexes, search indexes and fields; "view" gets fields only;
                        // any other type is reported as an error.
                        String collectionType = collection.getString("type");
                        getEventReporter().reportInfo("Cataloging " + collectionType + " '" + collectionName + "' in database: " + databaseName);
                        // The handle is obtained for both collections and views because field
                        // sampling runs an aggregation against either kind.
                        MongoCollection<Document> mongoCollection = mongoDatabase.getCollection(collectionName);
                        if (StringUtils.equals("collection", collectionType)) {
                            final var mongodbCollectionIriParameters = MongodbCollectionIriParameters.builder()
                                    .context(collectorConfig.getContext())
                                    .subcontext(collectorConfig.getSubContext())
                                    .clusterName(clusterName)
                                    .databaseName(databaseName)
                                    .collectionName(collectionName)
                                    .build();
                            // Collection IRIs add the collection name to the cluster and database
                            // names used for the database IRI.
                            final MongodbCollectionMint mongodbCollectionMint = (MongodbCollectionMint) resourceMintingFactory.getMintFor(MongodbCollectionIriParameters.class);
                            MongodbCollection collectionResource = generator.generateMongodbCollection(mongodbCollectionIriParameters, mongodbCollectionMint);
                            // The collection is catalogued and emitted first; statistics, indexes
                            // and fields are attached to the same resource afterwards.
                            collectionResource.title(collectionName).localId(collectionName).addToCatalog(getCatalogResource(), getCollectorResource()).emit();

                            // collect details
                            Document collectionStats = mongoDatabase.runCommand(new Document("collStats", collectionName).append("scale", 1024));
                            collectCollectionStatistics(collectionResource, collectionStats);
                            // indexes
                            collectCollectionIndexes(collectorConfig, clusterName, databaseName, mongoCollection, collectionResource, collectionStats, resourceMintingFactory);
                            collectCollectionSearchIndexes(collectorConfig, clusterName, databaseName, mongoCollection, collectionResource, collectionStats, resourceMintingFactory);
                            // fields
                            collectCollectionFields(collectorConfig, clusterName, databaseName, mongoCollection, collectionResource, resourceMintingFactory);

                            // The database is re-emitted after each contained collection, so its
                            // containsCollection relations grow one collection at a time.
                            databaseRes.containsCollection(collectionResource.getWrappedResource());
                            databaseRes.emit();
                        } else if (StringUtils.equals("view", collectionType)) {

                            // Views get their own IRI parameters with viewName in place of
                            // collectionName.
                            final var mongodbViewIriParameters = MongodbViewIriParameters.builder()
                                    .context(collectorConfig.getContext())
                                    .subcontext(collectorConfig.getSubContext())
                                    .clusterName(clusterName)
                                    .databaseName(databaseName)
                                    .viewName(collectionName)
                                    .build();
                            final MongodbViewMint mongodbViewMint = (MongodbViewMint) resourceMintingFactory.getMintFor(MongodbViewIriParameters.class);
                            MongodbView viewResource = generator.generateMongodbView(mongodbViewIriParameters, mongodbViewMint);
                            viewResource.title(collectionName).localId(collectionName).addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                            // Views skip collStats and indexes; only their fields are sampled,
                            // through the view's collection handle.
                            collectCollectionFields(collectorConfig, clusterName, databaseName, mongoCollection, viewResource, resourceMintingFactory);

                            // Same accumulate-and-re-emit pattern as for collections, through
                            // containsView.
                            databaseRes.containsView(viewResource.getWrappedResource());
                            databaseRes.emit();
                        } else {
                            // Types matched by neither branch are reported with a null detail and
                            // null exception, and nothing is catalogued for them.
                            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                                    "Unknown collection type: " + collectionType + " for collection: " + collectionName + " in database: " + databaseName, null, null);
                        }
                    } catch (Exception e) {
                        // The name is read again from the listCollections document because the
                        // local variables are out of scope in the catch block.
                        getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                                "Error while cataloging collection: " + collection.getString("name") + " in database: " + databaseName, null, e);
                    }
                });
    }

    /**
     * Collect statistics for MongoDB collection
     *
     * @param collectionRes   the resource representing a collection
     * @param collectionStats the collected statistics
     */
    private void collectCollectionStatistics(MongodbCollection collectionRes, Document collectionStats) {
        // A null statistics document leaves the resource without attributes and is only logged at
        // debug level.
        if (collectionStats != null) {
            // populate attributes of collection resource
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.collectionSize, collectionStats.getInteger("size"));
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.documentsCount, collectionStats.getInteger("count"));
            // The Integer overload divides by 1024 and rounds up, for example 1500 gives
            // ceil(1.4648) = 2 and 1024 gives 1.
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.averageObjectSize, convertBytesToKilobytes(collectionStats.getInteger("avgObjSize")));
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.orphanDocumentsNumber, collectionStats.getInteger("numOrphanDocs"));
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.storageSize, collectionStats.getInteger("storageSize"));
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.collectionFreeStorageSize, collectionStats.getInteger("freeStorageSize"));
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.totalIndexSize, collectionStats.getInteger("totalIndexSize"));
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.indexNumber, collectionStats.getInteger("nindexes"));
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.collectionTotalSize, collectionStats.getInteger("totalSize"));
            // getBoolean returns null when "capped" is absent, which is passed on to the nullable
            // helper.
            addNullableBooleanLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.isCapped, collectionStats.getBoolean("capped"));
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.cappedCollectionMaximunSize, collectionStats.getInteger("maxSize"));
            addNullableIntLiteralToModel(collectionRes.getWrappedResource(), MongoDbKosTerms.cappedDocumentsMaximumNumber, collectionStats.getInteger("max"));
        } else {
            log.debug("Collection statistics are null for collection: {}", collectionRes.getWrappedResource().getLocalName());
        }
    }

    /**
     * Scan, analyze and collect fields in collection or view documents and create assets for each field
     *
     * @param collectorConfig the collector configuration passed in the YAML file
     * @param mongoCollection the Mongo collection with documents to be analyzed
     * @param collectionRes   the resource representing a collection or view from which the fields are retrieved
     * @param clusterName     the name of MongoDB cluster
     * @param databaseName    the name of database
     */
    private void collectCollectionFields(final MongoDbCollectorConfig collectorConfig, final String clusterName, String databaseName, MongoCollection<Document> mongoCollection, Collectable collectionRes, final MintFactory resourceMintingFactory) {
        // The name comes from the handle's namespace, so it is the same for collections and views.
        final String collectionName = mongoCollection.getNamespace().getCollectionName();
        getEventReporter().reportInfo("Collecting fields for collection/view: " + collectionName);

        // Keyed by top-level field name, then by Java class simple name with an occurrence count;
        // getDocumentsSamplingAnalysis fills it while iterating the sample.
        Map<String, Map<String, Integer>> fieldTypeCountMap = new HashMap<>();
        // A null or non-positive sample count produces an empty pipeline and no counting, so the
        // map stays empty and this method creates no field resources.
        AggregateIterable<Document> samplingDocuments = getDocumentsSamplingAnalysis(collectorConfig.getAnalysisSamplesCount(), mongoCollection, fieldTypeCountMap);
        // into() iterates the aggregation again, and $sample is random, so the up to three
        // documents used for nesting come from a second run, not necessarily from the documents
        // counted.
        List<Document> accidentalSamplingDocuments = getDocumentsAccidentalSampling(samplingDocuments);

        fieldTypeCountMap.keySet()
                .forEach(fieldName -> {
                    // Each field takes the class seen most often across the sample, for example
                    // {Integer: 2, Undefined: 1} resolves to integer.
                    MongoDbKosTerms.FieldTypeEnum dataType = getFieldMostUsedType(fieldName, fieldTypeCountMap);
                    final MongoDbKosTerms.StatefulGenerator generator = MongoDbKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase());
                    // Top-level fields use the bare key as their IRI field name; nested fields use
                    // dotted paths, so the two never collide.
                    MongodbCollectionField collectionField = generateMongodbCollectionField(generator, collectorConfig, clusterName, databaseName, collectionName, fieldName, resourceMintingFactory);
                    collectionField.hasFieldType(dataType).title(fieldName).localId(fieldName);
                    // The collection or view is re-emitted for each field it gains.
                    collectionRes.hasField(collectionField.getWrappedResource()).emit();
                    // Only document or list types can hold nested keys, so only they trigger the
                    // recursive walk.
                    if (MongoDbKosTerms.FieldTypeEnum.document.equals(dataType) || MongoDbKosTerms.FieldTypeEnum.array_list.equals(dataType)) {
                        // An absent or null value is replaced by a plain Object, which matches
                        // neither the Document nor the List branch of the recursion and so is
                        // skipped.
                        List<Object> samplingNestedFieldsList = accidentalSamplingDocuments.stream()
                                .map(document -> Objects.requireNonNullElseGet(document.get(fieldName), Object::new))
                                .toList();
                        collectAllNestedFieldsRecursively(collectorConfig, clusterName, databaseName, collectionName, fieldName, samplingNestedFieldsList, collectionField, resourceMintingFactory);
                    }
                    // The top-level field is added to the catalog and emitted only after its
                    // nested fields are linked, so the emitted resource includes those links.
                    collectionField
                            .addToCatalog(getCatalogResource(), getCollectorResource())
                            .emit();
                });
    }

    /**
     * Pick the first, the last and the middle document of the sampled documents
     */
    private List<Document> getDocumentsAccidentalSampling(final AggregateIterable<Document> analysisSampling) {
        // Returns at most three documents: the first, the last and the middle one of the sample.
        final ArrayList<Document> documents = new ArrayList<>();
        List<Document> samplingList = new ArrayList<>();
        // into() runs the aggregation and loads every result into memory; with an empty pipeline
        // that is the whole collection.
        analysisSampling.into(samplingList);
        if (samplingList.isEmpty()) {
            return documents;
        }
        final Document firstDocument = samplingList.get(0);
        documents.add(firstDocument);
        long totalDocuments = samplingList.size();
        // With a single document only the first is returned; for example, size 1 gives [0].
        if (totalDocuments <= 1) return documents;

        final Document lastDocument = samplingList.get((int) (totalDocuments - 1));
        documents.add(lastDocument);
        // Integer division picks the middle; size 5 gives indexes 0, 4 and 2, while size 2 gives
        // 0, 1 and 1, so the last document appears twice.
        final Document middleDocument = samplingList.get((int) (totalDocuments / 2));
        documents.add(middleDocument);

        return documents;
    }

    /**
     * Runs a random $sample of the requested size and records, as a side effect, how often each
     * Java class occurs for each top-level key; nested keys are not counted here.
     */
    private AggregateIterable<Document> getDocumentsSamplingAnalysis(final Integer analysisSamplesCount, final MongoCollection<Document> mongoCollection, final Map<String, Map<String, Integer>> typeCount) {
        final AggregateIterable<Document> result;
        if (analysisSamplesCount != null && analysisSamplesCount > 0) {
            // allowDiskUse lets the server spill the $sample stage to disk when it exceeds memory
            // limits.
            result = mongoCollection.aggregate(List.of(
                    new Document("$sample", new Document("size", analysisSamplesCount))
            )).allowDiskUse(true);
            // This forEach runs the aggregation once; the returned iterable is run again by its
            // caller.
            result.forEach(document -> document.forEach((fieldKey, fieldValue) -> {
                // Null values count as "Undefined", so a field that is null in 1 of 3 documents
                // yields {Undefined: 1} next to its real type.
                final String typeName = fieldValue != null ? fieldValue.getClass().getSimpleName() : UNDEFINED;
                // putIfAbsent creates the inner map only for the first document containing the
                // key, so counts from later documents add to it.
                typeCount.putIfAbsent(fieldKey, new HashMap<String, Integer>());
                Map<String, Integer> fieldTypeCount = typeCount.get(fieldKey);
                fieldTypeCount.put(typeName, fieldTypeCount.getOrDefault(typeName, 0) + 1);
            }));
        } else {
            // An empty pipeline returns every document unsampled, and typeCount is not filled on
            // this path.
            result = mongoCollection.aggregate(List.of());
        }
        return result;
    }

    /**
     * Entry overload that starts the walk at depth 1, directly below a top-level field.
     */
    private void collectAllNestedFieldsRecursively(final MongoDbCollectorConfig collectorConfig, final String clusterName, String databaseName, final String collectionName, String fieldName, final List<Object> samplingNestedFieldsList, final MongodbCollectionField collectionField, final MintFactory resourceMintingFactory) {
        collectAllNestedFieldsRecursively(collectorConfig, clusterName, databaseName, collectionName, fieldName, samplingNestedFieldsList, collectionField, 1, resourceMintingFactory);
    }

    /**
     * Walks sample values for one field path and catalogues the keys found under them, recursing
     * through collectNestedField until MAX_NESTED_FIELDS_DEPTH.
     */
    private void collectAllNestedFieldsRecursively(final MongoDbCollectorConfig collectorConfig, final String clusterName, String databaseName, final String collectionName, String fieldName, final List<Object> samplingNestedFieldsList, final MongodbCollectionField collectionField, final int currentDepth, final MintFactory resourceMintingFactory) {
        // Depth is checked on entry, so the call at depth 6 returns before touching its values.
        if (currentDepth > MAX_NESTED_FIELDS_DEPTH) {
            return;
        }
        // Every sample value is handled, so a key present in all three sample documents is
        // processed three times for the same path.
        samplingNestedFieldsList.forEach(nestedField -> {
            // For an embedded document, each of its keys becomes a nested field of
            // collectionField.
            if (nestedField instanceof Document nestedFieldDocument) {
                nestedFieldDocument.forEach(collectNestedField(collectorConfig, clusterName, databaseName, collectionName, fieldName, collectionField, nestedFieldDocument, currentDepth, resourceMintingFactory));
            }
            // For a list, only the first element is examined and only when it is a Document; lists
            // of scalars and later elements yield no nested fields.
            if (nestedField instanceof List<?> listOfNestedField) {
                listOfNestedField.stream().findFirst().ifPresent(listItem -> {
                    if (listItem instanceof Document listItemDocument) {
                        listItemDocument.forEach(collectNestedField(collectorConfig, clusterName, databaseName, collectionName, fieldName, collectionField, listItemDocument, currentDepth, resourceMintingFactory));
                    }
                });
            }
        });
    }

    /**
     * Builds the per-key consumer bound to the parent field resource and the document holding the
     * keys, so recursion can read the raw value again by name.
     */
    private BiConsumer<String, Object> collectNestedField(final MongoDbCollectorConfig collectorConfig, final String clusterName, String databaseName, final String collectionName, String fieldName, final MongodbCollectionField collectionFieldRes, final Document nestedFieldDocument, final int currentDepth, final MintFactory resourceMintingFactory) {
        return (nestedFieldName, nestedFieldValue) -> {
            // The type comes from this single value, not from sample counts; a null value gives
            // "Undefined" and thus the undefined type.
            String simpleName = UNDEFINED;
            if (nestedFieldValue != null) {
                simpleName = nestedFieldValue.getClass().getSimpleName();
            }
            MongoDbKosTerms.FieldTypeEnum nestedFieldType = getFieldTypeEnum(simpleName);
            final MongoDbKosTerms.StatefulGenerator generator = MongoDbKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase());

            // The IRI field name is the dotted path, for example parent path "address" and key
            // "geo" give "address.geo", while title and local id keep just "geo".
            MongodbCollectionField nestedField = generateMongodbCollectionField(generator, collectorConfig, clusterName, databaseName, collectionName, fieldName + "." + nestedFieldName, resourceMintingFactory);
            nestedField.hasFieldType(nestedFieldType).title(nestedFieldName).localId(nestedFieldName);
            // The link is added without emitting the parent; the parent is emitted by its own
            // caller after the walk returns.
            collectionFieldRes.hasNestedField(nestedField.getWrappedResource());

            // Recurse if the nested field type is document or array
            if (MongoDbKosTerms.FieldTypeEnum.document.equals(nestedFieldType) || MongoDbKosTerms.FieldTypeEnum.array_list.equals(nestedFieldType)) {
                // Reached only for document or list types, so the value is non-null and List.of,
                // which rejects null, accepts it; the wrapper lets the walk handle it as a
                // one-item sample one level deeper.
                collectAllNestedFieldsRecursively(collectorConfig, clusterName, databaseName, collectionName, fieldName + "." + nestedFieldName,
                        List.of(nestedFieldDocument.get(nestedFieldName)), nestedField, currentDepth + 1, resourceMintingFactory);
            }

            // Emitted after any deeper fields are linked, matching the ordering used for top-level
            // fields.
            nestedField
                    .addToCatalog(getCatalogResource(), getCollectorResource())
                    .emit();
        };
    }

    /**
     * Computes the winning type for every field in the map and then reads the requested one; with
     * ties, Stream.max keeps the entry met first in HashMap iteration order.
     */
    private MongoDbKosTerms.FieldTypeEnum getFieldMostUsedType(final String fieldName, Map<String, Map<String, Integer>> typeCount) {
        final Map<String, String> mostUsedTypes = new HashMap<>();
        typeCount.forEach((field, counts) -> {
            String mostUsedType = counts.entrySet().stream()
                    .max(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .orElse("No types found");
            mostUsedTypes.put(field, mostUsedType);
        });
        String typeString = mostUsedTypes.get(fieldName);
        // A field missing from the map resolves to Undefined and thus FieldTypeEnum.undefined.
        if (typeString == null) {
            typeString = UNDEFINED;
        }
        return getFieldTypeEnum(typeString);
    }

    private MongoDbKosTerms.FieldTypeEnum getFieldTypeEnum(String typeString) {
        // Matches the Java class simple names recorded during sampling; any other class, including
        // "Undefined" and list classes not named ArrayList, falls to the default undefined type.
        MongoDbKosTerms.FieldTypeEnum type = switch (typeString) {
            case "String" -> MongoDbKosTerms.FieldTypeEnum.string;
            case "Integer" -> MongoDbKosTerms.FieldTypeEnum.integer;
            case "Double" -> MongoDbKosTerms.FieldTypeEnum.double_;
            case "Boolean" -> MongoDbKosTerms.FieldTypeEnum.boolean_;
            case "Document" -> MongoDbKosTerms.FieldTypeEnum.document;
            case "ArrayList" -> MongoDbKosTerms.FieldTypeEnum.array_list;
            case "ObjectId" -> MongoDbKosTerms.FieldTypeEnum.object_id;
            case "Date" -> MongoDbKosTerms.FieldTypeEnum.date;
            case "Binary" -> MongoDbKosTerms.FieldTypeEnum.binary;
            case "Long" -> MongoDbKosTerms.FieldTypeEnum.long_;
            case "Decimal128" -> MongoDbKosTerms.FieldTypeEnum.decimal128;
            case "BsonTimestamp" -> MongoDbKosTerms.FieldTypeEnum.bson_timestamp;
            case "BsonRegularExpression" -> MongoDbKosTerms.FieldTypeEnum.bson_regular_expression;
            case "CodeWithScope" -> MongoDbKosTerms.FieldTypeEnum.code_with_scope;
            case "MinKey" -> MongoDbKosTerms.FieldTypeEnum.min_key;
            case "MaxKey" -> MongoDbKosTerms.FieldTypeEnum.max_key;
            default -> MongoDbKosTerms.FieldTypeEnum.undefined;
        };
        return type;
    }

    /**
     * Collect indexes in MongoDB collection and create assets for each index
     *
     * @param collectorConfig the collector configuration passed in the YAML file
     * @param clusterName     the name of MongoDB cluster
     * @param databaseName    the name of database
     * @param mongoCollection the Mongo collection from which the indexes are retrieved
     * @param collectionRes   the resource representing a collection
     */
    private void collectCollectionIndexes(final MongoDbCollectorConfig collectorConfig, final String clusterName, String databaseName, MongoCollection<Document> mongoCollection, MongodbCollection collectionRes, Document collectionStats, final MintFactory resourceMintingFactory) {
        // Index resources are keyed by cluster, database, collection and index name.
        String collectionName = mongoCollection.getNamespace().getCollectionName();
        getEventReporter().reportInfo("Collecting indexes for collection: " + collectionName);
        // The try wraps the whole listing, so one failing index ends the loop for this collection
        // and leaves indexes already catalogued in place.
        try {
            mongoCollection.listIndexes()
                    .forEach(index -> {
                        // The server's "name" of the index becomes its IRI component, title and
                        // local id.
                        String indexName = index.getString("name");
                        log.debug("Collecting index: '{}' in {}.{}", indexName, databaseName, collectionName);
                        final var mongodbIndexIriParameters = MongodbIndexIriParameters.builder()
                                .context(collectorConfig.getContext())
                                .subcontext(collectorConfig.getSubContext())
                                .clusterName(clusterName)
                                .databaseName(databaseName)
                                .collectionName(collectionName)
                                .indexName(indexName)
                                .build();
                        final MongodbIndexMint mongodbIndexMint = (MongodbIndexMint) resourceMintingFactory.getMintFor(MongodbIndexIriParameters.class);
                        // A new generator is built for each index over the same catalogModel and
                        // IRI base.
                        final Resource indexResource = MongoDbKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase()).generateMongodbIndex(mongodbIndexIriParameters, mongodbIndexMint)
                                .title(indexName).localId(indexName);
                        // Attributes are added before the index is catalogued and emitted, so the
                        // first emission already holds them.
                        collectIndexAttributes(index, indexResource, collectionStats);
                        indexResource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                        // The collection is re-emitted after each index link, so hasIndex
                        // relations accumulate one index at a time.
                        collectionRes.hasIndex(indexResource.getWrappedResource());
                        collectionRes.emit();
                    });
        } catch (Exception e) {
            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Error while collecting indexes for collection: " + collectionName, null, e);
        }
    }

    /**
     * Collect search indexes in MongoDB collection and create assets for each search index.
     *
     * @param collectorConfig the collector configuration passed in the YAML file
     * @param clusterName     the name of MongoDB cluster
     * @param databaseName    the name of database
     * @param mongoCollection the Mongo collection from which the search indexes are retrieved
     * @param collectionRes   the resource representing a collection
     */
    private void collectCollectionSearchIndexes(final MongoDbCollectorConfig collectorConfig, final String clusterName, String databaseName, MongoCollection<Document> mongoCollection, MongodbCollection collectionRes, Document collectionStats, final MintFactory resourceMintingFactory) {
        // Same flow as collectCollectionIndexes, but over listSearchIndexes and with its own mint
        // and IRI parameters.
        String collectionName = mongoCollection.getNamespace().getCollectionName();
        getEventReporter().reportInfo("Collecting search indexes for collection: " + collectionName);
        try {
            // Any exception while listing or processing search indexes ends this loop and is
            // reported, without affecting the regular indexes already catalogued.
            mongoCollection.listSearchIndexes()
                    .forEach(searchIndex -> {
                        String searchIndexName = searchIndex.getString("name");
                        log.debug("Collecting search index: '{}' in {}.{}", searchIndexName, databaseName, collectionName);

                        final var mongodbSearchIndexIriParameters = MongodbSearchIndexIriParameters.builder()
                                .context(collectorConfig.getContext())
                                .subcontext(collectorConfig.getSubContext())
                                .clusterName(clusterName)
                                .databaseName(databaseName)
                                .collectionName(collectionName)
                                .searchIndexName(searchIndexName)
                                .build();
                        final MongodbSearchIndexMint mongodbSearchIndexMint = (MongodbSearchIndexMint) resourceMintingFactory.getMintFor(MongodbSearchIndexIriParameters.class);
                        final Resource searchIndexResource = MongoDbKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase()).generateMongodbSearchIndex(mongodbSearchIndexIriParameters, mongodbSearchIndexMint)
                                .title(searchIndexName).localId(searchIndexName);
                        collectIndexAttributes(searchIndex, searchIndexResource, collectionStats);
                        searchIndexResource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                        // Search indexes are linked through hasSearchIndex, kept separate from
                        // regular indexes.
                        collectionRes.hasSearchIndex(searchIndexResource.getWrappedResource());
                        collectionRes.emit();
                    });
        } catch (Exception e) {
            getEventReporter().reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Error while collecting search indexes for collection: " + collectionName, null, e);
        }
    }

    /**
     * Shared by regular and search indexes; each key is read if present, so entries absent from
     * one kind of index document add nothing beyond a null value.
     */
    private void collectIndexAttributes(Document index, Resource indexResource, Document collectionStats) {
        String indexName = index.getString("name");
        log.debug("Collecting attributes for index: {}", indexName);
        addNullableStringLiteralToModel(indexResource.getWrappedResource(), MongoDbKosTerms.indexType, index.getString("type"));
        addNullableStringLiteralToModel(indexResource.getWrappedResource(), MongoDbKosTerms.indexStatus, index.getString("status"));
        addNullableBooleanLiteralToModel(indexResource.getWrappedResource(), MongoDbKosTerms.isUnique, index.getBoolean("unique"));
        addNullableStringLiteralToModel(indexResource.getWrappedResource(), MongoDbKosTerms.defaultLanguage, index.getString("default_language"));
        addNullableBooleanLiteralToModel(indexResource.getWrappedResource(), MongoDbKosTerms.isQueryable, index.getBoolean("queryable"));

        // latestDefinition and its "mappings" are cast to Document; the dynamic flag is read only
        // when both are present.
        Object latestDefinition = index.get("latestDefinition");
        if (latestDefinition != null) {
            Object mappings = ((Document) latestDefinition).get("mappings");
            if (mappings != null) {
                addNullableBooleanLiteralToModel(indexResource.getWrappedResource(), MongoDbKosTerms.isDynamic, ((Document) mappings).getBoolean("dynamic"));
            }
        }

        // latestDefinitionVersion is also cast to Document; its version goes through
        // getLongSafely, so a non-numeric version becomes null.
        Object latestDefinitionVersion = index.get("latestDefinitionVersion");
        if (latestDefinitionVersion != null) {
            addNullableLongLiteralToModel(indexResource.getWrappedResource(), MongoDbKosTerms.indexVersion, getLongSafely((Document) latestDefinitionVersion, "version"));
            Date createdAt = ((Document) latestDefinitionVersion).getDate("createdAt");
            if (createdAt != null) {
                // Date.toString renders the instant in the JVM's default time zone in the same
                // pattern as INDEX_CREATED_DATE_TIMESTAMP_FORMATTER, so it can be parsed back;
                // milliseconds are lost, and a parse failure yields null.
                addNullableZonedDateTimeLiteralToModel(indexResource.getWrappedResource(), KosTerms.created, getZonedDateTime(createdAt.toString()));
            }
        }

        // "indexSizes" in the collStats reply maps index names to their sizes in kibibytes because
        // of scale 1024; an index name not present there gives null.
        Document indexSize = collectionStats.get("indexSizes", Document.class);
        if (indexSize != null) {
            addNullableIntLiteralToModel(indexResource.getWrappedResource(), MongoDbKosTerms.indexSize, indexSize.getInteger(indexName));
        }
    }

    /**
     * Parse date/time string with predefined format into zoned date/time object
     *
     * @param dateTime the date/time string
     * @return the zoned date/time object
     */
    private static ZonedDateTime getZonedDateTime(String dateTime) {
        // Null input returns null without an attempt to parse.
        ZonedDateTime zonedDateTime = null;
        try {
            // The formatter uses Locale.ENGLISH so day and month names parse whatever the JVM's
            // default locale is.
            zonedDateTime = dateTime == null ? null : ZonedDateTime.parse(dateTime, INDEX_CREATED_DATE_TIMESTAMP_FORMATTER);
        } catch (DateTimeParseException dtpe) {
            // Parse failures are logged at debug level only and return null, leaving the created
            // attribute unset.
            log.debug("Date/time value {} could not be parsed. Error: {}", dateTime, dtpe.getMessage());
        }
        return zonedDateTime;
    }

    /**
     * Round the value up to three decimal places
     *
     * @param bytes The value
     * @return The rounded value
     */
    private Double convertBytesToKilobytes(Double bytes) {
        // Despite its name, this overload keeps the unit and rounds up to three decimals, for
        // example 2.0001 gives ceil(2000.1) / 1000 = 2.001; null passes through.
        if (bytes != null) {
            double scale = Math.pow(10, 3);
            return Math.ceil(bytes * scale) / scale;
        } else {
            return null;
        }
    }

    /**
     * Convert bytes into kilobytes and round the value up to an integer
     *
     * @param bytes The value in bytes
     * @return The value in kilobytes
     */
    private Integer convertBytesToKilobytes(Integer bytes) {
        // Divides by 1024 and rounds up, for example 1500 gives ceil(1.4648) = 2, 1024 gives 1 and
        // 0 gives 0; null passes through.
        if (bytes != null) {
            return (int) Math.ceil(bytes / 1024.0);
        } else {
            return null;
        }
    }

    /**
     * Auxiliary method for creating mongodb collection field resource
     *
     * @param generator       The resources class generator
     * @param collectorConfig The collector configuration properties
     * @param clusterName     The name of MongoDB cluster/instance
     * @param databaseName    The name of MongoDB database
     * @param collectionName  The name of MongoDb collection or view
     * @param fieldName       The name of field in the collection or view
     * @return The MongodbCollectionField resource instance
     */
    private MongodbCollectionField generateMongodbCollectionField(MongoDbKosTerms.StatefulGenerator generator, final MongoDbCollectorConfig collectorConfig, final String clusterName, final String databaseName, final String collectionName, final String fieldName, final MintFactory resourceMintingFactory) {
        // Used for both top-level and nested fields; callers pass a dotted path for nested ones,
        // which keeps the IRI distinct from a top-level field with the same leaf name.
        final var mongodbCollectionFieldIriParameters = MongodbCollectionFieldIriParameters.builder()
                .context(collectorConfig.getContext())
                .subcontext(collectorConfig.getSubContext())
                .clusterName(clusterName)
                .databaseName(databaseName)
                .collectionName(collectionName)
                .fieldName(fieldName)
                .build();
        // Cast the same way as the other mints, so the registered mint for this parameter class
        // must be a MongodbCollectionFieldMint.
        final MongodbCollectionFieldMint mongodbCollectionFieldMint = (MongodbCollectionFieldMint) resourceMintingFactory.getMintFor(MongodbCollectionFieldIriParameters.class);
        MongodbCollectionField collectionField = generator.generateMongodbCollectionField(mongodbCollectionFieldIriParameters, mongodbCollectionFieldMint);
        return collectionField;
    }

    /**
     * Extract MongoDB instance or cluster name.
     *
     * @param mongoClientSettings the Mongo client settings
     * @return the value of MongoDB instance or cluster name
     */
    private String extractInstanceHost(final MongoClientSettings mongoClientSettings) {
        // With an SRV connection string the SRV host name is used as the instance identifier.
        String result = mongoClientSettings.getClusterSettings().getSrvHost();
        if (result == null) {
            // Otherwise the configured hosts are joined in order as host:port strings separated by
            // commas.
            List<ServerAddress> hosts = mongoClientSettings.getClusterSettings().getHosts();
            result = hosts.stream()
                    .map(ServerAddress::toString)
                    .reduce((a, b) -> a + "," + b)
                    .orElse(null);
        }
        return result;
    }

    /**
     * Category and name both return the same constant.
     */
    @Override
    protected String getCollectorCategory() {
        return COLLECTOR_NAME;
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }
}
