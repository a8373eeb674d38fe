/*
 * Supplies the Oracle-specific pieces that the generic JDBC collector context asks for: the SQL
 * parser, the SQL and routine preprocessors, identifier case rules, test fixture keys, database
 * link host lookup and the server's exact database name. The nested column finder reads column
 * lists from the Oracle data dictionary views and handles tables reached through a database link,
 * written as name@link. It maps the link to a host through the configured linked host mapping and
 * queries the views over that link. It tries the DBA_ views first and falls back to the ALL_ views
 * when the query fails, then retries through a synonym lookup when a table returns no columns.
 * TABLE_LINK_PATTERN is shared by the identifier converter and the finder, so both agree on what
 * counts as a linked table reference.
 */
package org.garvora.collectors.oracle;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollectorContext;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.collectors.jdbc.LiteralIdentifierConverter;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.AbstractCachingColumnFinder;
import org.garvora.collectors.jdbc.parsing.AccessResolver;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.ConnectionProvider;
import org.garvora.collectors.jdbc.parsing.JSqlParser;
import org.garvora.collectors.jdbc.parsing.PreProcessor;
import org.garvora.collectors.jdbc.parsing.SourceColumn;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.parsing.UnaliasedExpressionNameConverter;
import org.garvora.collectors.oracle.parsing.antlr.OracleAntlrParser;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;

@Slf4j
public final class OracleCollectorContext extends AbstractJdbcCollectorContext {
    /**
     * Matches name@link, with optional double quotes around each part; the lazy group 1 stops at
     * the first @, and neither group can contain a quote, e.g. "EMP"@"REMOTE" gives EMP and
     * REMOTE.
     */
    private static final Pattern TABLE_LINK_PATTERN = Pattern.compile("^\"?([^\"]+?)\"?@\"?([^\"]+)\"?$");
    private static final Pattern JDBC_URL_PATTERN =
            Pattern.compile("jdbc:oracle:thin:@(?<host>[^:(]+):(?:\\d+)[:/](?<database>[^?;]*)(?:[?;].*)?");
    // Matches URLs of the form jdbc:oracle:thin:@<alias> where alias is the tns alias name,
    // for example jdbc:oracle:thin:@analytics
    private static final Pattern JDBC_TNS_PATTERN = Pattern.compile("jdbc:oracle:thin:@(?<alias>[^(][^?;]*)(?:[?;].*)?");
    // Matches TCPS/wallet style URLs, i.e. jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=(PROTOCOL=tcps)(HOST=host)
    // (PORT=port))(CONNECT_DATA=(SERVICE_NAME=service)))
    private static final Pattern JDBC_TCPS_PATTERN =
            Pattern.compile("(?i).*\\(protocol=tcps\\).*\\(host=(?<host>[^)]+)\\).*\\(service_name=(?<service>[^)]+)\\).*");

    /**
     * Runs the shared JSqlParser preprocessing and then quotes database link references; a null
     * from the first step is passed straight through as null.
     */
    public static final Function<String, String> SQL_PREPROCESSOR = sql -> {
        String ret = JSqlParser.PRE_PROCESSOR.preProcessSql(sql);
        return ret != null ? PreProcessor.quoteOracleDatabaseLinkReference(ret) : null;
    };
    /**
     * Comments are removed while line ends still mark where a line comment stops, and only then
     * are line terminators removed; whitespace is collapsed last, after all the rewriting. A null
     * input returns null.
     */
    private static final Function<String, String> ROUTINE_SQL_PREPROCESSOR = sql -> {
        String ret = null;
        if (sql != null) {
            ret = PreProcessor.removeSqlComments(sql);
            ret = PreProcessor.removeLineTerminators(ret);
            ret = PreProcessor.removeSquareBracketsFromTableAndColumnNames(ret);
            ret = PreProcessor.quoteOracleDatabaseLinkReference(ret);
            ret = StringUtils.normalizeSpace(ret);
        }
        return ret;
    };

    /**
     * Built once per context, so every caller of getColumnFinder on this instance gets the same
     * finder.
     */
    private final ColumnFinder oracleColumnFinder = new OracleCachingColumnFinder();

    public OracleCollectorContext() {
        super(KosTerms.DB_TYPE_ORACLE);
    }

    @Override
    public AccessResolver getAccessResolver() {
        return AccessResolver.DEFAULT;
    }

