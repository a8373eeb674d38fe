/*
 * Harvests DynamoDB tables, their global and local secondary indexes, key schemas, attribute
 * definitions and provisioned throughput, plus DynamoDB streams, into the RDF catalog model.
 * collectDetail builds one stateful term generator and a table client and a streams client tied to
 * an AutoCloser. It then pages through ListTables, describing and modelling each table the config
 * admits, and afterwards pages through ListStreams, describing each stream and linking it to its
 * source table. Tables, indexes and streams are added to the catalog and emitted, while keys,
 * throughput and attribute definitions become blank resources in catalogModel attached to their
 * owner. Listing and describing failures go to the event reporter instead of escaping the collect
 * methods, and dryRun only checks that tables can be listed and that included-table patterns
 * match.
 */
package org.garvora.collectors.aws.dynamodb;

import static org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other;

import com.google.common.annotations.VisibleForTesting;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.function.TriFunction;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AWSDynamoDbKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosTerms;
import org.garvora.aws_dynamodb.DynamoDBStream;
import org.garvora.aws_dynamodb.DynamoDBStreamIriParameters;
import org.garvora.aws_dynamodb.DynamoDBStreamMint;
import org.garvora.aws_dynamodb.DynamoDBTable;
import org.garvora.aws_dynamodb.DynamoDBTableIriParameters;
import org.garvora.aws_dynamodb.DynamoDBTableMint;
import org.garvora.aws_dynamodb.GlobalSecondaryIndex;
import org.garvora.aws_dynamodb.GlobalSecondaryIndexIriParameters;
import org.garvora.aws_dynamodb.GlobalSecondaryIndexMint;
import org.garvora.aws_dynamodb.LocalSecondaryIndex;
import org.garvora.aws_dynamodb.LocalSecondaryIndexIriParameters;
import org.garvora.aws_dynamodb.LocalSecondaryIndexMint;
import org.garvora.aws_dynamodb.Partitionable;
import org.garvora.aws_dynamodb.SecondaryIndex;
import org.garvora.aws_dynamodb.Sortable;
import org.garvora.collectors.aws.AbstractAwsCollector;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.mint.MintFactory;
import org.garvora.util.AutoCloser;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.DynamoDbServiceClientConfiguration;
import software.amazon.awssdk.services.dynamodb.model.AttributeDefinition;
import software.amazon.awssdk.services.dynamodb.model.DescribeStreamRequest;
import software.amazon.awssdk.services.dynamodb.model.DescribeStreamResponse;
import software.amazon.awssdk.services.dynamodb.model.DescribeTableRequest;
import software.amazon.awssdk.services.dynamodb.model.DynamoDbException;
import software.amazon.awssdk.services.dynamodb.model.KeySchemaElement;
import software.amazon.awssdk.services.dynamodb.model.ListStreamsRequest;
import software.amazon.awssdk.services.dynamodb.model.ListStreamsResponse;
import software.amazon.awssdk.services.dynamodb.model.ListTablesRequest;
import software.amazon.awssdk.services.dynamodb.model.ListTablesResponse;
import software.amazon.awssdk.services.dynamodb.model.ProvisionedThroughputDescription;
import software.amazon.awssdk.services.dynamodb.model.StreamDescription;
import software.amazon.awssdk.services.dynamodb.model.TableDescription;
import software.amazon.awssdk.services.dynamodb.streams.DynamoDbStreamsClient;
import software.amazon.awssdk.services.dynamodb.streams.DynamoDbStreamsClientBuilder;

/**
 * Both collectDetail and dryRun obtain their table client through ddbClientSupplier, so the
 * supplier chosen at construction controls every DynamoDB call this collector makes.
 */
@Slf4j
public class DynamoDBCollector extends AbstractAwsCollector<DynamoDBCollectorConfig> {
  static final String COLLECTOR_NAME = "DynamoDB";
  /**
   * Key type strings compared against keyTypeAsString; a key schema element with any other type
   * string is silently skipped by all three key-schema methods.
   */
  private static final String KEY_TYPE_HASH = "HASH";
  private static final String KEY_TYPE_RANGE = "RANGE";
  /**
   * Takes region, credentials provider and the run's AutoCloser and returns the table client; the
   * closer is passed in so the client it builds can be registered and closed with the run.
   */
  private final TriFunction<Region, AwsCredentialsProvider, AutoCloser, DynamoDbClient> ddbClientSupplier;

