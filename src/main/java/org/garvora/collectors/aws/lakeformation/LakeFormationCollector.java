/*
 * Harvests Lake Formation metadata from AWS into the RDF catalog model: tags and their values, the
 * Glue databases, tables and columns that carry those values, data cells filters, and the
 * permissions principals hold on each kind of resource. collectDetail builds one client and then
 * runs the cataloging steps in a fixed order. The tag list returned by the first step drives the
 * per-tag database and table searches. Every step pages through its API with nextToken until no
 * token comes back. Each step builds KOS objects through stateful generators over the shared
 * catalogModel, with IRIs minted by mints taken from the MintFactory. dryRun only lists tag keys
 * to check that a connection and credentials work.
 */
package org.garvora.collectors.aws.lakeformation;

import static org.apache.commons.lang3.StringUtils.isNotEmpty;

import com.google.common.annotations.VisibleForTesting;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AWSGlueKosTerms;
import org.garvora.AWSKosTerms;
import org.garvora.AWSLakeFormationKosTerms;
import org.garvora.AWSS3KosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.aws.AwsPrincipal;
import org.garvora.aws.AwsPrincipalIriParameters;
import org.garvora.aws.AwsPrincipalMint;
import org.garvora.aws.glue.GlueDataCatalogColumn;
import org.garvora.aws.glue.GlueDataCatalogDatabase;
import org.garvora.aws.glue.GlueDataCatalogTable;
import org.garvora.aws.lakeformation.LakeFormationDataCellsFilter;
import org.garvora.aws.lakeformation.LakeFormationDataCellsFilterIriParameters;
import org.garvora.aws.lakeformation.LakeFormationDataCellsFilterMint;
import org.garvora.aws.lakeformation.LakeFormationTag;
import org.garvora.aws.lakeformation.LakeFormationTagIriParameters;
import org.garvora.aws.lakeformation.LakeFormationTagMint;
import org.garvora.aws.lakeformation.LakeFormationTagValuePair;
import org.garvora.aws.lakeformation.LakeFormationTagValuePairIriParameters;
import org.garvora.aws.lakeformation.LakeFormationTagValuePairMint;
import org.garvora.collectors.aws.AbstractAwsCollector;
import org.garvora.collectors.aws.AwsUtil;
import org.garvora.collectors.aws.glue.AwsGlueUtil;
import org.garvora.collectors.aws.s3.S3Util;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.mint.MintFactory;
import org.garvora.util.AutoCloser;
import org.garvora.util.KosCollectorUtil;

import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.core.exception.SdkClientException;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.lakeformation.LakeFormationClient;
import software.amazon.awssdk.services.lakeformation.model.AccessDeniedException;
import software.amazon.awssdk.services.lakeformation.model.LFTag;
import software.amazon.awssdk.services.lakeformation.model.LFTagPair;
import software.amazon.awssdk.services.lakeformation.model.LakeFormationException;
import software.amazon.awssdk.services.lakeformation.model.ListDataCellsFilterRequest;
import software.amazon.awssdk.services.lakeformation.model.ListDataCellsFilterResponse;
import software.amazon.awssdk.services.lakeformation.model.ListLfTagsRequest;
import software.amazon.awssdk.services.lakeformation.model.ListPermissionsRequest;
import software.amazon.awssdk.services.lakeformation.model.ListPermissionsResponse;
import software.amazon.awssdk.services.lakeformation.model.PrincipalResourcePermissions;
import software.amazon.awssdk.services.lakeformation.model.SearchDatabasesByLfTagsRequest;
import software.amazon.awssdk.services.lakeformation.model.SearchDatabasesByLfTagsResponse;
import software.amazon.awssdk.services.lakeformation.model.SearchTablesByLfTagsRequest;
import software.amazon.awssdk.services.lakeformation.model.SearchTablesByLfTagsResponse;
import software.amazon.awssdk.services.lakeformation.model.TaggedDatabase;
import software.amazon.awssdk.services.lakeformation.model.TaggedTable;

/**
 * The collector for collecting KOS information from Lake Formation
 */
@Slf4j
public class LakeFormationCollector extends AbstractAwsCollector<LakeFormationCollectorConfig> {
    /**
     * Returned by getCollectorName. It is package-private and static, so code in the same package
     * can read it without an instance.
     */
    static final String COLLECTOR_NAME = "AwsLakeFormation";

    /**
     * Creates a {@code LakeFormationCollector} instance for the given model
     *
     * @param catalogModel the model to generate the KOS in
     */
    public LakeFormationCollector(@NonNull Model catalogModel) {
        // The model is handed to the superclass. Every generator, permission node and principal
        // below writes its triples into catalogModel, so all steps of one collection share a
        // single graph.
        super(catalogModel);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // The collector's ontology individuals are read from this Turtle resource through the
        // superclass helper, not built in code.
        return getCollectorOntologyIndividualsInFile("aws-lakeformation-collector-ontology-individuals.ttl");
    }

    /**
     * Success is decided only by whether at least one non-empty tag key is visible. Any exception,
     * including one thrown partway through paging, marks the result as unable to connect. Nothing
     * is written to the catalog model here.
     */
    @Override
    public KosDryRunResult dryRun(LakeFormationCollectorConfig config,
                                  MintFactory mintFactory) {
        // This uses a Logback-backed reporter created for this class, not the getEventReporter()
        // that collectDetail uses.
        EventReporter eventReporter = LogbackEventReporter.forSource(this.getClass());
        eventReporter.reportStatusUpdateInfo("Running in dry run mode.");

        // The builder is filled in one of three ways: tags found, no tags found, or exception.
        // Each branch sets success and message before build at the end.
        var resultBuilder = KosDryRunResult.builder();
        // The AutoCloser owns the credentials provider and the client. Try-with-resources closes
        // them when the block exits, and on an exception it does so before the catch block runs.
        try (AutoCloser closer = new AutoCloser()) {

            var credentialsProvider = newCredentialsProvider(config, closer);
            var lakeFormationClient = newLakeFormationClient(config.getRegion(), credentialsProvider, closer);

            // A null token asks for the first page. Each response's token then feeds the next
            // request.
            String nextToken = null;
            var lfTagKeys = new ArrayList<String>();
            do {
                // Page size here is fixed at 1000, while collectDetail uses
                // config.getApiPageSize().
                var tagsResponse = lakeFormationClient
                        .listLFTags(ListLfTagsRequest.builder().maxResults(1000).nextToken(nextToken).build());
                nextToken = tagsResponse.nextToken();
                // Only tag keys are kept, and null or empty keys are dropped. A listing made up
                // only of empty keys therefore counts as no tags found.
                lfTagKeys.addAll(tagsResponse.lfTags()
                        .stream()
                        .map(LFTagPair::tagKey)
                        .filter(StringUtils::isNotEmpty)
                        .toList());
            } while (nextToken != null);
            // With at least one key, the principal has clearly connected, authenticated and been
            // allowed to list tags, so all three flags are true.
            if (!lfTagKeys.isEmpty()) {
                String message = "Found " + lfTagKeys.size() + " Lake Formation tags.";
                resultBuilder.success(true)
                        .canConnect(true)
                        .canAuthenticate(true)
                        .message(message);
                eventReporter.reportStatusUpdateInfo(message);
            } else {
                // An empty listing is not treated as an exception. The call succeeded, so connect
                // and authenticate stay true, but success is false because empty results often
                // mean missing list permissions.
                String message = "No Lake Formation tags found." +
                        " The principal may not have sufficient permissions to list Lake Formation tags.";
                resultBuilder.success(false)
                        .canConnect(true)
                        .canAuthenticate(true)
                        .message(message);
                eventReporter.reportStatusUpdateInfo(message);
            }
        } catch (Exception exception) {
            // Catches every exception type, so SDK client errors, service errors and runtime
            // failures all end up as a failed dry run with canConnect false.
            String message = "Dry run failed for Lake Formation collector.";
            String recommendedAction = "Ensure that valid AWS client credentials are set " +
                    "and the credentials include permissions for lakeformation:ListLFTags";
            // The error is reported with the exception attached, so the full cause reaches the
            // event log as well as the returned result.
            eventReporter.reportError(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    message, recommendedAction, exception);
            // canAuthenticate is not set on this path, so its value is whatever the builder
            // defaults to.
            resultBuilder.success(false)
                    .message(message)
                    .message(recommendedAction)
                    .exception(exception)
                    .canConnect(false);
        }

        // A result is always returned. dryRun never throws for AWS errors.
        return resultBuilder.build();
    }