    @Override
    public Function<String, String> getColumnExpressionNameConverter() {
        return DEFAULT_COLUMN_EXPRESSION_NAME_CONVERTER;
    }

    @Override
    public ColumnFinder getColumnFinder() {
        return this.oracleColumnFinder;
    }

    @Override
    public LiteralIdentifierConverter getLiteralIdentifierConverter() {
        // Unquoted or partly quoted identifiers are upper-cased, e.g. emp becomes EMP. A fully
        // quoted one keeps its case with the quotes removed, e.g. "Emp" becomes Emp. The exception
        // is a quoted table@link reference, which is upper-cased whole, e.g. "emp"@"lnk" becomes
        // EMP@LNK. Null stays null.
        return identifier -> {
            String ret = identifier;
            if (identifier != null && (!identifier.startsWith("\"") || !identifier.endsWith("\""))) {
                ret = identifier.toUpperCase();
            }
            else if (identifier != null) {
                // Reached only when the identifier both starts and ends with a quote; every quote
                // inside it is removed as well.
                ret = identifier.replaceAll("\"", "");
                if (TABLE_LINK_PATTERN.matcher(ret).matches()) {
                    ret = ret.toUpperCase();
                }
            }
            return ret;
        };
    }

    @Override
    public Function<String, Boolean> getQuasiReservedNameDetector() {
        return DEFAULT_QUASI_RESERVED_NAME_DETECTOR;
    }

    @Override
    public UnaliasedExpressionNameConverter getUnaliasedExpressionNameConverter() {
        // The identifier is converted first and then all whitespace is stripped, so a + b becomes
        // A+B; the second argument is not used.
        return (s, i) -> getLiteralIdentifierConverter().convertLiteralIdentifier(s).replaceAll("\\s", "");
    }

    @Override
    public boolean isIgnoreCaseInSql() {
        return false;
    }

    @Override
    public SqlParser getSqlParser(EventReporter eventReporter, int lineageSqlParsingTimeout) {
        // A new parser is created on each call, bound to the given reporter and timeout.
        return new OracleAntlrParser(eventReporter, lineageSqlParsingTimeout);
    }

    @Override
    public Function<String, String> getSqlPreprocessor() {
        return SQL_PREPROCESSOR;
    }

    @Override
    public Function<String, String> getRoutineSqlPreprocessor() {
        return ROUTINE_SQL_PREPROCESSOR;
    }

    @Override
    public DatabaseAsset buildSourceColumnDatabaseAsset(DatabaseAsset targetDatabaseAsset,
                                                        SourceColumn sourceColumn) {
        // By default the target's asset is returned unchanged. A new asset is built only when the
        // source names a different database (compared without case) or carries any location. The
        // location is the source's if set, else the target's. The id is the source database name
        // when the name or the location differs from the target (case-sensitive here), else the
        // target id. Example: source name null, location equal to the target's gives a new asset
        // with the target id and a null name.
        DatabaseAsset sourceColumnDatabase = targetDatabaseAsset;

        if (sourceColumn.getDatabaseName() != null
                && !sourceColumn.getDatabaseName().equalsIgnoreCase(targetDatabaseAsset.getName())
                || sourceColumn.getDatabaseLocation() != null) {
            String location = sourceColumn.getDatabaseLocation() != null
                    ? sourceColumn.getDatabaseLocation() : targetDatabaseAsset.getLocation();
            // Unlike the check above, this comparison is case-sensitive, so a source named orcl
            // against a target named ORCL that also carries a location gets the id orcl.
            String databaseId = sourceColumn.getDatabaseName() != null
                            && !sourceColumn.getDatabaseName().equals(targetDatabaseAsset.getName())
                            || sourceColumn.getDatabaseLocation() != null
                            && !sourceColumn.getDatabaseLocation().equals(targetDatabaseAsset.getLocation())
                    ? sourceColumn.getDatabaseName() : targetDatabaseAsset.getId();
            sourceColumnDatabase = DatabaseAsset.builder()
                    .context(targetDatabaseAsset.getContext())
                    .subContext(targetDatabaseAsset.getSubContext())
                    .id(databaseId)
                    .name(sourceColumn.getDatabaseName())
                    .location(location)
                    .build();
        }
        return sourceColumnDatabase;
    }

    protected Pattern getJdbcUrlStringPattern() {
        return JDBC_URL_PATTERN;
    }