  /**
   * Production constructor: tables are reached through newDdbClient, which builds a real SDK
   * client for the configured region.
   */
  public DynamoDBCollector(@NonNull Model model) {
    this(DynamoDBCollector::newDdbClient, model);
  }

  /**
   * Lets a caller supply its own client factory in place of newDdbClient; the model is handed to
   * the superclass, which owns catalogModel.
   */
  @VisibleForTesting
  DynamoDBCollector(@NonNull final TriFunction<Region, AwsCredentialsProvider, AutoCloser, DynamoDbClient> ddbClientSupplier,
                    @NonNull Model model) {
    super(model);
    this.ddbClientSupplier = ddbClientSupplier;
  }

  @Override
  protected String getCollectorName() {
    return COLLECTOR_NAME;
  }

  @Override
  protected Graph getCollectorOntologyIndividualsGraph() {
    // Individuals for this collector's ontology are read from this Turtle resource by the
    // superclass helper.
    return getCollectorOntologyIndividualsInFile("aws-dynamodb-collector-ontology-individuals.ttl");
  }

  @Override
  protected void collectDetail(final DynamoDBCollectorConfig config,
                               final MintFactory mintFactory) throws Exception {
    // One generator serves the whole run, so tables, indexes and streams are all minted against
    // the same catalog model and IRI base.
    final AWSDynamoDbKosTerms.StatefulGenerator generator = AWSDynamoDbKosTerms.statefulGenerator(
        catalogModel, config.getIriBase());

    // Everything registered with this closer, including both clients and the credentials provider,
    // is tied to this block and released when it exits, even if collection throws.
    try (AutoCloser closer = new AutoCloser()) {
      final Region region = config.getRegion();
      final AwsCredentialsProvider credentialsProvider = newCredentialsProvider(config, closer);
      final DynamoDbClient dynamoDbClient = ddbClientSupplier.apply(region, credentialsProvider, closer);
      // The streams client is derived from the table client's configuration, so it must be built
      // after the table client exists.
      final DynamoDbStreamsClient dynamoDbStreamsClient = newDdbStreamsClient(closer, dynamoDbClient);
      // Tables are collected before streams; streams later describe their source table again
      // rather than reusing the nodes built here.
      collectTables(config, dynamoDbClient, generator, mintFactory);
      collectStreams(config, dynamoDbClient, dynamoDbStreamsClient, generator, mintFactory);
    }
  }

  @Override
  protected void setNamespacePrefixes() {
    // Registers the canonical namespace prefixes so the written RDF uses the short DynamoDB
    // vocabulary prefixes.
    setNamespacePrefixes(AWSDynamoDbKosTerms.CANONICAL_NS_MAP);
  }

  /**
   * Default factory behind the public constructor; registering the built client with the closer
   * hands its lifetime to the caller's AutoCloser.
   */
  private static DynamoDbClient newDdbClient(final Region region,
                                             final AwsCredentialsProvider credentialsProvider,
                                             final AutoCloser closer) {
    return closer.register(DynamoDbClient.builder()
        .region(region)
        .credentialsProvider(credentialsProvider)
        .build());
  }

  /**
   * Copies region and credentials provider from the table client so both clients talk to the same
   * account and region.
   */
  private DynamoDbStreamsClient newDdbStreamsClient(final AutoCloser closer,
                                                    final DynamoDbClient dynamoDbClient) {
    final DynamoDbServiceClientConfiguration serviceConfig = dynamoDbClient.serviceClientConfiguration();
    final DynamoDbStreamsClientBuilder streamsClientBuilder = DynamoDbStreamsClient.builder()
        .region(serviceConfig.region())
        .credentialsProvider(serviceConfig.credentialsProvider());
    // Only reuse the endpoint when the table client was given an explicit override
    serviceConfig.endpointOverride().ifPresent(streamsClientBuilder::endpointOverride);
    // Registered with the same closer as the table client, so both are released together at the
    // end of the run.
    return closer.register(streamsClientBuilder.build());
  }