    /**
     * The order of steps matters. catalogLFTags must run first because its returned tag pairs are
     * the search inputs for the database and table tag steps. The filters and permissions steps
     * list their own data. A failure in any step stops the remaining steps, but triples already
     * added to catalogModel stay there.
     */
    @Override
    protected void collectDetail(LakeFormationCollectorConfig config, MintFactory mintFactory)
            throws Exception {
        // Status goes through getEventReporter(), unlike dryRun's own reporter.
        getEventReporter().reportStatusUpdateInfo("Starting Lake Formation collector...");
        // The AutoCloser closes the credentials provider and client when the block ends, whether
        // the steps finish or throw.
        try (AutoCloser closer = new AutoCloser()) {
            // A single client, built from the configured region, is shared by all five steps.
            var lakeFormationClient = newLakeFormationClient(config.getRegion(),
                    newCredentialsProvider(config, closer), closer);
            // The returned list holds every tag pair listed, including those skipped for
            // cataloging because their key or catalog id is empty.
            var tagPairs = catalogLFTags(config, mintFactory, lakeFormationClient);
            // Database tagging links tag value pairs to Glue database resources using one search
            // per tag pair.
            catalogDatabaseTags(config, mintFactory, lakeFormationClient, tagPairs);
            // Table and column tagging works the same way but through the table search API.
            catalogTableAndColumnTags(config, mintFactory, lakeFormationClient, tagPairs);
            // Filters are catalogued before permissions, so filter objects already carry table
            // links and a catalog entry when permissions are attached to them.
            catalogDataCellsFilters(config, mintFactory, lakeFormationClient);
            // Permissions come last. They regenerate principals, tags, tables, columns and filters
            // from the same identifying inputs the earlier steps used.
            catalogPermissions(config, mintFactory, lakeFormationClient);
        } catch (AccessDeniedException exception) {
            // Reported as a warning and not rethrown, so collectDetail returns normally and the
            // caller keeps whatever was catalogued before the denial.
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "Unable to list lake formation resources",
                    "Ensure that valid AWS client credentials are set." +
                            " See the log for more information.", exception);
        } catch (SdkClientException | LakeFormationException exception) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unable to list lake formation resources",
                    "Ensure that valid AWS client credentials are set " +
                            "and the credentials include permissions for lakeFormation:ListLFTags" +
                            ", lakeFormation:ListPermissions" +
                            ", lakeFormation:ListDataCellsFilter" +
                            ", lakeFormation:SearchDatabasesByLFTags" +
                            ", lakeFormation:SearchTablesByLFTags",
                    exception);
        }
    }

    /**
     * Create a `LFTag` resource for all LF tags in list
     */
    private List<LFTagPair> catalogLFTags(LakeFormationCollectorConfig config,
                                          MintFactory mintFactory,
                                          LakeFormationClient lakeFormationClient) {
        // Each page's pairs are collected into the returned list and also catalogued as a tag
        // object plus one value-pair object per value.
        getEventReporter().reportStatusUpdateInfo("Cataloging Lake Formation tags");
        // Pairs are appended in API order, page by page. Duplicate pairs across pages would be
        // kept and later searched more than once.
        var tagList = new ArrayList<LFTagPair>();
        String nextToken = null;
        // The do-while always makes the first request, then keeps going while a next token is
        // returned.
        do {
            var tagsResponse = lakeFormationClient.listLFTags(ListLfTagsRequest.builder()
                    .maxResults(config.getApiPageSize())
                    .nextToken(nextToken)
                    .build());
            // A null response or an empty page adds nothing. Paging still ends only when the token
            // is null.
            if (tagsResponse != null && !tagsResponse.lfTags().isEmpty()) {
                // Pairs are added before the key and catalog-id check below, so a pair with an
                // empty key still reaches the database and table searches.
                tagList.addAll(tagsResponse.lfTags());
                tagsResponse.lfTags().forEach(lfTagPair -> {
                    // Both a key and a catalog id are needed because the tag IRI is minted from
                    // the catalog location and the key. Pairs missing either are not catalogued.
                    if (isNotEmpty(lfTagPair.tagKey()) && isNotEmpty(lfTagPair.catalogId())) {
                        // The same catalog id and key give the mint the same IRI parameters that
                        // catalogPermissions later uses for whole-tag permissions.
                        LakeFormationTag lakeFormationTag = getLakeFormationTagResource(config,
                                mintFactory, lfTagPair.catalogId(), lfTagPair.tagKey());
                        // The local id is the bare key. For example, key "domain" gives local id
                        // "domain".
                        lakeFormationTag.localId(lfTagPair.tagKey());
                        // Tags with no value list still get the tag object itself, just no value
                        // pairs.
                        if (lfTagPair.tagValues() != null) {
                            lfTagPair.tagValues().forEach(tagValue -> {
                                // One value-pair object is made per value. Its IRI parameters are
                                // catalog location, key and value, the same inputs the tagging and
                                // permission steps use, so they refer to matching objects.
                                LakeFormationTagValuePair tagValuePair = getLakeFormationTagValuePair(config,
                                        mintFactory, lfTagPair.catalogId(), lfTagPair.tagKey(), tagValue);
                                // The local id joins key and value with a colon. For example, key
                                // "domain" with value "sales" gives "domain:sales".
                                tagValuePair.localId(String.format("%s:%s", lfTagPair.tagKey(), tagValue));
                                tagValuePair
                                        .keyValuePairKey(lfTagPair.tagKey())
                                        .keyValuePairValue(tagValue);
                                // belongsTo links the value pair back to its parent tag object.
                                tagValuePair.belongsTo(lakeFormationTag);
                                // Each value pair is placed in the catalog and emitted before its
                                // parent tag is emitted below.
                                tagValuePair.addToCatalog(getCatalogResource(), getCollectorResource())
                                        .emit();
                            });
                        }
                        // The parent tag is added to the catalog and emitted once, after all its
                        // values.
                        lakeFormationTag.addToCatalog(getCatalogResource(), getCollectorResource())
                                .emit();
                    }
                });
            }
            // A null response ends paging, because there is no token to continue with.
            nextToken = tagsResponse != null ? tagsResponse.nextToken() : null;
        } while (nextToken != null);

        // Checked once after all pages, so the message appears only when the whole listing
        // produced no pairs at all.
        if (tagList.isEmpty()) {
            getEventReporter().reportStatusUpdateInfo("No Lake Formation tags found.");
        }

        return tagList;
    }

    /**
     * Attach the LF tag values to the Glue tables and columns they tag
     */
    private void catalogTableAndColumnTags(LakeFormationCollectorConfig config,
                                           MintFactory mintFactory,
                                           LakeFormationClient lakeFormationClient,
                                           List<LFTagPair> tagPairs) {
        // For each known tag pair, every table carrying any of that tag's values is searched for.
        // Table-level and column-level tags in each hit are then linked to Glue table and column
        // resources.
        getEventReporter().reportStatusUpdateInfo("Cataloging table and column tags");
        // Counts non-empty result pages over all tag pairs, not tables. It only decides whether
        // the none-found message is shown.
        int count = 0;
        // A table carrying several tags is returned by several of these searches and its links are
        // regenerated each time. A Jena model stores each identical statement only once.
        for (var lfTagPair : tagPairs) {
            String nextToken = null;
            // The search API accepts at most 100 per page. For example, a configured size of 500
            // becomes 100, while 50 stays 50.
            int maxResults = Math.min(config.getApiPageSize(), 100); // at most 100 results per page
            do {
                // The expression matches tables tagged with this key and any of the listed values.
                final SearchTablesByLfTagsResponse tagsResponse = lakeFormationClient
                        .searchTablesByLFTags(SearchTablesByLfTagsRequest.builder()
                                .nextToken(nextToken)
                                .maxResults(maxResults)
                                .expression(LFTag.builder()
                                        .tagKey(lfTagPair.tagKey())
                                        .tagValues(lfTagPair.tagValues())
                                        .build())
                                .build());
                // A null response is treated the same as an empty page.
                final List<TaggedTable> taggedTables = tagsResponse != null ? tagsResponse.tableList() : null;
                if (taggedTables != null && !taggedTables.isEmpty()) {
                    // Incremented once per non-empty page, however many tables the page holds.
                    count++;
                    // The response reports all tags on each matched table and its columns, not
                    // only the searched tag, so every value found is linked.
                    taggedTables.forEach(taggedTable -> {
                        // Entries without a table description are skipped.
                        if (taggedTable.table() != null) {
                            // Empty strings are turned into null so that the single null check
                            // below covers both empty and missing values.
                            final String databaseName = isNotEmpty(taggedTable.table().databaseName())
                                    ? taggedTable.table().databaseName() : null;
                            final String tableName = isNotEmpty(taggedTable.table().name())
                                    ? taggedTable.table().name() : null;
                            final String catalogId = isNotEmpty(taggedTable.table().catalogId())
                                    ? taggedTable.table().catalogId() : null;
                            // Database, table and catalog id together locate the Glue table. If
                            // any is missing, both table and column tags for that entry are
                            // skipped.
                            if (databaseName != null && tableName != null && catalogId != null) {

                                // Generate a Glue table and attach the table tags
                                if (taggedTable.hasLfTagsOnTable()) {
                                    // The Glue table is generated from the catalog location built
                                    // from this catalog id and the configured region.
                                    final GlueDataCatalogTable glueTable = generateGlueDataCatalogTable(config,
                                            catalogId, databaseName, tableName, mintFactory);
                                    // Tags without values contribute nothing, because links are
                                    // made per value, not per key.
                                    taggedTable.lfTagsOnTable().forEach(tableTag -> {
                                        if (tableTag.hasTagValues()) {
                                            tableTag.tagValues().forEach(tableTagValue -> {
                                                // The value pair is rebuilt from the table's catalog
                                                // id, key and value, so it gets the same IRI
                                                // parameters that catalogLFTags used when those
                                                // inputs match.
                                                LakeFormationTagValuePair tagValuePair = getLakeFormationTagValuePair(config,
                                                        mintFactory, catalogId, tableTag.tagKey(), tableTagValue);
                                                // tagsObject links the value pair to the table's RDF
                                                // resource, and the value pair is emitted again with
                                                // that link.
                                                tagValuePair.tagsObject(glueTable.getWrappedResource()).emit();
                                            });
                                        }
                                    });
                                }

                                // Columns are only reported with the tags that apply to them. A
                                // column entry without tags or without a name is skipped.
                                if (taggedTable.hasLfTagsOnColumns()) {
                                    taggedTable.lfTagsOnColumns().forEach(columnLFTag -> {
                                        // An empty column name becomes null so the next check
                                        // rejects it.
                                        final String columnName = isNotEmpty(columnLFTag.name())
                                                ? columnLFTag.name() : null;
                                        if (columnName != null && columnLFTag.hasLfTags()) {

                                            // Generate a Glue column and attached a tag for all the column's tags
                                            final GlueDataCatalogColumn glueColumn = generateGlueDataCatalogColumn(config,
                                                    catalogId, databaseName, tableName, columnName, mintFactory);
                                            // Each value of each column tag produces its own link.
                                            // For example, a column tagged "domain" with values
                                            // "sales" and "hr" gets two links.
                                            columnLFTag.lfTags().forEach(columnTag -> {
                                                if (columnTag.hasTagValues()) {
                                                    columnTag.tagValues().forEach(columnTagValue -> {
                                                        // The value pair uses the table's catalog id,
                                                        // because column entries carry no catalog id of
                                                        // their own.
                                                        var tableColumnTagValuePair = getLakeFormationTagValuePair(
                                                                config, mintFactory, catalogId, columnTag.tagKey(),
                                                                columnTagValue);
                                                        // The column link is made through the value pair,
                                                        // mirroring the table case above.
                                                        tableColumnTagValuePair.tagsObject(
                                                                glueColumn.getWrappedResource()).emit();
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
                // Paging continues per tag pair. The token is reset to null at the start of each
                // pair's loop.
                nextToken = tagsResponse != null ? tagsResponse.nextToken() : null;
            } while (nextToken != null);
        }

        // Shown only when no search for any tag pair returned a non-empty page.
        if (count == 0) {
            getEventReporter().reportStatusUpdateInfo("No Lake Formation table or column tags found.");
        }
    }

    /**
     * Attach the LF tag values to the Glue databases they tag
     */
    private void catalogDatabaseTags(LakeFormationCollectorConfig config,
                                     MintFactory mintFactory,
                                     LakeFormationClient lakeFormationClient,
                                     List<LFTagPair> tagPairs) {
        // For each known tag pair, every database carrying any of that tag's values is searched
        // for. All tag values reported on each database are then linked to its Glue database
        // resource.
        getEventReporter().reportStatusUpdateInfo("Cataloging database tags");
        // Counts non-empty pages across all tag searches. It only controls the none-found message.
        int count = 0;
        // A database carrying several tags is found by several searches. The repeated links are
        // identical statements, which the model stores once.
        for (var lfTagPair : tagPairs) {
            String nextToken = null;
            // Page size is capped at 100 for this search API. For example, a configured 250
            // becomes 100.
            int maxResults = Math.min(config.getApiPageSize(), 100); // at most 100 results per page
            do {
                final SearchDatabasesByLfTagsResponse tagsResponse = lakeFormationClient
                        .searchDatabasesByLFTags(SearchDatabasesByLfTagsRequest.builder()
                                .nextToken(nextToken)
                                .maxResults(maxResults)
                                .expression(LFTag.builder()
                                        .tagKey(lfTagPair.tagKey())
                                        .tagValues(lfTagPair.tagValues())
                                        .build())
                                .build());
                // A null response or a missing list is treated as an empty page.
                final List<TaggedDatabase> taggedDatabases = tagsResponse != null ? tagsResponse.databaseList() : null;
                if (taggedDatabases != null && !taggedDatabases.isEmpty()) {
                    count++;
                    taggedDatabases.forEach(taggedDatabase -> {
                        // A missing database description gives a null name, which the isNotEmpty
                        // check below rejects.
                        final String databaseName = taggedDatabase.database() != null
                                ? taggedDatabase.database().name() : null;
                        // The catalog id is null unless the database description exists and has a
                        // non-empty id.
                        final String catalogId = taggedDatabase.database() != null
                                && isNotEmpty(taggedDatabase.database().catalogId())
                                ? taggedDatabase.database().catalogId() : null;
                        // Name, catalog id and a tag list are all required. isNotEmpty rejects
                        // both null and empty strings.
                        if (isNotEmpty(databaseName) && isNotEmpty(catalogId) && taggedDatabase.hasLfTags()) {
                            // The Glue database IRI is built from the catalog location for this
                            // catalog id and the configured region, plus the database name.
                            final GlueDataCatalogDatabase glueDatabase = generateGlueDataCatalogDatabase(config,
                                    catalogId, databaseName, mintFactory);
                            // All tags on the database are processed, not only the one searched
                            // for.
                            taggedDatabase.lfTags().forEach(databaseTag -> {
                                if (databaseTag.hasTagValues()) {
                                    // One link per value. Keys without values add nothing.
                                    databaseTag.tagValues().forEach(databaseTagValue -> {
                                        // The value pair is rebuilt from the database's catalog
                                        // id, key and value, matching the inputs catalogLFTags
                                        // uses.
                                        var tagValuePair = getLakeFormationTagValuePair(
                                                config, mintFactory, catalogId, databaseTag.tagKey(),
                                                databaseTagValue);
                                        // Links the value pair to the database resource and emits
                                        // the value pair.
                                        tagValuePair.tagsObject(glueDatabase.getWrappedResource()).emit();
                                    });
                                }
                            });
                        }
                    });
                }
                // Token handling matches the other paged loops: a null response or a null token
                // ends this tag's search.
                nextToken = tagsResponse != null ? tagsResponse.nextToken() : null;
            } while (nextToken != null);
        }

        // Reported only when every per-tag search returned nothing.
        if (count == 0) {
            getEventReporter().reportStatusUpdateInfo("No Lake Formation database tags found.");
        }
    }

    /**
     * Create LakeFormation permissions in the catalog
     */
    private void catalogPermissions(LakeFormationCollectorConfig config,
                                    MintFactory mintFactory,
                                    LakeFormationClient lakeFormationClient) {
        // Each listed permission entry is catalogued by first building its principal, then picking
        // exactly one branch by resource kind, in the order: tag, database, table, data location,
        // tag policy, data cells filter, table with columns. Only the first non-null kind is used
        // for an entry.
        getEventReporter().reportStatusUpdateInfo("Cataloging permissions");
        String nextToken = null;
        // Counts non-empty pages, not entries. It only controls the none-found message.
        int count = 0;
        do {
            final ListPermissionsResponse permissionsResponse = lakeFormationClient
                    .listPermissions(ListPermissionsRequest.builder()
                            .maxResults(config.getApiPageSize())
                            .nextToken(nextToken)
                            .build());

            // A null response or an empty page is skipped, but paging still follows its token.
            if (permissionsResponse != null && !permissionsResponse.principalResourcePermissions().isEmpty()) {
                count++;
                permissionsResponse.principalResourcePermissions().forEach(resource -> {
                    // Entries without a resource, a principal or a principal identifier are
                    // skipped entirely, and no principal is catalogued for them.
                    if (resource.resource() != null && resource.principal() != null
                            && isNotEmpty(resource.principal().dataLakePrincipalIdentifier())) {
                        // The principal is catalogued and emitted before the branch is chosen, so
                        // it appears even for entries whose resource kind is unknown or whose
                        // fields fail the checks below.
                        final AwsPrincipal principal = catalogAwsPrincipalResource(config, mintFactory,
                                resource.principal().dataLakePrincipalIdentifier());

                        // The tag branch needs a key and catalog id, because both are inputs to
                        // the tag and value-pair IRIs.
                        if (resource.resource().lfTag() != null
                                && isNotEmpty(resource.resource().lfTag().tagKey())
                                && isNotEmpty(resource.resource().lfTag().catalogId())) {

                            // Create LF tag and LF tag value permissions
                            final String catalogId = resource.resource().lfTag().catalogId();
                            // A value list containing "*" grants on the whole tag, so permissions
                            // go on the tag object. Otherwise each listed value gets its own
                            // permissions. For example, values ["*"] give one tag object, while
                            // ["a","b"] give two value pairs.
                            if (resource.resource().lfTag().tagValues().contains("*")) {
                                // The tag object is rebuilt from the same catalog id and key as in
                                // catalogLFTags.
                                final LakeFormationTag lakeFormationTag = getLakeFormationTagResource(config,
                                        mintFactory, catalogId, resource.resource().lfTag().tagKey());
                                // Two permission nodes are made: one for plain permissions and one
                                // for permissions with grant option. Either is null when its list
                                // is empty.
                                lakeFormationTag.hasPermission(catalogResourcePermission(config, mintFactory,
                                        resource, resource.permissionsAsStrings(), principal,
                                        AWSLakeFormationKosTerms.LakeFormationPermission));
                                // The grantable node is typed LakeFormationGrantablePermission so
                                // the two lists stay distinguishable in the graph.
                                lakeFormationTag.hasPermission(catalogResourcePermission(config, mintFactory,
                                        resource, resource.permissionsWithGrantOptionAsStrings(), principal,
                                        AWSLakeFormationKosTerms.LakeFormationGrantablePermission));
                                // The tag is emitted with its permission links.
                                lakeFormationTag.emit();
                            } else if (resource.resource().lfTag().hasTagValues()) {
                                // Each value gets its own pair of permission nodes, so a grant on
                                // three values creates up to six nodes.
                                resource.resource().lfTag().tagValues().forEach(tagValue -> {
                                    // The value pair is rebuilt from catalog id, key and value,
                                    // the same inputs catalogLFTags and the tagging steps use.
                                    final LakeFormationTagValuePair lakeFormationTagValuePair = getLakeFormationTagValuePair(
                                            config, mintFactory, catalogId, resource.resource().lfTag().tagKey(), tagValue);
                                    lakeFormationTagValuePair.hasPermission(catalogResourcePermission(config, mintFactory,
                                            resource, resource.permissionsAsStrings(), principal,
                                            AWSLakeFormationKosTerms.LakeFormationPermission));
                                    lakeFormationTagValuePair.hasPermission(catalogResourcePermission(config, mintFactory,
                                            resource, resource.permissionsWithGrantOptionAsStrings(), principal,
                                            AWSLakeFormationKosTerms.LakeFormationGrantablePermission));
                                    // Emitted once per value, with both permission links attached.
                                    lakeFormationTagValuePair.emit();
                                });
                            }
                        } else if (resource.resource().database() != null) {

                            // Create Glue database permissions

                            final String databaseName = resource.resource().database().name();
                            // Database permissions need both name and catalog id, because the Glue
                            // database IRI is built from them. Otherwise the entry adds nothing
                            // beyond its principal.
                            final String catalogId = resource.resource().database().catalogId();
                            if (isNotEmpty(databaseName) && isNotEmpty(catalogId)) {
                                final GlueDataCatalogDatabase glueDatabase = generateGlueDataCatalogDatabase(
                                        config, catalogId, databaseName, mintFactory);
                                // catalogResourcePermission returns null for an empty permission
                                // list, which is why the helper taking a possibly null value is
                                // used here.
                                addNullableResourceToModel(glueDatabase.getWrappedResource(),
                                        AWSLakeFormationKosTerms.hasPermission,
                                        catalogResourcePermission(config, mintFactory,
                                                resource, resource.permissionsAsStrings(), principal,
                                                AWSLakeFormationKosTerms.LakeFormationPermission));
                                // The grantable node is attached with the same hasPermission
                                // property, and its type tells it apart from the plain node.
                                addNullableResourceToModel(glueDatabase.getWrappedResource(),
                                        AWSLakeFormationKosTerms.hasPermission,
                                        catalogResourcePermission(config, mintFactory,
                                                resource, resource.permissionsWithGrantOptionAsStrings(), principal,
                                                AWSLakeFormationKosTerms.LakeFormationGrantablePermission));
                            }
                        } else if (resource.resource().table() != null) {

                            // Create Glue table permissions

                            final String databaseName = resource.resource().table().databaseName();
                            // The table branch requires table name, database name and catalog id
                            // before generating the Glue table.
                            final String tableName = resource.resource().table().name();
                            final String catalogId = resource.resource().table().catalogId();
                            if (isNotEmpty(tableName) && isNotEmpty(databaseName) && isNotEmpty(catalogId)) {
                                final GlueDataCatalogTable glueTable = generateGlueDataCatalogTable(
                                        config, catalogId, databaseName, tableName, mintFactory);
                                // Permissions are attached straight to the table's RDF resource,
                                // and no table object is emitted here.
                                addNullableResourceToModel(glueTable.getWrappedResource(),
                                        AWSLakeFormationKosTerms.hasPermission,
                                        catalogResourcePermission(config, mintFactory,
                                                resource, resource.permissionsAsStrings(), principal,
                                                AWSLakeFormationKosTerms.LakeFormationPermission));
                                addNullableResourceToModel(glueTable.getWrappedResource(),
                                        AWSLakeFormationKosTerms.hasPermission,
                                        catalogResourcePermission(config, mintFactory,
                                                resource, resource.permissionsWithGrantOptionAsStrings(), principal,
                                                AWSLakeFormationKosTerms.LakeFormationGrantablePermission));
                            }
                        } else if (resource.resource().dataLocation() != null) {

                            // Create data location permissions

                            final String resourceArn = resource.resource().dataLocation().resourceArn();
                            if (isNotEmpty(resourceArn)) {
                                // The S3 harvest can return null, per the helper's own contract.
                                // Permissions are attached only when a resource came back.
                                final Resource s3Resource = generateS3Resource(config, resourceArn, mintFactory);
                                if (s3Resource != null) {
                                    // As with databases and tables, empty permission lists give
                                    // null and are dropped by the nullable helper.
                                    addNullableResourceToModel(s3Resource,
                                            AWSLakeFormationKosTerms.hasPermission,
                                            catalogResourcePermission(config, mintFactory,
                                                    resource, resource.permissionsAsStrings(), principal,
                                                    AWSLakeFormationKosTerms.LakeFormationPermission));
                                    addNullableResourceToModel(s3Resource,
                                            AWSLakeFormationKosTerms.hasPermission,
                                            catalogResourcePermission(config, mintFactory,
                                                    resource, resource.permissionsWithGrantOptionAsStrings(), principal,
                                                    AWSLakeFormationKosTerms.LakeFormationGrantablePermission));
                                }
                            }
                        } else if (resource.resource().lfTagPolicy() != null) {

                            // Create LF tag policy permissions

                            final Resource permissionResource = catalogModel.createResource();
                            catalogModel.add(permissionResource, RDF.type,
                                    AWSLakeFormationKosTerms.LakeFormationTagPolicy);
                            // Only the plain permission list is recorded for policies.
                            // Grant-option permissions on a policy entry are not catalogued.
                            catalogCommonPermissionProperties(config, mintFactory, resource,
                                    resource.permissionsAsStrings(), permissionResource);
                            // The link runs from principal to policy node through
                            // accessGovernedBy, the reverse of permissionGrantedTo used by
                            // catalogResourcePermission.
                            catalogModel.add(principal.getWrappedResource(),
                                    AWSLakeFormationKosTerms.accessGovernedBy, permissionResource);
                            // The policy's resource type string is mapped to a resource by
                            // ResourceType. A null result adds nothing.
                            addNullableResourceToModel(permissionResource, AWSLakeFormationKosTerms.appliesTo,
                                    ResourceType.getResource(resource.resource().lfTagPolicy().resourceTypeAsString(),
                                            getEventReporter()));
                            // Each key and value in the policy expression is linked to the policy
                            // node as a referenced tag value pair.
                            if (resource.resource().lfTagPolicy().hasExpression()) {
                                // The catalog id comes from the policy, not from each expression
                                // term, and is checked inside the loop for every term.
                                final String catalogId = resource.resource().lfTagPolicy().catalogId();
                                resource.resource().lfTagPolicy().expression().forEach(lfTag -> {
                                    if (isNotEmpty(lfTag.tagKey()) && lfTag.hasTagValues()
                                            && isNotEmpty(catalogId)) {
                                        // One referencesTag link per value. For example, key
                                        // "domain" with values "sales" and "hr" gives two links.
                                        lfTag.tagValues().forEach(tagValue -> {
                                            final LakeFormationTagValuePair tagValuePair = getLakeFormationTagValuePair(
                                                    config, mintFactory, catalogId, lfTag.tagKey(), tagValue);
                                            permissionResource.addProperty(AWSLakeFormationKosTerms.referencesTag,
                                                    tagValuePair.getWrappedResource());
                                        });
                                    }
                                });
                            }
                        } else if (resource.resource().dataCellsFilter() != null) {

                            // Create a data cell filter permission

                            final String filterName = resource.resource().dataCellsFilter().name();
                            final String databaseName = resource.resource().dataCellsFilter().databaseName();
                            final String tableName = resource.resource().dataCellsFilter().tableName();
                            final String catalogId = resource.resource().dataCellsFilter().tableCatalogId();

                            // All four values must be non-empty. Otherwise no filter object or
                            // permission is created for this entry.
                            if (isNotEmpty(filterName) && isNotEmpty(databaseName) && isNotEmpty(tableName)
                                    && isNotEmpty(catalogId)) {
                                // Rebuilds the filter from the same IRI inputs as the listing
                                // step, so the permissions line up with the filter catalogued
                                // there when the inputs match.
                                LakeFormationDataCellsFilter lakeFormationDataCellsFilter =
                                        getLakeFormationDataCellsFilterResource(config, mintFactory,
                                                catalogId, filterName, databaseName, tableName);
                                // Plain and grantable permission nodes are attached as with tags.
                                // Either one is null when its list is empty.
                                lakeFormationDataCellsFilter.hasPermission(catalogResourcePermission(config, mintFactory,
                                        resource, resource.permissionsAsStrings(), principal,
                                        AWSLakeFormationKosTerms.LakeFormationPermission));
                                lakeFormationDataCellsFilter.hasPermission(catalogResourcePermission(config, mintFactory,
                                        resource, resource.permissionsWithGrantOptionAsStrings(), principal,
                                        AWSLakeFormationKosTerms.LakeFormationGrantablePermission));
                                // The filter is emitted again, now carrying its permission links.
                                lakeFormationDataCellsFilter.emit();
                            }
                        } else if (resource.resource().tableWithColumns() != null) {

                            // Create table with columns permissions
                            final String databaseName = resource.resource().tableWithColumns().databaseName();
                            final String tableName = resource.resource().tableWithColumns().name();
                            final String catalogId = resource.resource().tableWithColumns().catalogId();
                            // Database, table, catalog id and a non-empty column name list are all
                            // required. Column names themselves are not checked for emptiness.
                            if (isNotEmpty(databaseName) && isNotEmpty(tableName)
                                    && isNotEmpty(catalogId) && resource.resource().tableWithColumns().hasColumnNames()) {
                                // Each column gets its own plain and grantable permission nodes.
                                resource.resource().tableWithColumns().columnNames().forEach(columnName -> {
                                    final GlueDataCatalogColumn glueColumn = generateGlueDataCatalogColumn(
                                            config, catalogId, databaseName, tableName, columnName, mintFactory);
                                    addNullableResourceToModel(glueColumn.getWrappedResource(),
                                            AWSLakeFormationKosTerms.hasPermission,
                                            catalogResourcePermission(config, mintFactory,
                                                    resource, resource.permissionsAsStrings(), principal,
                                                    AWSLakeFormationKosTerms.LakeFormationPermission));
                                    addNullableResourceToModel(glueColumn.getWrappedResource(),
                                            AWSLakeFormationKosTerms.hasPermission,
                                            catalogResourcePermission(config, mintFactory,
                                                    resource, resource.permissionsWithGrantOptionAsStrings(), principal,
                                                    AWSLakeFormationKosTerms.LakeFormationGrantablePermission));
                                    // Each column object is emitted after both permission links
                                    // are added.
                                    glueColumn.emit();
                                });
                            }
                        } else {
                            // Unmatched entries are only reported. Their principal has already
                            // been catalogued.
                            getEventReporter().reportStatusUpdateInfo(
                                    "Found unknown resource type permissions: " + resource.resource());
                        }
                    }
                });
            }
            // A null response ends paging.
            nextToken = permissionsResponse != null ? permissionsResponse.nextToken() : null;
        } while (nextToken != null);

        // Shown only when every page was empty or null.
        if (count == 0) {
            getEventReporter().reportStatusUpdateInfo("No Lake Formation permissions found.");
        }
    }

    /**
     * Create a `{@code LakeFormationDataCellsFilter}` resource for all data cell filters
     */
    private void catalogDataCellsFilters(LakeFormationCollectorConfig config,
                                         MintFactory mintFactory,
                                         LakeFormationClient lakeFormationClient) {
        // Lists every data cells filter. Each valid filter becomes a filter object linked to its
        // Glue table and to any named columns, and carries version and row filter expression.
        getEventReporter().reportStatusUpdateInfo("Cataloging data cells filters");
        // Counts pages that had filters, used only for the none-found message.
        int count = 0;
        String nextToken = null;
        do {
            final ListDataCellsFilterResponse dataCellsFilterResponse = lakeFormationClient
                    .listDataCellsFilter(ListDataCellsFilterRequest.builder()
                            .nextToken(nextToken)
                            .maxResults(config.getApiPageSize())
                            .build());
            // hasDataCellsFilters is false for a null or absent list, so such pages are skipped
            // without error.
            if (dataCellsFilterResponse != null && dataCellsFilterResponse.hasDataCellsFilters()) {
                count++;
                dataCellsFilterResponse.dataCellsFilters().forEach(dataCellsFilter -> {
                    // Name, database, table and table catalog id are all required, because
                    // together they form the filter's IRI inputs and locate its table.
                    if (isNotEmpty(dataCellsFilter.name()) && isNotEmpty(dataCellsFilter.databaseName())
                            && isNotEmpty(dataCellsFilter.tableName())
                            && isNotEmpty(dataCellsFilter.tableCatalogId())) {
                        // The table is generated from the filter's table catalog id, so a filter
                        // and its table share the same catalog location.
                        final GlueDataCatalogTable glueTable = generateGlueDataCatalogTable(config,
                                dataCellsFilter.tableCatalogId(), dataCellsFilter.databaseName(),
                                dataCellsFilter.tableName(), mintFactory);

                        final LakeFormationDataCellsFilter lakeFormationDataCellsFilter =
                                getLakeFormationDataCellsFilterResource(config, mintFactory,
                                        dataCellsFilter.tableCatalogId(), dataCellsFilter.name(),
                                        dataCellsFilter.databaseName(), dataCellsFilter.tableName());
                        // The local id joins name, database and table with colons. For example,
                        // filter "pii" on "sales"."orders" gives "pii:sales:orders".
                        lakeFormationDataCellsFilter.localId(dataCellsFilter.name() + ":"
                                + dataCellsFilter.databaseName() + ":" + dataCellsFilter.tableName());
                        // The filter governs its table. The expression is null when the filter has
                        // no row filter.
                        lakeFormationDataCellsFilter.governsAccessTo(glueTable.getWrappedResource())
                                .filterVersion(dataCellsFilter.versionId())
                                .filterExpression(dataCellsFilter.rowFilter() != null
                                        ? dataCellsFilter.rowFilter().filterExpression() : null);

                        // Filters that name columns also govern each of those columns. Filters
                        // without column names govern only the table.
                        if (dataCellsFilter.hasColumnNames()) {
                            dataCellsFilter.columnNames().forEach(columnName -> {
                                final GlueDataCatalogColumn glueColumn = generateGlueDataCatalogColumn(config,
                                        dataCellsFilter.tableCatalogId(), dataCellsFilter.databaseName(),
                                        dataCellsFilter.tableName(), columnName, mintFactory);
                                // Each column resource is generated from the same catalog
                                // location, database and table as the table above.
                                lakeFormationDataCellsFilter.governsAccessTo(glueColumn.getWrappedResource());
                            });
                        }
                        // Added to the catalog and emitted once per filter, after all links and
                        // values are set.
                        lakeFormationDataCellsFilter
                                .addToCatalog(getCatalogResource(), getCollectorResource()).emit();
                    }
                });
            }
            // A null response or a missing token ends paging.
            nextToken = dataCellsFilterResponse != null ? dataCellsFilterResponse.nextToken() : null;
        } while (nextToken != null);

        // Reported only when no page held any filters.
        if (count == 0) {
            getEventReporter().reportStatusUpdateInfo("No Lake Formation data cells filters found.");
        }
    }

    /**
     * Returns a resource for the given S3 resource ARN
     *
     * @param config      the collector configuration for harvesting
     * @param resourceArn the full resource ARN to harvest
     * @return a minted resource for the resource or null if the data could not be collected
     */
    @VisibleForTesting
    Resource generateS3Resource(LakeFormationCollectorConfig config,
                                String resourceArn,
                                MintFactory mintFactory) {
        // Delegates to S3Util with this collector's model, catalog and collector resources. A null
        // return is passed through to the caller.
        return S3Util.harvestS3Resource(config, catalogModel,
                getCatalogResource(), getCollectorResource(), resourceArn, mintFactory);
    }

    /**
     * Returns a minted database resource for the given database
     *
     * @param config       the collector configuration for harvesting
     * @param catalogId    the catalog ID where the database is collected
     * @param databaseName the database name to generate the resource for
     * @return a minted resource for the database resource
     */
    @VisibleForTesting
    GlueDataCatalogDatabase generateGlueDataCatalogDatabase(LakeFormationCollectorConfig config,
                                                            String catalogId, String databaseName,
                                                            MintFactory mintFactory) {
        // Each call creates a generator over the shared catalogModel. The location combines the
        // catalog id with the configured AWS region.
        var glueGenerator = AWSGlueKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // The database IRI parameters are context, sub-context, catalog location and database
        // name.
        return AwsGlueUtil.generateGlueDataCatalogDatabase(glueGenerator,
                config.getContext(), config.getSubContext(), AwsUtil.getCatalogLocation(catalogId,
                        config.getAwsRegion()), databaseName, mintFactory);
    }

    /**
     * Returns a minted table resource for the given table
     *
     * @param config       the collector configuration
     * @param catalogId    the catalog ID where the table is collected
     * @param databaseName the database name of the table to generate the resource for
     * @param tableName    the table name to generate the resource for
     * @param mintFactory  the mint factory to use for generation
     * @return a minted resource for the table resource
     */
    @VisibleForTesting
    GlueDataCatalogTable generateGlueDataCatalogTable(LakeFormationCollectorConfig config,
                                                      String catalogId, String databaseName, String tableName,
                                                      MintFactory mintFactory) {
        // Uses the same location derivation as the database method, so tables and their databases
        // share a catalog location.
        var glueGenerator = AWSGlueKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // The table IRI adds the table name to the database's inputs.
        return AwsGlueUtil.generateGlueDataCatalogTable(glueGenerator, config.getContext(),
                config.getSubContext(), AwsUtil.getCatalogLocation(catalogId, config.getAwsRegion()),
                databaseName, tableName, mintFactory);
    }

    /**
     * Returns a minted column resource for the given column
     *
     * @param config       the collector configuration
     * @param catalogId    the catalog ID where the column is collected
     * @param databaseName the database name of the column to generate the resource for
     * @param tableName    the table name of the column to generate the resource for
     * @param columnName   the column name to generate the resource for
     * @return a minted resource for the column resource
     */
    @VisibleForTesting
    GlueDataCatalogColumn generateGlueDataCatalogColumn(LakeFormationCollectorConfig config,
                                                        String catalogId, String databaseName, String tableName,
                                                        String columnName, MintFactory mintFactory) {
        // Columns use the same location derivation as their table.
        var glueGenerator = AWSGlueKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Column IRI inputs are the table's inputs plus the column name.
        return AwsGlueUtil.generateGlueDataCatalogColumn(glueGenerator, config.getContext(),
                config.getSubContext(), AwsUtil.getCatalogLocation(catalogId, config.getAwsRegion()),
                databaseName, tableName, columnName, mintFactory);
    }

    /**
     * Create a permission resource of the given type granted to the principal,
     * or return null if there are no permissions
     */
    private Resource catalogResourcePermission(LakeFormationCollectorConfig config,
                                               MintFactory mintFactory,
                                               PrincipalResourcePermissions resource,
                                               List<String> permissions,
                                               AwsPrincipal principal,
                                               Resource permissionType) {
        // Returns null for a null or empty permission list. Otherwise it returns a new blank node
        // typed with permissionType, linked to the principal and carrying the common properties.
        // For example, an empty grant-option list gives null, so only the plain node is attached.
        Resource permissionResource;
        if (permissions == null || permissions.isEmpty()) {
            permissionResource = null;
        } else {
            // createResource() with no URI makes a blank node. Every call yields a distinct node,
            // even for identical permission entries.
            permissionResource = catalogModel.createResource();
            catalogModel.add(permissionResource, RDF.type, permissionType);
            // Links the node to the principal that holds the permission.
            catalogModel.add(permissionResource, AWSLakeFormationKosTerms.permissionGrantedTo,
                    principal.getWrappedResource());
            // Adds last-updated time, the updater and each permission type to the new node.
            catalogCommonPermissionProperties(config, mintFactory, resource, permissions, permissionResource);
        }
        return permissionResource;
    }

    /**
     * Add permission common properties to a permission resource
     */
    private void catalogCommonPermissionProperties(LakeFormationCollectorConfig config,
                                                   MintFactory mintFactory,
                                                   PrincipalResourcePermissions resource,
                                                   List<String> permissions,
                                                   Resource permissionResource) {
        // The timestamp is converted to UTC. A missing lastUpdated gives null, which the nullable
        // helper ignores.
        addNullableZonedDateTimeLiteralToModel(permissionResource, KosTerms.lastModified,
                convertToZonedDateTime(resource.lastUpdated()));
        // The updater is catalogued as its own principal, which emits it, only when an identifier
        // is present.
        if (StringUtils.isNotEmpty(resource.lastUpdatedBy())) {
            catalogModel.add(permissionResource, KosTerms.lastModifiedBy,
                    catalogAwsPrincipalResource(config, mintFactory, resource.lastUpdatedBy())
                            .getWrappedResource());
        }
        // Each permission string is mapped by LakeFormationPermission. A null mapping adds
        // nothing, so unmapped strings are dropped.
        permissions.forEach(permission -> addNullableResourceToModel(permissionResource,
                AWSLakeFormationKosTerms.hasPermissionType,
                LakeFormationPermission.getResource(permission, getEventReporter())));
    }

    /**
     * Returns a {@link LakeFormationTagValuePair} for the given catalogId, tagKey, and tagValue
     *
     * @param config     the collector configuration
     * @param mintFactory the mint factory to use
     * @param catalogId  the catalog ID
     * @param lfTagKey   the tag key
     * @param tagValue   the tag value
     * @return the generated {@link LakeFormationTagValuePair} object
     */
    private LakeFormationTagValuePair getLakeFormationTagValuePair(LakeFormationCollectorConfig config,
                                                                   MintFactory mintFactory,
                                                                   String catalogId, String lfTagKey, String tagValue) {
        // A fresh generator over catalogModel is created per call. The IRI parameters come from
        // the configured context, sub-context, catalog location, key and value.
        AWSLakeFormationKosTerms.StatefulGenerator generator =
                AWSLakeFormationKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        LakeFormationTagValuePairIriParameters tagValuePairIriParameters =
                LakeFormationTagValuePairIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .location(getCatalogLocation(config, catalogId))
                        .tagKey(lfTagKey)
                        .tagValue(tagValue)
                        .build();
        // The cast assumes the factory returns a LakeFormationTagValuePairMint for this parameter
        // class. Any other type throws ClassCastException.
        LakeFormationTagValuePairMint tagValuePairMint =
                (LakeFormationTagValuePairMint) mintFactory.getMintFor(LakeFormationTagValuePairIriParameters.class);
        // All callers in this class reach value pairs through this method, so equal catalog id,
        // key and value always give the mint identical parameters.
        return generator.generateLakeFormationTagValuePair(tagValuePairIriParameters, tagValuePairMint);
    }

    /**
     * Returns a {@link LakeFormationTag} for the given catalogId and tagKey
     *
     * @param config    the collector configuration
     * @param mintFactory the mint factory to use
     * @param catalogId the catalog ID
     * @param tagKey    the tag key
     * @return the generated {@link LakeFormationTag} object
     */
    private LakeFormationTag getLakeFormationTagResource(LakeFormationCollectorConfig config,
                                                         MintFactory mintFactory,
                                                         String catalogId, String tagKey) {
        // Same pattern as value pairs, but the IRI parameters stop at the tag key.
        AWSLakeFormationKosTerms.StatefulGenerator generator =
                AWSLakeFormationKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        LakeFormationTagIriParameters tagIriParameters =
                LakeFormationTagIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .location(getCatalogLocation(config, catalogId))
                        .tagKey(tagKey)
                        .build();
        // The cast requires the factory to map tag parameters to a LakeFormationTagMint.
        LakeFormationTagMint tagMint =
                (LakeFormationTagMint) mintFactory.getMintFor(LakeFormationTagIriParameters.class);
        // Used by catalogLFTags and by whole-tag permissions, so both build tag objects from
        // identical inputs.
        return generator.generateLakeFormationTag(tagIriParameters, tagMint);
    }

    /**
     * Returns a {@link LakeFormationDataCellsFilter} for the given catalogId and filter name
     *
     * @param config     the collector configuration
     * @param mintFactory the mint factory to use
     * @param catalogId  the catalog Id
     * @param filterName the filter name
     * @param database   the database name
     * @param table      the table name
     * @return the generate {@link LakeFormationDataCellsFilter} object
     */
    private LakeFormationDataCellsFilter getLakeFormationDataCellsFilterResource(LakeFormationCollectorConfig config,
                                                                                 MintFactory mintFactory,
                                                                                 String catalogId, String filterName,
                                                                                 String database, String table) {
        // The filter IRI parameters are context, sub-context, catalog location, filter name,
        // database and table.
        AWSLakeFormationKosTerms.StatefulGenerator generator =
                AWSLakeFormationKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        LakeFormationDataCellsFilterIriParameters tagIriParameters =
                LakeFormationDataCellsFilterIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .location(getCatalogLocation(config, catalogId))
                        .filter(filterName)
                        .database(database)
                        .table(table)
                        .build();
        // The cast requires the factory to map filter parameters to a
        // LakeFormationDataCellsFilterMint.
        LakeFormationDataCellsFilterMint filterMint =
                (LakeFormationDataCellsFilterMint) mintFactory.getMintFor(
                        LakeFormationDataCellsFilterIriParameters.class);
        // Shared by catalogDataCellsFilters and filter permissions, so both build filters from the
        // same four identifying values.
        return generator.generateLakeFormationDataCellsFilter(tagIriParameters, filterMint);
    }

    /**
     * Returns an {@link AwsPrincipal} KOS object for the given principal ARN.
     * <p>
     * The returned object is added to the catalog and emitted.
     *
     * @param config       the collector configuration for harvesting
     * @param principalArn the full principal ARN to harvest
     * @param mintFactory  to use for minting resources
     * @return a minted resource for the principal
     */
    private AwsPrincipal catalogAwsPrincipalResource(LakeFormationCollectorConfig config,
                                                     MintFactory mintFactory,
                                                     String principalArn) {
        // Called for every permission entry and every lastUpdatedBy value, so a principal is
        // regenerated and emitted each time it appears.
        AWSKosTerms.StatefulGenerator generator = AWSKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // The ARN is URL-encoded for the IRI parameters, because it contains characters such as
        // colons and slashes.
        AwsPrincipalIriParameters tagIriParameters =
                AwsPrincipalIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .principalArn(KosCollectorUtil.getUrlEncodedString(principalArn))
                        .build();
        // The cast requires the factory to map principal parameters to an AwsPrincipalMint.
        AwsPrincipalMint principalMint =
                (AwsPrincipalMint) mintFactory.getMintFor(AwsPrincipalIriParameters.class);
        AwsPrincipal principal = generator.generateAwsPrincipal(tagIriParameters, principalMint);
        // The unencoded ARN is kept as both the resource number and the local id, unlike the
        // encoded form used for minting.
        principal.amazonResourceNumber(principalArn).localId(principalArn);
        // Emitted on every call, after being added to the catalog.
        principal.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
        return principal;
    }

    /**
     * Converts given date and time to {@code ZonedDateTime}.
     *
     * @param dateTime the date and time to convert
     * @return the equivalent {@code ZonedDateTime} or null if {@code dateTime} is null
     */
    private ZonedDateTime convertToZonedDateTime(Instant dateTime) {
        // Fixed to UTC so that timestamps do not depend on the host time zone. A null input gives
        // null.
        return dateTime != null ? ZonedDateTime.ofInstant(dateTime, ZoneOffset.UTC) : null;
    }

    @VisibleForTesting
    static LakeFormationClient newLakeFormationClient(Region region, AwsCredentialsProvider credentialsProvider,
                                                      AutoCloser closer) {
        // Registering with the closer ties the client's lifetime to the caller's try block. The
        // HTTP client comes from the inherited context helper.
        return closer.register(LakeFormationClient.builder()
                .region(region)
                .credentialsProvider(credentialsProvider)
                .httpClient(getHttpClientForContext())
                .build());
    }

    @Override
    protected void setNamespacePrefixes() {
        // Registers prefixes for the AWS, Lake Formation, S3 and Glue vocabularies, which are the
        // four term sets this collector writes.
        setNamespacePrefixes(AWSKosTerms.CANONICAL_NS_MAP,
                AWSLakeFormationKosTerms.CANONICAL_NS_MAP,
                AWSS3KosTerms.CANONICAL_NS_MAP,
                AWSGlueKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected String getCollectorName() {
        // The name returned is the static constant defined at the top of the class.
        return COLLECTOR_NAME;
    }
}