    public String getTestFixtureKeyFromUrl(String url) {
        // Same lookup with no host override.
        return getTestFixtureKeyFromUrl(url, null);
    }

    public String getTestFixtureKeyFromUrl(String url, String hostOverride) {
        // The standard host:port form is tried first because the TNS pattern would also match it.
        // TCPS descriptors start with '(', which neither the standard nor the TNS pattern accepts.
        // Examples: @dbhost:1521/ORCL gives dbhost-ORCL, @analytics gives local-analytics, and
        // anything unmatched gives local-_root.
        Matcher standard = JDBC_URL_PATTERN.matcher(url);
        String result;
        if (standard.matches()) {
            String host = hostOverride != null ? hostOverride : standard.group("host");
            // A blank database part, as in @dbhost:1521/, becomes _root, giving dbhost-_root.
            String database = StringUtils.isNotBlank(standard.group("database")) ? standard.group("database") : "_root";
            result = host + "-" + database;
        }
        else {
            Matcher tcps = JDBC_TCPS_PATTERN.matcher(url);
            if (tcps.matches()) {
                String host = hostOverride != null ? hostOverride : tcps.group("host");
                result = host + "-" + tcps.group("service");
            }
            else {
                Matcher tns = JDBC_TNS_PATTERN.matcher(url);
                // The host override is not applied here; TNS and unmatched URLs always get the
                // local- prefix.
                result = tns.matches() ? "local-" + tns.group("alias") : "local-_root";
            }
        }
        return result;
    }

    @Override
    public Function<String, String> getDatabaseLinkHostResolver(JdbcConfig config) {
        // Looks up the link exactly as passed and returns null when no mapping is configured or
        // the link has no entry; the column finder treats null as an unresolved link.
        return link -> {
            if (config.getLinkedHostMapping() != null && config.getLinkedHostMapping().containsKey(link)) {
                return config.getLinkedHostMapping().get(link);
            }
            return null;
        };
    }

    @Override
    public String convertDatabaseNameIdentifier(ConnectionProvider connectionProvider, String databaseName) {
        String ret = databaseName;

        // Asks the server for DB_NAME so the returned name has the server's own case. The input is
        // returned when there is no connection, when no row comes back, or when a SQLException is
        // logged at debug level.
        try (ResilientConnection resilientConnection = connectionProvider.getResilientConnection()) {
            if (resilientConnection != null) {
                try (Statement statement = resilientConnection.getConnection().createStatement()) {
                    String sql = "SELECT SYS_CONTEXT('USERENV', 'DB_NAME') AS DB_NAME FROM dual";
                    try (ResultSet rs = statement.executeQuery(sql)) {
                        ret = rs.next()
                                ? rs.getString("DB_NAME")
                                : databaseName;
                    }
                }
            }
        }
        catch (SQLException e) {
            log.debug("Failed to look up the exact database name for " + databaseName
                    + ", using the case as provided, message: " + e.getMessage());
        }

        return ret;
    }

    public static final class OracleCachingColumnFinder extends AbstractCachingColumnFinder {
        /**
         * Letters, digits and _ $ # . @ only; the link name is pasted into query text, so anything
         * else is rejected before a query is built.
         */
        private static final Pattern DATABASE_LINK_NAME_PATTERN = Pattern.compile("[\\p{L}\\p{N}_$#.@]+");

        protected boolean isLinkedDatabaseTable(String tableName) {
            // A table counts as linked only when it has the name@link form.
            return TABLE_LINK_PATTERN.matcher(tableName).matches();
        }

        @Override
        protected List<ColumnInfo> findUncachedColumns(ConnectionProvider connectionProvider,
                                                       EventReporter eventReporter,
                                                       String database,
                                                       String databaseSchema) throws SQLException {
            log.debug("Oracle column finder, findColumns(), database=" + database
                    + ", schema=" + databaseSchema);

            // Schema-wide lookup: the null table drops the table condition, no link handling
            // applies, and the schema is matched with LIKE, so % and _ act as wildcards.
            try (ResilientConnection conn = connectionProvider.getResilientConnection();
                 Statement s = conn.getConnection().createStatement();
                 ResultSet rs = getColumnsResultSet(s, databaseSchema, null)) {
                return ColumnInfo.fromResultSet(rs, null, null, null);
            }
        }