  @Override
  public KosDryRunResult dryRun(final DynamoDBCollectorConfig config,
                                final MintFactory mintFactory) {
    // Dry runs log through Logback for this class rather than through the collector's own event
    // reporter.
    final EventReporter dryRunEventReporter = LogbackEventReporter.forSource(getClass());
    dryRunEventReporter.reportStatusUpdateInfo("Running in dry run mode.");
    try (AutoCloser closer = new AutoCloser()) {
      final AwsCredentialsProvider credentialsProvider = newCredentialsProvider(config, closer);
      final DynamoDbClient dynamoDbClient = ddbClientSupplier.apply(config.getRegion(), credentialsProvider, closer);
      // A single unpaginated ListTables call; only the first page of names is checked, so patterns
      // matching only later pages are reported as not found.
      final ListTablesResponse listTablesResponse = dynamoDbClient.listTables();
      final List<String> tableNames = listTablesResponse.tableNames();
      // An empty first page is treated as a likely permissions gap rather than an error, and no
      // included-table check follows.
      if (tableNames.isEmpty()) {
        dryRunEventReporter.reportInfo("No tables found. Make sure the user has \"ListTables\" permission");
      } else if (!config.getIncludedTables().isEmpty()) {
        config.getIncludedTables().forEach(
          includedTableName -> {
            // Each included entry is used as a Java regular expression against whole names via
            // String.matches; for example the entry orders.* matches orders and orders_v2 but not
            // old_orders.
            final int matchingTables = tableNames.stream().filter(tableName -> tableName.matches(includedTableName)).toList().size();
            if (matchingTables == 0) {
              dryRunEventReporter.reportInfo("Table(s) \"" + includedTableName + "\" not found.");
            }
            else {
              dryRunEventReporter.reportInfo("Table(s) available for harvesting: " + includedTableName);
            }
          });
      }
    } catch (Exception ex) {
      dryRunEventReporter.reportError(Other, "Dry run failed. ", "See the log for more information.", ex);
      // Any failure, including credential errors, is reported and then rethrown as a
      // CollectorException carrying the original message.
      throw new CollectorException("Dry run failed. " + ex.getMessage());
    }
    return null;
  }

  private void collectTables(final DynamoDBCollectorConfig config,
                             final DynamoDbClient dynamoDbClient,
                             final AWSDynamoDbKosTerms.StatefulGenerator generator,
                             final MintFactory mintFactory) {
    getEventReporter().reportStatusUpdateInfo("Collecting DynamoDB tables");
    // Starts with no start key, so the first page begins at the first table name.
    ListTablesRequest listTablesRequest = ListTablesRequest.builder().build();
    try {
      ListTablesResponse listTablesResponse;
      do {
        // Each page is listed, filtered and fully modelled before the next page is requested.
        listTablesResponse = dynamoDbClient.listTables(listTablesRequest);
        // Tables rejected by config.shouldHarvestTable are never described, saving a DescribeTable
        // call per excluded table.
        listTablesResponse.tableNames().stream()
            .filter(config::shouldHarvestTable)
            .forEach(tableName -> {
          TableDescription tableInfo = getTableInfo(dynamoDbClient, tableName);
          modelTable(config, tableInfo, generator, mintFactory);
        });
        // A non-null lastEvaluatedTableName means more pages exist; for example a page ending at
        // table name m makes the next request start after m, and a null value ends the loop.
        if (listTablesResponse.lastEvaluatedTableName() != null) {
          listTablesRequest = listTablesRequest.toBuilder()
              .exclusiveStartTableName(listTablesResponse.lastEvaluatedTableName()).build();
        }
      } while (listTablesResponse.lastEvaluatedTableName() != null);
    } catch (SdkClientException | DynamoDbException ex) {
      // Client-side or service errors point at credentials and the ListTables permission; anything
      // thrown while modelling a table also lands in these handlers and ends the listing for the
      // remaining pages.
      getEventReporter().reportError(Other, "Unable to list DynamoDB tables",
          "Ensure that valid AWS client credentials are set " +
              " and the credentials include permissions for the ListTables action.", ex);
    } catch (Exception ex) {
      // Catch-all for other failures, including runtime errors from modelling, so one bad run does
      // not escape collectTables.
      getEventReporter().reportError(Other, "Unable to list DynamoDB tables ",
          "See the log for more information.", ex);
    }
  }

