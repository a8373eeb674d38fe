/*
 * Catalogs the databases of one AWS Athena data catalog into a shared RDF model, along with their
 * tables, columns, Glue tags and the S3 locations that back the tables. The public collectDetail
 * builds the STS, Athena and Glue clients and hands them to the private overload. That overload
 * checks the caller identity first, writes one top-level database resource, then walks database →
 * table → column, linking each child back to its parent as it goes. Athena listings are paged
 * until no token is left and filtered through the config. dryRun only checks that at least one
 * database can be listed.
 */
package org.garvora.collectors.aws.athena;

import com.google.common.annotations.VisibleForTesting;

import java.sql.JDBCType;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import lombok.NonNull;
import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AWSKosTerms;
import org.garvora.AWSS3KosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.aws.AbstractAwsCollector;
import org.garvora.collectors.aws.s3.S3Util;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;
import org.garvora.util.AutoCloser;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.core.exception.SdkException;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.athena.AthenaClient;
import software.amazon.awssdk.services.athena.model.AthenaException;
import software.amazon.awssdk.services.athena.model.Column;
import software.amazon.awssdk.services.athena.model.Database;
import software.amazon.awssdk.services.athena.model.ListDatabasesRequest;
import software.amazon.awssdk.services.athena.model.ListDatabasesResponse;
import software.amazon.awssdk.services.athena.model.ListTableMetadataRequest;
import software.amazon.awssdk.services.athena.model.ListTableMetadataResponse;
import software.amazon.awssdk.services.athena.model.TableMetadata;
import software.amazon.awssdk.services.glue.GlueClient;
import software.amazon.awssdk.services.glue.model.GetTagsRequest;
import software.amazon.awssdk.services.glue.model.GetTagsResponse;
import software.amazon.awssdk.services.sts.StsClient;
import software.amazon.awssdk.services.sts.model.GetCallerIdentityRequest;
import software.amazon.awssdk.services.sts.model.GetCallerIdentityResponse;

/**
 * AWS Athena Collector
 *
 * <p>
 *     The Athena collector brings awareness of AWS Athena schemas, tables, and S3 storage to the catalog.
 * </p>
 */
@Slf4j
public class AthenaCollector extends AbstractAwsCollector<AthenaCollectorConfig> {

    /**
     * Returned by getCollectorName.
     */
    static final String COLLECTOR_NAME = "Athena";
    /**
     * Fixed head of the Glue ARNs built in catalogDatabase and catalogTable. Region, account and
     * resource path are appended after it.
     */
    private static final String GLUE_PREFIX = "arn:aws:glue:";

    /**
     * Initialize the collector with the shared catalog model
     *
     * @param model the catalog model which will be updated in-place during data collection
     */
    public AthenaCollector(@NonNull Model model) {
        super(model);
    }

    @Override
    protected void collectDetail(AthenaCollectorConfig config, MintFactory mintFactory) throws Exception {
        // Every client is registered with this closer, and the try-with-resources closes the
        // closer when collection ends, whether it returns normally or throws.
        try (AutoCloser closer = new AutoCloser()) {
            Region region = config.getRegion();
            // One credentials provider is shared by all three clients, so they act as the same
            // identity in the same region.
            AwsCredentialsProvider credentialsProvider = newCredentialsProvider(config, closer);
            StsClient stsService = newStsClient(region, credentialsProvider, closer);
            AthenaClient athenaClient = newAthenaClient(region, credentialsProvider, closer);
            GlueClient glueClient = newGlueClient(region, credentialsProvider, closer);

            // All cataloging happens inside the try, so the clients are still open for every
            // Athena and Glue call made during the walk.
            collectDetail(config, stsService, athenaClient, glueClient, mintFactory);
        }
    }

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(AWSKosTerms.CANONICAL_NS_MAP, AWSS3KosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("aws-athena-collector-ontology-individuals.ttl");
    }

