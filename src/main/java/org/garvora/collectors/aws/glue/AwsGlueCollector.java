/*
 * Harvests AWS Glue metadata into the inherited Jena catalog model. For each configured region it
 * pages through Data Catalog databases, their tables and columns, and Glue jobs. It adds typed
 * resources and literals, plus lineage links to S3 locations, job scripts and source tables.
 * collectDetail first resolves the account through STS, then runs two chains per region:
 * catalogDatabases to catalogDatabase to catalogTable to catalogColumn, and catalogJobs to
 * catalogJob to catalogJobInfo and catalogTableLineage, all writing into the same catalogModel
 * under config flags. dryRun only lists database names per region to check access. The default
 * Glue and S3 factories register each client with the AutoCloser passed in, so those clients stay
 * open until that closer's try block ends.
 */
package org.garvora.collectors.aws.glue;

import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.net.URI;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.function.TriFunction;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AWSGlueKosTerms;
import org.garvora.AWSKosTerms;
import org.garvora.AWSS3KosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.aws.glue.GlueDataCatalogColumn;
import org.garvora.aws.glue.GlueDataCatalogDatabase;
import org.garvora.aws.glue.GlueDataCatalogTable;
import org.garvora.aws.glue.GlueDataCatalogTableIriParameters;
import org.garvora.aws.glue.GlueDataCatalogTableMint;
import org.garvora.aws.glue.GlueJob;
import org.garvora.aws.glue.GlueJobIriParameters;
import org.garvora.aws.glue.GlueJobMint;
import org.garvora.aws.glue.GlueJobRun;
import org.garvora.aws.glue.GlueJobRunIriParameters;
import org.garvora.aws.glue.GlueJobRunMint;
import org.garvora.collectors.aws.AbstractAwsCollector;
import org.garvora.collectors.aws.AwsUtil;
import org.garvora.collectors.aws.glue.enums.GlueJobMode;
import org.garvora.collectors.aws.glue.enums.GlueTableStatus;
import org.garvora.collectors.aws.glue.enums.GlueTableType;
import org.garvora.collectors.aws.s3.S3Util;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.mint.MintFactory;
import org.garvora.util.AutoCloser;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.core.ResponseBytes;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.core.exception.SdkException;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.glue.GlueClient;
import software.amazon.awssdk.services.glue.model.AccessDeniedException;
import software.amazon.awssdk.services.glue.model.Column;
import software.amazon.awssdk.services.glue.model.Database;
import software.amazon.awssdk.services.glue.model.GetDatabasesRequest;
import software.amazon.awssdk.services.glue.model.GetDatabasesResponse;
import software.amazon.awssdk.services.glue.model.GetJobRequest;
import software.amazon.awssdk.services.glue.model.GetJobRunsRequest;
import software.amazon.awssdk.services.glue.model.GetJobRunsResponse;
import software.amazon.awssdk.services.glue.model.GetTablesRequest;
import software.amazon.awssdk.services.glue.model.GetTablesResponse;
import software.amazon.awssdk.services.glue.model.GlueException;
import software.amazon.awssdk.services.glue.model.Job;
import software.amazon.awssdk.services.glue.model.JobRun;
import software.amazon.awssdk.services.glue.model.ListJobsRequest;
import software.amazon.awssdk.services.glue.model.ListJobsResponse;
import software.amazon.awssdk.services.glue.model.SerDeInfo;
import software.amazon.awssdk.services.glue.model.StorageDescriptor;
import software.amazon.awssdk.services.glue.model.Table;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.S3Uri;
import software.amazon.awssdk.services.s3.model.GetObjectRequest;
import software.amazon.awssdk.services.s3.model.GetObjectResponse;
import software.amazon.awssdk.services.sts.StsClient;
import software.amazon.awssdk.services.sts.model.GetCallerIdentityRequest;
import software.amazon.awssdk.utils.http.SdkHttpUtils;

@Slf4j
public class AwsGlueCollector extends AbstractAwsCollector<AwsGlueCollectorConfig> {

    /**
     * Returned by getCollectorName, which is also passed to the credentials provider.
     */
    static final String COLLECTOR_NAME = "Amazon Glue";
    /**
     * Captures the first run of digits in a Glue column type, but only when at least one non-digit
     * comes before it and at least one comes after it, because matches() must cover the whole
     * string. "varchar(255)" yields 255 and "decimal(10,2)" yields 10. "int", "string" and "int8"
     * do not match, since "int8" has no character after its digit.
     */
    private static final Pattern COLUMN_SIZE_REGEX_PATTERN = Pattern.compile("[^0-9]+([0-9]+)[^0-9].*");
    /**
     * Page size used only by dryRun; real collection uses the configured API page size instead.
     */
    private static final int DEFAULT_MAX_RESULT = 1000;

    /**
     * Builds a Glue client for a region from the shared credentials provider, with the closer
     * handed along so the new client can be registered for closing. The public constructor
     * supplies newGlueClient, and the package-private constructor accepts any other factory.
     */
    private final TriFunction<Region, AwsCredentialsProvider, AutoCloser, GlueClient> glueClientSupplier;
    /**
     * Same contract for S3. collectDetail builds one S3 client per collection and uses it for
     * script downloads and S3 URI parsing.
     */
    private final TriFunction<Region, AwsCredentialsProvider, AutoCloser, S3Client> s3ClientSupplier;


    /**
     * Wires in the static factories below, which register every client they build with the closer.
     */
    public AwsGlueCollector(@NonNull Model model) {
        this(AwsGlueCollector::newGlueClient, AwsGlueCollector::newS3Client, model);
    }

