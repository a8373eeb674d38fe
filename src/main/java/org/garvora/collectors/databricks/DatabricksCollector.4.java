package org.garvora.collectors.databricks;
import com.google.common.annotations.VisibleForTesting;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.CollectorException;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.KosCollectorUtil;

public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {
    /**
     * Keys are the labels used in each table's extended metadata map. COLUMN_NAME and DATA_TYPE
     * use the lower-case column headers.
     */
    protected enum TableExtendedMetadata {
        OWNER("Owner"),
        CREATED_TIME("Created Time"),
        LAST_MODIFIED("Last Modified"),
        CREATED_BY("Created By"),
        UPDATED_BY("Updated By"),
        BROWSE_ONLY("Browse Only"),
        LOCATION("Location"),
        PROVIDER("Provider"),
        TYPE("Type"),
        COLUMN_NAME("col_name"),
        DATA_TYPE("data_type");

        @Getter
        private final String key;

        TableExtendedMetadata(String key) {
            this.key = key;
        }
    }

    /**
     * collect as much extended metadata for each schema (database.schema)
     */
    @Override
    protected void collectExtendedSchemaMetadata(Resource schemaResource, DatabaseAsset databaseAsset, String schemaName, CollectorEnvironmentContext context, ResilientConnection connection) {
        // Schema tags exist only with Unity Catalog. Without it, an info message is reported and
        // no query is run.
        String exceptionMessage = "Database exception encountered harvesting extended schema metadata from Databricks";
        String databaseName = databaseAsset.getName();
        if (isUnityCatalogEnabled(context)) {
            InstrumentationUtil.start("extended schema metadata for " + schemaName);
            try {
            Connection conn = connection.getConnection();
                getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended schema metadata for " + schemaName);
                // The database name is quoted into the SQL text, while the schema name is bound as
                // a parameter.
                try (PreparedStatement s = conn.prepareStatement("SELECT tag_name, tag_value FROM " + quoteDatabaseName(databaseName) +
                        ".information_schema.schema_tags " +
                        " where schema_name = ?")) {
                    s.setString(1, schemaName);
                    try (ResultSet rs = s.executeQuery()) {

                        while (rs.next()) {
                            createDatabricksTag(schemaResource, rs.getString("tag_name"), rs.getString("tag_value"));
                        }

                    } catch (SQLException e) {
                        String message = "Error occurred while executing 'SELECT tag_name, tag_value FROM information_schema.schema_tags' query for harvesting schema tags for " + schemaName + ". Check the appropriate privileges to view the schema information.";
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, e);
                    }
                } catch (SQLException e) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, exceptionMessage + " for " + schemaName , null, e);
                }
            } catch (SQLException e) {
                handleConnectionError(exceptionMessage, e);
            }
            // This is reached after every catch above, so each start is paired with an end.
            InstrumentationUtil.end();
        } else {
           getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration, "Unity Catalog is not enabled for database " + databaseName + ", extended metadata (tags) cannot be cataloged for schema " + schemaName + " in this database.");
        }

    }

    /// collect extended table metadata
    @Override
    protected void collectExtendedTableMetadata(DatabricksConfiguration config,
                                                CollectorEnvironmentContext environmentContext,
                                                ResilientConnection connection,
                                                DatabaseAsset databaseAsset,
                                                String databaseSchema,
                                                Map<String, BaseTableMetadata> tableMap,
                                                MintFactory mintFactory) {

        String databaseName = databaseAsset.getName();

        // The system catalog is skipped entirely. The comparison ignores case.
        if (!"system".equalsIgnoreCase(databaseName)) {
            final String exceptionMessage = "Database exception encountered harvesting extended table metadata from Databricks";
            try {
                InstrumentationUtil.start("extended table metadata for " + databaseName + "." + databaseSchema );
                final Connection conn = connection.getConnection();
                // Tables with no type or no table resource are reported and skipped. The rest of
                // the map is still processed.
                tableMap.values().forEach(baseTableMetadata -> {
                        String schemaName = baseTableMetadata.getParentTableSchemaName();
                        String tableName = baseTableMetadata.getTableName();

                        String tableType = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.TYPE.key);
                        // The flag is true only when the entry exists and reads "true", ignoring
                        // case. An absent or other value counts as full access.
                        boolean browseOnlyPrivilege = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.BROWSE_ONLY.key) != null &&
                                Boolean.parseBoolean(baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.BROWSE_ONLY.key));
                        if (tableType != null) {
                            Resource tableResource = baseTableMetadata.getTableResource();
                            if (tableResource != null) {
                                getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended table metadata for " + schemaName + "." + tableName);
                                String owner = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.OWNER.key);
                                String createdTime = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.CREATED_TIME.key);
                                String modifiedTime = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.LAST_MODIFIED.key);

                                // retrieve detail information for each table
                                String version = null;
                                String sizeInBytes = null;
                                String partitionColumns = null;
                                String numFiles = null;
                                // With browse-only privilege no DESCRIBE query is run, so size,
                                // partition columns, file count and version stay null. Owner,
                                // type, location and times still come from the extended metadata.
                                if (!browseOnlyPrivilege) {
                                    try (Statement s = conn.createStatement()) {
                                        // Views, metric views and materialized views get neither
                                        // DESCRIBE query. The type check ignores case.
                                        if (StringUtils.isNotBlank(tableType) && !List.of("VIEW", "METRIC_VIEW", "MATERIALIZED_VIEW").contains(tableType.toUpperCase())) {
                                            InstrumentationUtil.start("describe detail for " + quoteDatabaseName(schemaName, tableName));
                                            try (ResultSet rs = s.executeQuery("DESCRIBE DETAIL " + quoteDatabaseName(schemaName, tableName))) {
                                                // Values from DESCRIBE DETAIL replace the created
                                                // and modified times read from the extended
                                                // metadata. If several rows come back, the last row
                                                // wins. If this query throws, the outer catch
                                                // reports it and the history query is skipped, so
                                                // the metadata times are kept.
                                                while (rs.next()) {
                                                    createdTime = rs.getString("createdAt");
                                                    modifiedTime = rs.getString("lastModified");
                                                    sizeInBytes = rs.getString("sizeInBytes");
                                                    partitionColumns = rs.getString("partitionColumns");
                                                    numFiles = rs.getString("numFiles");
                                                }
                                            }
                                            InstrumentationUtil.end();
                                            InstrumentationUtil.start("describe history for " + quoteDatabaseName(schemaName, tableName));
                                            // Only the first history row is read, so the version
                                            // is the one on that row. An empty history leaves the
                                            // version null.
                                            try (ResultSet rs = s.executeQuery("DESCRIBE HISTORY " + quoteDatabaseName(schemaName, tableName) + " limit 1")) {
                                                if (rs.next()) {
                                                    version = rs.getString("version");
                                                }
                                            } catch (SQLException e) {
                                                // a failing history query is reported and the version is left empty
                                                String message = "Error occurred while executing 'DESCRIBE HISTORY' query for harvesting version information for " + schemaName + "." + tableName;
                                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, e);
                                            }
                                            InstrumentationUtil.end();
                                        }
                                    } catch (SQLException e) {
                                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, exceptionMessage + " for " + schemaName + "." + tableName, null, e);
                                    }
                                }

                                // The owner and type are written whether or not the DESCRIBE
                                // queries ran.
                                catalogResourceOwner(tableResource, owner);
                                addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.databricksTableType, tableType);

                                //databricks locations
                                String databricksLocationPath = baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.LOCATION.key);
                                if (databricksLocationPath != null) {
                                    addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.databricksTableLocation, databricksLocationPath);
                                    // The storage resource, when one is cataloged, is given
                                    // sourcedDataFrom pointing at the table.
                                    Resource destinationResource = catalogCloudStorageResource(config, databricksLocationPath, mintFactory, null);
                                    if (destinationResource != null ) {
                                        addNullableResourceToModel(destinationResource, KosTerms.sourcedDataFrom, tableResource);
                                    }
                                }

                                addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.databricksTableProvider, baseTableMetadata.getExtendedMetaData().get(TableExtendedMetadata.PROVIDER.key));
                                addNullableZonedDateTimeLiteralToModel(tableResource, KosTerms.created, getZonedDateTime(createdTime));
                                addNullableZonedDateTimeLiteralToModel(tableResource, KosTerms.lastModified, getZonedDateTime(modifiedTime));

                                // A null size, including one that could not be parsed, adds
                                // nothing.
                                addNullableLongLiteralToModel(tableResource, DatabricksKosTerms.databricksTableSize, getNumberFromString(sizeInBytes, tableName, "table size in bytes"));


                                // Metric views take their properties, source lineage and columns
                                // from the metric_view entries. Every other type parses the "Table
                                // Properties" entry instead.
                                if ("METRIC_VIEW".equalsIgnoreCase(tableType)) {
                                    addDatabricksMetricViewProperties(tableResource, baseTableMetadata.getExtendedMetaData());
                                    assertMetricViewSourceTableLineage(config, databaseAsset, tableResource, baseTableMetadata.getExtendedMetaData(), mintFactory);
                                    collectMetricViewColumns(config, databaseAsset, tableResource, baseTableMetadata, mintFactory);
                                } else {
                                    addDatabricksTableProperties(tableResource, baseTableMetadata.getExtendedMetaData().get("Table Properties"));
                                }

                                addDatabricksTablePartitionColumns(tableResource, partitionColumns);
                                addNullableLongLiteralToModel(tableResource, DatabricksKosTerms.databricksTableFileCount, getNumberFromString(numFiles, tableName, "number of files"));
                                addNullableLongLiteralToModel(tableResource, DatabricksKosTerms.databricksTableVersion, getNumberFromString(version, tableName, "version"));
                            } else {
                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, "Table resource not found for " + schemaName + "." + tableName + " with table type + " + tableType + ". Skipping extended metadata collection.");
                            }
                        } else {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, "Unable to determine table type for " + schemaName + "." + tableName + ". Skipping extended metadata collection.");
                        }});

                // This is reported before the Unity Catalog check, so it also appears when tags
                // are then skipped.
                getEventReporter().reportInfo("Harvesting table tags for schema " + databaseSchema);
                if (isUnityCatalogEnabled(environmentContext)) {
                    InstrumentationUtil.start ("table tags for schema " + databaseName + "." + databaseSchema);
                    // catalog table tags
                    try (PreparedStatement s = conn.prepareStatement("SELECT table_name, tag_name, tag_value FROM " + quoteDatabaseName(databaseName) +
                            ".information_schema.table_tags " +
                            " where schema_name = ?")) {
                        s.setString(1, databaseSchema);
                        try (ResultSet rs = s.executeQuery()) {
                        while (rs.next()) {

                            String tableName = rs.getString("table_name");
                            String tagName = rs.getString("tag_name");
                            String tagValue = rs.getString("tag_value");
                                    // Tag rows are matched to tables by an exact, case-sensitive
                                    // comparison with the tableMap key. Tags for tables that are
                                    // not in the map are dropped.
                                    tableMap.entrySet().stream()
                                            .filter(tEntry -> tEntry.getKey().equals(tableName))
                                            .findFirst().ifPresent(es -> createDatabricksTag(es.getValue().getTableResource(), tagName, tagValue));
                        }
                        }
                } catch(SQLException e){
                    String message = "Error occurred while executing 'SELECT tag_name, tag_value FROM information_schema.table_tags' query for harvesting table tags for schema " + databaseSchema + ". Check the appropriate privileges to view the schema information.";
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, message, null, e);
                }
                    InstrumentationUtil.end();
                } else {
                    getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration, "Unity Catalog is not enabled for database " + databaseName + ", extended metadata (tags) cannot be cataloged for schema " + databaseSchema);
                }

            } catch (SQLException e) {
                handleConnectionError(exceptionMessage, e);
            }
            // This pairs with the start at the top of the try and still runs after
            // handleConnectionError.
            InstrumentationUtil.end();
        } else {
            getEventReporter().reportStatusUpdateInfo("Harvesting of extended table metadata is unavailable for Databricks system database");
        }

    }

    /**
     * Builds the filter for harvested functions. Only when system functions are excluded, and the
     * schema is not browse-only, is the filter limited to the user functions listed here. Every
     * other path accepts every function.
     */
    @Override
    protected DatabaseObjectFilter getFunctionFilter(ResilientConnection connection, String database, String databaseSchema, DatabricksConfiguration config, CollectorEnvironmentContext environmentContext) throws SQLException {
        // A new API client is built on every call, using the configured retry count, delay and
        // timeouts.
        DatabricksApi databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());

        if (config.isExcludeSystemFunctions()) {
            Set<Map.Entry<String, String>> schemaObjectPair = new HashSet<>();
            boolean isBrowseOnlySchema = databricksApi.isSchemaBrowseOnly(database, databaseSchema);
            if (!isBrowseOnlySchema) {
                // get user functions for the schema
                try (Statement s = connection.getConnection().createStatement(); ResultSet rs = s.executeQuery("SHOW USER FUNCTIONS IN " + databaseSchema)) {
                    while (rs.next()) {
                        String fullyQualifiedFunction = rs.getString("function");
                        if (fullyQualifiedFunction != null) {
                            // parse fullyQualifiedFunction to extract schemaName and functionName
                            // fullyQualifiedFunction can be in format: [[catalog.]schema.]function_name
                            String schemaName = null;
                            String functionName = null;

                            // Accepts one to three dot-separated non-empty parts: group 1 is the
                            // catalog, group 2 the schema and group 3 the function name. For
                            // "main.sales.fn", the schema is "sales" and the function is "fn". For
                            // "fn" alone, group 2 is null. Four parts or an empty part do not
                            // match, and such rows are skipped.
                            Pattern pattern = Pattern.compile("^(?:(?:([^.]+)\\.)?([^.]+)\\.)?([^.]+)$");
                            Matcher matcher = pattern.matcher(fullyQualifiedFunction);
                            if (matcher.matches()) {
                                // An unqualified or one-dot name has no schema group, so it is
                                // taken to belong to the schema being harvested.
                                schemaName = matcher.group(2) != null ? matcher.group(2) : databaseSchema;
                                // Group 3 is required by the pattern, so it is never null once the
                                // match succeeds.
                                functionName = matcher.group(3) != null ? matcher.group(3) : null;
                            }

                            if (schemaName != null && functionName != null) {
                                schemaObjectPair.add(Map.entry(schemaName, functionName));
                            }
                        }
                    }
                }
                // Only the schema and function pairs collected above are passed. Duplicates
                // collapse in the set.
                return schemaObjectsBasedFilter(schemaObjectPair);
            }
            // user is not allowed to see user functions
            return (schema, function) -> true;

        } else {
            return (schema, function) -> true;
        }
    }

    /**
     * For a browse-only schema, functions are read from information_schema.routines rather than
     * the metadata API. Every other schema uses the inherited lookup.
     */
    @Override
    protected List<DatabaseProcedure> fetchFunctions(String databaseName, String databaseSchema,
                                                    DatabaseMetaData databaseMetaData, DatabricksConfiguration config,
                                                    CollectorEnvironmentContext context) throws SQLException {
        var databricksApi = new DatabricksApi(config, config.getMaxRetries(), config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(), getEventReporter());
        boolean isBrowseOnlySchema = databricksApi.isSchemaBrowseOnly(databaseName, databaseSchema);
        if (isBrowseOnlySchema) {
            getEventReporter().reportWarning("The user has browse only access to the schema " + databaseSchema + ". System functions cannot be harvested for this schema.");
            // get functions from information_schema.routines
            String databaseNameConverted = getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(databaseName);

            List<DatabaseProcedure> functions = new ArrayList<>();
            try (PreparedStatement s = databaseMetaData.getConnection().prepareStatement("select routine_name, specific_name, comment from " + quoteDatabaseName(databaseNameConverted) + " .information_schema.routines where " +
                         " routine_schema = ? AND" +
                         " routine_type = 'FUNCTION' AND" +
                         " routine_catalog = ?")) {
                s.setString(1, databaseSchema);
                s.setString(2, databaseNameConverted);
                try (ResultSet rs = s.executeQuery()) {
                while (rs.next()) {
                    String functionName = rs.getString("routine_name");
                    String specificName = rs.getString("specific_name");
                    String remarks = rs.getString("comment");
                    functions.add(DatabaseProcedure.builder().name(functionName).specificName(specificName).remarks(remarks).build());
                }
                }
            }
            return functions;
        }
        return super.fetchFunctions(databaseName, databaseSchema, databaseMetaData, config, context);
    }

    @Override
    @VisibleForTesting
    protected boolean useFunctionNameInIri(String specificName) {
        // use the function name when the specific name is blank or the generic 'sqlFunction.'
        return StringUtils.isBlank(specificName) || "sqlFunction.".equals(specificName);
    }

    @VisibleForTesting
    void catalogResourceOwner(Resource tableResource, String owner) {
        // The agent is resolved before the null check on the table. Even when the table is null,
        // the agent triples are still added for a non-blank owner.
        final var agentResource = getDatabricksAgentResource(owner);
        if (tableResource != null && agentResource != null) {
            catalogModel.add(tableResource, KosTerms.hasOwner, agentResource);
        }
    }

    @VisibleForTesting
    Resource getDatabricksAgentResource(String agent) {
        // Null, empty and whitespace-only names give no agent, so catalogResourceOwner adds no
        // owner. The IRI uses the URL-encoded name, while the local id and title keep the name as
        // given.
        if (StringUtils.isNotEmpty(agent) && !agent.trim().isEmpty()) {
            var agentIdWithoutSpaces = KosCollectorUtil.getUrlEncodedString(agent);
            // The same owner string always yields the same IRI, so tables with one owner share one
            // agent resource.
            var agentResource = catalogModel.createResource(KosTerms.Agent + "." + agentIdWithoutSpaces);
            catalogModel.add(agentResource, RDF.type, KosTerms.Agent);
            catalogModel.add(agentResource, KosTerms.localId, agent);
            catalogModel.add(agentResource, KosTerms.title, agent);
            return agentResource;
        }
        return null;
    }

    @Override
    protected void collectExtendedColumnMetadata(DatabricksConfiguration config,
                                                 CollectorEnvironmentContext environmentContext,
                                                 ResilientConnection connection,
                                                 String databaseName, String databaseSchema,
                                                 Map<String, BaseTableMetadata> tableMap,
                                                 Map<String, List<ColumnMetadata>> columnMap) {

        // Collect detail information for each column of a table or view
        if (isUnityCatalogEnabled(environmentContext)) {
            getEventReporter().reportStatusUpdateInfo("Harvesting Databricks extended metadata for the tables columns in schema: " + databaseSchema);
            InstrumentationUtil.start("column tags in schema " + databaseSchema);
            harvestColumnTags(connection, databaseSchema, databaseName, columnMap);
            InstrumentationUtil.end();
        } else {
            getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Configuration, "Unity Catalog is not enabled for database " + databaseName + ", extended metadata (tags) cannot be cataloged for table/view columns.");
        }
    }

    @Override
    protected Properties getConnectionProperties(DatabricksConfiguration config) {
        Properties properties = new Properties();
        // User-supplied JDBC properties are copied first, so the authentication entries put below
        // replace any entries with the same keys.
        properties.putAll(config.getJdbcProperties());

        var clientId = config.getClientId();
        var clientSecret = config.getClientSecret();
        var token = config.getToken();

        // This can run before an event reporter is set, so a logback reporter for this class is
        // used as a fallback.
        EventReporter eventReporter = getEventReporter() == null ? LogbackEventReporter.forSource(getClass()) : getEventReporter();

        // At least one authentication method must be present: a token, or both the client id and
        // the client secret. An id without a secret counts as missing.
        if (StringUtils.isEmpty(token) && (StringUtils.isEmpty(clientId) || StringUtils.isEmpty(clientSecret))) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                    "No authentication information provided",
                    "Either service principal or token must be specified",
                    null,
                    getClass());
            throw new CollectorException("No authentication information provided, either service principal or token must be specified");
        }

        // A token together with either service principal field is rejected, even when the other
        // field is empty. This keeps the branch below from having to choose between methods.
        if (!StringUtils.isEmpty(token) && (!StringUtils.isEmpty(clientId) || !StringUtils.isEmpty(clientSecret))) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                    "Token and service principal are mutually exclusive options",
                    "Specify either username/password or token for authentication",
                    null,
                    getClass());
            throw new CollectorException("Token and service principal are mutually exclusive options, specify only one of these");
        }

        // Only the complete id and secret pair reaches here, because the checks above already
        // threw for every other case except a lone token.
        if (!StringUtils.isEmpty(clientId) && !StringUtils.isEmpty(clientSecret)) {
            properties.put("OAuth2ClientId", clientId);
            properties.put("OAuth2Secret", clientSecret);
            properties.put("AuthMech", "11");
            properties.put("Auth_Flow", "1");
        } else if (!StringUtils.isEmpty(token)) {
            // Token authentication passes the literal user name "token" and the token itself as
            // the password.
            properties.put("user", "token");
            properties.put("password", config.getToken());
            properties.put("AuthMech", "3");
        }

        return properties;
    }

    /**
     * Returns null for a null or unparsable input. "1024" gives 1024L, while "12a" gives a warning
     * and null, so nothing is added for that value.
     */
    private Long getNumberFromString(String numberString, String tableName, String context) {
        if (numberString != null) {
            try {
                return Long.parseLong(numberString);
            } catch (NumberFormatException e) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other, "Unable to parse numeric value for " + context + ", for table " + tableName + ". Value was " + numberString);
            }
        }
        return null;
    }

    private void addDatabricksTableProperties(Resource tableResource, String tableProperties) {

        if (tableProperties != null) {
            extractKeyValuePairs(tableProperties)
                    .forEach((key, value)  -> {
                        createKeyValuePair(tableResource, key, value);
                    });
        }
    }

    private void addDatabricksMetricViewProperties(Resource tableResource, Map<String, String> properties) {
        // A null map is treated as empty, so every property below is simply absent.
        Map<String, String> safeProperties = properties != null ? properties : Map.of();

        addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.sourceTable, safeProperties.get("metric_view.from.name"));
        addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.sourceTableType, safeProperties.get("metric_view.from.type"));
        addNullableStringLiteralToModel(tableResource, DatabricksKosTerms.filter, safeProperties.get("metric_view.where"));

        String materializationEnabledStr = safeProperties.get("metric_view.materialization.enabled");
        // An absent entry adds nothing. Any value other than "true", ignoring case, is stored as
        // false.
        addNullableBooleanLiteralToModel(tableResource, DatabricksKosTerms.materializationEnabled, materializationEnabledStr != null ? Boolean.parseBoolean(materializationEnabledStr) : null);
    }

}
