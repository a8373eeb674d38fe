package org.garvora.collectors.snowflake;
import com.codahale.metrics.Timer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.ZonedDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.SnowflakeKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;

public class SnowflakeCollector extends AbstractJdbcCollector<SnowflakeConfig> {

    /**
     * Function IRIs that already carry a hasOwner triple. An IRI in this set gets no further
     * owner. The set lives as long as the collector, so it spans every schema and database
     * harvested.
     */
    private final Set<String> resourcesWithOwner = ConcurrentHashMap.newKeySet();

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Backslashes are doubled and single quotes doubled so the value can sit inside a '...' SQL
     * literal, e.g. O'Neil\x becomes O''Neil\\x. Null passes through as null.
     */
    private static String escapeStringLiteral(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Wraps the name in double quotes and doubles any embedded quote, e.g. a"b becomes "a""b". A
     * quoted identifier is matched exactly as written, including case.
     */
    private static String quoteIdentifier(String identifier) {
        return identifier == null ? null : "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private void harvestDMFTableAssociationColumnArguments(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, DMFReference dmfReference, Resource associationResource, MintFactory mintFactory, SnowflakeConfig config) {
        try {
            // Parsing finishes before anything is added to the model, so unparseable JSON leaves
            // the association without a column list and only logs a warning.
            DMFRefArguments[] refArguments = OBJECT_MAPPER.readValue(dmfReference.getRefArgumentsJson(), DMFRefArguments[].class);
            // An empty argument array adds no column-list node at all.
            if (refArguments.length > 0) {
                Resource columnListResource = getCatalogModel().createResource();
                getCatalogModel().add(associationResource, SnowflakeKosTerms.hasColumnArgumentAssocation, columnListResource);
                for (int i = 0; i < refArguments.length; i++) {
                    DMFRefArguments argument = refArguments[i];
                    Resource columnListEntryResource = getCatalogModel().createResource();
                    getCatalogModel().add(columnListResource, KosTerms.hasColumnListEntry, columnListEntryResource);
                    // The index is the zero-based position in the JSON array, so a reader can
                    // restore argument order. For example, the second argument gets index 1.
                    getCatalogModel().add(columnListEntryResource, KosTerms.columnIndex, ResourceFactory.createTypedLiteral(i));
                    Resource columnResource = generateDatabaseColumn(generator, databaseAsset, dmfReference.getTableSchemaName(), dmfReference.getTableName(), argument.getName(), mintFactory, config).getWrappedResource();
                    getCatalogModel().add(columnListEntryResource, KosTerms.hasMemberColumn, columnResource);
                }
            }
        } catch (JsonProcessingException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Unparseable DMF ref arguments json structure: " + dmfReference.getRefArgumentsJson());
        }
    }

    private Resource catalogDMFTableAssociationResource(KosTerms.StatefulGenerator generator, DatabaseAsset databaseAsset, DMFReference dmfReference, Resource functionResource, MintFactory mintFactory, SnowflakeConfig config) {
        // The association is a blank node, so each call creates a new one even for the same
        // function and table pair.
        Resource associationResource = getCatalogModel().createResource();
        Resource tableResource = generateDatabaseTable(databaseAsset, dmfReference.getTableSchemaName(), dmfReference.getTableName(), mintFactory, config).getWrappedResource();
        // The schedule is attached to the table resource, not to the association node.
        addNullableStringLiteralToModel(tableResource, SnowflakeKosTerms.dataMetricFunctionSchedule, dmfReference.getSchedule());
        getCatalogModel().add(associationResource, RDF.type, SnowflakeKosTerms.SnowflakeDataMetricFunctionTableAssociation);
        getCatalogModel().add(associationResource, SnowflakeKosTerms.associatesFunction, functionResource);
        getCatalogModel().add(associationResource, SnowflakeKosTerms.associatesTable, tableResource);
        return associationResource;
    }

    private String getEventTableName(SnowflakeConfig config, Connection conn) throws SQLException {
        String eventTableFQN = null;
        try (Timer.Context ignored = timer("getEventTableName");
                Statement s = createStatementWithFetchSize(conn);
                ResultSet rs = s.executeQuery("SHOW PARAMETERS LIKE 'EVENT_TABLE' IN ACCOUNT")) {
            int rows = 0;
            // Every row is read and the last value wins. With no rows the method returns null.
            while (rs.next()) {
                rows++;
                eventTableFQN = rs.getString("value");
            }
            if (rows == 0) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "No event table is associated with Snowflake account " + config.getHost() + " (or provided role does not have access). No metric observations will be harvested.");
            }
            else if(rows>1) {
                // This runs after the loop, so eventTableFQN already holds the last row's value
                // named in the message.
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Multiple event tables are associated with Snowflake account %s. Metric observations will be harvested from the last one encountered (%s)".formatted(config.getHost(), eventTableFQN));
            }
        }
        return eventTableFQN;
    }

    private Set<DMF> getDataMetricFunctions(Connection conn, SnowflakeConfig config, KosTerms.StatefulGenerator generator, MintFactory mintFactory) throws SQLException {
        String snowflakeDatabaseName = "SNOWFLAKE";
        DatabaseAsset snowflakeDatabaseAsset = DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(getDatabaseLocation(config))
                .id(snowflakeDatabaseName)
                .name(snowflakeDatabaseName)
                .build();

        // Catalog the SNOWFLAKE database object
        catalogDatabase(config, snowflakeDatabaseAsset, generator, mintFactory);
        Set<DMF> dmfs = new HashSet<>();
        try (Timer.Context ignored = timer("getDataMetricFunctions");
             Statement s = createStatementWithFetchSize(conn);
             ResultSet rs = s.executeQuery("SHOW DATA METRIC FUNCTIONS IN ACCOUNT")) {
            while (rs.next()) {
                dmfs.add(new DMF(rs.getString("catalog_name"), rs.getString("schema_name"), rs.getString("name"), rs.getString("description")));
            }
        }
        return dmfs;
    }

    private Object convertDMFObservationValue(String value) {
        if (value == null) return null;
        // try to convert the value to a double, then to a boolean
        Object typedValue = value;
        try {
            // Double.parseDouble also accepts forms such as "NaN", "Infinity" and "1e3".
            typedValue = Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
            try {
                // Boolean.parseBoolean does not throw. Any non-numeric text becomes a Boolean:
                // "TRUE" gives true and "abc" gives false. Only null input returns a non-Boolean,
                // non-Double value.
                typedValue = Boolean.parseBoolean(value);
            } catch (NumberFormatException e) {
            }
        }
        return typedValue;
    }

    private String buildDMFObservationQuery(String eventTableFQN, DMF dmf, DMFReference dmfReference, String obsTimeResultFieldName) {
        // Whitespace is collapsed before formatting, so only the template is flattened and
        // substituted values keep their own spacing. The table, schema and function names are
        // escaped as literals. The event table name and result field name go in verbatim and must
        // already be valid SQL. The start time is read as epoch milliseconds (scale 3). Rows come
        // newest first.
        return """
                select TO_TIMESTAMP_LTZ(value:"snow.data_metric.query_start_time"::INT, 3) AS %s,
                value:"value"::variant AS value
                from %s
                WHERE value:"snow.data_metric.name" IS NOT NULL and
                value:"snow.table.name"::string = '%s' and
                value:"snow.table.schema.name"::string = '%s' and
                value:"snow.table.database.name"::string = '%s' and
                value:"snow.data_metric.name"::string = '%s' and
                value:"snow.data_metric.schema.name"::string = '%s' and
                value:"snow.data_metric.database.name"::string = '%s'
                ORDER BY %s DESC
                """.replaceAll("\\s+", " ").formatted(obsTimeResultFieldName, eventTableFQN,
                    escapeStringLiteral(dmfReference.getTableName()), escapeStringLiteral(dmfReference.getTableSchemaName()), escapeStringLiteral(dmfReference.getTableCatalogName()),
                    escapeStringLiteral(dmf.getFunctionName()), escapeStringLiteral(dmf.getSchemaName()), escapeStringLiteral(dmf.getCatalogName()), obsTimeResultFieldName);
    }

    @Override
    protected void collectExtendedDatabaseMetadata(SnowflakeConfig config, Resource databaseResource, DatabaseAsset databaseAsset, CollectorEnvironmentContext context, ResilientConnection connection, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvest snowflake extended metadata for database: " + databaseAsset.getName());
        try {
            Connection conn = connection.getConnection();
            // The inner catch covers a failed SHOW query and reports it as a permissions warning.
            // The outer catch covers only failure to obtain the connection.
            try (Timer.Context ignored = timer("collectExtendedDatabaseMetadata");
                 Statement s = createStatementWithFetchSize(conn);
                 ResultSet rs = s.executeQuery("show databases like '" + escapeStringLiteral(databaseAsset.getName()) + "'")) {
                // Only the first matching row's comment is used.
                if (rs.next()) {
                    addNullableStringLiteralToModel(databaseResource, KosTerms.description, getMetadataResultSetString(rs, "comment"));
                }
            } catch(SQLException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "An error occurred while fetching snowflake extended database metadata for " + databaseAsset.getName(), "Ensure the credentials used have permissions to execute \"SHOW DATABASES\"", ex);
            }
        } catch(SQLException ex) {
            handleConnectionError("Unable to harvest snowflake extended schema metadata for database " + databaseAsset.getName(), ex);
        }
    }

    @Override
    protected void collectExtendedSchemaMetadata(Resource schemaResource, DatabaseAsset databaseAsset, String databaseSchema, CollectorEnvironmentContext context, ResilientConnection connection) {
        getEventReporter().reportStatusUpdateInfo("Harvest snowflake extended metadata for schema: " + databaseSchema);
        try {
            InstrumentationUtil.start("snowflake extended schema metadata query");
            Connection conn = connection.getConnection();
            // The database name is quoted as an identifier and the schema name is escaped as a
            // literal, so both are matched exactly as given.
            String sql = "SELECT CREATED, LAST_ALTERED, COMMENT FROM " + quoteIdentifier(databaseAsset.getName()) + ".INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = '" + escapeStringLiteral(databaseSchema) +"'";
            try (Timer.Context ignored = timer("collectExtendedSchemaMetadata");
                 Statement s = createStatementWithFetchSize(conn);
                 ResultSet rs = s.executeQuery(sql)) {
                // If several rows match, each one adds its values.
                while (rs.next()) {
                    ZonedDateTime created = getZonedDateTime(getMetadataResultSetString(rs, "CREATED"));
                    ZonedDateTime lastAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_ALTERED"));
                    addNullableZonedDateTimeLiteralToModel(schemaResource, KosTerms.created, created);
                    addNullableZonedDateTimeLiteralToModel(schemaResource, KosTerms.lastModified, lastAltered);
                    addNullableStringLiteralToModel(schemaResource, KosTerms.description, getMetadataResultSetString(rs, "COMMENT"));
                }
            } catch(SQLException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "An error occurred while fetching snowflake extended schema metadata for schema " + databaseSchema, "Ensure the credentials used have permissions to query " + databaseAsset.getName() + ".INFORMATION_SCHEMA.SCHEMATA.", ex);
            }
            InstrumentationUtil.end();
        } catch(SQLException ex) {
            handleConnectionError("Unable to harvest snowflake extended schema metadata for schema " + databaseSchema, ex);
        }
    }

    @Override
    protected void collectExtendedTableMetadata(SnowflakeConfig config, CollectorEnvironmentContext context, final ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvest snowflake extended metadata for the tables and views in schema: " + databaseSchema);
        try {
            Connection conn = connection.getConnection();
            // One statement is shared. Size is harvested before account-usage data, and a failure
            // in the size step skips the account-usage step for this schema.
            try (Statement stmt = createStatementWithFetchSize(conn)) {
                harvestTableSize(tableMap, databaseAsset.getName(), databaseSchema, stmt);
                harvestTableAccountUsageData(tableMap, databaseAsset.getName(), databaseSchema, stmt);
            } catch (SQLException e) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An error occurred while fetching extended table metadata. Cannot harvest table created/modified date and table size for schema " + databaseSchema, "See the log for more information.", e);
            }
        } catch (SQLException e2) {
            handleConnectionError("Unable to fetch extended table metadata. Cannot harvest table created/modified date and table size for schema " + databaseSchema, e2);
        }
    }

    @Override
    protected boolean supportsSchemaLevelKeyHarvesting() {
        return true;
    }

    @Override
    protected DatabaseObjectFilter getFunctionFilter(ResilientConnection connection, String database, String databaseSchema, SnowflakeConfig config, CollectorEnvironmentContext environmentContext) {
        // The filter is decided once per database and schema, and its arguments are ignored. It
        // either accepts every function or rejects every one.
        DatabaseObjectFilter databaseObjectFilter = (schema,function)->true;
        // The database names are compared case-insensitively.
        if(config.isExcludeSystemFunctions() && (StringUtils.equalsAnyIgnoreCase(database, "SNOWFLAKE", "ANALYTICS") || getInformationSchemaNames().contains(databaseSchema))) {
            // exclude functions in the system snowflake and analytics databases as well as functions in the information_schema
            databaseObjectFilter = (schema,function)->false;
        }
        return databaseObjectFilter;
    }

    @Override
    protected void collectExtendedFunctionMetadata(SnowflakeConfig config, final DatabaseAsset databaseAsset, final String databaseSchema, final ResilientConnection connection, final List<DatabaseProcedure> procedures, final SelectResolutionContext.Factory selectResolutionContextFactory, final MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting extended function metadata in schema " + databaseSchema);
        SnowflakeKosTerms.StatefulGenerator snowflakeGenerator = SnowflakeKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // get a set of procedures so functions that are actually procedures can be skipped
        Set<Procedure> procedureSet = new HashSet<>();
        try {
            Connection conn = connection.getConnection();
            try (Timer.Context ignored = timer("collectExtendedFunctionMetadata");
                 Statement s = createStatementWithFetchSize(conn)) {
                // DELETED is null leaves out dropped procedures. Name, signature and return type
                // together identify one overload.
                String sql = """
                        select PROCEDURE_NAME, ARGUMENT_SIGNATURE, DATA_TYPE
                        from SNOWFLAKE.ACCOUNT_USAGE.PROCEDURES WHERE PROCEDURE_SCHEMA = '%s' AND PROCEDURE_CATALOG = '%s' and DELETED is null
                        """.formatted(escapeStringLiteral(databaseSchema), escapeStringLiteral(databaseAsset.getName()));
                // This query runs to completion and its result set is closed before the same
                // statement runs the functions query.
                try (Timer.Context ignore = timer("getProcedures");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        procedureSet.add(new Procedure(rs.getString(1), rs.getString(2), rs.getString(3)));
                    }
                }
                sql = """
                        SELECT FUNCTION_NAME, FUNCTION_OWNER, ARGUMENT_SIGNATURE, DATA_TYPE, FUNCTION_LANGUAGE,
                        FUNCTION_DEFINITION, PACKAGES, COMMENT, CREATED, LAST_ALTERED, RUNTIME_VERSION
                        FROM SNOWFLAKE.ACCOUNT_USAGE.FUNCTIONS WHERE FUNCTION_SCHEMA = '%s' AND FUNCTION_CATALOG = '%s' and DELETED is null
                        """.formatted(escapeStringLiteral(databaseSchema), escapeStringLiteral(databaseAsset.getName()));
                try (Timer.Context ignore = timer("getFunctions");
                     ResultSet rs = s.executeQuery(sql)) {
                    while (rs.next()) {
                        String functionName = getMetadataResultSetString(rs, "FUNCTION_NAME");
                        String argumentSignature = getMetadataResultSetString(rs, "ARGUMENT_SIGNATURE");
                        String dataType = getMetadataResultSetString(rs, "DATA_TYPE");
                        // A function is skipped only when name, argument signature and return type
                        // all match a procedure. An overload with a different signature is still
                        // harvested.
                        if (!procedureSet.contains(new Procedure(functionName, argumentSignature, dataType))) {
                            getEventReporter().reportStatusUpdateInfo("Harvesting extended metadata for function " + functionName);
                            // The specific name includes the signature and type, so each overload
                            // gets its own IRI.
                            String specificName = getProcedureSpecificName(functionName, argumentSignature, dataType);
                            String functionIri = getSnowflakeFunctionIri(snowflakeGenerator, databaseAsset, databaseSchema, specificName, mintFactory);
                            Resource functionResource = getCatalogModel().createResource(functionIri);
                            ZonedDateTime created = getZonedDateTime(getMetadataResultSetString(rs, "CREATED"));
                            ZonedDateTime lastAltered = getZonedDateTime(getMetadataResultSetString(rs, "LAST_ALTERED"));
                            addNullableStringLiteralToModel(functionResource, KosTerms.description, getMetadataResultSetString(rs, "COMMENT"));
                            String functionOwner = getMetadataResultSetString(rs, "FUNCTION_OWNER");
                            // The owner is added only the first time this IRI is seen by this
                            // collector. Later schemas or runs through the same collector instance
                            // do not add a second owner.
                            if (!resourcesWithOwner.contains(functionIri)) {
                                addNullableResourceToModel(functionResource, KosTerms.hasOwner, getAgentResource(functionOwner));
                                resourcesWithOwner.add(functionIri);
                            }
                            addNullableStringLiteralToModel(functionResource, SnowflakeKosTerms.argumentSignature, argumentSignature);
                            addNullableStringLiteralToModel(functionResource, KosTerms.returnType, dataType);
                            addNullableStringLiteralToModel(functionResource, SnowflakeKosTerms.language, getMetadataResultSetString(rs, "FUNCTION_LANGUAGE"));
                            addNullableStringLiteralToModel(functionResource, KosTerms.functionDefinition, getMetadataResultSetString(rs, "FUNCTION_DEFINITION"));
                            addNullableStringLiteralToModel(functionResource, SnowflakeKosTerms.packages, getMetadataResultSetString(rs, "PACKAGES"));
                            addNullableStringLiteralToModel(functionResource, SnowflakeKosTerms.runtimeVersion, getMetadataResultSetString(rs, "RUNTIME_VERSION"));
                            addNullableZonedDateTimeLiteralToModel(functionResource, KosTerms.created, created);
                            addNullableZonedDateTimeLiteralToModel(functionResource, KosTerms.lastModified, lastAltered);
                            checkAndHarvestFunctionBasicMetadata(functionResource, functionName, specificName, dataType, databaseAsset, databaseSchema, config, mintFactory);
                        }
                    }
                }
            } catch (SQLException ex) {
                // A failure in either query lands here, so a procedures-query error also skips all
                // function metadata for the schema.
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Permissions, "An error occurred while fetching snowflake functions metadata for schema " + databaseSchema, "Ensure the credentials used have permissions to query the SNOWFLAKE.ACCOUNT_USAGE.FUNCTIONS view.", ex);
            }
        } catch (SQLException ex) {
            handleConnectionError("Unable to harvest snowflake functions metadata for schema " + databaseSchema, ex);
        }
    }
}