    @VisibleForTesting
    AwsGlueCollector(@NonNull TriFunction<Region, AwsCredentialsProvider, AutoCloser, GlueClient> glueClientSupplier,
                     @NonNull TriFunction<Region, AwsCredentialsProvider, AutoCloser, S3Client> s3ClientSupplier,
                     @NonNull Model model) {
        super(model);
        this.glueClientSupplier = glueClientSupplier;
        this.s3ClientSupplier = s3ClientSupplier;
    }


    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("aws-glue-collector-ontology-individuals.ttl");
    }

    /**
     * Checks access by listing every database name in each configured region and reporting success
     * or failure per region. It throws CollectorException when every region fails and only warns
     * when some fail. Nothing is written to the catalog model.
     */
    @Override
    public KosDryRunResult dryRun(AwsGlueCollectorConfig config, MintFactory mintFactory) {
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        try {
            // Closing this block shuts down every client built inside it, including one Glue
            // client per region.
            try (AutoCloser closer = new AutoCloser()) {
                AwsCredentialsProvider credentialsProvider = newCredentialsProvider(config, closer);
                List<String> failedRegions = new ArrayList<>();
                // Each region is handled on its own: any exception is caught, the region is
                // recorded as failed, and the loop moves on to the next region.
                config.getAwsRegions().forEach(region -> {
                    try {

                        GlueClient glueClient = glueClientSupplier.apply(Region.of(region), credentialsProvider, closer);

                        List<String> databases = new ArrayList<>();
                        // A null token on the first request asks for the first page, and the loop
                        // stops when Glue returns no token. With 2500 databases and a page size of
                        // 1000, this takes three requests.
                        String nextToken = null;
                        do {
                            GetDatabasesRequest getDatabasesRequest = GetDatabasesRequest.builder()
                                    .maxResults(DEFAULT_MAX_RESULT)
                                    .nextToken(nextToken)
                                    .build();
                            GetDatabasesResponse result = glueClient.getDatabases(getDatabasesRequest);
                            databases.addAll(result.databaseList().stream().map(Database::name).toList());
                            nextToken = result.nextToken();
                        } while (nextToken != null);

                        eventReporter.reportStatusUpdateInfo("Dry run succeeded for region '%s'. Found %d databases: %s".formatted(region, databases.size(), databases));
                    } catch (Exception exception) {
                        failedRegions.add(region);
                        eventReporter.reportError(
                                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                                "Dry run failed for region '%s'".formatted(region),
                                    "Ensure that valid AWS client credentials are set and the credentials include permissions for glue:GetDatabases and glue:GetTables",
                                    exception);
                    }
                });
                // Sizes are compared, so with regions [a, b] the run throws when both fail. When
                // only b fails, a warning naming b is reported and the dry run returns normally.
                if (failedRegions.size() == config.getAwsRegions().size()) {
                    throw new CollectorException("Glue collector dry run failed");
                } else if (!failedRegions.isEmpty()) {
                    eventReporter.reportWarning(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Glue collector dry run partially failed for regions: %s".formatted(String.join(", ", failedRegions)),
                                "Ensure that valid AWS client credentials are set and the credentials include permissions for glue:GetDatabases and glue:GetTables for the affected regions."
                    );
                }
            }
        }
        catch (CollectorException ce) {
            // Rethrown as is, so the all-regions-failed exception is not wrapped a second time by
            // the generic handler below.
            throw ce;
        }
        catch (Exception e) {
            // Any other failure is wrapped here. This includes building the credentials provider,
            // where an empty region list makes get(0) throw before any region is tried.
            throw new CollectorException("Glue collector dry run failed", e);
        }
        return null;
    }

    @Override
    protected void collectDetail(AwsGlueCollectorConfig config, MintFactory mintFactory) throws Exception {
        // Everything registered with this closer, including the S3 client and one Glue client per
        // region, is closed when collection ends.
        try (AutoCloser closer = new AutoCloser()) {
            AwsCredentialsProvider credentialsProvider = this.newCredentialsProvider(config, closer);
            // The S3 client is built once, for the first configured region, and reused for every
            // region's jobs. The default factory enables cross-region access so buckets outside
            // that region can still be reached.
            S3Client s3Client = s3ClientSupplier.apply(Region.of(config.getAwsRegions().get(0)), credentialsProvider, closer);

            // Makes an STS call. A null result means the call failed and a warning has already
            // been reported.
            String account = getAwsAccountID(config, closer);
            // Without an account, no region is collected at all: the catalog location and the job
            // and run IRIs all need it.
            if(account != null) {
                config.getAwsRegions().forEach(
                    region -> {
                        try {
                            this.getEventReporter().reportStatusUpdateInfo("Collecting metadata for region '%s'".formatted(region));
                            GlueClient glueClient = glueClientSupplier.apply(Region.of(region), credentialsProvider, closer);
                            // The catalog location, derived from account and region, feeds every
                            // database, table, column and lineage IRI built for this region.
                            String location = AwsUtil.getCatalogLocation(account, region);
                            // Database cataloging and job cataloging are independent switches.
                            // Both may be skipped, leaving only the status messages.
                            if (!config.isNoDatabasesFlag()) {
                                catalogDatabases(config, location, glueClient, mintFactory);
                            } else {
                                this.getEventReporter().reportStatusUpdateInfo("Skipping cataloging of Glue Data Catalog databases for region '%s'".formatted(region));
                            }
                            if (!config.isNoJobsFlag()) {
                                catalogJobs(config, location, glueClient, s3Client, account, mintFactory);
                            } else {
                                this.getEventReporter().reportStatusUpdateInfo("Skipping cataloging of Glue jobs for region '%s'".formatted(region));
                            }

                        } catch (AccessDeniedException ade) {
                            // AccessDeniedException is caught before the broader SDK types so that
                            // it gets the Permissions message type. Each handled error ends work
                            // for this region only, and the loop continues with the next region.
                            // Errors of other types, such as a NumberFormatException from a
                            // non-numeric table parameter, are not caught here and leave
                            // collectDetail.
                            this.getEventReporter().reportWarning(
                                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                                    "Unable to collect metadata for region '%s'".formatted(region),
                                        "Ensure that valid AWS client credentials are set. See the log for more information.",
                                    ade);
                        } catch (SdkClientException | GlueException e) {
                            // A GlueException from getJob also lands here, because that call sits
                            // outside catalogJob's own handler. One unreadable job therefore stops
                            // the remaining jobs and databases still pending for this region.
                            this.getEventReporter().reportWarning(
                                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                                    "Unable to collect metadata for region '%s'".formatted(region),
                                        "Ensure that valid AWS client credentials are set and the credentials include permissions for glue:GetDatabases and glue:GetTables",
                                    e);
                        }
                    });
            }
        }
    }

    @Override
    protected void setNamespacePrefixes() {
        // Registers the canonical prefixes of the AWS, S3 and Glue vocabularies, which this
        // collector's resources use.
        setNamespacePrefixes(
                AWSKosTerms.CANONICAL_NS_MAP,
                AWSS3KosTerms.CANONICAL_NS_MAP,
                AWSGlueKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    @Override
    protected AwsCredentialsProvider newCredentialsProvider(AwsGlueCollectorConfig config, AutoCloser closer) {
        // The provider's region is the first configured region, so an empty region list makes
        // get(0) throw IndexOutOfBoundsException.
        return newCredentialsProvider(
                AwsUtil.resolveAuth(
                        config.getAwsAccessKeyId(),
                        config.getAwsSecretAccessKey(),
                        config.getAwsRoleArn(),
                        config.getAwsRoleExternalId()),
                Region.of(config.getAwsRegions().get(0)),
                this.getCollectorName(),
                closer);
    }

    @Override
    protected String getAwsAccountID(AwsGlueCollectorConfig config, AutoCloser closer) {
        // A second credentials provider is built here from the same config, with the caller's
        // closer, independent of the one collectDetail already holds.
        String account = null;
        // The client is closed as soon as the identity is read.
        try(StsClient stsClient = StsClient.builder()
                .region(Region.of(config.getAwsRegions().get(0)))
                .credentialsProvider(newCredentialsProvider(config, closer))
                .httpClient(getHttpClientForContext())
                .build()) {
            // GetCallerIdentity needs no parameters; only the account ID is read from the answer.
            account = stsClient.getCallerIdentity(GetCallerIdentityRequest.builder().build()).account();
        } catch(SdkException sdkException) {
            // A failure is downgraded to a warning and null is returned, after which collectDetail
            // skips every region.
            this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,"Unable to get AWS account, unable to continue", null, sdkException);
        }
        return account;
    }

    @VisibleForTesting
    static GlueClient newGlueClient(Region region, AwsCredentialsProvider credentialsProvider, AutoCloser closer) {
        // Registration ties the client's lifetime to the closer, so callers never close it
        // themselves.
        return closer.register(GlueClient.builder()
                .region(region)
                .credentialsProvider(credentialsProvider)
                .httpClient(getHttpClientForContext())
                .build());
    }

    /**
     * Same pattern as newGlueClient, plus cross-region access so one client can read objects in
     * buckets of any region.
     */
    private static S3Client newS3Client(Region region, AwsCredentialsProvider credentialsProvider, AutoCloser closer) {
        return closer.register(S3Client.builder()
                .region(region)
                .credentialsProvider(credentialsProvider)
                .crossRegionAccessEnabled(true)
                .httpClient(getHttpClientForContext())
                .build());
    }

    /**
     * A database is kept only when its name matches the name regex in full (String.matches) and
     * also passes the include/exclude filter. When both checks fail, the logged reason is the
     * regex one.
     */
    private boolean includeDatabase(AwsGlueCollectorConfig config, Database database) {
        boolean matchesNameRegex = database.name().matches(config.getDatabaseNameRegex());
        boolean matchesIncludeExcludeFilter = config.shouldHarvestDatabase(database.name());
        boolean ret = false;
        if (matchesNameRegex && matchesIncludeExcludeFilter) {
            ret = true;
        } else if (!matchesNameRegex) {
            log.debug("Excluding database {}: does not match database-name regex '{}'",
                    database.name(), config.getDatabaseNameRegex());
        } else {
            log.debug("Excluding database {}: excluded by include-database/exclude-database filter",
                    database.name());
        }
        return ret;
    }

    /**
     * Filtering and cataloging happen page by page. If a later GetDatabases request throws, the
     * databases from earlier pages are already in the model.
     */
    private void catalogDatabases(AwsGlueCollectorConfig config, String location, GlueClient glueClient, MintFactory mintFactory) {
        String nextToken = null;
        do {
            GetDatabasesRequest getDatabasesRequest = GetDatabasesRequest.builder()
                    .maxResults(config.getApiPageSize())
                    .nextToken(nextToken)
                    .build();
            GetDatabasesResponse result = glueClient.getDatabases(getDatabasesRequest);
            // Databases rejected by includeDatabase are dropped before catalogDatabase, so none of
            // their tables are requested.
            result.databaseList().stream().filter(
                    (Database database) -> this.includeDatabase(config, database))
                    .forEach((database) -> this.catalogDatabase(config, location, glueClient, database, mintFactory));
            nextToken = result.nextToken();
        } while (nextToken != null);
    }

    /**
     * Emits the database resource first so its tables can be linked to it. It then pages through
     * that database's tables with the configured page size, keeping only names that
     * shouldHarvestTable accepts.
     */
    private void catalogDatabase(AwsGlueCollectorConfig config, String location, GlueClient glueClient,
                                 Database database, MintFactory mintFactory) {
        String databaseName = database.name();
        this.getEventReporter().reportStatusUpdateInfo(String.format("Cataloging database '%s'", databaseName));

        AWSGlueKosTerms.StatefulGenerator generator = AWSGlueKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        GlueDataCatalogDatabase glueDatabase = AwsGlueUtil.generateGlueDataCatalogDatabase(generator, config.getContext(), config.getSubContext(), location, databaseName, mintFactory);
        glueDatabase.localId(databaseName).title(databaseName).description(database.description());
        glueDatabase.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource db = glueDatabase.getWrappedResource();

        // Wrapped in Optional because Glue may leave createTime unset.
        addOptionalInstantLiteralToModel(db, KosTerms.created, Optional.ofNullable(database.createTime()), ZoneOffset.UTC);

        String nextToken = null;
        do {
            GetTablesRequest getTablesRequest = GetTablesRequest.builder()
                    .maxResults(config.getApiPageSize())
                    .nextToken(nextToken)
                    .databaseName(databaseName)
                    .build();
            GetTablesResponse result = glueClient.getTables(getTablesRequest);
            // Each accepted table is fully cataloged, columns included, before the next table in
            // the page is processed.
            result.tableList().stream()
                    .filter(
                            (Table table) -> config.shouldHarvestTable(table.name()))
                        .forEach((table) -> catalogTable(config, db, table, location, databaseName, mintFactory));
            nextToken = result.nextToken();
        } while (nextToken != null);
    }

    /**
     * Emits the table with its status, type, Lake Formation and multi-dialect flags and
     * timestamps. It then adds storage data and the optional parameters, links the table to its
     * database with hasTable, and finally catalogs its columns.
     */
    private void catalogTable(AwsGlueCollectorConfig config, Resource databaseResource, Table table,
                              String location, String databaseName, MintFactory mintFactory) {
        String tableName = table.name();
        this.getEventReporter().reportStatusUpdateInfo(String.format("Cataloging table '%s'", tableName));
        AWSGlueKosTerms.StatefulGenerator generator = AWSGlueKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        GlueDataCatalogTable glueTable = generateGlueDataCatalogTable(generator, config, location, databaseName, tableName, mintFactory);
        glueTable.localId(tableName).title(tableName)
                .description(table.description());
        // Status is optional on Glue tables, so it is mapped only when present.
        if (table.status() != null) {
            glueTable.hasTableStatus(GlueTableStatus.getResourceForType(table.status().stateAsString()));
        }
        // The table type is passed to the mapper as is, even when Glue returns none.
        glueTable.hasTableType(GlueTableType.getResourceForType(table.tableType()))
                .isRegisteredWithLakeFormation(table.isRegisteredWithLakeFormation())
                .isMultiDialectView(table.isMultiDialectView())
                .addToCatalog(getCatalogResource(), getCollectorResource())
                .emit();
        Resource tableResource = glueTable.getWrappedResource();

        // createdBy may be null; the nullable helper receives it unchanged.
        addNullableStringLiteralToModel(tableResource, KosTerms.createdBy, table.createdBy());

        addOptionalInstantLiteralToModel(tableResource, KosTerms.created, Optional.ofNullable(table.createTime()), ZoneOffset.UTC);

        addOptionalInstantLiteralToModel(tableResource, KosTerms.lastModified, Optional.ofNullable(table.updateTime()), ZoneOffset.UTC);

        addOptionalInstantLiteralToModel(tableResource, AWSGlueKosTerms.lastAccessTime, Optional.ofNullable(table.lastAccessTime()), ZoneOffset.UTC);

        // Storage data is processed regardless of the extended-metadata flag; that flag is checked
        // again inside for the storage extras.
        catalogTableStorageData(config, table, tableResource, mintFactory);

        // Table parameters are stored as generic key-value nodes only when extended metadata
        // collection is on.
        if (!config.isDisableExtendedMetadataCollection()) {
            catalogTableParameters(table, tableResource);
        }

        getCatalogModel().add(databaseResource, KosTerms.hasTable, tableResource);
        // Column positions are 1-based and run on across both lists, with partition keys first and
        // storage-descriptor columns after them. With partition keys [year, month] and columns
        // [id, name, amount], the indices are year=1, month=2, id=3, name=4, amount=5.
        int columnIndex = 1;
        for (Column column : table.partitionKeys()) {
            catalogColumn(config, tableResource, column, table, columnIndex++, location, databaseName, true, mintFactory);
        }
        // Without a storage descriptor, only the partition keys are cataloged as columns.
        if (table.storageDescriptor() != null) {
            for (Column column : table.storageDescriptor().columns()) {
                catalogColumn(config, tableResource, column, table, columnIndex++, location, databaseName, false, mintFactory);
            }
        }
    }

    /**
     * Adds S3 lineage from the descriptor's location and, unless disabled, storage details taken
     * from descriptor fields and from parameter keys. Nothing is added when the table has no
     * storage descriptor.
     */
    private void catalogTableStorageData(AwsGlueCollectorConfig config, Table table, Resource tableResource, MintFactory mintFactory) {
        StorageDescriptor storageDescriptor = table.storageDescriptor();
        if (storageDescriptor != null) {
            if (!config.isDisableLineageCollection()) {
                String location = storageDescriptor.location();
                // A blank or missing location skips lineage silently. A non-blank location that
                // S3Util cannot resolve produces an info event in the Lineage category instead.
                if (StringUtils.isNotBlank(location)) {
                    Resource s3Resource = S3Util.catalogS3Resource(config, catalogModel, getCatalogResource(), getCollectorResource(), location, mintFactory);
                    if (s3Resource != null) {
                        catalogModel.add(tableResource, KosTerms.sourcedDataFrom, s3Resource);
                    } else {
                        log.debug("Cannot get the S3 object by location S3 URI: '{}' in {} table. Bucket and/or object is empty", location, table.name());
                        this.getEventReporter().reportInfo(
                                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                "Table-S3 Object lineage has been not be harvested for %s table. See log for details.".formatted(table.name()));
                    }
                }
            }

            // Reads the descriptor through the table again; it is the same object checked for null
            // above.
            if (!config.isDisableExtendedMetadataCollection()) {
                SerDeInfo serdeInfo = table.storageDescriptor().serdeInfo();
                if (serdeInfo != null) {
                    addNullableStringLiteralToModel(tableResource, AWSGlueKosTerms.serializationLibrary, serdeInfo.serializationLibrary());
                }
                addNullableStringLiteralToModel(tableResource, AWSGlueKosTerms.storageInputFormat, storageDescriptor.inputFormat());
                addNullableStringLiteralToModel(tableResource, AWSGlueKosTerms.storageOutputFormat, storageDescriptor.outputFormat());
                addNullableBooleanLiteralToModel(tableResource, AWSGlueKosTerms.isCompressed, storageDescriptor.compressed());
                Integer numberOfBuckets = storageDescriptor.numberOfBuckets();
                // Only positive bucket counts are recorded; zero and negative values are left out.
                if (numberOfBuckets != null && numberOfBuckets > 0) {
                    addNullableIntLiteralToModel(tableResource, AWSGlueKosTerms.numberOfBuckets, numberOfBuckets);
                }
                addNullableBooleanLiteralToModel(tableResource, AWSGlueKosTerms.isStoredAsSubDirectories, storageDescriptor.storedAsSubDirectories());

                // Numeric parameters are parsed with Long.valueOf and Double.valueOf, so a
                // non-numeric value such as "abc" throws NumberFormatException and ends the
                // collection run. Boolean parameters use Boolean.valueOf, which turns anything
                // other than "true" in any letter case into false, so "yes" is stored as false.
                Map<String, String> parameterMap = storageDescriptor.parameters();
                if (parameterMap != null) {
                    // Keys are looked up exactly as written, case included, so
                    // "skip.header.line.count" and "UPDATED_BY_CRAWLER" must appear in precisely
                    // this form.
                    String skipHeaderLineCount = parameterMap.get("skip.header.line.count");
                    if (skipHeaderLineCount != null) {
                        addNullableLongLiteralToModel(tableResource, AWSGlueKosTerms.skipHeaderLineCount, Long.valueOf(skipHeaderLineCount));
                    }
                    String sizeKey = parameterMap.get("sizeKey");
                    if (sizeKey != null) {
                        addNullableLongLiteralToModel(tableResource, AWSGlueKosTerms.sizeKey, Long.valueOf(sizeKey));
                    }
                    addNullableStringLiteralToModel(tableResource, AWSGlueKosTerms.updatedByCrawler, parameterMap.get("UPDATED_BY_CRAWLER"));
                    String recordCount = parameterMap.get("recordCount");
                    if (recordCount != null) {
                        addNullableLongLiteralToModel(tableResource, AWSGlueKosTerms.recordCount, Long.valueOf(recordCount));
                    }
                    String averageRecordSize = parameterMap.get("averageRecordSize");
                    if (averageRecordSize != null) {
                        addNullableDoubleLiteralToModel(tableResource, AWSGlueKosTerms.averageRecordSize, Double.valueOf(averageRecordSize));
                    }
                    addNullableStringLiteralToModel(tableResource, AWSGlueKosTerms.compressionType, parameterMap.get("compressionType"));
                    addNullableStringLiteralToModel(tableResource, AWSGlueKosTerms.classification, parameterMap.get("classification"));
                    String columnsOrdered = parameterMap.get("columnsOrdered");
                    if (columnsOrdered != null) {
                        addNullableBooleanLiteralToModel(tableResource, AWSGlueKosTerms.areColumnsOrdered, Boolean.valueOf(columnsOrdered));
                    }
                    String areColumnsQuoted = parameterMap.get("areColumnsQuoted");
                    if (areColumnsQuoted != null) {
                        addNullableBooleanLiteralToModel(tableResource, AWSGlueKosTerms.areColumnsQuoted, Boolean.valueOf(areColumnsQuoted));
                    }
                    addNullableStringLiteralToModel(tableResource, AWSGlueKosTerms.fieldDelimiter, parameterMap.get("delimiter"));
                    addNullableStringLiteralToModel(tableResource, AWSGlueKosTerms.typeOfData, parameterMap.get("typeOfData"));
                }
            }
        }
    }

    /**
     * Creates one column resource carrying its index, type name and a size parsed from the type.
     * It links the column to the table with hasColumn and marks partition keys.
     */
    private void catalogColumn(AwsGlueCollectorConfig config, Resource tableResource, Column column, Table table,
                               int columnIndex, String location, String databaseName, boolean isPartitionKey, MintFactory mintFactory) {
        String tableName = table.name();
        String columnName = column.name();
        this.getEventReporter().reportStatusUpdateInfo(String.format("Cataloging column '%s.%s'. %s",
                tableName, columnName,
                isPartitionKey ? "This schema entry is partition key." : "This schema entry is regular column."));

        AWSGlueKosTerms.StatefulGenerator generator = AWSGlueKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        GlueDataCatalogColumn glueDatabaseColumn = AwsGlueUtil.generateGlueDataCatalogColumn(generator, config.getContext(), config.getSubContext(), location, databaseName, tableName, columnName, mintFactory);
        // Size comes from the type string, so "varchar(64)" gets 64 while "string" gets no size.
        glueDatabaseColumn
                .columnIndex(columnIndex)
                .columnTypeName(column.type())
                .columnSize(getColumnSizeFromGlueColumnType(column.type()));
        // Blank comments, including whitespace-only ones, are passed as null instead of being
        // stored as a description.
        glueDatabaseColumn.title(columnName)
                .description(StringUtils.isNotBlank(column.comment()) ? column.comment() : null)
                .localId(columnName);
        // The inherited addToCatalog returns the resource used for the hasColumn link below.
        Resource glueDatabaseColumnResource = addToCatalog(glueDatabaseColumn);
        getCatalogModel().add(tableResource, KosTerms.hasColumn, glueDatabaseColumnResource);
        // Only partition keys get this flag; regular columns carry no isPartitionKey statement at
        // all, not a false one.
        if (isPartitionKey) {
            addNullableBooleanLiteralToModel(glueDatabaseColumnResource, AWSGlueKosTerms.isPartitionKey, true);
        }
    }

    /**
     * Returns null when the type does not match the pattern; see the pattern for examples. A digit
     * run too large for int, such as "char(99999999999)", makes parseInt throw
     * NumberFormatException.
     */
    private Integer getColumnSizeFromGlueColumnType(String columnType) {
        Integer ret = null;
        Matcher matcher = COLUMN_SIZE_REGEX_PATTERN.matcher(columnType);
        if (matcher.matches()) {
            ret = Integer.parseInt(matcher.group(1));
        }
        return ret;
    }

    /**
     * Lists job names page by page. Each name that fully matches the job-name regex is fetched and
     * cataloged at once, with one GetJob call per job.
     */
    private void catalogJobs(AwsGlueCollectorConfig config, String location, GlueClient glueClient, S3Client s3Client, String account, MintFactory mintFactory) {
        String nextToken = null;
        do {
            ListJobsRequest getJobsRequest = ListJobsRequest.builder()
                    .maxResults(config.getApiPageSize())
                    .nextToken(nextToken)
                    .build();

            ListJobsResponse result = glueClient.listJobs(getJobsRequest);

            result.jobNames().stream().filter(
                        (String jobName) -> jobName.matches(config.getJobNameRegex())
                    ).forEach(
                        jobName -> catalogJob(config, location, glueClient, s3Client, jobName, account, mintFactory)
                    );
            nextToken = result.nextToken();
        } while (nextToken != null);
    }

    /**
     * Catalogs one job. It fetches the definition and emits it, optionally links its script in S3,
     * and catalogs one run from GetJobRuns. When both the script location and the run are
     * available, it reads the script to derive table lineage for that run.
     */
    private void catalogJob(AwsGlueCollectorConfig config, String location, GlueClient glueClient, S3Client s3Client, String jobName, String account, MintFactory mintFactory) {

        this.getEventReporter().reportStatusUpdateInfo(String.format("Cataloging job '%s'", jobName));

        GetJobRequest jobRequest = GetJobRequest.builder().jobName(jobName).build();
        // getJob and catalogJobInfo run outside the try below, so their SDK errors reach the
        // per-region handler in collectDetail instead of the job-level handler.
        Job job = glueClient.getJob(jobRequest).job();
        Resource jobResource = catalogJobInfo(config, job, account, mintFactory);
        String scriptLocation = job.command().scriptLocation();
        try {
            S3Uri s3Uri = null;
            // With lineage disabled, s3Uri stays null, so the script is neither linked nor
            // downloaded, but a run is still cataloged.
            if (!config.isDisableLineageCollection()) {
                Resource s3Resource = S3Util.catalogS3Resource(config, catalogModel, getCatalogResource(), getCollectorResource(), scriptLocation, mintFactory);
                if (s3Resource != null) {
                    catalogModel.add(jobResource, AWSGlueKosTerms.specifiedByScript, s3Resource);
                } else {
                    log.debug("Cannot get the S3 object by location S3 URI: '{}' in {} job. Bucket and/or object is empty", scriptLocation, jobName);
                    this.getEventReporter().reportInfo(
                            KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                            "Job-Script lineage has been not be harvested for %s job. See log for details.".formatted(jobName));
                }
                // A location that cannot be parsed is only logged at debug level. s3Uri then stays
                // null and sink lineage is skipped for this job.
                try {
                    s3Uri = parseS3Uri(scriptLocation, s3Client);
                } catch (IllegalArgumentException ex) {
                    log.debug("Unable to parse the script location S3 URI: '%s' in %s job."
                            .formatted(scriptLocation, jobName));
                }
            }

            // Only one run is requested, and only the first one returned is cataloged; no other
            // runs of the job are read.
            GetJobRunsRequest jobRunsRequest = GetJobRunsRequest
                    .builder()
                    .jobName(jobName)
                    .maxResults(1)
                    .build();
            GetJobRunsResponse jobRunsResponse = glueClient.getJobRuns(jobRunsRequest);

            Resource jobRunResource = null;
            // Covers both an absent run list and an empty one. In either case an info event is
            // reported and jobRunResource stays null.
            if (jobRunsResponse.hasJobRuns() && !jobRunsResponse.jobRuns().isEmpty()) {
                JobRun run = jobRunsResponse.jobRuns().get(0);
                if (run != null) {
                    AWSGlueKosTerms.StatefulGenerator generator = AWSGlueKosTerms.statefulGenerator(catalogModel, config.getIriBase());
                    // The run's IRI parameters hold only context, subcontext, account and run ID;
                    // region and job name are not among them.
                    GlueJobRunIriParameters jobRunIriParameters = GlueJobRunIriParameters.builder()
                            .context(config.getContext())
                            .subcontext(config.getSubContext())
                            .account(account)
                            .jobRunId(run.id())
                            .build();
                    GlueJobRunMint jobRunMint = (GlueJobRunMint) mintFactory.getMintFor(GlueJobRunIriParameters.class);
                    GlueJobRun glueJobRun = generator.generateGlueJobRun(jobRunIriParameters, jobRunMint);

                    glueJobRun.localId(run.id()).title(run.id());
                    glueJobRun.executionTime(run.executionTime());
                    glueJobRun.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                    jobRunResource = glueJobRun.getWrappedResource();

                    // Start and end instants are converted to UTC; an unset instant becomes null
                    // and is handed to the nullable helper.
                    addNullableZonedDateTimeLiteralToModel(jobRunResource, PROV.startedAtTime, getZonedDateTime(run.startedOn()));
                    addNullableZonedDateTimeLiteralToModel(jobRunResource, PROV.endedAtTime, getZonedDateTime(run.completedOn()));
                    // prov:wasAssociatedWith ties the run to the job resource from catalogJobInfo.
                    getCatalogModel().add(jobRunResource, PROV.wasAssociatedWith, jobResource);
                }
            } else {
                this.getEventReporter().reportInfo(
                        "Job %s had no job runs; no lineage can be harvested for this job.".formatted(jobName));
            }


            // The download needs both a parsed location and a cataloged run, because the lineage
            // built from the script hangs off the run resource.
            if (s3Uri != null && jobRunResource != null) {
                // A bucket or key missing from the parsed URI becomes null in the request.
                ResponseBytes<GetObjectResponse> objectBytes =
                        s3Client.getObjectAsBytes(GetObjectRequest.builder()
                                .bucket(s3Uri.bucket().isPresent() ? s3Uri.bucket().get() : null)
                                .key(s3Uri.key().isPresent() ? s3Uri.key().get() : null)
                                .build());
                if (objectBytes != null && objectBytes.response() != null) {

                    // A copy is required because jobRunResource is reassigned above, and a lambda
                    // may capture only effectively final locals.
                    Resource finalJobRunResource = jobRunResource;
                    // The script is parsed from the downloaded bytes, and each data sink it
                    // reports, together with its predecessor tables, is turned into table lineage.
                    AwsGlueJob awsGlueJob = AwsGlueJob.fromJobCommandScript(objectBytes.asInputStream());
                    awsGlueJob.getDataSinks().forEach(
                            sink -> {
                                catalogTableLineage(config, location, finalJobRunResource, sink, mintFactory);
                            });
                } else {
                    this.getEventReporter().reportWarning(
                            "Unable to catalog source and sink for job " + jobName
                                + ", unable to retrieve job command script from " + scriptLocation);
                }
            }

        } catch (SdkException e) {
            // SDK failures inside this block, including GetJobRuns and GetObject errors, are
            // reported as a Permissions warning, and cataloging moves on to the next job.
            this.getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "Unable to catalog source and sink for job " + jobName
                            + ", an exception occurred while retrieving source/sink details for this job.",
                    "Ensure that valid AWS client credentials are set and the credentials include permissions for s3:GetObject",
                    e);
        } catch (IOException e) {
            // Unlike SDK errors, a failure to read the script is not reported and skipped but
            // rethrown as CollectorException.
            throw new CollectorException("Error reading job command script", e);
        }

    }

    /**
     * Null-safe conversion to a UTC ZonedDateTime: null in gives null out.
     */
    private ZonedDateTime getZonedDateTime(Instant run) {
        if (run != null) {
            return run.atZone(ZoneId.of("UTC"));
        }
        return null;
    }

    private S3Uri parseS3Uri(String scriptLocation, S3Client s3Client) {
        scriptLocation = scriptLocation.replaceFirst("^s3://", "");
        scriptLocation = SdkHttpUtils.urlEncodeIgnoreSlashes(scriptLocation);
        return s3Client.utilities().parseUri(URI.create("s3://" + scriptLocation));
    }

    /**
     * Emits the job resource with its queuing flag, role, maximum concurrency and mode, plus its
     * timestamps and one key-value node per default argument. It returns the resource so the
     * script and run links can attach to it.
     */
    private Resource catalogJobInfo(AwsGlueCollectorConfig config, Job job, String account,
                                    MintFactory mintFactory) {
        String jobName = job.name();

        AWSGlueKosTerms.StatefulGenerator generator = AWSGlueKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        GlueJobIriParameters jobIriParameters = GlueJobIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .account(account)
                .jobName(jobName)
                .build();
        GlueJobMint jobMint = (GlueJobMint) mintFactory.getMintFor(GlueJobIriParameters.class);
        // The job's IRI parameters hold context, subcontext, account and job name; the catalog
        // location is not among them.
        GlueJob glueJob = generator.generateGlueJob(jobIriParameters, jobMint)
                .jobRunQueuingEnabled(job.jobRunQueuingEnabled())
                .awsRole(job.role())
                .maxConcurrentRun(job.executionProperty() == null ? null : job.executionProperty().maxConcurrentRuns())
                .hasJobMode(GlueJobMode.getResourceForType(job.jobModeAsString()));
        glueJob.localId(jobName).title(jobName)
                .description(job.description());
        glueJob.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        Resource jobResource = glueJob.getWrappedResource();

        addOptionalInstantLiteralToModel(jobResource, KosTerms.created, Optional.ofNullable(job.createdOn()), ZoneOffset.UTC);

        addOptionalInstantLiteralToModel(jobResource, KosTerms.lastModified, Optional.ofNullable(job.lastModifiedOn()), ZoneOffset.UTC);

        job.defaultArguments().forEach(
                (key, value) -> {
                    if (key != null && value != null) {
                        createKeyValueArguments(jobResource, key, value);
                    }
                });
        return jobResource;
    }

    /**
     * Each call creates a new blank node typed KeyValuePair and attaches it with hasArgument, so
     * an identical pair added twice gives two nodes.
     */
    private void createKeyValueArguments(Resource forResource, String key, String value) {
        Resource keyValuePairResource = catalogModel.createResource();
        catalogModel.add(keyValuePairResource, RDF.type, KosTerms.KeyValuePair);
        addNullableStringLiteralToModel(keyValuePairResource, KosTerms.keyValuePairKey, key);
        addNullableStringLiteralToModel(keyValuePairResource, KosTerms.keyValuePairValue, value);
        catalogModel.add(forResource, AWSGlueKosTerms.hasArgument, keyValuePairResource);
    }

    /**
     * An empty or null parameter map only produces a debug log; otherwise every entry with a
     * non-null key and value becomes a key-value node.
     */
    private void catalogTableParameters(Table table, Resource tableResource) {
        Map<String, String> parameters = table.parameters();
        if (parameters != null && !parameters.isEmpty()) {
            log.debug("Table '{}' has {} parameters: {}", table.name(), parameters.size(), parameters.keySet());
            parameters.entrySet().stream()
                    .filter(entry -> entry.getKey() != null && entry.getValue() != null)
                    .forEach(entry -> createTableParameterKeyValuePair(tableResource, entry.getKey(), entry.getValue()));
        } else {
            log.debug("Table '{}' has no parameters", table.name());
        }
    }

    /**
     * Same structure as createKeyValueArguments, but attached to the table with hasTableParameter.
     */
    private void createTableParameterKeyValuePair(Resource tableResource, String key, String value) {
        Resource keyValuePairResource = catalogModel.createResource();
        catalogModel.add(keyValuePairResource, RDF.type, KosTerms.KeyValuePair);
        addNullableStringLiteralToModel(keyValuePairResource, KosTerms.keyValuePairKey, key);
        addNullableStringLiteralToModel(keyValuePairResource, KosTerms.keyValuePairValue, value);
        catalogModel.add(tableResource, AWSGlueKosTerms.hasTableParameter, keyValuePairResource);
    }

    /**
     * Links one sink table to each of its predecessor tables for a single run. Each predecessor
     * gets a sourcedDataFrom statement and a qualified-derivation blank node naming the source as
     * prov:entity and the run as prov:hadActivity. A sink db.t3 with predecessors db.t1 and db.t2
     * adds two sourcedDataFrom statements and two derivation nodes.
     */
    private void catalogTableLineage(AwsGlueCollectorConfig config, String location, Resource jobRunResource, AwsGlueJob.GlueTableRef sink, MintFactory mintFactory) {
        AWSGlueKosTerms.StatefulGenerator generator = AWSGlueKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Only the IRI is coined here, and Jena's createResource with a URI adds no statements. A
        // table never cataloged by catalogTable therefore appears only through these links. The
        // location passed in is the job's own account and region catalog, so sink and source
        // tables get IRIs there.
        Resource tableResource = getCatalogModel()
                .createResource(
                        getGlueDataCatalogTableIri(generator, config, location, sink.getDatabaseName(), sink.getTableName(), mintFactory)
                );
        sink.getPredecessors().forEach(
                (AwsGlueJob.GlueTableRef predecessor) -> {
                    Resource sourceTableResource = getCatalogModel()
                            .createResource(
                                    getGlueDataCatalogTableIri(generator, config, location, predecessor.getDatabaseName(), predecessor.getTableName(), mintFactory)
                            );
                    Resource destDatasetQualifiedDerivation = catalogModel.createResource();
                    catalogModel.add(destDatasetQualifiedDerivation, PROV.entity, sourceTableResource);
                    catalogModel.add(destDatasetQualifiedDerivation, PROV.hadActivity, jobRunResource);

                    // The derivation node is linked from the sink table, not from the source, so
                    // each sink ends up with one qualified derivation per predecessor.
                    getCatalogModel().add(tableResource, KosTerms.sourcedDataFrom, sourceTableResource);
                    getCatalogModel().add(tableResource, PROV.qualifiedDerivation, destDatasetQualifiedDerivation);
                }
        );

    }

    /**
     * Passes the config's context and subcontext to AwsGlueUtil; catalogTable uses it to build the
     * emitted table resource.
     */
    public GlueDataCatalogTable generateGlueDataCatalogTable(AWSGlueKosTerms.StatefulGenerator generator, AwsGlueCollectorConfig config, String location, String databaseName, String tableName, MintFactory mintFactory) {
        return AwsGlueUtil.generateGlueDataCatalogTable(generator, config.getContext(), config.getSubContext(), location, databaseName, tableName, mintFactory);
    }

    /**
     * Returns only an IRI string, computed from the context, subcontext, location, database and
     * table name inputs that generateGlueDataCatalogTable also receives, using the mint the
     * factory holds for table IRI parameters.
     */
    private String getGlueDataCatalogTableIri(AWSGlueKosTerms.StatefulGenerator generator, AwsGlueCollectorConfig config, String location, String databaseName, String tableName, MintFactory mintFactory) {
        GlueDataCatalogTableIriParameters dataCatalogTableIriParameters = AwsGlueUtil.getGlueDataCatalogTableIriParameters(config.getContext(), config.getSubContext(), location, databaseName, tableName);
        GlueDataCatalogTableMint dataCatalogTableMint = (GlueDataCatalogTableMint) mintFactory.getMintFor(GlueDataCatalogTableIriParameters.class);

        return generator.coinGlueDataCatalogTableIri(dataCatalogTableIriParameters, dataCatalogTableMint);
    }
}
