/*
 * Harvests metadata from the AWS Database Migration Service into an RDF catalog model: replication
 * instances, endpoints, replication tasks and instance-to-endpoint connections, plus lineage
 * between the data stores each task moves data between. collectDetail opens one credentials
 * provider and one DMS client under an AutoCloser, then calls the four collection steps in a fixed
 * order. The endpoint list gathered in the second step is passed into task collection, where it is
 * used to find each task's source and target engine, server, port and S3 settings. Every describe
 * call is paged by following the response marker, and failures are reported as warnings so that
 * the later steps still run. Resources for instances, endpoints, tasks, databases, schemas,
 * tables, S3 buckets and DynamoDB tables are built through MintFactory mints and stateful
 * generators, from the config's context and subcontext plus an ARN or a database location.
 */
package org.garvora.collectors.aws.dms;

import static org.garvora.AWSDmsKosTerms.TaskStatistics;
import static org.garvora.AWSDmsKosTerms.elapsedTime;
import static org.garvora.AWSDmsKosTerms.hasStatistics;
import static org.garvora.AWSDmsKosTerms.hasStopReason;
import static org.garvora.AWSDmsKosTerms.hasTaskStatus;
import static org.garvora.AWSDmsKosTerms.isConnectionFor;
import static org.garvora.AWSDmsKosTerms.isHostedBy;
import static org.garvora.AWSDmsKosTerms.managesEndpoint;
import static org.garvora.AWSDmsKosTerms.performsMigrationType;
import static org.garvora.AWSDmsKosTerms.replicatesDataFrom;
import static org.garvora.AWSDmsKosTerms.replicatesDataTo;
import static org.garvora.AWSDmsKosTerms.startDate;
import static org.garvora.AWSDmsKosTerms.stopDate;
import static org.garvora.AWSDmsKosTerms.tablesErrored;
import static org.garvora.AWSDmsKosTerms.tablesLoaded;
import static org.garvora.AWSDmsKosTerms.tablesLoading;
import static org.garvora.AWSDmsKosTerms.tablesQueued;
import static org.garvora.AWSDmsKosTerms.taskStartDate;
import static org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other;
import static org.garvora.KosTerms.hasSchema;
import static org.garvora.KosTerms.localId;
import static org.garvora.KosTerms.title;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AWSDmsKosTerms;
import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.AWSS3KosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.aws.dms.EndpointIriParameters;
import org.garvora.aws.dms.EndpointMint;
import org.garvora.aws.dms.ReplicationInstanceIriParameters;
import org.garvora.aws.dms.ReplicationInstanceMint;
import org.garvora.aws.dms.ReplicationTaskIriParameters;
import org.garvora.aws.dms.ReplicationTaskMint;
import org.garvora.aws.s3.S3Bucket;
import org.garvora.aws.s3.S3BucketIriParameters;
import org.garvora.aws.s3.S3BucketMint;
import org.garvora.aws_dynamodb.DynamoDBTable;
import org.garvora.aws_dynamodb.DynamoDBTableIriParameters;
import org.garvora.aws_dynamodb.DynamoDBTableMint;
import org.garvora.collectors.aws.AbstractAwsCollector;
import org.garvora.collectors.aws.dms.model.TableMappings;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.kos.Database;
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
import software.amazon.awssdk.services.databasemigration.DatabaseMigrationClient;
import software.amazon.awssdk.services.databasemigration.model.DatabaseMigrationException;
import software.amazon.awssdk.services.databasemigration.model.DescribeConnectionsRequest;
import software.amazon.awssdk.services.databasemigration.model.DescribeConnectionsResponse;
import software.amazon.awssdk.services.databasemigration.model.DescribeEndpointsRequest;
import software.amazon.awssdk.services.databasemigration.model.DescribeEndpointsResponse;
import software.amazon.awssdk.services.databasemigration.model.DescribeReplicationInstancesRequest;
import software.amazon.awssdk.services.databasemigration.model.DescribeReplicationInstancesResponse;
import software.amazon.awssdk.services.databasemigration.model.DescribeReplicationTasksRequest;
import software.amazon.awssdk.services.databasemigration.model.DescribeReplicationTasksResponse;
import software.amazon.awssdk.services.databasemigration.model.Endpoint;
import software.amazon.awssdk.services.databasemigration.model.ReplicationInstance;
import software.amazon.awssdk.services.databasemigration.model.ReplicationTask;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.model.DescribeTableRequest;
import software.amazon.awssdk.services.dynamodb.model.DynamoDbException;
import software.amazon.awssdk.services.dynamodb.model.TableDescription;

/**
 * Collector registered under the name "DMS". It reads its config as a DmsConfig and writes every
 * triple into the catalogModel handed to its constructor.
 */
@Slf4j
public class DmsCollector extends AbstractAwsCollector<DmsConfig> {

    static final String COLLECTOR_NAME = "DMS";
    /**
     * Maps DMS engine names to KOS database type resources. Only these five engines get database
     * connection info and schema and table harvesting. Lookups are exact and case sensitive, so
     * "postgres" maps to DB_TYPE_POSTGRESQL, while "s3" and "dynamodb" are not in the map.
     */
    private static final Map<String, Resource> CURRENT_SUPPORTED_DATABASE_SOURCES = Map.ofEntries(
            Map.entry("mysql", KosTerms.DB_TYPE_MYSQL),
            Map.entry("oracle", KosTerms.DB_TYPE_ORACLE),
            Map.entry("postgres", KosTerms.DB_TYPE_POSTGRESQL),
            Map.entry("redshift", KosTerms.DB_TYPE_REDSHIFT),
            Map.entry("sqlserver", KosTerms.DB_TYPE_SQLSERVER));
    /**
     * Key list used only for membership tests with contains. The order that Map.ofEntries gives
     * its keys is unspecified, but no code here depends on it.
     */
    private static final List<String> SUPPORTED_RELATIONAL_DATABASE_ENGINES = List.copyOf(CURRENT_SUPPORTED_DATABASE_SOURCES.keySet());
    /**
     * Both engine names are compared with equals against Endpoint.engineName() in catalogLineage
     * to choose the DynamoDB and S3 lineage branches.
     */
    private static final String DYNAMODB_ENGINE_NAME = "dynamodb";
    private static final String S3_ENGINE_NAME = "s3";

