/*
 * Harvests an Oracle database into the RDF catalog model by filling in the Oracle-specific hooks
 * of the generic JDBC collector. It covers tables and materialized views, columns, keys, indexes,
 * comments, view SQL, roles, packages, routines, synonyms and database links. Nearly every query
 * reads the data dictionary directly: it tries a DBA_ view first and switches to the matching ALL_
 * view when that query or an access probe fails. Routines are identified by a specific name of the
 * form NAME_OBJECTID_SUBPROGRAMID, and that format is rebuilt wherever a dependency, synonym or
 * package must point at a routine IRI. Lineage comes from routine source text, package bodies
 * split apart by regex, the dependency views and CREATE TABLE statements in the workload history
 * views.
 */
package org.garvora.collectors.oracle;

import com.codahale.metrics.MetricRegistry;
import com.google.common.annotations.VisibleForTesting;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.OracleKosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.dryrun.KosJdbcDryRunResult;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.PreProcessor;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.parsing.TableLineageCatalogWriter;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseSynonym;
import org.garvora.mint.MintFactory;
import org.garvora.oracle.OracleDatabaseFunction;
import org.garvora.oracle.OracleDatabaseFunctionIriParameters;
import org.garvora.oracle.OracleDatabaseFunctionMint;
import org.garvora.oracle.OracleDatabaseLink;
import org.garvora.oracle.OracleDatabaseLinkIriParameters;
import org.garvora.oracle.OracleDatabaseLinkMint;
import org.garvora.oracle.OracleDatabaseRole;
import org.garvora.oracle.OracleDatabaseRoleIriParameters;
import org.garvora.oracle.OracleDatabaseRoleMint;
import org.garvora.oracle.OracleDatabaseStoredProcedure;
import org.garvora.oracle.OracleDatabaseStoredProcedureIriParameters;
import org.garvora.oracle.OracleDatabaseStoredProcedureMint;
import org.garvora.oracle.OraclePackage;
import org.garvora.oracle.OraclePackageIriParameters;
import org.garvora.oracle.OraclePackageMint;
import org.garvora.util.InstrumentationUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OracleCollector extends AbstractJdbcCollector<OracleConfig> {

    private static final Logger log = LoggerFactory.getLogger(OracleCollector.class);

    /**
     * Maps the DATA_TYPE of a function's return value to a DatabaseMetaData function-type
     * constant. null gives functionColumnUnknown, "TABLE" or "PL/SQL TABLE" gives
     * functionReturnsTable, and any other text, such as "NUMBER", gives functionNoTable. The set
     * lookup is exact and case-sensitive, so a lower-case "table" is classed as functionNoTable.
     */
    private static final Function<String, Integer> functionTypeProducer = (dataType) -> {
        int type = DatabaseMetaData.functionColumnUnknown;
        if (dataType != null) {
            type = Set.of("TABLE", "PL/SQL TABLE").contains(dataType) ? DatabaseMetaData.functionReturnsTable : DatabaseMetaData.functionNoTable;
        }

        return type;
    };

    static final String COLLECTOR_NAME = "Oracle";

    static final String DATABASE_LINK_QUALIFIER = "link";

    /**
     * Matches one Oracle identifier in one of two forms. The first is a double-quoted name that
     * may hold any character except a quote, a newline or NUL. The second is an unquoted name that
     * starts with a letter and continues with letters, digits, _, $ or #. For any single match,
     * exactly one of the two capturing groups is non-null.
     */
    private static final String IDENTIFIER_PATTERN = "(?:\"([^\"\\n\\x00]+)\"|([A-Za-z][A-Za-z0-9_$#]*))";
    /**
     * Places an optional schema qualifier and a dot before a name by inserting IDENTIFIER_PATTERN
     * twice through the %1$s reference. The result has four groups: 1 quoted schema, 2 unquoted
     * schema, 3 quoted name, 4 unquoted name. For hr."Emp", group 2 is hr and group 3 is Emp. For
     * a bare emp, the optional part fails, groups 1 and 2 stay null, and group 4 is emp.
     */
    private static final String QUALIFIED_IDENTIFIER_PATTERN = "(?:%1$s\\.)?%1$s".formatted(IDENTIFIER_PATTERN);


    /**
     * Constructs an OracleCollector given a JDBC connection factory.
     *
     * @param connectionFactory The JDBC connection factory
     * @param metrics           The metrics for this collector
     * @param model             The model where the catalog will be built
     */
    public OracleCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics,
        @NonNull Model model) {
        super(connectionFactory, metrics, model);
    }

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(OracleKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("oracle-collector-ontology-individuals.ttl");
    }

    @Override
    public JdbcDialect getJdbcDialect() {
        // Returns a fresh anonymous dialect on each call. It lets the scale decide whether NUMBER,
        // DECIMAL and NUMERIC columns count as integral or fractional, and it leaves every other
        // type to the JdbcDialect defaults.
        return new JdbcDialect() {

            // These names are compared against the upper-cased type name, so number, Number and
            // NUMBER all qualify.
            private final Set<String> numericTypeNames = Set.of("DECIMAL", "NUMERIC", "NUMBER");

            @Override
            public boolean isIntegral(String typeName, int decimalDigits) {
                // numeric types with 0 scale are treated as integral
                if (numericTypeNames.contains(typeName.toUpperCase()) && decimalDigits == 0) {
                    return true;
                }
                // Any other type name, or a numeric one with a non-zero scale, is left to the
                // default rule. For example, NUMBER with 2 decimal digits is not claimed as
                // integral here and is instead caught by isFractional below.
                return JdbcDialect.super.isIntegral(typeName, decimalDigits);
            }

            @Override
            public boolean isFractional(String typeName, int decimalDigits) {
                // numeric types with non-zero scale are treated as fractional
                if (numericTypeNames.contains(typeName.toUpperCase()) && decimalDigits != 0) {
                    return true;
                }
                // A numeric type with scale 0 falls through to this default, but isIntegral has
                // already claimed it. FLOAT is not in numericTypeNames, so the default decides for
                // it whatever its scale.
                return JdbcDialect.super.isFractional(typeName, decimalDigits);
            }

            @Override
            public Set<String> getIntegralTypes() {
                // Neither this set nor getFractionalTypes lists NUMBER, so a NUMBER column's
                // category comes only from the scale checks in isIntegral and isFractional.
                return Set.of("SMALLINT", "INT", "INTEGER");
            }

            @Override
            public Set<String> getFractionalTypes() {
                return Set.of("FLOAT", "REAL", "DOUBLE PRECISION", "DECIMAL", "NUMERIC");
            }

            @Override
            public Set<String> getStringTypes() {
                // VARCHAR2 and NVARCHAR2 are Oracle's own variable-length character types and are
                // listed next to the standard names.
                return Set.of("CHAR", "VARCHAR", "NCHAR", "NVARCHAR", "VARCHAR2", "NVARCHAR2");
            }

            @Override
            public String getDoublePrecisionTypeName() {
                return "FLOAT";
            }

            @Override
            public String createQualifiedTableName(String databaseName, String databaseSchema, String tableName) {
                // The database name is not used because the qualified name has only two parts. For
                // (ORCL, HR, EMP), only HR and EMP are passed to quoteId.
                return quoteId(databaseSchema, tableName);
            }

            // Only the percentage is used, and targetSampleSize has no effect. %f prints six
            // decimals with a dot whatever the default locale, so 2.5 becomes SAMPLE (2.500000).
            @Override
            public String generateSamplingString(int targetSampleSize, double samplePercent) {
                // the sample percent is passed directly to Oracle's SAMPLE clause
                return String.format(Locale.ROOT, "SAMPLE (%f)", samplePercent);
            }

            @Override
            public String getBigIntTypeName() {
                // Integral columns wider than 32 bits are given as NUMBER(19). Nineteen digits
                // hold any signed 64-bit value, the largest being 9223372036854775807.
                return "NUMBER(19)";
            }
        };
    }

    @Override
    public String generateJdbcUrl(OracleConfig config, String databaseName) {
        return createJdbcUrl(config, databaseName);
    }

    /**
     * Being static, this needs no collector instance, and generateJdbcUrl simply delegates here.
     * Autonomous mode builds the URL from the configured connection string with host, port and
     * database name. Otherwise host, port, database name, SID mode and the time-zone-as-region
     * flag go to OracleUtil.makeJdbcUrl.
     */
    public static String createJdbcUrl(OracleConfig config, String databaseName) {
        var url = config.isAutonomousDb()
            ? OracleUtil.makeJdbcAutonomousUrl(config.getAutonomousDbConnectionString(), config.getHost(),
                config.getPort(), databaseName)
            : OracleUtil.makeJdbcUrl(config.getHost(), config.getPort(), databaseName,
                config.isOracleSidMode(), config.isOracleJdbcTimezoneAsRegion());

        log.debug("Generated JDBC URL: {}", url);
        return url;
    }

    @Override
    public Resource getDatabaseType() {
        return KosTerms.DB_TYPE_ORACLE;
    }

    @Override
    protected Properties getConnectionProperties(OracleConfig config) {
        // Starts from the base properties and rewrites only the user. The comparison is exact:
        // "sys" becomes "sys as sysdba", which asks Oracle for a SYSDBA session, while "SYS" or
        // any other spelling passes through unchanged.
        var properties = super.getConnectionProperties(config);
        var user = properties.getProperty("user");
        var usernameForConnection = "sys".equals(user) ? "sys as sysdba" : user;
        properties.put("user", usernameForConnection);
        return properties;
    }

    @Override
    protected Map<String, BaseTableMetadata> buildBaseTableMetadataMap(OracleConfig config, String databaseName,
        DatabaseMetaData databaseMetaData, String databaseSchema, CollectorEnvironmentContext context) {
        // Builds one BaseTableMetadata per table, view or synonym in the schema, keyed by bare
        // object name, so a later row with the same name replaces an earlier one. The object list
        // and the materialized-view names use two separate connections. A failure in the second
        // step therefore still leaves the map from the first step intact.
        var tableMap = new HashMap<String, BaseTableMetadata>();
        try (var resilientConnection = connect(config, databaseName);
            var s = resilientConnection.getConnection().createStatement()) {
            // A failure while reading the rows becomes a permissions warning, and the method
            // continues with the rows already added. A failure to connect goes to
            // handleConnectionError instead.
            try (ResultSet tables = getTablesResultSet(databaseMetaData, s, databaseName, databaseSchema)) {
                while (tables.next()) {
                    // The column labels follow the JDBC getTables layout, which the DBA_OBJECTS
                    // query copies with aliases, so rows from either source are read the same way.
                    // On the DBA path, REMARKS is always NULL.
                    BaseTableMetadata baseTableMetadata = BaseTableMetadata.builder()
                        .tableName(getMetadataResultSetString(tables, "TABLE_NAME"))
                        .parentTableSchemaName(getMetadataResultSetString(tables, "TABLE_SCHEM"))
                        .remarks(getMetadataResultSetString(tables, "REMARKS"))
                        .tableType(getMetadataResultSetString(tables, "TABLE_TYPE"))
                        .databaseName(databaseName).build();

                    String tableName = baseTableMetadata.getTableName();
                    tableMap.put(tableName, baseTableMetadata);
                }
            } catch (SQLException ex) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while attempting to retrieve the list of tables in schema %s.".formatted(
                        databaseSchema), "Ensure the credentials used have adequate permissions to query ALL_OBJECTS and the user has SELECT permissions to any tables or views the collector should have access to.", ex);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch table metadata for schema %s.".formatted(databaseSchema), e);
        }
        /*
          Oracle reports materialized views with the type TABLE, so their names are looked up separately.
          If we are unable to find the mviews, they will be added to the model as tables.
         */
        var materializedViewNames = new ArrayList<String>();
        // Runs only after the object map is complete, so the names returned here can retag entries
        // already in it.
        try (var resilientConnection = connect(config, databaseName);
            var s = resilientConnection.getConnection().createStatement()) {
            // The %s is left in the text for getQueryResultSetFromViewsFallback to fill with
            // DBA_MVIEWS or ALL_MVIEWS. The owner is compared with =, unlike the LIKE used in the
            // DBA_OBJECTS query.
            var mviewsQuery = "SELECT MVIEW_NAME FROM %s WHERE OWNER = '" + escapeLiteral(databaseSchema) + "'";
            try (var rs = getQueryResultSetFromViewsFallback(s, mviewsQuery, "DBA_MVIEWS", "ALL_MVIEWS")) {

                while (rs.next()) {
                    materializedViewNames.add(rs.getString(1));
                }
            } catch (SQLException ex) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while attempting to retrieve materialized view names in schema %s.".formatted(
                        databaseSchema), "Ensure the credentials used have adequate permissions to query ALL_MVIEWS. "
                    + "Without the ability to query this view, if there are any materialized views in this schema, they will be cataloged as tables because Oracle reports their type to be TABLE.",
                    ex);
            }
        } catch (SQLException e) {
            // Unlike the first step, a connection failure here is only reported as a warning and
            // is not passed to handleConnectionError. The object map is still returned, with
            // materialized views left as tables.
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,"An error occurred while connecting to the database while attempting to retrieve materialized view names in schema %s.".formatted(
                databaseSchema), null, e);
        }

        //update table type for materialized views
        materializedViewNames.forEach(viewName -> tableMap.computeIfPresent(viewName, (key, value) -> {
            // computeIfPresent only retags names already in the map, so a materialized view
            // missing from the object query is ignored rather than added. For example, MV_SALES
            // listed with type TABLE ends up with type MATERIALIZED VIEW.
            value.setTableType("MATERIALIZED VIEW");
            return value;
        }));
        return tableMap;
    }

    /**
     * Returns an open ResultSet that the caller must close. If DBA_OBJECTS cannot be queried,
     * DatabaseMetaData.getTables is used instead, with the catalog argument taken from
     * getMetadataDatabasePatternValue.
     */
    private ResultSet getTablesResultSet(DatabaseMetaData databaseMetaData, Statement s, String databaseName,
        String databaseSchema) throws SQLException {
        ResultSet tables;
        //try the Oracle static data dictionary DBA_OBJECTS first, falling back to the driver implementation
        try {
            // Keeps only TABLE, SYNONYM and VIEW objects and orders them by type, then schema,
            // then name. The owner is matched with LIKE, with '/' declared as the escape
            // character, and any single quotes in the schema are doubled by escapeLiteral.
            var query = """
                SELECT o.owner AS table_schem, o.object_name AS table_name, o.object_type AS table_type, NULL AS remarks
                FROM DBA_OBJECTS o
                WHERE o.owner LIKE '%s' ESCAPE '/'
                AND o.object_type IN ('TABLE', 'SYNONYM', 'VIEW') ORDER BY table_type, table_schem, table_name"""
                .formatted(escapeLiteral(databaseSchema));
            tables = s.executeQuery(query);
        } catch (SQLException e) {
            log.debug("Unable to query the DBA_OBJECTS Oracle static data dictionary view to fetch table metadata, for "
                + "schema {}. The collector will continue by using the default driver implementation to fetch "
                + "tables instead. To use DBA_OBJECTS, ensure the credentials have SELECT permissions for this "
                + "view and run again. Error message: {}.", databaseSchema, e.getMessage() == null ? "no message"
                + " provided" : e.getMessage().trim());
            // The fallback passes null for the table-name pattern and for the types. JDBC then
            // returns every table type the driver reports, not only the three types listed in the
            // DBA query.
            tables = databaseMetaData.getTables(getMetadataDatabasePatternValue(databaseName), databaseSchema, null,
                null);
        }
        return tables;
    }

    @Override
    protected Map<String, List<ColumnMetadata>> buildTableColumnMap(String databaseName, ResilientConnection connection,
        DatabaseAsset databaseAsset, String databaseSchema, CollectorEnvironmentContext context) {
        // Groups column rows by table name, creating each table's list when its first column
        // arrives. Columns stay in the order OracleUtil.getColumnsResultSet returns them. A query
        // failure yields an empty or partial map plus a warning, not an exception.
        var tableColumnMap = new HashMap<String, List<ColumnMetadata>>();
        ColumnMetadata columnMetadata;
        List<ColumnMetadata> tableColumnList;
        try {
            DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            // The timer, statement and column result set close in reverse order when the block
            // ends. The connection belongs to the caller and is not closed here.
            try (var ignored = timer("buildTableColumnMap");
                var s = connection.getConnection().createStatement();
                var columns = OracleUtil.getColumnsResultSet(databaseMetaData, s, databaseSchema, null)) {
                while (columns.next()) {
                    columnMetadata = getColumnMetadata(columns);
                    tableColumnList = tableColumnMap.computeIfAbsent(columnMetadata.getTableName(), k -> new ArrayList<>());
                    tableColumnList.add(columnMetadata);
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    String.format("An error occurred fetching columns from database metadata for schema %s. "
                        + "No columns will be cataloged for this schema.", databaseSchema), null, e);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to catalog columns for schema %s.".formatted(databaseSchema), e);
        }
        return tableColumnMap;
    }

    @Override
    protected ResultSet getPrimaryKeysResultSet(Statement s, DatabaseMetaData databaseMetaData, String databaseName,
        String schemaName, String tableName) throws SQLException {
        // The column aliases match the column names of JDBC getPrimaryKeys. The four %s slots are,
        // in order: the column view, the constraint view, an optional table filter and the owner
        // pattern. Constraint type 'P' selects primary keys, and POSITION gives each column's
        // place in a composite key.
        var query = """
            SELECT NULL AS table_cat,
                   c.owner AS table_schem,
                   c.table_name,
                   c.column_name,
                   c.position AS key_seq,
                   c.constraint_name AS pk_name
            FROM %s c, %s k
            WHERE k.constraint_type = 'P'
              %s
              AND k.owner like '%s' escape '/'
              AND k.constraint_name = c.constraint_name\s
              AND k.table_name = c.table_name\s
              AND k.owner = c.owner\s
            ORDER BY column_name
            """;
        ResultSet pks;
        //try the Oracle static data dictionary views DBA_CONS_COLUMNS and DBA_CONSTRAINTS first, falling back to
        // the ALL_ views
        try {
            // A null tableName leaves the table filter empty, so the query returns the primary
            // keys of every table the schema owns. For tableName EMP, the filter reads AND
            // k.table_name = 'EMP'.
            String dbaQuery = query.formatted("DBA_CONS_COLUMNS", "DBA_CONSTRAINTS",
                tableName != null ? " AND k.table_name = '" + escapeLiteral(tableName) + "'" : "",
                escapeLiteral(schemaName));
            pks = s.executeQuery(dbaQuery);
        } catch (SQLException e) {
            log.debug("Unable to query the DBA_CONS_COLUMNS and DBA_CONSTRAINTS Oracle static data dictionary views, "
                + "for schema {}. The collector will use ALL_CONS_COLUMNS and ALL_CONSTRAINTS to fetch primary "
                + "keys instead. To use DBA_CONS_COLUMNS and DBA_CONSTRAINTS, ensure the credentials have SELECT "
                + "permissions for these views and run again. Error message: {}.", schemaName, e.getMessage() == null
                ? "no message provided" : e.getMessage().trim());
            // The fallback runs on the same statement against the ALL_ views, which show only
            // constraints visible to the connected user. A failure here reaches the caller as a
            // SQLException.
            String dbaQuery = query.formatted("ALL_CONS_COLUMNS", "ALL_CONSTRAINTS", tableName != null
                ? " AND k.table_name " + "= " + "'" + escapeLiteral(tableName) + "'" : "", escapeLiteral(schemaName));
            pks = s.executeQuery(dbaQuery);
        }
        return pks;
    }

    @Override
    protected ResultSet getForeignKeysResultSet(Statement s, DatabaseMetaData databaseMetaData,
        String database,
        String schemaName, String tableName) throws SQLException {
        // Joins each referential ('R') constraint f to the primary key p it references, through
        // R_OWNER and R_CONSTRAINT_NAME. It then pairs foreign-key and primary-key columns by
        // equal POSITION. A two-column key (A, B) referencing (X, Y) therefore yields row A–X with
        // key_seq 1 and row B–Y with key_seq 2. The aliases follow the JDBC getImportedKeys column
        // names.
        var query = """
            SELECT NULL AS pktable_cat,
                   p.owner as pktable_schem,
                   p.table_name as pktable_name,
                   pc.column_name as pkcolumn_name,
                   NULL as fktable_cat,
                   f.owner as fktable_schem,
                   f.table_name as fktable_name,
                   fc.column_name as fkcolumn_name,
                   fc.position as key_seq,
                   NULL as update_rule,
                   decode (f.delete_rule, 'CASCADE', 0, 'SET NULL', 2, 1) as delete_rule,
                   f.constraint_name as fk_name,
                   p.constraint_name as pk_name,
                   decode(f.deferrable,       'DEFERRABLE',5      ,'NOT DEFERRABLE',7      , 'DEFERRED', 6      ) deferrability\s
                  FROM %s pc, %s p,
                  %s fc, %s f
            WHERE f.owner = '%s'
                 %s
                 AND f.constraint_type = 'R'
                 AND p.owner = f.r_owner
                 AND p.constraint_name = f.r_constraint_name
                 AND p.constraint_type = 'P'
                 AND pc.owner = p.owner
                 AND pc.constraint_name = p.constraint_name
                 AND pc.table_name = p.table_name
                 AND fc.owner = f.owner
                 AND fc.constraint_name = f.constraint_name
                 AND fc.table_name = f.table_name
                 AND fc.position = pc.position
                 ORDER BY pktable_schem, pktable_name, key_seq
            """;
        ResultSet fks;
        //try the Oracle static data dictionary views DBA_CONS_COLUMNS and DBA_CONSTRAINTS first, falling back to
        // the ALL_ views
        try {
            // The argument order differs from the primary-key query. Here the schema name fills
            // the fifth slot and the optional table filter the sixth, matching their positions in
            // the text above.
            String dbaQueryString = query.formatted("DBA_CONS_COLUMNS", "DBA_CONSTRAINTS", "DBA_CONS_COLUMNS",
                "DBA_CONSTRAINTS", escapeLiteral(schemaName),
                tableName != null ? " AND f.table_name = '" + escapeLiteral(tableName) + "'" : "");
            fks = s.executeQuery(dbaQueryString);
        } catch (SQLException e) {
            log.debug("Unable to query the DBA_CONS_COLUMNS and DBA_CONSTRAINTS Oracle static data dictionary views,"
                    + " for schema {}. The collector will use ALL_CONS_COLUMNS and ALL_CONSTRAINTS to fetch foreign"
                    + " keys instead. To use DBA_CONS_COLUMNS and DBA_CONSTRAINTS, ensure the credentials have "
                    + "SELECT permissions for these views and run again. Error message: {}.", schemaName,
                e.getMessage() == null ? "no message provided" : e.getMessage().trim());
            String dbaQueryString = query.formatted("ALL_CONS_COLUMNS", "ALL_CONSTRAINTS", "ALL_CONS_COLUMNS",
                "ALL_CONSTRAINTS", escapeLiteral(schemaName),
                tableName != null ? " AND f.table_name = '" + escapeLiteral(tableName) + "'" : "");
            fks = s.executeQuery(dbaQueryString);
        }
        return fks;
    }

    @Override
    protected String getViewSql(OracleConfig config, String databaseName, BaseTableMetadata baseTableMetadata,
        CollectorEnvironmentContext environmentContext) {
        // Opens a dedicated connection for one view and reads the TEXT column from DBA_VIEWS or
        // ALL_VIEWS, using only the first row. It returns null when the view is not found or when
        // any SQL error occurs. A SQL error produces two warnings: one about permissions and one
        // saying lineage is lost for that view.
        var schemaName = baseTableMetadata.getParentTableSchemaName();
        var viewName = baseTableMetadata.getTableName();
        String ret = null;
        try (var resilientConnection = connect(config, databaseName);
            var s = resilientConnection.getConnection().createStatement()) {
            // tries to use DBA_VIEWS.TEXT, and falls back to ALL_VIEWS if it does not have access
            String sqlQuery = "SELECT TEXT FROM %s WHERE OWNER = '" + escapeLiteral(schemaName)
                + "' AND VIEW_NAME = '" + escapeLiteral(viewName) + "'";
            try (var rs = getQueryResultSetFromViewsFallback(s, sqlQuery, "DBA_VIEWS", "ALL_VIEWS");) {
                if (rs.next()) {
                    ret = rs.getString(1);
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "View " + viewName + " not found in schema " + schemaName
                            + "; no lineage information will be harvested for this view");
                }
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Permissions,
                "An error occurred while attempting to retrieve view select SQL for view " + viewName
                    + " in schema " + schemaName + ".", "Ensure the credentials used have adequate permissions to query ALL_VIEWS. ", e);
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                "Unable to retrieve definition for view " + viewName + " in schema " + schemaName
                    + ". Unable to harvest lineage for this view.", null, e);
        }
        return ret;
    }

    @Override
    protected String getMaterializedViewSql(OracleConfig config, String databaseName,
        BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        // Follows the same flow as getViewSql but reads the QUERY column from the
        // materialized-view dictionary views. It returns null when the view is not found or on any
        // SQL error.
        var schemaName = baseTableMetadata.getParentTableSchemaName();
        var viewName = baseTableMetadata.getTableName();
        String ret = null;
        try (var resilientConnection = connect(config, databaseName);
            var s = resilientConnection.getConnection().createStatement()) {
            // tries to use DBA_MVIEWS.QUERY, and falls back to ALL_MVIEWS if it does not have access
            var sqlQuery = "SELECT QUERY FROM %s WHERE OWNER = '" + escapeLiteral(schemaName)
                + "' AND MVIEW_NAME = '" + escapeLiteral(viewName) + "'";
            try (var rs = getQueryResultSetFromViewsFallback(s, sqlQuery, "DBA_MVIEWS", "ALL_MVIEWS")) {
                if (rs.next()) {
                    ret = rs.getString(1);
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Materialized view " + viewName + " not found in schema " + schemaName
                            + "; no lineage information will be harvested for this materialized view");
                }
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Permissions,
                "An error occurred while attempting to retrieve view select SQL for materialized view " + viewName
                    + " in schema " + schemaName + ".", "Ensure the credentials used have adequate permissions to query ALL_MVIEWS. ", e);
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                "Unable to retrieve definition for materialized view " + viewName + " in schema " + schemaName
                    + ". Unable to harvest lineage for this materialized view.", null, e);
        }
        return ret;
    }

    /**
     * Harvests the Oracle database roles from DBA_ROLES and attaches them to the database resource.
     *
     * @param config           the collector configuration
     * @param databaseResource the database resource
     * @param databaseAsset    the database asset
     * @param context          the collector environment context
     * @param connection       the database connection
     * @param mintFactory      the mint factory
     */
    @Override
    protected void collectExtendedDatabaseMetadata(OracleConfig config, Resource databaseResource,
        DatabaseAsset databaseAsset, CollectorEnvironmentContext context, ResilientConnection connection,
        MintFactory mintFactory) {
        // Roles are read only when the DBA_ROLES probe succeeds. There is no ALL_ fallback here,
        // so without that access the permissions warning in the else branch is the only result.
        getEventReporter().reportStatusUpdateInfo("Harvest Oracle Database Roles");
        //check if we have access before scraping

        if (hasAccessToView(connection, "DBA_ROLES")) {
            var oracleGenerator = OracleKosTerms.statefulGenerator(catalogModel, config.getIriBase());
            try (var s = connection.getConnection().createStatement()) {
                // SELECT * expects the columns read below to exist. getString throws SQLException
                // for an unknown label, which ends the loop through the inner catch; roles added
                // before that point stay in the model.
                try (ResultSet rs = s.executeQuery("SELECT * FROM DBA_ROLES")) {
                    while (rs.next()) {
                        String roleName = rs.getString("ROLE");
                        String authenticationType = rs.getString("AUTHENTICATION_TYPE");
                        String common = rs.getString("COMMON");
                        String oracleMaintained = rs.getString("ORACLE_MAINTAINED");
                        String inherited = rs.getString("INHERITED");
                        String implicit = rs.getString("IMPLICIT");
                        String externalName = rs.getString("EXTERNAL_NAME");
                        // Roles belong to the database rather than to a schema, so the IRI
                        // parameters carry no schema. The role name also becomes the title and the
                        // local id.
                        var params = OracleDatabaseRoleIriParameters.builder()
                            .context(databaseAsset.getContext())
                            .subcontext(databaseAsset.getSubContext())
                            .databaseLocation(databaseAsset.getLocation())
                            .databaseId(databaseAsset.getId())
                            .databaseRoleName(roleName)
                            .build();
                        var oracleDatabaseRoleMint = (OracleDatabaseRoleMint) mintFactory.getMintFor(
                            OracleDatabaseRoleIriParameters.class);
                        OracleDatabaseRole oracleDatabaseRole = oracleGenerator.generateOracleDatabaseRole(params,
                            oracleDatabaseRoleMint);
                        // Each flag column is turned into a boolean by
                        // OracleUtil.getBooleanFromString. The authentication text is mapped to a
                        // resource by getRoleAuthenticationResource, which falls back to NONE.
                        oracleDatabaseRole.roleExternalName(externalName)
                            .isCommonRole(OracleUtil.getBooleanFromString(common))
                            .isOracleMaintained(OracleUtil.getBooleanFromString(oracleMaintained))
                            .isInherited(OracleUtil.getBooleanFromString(inherited))
                            .isImplicit(OracleUtil.getBooleanFromString(implicit))
                            .hasAuthenticationType(getRoleAuthenticationResource(authenticationType))
                            .title(roleName)
                            .localId(roleName);
                        getCatalogModel().add(databaseResource, OracleKosTerms.hasDatabaseRole,
                            addToCatalog(oracleDatabaseRole));
                    }
                    //catch exception so that getting roles won't cause the whole collector to fail
                } catch (SQLException e) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "An error occurred while attempting to retrieve the list of database roles.",
                        "Ensure the credentials used have adequate permissions to query DBA_ROLES.", e);
                }
            } catch (SQLException e) {
                handleConnectionError("Encountered error while fetching Oracle Database Roles", e);
            }
        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Permissions,
                "The collector does not have access to the Oracle view DBA_ROLES, so no database roles will be cataloged.",
                "To catalog database roles, ensure the credentials used have adequate permissions to query DBA_ROLES "
                    + "and run again.");
        }

    }

    @Override
    protected void collectExtendedTableMetadata(OracleConfig config, CollectorEnvironmentContext environmentContext,
        ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema,
        Map<String, BaseTableMetadata> tableMap, MintFactory mintFactory) {
        // Index harvesting runs first. It catches its own SQLExceptions, so the description query
        // below still runs after an index query fails.
        getEventReporter().reportStatusUpdateInfo(
            "Harvest oracle extended table metadata for the tables in schema: " + databaseSchema);
        //harvest index information for the tables
        harvestMetadataTableIndexInfo(config, connection, databaseAsset, databaseSchema, tableMap, mintFactory);

        try {
            Connection conn = connection.getConnection();

            //check if we should be using DBA_TAB_COMMENTS or ALL_TAB_COMMENTS
            boolean useDbaViews = hasAccessToView(connection, "DBA_TAB_COMMENTS");

            try (Statement statement = conn.createStatement()) {
                // Comments are matched to the table map by exact table name. A comment row for an
                // object that is not in the map triggers one warning per row rather than stopping
                // the loop.
                String sqlQuery = "SELECT TABLE_NAME, COMMENTS FROM " + (useDbaViews ? "DBA_TAB_COMMENTS" :
                    "ALL_TAB_COMMENTS") + " WHERE OWNER ='" + escapeLiteral(databaseSchema) + "'";

                try (ResultSet rs = statement.executeQuery(sqlQuery)) {
                    while (rs.next()) {
                        var tableName = rs.getString("TABLE_NAME");
                        BaseTableMetadata tableMetadata = tableMap.get(tableName);
                        if (tableMetadata != null) {
                            addNullableStringLiteralToModel(tableMetadata.getTableResource(), KosTerms.description,
                                rs.getString("COMMENTS"));
                        } else {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                "Table " + tableName + " not found in schema " + databaseSchema
                                    + ". Cannot harvest table description.");
                        }
                    }
                }
            } catch (SQLException e) {
                //catch exception so that getting table descriptions won't cause the whole collector to fail
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "An error occurred while fetching extended table metadata for schema " + databaseSchema
                        + ". Cannot harvest table description.", "See the log for more information.", e);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch extended table metadata for schema " + databaseSchema
                + ". Cannot harvest table description", e);
        }
    }

    @Override
    protected void harvestMetadataTableIndexInfo(OracleConfig config, ResilientConnection connection,
        DatabaseAsset databaseAsset, String databaseSchema,
        Map<String, BaseTableMetadata> tableMap, MintFactory mintFactory) {
        // The columns copy the JDBC getIndexInfo layout with Oracle values: NON_UNIQUE is 0 for
        // UNIQUE indexes and 1 otherwise, TYPE is the constant 1, ORDINAL_POSITION is the column's
        // place in the index, and ASC_OR_DESC is Oracle's DESCEND text. DATA_DEFAULT from the
        // table-columns view is read later by transformIndexColumnName. The four %s slots are the
        // index view, the index-columns view, the table-columns view and the table name.
        String query = """
            select null as table_cat,
                   i.owner as table_schem,
                   i.table_name,
                   decode(i.uniqueness, 'UNIQUE', 0, 1) as NON_UNIQUE,
                   null as index_qualifier,
                   i.index_name,
                   1 as type,
                   c.column_position as ordinal_position,
                   c.column_name,
                   c.descend as asc_or_desc,
                   i.distinct_keys as cardinality,
                   i.leaf_blocks as pages,
                   null as filter_condition,
                   data_default
            from %s i, %s c, %s tc
            where i.table_name = '%s'
            """;

        // With one argument, StringUtils.isNoneEmpty is true only for a non-null, non-empty
        // schema. Otherwise the owner filter is left out, and indexes on a same-named table in
        // every visible schema are returned.
        if (StringUtils.isNoneEmpty(databaseSchema)) {
            query += "  and i.owner = '" + escapeLiteral(databaseSchema) + "'\n";
        }
        query += """
              and i.index_name = c.index_name
              and i.table_owner = c.table_owner
              and i.table_name = c.table_name
              and i.owner = c.index_owner
              and tc.table_name = i.table_name
              and tc.owner = i.owner
              and tc.column_name = c.column_name
              order by non_unique, type, index_name, ordinal_position
            """;

        // The lambda below needs an effectively final copy of the query, because the query
        // variable was reassigned while it was being concatenated.
        String finalQuery = query;

        try {
            Connection conn = connection.getConnection();

            //check if we should be using DBA_ or ALL_ views for the harvesting
            boolean useDbaIndexes = hasAccessToView(connection, "DBA_INDEXES");
            boolean useDbaIndColumns = hasAccessToView(connection, "DBA_IND_COLUMNS");
            boolean useDbaTabCols = hasAccessToView(connection, "DBA_TAB_COLS");
            // The three probes run once here rather than once per table, and the view names they
            // choose are applied to every table's query.
            try (Statement statement = conn.createStatement()) {
                getEventReporter().reportStatusUpdateInfo(
                    "Harvesting indexes information for tables in schema %s".formatted(databaseSchema),
                    OracleCollector.class);
                // One statement serves every table, and each ResultSet is closed by its own try
                // block before the next executeQuery. Tables that isIndexableTableType rejects are
                // skipped. A failure on one table is reported, and the loop moves on to the next
                // table.
                tableMap.forEach((tableName, tableMetadata) -> {
                    //skip if table is not indexable
                    if (isIndexableTableType(tableMetadata.getTableType())) {
                        String formattedQuery = finalQuery.formatted(useDbaIndexes ? "DBA_INDEXES" : "ALL_INDEXES",
                            useDbaIndColumns ? "DBA_IND_COLUMNS" : "ALL_IND_COLUMNS",
                            useDbaTabCols ? "DBA_TAB_COLS" : "ALL_TAB_COLS", escapeLiteral(tableName));
                        try (ResultSet indexInfo = statement.executeQuery(formattedQuery)) {
                            // buildIndexMap groups this table's rows, and each resulting entry is
                            // passed to collectDatabaseIndexWithColumns together with the table's
                            // metadata.
                            Map<IndexKey, IndexData> indexMap = buildIndexMap(indexInfo);
                            indexMap.forEach((key, data) ->
                                collectDatabaseIndexWithColumns(config, databaseAsset, tableName, tableMetadata,
                                    data, mintFactory));
                        } catch (SQLException e1) {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Permissions,
                                "An unexpected error occurred while harvesting table index info metadata for" + " table "
                                    + "%s and schema %s.".formatted(tableName, databaseSchema),
                                "Make sure that provided credentials has sufficient privileges to query "
                                    + "ALL_INDEXES/DBA_INDEXES, ALL_IND_COLUMNS/DBA_IND_COLUMNS and "
                                    + "ALL_TAB_COLS/DBA_TAB_COLS tables/views.", e1);
                        }
                    }
                });
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to catalog tables index info in " + databaseAsset.getName() + "."
                + databaseSchema + " schema.", e);
        }
    }

    @Override
    protected String transformIndexColumnName(ResultSet indexInfo, String columnName, String sortSequence) {
        //if descending, and Oracle expression harvested from column (i.e. function), use expression instead
        if ("D".equals(sortSequence) || "DESC".equals(sortSequence)) {
            var dataDefault = getMetadataResultSetString(indexInfo, "DATA_DEFAULT");
            if (StringUtils.isNotBlank(dataDefault)) {
                // Strips at most one quote or apostrophe from each end. "SALARY" in double quotes
                // becomes SALARY, while UPPER("NAME") is left as is because it neither starts nor
                // ends with a quote. Ascending columns, and descending ones with a blank
                // DATA_DEFAULT, keep the original column name.
                return dataDefault.replaceAll("^['\"]|['\"]$", "");
            }
        }
        return columnName;
    }

    @Override
    protected void collectExtendedColumnMetadata(OracleConfig config, CollectorEnvironmentContext context,
        ResilientConnection connection, String databaseName, String databaseSchema,
        Map<String, BaseTableMetadata> tableMap, Map<String, List<ColumnMetadata>> tableColumnMap) {
        getEventReporter().reportStatusUpdateInfo(
            "Harvest oracle extended column metadata for the tables and columns in schema: " + databaseSchema);
        //access to DBA_TAB_COMMENTS decides between the DBA_ and ALL_ column comments views
        boolean useDbaView = hasAccessToView(connection, "DBA_TAB_COMMENTS");
        harvestColumnDescriptions(connection, useDbaView, databaseSchema, tableColumnMap);

    }

    @Override
    protected void postStandardSchemaConvert(OracleConfig config, ResilientConnection connection,
        DatabaseAsset databaseAsset, String schemaName, Map<String, List<ColumnMetadata>> tableColumnMap,
        MintFactory mintFactory) {
        // Packages are harvested before database links. Both steps work per schema and write into
        // the same model.
        harvestOraclePackages(config, connection, databaseAsset, schemaName, mintFactory);
        collectDatabaseLinks(config, databaseAsset, schemaName, connection, mintFactory);
    }

    @Override
    protected Resource generateStoredProcedureResource(OracleConfig config, KosTerms.StatefulGenerator generator,
        DatabaseAsset databaseAsset, String databaseSchema, String specificName, final MintFactory mintFactory) {
        // The generic generator passed in is not used. An Oracle generator is created so that
        // generateOracleDatabaseStoredProcedure builds the resource, with parameters taken from
        // the database identity, the schema and the specific name (for example GET_RATE_51234_1).
        var oracleGenerator = OracleKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        var params = OracleDatabaseStoredProcedureIriParameters.builder()
            .context(databaseAsset.getContext())
            .subcontext(databaseAsset.getSubContext())
            .databaseLocation(databaseAsset.getLocation())
            .databaseId(databaseAsset.getId())
            .schema(databaseSchema)
            .specificName(specificName)
            .build();
        var oracleDatabaseStoredProcedureMint = (OracleDatabaseStoredProcedureMint) mintFactory
            .getMintFor(OracleDatabaseStoredProcedureIriParameters.class);
        OracleDatabaseStoredProcedure oracleDatabaseStoredProcedure = oracleGenerator
            .generateOracleDatabaseStoredProcedure(params, oracleDatabaseStoredProcedureMint);
        return addToCatalog(oracleDatabaseStoredProcedure);
    }

    @Override
    protected Resource generateFunctionResource(OracleConfig config, KosTerms.StatefulGenerator generator,
        DatabaseAsset databaseAsset, String databaseSchema, String specificName, final MintFactory mintFactory) {
        // Follows the same pattern as generateStoredProcedureResource, with the Oracle function
        // generator and mint in place of the stored-procedure ones.
        var oracleGenerator = OracleKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        var params = OracleDatabaseFunctionIriParameters.builder()
            .context(databaseAsset.getContext())
            .subcontext(databaseAsset.getSubContext())
            .databaseLocation(databaseAsset.getLocation())
            .databaseId(databaseAsset.getId())
            .schema(databaseSchema)
            .specificName(specificName)
            .build();
        var oracleDatabaseFunctionMint = (OracleDatabaseFunctionMint) mintFactory.getMintFor(
            OracleDatabaseFunctionIriParameters.class);
        OracleDatabaseFunction oracleDatabaseFunction = oracleGenerator.generateOracleDatabaseFunction(params,
            oracleDatabaseFunctionMint);
        return addToCatalog(oracleDatabaseFunction);
    }

    @Override
    protected List<DatabaseProcedure> fetchFunctions(String databaseName, String databaseSchema,
        DatabaseMetaData databaseMetaData, OracleConfig config,
        CollectorEnvironmentContext collectorEnvironmentContext) throws SQLException {

        // Functions use functionTypeProducer, so a routine whose return DATA_TYPE is TABLE or
        // PL/SQL TABLE is flagged as table-returning.
        return fetchOracleProcedures(databaseSchema, databaseMetaData, "FUNCTION", functionTypeProducer);
    }

    @Override
    protected List<DatabaseProcedure> fetchStoredProcedures(DatabaseAsset databaseAsset, String databaseSchema,
        DatabaseMetaData databaseMetaData) throws SQLException {
        // Stored procedures ignore DATA_TYPE and are always typed procedureNoResult.
        return fetchOracleProcedures(databaseSchema, databaseMetaData, "PROCEDURE", (dataType) -> DatabaseMetaData
            .procedureNoResult);
    }

    @Override
    protected void collectExtendedStoredProcedureMetadata(OracleConfig config, DatabaseAsset databaseAsset,
        String databaseSchema, ResilientConnection connection, List<DatabaseProcedure> procedures,
        SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        // The steps run in order. Package-to-procedure links come first, then standalone
        // definitions from DBA_SOURCE or ALL_SOURCE, then package bodies. The package-body step
        // stores each body once and extracts the member definitions from it.
        log.info("Harvesting package - stored procedure relationships in schema " + databaseSchema);
        harvestProcedurePackageRelationships(config, databaseAsset, databaseSchema, procedures,
            OracleKosTerms.containsStoredProcedure, mintFactory);

        //check if we should use DBA_SOURCE or ALL_SOURCE to harvest definitions
        boolean hasAccessToDbaSource = hasAccessToView(connection, "DBA_SOURCE");

        harvestDefinition(config, connection, databaseAsset, databaseSchema, "PROCEDURE", procedures,
            hasAccessToDbaSource, selectResolutionContextFactory, mintFactory);

        //check if we have access to DBA_ARGUMENTS and use ALL_ARGUMENTS if not
        boolean hasAccessToDbaArguments = hasAccessToView(connection, "DBA_ARGUMENTS");

        harvestOraclePackageBodies(config, databaseAsset, connection, databaseSchema, procedures, "PROCEDURE",
            hasAccessToDbaSource, hasAccessToDbaArguments, selectResolutionContextFactory, mintFactory);
    }

    @Override
    protected void collectExtendedFunctionMetadata(OracleConfig config, DatabaseAsset databaseAsset,
        String databaseSchema, ResilientConnection connection, List<DatabaseProcedure> procedures,
        SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        log.info("Harvesting package - function relationships in schema " + databaseSchema);
        // Mirrors the stored-procedure path, with FUNCTION as the type and containsFunction as the
        // package link. Both paths call harvestOraclePackageBodies, so a package holding both
        // kinds of routine has its body read twice; the isImplementedBy check there keeps a single
        // body node.
        harvestProcedurePackageRelationships(config, databaseAsset, databaseSchema, procedures,
            OracleKosTerms.containsFunction, mintFactory);

        //check if we should use DBA_SOURCE or ALL_SOURCE to harvest definitions
        boolean hasAccessToDbaSource = hasAccessToView(connection, "DBA_SOURCE");

        harvestDefinition(config, connection, databaseAsset, databaseSchema, "FUNCTION", procedures,
            hasAccessToDbaSource, selectResolutionContextFactory, mintFactory);

        //check if we have access to DBA_ARGUMENTS and use ALL_ARGUMENTS if not
        boolean hasAccessToDbaArguments = hasAccessToView(connection, "DBA_ARGUMENTS");

        harvestOraclePackageBodies(config, databaseAsset, connection, databaseSchema, procedures, "FUNCTION",
            hasAccessToDbaSource, hasAccessToDbaArguments, selectResolutionContextFactory, mintFactory);
    }

    @Override
    protected void collectExtendedSynonymMetadata(OracleConfig config, DatabaseAsset databaseAsset,
        String databaseSchema, ResilientConnection connection, MintFactory mintFactory) {
        log.info("Harvesting synonym in schema " + databaseSchema);
        harvestOracleSynonyms(config, connection, databaseAsset, databaseSchema, mintFactory);
    }

    private void harvestProcedurePackageRelationships(OracleConfig config, DatabaseAsset databaseAsset,
        String databaseSchema, List<DatabaseProcedure> procedures,
        Property relationshipProperty, MintFactory mintFactory) {
        // Only package members are linked, since standalone routines carry a null package name and
        // are skipped. Whether the routine IRI is built as a function or as a stored procedure
        // depends only on whether the property passed in is containsFunction.
        var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        var oracleGenerator = OracleKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        procedures.forEach(procedure -> {
            String specificName = procedure.getSpecificName();
            String packageName = ((OracleDatabaseProcedure) procedure).getPackageName();

            if (packageName != null) {
                log.info("Procedure " + procedure.getName() + " (specific name " + specificName + ") found in "
                    + "package " + packageName);
                // The routine IRI is rebuilt from the specific name rather than taken from the
                // procedure object. createResource only wraps the IRI and adds no triple of its
                // own; the single triple is the add call below.
                var procedureResource = catalogModel.createResource(OracleKosTerms.containsFunction.equals(relationshipProperty)
                    ? getDatabaseFunctionIri(generator, databaseAsset, databaseSchema, specificName, mintFactory)
                    : getDatabaseStoredProcedureIri(generator, databaseAsset, databaseSchema, specificName, mintFactory));
                var packageResource = catalogModel.createResource(
                    getOraclePackageIri(oracleGenerator, databaseAsset, databaseSchema, packageName, mintFactory));
                getCatalogModel().add(packageResource, relationshipProperty, procedureResource);
            }
        });
    }

    private void harvestDefinition(OracleConfig config, ResilientConnection connection, DatabaseAsset databaseAsset,
        String databaseSchema, String oracleProcedureType, List<DatabaseProcedure> procedures,
        boolean hasAccessToDbaSource, SelectResolutionContext.Factory selectResolutionContextFactory,
        MintFactory mintFactory) {
        // Only standalone routines are read here, because package members are handled by
        // harvestOraclePackageBodies. Each routine costs one SOURCE query keyed by owner, name and
        // type.
        var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        procedures.forEach(procedure -> {
            if (((OracleDatabaseProcedure) procedure).getPackageName() == null) {
                getEventReporter().reportStatusUpdateInfo("Harvesting definition for " + procedure.getName() +
                    " of type " + oracleProcedureType + " in schema " + databaseSchema);
                var procedureDefinition = new StringBuilder();

                try (var stmt = connection.getConnection().createStatement();
                    var rs = stmt.executeQuery(
                        "SELECT TEXT FROM %s WHERE OWNER = '%s' AND NAME = '%s' AND TYPE = '%s'".formatted(
                            hasAccessToDbaSource ? "DBA_SOURCE" : "ALL_SOURCE", escapeLiteral(databaseSchema),
                            escapeLiteral(procedure.getName()), escapeLiteral(oracleProcedureType)));) {
                    //fetch all the lines of the procedure definition
                    while (rs.next()) {
                        // Source rows are concatenated in the order they arrive. Every carriage
                        // return becomes a newline, so a CRLF line ending turns into two newlines
                        // ("a\r\n" becomes "a\n\n").
                        String text = rs.getString("TEXT");
                        if (text != null) {
                            text = text.replace("\r", "\n");
                            procedureDefinition.append(text);
                        }
                    }
                    // The type string chooses the definition property and the lineage call. Any
                    // value other than PROCEDURE or FUNCTION still reads the text but writes
                    // nothing.
                    if (oracleProcedureType.equals("PROCEDURE")) {
                        var procedureResource = catalogModel.createResource(
                            getDatabaseStoredProcedureIri(generator, databaseAsset, databaseSchema,
                                procedure.getSpecificName(), mintFactory));
                        addNullableStringLiteralToModel(procedureResource, KosTerms.procedureDefinition,
                            procedureDefinition.toString());
                        // An empty definition, as when SOURCE returns no visible rows, is still
                        // handed to addNullableStringLiteralToModel but skips lineage. Lineage is
                        // also skipped when it is disabled in the config.
                        if (!procedureDefinition.toString().isEmpty() && !config.isDisableLineage()) {
                            //harvest lineage for the body of stored procedure
                            collectStoredProcedureLineage(config, databaseAsset, databaseSchema,
                                procedureDefinition.toString(), procedure.getName(), procedure.getSpecificName(),
                                procedureResource, selectResolutionContextFactory);
                        }
                    } else if (oracleProcedureType.equals("FUNCTION")) {
                        var functionResource = catalogModel.createResource(
                            getDatabaseFunctionIri(generator, databaseAsset, databaseSchema,
                                procedure.getSpecificName(), mintFactory));
                        addNullableStringLiteralToModel(functionResource, KosTerms.functionDefinition,
                            procedureDefinition.toString());
                        if (!procedureDefinition.toString().isEmpty() && !config.isDisableLineage()) {
                            //harvest lineage for the body of function
                            collectFunctionLineage(config, databaseAsset, databaseSchema,
                                procedureDefinition.toString(), procedure.getName(), procedure.getSpecificName(),
                                functionResource, selectResolutionContextFactory);
                        }
                    }

                } catch (SQLException e) {
                    // A SQL error for one routine goes to handleConnectionError. The forEach then
                    // continues with the next routine unless that call throws.
                    handleConnectionError("Unable to fetch definition for " + procedure.getName() + " of type "
                        + oracleProcedureType + " in schema " + databaseSchema, e);
                }
            }
        });
    }

    /**
     * Runs a dry run of the collector.
     *
     * @param config      configuration of collector required to initiate a new dry run
     * @param mintFactory the mint factory
     * @return KosJdbcDryRunResult
     */
    @Override
    @VisibleForTesting
    public KosJdbcDryRunResult dryRun(OracleConfig config, MintFactory mintFactory) {
        return super.dryRun(config, mintFactory);
    }

    @Override
    protected ParsedSelect parseViewSql(String viewDefinitionSql, SqlParser sqlParser) {
        // View text is parsed as a plain SELECT statement without any extra preparation here.
        return sqlParser.parseSelectStatement(viewDefinitionSql);
    }

    @Override
    protected void collectDependenciesLineage(OracleConfig config, DatabaseAsset databaseAsset,
        List<String> databaseSchema, ResilientConnection connection,
        SelectResolutionContext.Factory selectResolutionContextFactory, Set<String> schemasToProcess,
        MintFactory mintFactory) {
        // When there are no schemas to process, no query runs and nothing is written.
        if (schemasToProcess.isEmpty()) {
            return;
        }
        try {
            var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            getEventReporter().reportStatusUpdateInfo("Collecting dependencies in database "
                + databaseAsset.getName());
            Connection conn = connection.getConnection();

            // map each standalone routine's owner and name to its specific name. Oracle names are
            // unique per owner; package members overload, but dependency rows name their package,
            // never a member as a FUNCTION or PROCEDURE.
            var specificNameByNameMap = new HashMap<String, String>();

            // Builds the text of the IN list. For example, {HR, O'NEIL} becomes 'HR', 'O''NEIL'.
            // The set's iteration order only changes the order of the list items, not which rows
            // the query returns.
            String schemaList = schemasToProcess.stream().map(schema -> "'" + escapeLiteral(schema) + "'").collect(Collectors.joining(", "));

            try (var s = conn.createStatement();
                var functionsRS = getProceduresInSchemasWithFallback(s, schemaList)) {
                // All routine rows are read before the dependency query. That query reuses
                // statement s, and executing it closes this result set.
                while (functionsRS.next()) {
                    String objectName = functionsRS.getString("OBJECT_NAME"); //package name
                    String childProcedureName = functionsRS.getString("PROCEDURE_NAME"); //subprogram name, if package
                    int subprogramId = functionsRS.getInt("SUBPROGRAM_ID");
                    int objectId = functionsRS.getInt("OBJECT_ID");
                    String procedureName =
                        childProcedureName != null ? childProcedureName : objectName;
                    // Uses the same NAME_OBJECTID_SUBPROGRAMID format as fetchOracleProcedures.
                    // For example, CALC_TAX with OBJECT_ID 73012 and SUBPROGRAM_ID 1 gives
                    // CALC_TAX_73012_1. Only standalone rows, which have no PROCEDURE_NAME, are
                    // stored, keyed as OWNER.NAME such as HR.CALC_TAX.
                    String specificName = procedureName + "_" + objectId + "_" + subprogramId;
                    if (childProcedureName == null) {
                        specificNameByNameMap.put(functionsRS.getString("OWNER") + "." + procedureName, specificName);
                    }
                }
                // Selects dependency rows where either side lies in one of the schemas and either
                // side is a FUNCTION or PROCEDURE. A dependency between a table and a view alone
                // is therefore not read here.
                try (var rs = getQueryResultSetFromViewsFallback(s,
                    "SELECT REFERENCED_OWNER, REFERENCED_NAME, REFERENCED_TYPE, NAME, TYPE, OWNER FROM "
                        + "%s WHERE ((OWNER IN ("+ schemaList + ")) "
                        + "OR (REFERENCED_OWNER IN (" + schemaList + "))) AND ( TYPE IN ('FUNCTION', 'PROCEDURE') "
                        + "OR REFERENCED_TYPE IN ('FUNCTION', 'PROCEDURE') )", "DBA_DEPENDENCIES", "ALL_DEPENDENCIES");) {
                    while (rs.next()) {
                        String referencedObjectType = getMetadataResultSetString(rs, "REFERENCED_TYPE");
                        String referencingObjectType = getMetadataResultSetString(rs, "TYPE");
                        String referencingSchema = getMetadataResultSetString(rs, "OWNER");
                        String referencedSchema = getMetadataResultSetString(rs, "REFERENCED_OWNER");
                        String referencedObjectName = getMetadataResultSetString(rs, "REFERENCED_NAME");
                        String referencingObjectName = getMetadataResultSetString(rs, "NAME");

                        Resource referencingResource = null;
                        Resource referencedResource = null;

                        //resolve both ends of the dependency; the referencing object sources data from the
                        // referenced object
                        if ("TABLE".equals(referencedObjectType)) {
                            referencedResource = catalogModel.createResource(
                                getDatabaseTableIri(generator, databaseAsset, referencedSchema,
                                    referencedObjectName, mintFactory, null));
                        } else if ("VIEW".equals(referencedObjectType)) {
                            referencedResource = catalogModel.createResource(
                                getDatabaseViewIri(generator, databaseAsset, referencedSchema,
                                    referencedObjectName, mintFactory, null));
                        } else if ("FUNCTION".equals(referencedObjectType)) {
                            // Routine ends are looked up by OWNER.NAME in the map built above. A
                            // routine owned by a schema outside schemasToProcess was never
                            // queried, so it has no entry and this end stays null.
                            String specificName = specificNameByNameMap.get(referencedSchema + "." + referencedObjectName);
                            //functions without a known specific name are skipped
                            if (specificName != null) {
                                referencedResource = catalogModel.createResource(
                                    getDatabaseFunctionIri(generator, databaseAsset, referencedSchema,
                                        specificName, mintFactory));
                            }
                        } else if ("PROCEDURE".equals(referencedObjectType)) {
                            String specificName = specificNameByNameMap.get(referencedSchema + "." + referencedObjectName);
                            if (specificName != null) {
                                referencedResource = catalogModel.createResource(
                                    getDatabaseStoredProcedureIri(generator, databaseAsset, referencedSchema,
                                        specificName, mintFactory));
                            }
                        }

                        // The referencing side is resolved by the same rules. Other types, such as
                        // PACKAGE BODY or TRIGGER, leave the resource null.
                        if ("TABLE".equals(referencingObjectType)) {
                            referencingResource = catalogModel.createResource(
                                getDatabaseTableIri(generator, databaseAsset, referencingSchema,
                                    referencingObjectName, mintFactory, null));
                        } else if ("VIEW".equals(referencingObjectType)) {
                            referencingResource = catalogModel.createResource(
                                getDatabaseViewIri(generator, databaseAsset, referencingSchema,
                                    referencingObjectName, mintFactory, null));
                        } else if ("FUNCTION".equals(referencingObjectType)) {
                            String specificName = specificNameByNameMap.get(referencingSchema + "." + referencingObjectName);
                            if (specificName != null) {
                                referencingResource = catalogModel.createResource(
                                    getDatabaseFunctionIri(generator, databaseAsset, referencingSchema,
                                        specificName, mintFactory));
                            }
                        } else if ("PROCEDURE".equals(referencingObjectType)) {
                            String specificName = specificNameByNameMap.get(referencingSchema + "." + referencingObjectName);
                            if (specificName != null) {
                                referencingResource = catalogModel.createResource(
                                    getDatabaseStoredProcedureIri(generator, databaseAsset, referencingSchema,
                                        specificName, mintFactory));
                            }
                        }
                        // A triple is written only when both ends resolved. For example, when
                        // HR.LOAD_EMP (PROCEDURE) depends on HR.EMP (TABLE), the model gets
                        // LOAD_EMP sourcedDataFrom EMP.
                        if (referencedResource != null && referencingResource != null) {
                            getCatalogModel().add(referencingResource, KosTerms.sourcedDataFrom, referencedResource);
                        }
                    }
                }
            } catch (SQLException ex) {
                // A query failure produces both a permissions warning and a lineage warning.
                // Triples already written for earlier rows remain in the model.
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Permissions,
                    "An error occurred while fetching Oracle procedure dependencies for database " + databaseAsset.getName() + ".",
                    "Ensure the credentials used have permissions to query the ALL_DEPENDENCIES view.", ex);
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to retrieve Oracle procedure dependencies for database "
                        + databaseAsset.getName() + ", dependency lineage will not be harvested for functions "
                        + "and stored procedures in this database.", null, ex);
            }
        } catch (SQLException ex) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                "Unable to harvest Oracle procedure lineage for database " + databaseAsset.getName()
                    + "an error occurred connecting to the database to retrieve the procedure dependencies.",
                "See the log for more information.", ex);
        }
    }

    /**
     * Searches the workload history for CREATE TABLE statements and writes table lineage for those
     * whose target schema is being collected. It reads the DBA_HIST_* views only, with no ALL_
     * fallback, and a failure to query them results only in a warning.
     */
    private void collectTableLineageFromCreateTableStatements(OracleConfig config, ResilientConnection connection,
        DatabaseAsset databaseAsset, Map<String, Map<String, Set<String>>> schemaTableColumnMap,
        MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Harvesting lineage from create table statements");
        // Keeps texts whose snapshot began within the last 365 days (SYSDATE - 365 subtracts
        // days), that ran at least once, and whose lower-cased text starts with 'create table'. A
        // text starting with CREATE GLOBAL TEMPORARY TABLE, or with leading whitespace, does not
        // match this LIKE.
        String sql = """
            SELECT t.sql_id, t.sql_text FROM DBA_HIST_SQLTEXT t
                JOIN DBA_HIST_SQLSTAT s ON t.sql_id=s.sql_id AND s.DBID = t.DBID
                JOIN DBA_HIST_SNAPSHOT h ON h.snap_id=s.snap_id AND h.DBID = t.DBID
             WHERE h.begin_interval_time > SYSDATE - 365 AND
                    s.executions_total > 0 AND
                    lower(t.sql_text) LIKE 'create table%'
            """.trim();

        var generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        var tableLineageCatalogWriter = new TableLineageCatalogWriter(getCatalogModel(), generator);

        try (var ignored = timer("collectCreateTableSqlLineage")) {
            // The access resolver is set up once, with a connection supplier for this database,
            // before any statement below is resolved.
            getCollectorContext().getAccessResolver().init(() -> connect(config, databaseAsset.getName()),
                databaseAsset.getName());
            try (Connection conn = connection.getConnection();
                Statement statement = conn.createStatement();
                ResultSet rs = statement.executeQuery(sql)) {

                while (rs.next()) {
                    String sqlId = rs.getString("sql_id");
                    String sqlText = rs.getString("sql_text");
                    // look for the schema and table name of the created table by searching the beginning of the
                    // create statement
                    var pattern = Pattern.compile("(?i)CREATE\\s+TABLE\\s+%s".formatted(QUALIFIED_IDENTIFIER_PATTERN));
                    var matcher = pattern.matcher(sqlText);
                    if (matcher.find()) {
                        // Group 1 or 2 holds the quoted or unquoted schema, and group 3 or 4 the
                        // table, per QUALIFIED_IDENTIFIER_PATTERN. For create table hr.emp_copy as
                        // select ..., the schema is hr and the table emp_copy. For CREATE TABLE
                        // "Sales"."Q1", they are Sales and Q1. An unqualified CREATE TABLE t
                        // leaves the schema null, so the row is only logged.
                        String schemaName = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
                        String tableName = matcher.group(3) != null ? matcher.group(3) : matcher.group(4);
                        // Both names pass through the context's literal identifier converter
                        // before the map lookup. The check below then requires the converted
                        // schema to be a key of schemaTableColumnMap, so statements that create
                        // tables in other schemas are skipped.
                        String correctedSchema = getCollectorContext().getLiteralIdentifierConverter()
                            .convertLiteralIdentifier(schemaName);
                        String correctedTable = getCollectorContext().getLiteralIdentifierConverter()
                            .convertLiteralIdentifier(tableName);
                        log.debug("Harvesting lineage from create table sql with id: {}", sqlId);
                        if (StringUtils.isNotEmpty(schemaName) && StringUtils.isNotEmpty(tableName)
                            && StringUtils.isNotEmpty(correctedSchema)
                            && StringUtils.isNotEmpty(correctedTable)
                            && schemaTableColumnMap.containsKey(correctedSchema)) {
                            var sqlParser = getCollectorContext()
                                .getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout());
                            var parsedSelect = sqlParser.parseCreateTableStatement(sqlText);
                            // A fresh resolution context is built for each statement, with the
                            // converted schema as its schema name, a connection supplier, cached
                            // contexts, and the database-link host resolver from the config.
                            var selectResolutionContext = new SelectResolutionContext.Factory()
                                .builder()
                                .databaseLocation(databaseAsset.getLocation())
                                .connectionProvider(() -> connect(config, databaseAsset.getName()))
                                .databaseName(databaseAsset.getName())
                                .schemaName(correctedSchema)
                                .collectorContext(getCollectorContext())
                                .cacheContexts(true)
                                .databaseLinkHostResolver(
                                    getCollectorContext().getDatabaseLinkHostResolver(config))
                                .eventReporter(getEventReporter())
                                .build();
                            // The outer instrumentation span covers both resolving and writing.
                            // Both branches reach the end call after the if, so each start is
                            // matched by exactly one end.
                            InstrumentationUtil.start(
                                "resolving select and writing lineage statements for sql with id " + sqlId);
                            if (parsedSelect != null && parsedSelect.resolve(selectResolutionContext)) {
                                InstrumentationUtil.start("calling writeLineageStatements");
                                tableLineageCatalogWriter.writeLineageStatements(getEventReporter(),
                                    selectResolutionContext, databaseAsset, correctedSchema, correctedTable,
                                    correctedTable, parsedSelect, getCollectorContext());
                                InstrumentationUtil.end();
                            } else {
                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                    "Failed to parse create table SQL for table %s.%s; lineage will not be collected.".formatted(
                                        correctedSchema,
                                        correctedTable), null, getClass());
                            }
                            InstrumentationUtil.end();
                        } else {
                            log.debug("Could not find a valid schema '{}' or table '{}' for create table sql with id: "
                                + "{}", schemaName, tableName, sqlId);
                        }
                    }
                }
            } catch (SQLException e) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to query DBA_HIST_SQLTEXT, DBA_HIST_SQLSTAT and DBA_HIST_SNAPSHOT. Ensure the "
                        + "credentials have SELECT permissions for these views and try again." + (e.getMessage()
                        == null ? "" : " Error message: " + e.getMessage().trim()));
            }
        } catch (Exception e) {
            // Anything other than the SQLException handled above, including runtime errors from
            // parsing or writing, is logged only at debug level, and the run carries on.
            log.debug("Encountered unexpected error while harvesting lineage from create table statements.", e);
        }
    }


    @Override
    protected void postConvert(OracleConfig config, ResilientConnection connection, DatabaseAsset databaseAsset,
        Map<String, Map<String, Set<String>>> schemaTableColumnMap, MintFactory mintFactory) {
        //Harvesting lineage from create table sql statements found in DBA_HIST_SQLTEXT requires access to the
        // DBA_HIST_* views
        collectTableLineageFromCreateTableStatements(config, connection, databaseAsset, schemaTableColumnMap,
            mintFactory);

        // Create-table lineage is attempted regardless of the extended-metadata switch, whereas
        // PUBLIC synonyms are harvested only when extended metadata is enabled.
        if (!config.isDisableExtendedMetadata()) {
            log.info("Harvesting PUBLIC synonyms for database");
            harvestPublicSynonyms(config, connection, databaseAsset, mintFactory);
        }
    }

    // First attempts to use DBA_PROCEDURES/DBA_ARGUMENTS, if allowed
    // If not allowed, uses ALL_PROCEDURES/ALL_ARGUMENTS
    private ResultSet getProceduresInSchemasWithFallback(Statement statement, String schemaList)
        throws SQLException {
        // Uses the same OTYPE classification as getProceduresResultSetWithFallback, but over a
        // list of owners; it returns OWNER and leaves out DATA_TYPE. The outer SELECT keeps only
        // rows classed as FUNCTION or PROCEDURE, which removes package header rows (OBJECT_TYPE
        // PACKAGE with no PROCEDURE_NAME). schemaList must already be a quoted, comma-separated
        // list.
        var sql = """
            SELECT OWNER, OBJECT_NAME, PROCEDURE_NAME, OBJECT_ID, SUBPROGRAM_ID, OTYPE
                FROM (SELECT P.OWNER, P.OBJECT_NAME, P.PROCEDURE_NAME, P.OBJECT_ID, P.SUBPROGRAM_ID,
                    CASE WHEN a.object_id IS NULL THEN
                        CASE WHEN PROCEDURE_NAME IS NULL THEN
                            P.OBJECT_TYPE
                        ELSE
                            'PROCEDURE'
                        END
                    ELSE
                        'FUNCTION'
                    END AS OTYPE
            FROM %s P LEFT JOIN %s A ON (A.OBJECT_ID = P.OBJECT_ID AND A.SUBPROGRAM_ID = P.SUBPROGRAM_ID AND A.DATA_LEVEL = 0 AND A.ARGUMENT_NAME IS NULL)
            WHERE P.OBJECT_NAME IS NOT NULL AND P.OWNER IN (%s)) WHERE OTYPE IN ('FUNCTION', 'PROCEDURE')
            """.trim();
        ResultSet ret;
        try {
            ret = statement.executeQuery(sql.formatted("DBA_PROCEDURES", "DBA_ARGUMENTS", schemaList));
        } catch (SQLException e) {
            log.debug("Unable to query DBA_PROCEDURES and DBA_ARGUMENTS. The collector will attempt to use ALL_PROCEDURES "
                + "AND ALL_ARGUMENTS views instead. To use DBA_PROCEDURES and DBA_ARGUMENTS, ensure the credentials "
                + "have SELECT permissions for these views and try again." + (e.getMessage()
                == null ? "" : " Error message: " + e.getMessage().trim()));
            ret = statement.executeQuery(sql.formatted("ALL_PROCEDURES", "ALL_ARGUMENTS", schemaList));
        }
        return ret;
    }

    @Override
    protected String getMetadataResultSetString(ResultSet resultSet, String objectName) {
        // Turns a SQLException, such as one for an unknown column label, into a warning and a null
        // result. Callers therefore see a missing value and an unreadable one in the same way.
        String ret = null;
        try {
            ret = resultSet.getString(objectName);
        } catch (SQLException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                "Caught Oracle driver exception " + e.getClass().getName() + " in attempting to get value of object "
                    + objectName + " from a Oracle metadata result set. Returned value will be null.");
        }
        return ret;
    }

    /**
     * Queries the Oracle procedure and argument views for functions or stored procedures in the schema.
     * First attempts to use DBA_PROCEDURES/DBA_ARGUMENTS, if allowed.
     * If not allowed, uses ALL_PROCEDURES/ALL_ARGUMENTS
     *
     * @param databaseSchema        the schema in which to search for functions
     * @param databaseMetaData      the database metadata
     * @param oracleProcedureType   the type of procedure, either 'FUNCTION' or 'PROCEDURE'
     * @param procedureTypeProducer the procedure type producer for the DatabaseProcedure objects
     * @return the list of procedures, as DatabaseProcedure objects
     * @throws SQLException if an error occurs fetching the procedures
     */
    private List<DatabaseProcedure> fetchOracleProcedures(String databaseSchema, DatabaseMetaData databaseMetaData,
        String oracleProcedureType,
        Function<String, Integer> procedureTypeProducer) throws SQLException {

        // The statement comes from the metadata's own connection, and the query returns every
        // routine row of the schema. Filtering by OTYPE happens here in Java, so the FUNCTION call
        // and the PROCEDURE call each run the full query. The returned list is unmodifiable.
        var ret = new ArrayList<DatabaseProcedure>();
        try (Statement s = databaseMetaData.getConnection().createStatement();
            ResultSet rs = getProceduresResultSetWithFallback(s, databaseSchema)) {
            while (rs.next()) {
                String objectType = rs.getString("OTYPE");
                // Rows whose OTYPE is some other object type, such as PACKAGE for a package header
                // row, match neither requested type.
                if (oracleProcedureType.equals(objectType)) {
                    String objectName = rs.getString("OBJECT_NAME"); //package name
                    String childProcedureName = rs.getString("PROCEDURE_NAME"); //subprogram name, if package
                    int subprogramId = rs.getInt("SUBPROGRAM_ID");
                    int objectId = rs.getInt("OBJECT_ID");
                    String procedureName =
                        childProcedureName != null ? childProcedureName : objectName;
                    // For a package member, procedureName is the member name and objectId is the
                    // package's id. Two overloads of PKG.CALC therefore differ only in
                    // SUBPROGRAM_ID, giving names such as CALC_900_2 and CALC_900_3.
                    String specificName = procedureName + "_" + objectId + "_" + subprogramId;
                    // The short cast keeps the producer's int value; the DatabaseMetaData type
                    // constants it returns are small enough to fit in a short.
                    ret.add(
                        OracleDatabaseProcedure.builder()
                            .name(procedureName)
                            .specificName(specificName)
                            .packageName(rs.getString("PACKAGE_NAME"))
                            .typeString(rs.getString("DATA_TYPE"))
                            .type(((short) procedureTypeProducer.apply(rs.getString("DATA_TYPE")).intValue()))
                            .objectId(objectId)
                            .subprogramId(subprogramId)
                            .build()
                    );
                }
            }
        }

        return Collections.unmodifiableList(ret);
    }

    private ResultSet getProceduresResultSetWithFallback(Statement statement, String schemaName) throws SQLException {
        // The OTYPE rule works as follows. A joined argument row at DATA_LEVEL 0 with no
        // ARGUMENT_NAME marks the routine as FUNCTION. Without such a row, a package member
        // (PROCEDURE_NAME set) is a PROCEDURE, and a standalone object keeps its own OBJECT_TYPE.
        // PACKAGE_NAME is OBJECT_NAME only for package members. The IN_OUT filter keeps rows where
        // IN_OUT is null, as when nothing joined, or OUT.
        var sql = """
                SELECT P.OBJECT_NAME, P.PROCEDURE_NAME, P.OBJECT_ID, P.SUBPROGRAM_ID, A.DATA_TYPE,
                CASE WHEN a.object_id IS NULL THEN
                    CASE WHEN PROCEDURE_NAME IS NULL THEN
                        P.OBJECT_TYPE
                    ELSE
                        'PROCEDURE'
                    END
                ELSE
                    'FUNCTION'
                END AS OTYPE,
                CASE WHEN PROCEDURE_NAME IS NOT NULL THEN
                        P.OBJECT_NAME
                    ELSE
                        NULL
                    END AS PACKAGE_NAME
                FROM %s P LEFT JOIN %s A ON (A.OBJECT_ID = P.OBJECT_ID AND A.SUBPROGRAM_ID = P.SUBPROGRAM_ID AND A.DATA_LEVEL = 0 AND A.ARGUMENT_NAME IS NULL)
                WHERE P.OBJECT_NAME IS NOT NULL AND (A.IN_OUT IS NULL OR A.IN_OUT='OUT') AND P.OWNER='%s'
            """.trim();
        ResultSet ret;
        try {
            ret = statement.executeQuery(sql.formatted("DBA_PROCEDURES", "DBA_ARGUMENTS", escapeLiteral(schemaName)));
        } catch (SQLException e) {
            log.debug("Unable to query DBA_PROCEDURES and DBA_ARGUMENTS. The collector will attempt to use ALL_PROCEDURES "
                + "AND ALL_ARGUMENTS views instead. To use DBA_PROCEDURES and DBA_ARGUMENTS, ensure the credentials "
                + "have SELECT permissions for these views and try again." + (e.getMessage()
                == null ? "" : " Error message: " + e.getMessage().trim()));
            ret = statement.executeQuery(sql.formatted("ALL_PROCEDURES", "ALL_ARGUMENTS", escapeLiteral(schemaName)));
        }
        return ret;
    }

    /**
     * Each comment row is matched to the first column of the same name in that table's list.
     * Comments for columns not in the list are dropped without a warning. A table missing from the
     * map gets one warning per comment row.
     */
    private void harvestColumnDescriptions(ResilientConnection connection, boolean useDbaView, String databaseSchema,
        Map<String, List<ColumnMetadata>> tableColumnMap) {
        try {
            Connection conn = connection.getConnection();
            try (Statement statement = conn.createStatement()) {
                try (ResultSet rs = statement.executeQuery("SELECT TABLE_NAME, COLUMN_NAME, " + "COMMENTS FROM "
                    + (useDbaView ? "DBA_COL_COMMENTS" : "ALL_COL_COMMENTS") + " WHERE OWNER ='" + escapeLiteral(databaseSchema)
                    + "'")) {

                    while (rs.next()) {
                        var tableName = rs.getString("TABLE_NAME");
                        var columnName = rs.getString("COLUMN_NAME");
                        List<ColumnMetadata> columnMetadataList = tableColumnMap.get(tableName);
                        //if table was found
                        if (columnMetadataList != null) {
                            columnMetadataList.stream()
                                .filter(columnMetadata -> columnMetadata.getColumnName().equals(columnName))
                                .findFirst()
                                .ifPresent(columnMetadata -> {
                                    try {
                                        // The lambda reads COMMENTS from the enclosing loop's
                                        // result set, so it must run before rs.next() advances.
                                        // findFirst().ifPresent runs it at once, which meets that
                                        // need.
                                        addNullableStringLiteralToModel(columnMetadata.getColumnResource(),
                                            KosTerms.description, rs.getString("COMMENTS"));
                                    } catch (SQLException e1) {
                                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                            "An error occurred while fetching extended column metadata for schema: "
                                                + columnMetadata.getDatabaseSchema() + ". and table: "
                                                + columnMetadata.getTableName()
                                                + ". Cannot harvest column description for column: "
                                                + columnMetadata.getColumnName() + ".",
                                            "See the log for more information.", e1);
                                    }

                                });
                        } else {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                                "Table " + tableName + " not found in schema " + databaseSchema
                                    + ". Cannot harvest column description for column: " + columnName + ".");
                        }
                    }
                } catch (SQLException e) {
                    //catch exception so that getting column descriptions won't cause the whole collector to fail
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "An error occurred while fetching extended column metadata for schema: " + databaseSchema
                            + ". Cannot harvest column description for columns in this schema .",
                        "See the log for more information.", e);
                }
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch extended column metadata for schema " + databaseSchema
                + ". Cannot harvest column descriptions.", e);
        }
    }

    private void harvestOraclePackages(OracleConfig config, ResilientConnection connection, DatabaseAsset databaseAsset,
        String schemaName, MintFactory mintFactory) {
        // The schema resource is added to the catalog before the package query, so it exists even
        // when the schema owns no packages.
        var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        var oracleGenerator = OracleKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        try {
            Connection conn = connection.getConnection();
            DatabaseSchema databaseSchema = generateDatabaseSchema(generator, databaseAsset, schemaName, mintFactory,
                config);
            Resource schemaResource = addToCatalog(databaseSchema);

            // One probe decides between DBA_SOURCE and ALL_SOURCE for every package specification
            // in this schema. The package list itself uses the per-query DBA_OBJECTS/ALL_OBJECTS
            // fallback.
            boolean useDbaSourceView = hasAccessToView(connection, "DBA_SOURCE");
            try (Statement statement = conn.createStatement()) {

                try (ResultSet rs = getQueryResultSetFromViewsFallback(statement,
                    "SELECT OBJECT_NAME FROM %s WHERE object_type='PACKAGE' and OWNER='" + escapeLiteral(schemaName) +
                        "'", "DBA_OBJECTS", "ALL_OBJECTS");) {
                    while (rs.next()) {
                        var packageName = rs.getString("OBJECT_NAME");
                        var oraclePackage = generateOraclePackage(oracleGenerator, databaseAsset, schemaName,
                            packageName, mintFactory);
                        Resource packageResource = addToCatalog(oraclePackage);
                        getCatalogModel().add(packageResource, KosTerms.localId, packageName);
                        getCatalogModel().add(packageResource, KosTerms.title, packageName);
                        getCatalogModel().add(schemaResource, OracleKosTerms.hasPackage, packageResource);
                        // The specification query runs on its own statement, because executing
                        // another query on statement would close the package result set that is
                        // still being iterated.
                        harvestOraclePackageSpecification(config, connection, databaseAsset, schemaName, packageName,
                            useDbaSourceView, mintFactory);
                    }
                } catch (SQLException e) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "Exception encountered querying for Oracle packages");
                }
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch Oracle package metadata", e);
        }
    }

    private void harvestOraclePackageSpecification(OracleConfig config, ResilientConnection connection,
        DatabaseAsset databaseAsset, String schemaName,
        String packageName, boolean useDbaSourceView, MintFactory mintFactory) {
        // Concatenates the PACKAGE source lines of one package and stores them as
        // packageSpecification. An empty result, such as a package whose source is not visible,
        // adds nothing. Carriage returns become newlines, as in harvestDefinition.
        var oracleGenerator = OracleKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        var packageSpecification = new StringBuilder();
        try (var stmt = connection.getConnection().createStatement();
            var rs = stmt.executeQuery(
                "SELECT TEXT FROM %s WHERE OWNER = '%s' AND NAME = '%s' AND TYPE = 'PACKAGE'".formatted(
                    useDbaSourceView ? "DBA_SOURCE" : "ALL_SOURCE", escapeLiteral(schemaName),
                    escapeLiteral(packageName)));) {
            //fetch all the lines of the package specification
            while (rs.next()) {
                var text = rs.getString("TEXT");
                if (text != null) {
                    text = text.replace("\r", "\n");
                    packageSpecification.append(text);
                }
            }
            //add package specification to the catalog
            if (!packageSpecification.isEmpty()) {
                // The IRI is rebuilt from the same database asset, schema and package name that
                // harvestOraclePackages passed when it created the package.
                var packageResource = catalogModel.createResource(
                    getOraclePackageIri(oracleGenerator, databaseAsset, schemaName, packageName, mintFactory));
                getEventReporter().reportStatusUpdateInfo(
                    String.format("Cataloging %s %s in schema %s: %s", "package specification", packageName,
                        schemaName, packageResource.getURI()), getClass());

                getCatalogModel().add(packageResource, OracleKosTerms.packageSpecification,
                    packageSpecification.toString());
            }
        } catch (SQLException e) {
            //catches any errors and prevents collector from failing if we're not able to get the package
            //specification
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                "An error occurred while attempting to retrieve the package specification for package " + packageName
                    + " in schema " + schemaName, "Ensure the credentials used have adequate permissions to "
                + "query ALL_SOURCE. " + "See the log for more information.", e);
        }
    }

    private void harvestOracleSynonyms(OracleConfig config, ResilientConnection connection, DatabaseAsset databaseAsset,
        String schemaName, MintFactory mintFactory) {
        harvestSynonymsForSchema(config, connection, databaseAsset, schemaName, mintFactory);
    }

    private ResultSet getSynonymResultSetWithFallback(Statement statement, String schemaName) throws SQLException {
        ResultSet ret;
        try {
            // The inner join with the objects view supplies object_type for each synonym's target.
            // A synonym whose target has no row there is left out. A target name shared by several
            // objects, such as a package and its PACKAGE BODY, yields one row per object.
            ret = statement.executeQuery("""
                SELECT s.synonym_name, s.table_owner, s.table_name, o.object_type FROM DBA_SYNONYMS s JOIN
                DBA_OBJECTS o ON s.table_owner = o.owner AND s.table_name = o.object_name
                WHERE s.owner = '%s'""".formatted(escapeLiteral(schemaName)));
        } catch (SQLException e) {
            log.debug("Unable to query DBA_SYNONYMS and DBA_OBJECTS. The collector will attempt to use ALL_SYNONYMS"
                + " AND ALL_OBJECTS views instead. To use DBA_SYNONYMS and DBA_OBJECTS, ensure the credentials "
                + "have SELECT permissions for these views and try again." + (e.getMessage()
                == null ? "" : "Error message: " + e.getMessage().trim()));
            ret = statement.executeQuery("""
                SELECT s.synonym_name, s.table_owner, s.table_name, o.object_type FROM ALL_SYNONYMS s JOIN
                ALL_OBJECTS o ON s.table_owner = o.owner AND s.table_name = o.object_name
                WHERE s.owner = '%s'""".formatted(escapeLiteral(schemaName)));
        }
        return ret;
    }

    private void harvestPublicSynonyms(OracleConfig config, ResilientConnection connection, DatabaseAsset databaseAsset,
        MintFactory mintFactory) {
        harvestSynonymsForSchema(config, connection, databaseAsset, "PUBLIC", mintFactory);
    }

    private void harvestSynonymsForSchema(OracleConfig config, ResilientConnection connection,
        DatabaseAsset databaseAsset, String schemaName, MintFactory mintFactory) {

        try {
            Connection conn = connection.getConnection();
            var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
            var oracleGenerator = OracleKosTerms.statefulGenerator(catalogModel, config.getIriBase());

            // The schema IRI is coined even for PUBLIC, but PUBLIC synonyms are attached to the
            // database resource instead, in the branch below.
            Resource schemaResource = catalogModel.createResource(
                getDatabaseSchemaIri(generator, databaseAsset, schemaName, mintFactory, config));
            // Probed once, so every FUNCTION or PROCEDURE target in this schema looks up its
            // specific name in the same view.
            boolean hasAccessToDbaProcedures = hasAccessToView(connection, "DBA_PROCEDURES");
            try (Statement statement = conn.createStatement()) {
                try (ResultSet rs = getSynonymResultSetWithFallback(statement, schemaName)) {
                    while (rs.next()) {
                        String synonymName = rs.getString("synonym_name");
                        DatabaseSynonym databaseSynonym = generateDatabaseSynonym(generator, databaseAsset, schemaName,
                            synonymName, mintFactory);
                        Resource synonymResource = addToCatalog(databaseSynonym);
                        getCatalogModel().add(synonymResource, KosTerms.localId, synonymName);
                        getCatalogModel().add(synonymResource, KosTerms.title, synonymName);
                        //if public, need to add to the database wrapped resource;
                        if ("PUBLIC".equals(schemaName)) {
                            // generateDatabase is called for each PUBLIC synonym to obtain the
                            // database resource that the synonym is attached to.
                            Database database = generateDatabase(config, databaseAsset, generator, mintFactory);
                            getCatalogModel().add(database.getWrappedResource(), KosTerms.containsSynonym,
                                synonymResource);
                        } else { //otherwise can safely add it to schema wrapped resource
                            getCatalogModel().add(schemaResource, KosTerms.containsSynonym, synonymResource);
                        }
                        // Resolving a routine target runs another query on a separate statement
                        // while rs is still open. A null resource, as for an unsupported object
                        // type, means no hasSynonym triple. For a package PKG with both a
                        // specification and a body, two rows arrive: the PACKAGE row links PKG
                        // hasSynonym S, and the PACKAGE BODY row adds no target link.
                        Resource objectUriByType = getObjectUriByType(rs, databaseAsset, generator, oracleGenerator,
                            connection, hasAccessToDbaProcedures, mintFactory);
                        if (objectUriByType != null) {
                            getCatalogModel().add(objectUriByType, KosTerms.hasSynonym, synonymResource);
                        }
                    }
                } catch (SQLException e) {
                    //catch exception so that getting synonyms won't cause the whole collector to fail
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "Exception encountered querying for Oracle synonyms", null, e);
                }
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch synonym for schema " + schemaName + ".", e);
        }
    }

    private Resource getObjectUriByType(ResultSet rs, DatabaseAsset databaseAsset,
        KosTerms.StatefulGenerator generator, OracleKosTerms.StatefulGenerator oracleGenerator,
        ResilientConnection connection, boolean hasAccessToDbaProcedures, MintFactory mintFactory)
        throws SQLException {
        // Maps the target's object type to the kind of IRI to coin. The schema and name always
        // come from the TABLE_OWNER and TABLE_NAME columns, whatever the type. FUNCTION and
        // PROCEDURE targets need a database lookup to rebuild their specific name.
        Resource resource;
        String objectType = rs.getString("object_type");
        String objectSchema = rs.getString("table_owner");
        String objectName = rs.getString("table_name");

        // this is used to find the Resource to assign the synonym to
        switch (objectType) {
            case "TABLE" -> resource = catalogModel.createResource(
                getDatabaseTableIri(generator, databaseAsset, objectSchema, objectName, mintFactory, null));
            case "VIEW" -> resource = catalogModel.createResource(
                getDatabaseViewIri(generator, databaseAsset, objectSchema, objectName, mintFactory, null));
            case "MATERIALIZED VIEW" -> resource = catalogModel.createResource(
                getDatabaseMaterializedViewIri(generator, databaseAsset, objectSchema, objectName, mintFactory));
            case "FUNCTION" -> resource = catalogModel.createResource(getDatabaseFunctionIri(generator,
                databaseAsset, objectSchema, getFunctionProcedureSpecificName(objectSchema, objectName,
                    connection, hasAccessToDbaProcedures), mintFactory));
            case "PROCEDURE" -> resource = catalogModel.createResource(
                getDatabaseStoredProcedureIri(generator, databaseAsset, objectSchema,
                    getFunctionProcedureSpecificName(objectSchema, objectName, connection,
                        hasAccessToDbaProcedures), mintFactory));
            case "PACKAGE" -> resource = catalogModel.createResource(
                getOraclePackageIri(oracleGenerator, databaseAsset, objectSchema, objectName, mintFactory));
            case "SYNONYM" -> resource = catalogModel.createResource(
                getDatabaseSynonymIri(generator, databaseAsset, objectSchema, objectName, mintFactory));
            // INDEX, SEQUENCE, TYPE, PACKAGE BODY and any other type not listed resolve to null.
            default -> resource = null;
        }
        return resource;
    }

    private String getFunctionProcedureSpecificName(String schemaName, String objectName,
        ResilientConnection connection, boolean hasAccessToDbaProcedures) throws SQLException {
        // Returns NAME_OBJECTID_SUBPROGRAMID built from the first matching row. For example,
        // GET_RATE with OBJECT_ID 51234 and SUBPROGRAM_ID 1 gives GET_RATE_51234_1, the same
        // format fetchOracleProcedures uses for standalone routines. When no row matches, it
        // returns null.
        String specificName = null;
        try (var statement = connection.getConnection().createStatement();
            var rs = statement.executeQuery(("SELECT OBJECT_ID, SUBPROGRAM_ID " + "FROM %s"
                + " WHERE OWNER = '%s' AND OBJECT_NAME = '%s'").formatted(
                hasAccessToDbaProcedures ? "DBA_PROCEDURES" : "ALL_PROCEDURES", escapeLiteral(schemaName),
                escapeLiteral(objectName)))) {
            if (rs.next()) {
                specificName = objectName + "_" + rs.getInt("OBJECT_ID") + "_" + rs.getInt("SUBPROGRAM_ID");
            }
        }
        return specificName;
    }

    private void harvestOraclePackageBodies(OracleConfig config, DatabaseAsset databaseAsset,
        ResilientConnection connection, String databaseSchema, List<DatabaseProcedure> procedures,
        String oracleProcedureType, boolean hasAccessToDbaSource, boolean hasAccessToDbaArguments,
        SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        // Collects the distinct package names, in first-seen order, so each package body is read
        // only once per call, even when many routines share the package.
        var oracleGenerator = OracleKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        var packageNames = procedures.stream()
            .filter(procedure -> ((OracleDatabaseProcedure) procedure).getPackageName() != null)
            .map(procedure -> ((OracleDatabaseProcedure) procedure).getPackageName())
            .distinct()
            .toList();

        packageNames.forEach(packageName -> {
            var packageBodyDefinition = new StringBuilder();
            try (var stmt = connection.getConnection().createStatement();
                var rs = stmt.executeQuery(("SELECT TEXT FROM %s WHERE OWNER = '%s' AND NAME = '%s' AND TYPE = " +
                    "'PACKAGE BODY'").formatted(
                    hasAccessToDbaSource ? "DBA_SOURCE" : "ALL_SOURCE", escapeLiteral(databaseSchema),
                    escapeLiteral(packageName)));) {
                //fetch all the lines of the package body definition
                while (rs.next()) {
                    String text = rs.getString("TEXT");
                    if (text != null) {
                        text = text.replace("\r", "\n");
                        packageBodyDefinition.append(text);
                    }
                }
                // A package with no PACKAGE BODY source rows, such as a package that has only a
                // specification, produces no body node and no routine definitions.
                if (!packageBodyDefinition.isEmpty()) {
                    String bodyText = packageBodyDefinition.toString();
                    var packageResource = catalogModel.createResource(
                        getOraclePackageIri(oracleGenerator, databaseAsset, databaseSchema, packageName,
                            mintFactory));
                    // Only add the package body resource if the package does not already point to one
                    if (!catalogModel.contains(packageResource, OracleKosTerms.isImplementedBy)) {
                        // The body is a blank node typed OraclePackageBody. The function pass and
                        // the procedure pass both reach this code, and the isImplementedBy check
                        // prevents a second blank node for the same package.
                        var packageBodyResource = getCatalogModel().createResource();
                        getCatalogModel().add(packageResource, OracleKosTerms.isImplementedBy, packageBodyResource);
                        getCatalogModel().add(packageBodyResource, RDF.type, OracleKosTerms.OraclePackageBody);
                        // Skip package body definition for wrapped packages
                        if (!isWrappedPackageBody(bodyText)) {
                            getCatalogModel().add(packageBodyResource, OracleKosTerms.packageBodyDefinition,
                                bodyText);
                        }
                    }
                    // Routine extraction runs on every pass, even when the body node already
                    // existed, because each pass carries only routines of its own type.
                    collectRoutineDefinitionsFromPackage(config, databaseAsset, connection, databaseSchema,
                        packageName, bodyText,
                        procedures, oracleProcedureType, hasAccessToDbaArguments, selectResolutionContextFactory);

                }
            } catch (SQLException e) {
                //catch exception and prevent collector from failing if we encounter an error harvesting the package
                //body sql
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "An error occurred while attempting to retrieve package body SQL definitions in schema "
                        + databaseSchema + ". Unable to retrieve definitions or lineage for functions declared in "
                        + "packages.", "Ensure the credentials used have adequate permissions to query "
                    + "ALL_SOURCE.", e);
            }
        });
    }

    private void collectRoutineDefinitionsFromPackage(OracleConfig config, DatabaseAsset databaseAsset,
        ResilientConnection connection,
        String databaseSchema, String packageName, String packageDefinition, List<DatabaseProcedure> routines,
        String oracleProcedureType, boolean hasAccessToDbaArguments,
        SelectResolutionContext.Factory selectResolutionContextFactory) {

        // Skip wrapped packages
        if (isWrappedPackageBody(packageDefinition)) {
            // Nothing is extracted from a wrapped body. The info message counts this package's
            // routines from the dictionary list; for example, 3 routines in PAY_PKG give "Skipping
            // analysis of 3 routine(s) in wrapped package PAY_PKG."
            long wrappedRoutineCount = routines.stream()
                .filter(routine -> packageName.equals(((OracleDatabaseProcedure) routine).getPackageName()))
                .count();
            if (wrappedRoutineCount > 0) {
                getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Lineage,
                    "Skipping analysis of %d routine(s) in wrapped package %s.".formatted(wrappedRoutineCount, packageName));
            }
            return;
        }

        // Extract routines from the package body definition using regex
        List<DatabaseRoutine> extractedRoutines = extractRoutinesFromPackageBody(packageDefinition);

        // Dictionary names are compared with the extracted names, which
        // extractRoutinesFromPackageBody upper-cases. Oracle stores unquoted names in upper case,
        // so a declaration written as get_rate still matches GET_RATE.
        routines.forEach(routine -> {
            if (((OracleDatabaseProcedure) routine).getPackageName() != null && ((OracleDatabaseProcedure) routine).getPackageName().equals(packageName)) {
                // Match routines by name
                var matchingRoutines = extractedRoutines.stream()
                    .filter(extractedRoutine -> extractedRoutine.getName().equals(routine.getName()))
                    .toList();

                // No match means the regex found no body carrying this name. The warning quotes
                // the package text through StringUtils.abbreviate, which cuts it to at most 400
                // characters, ending in "..." when longer.
                if (matchingRoutines.isEmpty()) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to find definition for routine " + routine.getName() + " in package " + packageName
                            + ". " + (config.isDisableLineage() ? "" : "Lineage will not be cataloged for " +
                            "this routine. ") + "A problem may have occurred while determining the routine "
                            + "definition from the package definition: " + StringUtils.abbreviate(packageDefinition,
                            400));
                } else {
                    DatabaseRoutine foundRoutine = null;
                    // Several bodies with the same name are treated as overloads. The dictionary
                    // arguments of this subprogram are compared by position with each parsed
                    // parameter list, and the return types are compared too. Exactly one survivor
                    // is required; zero or several leave foundRoutine null and produce a warning.
                    // A single name match is taken without checking arguments.
                    if (matchingRoutines.size() > 1) {
                        // In case of multiple matching routines, we filter them based on parameters and return type.
                        List<ParameterDetail> parameters =
                            getArgumentsForDatabaseRoutine(databaseSchema, connection,
                                routine.getName(), ((OracleDatabaseProcedure) routine).getObjectId(), ((OracleDatabaseProcedure) routine).getSubprogramId(),
                                hasAccessToDbaArguments);
                        List<DatabaseRoutine> finalMatches = matchingRoutines.stream()
                            .filter(extractedRoutine -> parametersMatch(extractedRoutine.getParameters(),
                                parameters)
                                && returnTypeMatches(extractedRoutine, routine))
                            .toList();

                        if (finalMatches.size() != 1) {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                "Unable to resolve the SQL definitions for routine " + routine.getName()
                                    + " in package " + packageName + (config.isDisableLineage() ? "" : ", lineage will not be " +
                                    "parsed for this routine") + ".");
                        } else {
                            foundRoutine = finalMatches.get(0);
                        }
                    } else {
                        foundRoutine = matchingRoutines.get(0);
                    }
                    // Harvest the definition and lineage information for the matched routine
                    if (foundRoutine != null) {
                        // Only FUNCTION and PROCEDURE are handled. The definition is stored on the
                        // resource of the routine from the dictionary list, while the lineage call
                        // receives the name extracted from the body.
                        switch (oracleProcedureType) {
                            case "FUNCTION":
                                getEventReporter().reportStatusUpdateInfo(
                                    "Harvesting definition for function " + routine.getName() + " in schema " + databaseSchema + " and package " + packageName);
                                addNullableStringLiteralToModel(routine.getResource(), KosTerms.functionDefinition,
                                    foundRoutine.getDefinition());
                                if (!config.isDisableLineage()) {
                                    //harvest the lineage information for function
                                    collectFunctionLineage(config, databaseAsset, databaseSchema,
                                        foundRoutine.getDefinition(), foundRoutine.getName(),
                                        routine.getSpecificName(), routine.getResource(),
                                        selectResolutionContextFactory);
                                }
                                break;
                            case "PROCEDURE":
                                getEventReporter().reportStatusUpdateInfo(
                                    "Harvesting definition for procedure " + routine.getName() + " in schema " + databaseSchema + " and package " + packageName);
                                addNullableStringLiteralToModel(routine.getResource(),
                                    KosTerms.procedureDefinition, foundRoutine.getDefinition());
                                if (!config.isDisableLineage()) {
                                    //harvest the lineage information for stored procedure
                                    collectStoredProcedureLineage(config, databaseAsset, databaseSchema,
                                        foundRoutine.getDefinition(), foundRoutine.getName(),
                                        routine.getSpecificName(),
                                        routine.getResource(), selectResolutionContextFactory);
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    private List<ParameterDetail> getArgumentsForDatabaseRoutine(String databaseSchema,
        ResilientConnection connection, String routineName, int objectId, int subProgramId,
        boolean hasAccessToDbaArguments) {
        // Returns the named arguments of one subprogram, identified by OBJECT_ID and
        // SUBPROGRAM_ID. ARGUMENT_NAME IS NOT NULL drops the unnamed row that the OTYPE rule
        // treats as the return value. parametersMatch compares the rows by position in the order
        // they arrive. On error, the list gathered so far, possibly empty, is returned with a
        // warning.
        var arguments = new ArrayList<ParameterDetail>();
        try {
            Connection conn = connection.getConnection();
            try (Statement statement = conn.createStatement()) {
                try (ResultSet rs = statement.executeQuery(
                    ("SELECT ARGUMENT_NAME, DATA_TYPE, PLS_TYPE "
                        + "FROM %s WHERE OWNER ='%s' "
                        + "AND OBJECT_ID=%d "
                        + "AND SUBPROGRAM_ID=%d "
                        + "AND ARGUMENT_NAME IS NOT NULL")
                        .formatted(hasAccessToDbaArguments ? "DBA_ARGUMENTS" : "ALL_ARGUMENTS",
                            escapeLiteral(databaseSchema),
                            objectId,
                            subProgramId)
                )) {
                    while (rs.next()) {
                        var argumentName = rs.getString("ARGUMENT_NAME");
                        var dataType = rs.getString("DATA_TYPE");
                        // For PL/SQL-specific types, PLS_TYPE is used instead. For example,
                        // DATA_TYPE 'PL/SQL BOOLEAN' is replaced by PLS_TYPE 'BOOLEAN'.
                        if (dataType != null && dataType.startsWith("PL/SQL")) {
                            dataType = rs.getString("PLS_TYPE");
                        }
                        arguments.add(ParameterDetail.builder()
                            .name(argumentName)
                            .type(dataType)
                            .build());
                    }
                }
            }
        } catch (SQLException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                "An error occurred while fetching arguments for schema " + databaseSchema
                    + " and function or procedure " + routineName + ". Not able to properly parse lineage for this "
                    + "function or procedure.", "See the log for more information.", e);
        }
        return arguments;
    }

    @VisibleForTesting
    static boolean isWrappedPackageBody(String packageBodySql) {
        // After comments are removed, the whole text must begin, after optional whitespace, with
        // PACKAGE BODY, an optionally qualified name and the word WRAPPED. The match ignores case
        // and runs across lines. 'PACKAGE BODY hr.pay_pkg wrapped ...' counts as wrapped; 'PACKAGE
        // BODY pay_pkg IS ...', or text starting with CREATE OR REPLACE, does not.
        String cleanedSql = PreProcessor.removeSqlComments(packageBodySql);
        return cleanedSql.matches("(?si)\\s*PACKAGE\\s+BODY\\s+%s\\s+WRAPPED\\b.*".formatted(QUALIFIED_IDENTIFIER_PATTERN));
    }

    /**
     * Extracts routines (functions and procedures) from the given package body SQL using regex.
     * Comments are removed from the SQL before matching.
     *
     * @param packageBodySql The SQL text of the package body.
     * @return A list of DatabaseRoutine objects extracted from the package body.
     */
    @VisibleForTesting
    List<DatabaseRoutine> extractRoutinesFromPackageBody(String packageBodySql) {
        var routines = new ArrayList<DatabaseRoutine>();
        String cleanedSql = PreProcessor.removeSqlComments(packageBodySql);

        // Named groups: type and name capture the keyword and the identifier. arguments is the
        // text inside the parentheses up to the first ')'. returnType is the single token after
        // RETURN, ending at whitespace or ';'. The lazy .*?BEGIN.*?\bEND then ends at the first
        // END; or END followed by the routine name (\2 refers to the name group) and ';'.
        String patternString = "(?i)(?:(?<=^)|(?<=\\s))\\b(?<type>FUNCTION|PROCEDURE)\\s+(?<name>\\w+)\\s*(\\((?<arguments>[^)]*)\\))?\\s*(RETURN\\s+(?<returnType>[^;\\s]+))?.*?BEGIN.*?\\bEND\\s*(\\s+\\2\\s*)?;";

        var routinePattern = Pattern.compile(patternString, Pattern.DOTALL);
        var routineMatcher = routinePattern.matcher(cleanedSql);

        // Process each routine match
        while (routineMatcher.find()) {
            String type = routineMatcher.group("type");
            String name = routineMatcher.group("name");
            String arguments = routineMatcher.group("arguments");
            String returnType = routineMatcher.group("returnType");
            // group() is the whole match, so the stored definition runs from the FUNCTION or
            // PROCEDURE keyword to the closing END ...;. For FUNCTION get_rate(p_id IN NUMBER)
            // RETURN NUMBER IS BEGIN RETURN 1; END get_rate; the result is name GET_RATE, type
            // FUNCTION, parameters [P_ID IN NUMBER] and return type NUMBER.
            String body = routineMatcher.group();

            if (name != null && type != null && body != null) {
                routines.add(DatabaseRoutine.builder()
                    .name(name.toUpperCase())
                    .type(type.toUpperCase())
                    .definition(body)
                    .parameters(parseParametersFromDefinition(arguments))
                    .returnType(returnType != null ? returnType.toUpperCase() : null)
                    .build());
            }
        }

        return routines;
    }


    private void collectDatabaseLinks(OracleConfig config, DatabaseAsset databaseAsset, String databaseSchema,
        ResilientConnection connection, MintFactory mintFactory) {
        // Lists links owned by this schema together with every PUBLIC link. PUBLIC links are
        // therefore produced again for each schema processed.
        var generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        var oracleGenerator = OracleKosTerms.statefulGenerator(catalogModel, config.getIriBase());

        try (var s = connection.getConnection().createStatement();
            var rs = getQueryResultSetFromViewsFallback(s,
                "SELECT OWNER, DB_LINK, USERNAME, HOST FROM %s" + " WHERE OWNER='" + escapeLiteral(databaseSchema) + "'" + " OR " + "OWNER='PUBLIC'",
                "DBA_DB_LINKS", "ALL_DB_LINKS");) {
            while (rs.next()) {
                String dbLink = rs.getString("DB_LINK");
                String owner = rs.getString("OWNER"); //owner refers to which schema this db link belongs to
                String username = rs.getString("USERNAME"); //username refers to username used by the link to access
                // the remote schema
                String host = rs.getString("HOST");
                //ignore case here, the owner for public links is PUBLIC
                if (owner.equalsIgnoreCase("PUBLIC")) {
                    // A null owner leaves the schema out of the link IRI and skips the
                    // containsDatabaseLink triple below.
                    owner = null;
                }
                var dbLinkIriParameters = OracleDatabaseLinkIriParameters.builder()
                    .context(databaseAsset.getContext())
                    .subcontext(databaseAsset.getSubContext())
                    .databaseLocation(databaseAsset.getLocation())
                    .databaseId(databaseAsset.getId())
                    .schema(owner)
                    .databaseLink(dbLink)
                    .build();
                var dbLinkMint = (OracleDatabaseLinkMint)
                    mintFactory.getMintFor(OracleDatabaseLinkIriParameters.class);
                OracleDatabaseLink oracleDatabaseLink = oracleGenerator.generateOracleDatabaseLink(dbLinkIriParameters,
                    dbLinkMint);
                Resource databaseLinkResource = addToCatalog(oracleDatabaseLink);
                getCatalogModel().add(databaseLinkResource, KosTerms.localId, dbLink);
                getCatalogModel().add(databaseLinkResource, KosTerms.title, dbLink);
                //if this link is public, it can be used in any schema, so skip adding it
                // directly to a schema, otherwise add it to the schema it is owned by
                if (owner != null) {
                    Resource schemaResource = generateDatabaseSchema(generator, databaseAsset, owner, mintFactory,
                        config).getWrappedResource();
                    getCatalogModel().add(schemaResource, KosTerms.containsDatabaseLink, databaseLinkResource);
                }

                // HOST holds the link's connect string as the dictionary stores it, and it is
                // copied unchanged.
                if (host != null) {
                    getCatalogModel().add(databaseLinkResource, OracleKosTerms.connectionString, host);
                }
                // Attempt to resolve the remote schema from database link data
                if (username != null) {
                    // Resolving the remote schema needs both a USERNAME on the link and an entry
                    // in linkedHostMapping keyed by the exact DB_LINK name. Otherwise the link
                    // gets no linksToSchema triple.
                    String dbLinkInfo = config.getLinkedHostMapping() != null ?
                        config.getLinkedHostMapping().get(dbLink) : null;
                    if (dbLinkInfo != null) {
                        // Parse to get host, port, and possibly the database name (if present)
                        ParsedDatabaseLink parsedDatabaseLink =
                            ParsedDatabaseLink.parsedDatabaseLinkInfo(dbLinkInfo);

                        if (parsedDatabaseLink != null) {
                            // The location joins host and port with a colon; for example, host
                            // dbhost and port 1521 give dbhost:1521.
                            String databaseLocation = parsedDatabaseLink.getHost()
                                + ":" + parsedDatabaseLink.getPort();
                            String dbName = parsedDatabaseLink.getDbName(); // Retrieve db name
                            // in the event that link points to the same catalog of table that is analyzed,
                            // we will map back to the same schema for the database
                            if (dbName != null) {
                                // For example, a parsed database name ORCL with configured
                                // databases [ORCL] and databaseId prod-orcl gives prod-orcl. A
                                // parsed name ORCL2, or a missing databaseId, gives the parsed
                                // name itself. The remote schema is named after the link's
                                // USERNAME.
                                String databaseId = config.getDatabaseId() != null
                                    && !config.getDatabase().isEmpty()
                                    && dbName.equals(config.getDatabase().get(0))
                                    ? config.getDatabaseId()
                                    : dbName;

                                DatabaseSchemaIriParameters schemaIriParameters =
                                    DatabaseSchemaIriParameters.builder()
                                        .context(config.getContext())
                                        .subcontext(config.getSubContext())
                                        .databaseLocation(databaseLocation)
                                        .databaseId(databaseId)
                                        .schema(username)
                                        .build();
                                var schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
                                Resource remoteSchemaResource = generator.generateDatabaseSchema(schemaIriParameters, schemaMint)
                                    .getWrappedResource();
                                catalogModel.add(databaseLinkResource, OracleKosTerms.linksToSchema, remoteSchemaResource);
                            }
                        }
                    }
                }
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to fetch database links for schema " + databaseSchema, e);
        }
    }

    /**
     * queryToRun must hold exactly one %s, for the view name. Because the whole text passes
     * through String.formatted, any other percent sign in it is read as a format directive. Both
     * attempts use the same statement, and an error on the ALL_ attempt reaches the caller.
     */
    private ResultSet getQueryResultSetFromViewsFallback(Statement s, String queryToRun, String dbaViewName,
        String allViewName) throws SQLException {
        ResultSet ret;
        try {
            ret = s.executeQuery(queryToRun.formatted(dbaViewName));
        } catch (SQLException e) {
            log.debug("Unable to query {}. The collector will attempt to use {} instead. To use {}, ensure the "
                + "credentials have SELECT permissions for this view and try again. Error message: {}.", dbaViewName,
                allViewName, dbaViewName, e.getMessage() == null ? "no message provided" : e.getMessage().trim());
            ret = s.executeQuery(queryToRun.formatted(allViewName));
        }
        return ret;
    }

    private boolean hasAccessToView(ResilientConnection connection, String viewName) {
        // Success only needs the query to execute; the row is never read, so an empty view still
        // counts as accessible. ROWNUM = 1 keeps the probe to at most one row. Any SQLException,
        // not only a permission error, yields false.
        var checkQuery = "SELECT 1 FROM %s WHERE ROWNUM = 1".formatted(viewName);

        try (var statement = connection.getConnection().createStatement();
            var ignored = statement.executeQuery(checkQuery)) {
            return true;
        } catch (SQLException e) {
            log.debug("The user does not have access to {}. The collector will continue and use the ALL_* static "
                + "data dictionary version of the view instead. To use {}, ensure the credentials have SELECT "
                + "permissions for this view and try again. Error message: {}.", viewName, viewName, e.getMessage()
                == null ? "no message provided" : e.getMessage().trim());
        }
        return false;
    }

    /**
     * Doubles single quotes so that the value can be embedded in a SQL string literal.
     */
    private static String escapeLiteral(String value) {
        // For example, O'NEIL becomes O''NEIL. null is returned unchanged, and when it is
        // concatenated or formatted into SQL it appears as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    private List<String> parseParametersFromDefinition(String parameters) {
        // Splits the captured argument text on commas and upper-cases each trimmed part. 'p_id IN
        // NUMBER, p_flag VARCHAR2' gives [P_ID IN NUMBER, P_FLAG VARCHAR2]. Without parentheses
        // the list is empty, and '()' gives a list holding one empty string.
        return parameters != null ?
            Arrays.stream(parameters.split(","))
                .map(arg -> arg.trim().toUpperCase())
                .collect(Collectors.toList()) :
            Collections.emptyList();
    }

    private boolean parametersMatch(List<String> parsedParameters, List<ParameterDetail> queriedParameters) {
        // Compares by position. The sizes must be equal, and each parsed text must start with the
        // queried name, an optional IN, OUT or IN OUT mode, an optional NOCOPY and then the
        // queried type. Queried (P_ID, NUMBER) matches 'P_ID IN NUMBER' and 'P_ID NUMBER := 0' but
        // not 'P_ID VARCHAR2'. Two empty lists match.
        boolean match = true;
        if (parsedParameters.size() == queriedParameters.size()) {
            for (int i = 0; i < parsedParameters.size(); i++) {
                String regex = "^" + queriedParameters.get(i).getName() + "\\s+((IN|OUT|IN OUT)\\s+)?" +
                    "(NOCOPY\\s+)?" + queriedParameters.get(i).getType() + ".*";
                if (!Pattern.matches(regex, parsedParameters.get(i))) {
                    match = false;
                    break;
                }
            }
        } else {
            match = false;
        }
        return match;
    }

    private boolean returnTypeMatches(DatabaseRoutine parsedProcedure, DatabaseProcedure procedure) {
        // Two absent return types count as a match. Otherwise the parsed RETURN token must equal
        // the dictionary DATA_TYPE exactly. Parsed NUMBER against NUMBER matches; parsed VARCHAR2
        // against a null type does not.
        if (parsedProcedure.getReturnType() == null && ((OracleDatabaseProcedure) procedure).getTypeString() == null) {
            return true;
        }
        return parsedProcedure.getReturnType() != null &&
            parsedProcedure.getReturnType().equals(((OracleDatabaseProcedure) procedure).getTypeString());
    }

    private Resource getRoleAuthenticationResource(String roleAuthentication) {
        Resource result;
        // Maps the AUTHENTICATION_TYPE text without regard to case. Null or empty text gives NONE.
        // An unknown value, such as TOKEN, is reported at info level and also mapped to NONE.
        if (StringUtils.isEmpty(roleAuthentication)) {
            result = OracleKosTerms.ROLE_AUTHENTICATION_TYPE_NONE;
        } else {
            switch (roleAuthentication.toUpperCase()) {
                case "EXTERNAL" -> {
                    result = OracleKosTerms.ROLE_AUTHENTICATION_TYPE_EXTERNAL;
                }
                case "GLOBAL" -> {
                    result = OracleKosTerms.ROLE_AUTHENTICATION_TYPE_GLOBAL;
                }
                case "NONE" -> {
                    result = OracleKosTerms.ROLE_AUTHENTICATION_TYPE_NONE;
                }
                case "PASSWORD" -> {
                    result = OracleKosTerms.ROLE_AUTHENTICATION_TYPE_PASSWORD;
                }
                case "APPLICATION" -> {
                    result = OracleKosTerms.ROLE_AUTHENTICATION_TYPE_APPLICATION;
                }
                default -> {
                    getEventReporter().reportInfo(CollectorExecutionMessageTypeEnum.Other,
                        "Unrecognized role " + "authentication type: " + roleAuthentication + ". Setting to NONE.");
                    result = OracleKosTerms.ROLE_AUTHENTICATION_TYPE_NONE;
                }
            }
        }
        return result;
    }

    @Override
    protected final String getCollectorName() {
        return COLLECTOR_NAME;
    }

    /**
     * Carries the dictionary details needed to write package links and to match overloads.
     * packageName is null for standalone routines, typeString is the return DATA_TYPE used by
     * returnTypeMatches, and objectId and subprogramId feed getArgumentsForDatabaseRoutine.
     * Methods above downcast every DatabaseProcedure in their lists to this type, so those lists
     * must come from fetchOracleProcedures.
     */
    @Getter
    @SuperBuilder
    @EqualsAndHashCode(callSuper = true)
    @ToString
    private static class OracleDatabaseProcedure extends DatabaseProcedure {
        private final String packageName;
        private final String typeString;
        private final int objectId;
        private final int subprogramId;
    }

    /**
     * Holds one named argument from the arguments view: its name as stored, and its type after the
     * PL/SQL-to-PLS_TYPE substitution.
     */
    @Data
    @Builder
    private static class ParameterDetail {
        private String type;
        private String name;
    }

    /**
     * Holds a routine cut out of a package body by extractRoutinesFromPackageBody. The name, type,
     * return type and each parameter declaration are upper-cased, while the definition keeps the
     * matched text as written.
     */
    @Builder
    @Data
    public static class DatabaseRoutine {
        private String name;            // Name of the function or procedure
        private String type;            // Type: FUNCTION or PROCEDURE
        private String definition;      // Full SQL definition of the database routine
        private List<String> parameters; // Parsed parameters as a list of strings
        private String returnType;      // Return type for functions; null for procedures
    }

    private OraclePackage generateOraclePackage(OracleKosTerms.StatefulGenerator generator,
        DatabaseAsset databaseAsset, String schemaName, String packageName, final MintFactory mintFactory) {
        var packageIriParameters = getOraclePackageIriParameters(databaseAsset, schemaName, packageName);
        var packageMint = (OraclePackageMint) mintFactory.getMintFor(OraclePackageIriParameters.class);
        return generator.generateOraclePackage(packageIriParameters, packageMint);
    }

    private String getOraclePackageIri(OracleKosTerms.StatefulGenerator generator,
        DatabaseAsset databaseAsset, String schemaName, String packageName, final MintFactory mintFactory) {
        var packageIriParameters = getOraclePackageIriParameters(databaseAsset, schemaName, packageName);
        var packageMint = (OraclePackageMint) mintFactory.getMintFor(OraclePackageIriParameters.class);
        return generator.coinOraclePackageIri(packageIriParameters, packageMint);
    }

    /**
     * Shared by generateOraclePackage and getOraclePackageIri, so the resource created for a
     * package and the IRIs coined later for its specification, body, routines and synonyms are
     * built from identical parameters.
     */
    private OraclePackageIriParameters getOraclePackageIriParameters(DatabaseAsset databaseAsset,
        String schemaName, String packageName) {
        return OraclePackageIriParameters.builder()
            .context(databaseAsset.getContext())
            .subcontext(databaseAsset.getSubContext())
            .databaseLocation(databaseAsset.getLocation())
            .databaseId(databaseAsset.getId())
            .schema(schemaName)
            .packageName(packageName)
            .build();
    }

    @Override
    protected DatabaseObjectFilter getFunctionFilter(ResilientConnection connection, String database,
        String databaseSchema, OracleConfig config, CollectorEnvironmentContext environmentContext) {
        // The decision is made once per schema. For SYS, SYSTEM, DBSNMP or OUTLN with
        // excludeSystemFunctions set, the filter rejects every function; otherwise it accepts
        // every one. The comparison is exact, so a lower-case sys is not excluded.
        DatabaseObjectFilter databaseObjectFilter = (schema, function) -> true;
        if (config.isExcludeSystemFunctions() && StringUtils.equalsAny(databaseSchema, "SYS", "SYSTEM", "DBSNMP",
            "OUTLN")) {
            databaseObjectFilter = (schema, function) -> false;
        }
        return databaseObjectFilter;
    }

    @Override
    protected boolean supportsSchemaLevelKeyHarvesting() {
        // Declares support for schema-level key harvesting. The key queries above handle a null
        // table name by dropping the table filter and returning keys for the whole schema.
        return true;
    }
}