        @Override
        protected List<ColumnInfo> findUncachedColumns(ConnectionProvider connectionProvider,
                                                       EventReporter eventReporter,
                                                       String database,
                                                       String databaseSchema,
                                                       String table,
                                                       Function<String, String> databaseLinkHostResolver) throws SQLException {
            log.debug("Oracle column finder, findColumns(), database=" + database
                    + ", schema=" + databaseSchema
                    + ", table=" + table);
            String databaseLinkName = null;
            String databaseLocation = null;
            // Kept so the returned columns are tagged with the name as given, including any @link
            // suffix, while table is rewritten to the bare name.
            String originalTableName = table;
            String databaseName = database;
            if (table != null) {
                Matcher matcher = TABLE_LINK_PATTERN.matcher(table);
                if (matcher.matches()) {
                    // The finder is a static nested class with no enclosing context, so a fresh
                    // context supplies the converter.
                    LiteralIdentifierConverter converter = new OracleCollectorContext().getLiteralIdentifierConverter();
                    // The pattern groups exclude quotes, so both parts reach the converter
                    // unquoted and are always upper-cased, e.g. "Emp"@remote gives EMP and REMOTE.
                    table = converter.convertLiteralIdentifier(matcher.group(1));
                    databaseLinkName = converter.convertLiteralIdentifier(matcher.group(2));
                    if (databaseLinkHostResolver != null) {
                        // The resolver receives the upper-cased link name. If the mapped value
                        // parses as a link descriptor, the location becomes host:port and the
                        // database name is replaced. If parsing yields null, the raw mapped value
                        // stays as the location and the database is unchanged.
                        databaseLocation = databaseLinkHostResolver.apply(databaseLinkName.toUpperCase());
                        ParsedDatabaseLink parsedDatabaseLink = ParsedDatabaseLink.parsedDatabaseLinkInfo(databaseLocation);
                        if (parsedDatabaseLink != null) {
                            databaseLocation = parsedDatabaseLink.getHost() + ":" + parsedDatabaseLink.getPort();
                            databaseName = parsedDatabaseLink.getDbName();
                            log.debug("Resolved database link {} to host {} and database {}", databaseLinkName, databaseLocation, databaseName);
                        }
                    }
                }
            }

            List<ColumnInfo> columns;
            // A link with no resolved host (no resolver or no mapping entry) runs no query; it
            // returns an empty list and reports a configuration warning.
            if (databaseLinkName != null && databaseLocation == null) {
                columns = Collections.emptyList();
                eventReporter.reportEvent(KosCollectorEvent.builder()
                        .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                        .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration)
                        .message("A link was used with view %s but the database host linked using %s in this view was not found in the linked host mapping options".formatted(table, databaseLinkName))
                        .source(getClass())
                        .recommendedAction("Add the hostname connection info for the database link %s, e.g. --linked-host db_link_name=hostname/dbname:port".formatted(databaseLinkName))
                        .build());
            }
            else {
                // One Statement serves both the first column query and the synonym lookup.
                try (ResilientConnection conn = connectionProvider.getResilientConnection();
                        Statement s = conn.getConnection().createStatement()) {
                    ResultSet columnsForTableWithSynonym = null;
                    try (ResultSet rs = databaseLinkName != null
                            ? getColumnsFromDatabaseLinkResultSet(s, table, databaseLinkName, databaseName)
                            : getColumnsResultSet(s, databaseSchema, table)) {
                        // Columns must be read from rs before the synonym query runs on the same
                        // Statement, because executing another query on a JDBC Statement closes
                        // its open ResultSet.
                        columns = ColumnInfo.fromResultSet(rs, null, databaseLocation, originalTableName);
                        if (columns.isEmpty()) {
                            // No columns may mean the table argument is actually a synonym, so look up
                            // the table it points to.
                            columnsForTableWithSynonym = getColumnsForTableWithSynonym(s,
                                    databaseSchema,
                                    table,
                                    databaseLinkName,
                                    databaseName);
                        }
                        // Even if we don't "find" the table in the second try (columns is empty) we stop here,
                        // the caller is responsible to determine the right behavior in that scenario.
                        columns = columnsForTableWithSynonym != null
                                ? ColumnInfo.fromResultSet(columnsForTableWithSynonym, table, databaseLocation, originalTableName)
                                : columns;
                    }
                }
            }

            return columns;
        }