    /**
     * The model is handed to the superclass, and every method here reads and writes it as
     * catalogModel.
     */
    public DmsCollector(@NonNull Model catalogModel) {
        super(catalogModel);
    }


    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected void setNamespacePrefixes() {
        // Prefixes from three vocabularies are registered because this collector writes DMS,
        // DynamoDB and S3 terms into the same model.
        setNamespacePrefixes(AWSDmsKosTerms.CANONICAL_NS_MAP, AWSDynamoDbKosTerms.CANONICAL_NS_MAP,AWSS3KosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // The ontology individuals for this collector come from the named Turtle resource.
        return getCollectorOntologyIndividualsInFile("aws-dms-collector-ontology-individuals.ttl");
    }

    /**
     * The call order matters. Endpoints must be collected before tasks, because
     * collectReplicationTasks searches the returned list by ARN. Each step catches its own
     * exceptions, so a failure in one step still lets the others run. When the try block exits,
     * even through an exception, the AutoCloser closes the client and the credentials provider.
     */
    @Override
    protected void collectDetail(DmsConfig collectorConfig, MintFactory mintFactory) throws Exception {
        try (AutoCloser autoCloser = new AutoCloser()) {
            AwsCredentialsProvider awsCredentialsProvider = newCredentialsProvider(collectorConfig, autoCloser);
            DatabaseMigrationClient databaseMigrationClient =
                    newDatabaseMigrationClient(collectorConfig.getRegion(), awsCredentialsProvider, autoCloser);
            // One DMS generator is shared by all four steps. The S3 and DynamoDB lineage helpers
            // create their own generators over the same model.
            AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator = AWSDmsKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase());
            collectReplicationInstances(collectorConfig, databaseMigrationClient, dmsStatefulGenerator, mintFactory);
            // Holds the raw SDK endpoints from every page read before any failure. If describing
            // endpoints failed on the first page, this list is empty and every task's lineage
            // lookup finds no endpoint.
            List<Endpoint> endpoints =
                    collectEndpoints(collectorConfig, databaseMigrationClient, dmsStatefulGenerator, mintFactory);
            collectReplicationTasks(collectorConfig, databaseMigrationClient, endpoints, dmsStatefulGenerator, mintFactory);
            // Runs last and only adds managesEndpoint links between instance and endpoint
            // resources that are rebuilt from the ARNs in each connection.
            collectConnections(collectorConfig, databaseMigrationClient, dmsStatefulGenerator, mintFactory);
        }
    }