  private void collectStreams(DynamoDBCollectorConfig config,
                              final DynamoDbClient dynamoDbClient,
                              final DynamoDbStreamsClient dynamoDbStreamsClient,
                              final AWSDynamoDbKosTerms.StatefulGenerator generator,
                              final MintFactory mintFactory) {
    getEventReporter().reportStatusUpdateInfo("Collecting DynamoDB streams");
    // ListStreams is not restricted to a table, so every stream visible to the credentials is
    // listed and filtering happens later in modelStream.
    ListStreamsRequest listStreamsRequest = ListStreamsRequest.builder().build();
    try {
      ListStreamsResponse listStreamsResponse;
      do {
        listStreamsResponse = dynamoDbStreamsClient.listStreams(listStreamsRequest);
        // Each listed stream is described individually by ARN; the listing entry itself carries
        // only the ARN used here.
        listStreamsResponse.streams().forEach(stream -> catalogStream(config, dynamoDbClient,
            dynamoDbStreamsClient, stream.streamArn(), generator, mintFactory));
        // Same paging scheme as tables, keyed on the last evaluated stream ARN; a null ARN stops
        // the loop.
        if (listStreamsResponse.lastEvaluatedStreamArn() != null) {
          listStreamsRequest = listStreamsRequest.toBuilder()
              .exclusiveStartStreamArn(listStreamsResponse.lastEvaluatedStreamArn()).build();
        }
      } while (listStreamsResponse.lastEvaluatedStreamArn() != null);

    } catch (SdkClientException | DynamoDbException ex) {
      // Reached on listing failures; per-stream describe failures are caught inside catalogStream
      // and do not stop the listing.
      getEventReporter().reportError(Other, "Unable to list DynamoDB streams",
          "Ensure that valid AWS client credentials are set " +
              " and the credentials include permissions for the ListStreams action.", ex);
    } catch (Exception ex) {
      getEventReporter().reportError(Other, "Unable to list DynamoDB streams ",
          "See the log for more information.", ex);
    }
  }

  /**
   * Returns the description or null; callers must check for null, which stands for any failure
   * already reported here.
   */
  private TableDescription getTableInfo(DynamoDbClient dynamoDbClient,
                                        String tableName) {
    DescribeTableRequest describeTableRequest = DescribeTableRequest.builder()
        .tableName(tableName).build();
    // Stays null when describeTable throws, so a failed description never produces a partially
    // filled table.
    TableDescription tableInfo = null;
    try {
      tableInfo = dynamoDbClient.describeTable(describeTableRequest).table();
    } catch (DynamoDbException ex) {
      getEventReporter().reportError(Other, "Unable to describe DynamoDB table",
          "Ensure that valid AWS client credentials are set " +
              " and the credentials include permissions for the DescribeTable action.", ex);
    } catch (Exception ex) {
      getEventReporter().reportError(Other, "Unable to describe DynamoDB table ",
          "See the log for more information.", ex);
    }
    return tableInfo;
  }