        /**
         * Values are embedded as text with quotes doubled, and the LIKE clauses declare '/' as the
         * escape character, so % and _ stay wildcards unless preceded by '/'. Only user-generated
         * columns are returned, ordered by schema, table and column_id, with a null TABLE_CAT. If
         * the ALL_TAB_COLS fallback also fails, its SQLException propagates.
         */
        private ResultSet getColumnsResultSet(Statement s, String databaseSchema, String table) throws SQLException {
            String schemaCondition = " t.owner LIKE '" + escapeSqlLiteral(databaseSchema) + "' ESCAPE '/' AND ";
            String tableCondition = table == null ? ""
                    : " t.table_name LIKE '" + escapeSqlLiteral(table) + "' ESCAPE '/' AND ";

            // Wildcards are allowed, hence the use of LIKE
            String query = """
                    SELECT COLUMN_NAME, TABLE_NAME, t.owner AS TABLE_SCHEM, NULL AS TABLE_CAT, t.column_id AS ordinal_position FROM %s t WHERE %s %s t.user_generated = 'YES'
                    ORDER BY table_schem, table_name, ordinal_position
                    """;
            ResultSet columns;
            try {
                // Placeholders in order: the view name, the schema clause and the table clause
                // (empty when the table is null).
                columns = s.executeQuery(query.formatted("dba_tab_cols", schemaCondition, tableCondition));
            } catch (SQLException e) {
                log.debug("Unable to query the DBA_TAB_COLS and DBA_TYPES Oracle static data dictionary views, for schema {}. "
                                + "The collector will continue by using the default driver method to fetch columns instead. "
                                + "To use DBA_TAB_COLS and DBA_TYPES, ensure the credentials have SELECT permissions for these views and run again. "
                                + "Error message: {}.", databaseSchema, e.getMessage() != null ? e.getMessage().trim() : "no message provided");

                // Fall back to ALL_TAB_COLS when DBA_TAB_COLS can't be queried
                columns = s.executeQuery(query.formatted("all_tab_cols", schemaCondition, tableCondition));
            }

            return columns;
        }

        /**
         * The column views are read on the remote side through view@link. The owner is limited to
         * the user the link connects as, looked up in the unqualified ALL_DB_LINKS, and TABLE_CAT
         * is filled with the given database name. Placeholders are the database name, the view
         * with its link suffix, the link name and the table clause.
         */
        private ResultSet getColumnsFromDatabaseLinkResultSet(Statement s, String table, String dbLink, String databaseName) throws SQLException {
            String tableCondition = table == null ? ""
                    : " t.table_name LIKE '" + escapeSqlLiteral(table) + "' ESCAPE '/' AND";

            // Wildcards are allowed, hence the use of LIKE
            String query = """
                    SELECT COLUMN_NAME, TABLE_NAME, t.owner AS TABLE_SCHEM, '%s' AS TABLE_CAT, t.column_id AS ordinal_position
                    FROM %s t WHERE t.owner = (SELECT USERNAME FROM ALL_DB_LINKS WHERE DB_LINK = '%s') AND %s t.user_generated = 'YES'
                    ORDER BY table_schem, table_name, ordinal_position
                    """;
            // Validated before either query, and outside the try, so an invalid link name throws
            // to the caller instead of triggering the ALL_TAB_COLS fallback.
            String linkReference = databaseLinkReference(dbLink);
            ResultSet columns;
            try {
                columns = s.executeQuery(query.formatted(escapeSqlLiteral(databaseName), "dba_tab_cols" + linkReference,
                        escapeSqlLiteral(dbLink), tableCondition));
            } catch (SQLException e) {
                log.debug("Unable to query the DBA_TAB_COLS and DBA_TYPES Oracle static data dictionary views, using database link {}. "
                                + "The collector will continue by using the default driver method to fetch columns instead. "
                                + "To use DBA_TAB_COLS and DBA_TYPES, ensure the credentials used in the link have SELECT permissions for these views and run again. "
                                + "Error message: {}.", dbLink, e.getMessage() != null ? e.getMessage().trim() : "no message provided");
                // Fall back to ALL_TAB_COLS when DBA_TAB_COLS can't be queried through the link
                columns = s.executeQuery(query.formatted(escapeSqlLiteral(databaseName), "all_tab_cols" + linkReference,
                        escapeSqlLiteral(dbLink), tableCondition));
            }

            return columns;
        }

