package org.garvora.collectors.snowflake;

import com.codahale.metrics.Timer;
import com.google.common.annotations.VisibleForTesting;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.events.EventReporter;
import org.garvora.external_ontologies.PROV;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.RdfUtil;

/**
 * Snowflake-specific JDBC collector that adds table usage, access history lineage and policies to
 * the catalog graph. The three collections below live as long as the instance, so their
 * de-duplication spans every call made on it, and they are concurrent sets and maps.
 */
@Slf4j
public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {
    /**
     * Exactly three dot-free parts, DATABASE.SCHEMA.TABLE. A name with an extra dot, such as a
     * quoted identifier containing one, does not match, and its lineage row is skipped.
     */
    private static final Pattern FULLY_QUALIFIED_TABLE_NAME_PATTERN =
        Pattern.compile("^([^.]+)\\.([^.]+)\\.([^.]+)$");
    private final Set<String> harvestedTableUris = ConcurrentHashMap.newKeySet();
    /**
     * A lineage edge keyed by (source URI, target URI). The lineage query returns one row per
     * distinct task, so the same pair can arrive several times and is written only once.
     */
    private final Set<Pair<String, String>> harvestedAccessHistoryLineageEdges =
        ConcurrentHashMap.newKeySet();
    /**
     * Keyed by task URI, so each task gets a single potential activity that every derivation
     * attributed to it points at.
     */
    private final Map<String, Resource> accessHistoryTaskPotentialActivities = new ConcurrentHashMap<>();

    /**
     * A malformed URL is reported as a warning and nothing is added for this resource. The harvest
     * continues.
     */
    private void harvestExternalUrl(String url, Resource resource) {
        Literal urlLiteral = null;
        try {
            urlLiteral = RdfUtil.makeAnyUriLiteral(catalogModel, new URL(url));
        }
        catch (MalformedURLException | URISyntaxException mue) {
            getEventReporter().reportWarning(
                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                "Malformed external url will not be written to catalog graph: %s".formatted(url), null, mue);
        }
        if (urlLiteral != null) {
            getCatalogModel().add(resource, KosTerms.externalUrl, urlLiteral);
        }
    }

    private void harvestTableUsage(ResilientConnection connection, DatabaseAsset databaseAsset,
            SnowflakeConfig config, MintFactory mintFactory) throws SQLException {
        // Usage harvesting is optional. With no start time, only a configuration warning is
        // reported.
        ZonedDateTime startTime = config.getTableUsageCollectionPeriodStart();
        if (startTime != null) {
            JdbcCollectorContext collectorContext = getCollectorContext();
            String databaseName =
                collectorContext.getLiteralIdentifierConverter()
                    .convertLiteralIdentifier(databaseAsset.getName());
            ZonedDateTime endTime = config.getTableUsageCollectionPeriodEnd();
            // An open-ended period runs up to the current time.
            endTime = (endTime == null) ? ZonedDateTime.now() : endTime;
            getEventReporter().reportStatusUpdateInfo(
                    "Harvesting Snowflake table usage metadata for database %s between %s and %s"
                    .formatted(databaseName, startTime, endTime));
            InstrumentationUtil.start("snowflake table usage query");
            try (Timer.Context ignored = timer("harvestTableUsage");
                 Statement s = createStatementWithFetchSize(connection.getConnection())) {
                // Only base tables are listed. The names are built as CATALOG.SCHEMA.TABLE so they
                // can be compared as exact strings with access_history object names.
                String sql = "select TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME from " +
                             databaseName +
                             ".INFORMATION_SCHEMA.TABLES where TABLE_TYPE='BASE TABLE'";
                Set<String> allTables = new HashSet<>();
                try (Timer.Context ignore = timer("getAllTables");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        allTables.add(rs.getString(1) + "." + rs.getString(2) + "." + rs.getString(3));
                    }
                }
                // The regexp is a bare prefix with no dot after the database name, so other
                // databases whose names begin with it also come back. Those rows are dropped by
                // the allTables check below. The descending order by queryCount is what
                // catalogTableUsagePercentiles relies on.
                sql = String.format("""
                    select boa.value:objectName::string objectName, count(*) as queryCount
                    from snowflake.account_usage.access_history, lateral flatten(base_objects_accessed) boa
                    where query_start_time between '%s' and '%s' and boa.value:objectDomain::string='Table' and objectName regexp '^%s.+'
                    group by objectName order by queryCount desc
                    """,
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(startTime),
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(endTime),
                    databaseName);
                List<Pair<String, Integer>> tableList = new ArrayList<>(allTables.size());
                try (Timer.Context ignore = timer("getQueryHistory");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        String tableName = rs.getString("OBJECTNAME");
                        // Removing a matched table leaves allTables holding only the tables with
                        // no recorded access in the period.
                        if (allTables.contains(tableName)) {
                            tableList.add(Pair.of(tableName, rs.getInt("QUERYCOUNT")));
                            allTables.remove(tableName);
                        }
                    }
                }
                // Unqueried tables go last with a count of 0, so the list stays sorted descending.
                // Their order among themselves does not matter because equal counts share one
                // percentile.
                allTables.forEach(t -> tableList.add(Pair.of(t, 0)));
                catalogTableUsagePercentiles(
                    databaseAsset, config.getIriBase(), tableList, getEventReporter(), mintFactory, config);
            }
            InstrumentationUtil.end();
        }
        else {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Cannot harvest Snowflake table usage metadata because no start datetime specified");
        }
    }

    private void harvestAccessHistoryLineage(ResilientConnection connection,
            DatabaseAsset databaseAsset, Set<String> schemasToProcess, SnowflakeConfig config,
            MintFactory mintFactory) throws SQLException {
        ZonedDateTime startTime = config.getAccessHistoryLineageCollectionPeriodStart();
        if (startTime != null) {
            JdbcCollectorContext collectorContext = getCollectorContext();
            String databaseName =
                collectorContext.getLiteralIdentifierConverter()
                    .convertLiteralIdentifier(databaseAsset.getName());
            ZonedDateTime endTime = config.getAccessHistoryLineageCollectionPeriodEnd();
            endTime = (endTime == null) ? ZonedDateTime.now() : endTime;
            getEventReporter().reportStatusUpdateInfo(
                "Harvesting Snowflake access history lineage for database %s between %s and %s"
                    .formatted(databaseName, startTime, endTime));
            InstrumentationUtil.start("snowflake access history lineage query");
            try (Timer.Context ignored = timer("harvestAccessHistoryLineage");
                 Statement s = createStatementWithFetchSize(connection.getConnection())) {
                // The left join keeps statements that did not run as a task, with null task
                // columns. Task history is bounded to the same window as access history. Because
                // of distinct, one source/target pair yields one row per task that produced it.
                String sql = String.format("""
                        select distinct boa.value:objectName::string source_object_name,
                            om.value:objectName::string target_object_name,
                            th.database_name task_database_name, th.schema_name task_schema_name, th.name task_name
                        from snowflake.account_usage.access_history ah
                            join lateral flatten(input => ah.base_objects_accessed) boa
                            join lateral flatten(input => ah.objects_modified) om
                            left join snowflake.account_usage.task_history th
                                on th.query_id = ah.query_id and th.query_start_time between '%s' and '%s'
                        where ah.query_start_time between '%s' and '%s'
                            and boa.value:objectDomain::string = 'Table' and om.value:objectDomain::string = 'Table'
                            and boa.value:objectName::string regexp '^%s\\..+' and om.value:objectName::string regexp '^%s\\..+'
                        """,
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(startTime),
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(endTime),
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(startTime),
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(endTime),
                    databaseName, databaseName);
                try (Timer.Context ignore = timer("getAccessHistoryLineage");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        String sourceObjectName = rs.getString("SOURCE_OBJECT_NAME");
                        String targetObjectName = rs.getString("TARGET_OBJECT_NAME");
                        // Rows without both object names cannot form an edge and are ignored.
                        if (sourceObjectName != null && targetObjectName != null) {
                            // These three are null when the statement was not matched to a task.
                            String taskDatabaseName = rs.getString("TASK_DATABASE_NAME");
                            String taskSchemaName = rs.getString("TASK_SCHEMA_NAME");
                            String taskName = rs.getString("TASK_NAME");
                            catalogAccessHistoryLineageEdge(databaseAsset, schemasToProcess, config,
                                mintFactory, sourceObjectName, targetObjectName,
                                taskDatabaseName, taskSchemaName, taskName);
                        }
                    }
                }
            }
            InstrumentationUtil.end();
        }
        else {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Cannot harvest Snowflake access history lineage because no start datetime specified");
        }
    }

    /**
     * Catalog a single access history lineage edge: a kos:sourcedDataFrom link between two
     * harvested tables, and, when the row is attributable to a task that will be cataloged,
     * a qualified derivation tied to that task's kos:PotentialActivity.
     * Package-private for unit testing.
     */
    @VisibleForTesting
    void catalogAccessHistoryLineageEdge(DatabaseAsset databaseAsset,
            Set<String> schemasToProcess, SnowflakeConfig config, MintFactory mintFactory,
            String sourceObjectName, String targetObjectName,
            String taskDatabaseName, String taskSchemaName, String taskName) {
        Matcher sourceMatcher = FULLY_QUALIFIED_TABLE_NAME_PATTERN.matcher(sourceObjectName);
        Matcher targetMatcher = FULLY_QUALIFIED_TABLE_NAME_PATTERN.matcher(targetObjectName);
        if (sourceMatcher.matches() && targetMatcher.matches()) {
            // The database part is compared ignoring case. This also discards rows the SQL prefix
            // filter let through from similarly named databases.
            if (databaseAsset.getName().equalsIgnoreCase(sourceMatcher.group(1))
                    && databaseAsset.getName().equalsIgnoreCase(targetMatcher.group(1))) {
                Resource sourceTableResource =
                    generateDatabaseTable(
                        databaseAsset, sourceMatcher.group(2), sourceMatcher.group(3),
                        mintFactory, config).getWrappedResource();
                Resource targetTableResource =
                    generateDatabaseTable(
                        databaseAsset, targetMatcher.group(2), targetMatcher.group(3),
                        mintFactory, config).getWrappedResource();
                // Self-edges, where a statement read and wrote the same table, are skipped. Both
                // ends must already be in harvestedTableUris, so lineage never points at an
                // uncataloged table.
                if (!sourceTableResource.equals(targetTableResource)
                        && harvestedTableUris.contains(sourceTableResource.getURI())
                        && harvestedTableUris.contains(targetTableResource.getURI())) {
                    Pair<String, String> edgeKey =
                        Pair.of(sourceTableResource.getURI(), targetTableResource.getURI());
                    // The plain edge is written once per pair. The qualified derivation below sits
                    // outside this check, so it is still written for each task row of a repeated
                    // pair.
                    if (harvestedAccessHistoryLineageEdges.add(edgeKey)) {
                        getCatalogModel().add(targetTableResource, KosTerms.sourcedDataFrom,
                            sourceTableResource);
                        log.debug("Cataloged access history lineage edge from {} to {}",
                            sourceObjectName, targetObjectName);
                    }
                    // Task attribution is only written when the task itself will be cataloged:
                    // it lives in this database, in a schema being harvested, and task
                    // collection is enabled. One potential activity per task is shared across
                    // all (target, source) edges attributable to it.
                    boolean taskInHarvestedDatabase = taskDatabaseName != null
                        && taskSchemaName != null && taskName != null
                        && databaseAsset.getName().equalsIgnoreCase(taskDatabaseName);
                    boolean taskWillBeCataloged = taskInHarvestedDatabase
                        && config.isTaskCollection()
                        && schemasToProcess.contains(taskSchemaName);
                    if (taskWillBeCataloged) {
                        Resource taskResource = generateTaskResource(
                            databaseAsset, config, mintFactory, taskSchemaName, taskName);
                        Resource potentialActivity =
                            accessHistoryTaskPotentialActivities.computeIfAbsent(
                                taskResource.getURI(),
                                uri -> createAccessHistoryTaskPotentialActivity(taskResource));
                        writeQualifiedDerivation(
                            targetTableResource, sourceTableResource, potentialActivity);
                    }
                    else if (taskDatabaseName != null && taskSchemaName != null && taskName != null) {
                        // The statement ran as a task, but the task will not be cataloged here;
                        // skip rather than catalog a dangling link.
                        log.debug("Skipping task attribution for {}.{}.{} because it will not be cataloged "
                            + "(taskCollection={}, taskInHarvestedDatabase={}, schemaInScope={})",
                            taskDatabaseName, taskSchemaName, taskName,
                            config.isTaskCollection(), taskInHarvestedDatabase,
                            schemasToProcess.contains(taskSchemaName));
                    }
                }
            }
            else {
                log.debug("Skipping access history lineage edge from {} to {} because it does not " +
                    "belong to the database being harvested ({})", sourceObjectName, targetObjectName,
                    databaseAsset.getName());
            }
        }
        else {
            log.debug("Skipping access history lineage edge from {} to {} because one or both " +
                "object names are not in DATABASE.SCHEMA.TABLE form", sourceObjectName, targetObjectName);
        }
    }

    /**
     * Creates a blank node typed as a potential activity and associated with the task. It is
     * called at most once per task URI through computeIfAbsent.
     */
    private Resource createAccessHistoryTaskPotentialActivity(Resource taskResource) {
        Resource potentialActivity = getCatalogModel().createResource();
        getCatalogModel().add(potentialActivity, RDF.type,
            KosTerms.PotentialActivity);
        getCatalogModel().add(potentialActivity, PROV.wasAssociatedWith, taskResource);
        return potentialActivity;
    }

    /**
     * Expects tableList sorted by count, highest first. Ties share the percentile of the first
     * table in the tie. Example: counts 10, 5, 5, 0 give an increment of 0.25 and percentiles 1.0,
     * 0.75, 0.75, 0.25.
     */
    void catalogTableUsagePercentiles(DatabaseAsset databaseAsset, String iriBase,
            List<Pair<String, Integer>> tableList, EventReporter eventReporter,
            MintFactory mintFactory, SnowflakeConfig config) {
        log.debug("Found {} tables in database {}", tableList.size(), databaseAsset.getName());
        Model catalogModel = getCatalogModel();
        int totalTableCount;
        // An empty list means no tables at all. No measurement resources are created, and only a
        // warning is reported.
        if ((totalTableCount = tableList.size()) > 0) {
            KosTerms.statefulGenerator(ModelFactory.createDefaultModel(), iriBase);
            Resource percentileMeasurementResource = catalogModel.createResource();
            getCatalogModel().add(percentileMeasurementResource, RDF.type,
                KosTerms.UsageMeasurement);
            getCatalogModel().add(percentileMeasurementResource, KosTerms.hasUsageMeasurementType,
                KosTerms.PERCENTILE_USAGE_MEASUREMENT);
            Resource countMeasurementResource = catalogModel.createResource();
            getCatalogModel().add(countMeasurementResource, RDF.type,
                KosTerms.UsageMeasurement);
            getCatalogModel().add(countMeasurementResource, KosTerms.hasUsageMeasurementType,
                KosTerms.COUNT_USAGE_MEASUREMENT);

            double percentileIncrement = 1.0 / totalTableCount;
            // Counts are never negative, so -1 forces the first entry to set its percentile.
            int priorCount = -1;
            double currentPercentile = 1.0;
            for (int i = 0; i < totalTableCount; i++) {
                Pair<String, Integer> tableCountPair = tableList.get(i);
                int currentCount = tableCountPair.getRight();
                if (currentCount != priorCount) {
                    currentPercentile = 1.0 - (i * percentileIncrement);
                }
                priorCount = currentCount;
                // The greedy first group keeps the last two dot-separated parts as schema and
                // table. Example: "DB.S.T" gives schema "S" and table "T".
                String fullyQualifiedTableNameRegex = "^.+\\.(.+)\\.(.+)";
                String schema = tableCountPair.getLeft().replaceAll(fullyQualifiedTableNameRegex, "$1");
                String table = tableCountPair.getLeft().replaceAll(fullyQualifiedTableNameRegex, "$2");
                Resource tableResource = generateDatabaseTable(
                    databaseAsset, schema, table, mintFactory, config).getWrappedResource();
                // Tables outside harvestedTableUris get no observations but still use up a rank.
                // The remaining percentiles are not rescaled.
                if (harvestedTableUris.contains(tableResource.getURI())) {
                    Resource tableUri = generateDatabaseTable(
                            databaseAsset, schema, table, mintFactory, config).getWrappedResource();
                    // Each table gets two observations: the percentile under the percentile
                    // measurement and the raw count under the count measurement.
                    Resource usageMeasurementObservationResource = catalogModel.createResource();
                    getCatalogModel().add(usageMeasurementObservationResource, RDF.type,
                        KosTerms.UsageMeasurementObservation);
                    getCatalogModel().add(percentileMeasurementResource,
                        KosTerms.hasUsageMeasurementObservation, usageMeasurementObservationResource);
                    addNullableDoubleLiteralToModel(usageMeasurementObservationResource,
                        KosTerms.usageMeasurementValue, currentPercentile);
                    getCatalogModel().add(usageMeasurementObservationResource,
                        KosTerms.isUsageMeasurementFor, tableUri);

                    usageMeasurementObservationResource = catalogModel.createResource();
                    getCatalogModel().add(usageMeasurementObservationResource, RDF.type,
                        KosTerms.UsageMeasurementObservation);
                    getCatalogModel().add(countMeasurementResource,
                        KosTerms.hasUsageMeasurementObservation, usageMeasurementObservationResource);
                    addNullableDoubleLiteralToModel(usageMeasurementObservationResource,
                        KosTerms.usageMeasurementValue, currentCount * 1.0);
                    getCatalogModel().add(usageMeasurementObservationResource,
                        KosTerms.isUsageMeasurementFor, tableUri);

                    log.debug("Table {}.{}.{} was queried {} times, which results in a usage percentile of {}",
                        databaseAsset.getName(), schema, table, currentCount, currentPercentile);
                }
            }
        }
        else {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                ("No tables for database %s were found in the Snowflake access_history view, " +
                "so usage profiling could not be performed.").formatted(databaseAsset.getName()));
        }
    }

    private void harvestPolicies(ResilientConnection conn,
            KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset,
            Set<String> schemasToProcess, SnowflakeConfig config, MintFactory mintFactory) throws SQLException {
        getEventReporter().reportStatusUpdateInfo("Harvesting Snowflake policies");
        try (Timer.Context ignore = timer("harvestPolicies");
             Statement s = createStatementWithFetchSize(conn.getConnection())) {
            // Masking and row access policies are merged and tagged by kind. The left join keeps
            // policies with no references, whose object columns are then null. Deleted references
            // and tag-based references are excluded.
            String sqlWithoutDatabaseFilter = """
                with policies as (select *, 'Masking' as policy_kind from snowflake.account_usage.masking_policies union select *, 'RowAccess' as policy_kind from snowflake.account_usage.row_access_policies)
                select policy_id, policies.policy_kind, policies.policy_catalog as policy_database, policies.policy_schema, policies.policy_name,
                policy_owner, policy_signature, policy_return_type, policy_body, policy_comment, to_char(created) as policy_created_timestamp,
                ref_database_name as object_database, ref_schema_name as object_schema, ref_entity_name as object_name, ref_column_name as column_name, ref_entity_domain as domain, deleted
                from policies left join snowflake.account_usage.policy_references pr using (policy_id)
                where deleted is null and tag_database is null
                """;
            String sql;
            // With policy collection for all databases, no database filter is applied. Otherwise,
            // policies with no referenced database are still kept.
            if (config.isPolicyCollectionAll()) {
                sql = sqlWithoutDatabaseFilter;
            }
            else {
                // Single quotes are doubled so the name stays inside the SQL string literal
                sql = sqlWithoutDatabaseFilter +
                    (" and (object_database is null or object_database='%s')"
                        .formatted(databaseAsset.getName().replace("'", "''")));
            }
            try (ResultSet rs = s.executeQuery(sql)) {
                while (rs.next()) {
                    PolicyInfo policyInfo = PolicyInfo.fromResultSetRow(rs);
                    // Policies not attached to any schema are always cataloged. Attached ones need
                    // their schema to be in scope, using an exact string match.
                    if (policyInfo.getObjectSchema() == null
                            || schemasToProcess.contains(policyInfo.getObjectSchema())) {
                        catalogPolicyResource(config, generator, policyInfo, databaseAsset, mintFactory);
                    }
                }
            }
        }
    }
}