  /**
   * Builds the table node, sets its scalar properties, attaches throughput, indexes, keys and
   * attribute definitions, and only then adds it to the catalog and emits it.
   */
  private void modelTable(DynamoDBCollectorConfig config,
                        TableDescription tableInfo,
                        AWSDynamoDbKosTerms.StatefulGenerator generator,
                        MintFactory mintFactory){
    // Null means getTableInfo already reported a failure, so the table is skipped without another
    // message.
    if (tableInfo != null) {
      getEventReporter().reportStatusUpdateInfo("Cataloging DynamoDB table: " + tableInfo.tableName());
      // The table IRI is minted from the table ARN plus the config's context and subcontext.
      DynamoDBTable dynamodbTable = generateDynamoDBTable(config, tableInfo.tableArn(), generator, mintFactory);
      dynamodbTable
          .amazonResourceNumber(tableInfo.tableArn())
          .title(tableInfo.tableName())
          .localId(tableInfo.tableArn());
      // Item count, deletion protection and size come straight from the description; the size is
      // stored as a Jena typed literal whose datatype follows the Java Long value.
      dynamodbTable.tableItemCount(tableInfo.itemCount())
          .deletionProtectionEnabled(tableInfo.deletionProtectionEnabled())
          .tableSize(ResourceFactory.createTypedLiteral(tableInfo.tableSizeBytes()));
      // Raw status string is mapped to a status resource; the lookup happens even when the string
      // is unrecognised.
      dynamodbTable.currentStateOfTable(DynamoDBTableStatus.getTableStatusResource(tableInfo.
          tableStatusAsString()));
      // Table class summary may be absent from the description, so the class link is added only
      // when it is present.
      if (tableInfo.tableClassSummary() != null) {
        dynamodbTable.associatedWithTableClass(DynamoDBTableClass.getTableClassResource(tableInfo.
            tableClassSummary().tableClassAsString()));
      }
      // Creation time is converted from an Instant to a UTC ZonedDateTime before being written as
      // the created literal.
      if (tableInfo.creationDateTime() != null) {
        addNullableZonedDateTimeLiteralToModel(dynamodbTable.getWrappedResource(), KosTerms.created,
            tableInfo.creationDateTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
      }
      // Throughput, indexes, keys and attribute definitions are all attached before emit so the
      // emitted table already carries them.
      addProvisionedThroughputToTable(tableInfo, dynamodbTable);
      addGlobalSecondaryIndexToTable(tableInfo, dynamodbTable, generator, config, mintFactory);
      addLocalSecondaryIndexToTable(tableInfo, dynamodbTable, generator, config, mintFactory);
      addKeySchemaToTable(tableInfo.keySchema(), dynamodbTable);
      addAttributeDefinitionsToTable(tableInfo.attributeDefinitions(), dynamodbTable);
      dynamodbTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    }
  }

  /**
   * Always links a throughput resource to the table; when the description has no throughput the
   * linked resource is a blank node with no type or values.
   */
  private void addProvisionedThroughputToTable(TableDescription tableInfo, DynamoDBTable dynamodbTable) {
    ProvisionedThroughputDescription throughputInfo = tableInfo.provisionedThroughput();
    Resource provisionedThroughputResource = catalogModel.createResource();
    if (throughputInfo != null) {
      // Typing and the capacity values are only written when throughput information exists.
      catalogModel.add(provisionedThroughputResource, RDF.type, AWSDynamoDbKosTerms.ProvisionedThroughput);
      // Capacity counts go through the nullable-long helper, so missing numbers from the SDK are
      // passed as null rather than unboxed.
      addNullableLongTypedLiteralToModel(provisionedThroughputResource,
          AWSDynamoDbKosTerms.readCapacityUnits,throughputInfo.readCapacityUnits());
      addNullableLongTypedLiteralToModel(provisionedThroughputResource,
          AWSDynamoDbKosTerms.writeCapacityUnits, throughputInfo.writeCapacityUnits());
      addNullableLongTypedLiteralToModel(provisionedThroughputResource,
          AWSDynamoDbKosTerms.numberOfDecreasesToday, throughputInfo.numberOfDecreasesToday());
      // Increase and decrease times are optional in the description; each is converted to UTC and
      // written only when present.
      if (throughputInfo.lastIncreaseDateTime() != null) {
        addNullableZonedDateTimeLiteralToModel(provisionedThroughputResource,
            AWSDynamoDbKosTerms.lastIncreaseDateTime,
            throughputInfo.lastIncreaseDateTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
      }
      if (throughputInfo.lastDecreaseDateTime() != null) {
        addNullableZonedDateTimeLiteralToModel(provisionedThroughputResource,
            AWSDynamoDbKosTerms.lastDecreaseDateTime,
            throughputInfo.lastDecreaseDateTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
      }
    }
    dynamodbTable.hasProvisionedThroughput(provisionedThroughputResource);
  }

  /**
   * Each global secondary index gets its own minted resource keyed on the index ARN, linked from
   * the table and emitted separately.
   */
  private void addGlobalSecondaryIndexToTable(TableDescription tableInfo,
                                              DynamoDBTable dynamodbTable,
                                              AWSDynamoDbKosTerms.StatefulGenerator generator,
                                              DynamoDBCollectorConfig config,
                                              MintFactory mintFactory) {
    // The SDK yields an empty list when a table has no global indexes, so such tables simply
    // produce no index resources.
    tableInfo.globalSecondaryIndexes().forEach(gsi -> {
      GlobalSecondaryIndexIriParameters gsiIriParameters = GlobalSecondaryIndexIriParameters.builder()
          .context(config.getContext())
          .subcontext(config.getSubContext())
          .resourceId(gsi.indexArn())
          .build();
      // The mint is looked up per index; the same factory call returns the mint used for every
      // global index.
      GlobalSecondaryIndexMint globalSecondaryIndexMint =
          mintFactory.getMintFor(GlobalSecondaryIndexIriParameters.class);
      GlobalSecondaryIndex globalSecondaryIndex = generator.generateGlobalSecondaryIndex(gsiIriParameters, globalSecondaryIndexMint);
      globalSecondaryIndex
          .amazonResourceNumber(gsi.indexArn())
          .title(gsi.indexName())
          .localId(gsi.indexArn());
      globalSecondaryIndex.indexSize(gsi.indexSizeBytes());
      // Global indexes record a status resource mapped from the raw status string; local indexes
      // below record none.
      globalSecondaryIndex.currentStateOfGlobalSecondaryIndex(DynamoDBGlobalSecondaryIndexStatus.getGlobalSecondaryIndexStatusResource(
          gsi.indexStatusAsString()));
      globalSecondaryIndex.indexItemCount(gsi.itemCount());
      // Index key schemas reuse the same HASH/RANGE split as tables, creating fresh key nodes for
      // the index.
      addKeySchemaToSecondaryIndex(gsi.keySchema(), globalSecondaryIndex);
      dynamodbTable.hasGlobalSecondaryIndex(globalSecondaryIndex);
      // Each index is emitted as soon as it is built, before the owning table is emitted in
      // modelTable.
      globalSecondaryIndex.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    });
  }

  /**
   * Mirrors the global index handling for local secondary indexes, minus the status property.
   */
  private void addLocalSecondaryIndexToTable(TableDescription tableInfo,
                                             DynamoDBTable dynamodbTable,
                                             AWSDynamoDbKosTerms.StatefulGenerator generator,
                                             DynamoDBCollectorConfig config,
                                             MintFactory mintFactory) {
    tableInfo.localSecondaryIndexes().forEach(lsi -> {
      LocalSecondaryIndexIriParameters lsiIriParameters = LocalSecondaryIndexIriParameters.builder()
          .context(config.getContext())
          .subcontext(config.getSubContext())
          .resourceId(lsi.indexArn())
          .build();
      LocalSecondaryIndexMint localSecondaryIndexMint =
          mintFactory.getMintFor(LocalSecondaryIndexIriParameters.class);
      LocalSecondaryIndex localSecondaryIndex = generator.generateLocalSecondaryIndex(lsiIriParameters, localSecondaryIndexMint);
      localSecondaryIndex.amazonResourceNumber(lsi.indexArn())
          .title(lsi.indexName())
          .localId(lsi.indexArn());
      localSecondaryIndex.indexSize(lsi.indexSizeBytes());
      localSecondaryIndex.indexItemCount(lsi.itemCount());
      addKeySchemaToSecondaryIndex(lsi.keySchema(), localSecondaryIndex);
      dynamodbTable.hasLocalSecondaryIndex(localSecondaryIndex);
      localSecondaryIndex.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    });
  }

  /**
   * Splits the table's key schema into partition and sort key nodes by key type string; a table
   * with only a HASH element gets just a partition key.
   */
  private void addKeySchemaToTable(List<KeySchemaElement> keySchemaElementList,
                                   DynamoDBTable dynamodbTable) {
    keySchemaElementList.forEach(keySchemaElement -> {
      if (keySchemaElement.keyTypeAsString().equals(KEY_TYPE_HASH)) {
        modelPartitionKey(dynamodbTable, keySchemaElement);
      } else if (keySchemaElement.keyTypeAsString().equals(KEY_TYPE_RANGE)) {
        modelSortKey(dynamodbTable, keySchemaElement);
      }});
  }

  /**
   * Same split as for tables, accepting any SecondaryIndex so global and local indexes share one
   * path.
   */
  private void addKeySchemaToSecondaryIndex(List<KeySchemaElement> keySchemaElementList,
                                            SecondaryIndex secondaryIndex) {
    keySchemaElementList.forEach(keySchemaElement -> {
      if (keySchemaElement.keyTypeAsString().equals(KEY_TYPE_HASH)) {
        modelPartitionKey(secondaryIndex, keySchemaElement);
      } else if (keySchemaElement.keyTypeAsString().equals(KEY_TYPE_RANGE)) {
        modelSortKey(secondaryIndex, keySchemaElement);
      }});
  }

  /**
   * Creates a new blank key node per call, so the same attribute used as key on a table and on its
   * index yields two distinct nodes with equal title and localId.
   */
  private void modelPartitionKey(Partitionable partitionableResource, KeySchemaElement keySchemaElement) {
    Resource partitionKeyResource = catalogModel.createResource();
    catalogModel.add(partitionKeyResource, RDF.type, AWSDynamoDbKosTerms.PartitionKey);
    catalogModel.add(partitionKeyResource, KosTerms.title, keySchemaElement.attributeName());
    catalogModel.add(partitionKeyResource, KosTerms.localId, keySchemaElement.attributeName());
    partitionableResource.partitionedBy(partitionKeyResource);
  }

  /**
   * Sort-key counterpart of modelPartitionKey: a fresh blank node typed SortKey, named after the
   * attribute, linked through sortsBy.
   */
  private void modelSortKey(Sortable sortableResource, KeySchemaElement keySchemaElement) {
    Resource sortKeyResource = catalogModel.createResource();
    catalogModel.add(sortKeyResource, RDF.type, AWSDynamoDbKosTerms.SortKey);
    catalogModel.add(sortKeyResource, KosTerms.title, keySchemaElement.attributeName());
    catalogModel.add(sortKeyResource, KosTerms.localId, keySchemaElement.attributeName());
    sortableResource.sortsBy(sortKeyResource);
  }

  /**
   * Each attribute definition becomes its own blank node linked to the table through
   * hasKeySchemaAttribute.
   */
  private void addAttributeDefinitionsToTable(List<AttributeDefinition> attributeDefinitions,
                                              DynamoDBTable dynamodbTable) {
    attributeDefinitions.forEach(attributeDefinition -> {
      Resource attributeDefinitionResource = catalogModel.createResource();
      catalogModel.add(attributeDefinitionResource, RDF.type, AWSDynamoDbKosTerms.AttributeDefinition);
      catalogModel.add(attributeDefinitionResource, KosTerms.title, attributeDefinition.attributeName());
      catalogModel.add(attributeDefinitionResource, KosTerms.localId, attributeDefinition.attributeName());
      // The attribute type string, such as S, N or B, is mapped to a data type resource and passed
      // to the nullable-resource helper.
      addNullableResourceToModel(attributeDefinitionResource, AWSDynamoDbKosTerms.hasDataType,
          DynamoDBAttributeType.getAttributeTypeResource(attributeDefinition.attributeTypeAsString()));
      dynamodbTable.hasKeySchemaAttribute(attributeDefinitionResource);
    });
  }

  /**
   * Describes one stream by ARN and models it; failures are reported per stream so listing
   * continues with the next ARN.
   */
  private void catalogStream(DynamoDBCollectorConfig config,
                             final DynamoDbClient dynamoDbClient,
                             final DynamoDbStreamsClient dynamoDbStreamsClient,
                             final String streamArn,
                             final AWSDynamoDbKosTerms.StatefulGenerator generator,
                             final MintFactory mintFactory) {
    DescribeStreamRequest describeStreamRequest = DescribeStreamRequest.builder().streamArn(streamArn).build();
    try {
      // The describe call happens before the table filter in modelStream, so streams of excluded
      // tables still cost one DescribeStream call each.
      DescribeStreamResponse streamResponse = dynamoDbStreamsClient.describeStream(describeStreamRequest);
      modelStream(config, dynamoDbClient, streamResponse.streamDescription(), generator, mintFactory);

    } catch (DynamoDbException ex) {
      getEventReporter().reportError(Other, "Unable to describe DynamoDB stream",
          "Ensure that valid AWS client credentials are set " +
              " and the credentials include permissions for the DescribeStream action.", ex);
    } catch (Exception ex) {
      getEventReporter().reportError(Other, "Unable to describe DynamoDB stream ",
          "See the log for more information.", ex);
    }
  }

  /**
   * Builds and emits one stream resource linked to its source table, provided the description
   * exists and the table passes the harvest filter.
   */
  private void modelStream(DynamoDBCollectorConfig config,
                          final DynamoDbClient dynamoDbClient,
                          StreamDescription streamInfo,
                          AWSDynamoDbKosTerms.StatefulGenerator generator,
                          MintFactory mintFactory) {
    // Streams are filtered by their source table name, using the same rule that limits which
    // tables are collected.
    if (streamInfo != null && config.shouldHarvestTable(streamInfo.tableName())) {
      getEventReporter().reportStatusUpdateInfo("Cataloging stream for table: " + streamInfo.tableName());
      DynamoDBStreamIriParameters streamIriParameters =
          DynamoDBStreamIriParameters.builder()
              .context(config.getContext())
              .subcontext(config.getSubContext())
              .resourceId(streamInfo.streamArn())
              .build();
      DynamoDBStreamMint streamMint = mintFactory.getMintFor(DynamoDBStreamIriParameters.class);
      DynamoDBStream dynamoDBStream = generator.generateDynamoDBStream(streamIriParameters, streamMint);
      // The stream label becomes the title, while the ARN serves as both resource number and local
      // id.
      dynamoDBStream.amazonResourceNumber(streamInfo.streamArn()).title(streamInfo.streamLabel()).localId(streamInfo.streamArn());
      dynamoDBStream.currentStateOfStream(DynamoDBStreamStatus.getStreamStatusResource(streamInfo.streamStatusAsString()));
      dynamoDBStream.hasRecordFormat(DynamoDBStreamViewType.getStreamViewTypeResource(streamInfo.streamViewTypeAsString()));
       if (streamInfo.creationRequestDateTime() != null) {
         addNullableZonedDateTimeLiteralToModel(dynamoDBStream.getWrappedResource(), KosTerms.created,
             streamInfo.creationRequestDateTime().atZone(ZoneId.of(ZoneOffset.UTC.getId())));
       }
      // Stream key schema elements produce partition and sort key nodes the same way as table
      // keys.
      addKeySchemaToStream(streamInfo.keySchema(), dynamoDBStream);
      // Describes the source table a second time to mint and link a table node for it.
      addTableToStream(config, dynamoDbClient, streamInfo.tableName(), dynamoDBStream, generator, mintFactory);
      dynamoDBStream.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
    }
  }

  private void addKeySchemaToStream(List<KeySchemaElement> keySchemaElementList,
                                    DynamoDBStream dynamodbStream) {
    keySchemaElementList.forEach(keySchemaElement -> {
      if (keySchemaElement.keyTypeAsString().equals(KEY_TYPE_HASH)) {
        modelPartitionKey(dynamodbStream, keySchemaElement);
      } else if (keySchemaElement.keyTypeAsString().equals(KEY_TYPE_RANGE)) {
        modelSortKey(dynamodbStream, keySchemaElement);
      }
    });
  }

  /**
   * Links the stream to a table resource minted with the same IRI parameters modelTable uses,
   * without adding that node to the catalog or emitting it.
   */
  private void addTableToStream(DynamoDBCollectorConfig config,
                                final DynamoDbClient dynamoDbClient,
                                String tableName,
                                DynamoDBStream dynamodbStream,
                                AWSDynamoDbKosTerms.StatefulGenerator generator,
                                MintFactory mintFactory) {
    // A failed describe returns null, leaving the stream emitted with no
    // capturesDataModificationOf link.
    TableDescription tableInfo = getTableInfo(dynamoDbClient, tableName);
    if (tableInfo != null) {
      DynamoDBTable dynamoDBTable = generateDynamoDBTable(config, tableInfo.tableArn(), generator, mintFactory);
      dynamoDBTable
          .amazonResourceNumber(tableInfo.tableArn())
          .title(tableInfo.tableName())
          .localId(tableInfo.tableArn());
      dynamodbStream.capturesDataModificationOf(dynamoDBTable);
    }
  }

  /**
   * Shared by modelTable and addTableToStream so a table's IRI parameters are built from the ARN
   * in one place.
   */
  private DynamoDBTable generateDynamoDBTable(DynamoDBCollectorConfig config,
                                              String tableArn,
                                              AWSDynamoDbKosTerms.StatefulGenerator generator,
                                              MintFactory mintFactory) {
    // Context and subcontext come from the config, and the table ARN is the resource id that
    // distinguishes one table from another.
    DynamoDBTableIriParameters tableIriParameters = DynamoDBTableIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .resourceId(tableArn)
        .build();
    DynamoDBTableMint tableMint = mintFactory.getMintFor(DynamoDBTableIriParameters.class);
    return generator.generateDynamoDBTable(tableIriParameters, tableMint);
  }
}