        /**
         * Finds a synonym named exactly table whose target is a TABLE or VIEW, then reruns the
         * column query for that base object. Locally the synonym must belong to the given schema
         * or to PUBLIC; through a link, no owner filter applies. Returns null when nothing
         * matched, and the caller then keeps its empty list.
         */
        private ResultSet getColumnsForTableWithSynonym(Statement s,
                                                        String schema,
                                                        String table,
                                                        String dbLink,
                                                        String databaseName)
                throws SQLException {

            log.debug("Oracle column finder, getColumnsForTableWithSynonym(), schema=" + schema + ", table=" + table);
            ResultSet columns = null;
            String dbLinkReference = dbLink != null ? databaseLinkReference(dbLink) : "";
            // Through a link the owner is fixed later by the link user, so no schema clause is
            // added.
            String schemaCondition = dbLink != null ? "" : " (s.owner LIKE '" + escapeSqlLiteral(schema) + "' ESCAPE '/' OR s.owner = 'PUBLIC') AND ";

            ResultSet baseTableFromSynonym;
            try {
                String query = """
                            SELECT s.table_name, s.table_owner FROM DBA_SYNONYMS%s s JOIN
                            DBA_OBJECTS%s o ON s.table_owner = o.owner AND s.table_name = o.object_name
                            WHERE %s s.synonym_name = '%s' AND (o.object_type = 'TABLE' OR o.object_type = 'VIEW')
                        """;

                log.debug("Query used: " + query.formatted(dbLinkReference, dbLinkReference,
                        schemaCondition, escapeSqlLiteral(table)));

                baseTableFromSynonym = s.executeQuery(query.formatted(dbLinkReference, dbLinkReference,
                        schemaCondition, escapeSqlLiteral(table)));
            }
            catch (SQLException e) {
                // If the credentials don't have visibility of the dba_* views try with all_*
                log.debug("Unable to query DBA_SYNONYMS and DBA_OBJECTS. The collector will attempt to use ALL_SYNONYMS AND ALL_OBJECTS views instead. "
                        + "To use DBA_SYNONYMS and DBA_OBJECTS, ensure the credentials have SELECT permissions for these views and try again."
                        + (e.getMessage() != null ? "Error message: " + e.getMessage().trim() : ""));

                String query = """
                        SELECT s.table_name, s.table_owner FROM ALL_SYNONYMS%s s JOIN
                        ALL_OBJECTS%s o ON s.table_owner = o.owner AND s.table_name = o.object_name
                        WHERE %s s.synonym_name = '%s' AND (o.object_type = 'TABLE' OR o.object_type = 'VIEW')
                    """;
                baseTableFromSynonym = s.executeQuery(query.formatted(dbLinkReference, dbLinkReference,
                                schemaCondition, escapeSqlLiteral(table)));

                log.debug("Query used: " + query.formatted(dbLinkReference, dbLinkReference,
                        schemaCondition, escapeSqlLiteral(table)));
            }

            // Only the first row is used, and the query has no ORDER BY, so when both a schema
            // synonym and a PUBLIC one match, which comes first is not fixed.
            if (baseTableFromSynonym.next()) {
                // Both values are read before the next query on the same Statement closes this
                // ResultSet; through a link, tableSchema is not used.
                String baseTable = baseTableFromSynonym.getString("table_name");
                String tableSchema = baseTableFromSynonym.getString("table_owner");
                log.debug("Table {} in schema {} is a synonym for table {} in schema {}", table, schema,
                        baseTable, tableSchema);
                columns = dbLink != null
                        ? getColumnsFromDatabaseLinkResultSet(s, baseTable, dbLink, databaseName)
                        : getColumnsResultSet(s, tableSchema, baseTable);
            }

            return columns;
        }

        // Builds the "@link" suffix, accepting only characters valid in an Oracle database link name
        private static String databaseLinkReference(String dbLink) throws SQLException {
            // Null or any character outside the allowed set throws SQLException, e.g. REMOTE.WORLD
            // passes but REMOTE LINK fails on the space.
            if (dbLink == null || !DATABASE_LINK_NAME_PATTERN.matcher(dbLink).matches()) {
                throw new SQLException("Invalid database link name: " + dbLink);
            }
            return "@" + dbLink;
        }

        // Doubles single quotes so the value can be embedded in a SQL string literal
        private static String escapeSqlLiteral(String value) {
            // Null stays null, and only quotes are touched, e.g. O'Brien becomes O''Brien; % and _
            // still act as LIKE wildcards.
            return value != null ? value.replace("'", "''") : null;
        }
    }

}