    @Override
    @SneakyThrows
    public KosDryRunResult dryRun(AthenaCollectorConfig config, MintFactory mintFactory) {
        // Events here go to a Logback-backed reporter tied to this class, not to the collector's
        // own event reporter.
        EventReporter eventReporter = LogbackEventReporter.forSource(AthenaCollector.class);
        eventReporter.reportStatusUpdateInfo("Running in dry run mode.");

        // Only an Athena client is built here. A dry run makes no STS or Glue calls and writes
        // nothing to the catalog model.
        try (AutoCloser closer = new AutoCloser()) {
            AwsCredentialsProvider credentialsProvider = newCredentialsProvider(config, closer);
            AthenaClient athenaClient = newAthenaClient(config.getRegion(), credentialsProvider, closer);

            // getAthenaDatabases swallows client and service errors and returns an empty list. Bad
            // credentials and an account with no matching databases therefore look the same here,
            // which is why the message names both causes.
            List<Database> databases = getAthenaDatabases(athenaClient, config);

            if (databases == null || databases.isEmpty()) {
                eventReporter.reportEvent(
                    KosCollectorEvent.builder()
                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Information)
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other)
                        .message("Dry run failed. Either no Athena databases exist or a credential without proper permissions was supplied (see log for details).")
                        .build()
                );

                // @SneakyThrows on the method lets checked exceptions propagate without a throws
                // clause. A failed dry run surfaces as this exception, and a successful one
                // returns null.
                throw new CollectorException("Dry run failed. Either no Athena databases exist or a credential without proper permissions was supplied (see log for details).");
            }
        }

        return null;
    }

    private void collectDetail(AthenaCollectorConfig config,
                               StsClient stsService,
                               AthenaClient athenaClient,
                               GlueClient glueClient,
                               MintFactory mintFactory
    ) {
        // Everything below depends on the account id. If STS fails, getAwsIdentity has already
        // reported the error and the method writes nothing to the catalog.
        GetCallerIdentityResponse awsIdentity = getAwsIdentity(stsService);
        if (awsIdentity != null) {
            getEventReporter().reportStatusUpdateInfo("Cataloging Athena for AWS Account " + awsIdentity.account() + " / user " + awsIdentity.userId() + " in region " + config.getAwsRegion());

            // The asset's location is "account:region", e.g. "123456789012:us-east-1". Its id and
            // name are both the Athena catalog name.
            DatabaseAsset databaseAsset = createDatabaseAsset(config, awsIdentity.account());

            // The same generator instance is passed to catalogDatabase for every schema. Tables
            // and columns create their own generators over the same catalog model and IRI base.
            KosTerms.StatefulGenerator generator =
                    KosTerms.statefulGenerator(catalogModel, config.getIriBase());

            org.garvora.kos.Database generatedDatabase = generator.generateDatabase(
                    config.getContext(),
                    config.getSubContext(),
                    databaseAsset.getLocation(),
                    databaseAsset.getId());

            // This single resource stands for the whole Athena data catalog. Each Athena database
            // found below becomes a schema under it.
            Resource databaseResource = addToCatalog(generatedDatabase);

            getCatalogModel().add(databaseResource, KosTerms.hasDatabaseType, KosTerms.DB_TYPE_ATHENA);
            // localId and title both take the catalog name, matching the asset id set in
            // createDatabaseAsset.
            getCatalogModel().add(databaseResource, KosTerms.localId, config.getAthenaCatalogName());
            getCatalogModel().add(databaseResource, KosTerms.title, config.getAthenaCatalogName());
            getCatalogModel().add(databaseResource, AWSKosTerms.region, config.getAwsRegion());

            // Get list of Athena databases

            List<Database> databases = getAthenaDatabases(athenaClient, config);

            // An empty list covers both a listing error and filters that excluded everything.
            // getAthenaDatabases has already logged the specific reason, so this warning stays
            // generic.
            if (databases.isEmpty()) {
                getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "No Athena databases found, or an error occurred while listing databases",
                    "See the log for more information."
                );
            } else {
                databases.forEach(database -> {
                    Resource resource = catalogDatabase(
                        generator,
                        config,
                        athenaClient,
                        database,
                        databaseAsset,
                        awsIdentity.account(),
                        glueClient,
                        mintFactory
                    );

                    // Linked only after catalogDatabase returns, so the schema resource already
                    // carries its tags and tables.
                    getCatalogModel().add(databaseResource, KosTerms.hasSchema, resource);
                });
            }
        }
    }

    private Resource catalogDatabase(KosTerms.StatefulGenerator generator,
                                    AthenaCollectorConfig config,
                                    AthenaClient athenaClient,
                                    Database database,
                                    DatabaseAsset databaseAsset,
                                    String accountId,
                                    GlueClient glueClient,
                                    MintFactory mintFactory
    ) {
        // The Athena database name is used as the schema name in the generated IRI and in both
        // ARNs built below, so the same value keys the catalog entry and the Glue lookups.
        String schemaName = database.name();

        getEventReporter().reportStatusUpdateInfo("Cataloging Athena database: " + schemaName);

        DatabaseSchema schema =
                generator.generateDatabaseSchema(
                        config.getContext(),
                        config.getSubContext(),
                        databaseAsset.getLocation(),
                        databaseAsset.getId(),
                        schemaName);
        Resource schemaResource = addToCatalog(schema);

        getCatalogModel().add(schemaResource, KosTerms.localId, schemaName);
        getCatalogModel().add(schemaResource, KosTerms.title, schemaName);

        // Catalog Tag
        String databaseArn = String.format(
                "%s%s:%s:database/%s",
                GLUE_PREFIX,
                config.getAwsRegion(),
                accountId,
                schemaName
        );

        // Tags are fetched per schema with one Glue call. Errors from that call are not caught
        // here.
        catalogTag(databaseArn, schemaResource, glueClient);

        // Catalog Tables
        try {
            // getAthenaTables catches listing failures itself and returns whatever it collected,
            // so this loop may see an empty or partial list.
            List<TableMetadata> tables = getAthenaTables(athenaClient, config, schemaName);

            tables.forEach(table -> {
                Resource resource = catalogTable(
                        config,
                        table,
                        databaseAsset,
                        schemaName,
                        accountId,
                        glueClient,
                        mintFactory
                );

                getCatalogModel().add(schemaResource, KosTerms.hasTable, resource);
            });

        } catch (SdkClientException | AthenaException exception) {
            getEventReporter().reportError(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list table metadata for database " + schemaName,
                    "Ensure that valid AWS client credentials are set and the credentials include permissions for athena:ListTableMetadata",
                    exception
            );
        }

        // The schema resource is returned even when the tables could not be listed, so the caller
        // still links it to the database.
        return schemaResource;
    }

    /**
     * Collects every page of table metadata for one Athena database in the configured catalog. On
     * a client or service error it reports the error and returns the tables gathered before the
     * failure.
     */
    @VisibleForTesting
    List<TableMetadata> getAthenaTables(AthenaClient athenaClient,
                                       AthenaCollectorConfig config,
                                       String schemaName
    ) {
        List<TableMetadata> allTables = new ArrayList<>();

        try {
            String nextToken = null;

            // The first request carries no token. Each later request passes the token from the
            // previous response, and the loop stops once a response has none.
            do {
                // A fresh builder is made on every pass, so a token is only ever set on requests
                // after the first.
                ListTableMetadataRequest.Builder requestBuilder = ListTableMetadataRequest.builder()
                        .catalogName(config.getAthenaCatalogName())
                        .databaseName(schemaName);

                if (nextToken != null) {
                    requestBuilder.nextToken(nextToken);
                }

                ListTableMetadataResponse response = athenaClient.listTableMetadata(requestBuilder.build());
                allTables.addAll(response.tableMetadataList());
                nextToken = response.nextToken();

            } while (nextToken != null);
        } catch (SdkClientException | AthenaException exception) {
            getEventReporter().reportError(
                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                "Unable to list tables for database " + schemaName,
                "Ensure that valid AWS client credentials are set and the credentials include permissions for athena:ListTableMetadata",
                exception
            );
        }

        return allTables;
    }

    private Resource catalogTable(AthenaCollectorConfig config,
                                  TableMetadata table,
                                  DatabaseAsset databaseAsset,
                                  String schemaName,
                                  String accountId,
                                  GlueClient glueClient,
                                  MintFactory mintFactory
    ) {
        String tableName = table.name();

        getEventReporter().reportStatusUpdateInfo("Cataloging table " + tableName);

        // A new generator is created per table, bound to the current catalog model and the
        // configured IRI base.
        KosTerms.StatefulGenerator generator =
                KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        DatabaseTable databaseTable =
                generator.generateDatabaseTable(
                        config.getContext(),
                        config.getSubContext(),
                        databaseAsset.getLocation(),
                        databaseAsset.getId(),
                        schemaName,
                        tableName);

        Resource tableResource = addToCatalog(databaseTable);

        getCatalogModel().add(tableResource, KosTerms.localId, tableName);
        getCatalogModel().add(tableResource, KosTerms.title, tableName);

        // Columns are numbered from 1 in the order Athena returns them. A table with three columns
        // gets indexes 1, 2 and 3.
        int columnIndex = 1;
        for (Column column : table.columns()) {
            getCatalogModel().add(
                    tableResource,
                    KosTerms.hasColumn,
                    catalogColumn(
                            config,
                            column,
                            databaseAsset,
                            schemaName,
                            tableName,
                            columnIndex++
                    )
            );
        }

        // The storage location comes from the table's "location" parameter. A missing parameter
        // map or key gives null, and then the S3 step is skipped entirely.
        String location = Optional.ofNullable(table.parameters())
                .map(params -> params.get("location"))
                .orElse(null);

        if (location != null) {
            // S3Util decides whether the location resolves to an S3 resource. A null result means
            // no sourcedDataFrom link and only an informational event, not an error.
            Resource s3Resource = S3Util.catalogS3Resource(config, catalogModel, getCatalogResource(), getCollectorResource(), location, mintFactory);
            if (s3Resource != null) {
                catalogModel.add(tableResource, KosTerms.sourcedDataFrom, s3Resource);
            } else {
                log.debug("Cannot get the S3 object by location S3 URI: '{}' in {} table. Bucket and/or object is empty", location, table.name());
                getEventReporter().reportInfo(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Cannot harvest s3 path for %s table. See log for details.".formatted(table.name())
                );
            }
        }

        // Catalog Tag
        String tableArn = String.format(
            "%s%s:%s:table/%s/%s",
            GLUE_PREFIX,
            config.getAwsRegion(),
            accountId,
            schemaName,
            tableName
        );

        catalogTag(tableArn, tableResource, glueClient);

        return tableResource;
    }

    private Resource catalogColumn(AthenaCollectorConfig config,
                                  Column column,
                                  DatabaseAsset databaseAsset,
                                  String schemaName,
                                  String tableName,
                                  int columnIndex
    ) {
        String columnName = column.name();

        getEventReporter().reportStatusUpdateInfo("Cataloging column " + columnName);

        // The column IRI comes from the asset's context and sub-context. The asset was built from
        // the config's context values in createDatabaseAsset, so they match what schemas and
        // tables use.
        KosTerms.StatefulGenerator generator =
                KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        DatabaseColumn databaseColumn =
                generator.generateDatabaseColumn(
                        databaseAsset.getContext(),
                        databaseAsset.getSubContext(),
                        databaseAsset.getLocation(),
                        databaseAsset.getId(),
                        schemaName,
                        tableName,
                        columnName);

        Resource columnResource = addToCatalog(databaseColumn);

        getCatalogModel().add(columnResource, KosTerms.localId, columnName);
        getCatalogModel().add(columnResource, KosTerms.title, columnName);
        // The column comment is passed through the nullable helper rather than added directly,
        // since Athena may return no comment.
        addNullableStringLiteralToModel(columnResource, KosTerms.description, column.comment());
        // The raw Athena type string is stored as given. The JDBC mapping on the next statements
        // is derived from it.
        getCatalogModel().add(columnResource, KosTerms.columnTypeName, column.type());
        // A typed integer literal is stored, so the index keeps a numeric datatype in the RDF
        // output.
        getCatalogModel().add(columnResource, KosTerms.columnIndex, getCatalogModel().createTypedLiteral(columnIndex));
        // The Athena type is first mapped to a JDBCType, and the shared JDBC collector map then
        // turns that into the catalog term. Unlisted type strings land on JDBCType.OTHER.
        getCatalogModel().add(columnResource, KosTerms.hasJdbcType, AbstractJdbcCollector.JDBC_TYPE_MAP.get(getJdbcColumnType(column)));

        return columnResource;
    }

    /**
     * Pages through every database in the configured Athena catalog, then keeps only those the
     * config says to harvest. It never returns null: on a client or service error it reports the
     * error and returns an empty list.
     */
    @VisibleForTesting
    List<Database> getAthenaDatabases(AthenaClient athenaClient, AthenaCollectorConfig config) {
        // This stays empty unless the whole listing and filtering finishes. A failure on any page
        // therefore discards the databases from earlier pages.
        List<Database> ret = Collections.emptyList();

        try {
            List<Database> allDatabases = new ArrayList<>();
            // One builder is reused across pages. Setting the token overwrites the previous one,
            // and the first request is sent without a token.
            ListDatabasesRequest.Builder requestBuilder = ListDatabasesRequest.builder()
                .catalogName(config.getAthenaCatalogName());
            String nextToken = null;

            do {
                if (nextToken != null) {
                    requestBuilder.nextToken(nextToken);
                }

                ListDatabasesResponse response = athenaClient.listDatabases(requestBuilder.build());
                allDatabases.addAll(response.databaseList());
                nextToken = response.nextToken();
            } while (nextToken != null);

            // These flags only drive reporting. The actual keep-or-drop decision per database is
            // made by shouldHarvestDatabase.
            boolean hasIncludeFilters = !config.getIncludedDatabases().isEmpty();
            boolean hasExcludeFilters = !config.getExcludedDatabases().isEmpty();

            getEventReporter().reportInfo(
                "Retrieved %d total databases from catalog %s"
                    .formatted(allDatabases.size(), config.getAthenaCatalogName())
            );

            if (!hasIncludeFilters && !hasExcludeFilters) {
                getEventReporter().reportInfo(
                    "No include or exclude filters configured, harvesting all databases"
                );
            } else {
                getEventReporter().reportInfo(
                    "Applying filters - include patterns: %s, exclude patterns: %s"
                        .formatted(config.getIncludedDatabases(), config.getExcludedDatabases())
                );
            }

            // The filter is applied by database name after every page has been fetched, so the
            // size reported above is the unfiltered total.
            List<Database> databases = allDatabases.stream()
                .filter(db -> config.shouldHarvestDatabase(db.name()))
                .toList();

            // The warning names whichever filter kind was configured. If no filters are configured
            // and the catalog is simply empty, no warning is raised here, and the caller's generic
            // warning covers it.
            if (databases.isEmpty()) {
                if (hasIncludeFilters && !hasExcludeFilters) {
                    getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "No databases matched the include patterns " + config.getIncludedDatabases() + "; no database resources will be written to output catalog"
                    );
                } else if (hasExcludeFilters && !hasIncludeFilters) {
                    getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "All databases were excluded by the exclude patterns " + config.getExcludedDatabases() + "; no database resources will be written to output catalog"
                    );
                } else if (hasIncludeFilters && hasExcludeFilters) {
                    getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "No databases matched the include patterns " + config.getIncludedDatabases()
                        + " or all matches were excluded by the exclude patterns " + config.getExcludedDatabases()
                        + "; no database resources will be written to output catalog"
                    );
                }
            } else {
                log.debug("Filtered to {} databases for harvesting", databases.size());
            }

            ret = databases;
        } catch (SdkClientException | AthenaException exception) {
            getEventReporter().reportError(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list databases",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions for athena:ListDatabases",
                    exception
            );
        }

        return ret;
    }

    /**
     * Reads the Glue tags of the resource identified by the ARN. Each tag is added as its own
     * key/value node, linked to the catalog resource through hasTag.
     */
    private void catalogTag(String resourceArn, Resource athenaResource, GlueClient glueClient) {
        GetTagsResponse tagsResponse = glueClient.getTags(
                GetTagsRequest.builder()
                        .resourceArn(resourceArn)
                        .build());

        tagsResponse.tags().forEach((key, value) -> {
            Resource tagResource = catalogKeyValuePair(KosTerms.KeyValuePair, key, value);
            catalogModel.add(athenaResource, KosTerms.hasTag, tagResource);
        });
    }

    /**
     * Builds an anonymous node with the given type plus key and value literals. If either key or
     * value is null it builds nothing and returns null.
     */
    private Resource catalogKeyValuePair(Resource resourceType, String key, String value) {
        Resource resource = null;

        if (key != null && value != null) {
            // createResource with no argument makes a blank node, so each call yields a distinct
            // node even when key and value repeat.
            resource = catalogModel.createResource();
            catalogModel.add(resource, RDF.type, resourceType);
            catalogModel.add(resource, KosTerms.keyValuePairKey, key);
            catalogModel.add(resource, KosTerms.keyValuePairValue, value);
        }

        return resource;
    }

    private DatabaseAsset createDatabaseAsset(AthenaCollectorConfig config, String account) {
        return DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(getDatabaseLocation(account, config.getAwsRegion()))
                .name(config.getAthenaCatalogName())
                .id(config.getAthenaCatalogName())
                .build();
    }

    /**
     * Account and region joined by a colon, e.g. "123456789012" and "us-east-1" give
     * "123456789012:us-east-1". This becomes the location part of every generated IRI for this
     * catalog.
     */
    private String getDatabaseLocation(String account, String awsRegion) {
        return account + ":" + awsRegion;
    }

    /**
     * Client-side failures and service errors from STS are caught and turned into a null return.
     */
    private GetCallerIdentityResponse getAwsIdentity(StsClient stsService) {
        GetCallerIdentityResponse ret = null;
        // Catching SdkException covers both client-side failures and AWS service errors, since the
        // SDK's service exceptions extend it.
        try {
            ret = stsService.getCallerIdentity(
                    GetCallerIdentityRequest.builder().build()
            );
        } catch (SdkException sdkException) {
            // No remediation text is supplied here. The caller treats a null result as a signal to
            // stop before writing anything.
            getEventReporter().reportError(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unable to get AWS account, unable to continue",
                    null,
                    sdkException
            );
        }
        return ret;
    }

    /**
     * Maps an Athena type name to a JDBC type by exact, case-sensitive match on the whole string.
     * For example, "string" gives VARCHAR and "map" gives STRUCT, while a string such as
     * "array<int>" matches no case and falls to OTHER.
     */
    private static JDBCType getJdbcColumnType(Column column) {
        int typeCode;

        switch (column.type()) {
            case "tinyint" -> typeCode = Types.TINYINT;
            case "smallint" -> typeCode = Types.SMALLINT;
            case "integer", "int" -> typeCode = Types.INTEGER;
            case "bigint" -> typeCode = Types.BIGINT;
            case "float" -> typeCode = Types.FLOAT;
            case "double" -> typeCode = Types.DOUBLE;
            case "decimal" -> typeCode = Types.DECIMAL;
            case "boolean" -> typeCode = Types.BOOLEAN;
            case "char" -> typeCode = Types.CHAR;
            // Both interval types and json are treated as character data, so they map to VARCHAR
            // alongside the plain string types.
            case "varchar", "string", "json",
                "interval day to second",
                "interval year to month" -> typeCode = Types.VARCHAR;
            case "varbinary" -> typeCode = Types.VARBINARY;
            case "date" -> typeCode = Types.DATE;
            case "time" -> typeCode = Types.TIME;
            case "time with time zone" -> typeCode = Types.TIME_WITH_TIMEZONE;
            case "timestamp" -> typeCode = Types.TIMESTAMP;
            case "timestamp with time zone" -> typeCode = Types.TIMESTAMP_WITH_TIMEZONE;
            case "array" -> typeCode = Types.ARRAY;
            case "map", "row" -> typeCode = Types.STRUCT;
            default -> typeCode = Types.OTHER;
        }

        // Every case assigns a Types constant that JDBCType defines, so this lookup yields a value
        // for every branch, including the default.
        return JDBCType.valueOf(typeCode);
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    private static AthenaClient newAthenaClient(
            Region region,
            AwsCredentialsProvider awsCredentialsProvider,
            AutoCloser closer) {

        // register returns the client it is given, so the client is both handed back to the caller
        // and held by the closer.
        return closer.register(AthenaClient.builder()
                .credentialsProvider(awsCredentialsProvider)
                .region(region)
                .httpClient(getHttpClientForContext())
                .build());
    }

    private static StsClient newStsClient(
            Region region,
            AwsCredentialsProvider awsCredentialsProvider,
            AutoCloser closer) {

        // Used only for GetCallerIdentity, which supplies the account id needed for the location
        // and the ARNs.
        return closer.register(StsClient.builder()
                .credentialsProvider(awsCredentialsProvider)
                .region(region)
                .httpClient(getHttpClientForContext())
                .build());
    }

    private static GlueClient newGlueClient(
            Region region,
            AwsCredentialsProvider awsCredentialsProvider,
            AutoCloser closer) {

        // Used only for GetTags on database and table ARNs. It is built with the same region as
        // the Athena client, so the ARN region matches the endpoint.
        return closer.register(GlueClient.builder()
                .region(region)
                .credentialsProvider(awsCredentialsProvider)
                .httpClient(getHttpClientForContext())
                .build());
    }
}
