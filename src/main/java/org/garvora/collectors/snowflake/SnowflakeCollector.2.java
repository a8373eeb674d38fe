package org.garvora.collectors.snowflake;

import com.codahale.metrics.Timer;
import com.google.common.util.concurrent.Monitor;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;
import org.garvora.snowflake.SnowflakeSemanticView;
import org.garvora.snowflake.SnowflakeSemanticViewIriParameters;
import org.garvora.snowflake.SnowflakeSemanticViewMint;
import org.garvora.util.InstrumentationUtil;

@Slf4j
public class SnowflakeCollector
        extends AbstractJdbcCollector<SnowflakeConfig> {

    /**
     * These sets and the map hold per-run state only. collectDetail empties them under the mutex
     * before each collection starts.
     */
    private final Set<String> resourcesWithOwner = ConcurrentHashMap.newKeySet();
    private final Set<String> resourcesWithType = ConcurrentHashMap.newKeySet();
    private final Set<String> harvestedTableUris = ConcurrentHashMap.newKeySet();
    private final Set<String> harvestedDatabaseUris = ConcurrentHashMap.newKeySet();
    private final Set<Pair<String, String>> harvestedAccessHistoryLineageEdges = ConcurrentHashMap.newKeySet();
    private final Map<String, Resource> accessHistoryTaskPotentialActivities = new ConcurrentHashMap<>();
    /**
     * This serializes whole collection runs. One run's clearing of the sets above cannot wipe
     * state that another run is still filling.
     */
    private final Monitor mutex = new Monitor();

    private SnowflakeSemanticView generateSnowflakeSemanticView(
            DatabaseAsset databaseAsset,
            String schemaName,
            String viewName,
            MintFactory mintFactory,
            SnowflakeConfig config) {

        SnowflakeSemanticViewIriParameters semanticViewParams = getSnowflakeSemanticViewIriParameters(
                databaseAsset, schemaName, viewName, config);
        // The cast assumes the factory returns a SnowflakeSemanticViewMint for this parameter
        // class. Any other mint type fails with ClassCastException.
        SnowflakeSemanticViewMint semanticViewMint = (SnowflakeSemanticViewMint) mintFactory
                .getMintFor(SnowflakeSemanticViewIriParameters.class);

        return SnowflakeKosTerms
                .statefulGenerator(getCatalogModel(), config.getIriBase())
                .generateSnowflakeSemanticView(semanticViewParams, semanticViewMint);
    }

    private SnowflakeSemanticViewIriParameters getSnowflakeSemanticViewIriParameters(
            DatabaseAsset databaseAsset,
            String schemaName,
            String viewName,
            SnowflakeConfig config) {

        // Context and subcontext come from the same resolvers used for other assets, so semantic
        // view IRIs share their scheme.
        String context = resolveContext(config, databaseAsset);
        String subcontext = resolveSubContext(config, databaseAsset);

        return SnowflakeSemanticViewIriParameters.builder()
                .context(context)
                .subcontext(subcontext)
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .semanticViewName(viewName)
                .build();
    }

    /*
     * Every Snowflake database includes an INFORMATION_SCHEMA schema.
     */
    @Override
    protected Set<String> getInformationSchemaNames() {
        return Set.of("INFORMATION_SCHEMA");
    }

    @Override
    protected void collectExternalUrl(SnowflakeConfig config, String databaseName, BaseTableMetadata baseTableMetadata, Resource tableTypeResource, Resource tableResource, CollectorEnvironmentContext environmentContext) {
        String snowflakeAccount = environmentContext.getStringProperties().get("snowflake-account");
        String snowflakeOrg = environmentContext.getStringProperties().get("snowflake-org");
        // A console link is built only when both the org and the account properties are present.
        // Otherwise no external URL is harvested for the table.
        if (snowflakeOrg != null && snowflakeAccount != null) {
            // Any table type other than KosTerms.DatabaseTable goes under the "view" path segment,
            // so materialized views and other types share it.
            String tableType = KosTerms.DatabaseTable.equals(tableTypeResource) ? "table" : "view";
            // Each name passes through getSnowflakeEncodedUrl before joining. For names the
            // encoding leaves unchanged, database DB, schema S and table T give
            // "DB/schemas/S/table/T".
            String pathUrl = getSnowflakeEncodedUrl(baseTableMetadata.getDatabaseName()) + "/schemas/" + getSnowflakeEncodedUrl(baseTableMetadata.getParentTableSchemaName()) + "/" + tableType + "/" + getSnowflakeEncodedUrl(baseTableMetadata.getTableName());
            String url = "https://app.snowflake.com/" + snowflakeOrg + "/" + snowflakeAccount + "/#/data/databases/" + pathUrl;
            harvestExternalUrl(url, tableResource);
        }
    }

    /**
     * This only reports a warning. No lineage is produced for a view whose SQL could not be
     * parsed.
     */
    @Override
    protected void handleUnresolvedSelectParsing(SnowflakeConfig config, String databaseName, DatabaseAsset databaseAsset, BaseTableMetadata baseTableMetadata, MintFactory mintFactory) {

        // generate warning
        getEventReporter().reportWarning(
                KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                "Failed to parse view SQL for view %s.%s; lineage will not be collected but the view definition will still be stored.".formatted(
                        baseTableMetadata.getParentTableSchemaName(),
                        baseTableMetadata.getTableName()
                ),
                null,
                getClass()
        );
    }

    @Override
    protected String getViewSql(SnowflakeConfig config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        String schemaName = baseTableMetadata.getParentTableSchemaName();
        String viewName = baseTableMetadata.getTableName();
        String ret = null;
        InstrumentationUtil.start("snowflake get view sql query");
        try (Timer.Context ignored = timer("getViewSql");
             ResilientConnection resilientConnection = connect(config, databaseName);
             Statement s = createStatementWithFetchSize(resilientConnection.getConnection());
             ResultSet viewResultSet = s.executeQuery("show views like '" + viewName.replace("'", "''") + "' in " + databaseName + "." + schemaName)
        ) {
            // Only the first matching row is read. The method returns null when nothing matches or
            // the query fails.
            if (viewResultSet.next()) {
                ret = viewResultSet.getString("text");
                getEventReporter().reportStatusUpdateInfo("Harvesting intra-database lineage from view: " + ret);
            }
        } catch (SQLException e) {
            // The same exception is reported twice, once as a permissions warning and once as a
            // lineage warning.
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while attempting to retrieve view select SQL. Unable to parse lineage for view " + viewName + " in schema " + schemaName + ".",
                    "Ensure the credentials used have permissions to execute \"SHOW VIEWS LIKE\" for this view.",
                    e
            );
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to retrieve view select SQL for " + schemaName + "." + viewName + ". Skipping intra-database lineage harvesting.",
                    "See the log for more information.",
                    e
            );
        }
        // This is reached after success or after a caught SQLException.
        InstrumentationUtil.end();
        return ret;
    }

    @Override
    protected String getMaterializedViewSql(SnowflakeConfig config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        String schemaName = baseTableMetadata.getParentTableSchemaName();
        String viewName = baseTableMetadata.getTableName();
        String ret = null;
        InstrumentationUtil.start("snowflake get materialized view sql query");
        try (ResilientConnection resilientConnection = connect(config, databaseName);
             Statement s = createStatementWithFetchSize(resilientConnection.getConnection());
             ResultSet viewResultSet = s.executeQuery("show materialized views like '" + viewName.replace("'", "''") + "' in " + databaseName + "." + schemaName)
        ) {
            if (viewResultSet.next()) {
                ret = viewResultSet.getString("text");
                getEventReporter().reportStatusUpdateInfo("Harvesting intra-database lineage from materialized view: " + ret);
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while attempting to retrieve view select SQL. Unable to parse lineage for materialized view " + viewName + " in schema " + schemaName + ".",
                    "Ensure the credentials used have permissions to execute \"SHOW MATERIALIZED VIEWS LIKE\" for this view.",
                    e
            );
            getEventReporter().reportWarning(
                    KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to retrieve materialized view select SQL for " + schemaName + "." + viewName + ". Skipping intra-database lineage harvesting.",
                    "See the log for more information.",
                    e
            );
        }
        InstrumentationUtil.end();
        return ret;
    }

    @Override
    protected void collectDetail(SnowflakeConfig config, MintFactory mintFactory) {
        try {
            log.trace("Waiting for Snowflake collector mutex.");
            mutex.enter();
            log.trace("Acquired Snowflake collector mutex.");

            // clear state left over from any previous collection
            resourcesWithOwner.clear();
            resourcesWithType.clear();
            harvestedTableUris.clear();
            harvestedDatabaseUris.clear();
            harvestedAccessHistoryLineageEdges.clear();
            accessHistoryTaskPotentialActivities.clear();

            super.collectDetail(config, mintFactory);
        } finally {
            // The monitor is left in finally, so a failure inside the collection still releases it
            // for the next run.
            mutex.leave();
            log.trace("Released Snowflake collector mutex.");
        }
    }

    @Override
    protected void postConvert(
            SnowflakeConfig config,
            ResilientConnection connection,
            DatabaseAsset databaseAsset,
            Map<String, Map<String, Set<String>>> schemaTableColumnMap,
            MintFactory mintFactory) {

        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        // This is the key set of the schema map. It limits the tag, policy, semantic view,
        // lineage, metric function, Streamlit and task steps to the schemas processed for this
        // database.
        Set<String> schemasToProcess = schemaTableColumnMap.keySet();
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        // One try covers all optional steps. A SQLException thrown by any step skips every later
        // step, and instrumentation for the failing step is not ended here.
        try {
            // Either tag flag enables both user tag and system tag harvesting.
            if (config.isTagCollection() || config.isTagCollectionAll()) {
                InstrumentationUtil.start("harvesting tags");
                harvestTags(connection, generator, snowflakeGenerator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();

                InstrumentationUtil.start("harvesting system tags");
                harvestSystemTags(connection, generator, snowflakeGenerator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake tag metadata is disabled.");
            }
            if (config.isPolicyCollection() || config.isPolicyCollectionAll()) {
                InstrumentationUtil.start("harvesting policies");
                harvestPolicies(connection, generator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake policy metadata is disabled.");
            }
            if (config.isSemanticViewCollection()) {
                InstrumentationUtil.start("harvesting semantic views");
                harvestSemanticViewsComponents(connection, snowflakeGenerator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake semantic view components is disabled.");
            }

            if (config.isTableUsageCollection()) {
                InstrumentationUtil.start("harvesting table usage");
                harvestTableUsage(connection, databaseAsset, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake table usage metadata is disabled.");
            }
            if (config.isAccessHistoryLineageCollection()) {
                InstrumentationUtil.start("harvesting access history lineage");
                harvestAccessHistoryLineage(connection, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake access history lineage is disabled.");
            }
            if (config.isDataMetricFunctionCollection()) {
                InstrumentationUtil.start("harvesting DMFs");
                harvestDataMetricFunctionDetails(connection, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake data metric function details is disabled.");
            }
            if (config.isStreamlitAppCollection()) {
                InstrumentationUtil.start("harvesting streamlit apps");
                harvestStreamlitApps(connection, generator, snowflakeGenerator, databaseAsset, schemasToProcess, mintFactory, config);
                InstrumentationUtil.end();
            } else {
                getEventReporter().reportInfo(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                        "Harvesting of Snowflake Streamlit apps is disabled.");
            }
            // Unlike the other steps, disabled task collection reports no configuration message.
            if (config.isTaskCollection()) {
                InstrumentationUtil.start("harvesting tasks");
                harvestTasks(connection, generator, snowflakeGenerator, databaseAsset, schemasToProcess, config, mintFactory);
                InstrumentationUtil.end();
            }
        } catch (SQLException e) {
            // Only error code 2003 gets the permissions warning naming the configured role. Any
            // other SQLException gets the generic warning with the exception attached.
            if (2003 == e.getErrorCode()) {
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions,
                        "Access to the snowflake.account_usage database/schema is denied. To harvest Snowflake tag, policy, and/or table usage information into the catalog, use a role with adequate permissions (current role is %s)".formatted(config.getRole())
                );
            } else {
                getEventReporter().reportWarning(
                        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "Unable to harvest Snowflake object tag, policy, and/or table usage information",
                        "See the log for more information.",
                        e
                );
            }
        }
    }

    @Override
    protected boolean overrideConfiguredDatabaseWithConnectionCatalog() {
        // Returning false keeps the configured database name instead of replacing it with the
        // connection's catalog.
        return false;
    }

    @Override
    protected void collectBaseTableProperties(
            SnowflakeConfig config,
            Resource db,
            BaseTableMetadata baseTableMetadata,
            DatabaseAsset databaseAsset,
            Resource tableTypeResource,
            DatabaseTable databaseTable,
            String tableTypeLabel,
            String parentTableSchemaName,
            MintFactory mintFactory) {
        super.collectBaseTableProperties(
                config,
                db,
                baseTableMetadata,
                databaseAsset,
                tableTypeResource,
                databaseTable,
                tableTypeLabel,
                parentTableSchemaName,
                mintFactory
        );

        // Only non-null tables are recorded, by the URI of their wrapped resource.
        if (databaseTable != null) {
            harvestedTableUris.add(databaseTable.getWrappedResource().getURI());
        }
    }

    private void harvestDataMetricFunctionDetails(
            ResilientConnection connection,
            DatabaseAsset databaseAsset,
            Set<String> schemasToProcess,
            SnowflakeConfig config,
            MintFactory mintFactory) {
        try {
            KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

            // Each function is cataloged first. Table associations are harvested only for
            // functions whose catalog call returns true.
            for (DMF dmf : getDataMetricFunctions(connection.getConnection(), config, generator, mintFactory)) {
                if (dmf.catalog(config, databaseAsset, schemasToProcess, mintFactory)) {
                    harvestDataMetricFunctionTableAssociations(generator, databaseAsset, schemasToProcess, config, connection.getConnection(), dmf, mintFactory);
                }
            }
        } catch (SQLException e) {
            // Errors are handled here rather than rethrown, so a failure in this step does not
            // skip the Streamlit and task steps in postConvert.
            handleConnectionError("Database exception encountered harvesting data metric function details ", e);
        }
    }

    private void harvestDataMetricFunctionTableAssociations(
            KosTerms.StatefulGenerator generator,
            DatabaseAsset databaseAsset,
            Set<String> schemasToProcess,
            SnowflakeConfig config,
            Connection conn,
            DMF dmf,
            MintFactory mintFactory) throws SQLException {

        try (Timer.Context ignored = timer("harvestDataMetricFunctionTableAssociations");
             Statement s = createStatementWithFetchSize(conn);
             ResultSet referencesResultSet = s.executeQuery(
                     "SELECT *, parse_json(REF_ARGUMENTS) as AV " +
                             "FROM TABLE( " + databaseAsset.getName() + ".INFORMATION_SCHEMA.DATA_METRIC_FUNCTION_REFERENCES(METRIC_NAME => '" + dmf.getFQN() + "' ))")) {

            while (referencesResultSet.next()) {
                harvestDataMetricFunctionTableAssociation(generator, databaseAsset, schemasToProcess, config, conn, dmf, DMFReference.builder()
                        .tableCatalogName(referencesResultSet.getString("REF_ENTITY_DATABASE_NAME"))
                        .tableSchemaName(referencesResultSet.getString("REF_ENTITY_SCHEMA_NAME"))
                        .tableName(referencesResultSet.getString("REF_ENTITY_NAME"))
                        .refArgumentsJson(referencesResultSet.getString("AV"))
                        .schedule(referencesResultSet.getString("SCHEDULE"))
                        .build(), mintFactory);
            }
        }
    }

    private void harvestDataMetricFunctionTableAssociation(
            KosTerms.StatefulGenerator generator,
            DatabaseAsset databaseAsset,
            Set<String> schemasToProcess,
            SnowflakeConfig config,
            Connection conn,
            DMF dmf,
            DMFReference dmfReference,
            MintFactory mintFactory) throws SQLException {

        // References may point at tables in other databases or unprocessed schemas. Only those in
        // this database and a processed schema are harvested.
        if (databaseAsset.getName().equals(dmfReference.getTableCatalogName())
                && schemasToProcess.contains(dmfReference.getTableSchemaName())) {

            Resource functionResource = dmf.getFunctionResource();
            String tableFQN = dmfReference.getTableCatalogName() + "." + dmfReference.getTableSchemaName() + "." + dmfReference.getTableName();
            getEventReporter().reportStatusUpdateInfo("Harvesting data metric function %s association to table %s".formatted(dmf.getFQN(), tableFQN));
            // The association resource must exist first, because the column arguments and the
            // observations both attach to it.
            Resource associationResource = catalogDMFTableAssociationResource(generator, databaseAsset, dmfReference, functionResource, mintFactory, config);
            harvestDMFTableAssociationColumnArguments(generator, databaseAsset, dmfReference, associationResource, mintFactory, config);
            harvestDMFMetricObservations(config, conn, dmf, dmfReference, associationResource);
        }
    }

    private void harvestDMFMetricObservations(
            SnowflakeConfig config,
            Connection conn,
            DMF dmf,
            DMFReference dmfReference,
            Resource associationResource) throws SQLException {

        // The event table name is looked up once per reference. When it is null, no observations
        // are harvested for that reference.
        String eventTableFQN = getEventTableName(config, conn);
        if (eventTableFQN != null) {
            String obsTimeResultFieldName = "OBS_TIME";
            String sql = buildDMFObservationQuery(eventTableFQN, dmf, dmfReference, obsTimeResultFieldName);
            String tableFQN = dmfReference.getTableCatalogName() + "." + dmfReference.getTableSchemaName() + "." + dmfReference.getTableName();

            try (Timer.Context ignored = timer("harvestDMFMetricObservations");
                 Statement s = createStatementWithFetchSize(conn);
                 ResultSet eventRS = s.executeQuery(sql)) {

                // At most this many rows become observations; with 5, rows six and later are
                // ignored. A value of zero or less harvests none.
                int obsToHarvest = config.getDataMetricFunctionObservationCount();
                int rows = 0;
                // next() is evaluated before the count check. Once the cap is reached the cursor
                // still advances one row, which is then discarded.
                while (eventRS.next() && rows < obsToHarvest) {
                    rows++;
                    Timestamp obsTimestamp = eventRS.getTimestamp(obsTimeResultFieldName);
                    // A null timestamp is passed on as a null time rather than skipping the row.
                    // Non-null values are read as UTC.
                    ZonedDateTime obsTime = obsTimestamp != null
                            ? obsTimestamp.toInstant().atZone(ZoneId.of("UTC"))
                            : null;

                    String value = eventRS.getString("VALUE");
                    Object typedValue = convertDMFObservationValue(value);
                    log.debug("DMF observation for {} on table {}: {}, value={} ({})", dmf.getFQN(), tableFQN, obsTime, typedValue, typedValue != null ? typedValue.getClass().getSimpleName() : "");

                    // Each row becomes a new anonymous resource linked to the association. Rows
                    // with equal values still produce separate observations.
                    Resource observationResource = getCatalogModel().createResource();
                    getCatalogModel().add(associationResource, SnowflakeKosTerms.hasObservedMetricResult, observationResource);
                    addNullableZonedDateTimeLiteralToModel(observationResource, SnowflakeKosTerms.dataMetricObservationTime, obsTime);

                    // An observation whose value cannot be converted keeps its link and time but
                    // has no value triple.
                    if (typedValue != null) {
                        getCatalogModel().add(observationResource, SnowflakeKosTerms.dataMetricObservationValue, ResourceFactory.createTypedLiteral(typedValue));
                    }
                }
            }
        }
    }

}