    @Override
    public KosDryRunResult dryRun(DmsConfig dmsConfig, MintFactory mintFactory) {
        // Dry run reports through a Logback-backed reporter for this class instead of the reporter
        // used by collectDetail.
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        eventReporter.reportStatusUpdateInfo("Running in dry run mode.");
        try (AutoCloser autoCloser = new AutoCloser()) {
            AwsCredentialsProvider credentialsProvider = newCredentialsProvider(dmsConfig, autoCloser);
            DatabaseMigrationClient databaseMigrationClient =
                    newDatabaseMigrationClient(dmsConfig.getRegion(), credentialsProvider, autoCloser);
            DescribeReplicationInstancesResponse replicationInstancesResponse = databaseMigrationClient
                    .describeReplicationInstances();
            // An empty list is not treated as an error. It is reported with a hint that the
            // DescribeReplicationInstances permission may be missing.
            if (replicationInstancesResponse.replicationInstances().isEmpty()) {
                eventReporter.reportStatusUpdateInfo("No replication instances found. Make sure the user has \"DescribeReplicationInstances\" permission");
            } else {
                eventReporter.reportStatusUpdateInfo("List of replication instances available for harvesting: "
                        + replicationInstancesResponse.replicationInstances());
            }
            // The outcome is reported only through the event reporter, so the method returns null
            // on success.
            return null;
        } catch (Exception ex) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Dry run failed.", null, ex);
            throw new CollectorException("Dry run failed. " + ex.getMessage());
        }
    }

    /**
     * Reads replication instances page by page. After each page, the request is rebuilt with the
     * response marker, and the loop ends when a response is null or carries no marker. SDK and DMS
     * service errors get a credentials and permission hint, and any other exception gets a generic
     * hint. Either one stops the remaining pages, including an exception thrown while cataloging a
     * single instance.
     */
    private void collectReplicationInstances(DmsConfig collectorConfig, DatabaseMigrationClient databaseMigrationClient,
                                              AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator,
                                              MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting Replication Instances");
        DescribeReplicationInstancesRequest describeReplicationInstancesRequest = DescribeReplicationInstancesRequest.builder()
                .build();
        try {
            DescribeReplicationInstancesResponse replicationInstancesResponse;
            do {
                replicationInstancesResponse = databaseMigrationClient
                        .describeReplicationInstances(describeReplicationInstancesRequest);
                // A null response adds nothing, and the loop condition then ends paging.
                if(replicationInstancesResponse != null) {
                    replicationInstancesResponse.replicationInstances().forEach((replicationInstance) ->
                            catalogReplicationInstance(collectorConfig, replicationInstance, dmsStatefulGenerator, mintFactory));
                    if (replicationInstancesResponse.marker() != null) {
                        describeReplicationInstancesRequest = DescribeReplicationInstancesRequest.builder()
                                .marker(replicationInstancesResponse.marker())
                                .build();
                    }
                }
            } while (replicationInstancesResponse != null && replicationInstancesResponse.marker() != null);
        } catch (SdkClientException | DatabaseMigrationException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe Replication Instances",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions for the DescribeReplicationInstances action.",
                    e);
        } catch (Exception e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe Replication Instances",
                    "See the log for more information.",
                    e);
        }
    }

    /**
     * Builds the instance resource from the ARN through the same IRI parameters that task and
     * connection collection use, then fills it in. The ARN serves as both the resource number and
     * the localId, and the instance identifier becomes the title. The SDK getters can return null,
     * so status and creation time go through the nullable helpers.
     */
    private void catalogReplicationInstance(DmsConfig collectorConfig, ReplicationInstance replicationInstance,
                                            AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator,
                                            MintFactory mintFactory) {

        org.garvora.aws.dms.ReplicationInstance collectedReplicationInstance = generateReplicationInstance(collectorConfig,
                replicationInstance.replicationInstanceArn(), dmsStatefulGenerator, mintFactory);
        collectedReplicationInstance.amazonResourceNumber(replicationInstance.replicationInstanceArn())
                .localId(replicationInstance.replicationInstanceArn())
                .title(replicationInstance.replicationInstanceIdentifier());
        collectedReplicationInstance.allocatedStorage(replicationInstance.allocatedStorage());
        collectedReplicationInstance.engineVersion(replicationInstance.engineVersion());
        collectedReplicationInstance.publiclyAccessible(replicationInstance.publiclyAccessible());
        collectedReplicationInstance.replicationInstanceClass(replicationInstance.replicationInstanceClass());

        // InstanceStatus maps the DMS status string to a catalog resource, and the nullable helper
        // receives whatever that mapping returns.
        addNullableResourceToModel(collectedReplicationInstance.getWrappedResource(),
                AWSDmsKosTerms.hasInstanceStatus,
                InstanceStatus.getInstanceStatusResource(replicationInstance.replicationInstanceStatus()));

        // The creation Instant becomes a UTC ZonedDateTime, and a missing time stays null.
        addNullableZonedDateTimeLiteralToModel(collectedReplicationInstance.getWrappedResource(),
                KosTerms.created,
                getZonedDateTime(replicationInstance.instanceCreateTime()));
        // The instance is attached to the catalog and collector resources before it is emitted.
        collectedReplicationInstance.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    }

    /**
     * Catalogs every endpoint and also returns the raw SDK objects for lineage lookups. If a later
     * page fails, the exception is caught and the endpoints gathered from earlier pages are still
     * returned.
     */
    private List<Endpoint> collectEndpoints(DmsConfig collectorConfig,
                                            DatabaseMigrationClient databaseMigrationClient,
                                            AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator,
                                            MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting Endpoints");
        List<Endpoint> endpoints = new ArrayList<>();

        DescribeEndpointsRequest describeEndpointsRequest = DescribeEndpointsRequest.builder().build();
        try {
            DescribeEndpointsResponse endpointsResponse;
            do {
                endpointsResponse = databaseMigrationClient.describeEndpoints(describeEndpointsRequest);
                if (endpointsResponse != null) {
                    // Add all endpoints to the list
                    endpoints.addAll(endpointsResponse.endpoints());
                    // Process and catalog each endpoint
                    endpointsResponse.endpoints().forEach(
                            endpoint -> catalogEndpoints(collectorConfig, endpoint, dmsStatefulGenerator, mintFactory));
                    // Set next marker for pagination
                    if (endpointsResponse.marker() != null) {
                        describeEndpointsRequest = DescribeEndpointsRequest.builder()
                                .marker(endpointsResponse.marker())
                                .build();
                    }
                }
            } while (endpointsResponse != null && endpointsResponse.marker() != null);
        } catch (SdkClientException | DatabaseMigrationException e) {
            getEventReporter().reportWarning(Other,
                    "Unable to describe Endpoints",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions for the DescribeEndpoints action.",
                    e);
        } catch (Exception e) {
            getEventReporter().reportWarning(Other,
                    "Unable to describe Endpoints",
                    "See the log for more information.",
                    e);
        }
        return endpoints;
    }

    /**
     * Catalogs one endpoint. Type, display name and status are copied as they are, and the engine
     * name is mapped to a resource. Connection info is collected only for the relational engines
     * in the supported map.
     */
    private void catalogEndpoints(DmsConfig collectorConfig, Endpoint endpoint,
                                  AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator,
                                  MintFactory mintFactory) {

        org.garvora.aws.dms.Endpoint collectedEndpoint = generateEndpoint(collectorConfig, endpoint.endpointArn(), dmsStatefulGenerator, mintFactory);
        collectedEndpoint.amazonResourceNumber(endpoint.endpointArn())
                .localId(endpoint.endpointArn())
                .title(endpoint.endpointIdentifier());

        collectedEndpoint.endpointType(endpoint.endpointTypeAsString());
        collectedEndpoint.engineDisplayName(endpoint.engineDisplayName());
        collectedEndpoint.endpointStatus(endpoint.status());

        // DatabaseEngine maps the raw engine name to a resource, and the nullable helper receives
        // whatever that mapping returns.
        addNullableResourceToModel(collectedEndpoint.getWrappedResource(),
                AWSDmsKosTerms.usesDatabaseEngine,
                DatabaseEngine.getDatabaseEngineResource(endpoint.engineName()));

        // The check uses exact list membership. For example, an "s3" or "dynamodb" endpoint takes
        // the else branch and gets this warning, even though catalogLineage later handles those
        // engines.
        if (SUPPORTED_RELATIONAL_DATABASE_ENGINES.contains(endpoint.engineName())) {
            collectDatabaseConnectionInfo(collectorConfig, collectedEndpoint, endpoint, mintFactory);
        } else {
            getEventReporter().reportWarning(Other, "The database engine %s is not supported. The database info is not collected.".formatted(endpoint.engineName()));
        }

        collectedEndpoint.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    }

    /**
     * Links the endpoint to the database resource that its server, port and database name
     * identify. Type, localId and title are added on every call. A Jena model keeps a set of
     * triples, so repeating them for a second endpoint on the same database adds nothing.
     */
    private void collectDatabaseConnectionInfo(DmsConfig dmsConfig, org.garvora.aws.dms.Endpoint collectedEndpoint,
                                               Endpoint endpoint, MintFactory mintFactory) {
        String databaseName = endpoint.databaseName();
        // The database resource is built from context, subcontext, the endpoint's server and port
        // as location, and the database name, so endpoints on different servers that name the
        // same database get a resource each.
        Resource db = getDatabaseResource(dmsConfig, endpoint, mintFactory);
        catalogModel.add(db, RDF.type, KosTerms.Database);
        catalogModel.add(db, localId, databaseName);
        catalogModel.add(db, title, databaseName);

        // Only endpoints whose engine is a key of the map reach this method, so the lookup uses
        // the same engine name that passed the membership test.
        Resource dbTypeResource = CURRENT_SUPPORTED_DATABASE_SOURCES.get(endpoint.engineName());
        addNullableResourceToModel(db, KosTerms.hasDatabaseType, dbTypeResource);

        // Connection info is written once per database resource. When several endpoints name the
        // same database on the same server and port, the first endpoint seen supplies the
        // connection info, and later ones only add their isConnectionFor link.
        if (!catalogModel.getGraph().contains(db.asNode(), KosTerms.hasDatabaseConnectionInfo.asNode(), Node.ANY)) {
            Integer port = endpoint.port() != null ? endpoint.port() : null;

            // The connection info is an anonymous node hung off the database. The contains check
            // above is what prevents a second node from being added when another endpoint reaches
            // this database.
            Resource databaseConnectionResource = catalogModel.createResource();
            catalogModel.add(db, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
            catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
            catalogModel.add(databaseConnectionResource, KosTerms.databaseName, databaseName);
            addNullableStringLiteralToModel(databaseConnectionResource,
                    KosTerms.databaseServer, endpoint.serverName());
            addNullableIntLiteralToModel(databaseConnectionResource, KosTerms.databasePort, port);
        }

        // This link is added for every endpoint, so several endpoints can each point to one
        // database.
        catalogModel.add(collectedEndpoint.getWrappedResource(), isConnectionFor, db);
    }

    /**
     * Builds the Database resource from context, subcontext, a location made from host and port,
     * and the database name as its id, then emits it. Both endpoint cataloging and lineage call
     * this, so a task's relational source or target gets the same parameters as its endpoint's
     * database. A new KOS generator is created on each call.
     */
    private Resource getDatabaseResource(DmsConfig dmsConfig,
                                         Endpoint endpoint, MintFactory mintFactory) {
        DatabaseAsset databaseAsset = getDatabaseAsset(dmsConfig, endpoint);
        KosTerms.StatefulGenerator kosTermsStatefulGenerator = KosTerms.statefulGenerator(catalogModel, dmsConfig.getIriBase());

        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(dmsConfig.getContext())
                .subcontext(dmsConfig.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .build();

        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        Database database = kosTermsStatefulGenerator.generateDatabase(databaseIriParameters, databaseMint);
        database.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return database.getWrappedResource();
    }

    /**
     * The id and the name are both the endpoint's database name. The location comes from the JDBC
     * collector base's helper for host and port, and the same values feed the database, schema and
     * table IRIs.
     */
    private DatabaseAsset getDatabaseAsset(DmsConfig dmsConfig, Endpoint endpoint) {
        return DatabaseAsset.builder()
                .context(dmsConfig.getContext())
                .subContext(dmsConfig.getSubContext())
                .id(endpoint.databaseName())
                .name(endpoint.databaseName())
                .location(AbstractJdbcCollector.getDatabaseLocationForHostAndPort(endpoint.serverName(), endpoint.port()))
                .build();
    }

    /**
     * Pages through replication tasks in the same way as the instance loop. The lambda wraps any
     * exception from cataloging a task in a RuntimeException, so even a DMS service error raised
     * there lands in the generic catch. That generic warning also stops the remaining tasks and
     * pages.
     */
    private void collectReplicationTasks(DmsConfig collectorConfig,
                                         DatabaseMigrationClient databaseMigrationClient,
                                         List<Endpoint> endpoints,
                                         AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator,
                                         MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting Replication Tasks");
        DescribeReplicationTasksRequest describeReplicationTasksRequest =
                DescribeReplicationTasksRequest.builder().build();
        try {
            DescribeReplicationTasksResponse describeReplicationTasksResponse;
            do {
                describeReplicationTasksResponse =
                        databaseMigrationClient.describeReplicationTasks(describeReplicationTasksRequest);
                if (describeReplicationTasksResponse != null) {
                    describeReplicationTasksResponse.replicationTasks().forEach(replicationTask -> {
                        try {
                            catalogReplicationTask(collectorConfig, replicationTask, endpoints, dmsStatefulGenerator, mintFactory);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    });
                    if (describeReplicationTasksResponse.marker() != null) {
                        describeReplicationTasksRequest = DescribeReplicationTasksRequest.builder()
                                .marker(describeReplicationTasksResponse.marker())
                                .build();
                    }
                }
            } while (describeReplicationTasksResponse != null && describeReplicationTasksResponse.marker() != null);
        } catch (SdkClientException | DatabaseMigrationException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe Replication Tasks",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions for the DescribeReplicationTasks action.",
                    e);
        } catch (Exception e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe Replication Tasks",
                    "See the log for more information.",
                    e);
        }
    }

    /**
     * Builds the task resource from its ARN and records dates, migration type, stop reason and
     * status. It links the task to its instance and to both endpoints through resources rebuilt
     * from their ARNs, so no extra describe call is made. Then it adds statistics and PROV
     * activity data and writes lineage. The task is emitted only after lineage has been written.
     */
    private void catalogReplicationTask(DmsConfig collectorConfig, ReplicationTask replicationTask,
                                         List<Endpoint> endpoints, AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator,
                                         MintFactory mintFactory) {

        ReplicationTaskIriParameters replicationTaskIriParameters = ReplicationTaskIriParameters.builder()
                .context(collectorConfig.getContext())
                .subcontext(collectorConfig.getSubContext())
                .resourceId(replicationTask.replicationTaskArn())
                .build();
        ReplicationTaskMint replicationTaskMint = mintFactory.getMintFor(ReplicationTaskIriParameters.class);
        org.garvora.aws.dms.ReplicationTask collectedReplicationTask =
                dmsStatefulGenerator.generateReplicationTask(replicationTaskIriParameters, replicationTaskMint);

        collectedReplicationTask.amazonResourceNumber(replicationTask.replicationTaskArn())
                .localId(replicationTask.replicationTaskArn())
                .title(replicationTask.replicationTaskIdentifier());

        addNullableZonedDateTimeLiteralToModel(collectedReplicationTask.getWrappedResource(),
                KosTerms.created, getZonedDateTime(replicationTask.replicationTaskCreationDate()));
        addNullableZonedDateTimeLiteralToModel(collectedReplicationTask.getWrappedResource(),
                taskStartDate, getZonedDateTime(replicationTask.replicationTaskStartDate()));

        // MigrationType, TaskStopReason and TaskStatus map raw DMS strings to resources, and each
        // result goes through a nullable helper.
        addNullableResourceToModel(collectedReplicationTask.getWrappedResource(), performsMigrationType,
                MigrationType.getMigrationTypeResource(replicationTask.migrationTypeAsString()));
        addNullableResourceToModel(collectedReplicationTask.getWrappedResource(), hasStopReason,
                TaskStopReason.getStopReasonResource(replicationTask.stopReason()));
        addNullableResourceToModel(collectedReplicationTask.getWrappedResource(), hasTaskStatus,
                TaskStatus.getTaskStatusResource(replicationTask.status()));

        // This uses the same IRI parameters as catalogReplicationInstance, so the task points at
        // the instance built from the same ARN, whether or not that instance was described
        // earlier.
        org.garvora.aws.dms.ReplicationInstance replicationInstance =
                generateReplicationInstance(collectorConfig, replicationTask.replicationInstanceArn(),
                        dmsStatefulGenerator, mintFactory);
        catalogModel.add(collectedReplicationTask.getWrappedResource(), isHostedBy, replicationInstance.getWrappedResource());

        org.garvora.aws.dms.Endpoint sourceEndpoint =
                generateEndpoint(collectorConfig, replicationTask.sourceEndpointArn(), dmsStatefulGenerator, mintFactory);
        catalogModel.add(collectedReplicationTask.getWrappedResource(), replicatesDataFrom, sourceEndpoint.getWrappedResource());

        org.garvora.aws.dms.Endpoint targetEndpoint =
                generateEndpoint(collectorConfig, replicationTask.targetEndpointArn(), dmsStatefulGenerator, mintFactory);
        catalogModel.add(collectedReplicationTask.getWrappedResource(), replicatesDataTo, targetEndpoint.getWrappedResource());

        // Statistics are written only when DMS returned them. They sit on a separate anonymous
        // resource linked through hasStatistics.
        if (replicationTask.replicationTaskStats() != null) {
            // ResourceFactory makes an anonymous resource that belongs to no model. It reaches the
            // catalog only through the add calls that follow.
            Resource replicationTaskStatistics = ResourceFactory.createResource();
            catalogModel.add(replicationTaskStatistics, RDF.type, TaskStatistics);
            addNullableLongLiteralToModel(replicationTaskStatistics, elapsedTime,
                    replicationTask.replicationTaskStats().elapsedTimeMillis());
            addNullableIntLiteralToModel(replicationTaskStatistics, tablesLoaded,
                    replicationTask.replicationTaskStats().tablesLoaded());
            addNullableIntLiteralToModel(replicationTaskStatistics, tablesLoading,
                    replicationTask.replicationTaskStats().tablesLoading());
            addNullableIntLiteralToModel(replicationTaskStatistics, tablesQueued,
                    replicationTask.replicationTaskStats().tablesQueued());
            addNullableIntLiteralToModel(replicationTaskStatistics, tablesErrored,
                    replicationTask.replicationTaskStats().tablesErrored());
            addNullableZonedDateTimeLiteralToModel(replicationTaskStatistics, startDate,
                    getZonedDateTime(replicationTask.replicationTaskStats().startDate()));
            addNullableZonedDateTimeLiteralToModel(replicationTaskStatistics, stopDate,
                    getZonedDateTime(replicationTask.replicationTaskStats().stopDate()));
            catalogModel.add(collectedReplicationTask.getWrappedResource(), hasStatistics, replicationTaskStatistics);
        }

        // The instance is recorded both as the host, through isHostedBy, and as the PROV agent
        // associated with the task activity.
        catalogModel.add(collectedReplicationTask.getWrappedResource(), PROV.wasAssociatedWith, replicationInstance.getWrappedResource());
        // The statistics' start and stop dates are repeated as PROV start and end times on the
        // task itself. A task without statistics gets no PROV times.
        if (replicationTask.replicationTaskStats() != null) {
            addNullableZonedDateTimeLiteralToModel(collectedReplicationTask.getWrappedResource(), PROV.startedAtTime,
                    getZonedDateTime(replicationTask.replicationTaskStats().startDate()));
            addNullableZonedDateTimeLiteralToModel(collectedReplicationTask.getWrappedResource(), PROV.endedAtTime,
                    getZonedDateTime(replicationTask.replicationTaskStats().stopDate()));
        }
        catalogLineage(collectorConfig, collectedReplicationTask, replicationTask, endpoints,
                mintFactory);
        collectedReplicationTask.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    }

    /**
     * Resolves both endpoints from the collected list by ARN. A relational side yields a database
     * resource, and a source is also harvested for schemas and tables. An S3 side is replaced by
     * its bucket, and a DynamoDB target gets per-table links. For example, a mysql source with an
     * s3 target ends with the bucket recorded as sourcedDataFrom the mysql database. An ARN
     * missing from the list leaves that side null, so no task-level lineage is written.
     */
    private void catalogLineage(DmsConfig collectorConfig,
                                 org.garvora.aws.dms.ReplicationTask collectedReplicationTask,
                                 ReplicationTask replicationTask, List<Endpoint> endpoints,
                                 MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Catalog Lineage for task: " + replicationTask.replicationTaskIdentifier());
        Endpoint sourceEndpoint = getSourceTargetEndpoint(endpoints, replicationTask.sourceEndpointArn());
        Endpoint targetEndpoint = getSourceTargetEndpoint(endpoints, replicationTask.targetEndpointArn());
        // Both collectors run for every task. A non-relational endpoint gets a warning and returns
        // null, and the S3 checks below can then fill the gap.
        Resource sourceDatabaseResource = collectSchemaTableInfoSourceDatabase(collectorConfig, replicationTask, sourceEndpoint, mintFactory);
        Resource targetDatabaseResource = collectSchemaTableInfoTargetDatabase(collectorConfig, replicationTask, targetEndpoint, mintFactory);

        if (sourceEndpoint != null && S3_ENGINE_NAME.equals(sourceEndpoint.engineName())) {
            sourceDatabaseResource = catalogS3Info(collectorConfig, sourceEndpoint, mintFactory);
        }
        // This runs after the S3 source check above can replace sourceDatabaseResource, so
        // DynamoDB tables are linked to a relational or an S3 source.
        if (targetEndpoint != null && DYNAMODB_ENGINE_NAME.equals(targetEndpoint.engineName())) {
            collectDynamodbTableInfo(collectorConfig, replicationTask, sourceDatabaseResource, collectedReplicationTask, targetEndpoint, mintFactory);
        }
        if (targetEndpoint != null && S3_ENGINE_NAME.equals(targetEndpoint.engineName())) {
            targetDatabaseResource = catalogS3Info(collectorConfig, targetEndpoint, mintFactory);
        }
        // Lineage needs both sides. A DynamoDB target leaves targetDatabaseResource null, because
        // dynamodb is not relational, so its lineage is written per table in
        // collectDynamodbTableInfo instead.
        if (sourceDatabaseResource != null && targetDatabaseResource != null) {
            catalogModel.add(targetDatabaseResource, KosTerms.sourcedDataFrom, sourceDatabaseResource);
            catalogModel.add(targetDatabaseResource, PROV.wasGeneratedBy, collectedReplicationTask.getWrappedResource());
            writeQualifiedDerivation(targetDatabaseResource, sourceDatabaseResource, collectedReplicationTask.getWrappedResource());
        }
    }

    /**
     * Used for both the source and the target endpoint. A null or empty bucket name returns null,
     * and no bucket or link is written. Otherwise it catalogs the bucket and links the endpoint to
     * it with isConnectionFor.
     */
    private Resource catalogS3Info(DmsConfig collectorConfig, Endpoint sourceEndpoint, MintFactory mintFactory) {
        getEventReporter().reportInfo("Catalog aws s3 info ");
        Resource s3Resource = null;
        String bucketName = sourceEndpoint.s3Settings().bucketName();
        if (!StringUtils.isEmpty(bucketName)) {
            AWSS3KosTerms.StatefulGenerator awss3KosTerms = AWSS3KosTerms.statefulGenerator(catalogModel,
                    collectorConfig.getIriBase());
            // Normalizes the configured region string. An empty string becomes null, and "DEFAULT"
            // in any letter case becomes "us-east-1". Any other value is kept as it is, for
            // example "eu-west-1".
            String region = Optional.of(collectorConfig.getAwsRegion())
                    .filter(x -> !x.isEmpty())
                    .map(x -> {
                        if (x.equalsIgnoreCase("DEFAULT")) {
                            // default region for aws is us-east-1
                            return "us-east-1";
                        } else {
                            return x;
                        }
                    })
                    .orElse(null);
            S3Bucket s3Bucket = catalogS3Bucket(collectorConfig, awss3KosTerms, bucketName, region, mintFactory);
            s3Resource = s3Bucket.getWrappedResource();
            // The endpoint resource is taken from a fresh DMS generator through its context,
            // subcontext and ARN overload, not through the mint-based generateEndpoint helper.
            org.garvora.aws.dms.Endpoint sourceDMSEndPoint = AWSDmsKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase())
                    .generateEndpoint(collectorConfig.getContext(), collectorConfig.getSubContext(), sourceEndpoint.endpointArn());
            catalogModel.add(sourceDMSEndPoint.getWrappedResource(), isConnectionFor, s3Resource);
        }
        return s3Resource;
    }

    /**
     * Builds the bucket's ARN, IRI and title from the bucket name alone. For example, bucket
     * "logs" gets ARN "arn:aws:s3:::logs". The region is set only when catalogS3Info resolved one.
     */
    private S3Bucket catalogS3Bucket(DmsConfig collectorConfig,
                          AWSS3KosTerms.StatefulGenerator awss3KosTerms, String bucketName, String region, MintFactory mintFactory) {
        // The bucket ARN is built from the bucket name.
        String bucketArn = "arn:aws:s3:::" + bucketName;
        S3BucketIriParameters s3BucketIriParameters = S3BucketIriParameters.builder()
                .context(collectorConfig.getContext())
                .subcontext(collectorConfig.getSubContext())
                .resourceId(bucketArn)
                .build();
        S3BucketMint s3BucketMint = mintFactory.getMintFor(S3BucketIriParameters.class);
        S3Bucket s3Bucket = awss3KosTerms.generateS3Bucket(s3BucketIriParameters, s3BucketMint);

        s3Bucket.amazonResourceNumber(bucketArn)
                .localId(bucketArn)
                .title(bucketName);
        Optional.ofNullable(region).ifPresent(s3Bucket::region);
        s3Bucket.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return s3Bucket;
    }

    /**
     * Uses only the table half of each selection pair, so the schema name is ignored for DynamoDB.
     * Table names containing a wildcard are skipped. Each table is described through the DynamoDB
     * API and linked to the target endpoint. When a source resource exists, the table also gets
     * sourcedDataFrom, wasGeneratedBy and a qualified derivation. A failure for one table is
     * reported under the Lineage type and does not stop the others.
     */
    private void collectDynamodbTableInfo(DmsConfig collectorConfig, ReplicationTask replicationTask,
                                           Resource sourceDatabaseResource,
                                           org.garvora.aws.dms.ReplicationTask collectedReplicationTask,
                                           Endpoint targetEndpoint, MintFactory mintFactory) {
        List<Map.Entry<String, String>> schemaTableInfo = getSchemaTableInfo(replicationTask);
        if(schemaTableInfo != null) {
            schemaTableInfo.stream()
                    .filter(entry -> !containsWildcard(entry.getValue()))
                    .forEach(entry -> {
                        try {
                            DynamoDBTable dynamoDBTable = catalogDynamodbTableInfo(collectorConfig, entry.getValue(),mintFactory);
                            // catalogDynamodbTableInfo reports its own failures and returns null.
                            // A table that could not be described therefore gets no links, and no
                            // second warning is reported here.
                            if (dynamoDBTable != null) {
                                org.garvora.aws.dms.Endpoint endpoint = AWSDmsKosTerms.statefulGenerator(catalogModel, collectorConfig.getIriBase())
                                        .generateEndpoint(collectorConfig.getContext(), collectorConfig.getSubContext(),targetEndpoint.endpointArn());
                                catalogModel.add(endpoint.getWrappedResource(), isConnectionFor, dynamoDBTable.getWrappedResource());

                                if (sourceDatabaseResource != null) {
                                    catalogModel.add(dynamoDBTable.getWrappedResource(), KosTerms.sourcedDataFrom, sourceDatabaseResource);
                                    catalogModel.add(dynamoDBTable.getWrappedResource(), PROV.wasGeneratedBy, collectedReplicationTask.getWrappedResource());
                                    writeQualifiedDerivation(dynamoDBTable.getWrappedResource(), sourceDatabaseResource, collectedReplicationTask.getWrappedResource());
                                }
                            }
                        } catch (Exception e) {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                    "Unable to collect DynamoDb Table Info for lineage", "See the log for more information.",
                                    e);
                        }
                    });
        }
    }

    /**
     * Opens a new credentials provider and DynamoDB client for each table, and the AutoCloser
     * closes them when the method returns. The client uses the config's Region, while the bucket
     * region in catalogS3Info comes from the awsRegion string. Failures are reported as errors and
     * the method returns null.
     */
    private DynamoDBTable catalogDynamodbTableInfo(DmsConfig dmsconfig, String tableName, MintFactory mintFactory) {
        try  (AutoCloser autoCloser = new AutoCloser()){
            Region region = dmsconfig.getRegion();
            AwsCredentialsProvider credentialsProvider = newCredentialsProvider(dmsconfig, autoCloser);
            DynamoDbClient dynamoDbClient = newDynamodbClient(region, credentialsProvider, autoCloser);
            DescribeTableRequest describeTableRequest =
                    DescribeTableRequest.builder().tableName(tableName).build();
            TableDescription tableInfo = dynamoDbClient
                    .describeTable(describeTableRequest)
                    .table();

            AWSDynamoDbKosTerms.StatefulGenerator awsDynamoDbKosTermsStatefulGenerator = AWSDynamoDbKosTerms.statefulGenerator(catalogModel, dmsconfig.getIriBase());
            // The table IRI is keyed by the ARN that describeTable returns, not by the name taken
            // from the table mappings.
            DynamoDBTableIriParameters dynamoDBTableIriParameters =
                    DynamoDBTableIriParameters.builder()
                            .context(dmsconfig.getContext())
                            .subcontext(dmsconfig.getSubContext())
                            .resourceId(tableInfo.tableArn())
                            .build();
            DynamoDBTableMint dynamoDBTableMint = mintFactory.getMintFor(DynamoDBTableIriParameters.class);
            DynamoDBTable dynamoDBTable = awsDynamoDbKosTermsStatefulGenerator.generateDynamoDBTable(dynamoDBTableIriParameters, dynamoDBTableMint);

            dynamoDBTable.amazonResourceNumber(tableInfo.tableArn())
                    .title(tableInfo.tableName())
                    .localId(tableInfo.tableArn());
            dynamoDBTable.tableItemCount(tableInfo.itemCount());
            dynamoDBTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            return dynamoDBTable;
        } catch (DynamoDbException ex) {
                getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Other,
                        "Unable to describe DynamoDB table",
                        "Ensure that valid AWS client credentials are set  and the credentials include permissions for the DescribeTable action.",
                        ex);
        } catch (Exception ex) {
                getEventReporter().reportError(CollectorExecutionMessageTypeEnum.Other,
                        "Unable to describe DynamoDB table ",
                        "See the log for more information.",
                        ex);
        }
        return null;
    }

    /**
     * The client is registered with the caller's AutoCloser, so it closes together with that
     * caller's credentials provider. It uses the collector's shared HTTP client.
     */
    private DynamoDbClient newDynamodbClient(Region region, AwsCredentialsProvider awsCredentialsProvider, AutoCloser autoCloser) {
        return autoCloser.register(DynamoDbClient.builder()
                .region(region)
                .credentialsProvider(awsCredentialsProvider)
                .httpClient(getHttpClientForContext())
                .build());
    }

    /**
     * Returns the source database resource for a relational engine, after harvesting its selected
     * schemas and tables. Unlike the target side, the source is harvested even when transformation
     * rules exist.
     */
    private Resource collectSchemaTableInfoSourceDatabase(DmsConfig dmsConfig,
                              ReplicationTask replicationTask,
                                                     Endpoint sourceEndpoint, MintFactory mintFactory) {
        Resource sourceDatabaseResource = null;
        if (sourceEndpoint != null) {
            if (SUPPORTED_RELATIONAL_DATABASE_ENGINES.contains(sourceEndpoint.engineName())) {
                sourceDatabaseResource = getDatabaseResource(dmsConfig, sourceEndpoint, mintFactory);
                harvestSchemaTableInfo(dmsConfig, replicationTask, sourceEndpoint, sourceDatabaseResource, mintFactory);
            } else {
                getEventReporter().reportWarning(Other,
                        "The database engine %s is not supported. The schema table info is not collected.".formatted(sourceEndpoint.engineName()));
            }
        }
        return sourceDatabaseResource;
    }

    /**
     * Returns the target database resource for a relational engine. Even when schemas and tables
     * are not harvested, the resource is still returned, so task-level lineage is still written.
     * Unparsable mappings give null here, and harvesting is skipped as well.
     */
    private Resource collectSchemaTableInfoTargetDatabase(DmsConfig dmsConfig, ReplicationTask replicationTask,
                                                       Endpoint targetEndpoint, MintFactory mintFactory) {
        Resource targetDatabaseResource = null;
        if (targetEndpoint != null) {
            if (SUPPORTED_RELATIONAL_DATABASE_ENGINES.contains(targetEndpoint.engineName())) {
                targetDatabaseResource = getDatabaseResource(dmsConfig, targetEndpoint, mintFactory);

                // Table mappings are parsed again on each call. One unparsable mapping document
                // can therefore produce several "Unable to parse table mappings" warnings for the
                // same task.
                TableMappings tableMappings = parseTableMappings(replicationTask);
                if (tableMappings != null) {
                    // If there is any transformation rule, skip schema table info collection for the target endpoint.
                    boolean hasTransformationRule = tableMappings.getRules().stream()
                            .anyMatch(rule -> "transformation".equals(rule.getRuleType()));

                    // Selection rules carry source-side names, and in DMS a transformation rule
                    // can rename objects on the target. Harvesting here happens only when no such
                    // rule exists.
                    if (!hasTransformationRule) {
                        harvestSchemaTableInfo(dmsConfig, replicationTask, targetEndpoint, targetDatabaseResource, mintFactory);
                    }
                }
            } else {
                getEventReporter().reportWarning(Other,
                        "The database engine %s is not supported. The schema table info is not collected.".formatted(targetEndpoint.engineName()));
            }
        }
        return targetDatabaseResource;
    }

    /**
     * Catalogs each selected (schema, table) pair under the database identity built from the
     * endpoint's host, port and database name. Null mappings, which mean a parse failure, add
     * nothing.
     */
    private void harvestSchemaTableInfo(DmsConfig dmsConfig,
                                        ReplicationTask replicationTask, Endpoint endpoint,
                                         Resource databaseResource, MintFactory mintFactory) {
        List<Map.Entry<String, String>> schemaTableInfo = getSchemaTableInfo(replicationTask);
        DatabaseAsset databaseAsset = getDatabaseAsset(dmsConfig, endpoint);
        if (schemaTableInfo != null) {
            // Exclude entries with wildcards in either the schema name or the table name.
            schemaTableInfo.stream()
                    .filter(entry -> !containsWildcard(entry.getKey()) && !containsWildcard(entry.getValue()))
                    .forEach(entry -> catalogSchemaTable(dmsConfig, databaseAsset, entry.getKey(), entry.getValue(), databaseResource,
                            mintFactory));
        }
    }

    /**
     * Each entry's key is the schema name and its value is the table name, taken from the rule's
     * object locator.
     */
    private List<Map.Entry<String, String>> getSchemaTableInfo(ReplicationTask task) {
        TableMappings tableMappings = parseTableMappings(task);
        if (tableMappings != null) {
            // Only selection rules whose action is not "exclude" count. Every distinct (schema, table)
            // pair is kept, so rules (dbo, a) and (dbo, b) give both pairs.
            // The result is an empty list when no rule qualifies, and null only when the mappings
            // could not be parsed.
            return tableMappings.getRules().stream()
                    .filter(rule -> "selection".equals(rule.getRuleType())
                            && !"exclude".equals(rule.getRuleAction()))
                    .<Map.Entry<String, String>>map(rule -> new AbstractMap.SimpleEntry<>(rule.getObjectLocator().getSchemaName(),
                            rule.getObjectLocator().getTableName()))
                    .distinct().toList();
        }
        return null;
    }

    /**
     * Deserializes the task's JSON table mappings with a new ObjectMapper on each call. Jackson's
     * parse and mapping errors are IOExceptions, so they are reported as warnings and give null.
     */
    private TableMappings parseTableMappings(ReplicationTask task) {
        String tableMappings = task.tableMappings();
        ObjectMapper objectMapper = new ObjectMapper();
        TableMappings parsedTableMappings;
        try {
            parsedTableMappings = objectMapper.readValue(tableMappings, TableMappings.class);
        } catch (IOException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Unable to parse table mappings",
                    "See the log for more information.",
                    e);
            return null;
        }
        return parsedTableMappings;
    }

    /**
     * Generates and emits both the table and the schema from the same location and id as the
     * database, then adds type and localId triples. The database points to the schema with
     * hasSchema, and the schema points to the table with hasTable. The same pair seen in several
     * tasks rebuilds the same parameters, and any identical triples collapse in the model.
     */
    private void catalogSchemaTable(DmsConfig dmsConfig, DatabaseAsset databaseAsset,
                                    String schemaName, String tableName, Resource databaseResource,
                                    MintFactory mintFactory) {

        KosTerms.StatefulGenerator kosTermsStatefulGenerator = KosTerms.statefulGenerator(catalogModel, dmsConfig.getIriBase());

        DatabaseTableIriParameters databaseTableIriParameters =
                DatabaseTableIriParameters.builder()
                        .context(dmsConfig.getContext())
                        .subcontext(dmsConfig.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .schema(schemaName)
                        .table(tableName)
                        .build();
        DatabaseTableMint databaseTableMint = mintFactory.getMintFor(DatabaseTableIriParameters.class);
        DatabaseTable databaseTable = kosTermsStatefulGenerator.generateDatabaseTable(databaseTableIriParameters, databaseTableMint);
        databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

        Resource dbTableResource = databaseTable.getWrappedResource();
        catalogModel.add(dbTableResource, RDF.type, KosTerms.DatabaseTable);
        catalogModel.add(dbTableResource, localId, ResourceFactory.createStringLiteral(tableName));

        DatabaseSchemaIriParameters databaseSchemaIriParameters =
                DatabaseSchemaIriParameters.builder()
                        .context(dmsConfig.getContext())
                        .subcontext(dmsConfig.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .schema(schemaName)
                        .build();
        DatabaseSchemaMint databaseSchemaMint = mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
        DatabaseSchema schema = kosTermsStatefulGenerator.generateDatabaseSchema(databaseSchemaIriParameters, databaseSchemaMint);
        schema.addToCatalog(getCatalogResource(), getCollectorResource()).emit();

        Resource dbSchemaResource = schema.getWrappedResource();
        catalogModel.add(dbSchemaResource, RDF.type, KosTerms.DatabaseSchema);
        catalogModel.add(dbSchemaResource, localId, schemaName);

        catalogModel.add(databaseResource, hasSchema, dbSchemaResource);
        catalogModel.add(dbSchemaResource, KosTerms.hasTable, dbTableResource);
    }

    /**
     * True when the name contains "%", "[" or "]" anywhere. For example, "sales%" and "t[0-9]"
     * match, while "orders" does not. A null name counts as no wildcard. The pattern is compiled
     * again on every call.
     */
    private boolean containsWildcard(String schemaTableName) {
        return schemaTableName != null && Pattern.compile(".*[%\\[\\]].*")
                        .matcher(schemaTableName)
                        .matches();
    }


    /**
     * Linear search by exact ARN equality that returns the first match. It returns null when the
     * ARN is absent, for example when describing endpoints failed.
     */
    private Endpoint getSourceTargetEndpoint(List<Endpoint> endpoints, String sourceEndpointArn) {
        return endpoints.stream()
                .filter(endpoint -> endpoint.endpointArn().equals(sourceEndpointArn))
                .findFirst()
                .orElse(null);
    }

    /**
     * Pages through DMS connections with the same marker loop and error handling as the other
     * collectors. Each connection only adds a managesEndpoint link, from the instance resource to
     * the endpoint resource, both rebuilt from their ARNs.
     */
    private void collectConnections(DmsConfig collectorConfig, DatabaseMigrationClient databaseMigrationClient,
                                    AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Collecting Connections");

        try {
            DescribeConnectionsRequest describeConnectionsRequest = DescribeConnectionsRequest.builder().build();
            DescribeConnectionsResponse describeConnectionsResponse;
            do {
                describeConnectionsResponse =
                        databaseMigrationClient.describeConnections(describeConnectionsRequest);
                if (describeConnectionsResponse != null) {
                    describeConnectionsResponse.connections().forEach(connection -> {
                        org.garvora.aws.dms.Endpoint endpoint = generateEndpoint(collectorConfig, connection.endpointArn(),  dmsStatefulGenerator, mintFactory);
                        org.garvora.aws.dms.ReplicationInstance replicationInstance = generateReplicationInstance(collectorConfig, connection.replicationInstanceArn(), dmsStatefulGenerator, mintFactory);
                        catalogModel.add(replicationInstance.getWrappedResource(), managesEndpoint, endpoint.getWrappedResource());
                    });
                    if (describeConnectionsResponse.marker() != null) {
                        describeConnectionsRequest = DescribeConnectionsRequest.builder()
                                .marker(describeConnectionsResponse.marker())
                                .build();
                    }
                }
            } while (describeConnectionsResponse != null && describeConnectionsResponse.marker() != null);
        } catch (SdkClientException | DatabaseMigrationException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe Replication Connections",
                    "Ensure that valid AWS client credentials are set "
                            + "and the credentials include permissions for the DescribeReplicationConnections action.",
                    e);
        } catch (Exception e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Unable to describe Replication Connections",
                    "See the log for more information.",
                    e);
        }
    }

    /**
     * Builds the instance resource from context, subcontext and ARN. Instance, task and connection
     * collection all go through this method, so a given ARN always produces the same parameters.
     */
    private org.garvora.aws.dms.ReplicationInstance generateReplicationInstance(DmsConfig collectorConfig, String replicationInstanceArn, AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator, MintFactory mintFactory) {
        ReplicationInstanceIriParameters replicationInstanceIriParameters =
                ReplicationInstanceIriParameters.builder()
                        .context(collectorConfig.getContext())
                        .subcontext(collectorConfig.getSubContext())
                        .resourceId(replicationInstanceArn)
                        .build();
        ReplicationInstanceMint replicationInstanceMint = mintFactory.getMintFor(ReplicationInstanceIriParameters.class);
        return dmsStatefulGenerator.generateReplicationInstance(replicationInstanceIriParameters, replicationInstanceMint);
    }

    /**
     * Endpoint counterpart of generateReplicationInstance, used by endpoint, task and connection
     * collection with identical parameters for a given ARN.
     */
    private org.garvora.aws.dms.Endpoint generateEndpoint(DmsConfig collectorConfig, String endpointArn, AWSDmsKosTerms.StatefulGenerator dmsStatefulGenerator, MintFactory mintFactory) {
        EndpointIriParameters endpointIriParameters =
                EndpointIriParameters.builder()
                        .context(collectorConfig.getContext())
                        .subcontext(collectorConfig.getSubContext())
                        .resourceId(endpointArn)
                        .build();
        EndpointMint endpointMint = mintFactory.getMintFor(EndpointIriParameters.class);
        return dmsStatefulGenerator.generateEndpoint(endpointIriParameters, endpointMint);
    }

    /**
     * Converts an SDK Instant to a ZonedDateTime at UTC, so the wall time equals the instant. Null
     * passes through as null, which the nullable literal helpers accept.
     */
    private static ZonedDateTime getZonedDateTime(Instant instant) {
        return instant == null ? null : instant.atZone(ZoneId.of(ZoneOffset.UTC.getId()));
    }

    /**
     * Static and package-visible so that tests can build the client. It is registered with the
     * given AutoCloser, which closes it, and it uses the collector's shared HTTP client.
     */
    @VisibleForTesting
    static DatabaseMigrationClient newDatabaseMigrationClient(Region region, AwsCredentialsProvider awsCredentialsProvider, AutoCloser autoCloser) {
        return autoCloser.register(DatabaseMigrationClient.builder()
                .region(region)
                .credentialsProvider(awsCredentialsProvider)
                .httpClient(getHttpClientForContext())
                .build());
    }

}
