/*
 * Builds a JDBC test database for collector tests and returns a TestDatabase that describes what
 * the schema holds. Optional pre-SQL runs on the admin URL first. Then, on the test database URL,
 * it runs intermediate SQL and comment commands, creates fixed tables, views and T_TYPES, and
 * polls until the added T_TYPES columns show up in metadata. Next it reads columns, primary keys,
 * foreign keys and indexes from DatabaseMetaData, runs the function, procedure, trigger, synonym,
 * view and post SQL lists, and collects views and materialized views. Builder flags and formatter
 * objects adapt the SQL to each dialect, and with createDataset false nothing is created and only
 * metadata is read.
 */
package org.garvora.collectors.jdbc.testutil;

import java.sql.Connection;
import java.sql.JDBCType;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import lombok.Builder;
import lombok.Data;
import lombok.SneakyThrows;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DefaultConnectionFactory;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.testutil.formatter.ColumnCommentCommandFormatter;
import org.garvora.collectors.jdbc.testutil.formatter.DatabaseCommentCommandFormatter;
import org.garvora.collectors.jdbc.testutil.formatter.SchemaCommentCommandFormatter;
import org.garvora.collectors.jdbc.testutil.formatter.TableCommentCommandFormatter;
import org.garvora.collectors.jdbc.testutil.formatter.ViewCommentCommandFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Builder
@Data
public class TestDatabaseInitializer {

  private static final Logger log = LoggerFactory.getLogger(TestDatabaseInitializer.class);

  /**
   * These comment texts are handed to the comment formatters while the dataset is built, and they
   * are public so code outside this class can read them.
   */
  public static final String DATABASE_COMMENT = "This is default database";
  public static final String SCHEMA_COMMENT = "This is default schema";
  public static final String TABLE_COMMENT = "This is table T1";
  public static final String VIEW_COMMENT = "This is view V";
  public static final String MATERIALIZED_VIEW_COMMENT = "This is materialized view";
  public static final String COLUMN_COMMENT = "This is the common column";

  /**
   * T1.COMMON_COLUMN gets this default only when defaultColumnValueSupported is true.
   */
  public static final int COMMON_COLUMN_DEFAULT_VALUE = 42;
  /**
   * T1 is created in the default schema and, when customSchemaName is set, again inside that
   * schema.
   */
  public static final String CROSS_SCHEMA_SHARED_TABLE_NAME = "T1";
  public static final String VIEW_V_NAME = "V";
  public static final String COMMON_COLUMN_NAME = "COMMON_COLUMN";
  public static final String TYPES_TABLE_NAME = "T_TYPES";
  private static final String TABLE_WITH_MANY_COLUMNS = "TABLE_WITH_MANY_COLUMNS";
  private static final String TABLE_COLUMNS_WITH_SINGLE_QUOTES = "TABLE_COLUMNS_WITH_SINGLE_QUOTES";

  /**
   * Inside VALID_TABLE_NAME_REGEX this becomes ^MV.*$, which matches any name starting with MV.
   */
  private static final String TABLE_INTERNAL_MATERIALIZED_VIEW = "MV.*";

  /**
   * Alternation of anchored patterns: T1..T9 and t1..t9 with exactly one digit, plus T_TYPES and
   * the two long table names in upper or all-lower case, plus MV-prefixed names. For example T10,
   * VCALC and Vcase do not match, so views and mixed-case spellings are left out of the column
   * scan.
   */
  public static final String VALID_TABLE_NAME_REGEX = "^[Tt][1-9]$|^" + TYPES_TABLE_NAME + "$|^" + TYPES_TABLE_NAME.toLowerCase() + "$|^" + TABLE_WITH_MANY_COLUMNS + "$|^" + TABLE_WITH_MANY_COLUMNS.toLowerCase() + "$|^" + TABLE_COLUMNS_WITH_SINGLE_QUOTES + "$|^" + TABLE_COLUMNS_WITH_SINGLE_QUOTES.toLowerCase() + "$|^" + TABLE_INTERNAL_MATERIALIZED_VIEW + "$";

  /**
   * Used only to run preSql; every other statement and metadata read uses testDatabaseJdbcUrl.
   */
  private final String adminJdbcUrl;
  private final String testDatabaseJdbcUrl;
  /**
   * When non-null, a schema with this name and a copy of T1 are created during setup.
   */
  private final String customSchemaName;
  /**
   * Switches the primary and foreign key clauses in the fixed tables, and is passed to
   * TestDatabase as primaryKeysSupported.
   */
  @Builder.Default
  private final boolean constraintsSupported = true;

  /**
   * Opens both the admin connection and the test database connection with the same JDBC
   * properties.
   */
  @Builder.Default
  private final ConnectionFactory connectionFactory = new DefaultConnectionFactory();

  /**
   * Adds "not null" to key columns of the fixed tables; being final, it can be set only through
   * the builder.
   */
  @SuppressWarnings({"java:S1068", "FieldCanBeLocal"})
  @Builder.Default
  private final boolean nullitySupported = true;
  /**
   * Adds the default value clause to T1.COMMON_COLUMN when true.
   */
  @SuppressWarnings({"java:S1068", "FieldCanBeLocal"})
  @Builder.Default
  private final boolean defaultColumnValueSupported = true;
  /**
   * View VWOW, which uses order by, is created only when true; the flag is also passed to
   * TestDatabase.
   */
  @Builder.Default
  private final boolean orderByInViewsSupported = true;
  /**
   * When true, view Vcase names its base table as lower-case t1.
   */
  @Builder.Default
  private boolean testCaseSensitivityInViewDefinition = false;
  /**
   * When false, the derived table in VSUBSELECT is written without the "as derived_table" alias.
   */
  @Builder.Default
  private boolean aliasInViewDefinitionSupported = true;
  /**
   * When false, T4 and T8 rows go through multipleRowInsertStatement instead of one multi-row
   * VALUES list.
   */
  @Builder.Default
  private boolean supportsMultipleRowInserts = true;
  /**
   * When true, materialized view VMAT is created and commented.
   */
  @Builder.Default
  private boolean createMaterializedViews = false;
  /**
   * When true, "create schema" is skipped, so the custom schema has to be created by other SQL,
   * such as a preSql or intermediateSql entry.
   */
  @Builder.Default
  private boolean useCustomSchemaCreateStatement = false;
  /**
   * When true, a table whose column names contain single quotes is created.
   */
  @Builder.Default
  private boolean createTableColumnSingleQuoteStatement = false;
  /**
   * Optional replacement for getMaterializedViews; it gets the connection and the view names
   * already collected, and returns the materialized view names.
   */
  private BiFunction<Connection, Set<String>, Set<String>> materializedViewProvider;
  /**
   * preSql runs on the admin connection before the test database is opened; the lists from
   * functionSql through synonymSql, then viewSql and postSql, run after the column and key scan,
   * so tables they create are absent from tableColumnMap.
   */
  @Builder.Default private final List<String> preSql = new ArrayList<>();
  @Builder.Default private final List<String> intermediateSql = new ArrayList<>();
  @Builder.Default private final List<String> postSql = new ArrayList<>();
  @Builder.Default private final List<String> functionSql = new ArrayList<>();
  @Builder.Default private final List<String> storedProcedureSql = new ArrayList<>();
  @Builder.Default private final List<String> viewSql = new ArrayList<>();
  @Builder.Default private final List<String> triggerSql = new ArrayList<>();
  @Builder.Default private final List<String> synonymSql = new ArrayList<>();
  /**
   * Maps a column suffix to a SQL type for T_TYPES; spaces in the suffix become underscores, so
   * "BIG INT" becomes column T_TYPES_BIG_INT.
   */
  @Builder.Default private final Map<String, String> typesTableColumns = new HashMap<>();
  /**
   * Turns the T_TYPES column name to type map into the statements that add those columns.
   */
  @Builder.Default
  private final AlterTableAddColumnsStatementFormatter alterTableAddColumnsStatementFormatter = AlterTableAddColumnsStatementFormatter.SQL92_FORMATTER;
  /**
   * Each formatter returns the SQL for one comment, and a null result means no statement is
   * executed for that comment.
   */
  @Builder.Default
  private final DatabaseCommentCommandFormatter databaseCommentCommandFormatter = DatabaseCommentCommandFormatter.NULL_OBJECT;
  @Builder.Default
  private final SchemaCommentCommandFormatter schemaCommentCommandFormatter = SchemaCommentCommandFormatter.NULL_OBJECT;
  @Builder.Default
  private final TableCommentCommandFormatter tableCommentCommandFormatter = TableCommentCommandFormatter.NULL_OBJECT;
  @Builder.Default
  private final ViewCommentCommandFormatter viewCommentCommandFormatter = ViewCommentCommandFormatter.NULL_OBJECT;
  @Builder.Default
  private final ViewCommentCommandFormatter materializedViewCommentCommandFormatter = ViewCommentCommandFormatter.NULL_OBJECT;
  @Builder.Default
  private final ColumnCommentCommandFormatter columnCommentCommandFormatter = ColumnCommentCommandFormatter.NULL_OBJECT;
  /**
   * The default splits the VALUES list only at ", " that sits between ")" and "(", so commas
   * inside a tuple stay put. For example "(0, 's0'), (0, 's1')" becomes two insert statements,
   * each ended by ";", joined into one string.
   */
  @Builder.Default
  private final MultipleRowInsertStatement multipleRowInsertStatement = (insertStatement, valuesString) -> {
    StringBuilder insertStatements = new StringBuilder();
    for (String value : valuesString.split("(?<=\\)), (?=\\()")) {
      insertStatements.append(insertStatement).append(value).append(";");
    }
    return insertStatements.toString();
  };

  /**
   * Has no default, and every metadata read calls it, so the builder has to set it.
   */
  private final SchemaNameProvider schemaNameProvider;

  /**
   * Same as the full overload, with createDataset true.
   */
  public TestDatabase initializeDatabase(String databaseName, String user, String password,
                                         JdbcDialect dialect) throws Exception {
    return initializeDatabase(databaseName, user, password, dialect, true);
  }

  /**
   * Only non-null credentials go into the properties, so a null username leaves "user" unset for
   * the driver.
   */
  public TestDatabase initializeDatabase(String databaseName, String username, String password,
                                         JdbcDialect dialect, boolean createDataset)
      throws Exception {

    Properties props = new Properties();
    if (username != null) {
      props.put("user", username);
    }
    if (password != null) {
      props.put("password", password);
    }
    return initializeDatabase(databaseName, props, dialect, createDataset);
  }

  /**
   * Every connection made here uses these properties, and the dataset is built only when
   * createDataset is true.
   */
  public TestDatabase initializeDatabase(String databaseName,
                                         Properties jdbcProperties,
                                         JdbcDialect dialect, boolean createDataset)
      throws Exception {

    log.info("Preparing testing database at admin jdbc url: " + adminJdbcUrl);
    log.info("Static DB is used: " + !createDataset);

    // These collections are filled from metadata and passed on to TestDatabase; tableColumnMap
    // keeps columns in the order the driver returns them.
    Map<String, List<String>> tableColumnMap = new HashMap<>();
    Map<String, Map<String, List<TestDatabase.KeyPart>>> tableForeignKeyMap = new HashMap<>();
    Map<String, List<TestDatabase.KeyPart>> tablePrimaryKeyMap = new HashMap<>();
    Set<String> viewNames = new HashSet<>();
    Set<String> indexNames = new HashSet<>();

    String defaultSchemaName;
    Map<String, JDBCType> exampleColumnMap;
    Set<String> materializedViewNames;

    // populate test database default schema with test tables and various types table columns
    try (Connection conn = connectionFactory.getConnection(adminJdbcUrl, jdbcProperties)) {

      // The admin connection is closed before the test database connection opens, so these
      // statements finish on their own connection first.
      if (!preSql.isEmpty() && createDataset) {
        try (Statement preSqlStatement = conn.createStatement()) {
          for (String sql : preSql) {
            log.debug("PRE SQL: {}", sql);
            preSqlStatement.execute(sql);
          }
        }
      }

    }
    // This single connection does all creation and metadata reads for the test database.
    try (Connection conn = connectionFactory.getConnection(testDatabaseJdbcUrl, jdbcProperties)) {


      log.info("Populating testing database at jdbc url: " + testDatabaseJdbcUrl);
      // Read once for the result; the later metadata calls ask the provider again each time.
      defaultSchemaName = schemaNameProvider.getSchemaName(conn);

      // With createDataset false the database is assumed to exist already, and the code below only
      // reads its metadata and T_TYPES columns.
      if (createDataset) {

        String schemaCommentSQL;
        String databaseCommentSQL;

        // Intermediate SQL runs before the comments and tables, on the test database.
        try (Statement intermediateSqlStatement = conn.createStatement()) {
          for (String sql : intermediateSql) {
            log.debug("Intermediate SQL: " + sql);
            intermediateSqlStatement.execute(sql);
          }
        }

        // The database comment uses the databaseName argument, while the schema comment below uses
        // the schema name read from the connection.
        databaseCommentSQL = databaseCommentCommandFormatter.formatDatabaseCommentCommand(databaseName, DATABASE_COMMENT);

        if (databaseCommentSQL != null) {
          try (Statement databaseCommentStatement = conn.createStatement()) {
            databaseCommentStatement.execute(databaseCommentSQL);
          }
        }

        schemaCommentSQL = schemaCommentCommandFormatter.formatSchemaCommentCommand(defaultSchemaName, SCHEMA_COMMENT);

        if (schemaCommentSQL != null) {
          try (Statement schemaCommentStatement = conn.createStatement()) {
            schemaCommentStatement.execute(schemaCommentSQL);
          }
        }

        log.info("Adding test tables to database " + databaseName + " in default schema " + defaultSchemaName);
        // This also creates T_TYPES with its single INITIALCOL, which setupTypesTable then
        // extends.
        setupStaticTestTables(conn, dialect);
      }
      // T_TYPES table
      exampleColumnMap = setupTypesTable(conn, createDataset);

      // Collect information about all tables columns and PK\FK constraints

      // all columns
      try (ResultSet columnResultSet = conn.getMetaData()
          .getColumns(conn.getCatalog(), schemaNameProvider.getSchemaName(conn), null, null)) {
        // getColumns with null table and column patterns returns every column in the schema, and
        // only names matching VALID_TABLE_NAME_REGEX are kept.
        while (columnResultSet.next()) {
          String tableName = columnResultSet.getString("TABLE_NAME");
          if (tableName.matches(VALID_TABLE_NAME_REGEX)) {
            // computeIfAbsent creates a table's list when its first column is seen.
            List<String> tableColumnList = tableColumnMap.computeIfAbsent(tableName, k -> new ArrayList<>());
            tableColumnList.add(columnResultSet.getString("COLUMN_NAME"));
          }
        }
      }

      // Every scanned table gets a foreign key entry, even an empty one, so the foreign key map
      // always has a key for each matched table.
      for (String tableName : tableColumnMap.keySet()) {
        // FKs
        Map<String, List<TestDatabase.KeyPart>> tablePkFkMap = new HashMap<>();
        tableForeignKeyMap.put(tableName, tablePkFkMap);
        try (ResultSet fkResultSet = conn.getMetaData()
            .getImportedKeys(conn.getCatalog(), schemaNameProvider.getSchemaName(conn), tableName)) {
          // getImportedKeys lists the keys this table declares, grouped by referenced table; with
          // constraints on, T5 gets entries for T4 and T6 with two parts each.
          while (fkResultSet.next()) {
            String pkTableName = fkResultSet.getString("PKTABLE_NAME");
            List<TestDatabase.KeyPart> pairList = tablePkFkMap.computeIfAbsent(pkTableName, k -> new ArrayList<>());
            pairList.add(new TestDatabase.KeyPart(
                    fkResultSet.getString("FKCOLUMN_NAME"),
                    fkResultSet.getString("PKCOLUMN_NAME"),
                    fkResultSet.getInt("KEY_SEQ")
                )
            );
          }
        }
        // PKs
        try (ResultSet pkResultSet = conn.getMetaData()
            .getPrimaryKeys(conn.getCatalog(), schemaNameProvider.getSchemaName(conn), tableName)) {
          // Tables without a primary key get no entry here, unlike the foreign key map.
          while (pkResultSet.next()) {
            List<TestDatabase.KeyPart> pkList = tablePrimaryKeyMap.computeIfAbsent(tableName, k -> new ArrayList<>());
            pkList.add(new TestDatabase.KeyPart(pkResultSet.getString("COLUMN_NAME"),
                pkResultSet.getInt("KEY_SEQ")));
          }
        }
      }
      // Lists are sorted with KeyPart.COMPARATOR so their order does not depend on the order the
      // driver returns rows.
      for (String tableName : tableForeignKeyMap.keySet()) {
        Map<String, List<TestDatabase.KeyPart>> tablePkFkMap = tableForeignKeyMap.get(tableName);
        for (String pkTableName : tablePkFkMap.keySet()) {
          tablePkFkMap.get(pkTableName).sort(TestDatabase.KeyPart.COMPARATOR);
        }
      }
      for (String tableName : tablePrimaryKeyMap.keySet()) {
        tablePrimaryKeyMap.get(tableName).sort(TestDatabase.KeyPart.COMPARATOR);
      }
      // Any object the driver reports with table type INDEX is recorded and dropped from the
      // foreign key map; it stays in tableColumnMap but is filtered out of tableNames below.
      try (ResultSet indexResultSet = conn.getMetaData()
          .getTables(conn.getCatalog(), schemaNameProvider.getSchemaName(conn), null, new String[]{"INDEX"})) {
        while (indexResultSet.next()) {
          String index = indexResultSet.getString("TABLE_NAME");
          indexNames.add(index);
          tableForeignKeyMap.remove(index);
        }
      }

      // Like the lists that follow, this runs only when creating the dataset and after the column
      // and key scan.
      if (!functionSql.isEmpty() && createDataset) {
        try (Statement functionSqlStatement = conn.createStatement()) {
          for (String sql : functionSql) {
            log.debug("Function SQL: " + sql);
            functionSqlStatement.execute(sql);
          }
        }
      }

      if (!storedProcedureSql.isEmpty() && createDataset) {
        try (Statement storedProcedureSqlStatement = conn.createStatement()) {
          for (String sql : storedProcedureSql) {
            log.debug("Stored Procedure SQL: " + sql);
            storedProcedureSqlStatement.execute(sql);
          }
        }
      }

      if (!triggerSql.isEmpty() && createDataset) {
        try (Statement triggerSqlStatement = conn.createStatement()) {
          for (String sql : triggerSql) {
            log.debug("Trigger SQL: " + sql);
            triggerSqlStatement.execute(sql);
          }
        }
      }

      if (!synonymSql.isEmpty() && createDataset) {
        try (Statement synonymSqlStatement = conn.createStatement()) {
          for (String sql : synonymSql) {
            log.debug("Synonym SQL: " + sql);
            synonymSqlStatement.execute(sql);
          }
        }
      }

      // Views created here come after the fixed views, and viewNames is read later, so both sets
      // end up in it.
      if (!viewSql.isEmpty() && createDataset) {
        try (Statement viewSqlStatement = conn.createStatement()) {
          for (String sql : viewSql) {
            log.debug("View SQL: " + sql);
            viewSqlStatement.execute(sql);
          }
        }
      }

      // postSql is the last SQL run on the test database.
      if (!postSql.isEmpty() && createDataset) {
        try (Statement postSqlStatement = conn.createStatement()) {
          for (String sql : postSql) {
            log.debug("POST SQL: " + sql);
            postSqlStatement.execute(sql);
          }
        }
      }

      // collect views

      try (ResultSet viewResultSet = conn.getMetaData()
          .getTables(conn.getCatalog(), schemaNameProvider.getSchemaName(conn), null, new String[]{"VIEW"})) {
        // Unlike the column scan, views are not filtered by the regex, so names such as V, Vcase,
        // VCALC and LongDefinitionViewTestExample are included.
        while (viewResultSet.next()) {
          viewNames.add(viewResultSet.getString("TABLE_NAME"));
        }
      }

      // The default way of identifying materialized views
      // does not work for all databases.
      // A custom materializedViewProvider can be supplied through the builder instead
      materializedViewNames = (materializedViewProvider == null)
          ? getMaterializedViews(conn, schemaNameProvider)
          : materializedViewProvider.apply(conn, viewNames);
    }

    // Counts every matched key, so, unlike tableNames, it also counts entries that are views,
    // materialized views or indexes.
    int tableCount = (int) tableColumnMap.keySet().stream().filter(s -> s.matches(VALID_TABLE_NAME_REGEX)).count();
    // Removes views, materialized views and indexes; for example, a materialized view named MV_X
    // appears in tableColumnMap but not in tableNames.
    Set<String> tableNames = tableColumnMap.keySet().stream()
        .filter(table -> !viewNames.contains(table) && !materializedViewNames.contains(table) && !indexNames.contains(table))
        .collect(Collectors.toSet());

    // constraintsSupported is passed as primaryKeysSupported, and the remaining values are the
    // maps and sets gathered above.
    return TestDatabase.builder()
        .defaultSchemaName(defaultSchemaName)
        .customSchemaName(customSchemaName)
        .primaryKeysSupported(constraintsSupported)
        .orderByInViewsSupported(orderByInViewsSupported)
        .exampleColumnMap(exampleColumnMap)
        .tableColumnMap(tableColumnMap)
        .tableForeignKeyMap(tableForeignKeyMap)
        .tableCount(tableCount)
        .crossSchemaSharedTableName(CROSS_SCHEMA_SHARED_TABLE_NAME)
        .validTableNameRegex(VALID_TABLE_NAME_REGEX)
        .commonColumnName(COMMON_COLUMN_NAME)
        .typesTableName(TYPES_TABLE_NAME)
        .tablePrimaryKeyMap(tablePrimaryKeyMap)
        .adminJdbcUrl(adminJdbcUrl)
        .tableNames(tableNames)
        .viewNames(viewNames)
        .materializedViewNames(materializedViewNames)
        .build();
  }

  /**
   * Identifies materialized views given java sql api metadata. This method might not work
   * for all databases as materialized views might be defined differently for different databases.
   * Supply a materializedViewProvider if it does not work.
   * @param conn database connection
   * @param schemaNameProvider extracts default schema name from the connection
   * @return a set of materialized view names
   * @throws SQLException when fails to access connection metadata
   */
  @SuppressWarnings("JavadocDeclaration")
  private Set<String> getMaterializedViews(Connection conn, SchemaNameProvider schemaNameProvider) throws SQLException {
    Set<String> materializedViews = new HashSet<>();
    // Relies on the driver reporting the table type "MATERIALIZED VIEW"; if it reports none, the
    // result is an empty set.
    try (ResultSet materializedViewResultSet = conn.getMetaData()
        .getTables(conn.getCatalog(), schemaNameProvider.getSchemaName(conn), null,
            new String[]{"MATERIALIZED VIEW"})) {
      while (materializedViewResultSet.next()) {
        materializedViews.add(materializedViewResultSet.getString("TABLE_NAME"));
      }
    }

    return materializedViews;
  }

  /**
   * Adds the configured columns to T_TYPES when building, then polls metadata until the table
   * shows every expected column, and returns their JDBC types keyed by column name.
   */
  private Map<String, JDBCType> setupTypesTable(Connection conn, boolean createDataset) throws SQLException {
    Map<String, String> columnNameTypeMap = new HashMap<>();
    for (String columnSuffix : typesTableColumns.keySet()) {
      // For example suffix "BIG INT" with type "bigint" becomes the entry T_TYPES_BIG_INT ->
      // bigint.
      String columnName = TYPES_TABLE_NAME + "_" + columnSuffix.replaceAll(" ", "_");
      String typeString = typesTableColumns.get(columnSuffix);
      columnNameTypeMap.put(columnName, typeString);
    }

    if (createDataset) {
      try (Statement alterStatement = conn.createStatement()) {
        // All statements share one Statement; if one fails, the loop stops there, and the
        // exception is only logged, so later columns are not added and the polling below ends in
        // its exception.
        for (String sql : alterTableAddColumnsStatementFormatter.createAlterTableAddColumnStatements(TYPES_TABLE_NAME, columnNameTypeMap)) {
          log.debug(sql);
          alterStatement.execute(sql);
        }
      } catch (SQLException sqle) {
        log.warn("Exception adding t_types columns: " + sqle.getMessage(), sqle);
      }
    }


    // The +1 counts INITIALCOL, created with the table; three configured types mean four expected
    // columns.
    int expectedColumnCount = columnNameTypeMap.size() + 1;
    log.debug(TYPES_TABLE_NAME + " table has " + expectedColumnCount + " expected columns");

    // Find out the correct name for types table
    // it may be in lower and different cases
    String typesTableName = TYPES_TABLE_NAME;
    // If no table named T_TYPES is found, the lower-case name is used for the column lookup.
    try (ResultSet rs = conn.getMetaData().getTables(conn.getCatalog(), schemaNameProvider.getSchemaName(conn), TYPES_TABLE_NAME, null)) {
      if (!rs.next()) {
        typesTableName = TYPES_TABLE_NAME.toLowerCase();
      }
    }

    // Polling needs an exact column count match. The first read is immediate and each later pass
    // sleeps 5000 ms first; reads happen for retries 0 through 5, and at retries 6 it sleeps once
    // more and throws, so six reads and about 30 seconds pass before failing.
    Map<String, JDBCType> exampleColumnMap = Collections.emptyMap();
    int retries = 0;
    int maxRetries = 5;
    while (exampleColumnMap.size() != expectedColumnCount) {
      if (retries > 0) {
        sleep(5000);
        log.debug("Pausing to let " + TYPES_TABLE_NAME + " table setup complete, current column count=" + exampleColumnMap.size());
      }
      if (retries > maxRetries) {
        throw new IllegalStateException("Failed to setup " + TYPES_TABLE_NAME + " table in test database");
      }
      exampleColumnMap = getColumnDataTypeMap(conn, typesTableName);
      retries++;
    }
    return exampleColumnMap;
  }

  @SneakyThrows
  private void sleep(long millis) {
    Thread.sleep(millis);
  }

  /**
   * Maps each column's DATA_TYPE code to JDBCType; JDBCType.valueOf throws
   * IllegalArgumentException for a code that has no enum constant.
   */
  private Map<String, JDBCType> getColumnDataTypeMap(Connection conn, String tableName) throws SQLException {
    Map<String, JDBCType> columnDataTypeMap = new HashMap<>();
    try (ResultSet rs = conn.getMetaData()
        .getColumns(conn.getCatalog(), schemaNameProvider.getSchemaName(conn), tableName, null)) {
      while (rs.next()) {
        String columnName = rs.getString("COLUMN_NAME");
        int dataType = rs.getInt("DATA_TYPE");
        JDBCType jdbcType = JDBCType.valueOf(dataType);
        columnDataTypeMap.put(columnName, jdbcType);
      }
    }

    return columnDataTypeMap;
  }

  /**
   * Creates the fixed tables, inserts their rows and creates the views and comments, all on one
   * Statement. Tables come before the views that select from them, and T_TYPES comes before
   * setupTypesTable adds its columns.
   */
  private void setupStaticTestTables(Connection conn, JdbcDialect dialect) throws Exception {
    try (Statement s = conn.createStatement()) {
      // Base table with primary key and a common column
      String t1CommonColumnType = "int";
      // With every flag on, this gives "create table T1(T1_PK int primary key not null,
      // COMMON_COLUMN int default 42)"; the type string is reused for the column comment below.
      s.execute("create table T1(T1_PK int" + (constraintsSupported ? " primary key" : "") + (nullitySupported ? " not null" : "")
          + ", "
          + COMMON_COLUMN_NAME + " " + t1CommonColumnType
          + (defaultColumnValueSupported ? " default " + COMMON_COLUMN_DEFAULT_VALUE : "") + ")");
      // Three rows give T1 keys 1, 3 and 5, which T2 can reference.
      s.execute("insert into T1(T1_PK, " + COMMON_COLUMN_NAME + ") VALUES (1, 2)");
      s.execute("insert into T1(T1_PK, " + COMMON_COLUMN_NAME + ") VALUES (3, 4)");
      s.execute("insert into T1(T1_PK, " + COMMON_COLUMN_NAME + ") VALUES (5, 6)");

      // Table with a foreign key to T1
      s.execute("create table T2 (T2_PK int" + (constraintsSupported ? " primary key" : "") +
          (nullitySupported ? " not null" : "") + ", T2_T1_FK int" + (nullitySupported ? " not null" : "") +
          ", COMMON_COLUMN int" +
          (constraintsSupported ? ", constraint T2_FK foreign key(T2_T1_FK) references T1(T1_PK)" : "") +
          ")");

      // Table with primary key composed of more than one column
      s.execute("create table T4 (T4_FK_V1 int" + (nullitySupported ? " not null" : "") + ", T4_FK_V2 varchar(5)" +
          (nullitySupported ? " not null" : "") +
          (constraintsSupported ? ", primary key (T4_FK_V1, T4_FK_V2)" : "") +
          ")");

      // Add some data to T4 table
      StringBuilder valuesStringT4 = new StringBuilder();
      // Integer division repeats each first value ten times: i 0..9 gives (0, 's0')..(0, 's9'),
      // and i 499 gives (49, 's499'), so each key pair is distinct.
      for (int i = 0; i < 500; i++) {
        if (i != 0) {
          valuesStringT4.append(", ");
        }
        valuesStringT4.append("(" + (i / 10) + ", 's" + i + "')");
      }
      // One multi-row insert when supported, otherwise the configured splitter builds one insert
      // per tuple.
      if (supportsMultipleRowInserts) {
        s.execute("insert into T4(T4_FK_V1, T4_FK_V2) VALUES " + valuesStringT4.toString());
      } else {
        String multipleInsertStatements = multipleRowInsertStatement.getMultipleInsertStatements("insert into T4(T4_FK_V1, T4_FK_V2) VALUES ", valuesStringT4.toString());
        s.execute(multipleInsertStatements);
      }

      // Second batch of 510 rows, so T4 ends up with 1010 rows.
      StringBuilder valuesStringT42 = new StringBuilder();
      // Second batch of rows
      for (int i = 0; i < 510; i++) {
        if (i != 0) {
          valuesStringT42.append(", ");
        }
        // The 500 offset keeps second-column values distinct from the first batch; v 1009 gives
        // (100, 's1009'), five characters, which fits varchar(5).
        int v = i + 500;
        valuesStringT42.append("(" + (v / 10) + ", 's" + v + "')");
      }
      if (supportsMultipleRowInserts) {
        s.execute("insert into T4(T4_FK_V1, T4_FK_V2) VALUES " + valuesStringT42.toString());
      } else {
        String multipleInsertStatements = multipleRowInsertStatement.getMultipleInsertStatements("insert into T4(T4_FK_V1, T4_FK_V2) VALUES ", valuesStringT42.toString());
        s.execute(multipleInsertStatements);
      }

      // Table with composite foreign key
      s.execute("create table T3 (T3_PK int" + (constraintsSupported ? " primary key" : "") +
          (nullitySupported ? " not null" : "") + ", T3_FK_V1 int, T3_FK_V2 varchar(5)" +
          (constraintsSupported ? ", constraint T3_FK foreign key (T3_FK_V1, T3_FK_V2) references T4(T4_FK_V1, T4_FK_V2)" : "") +
          ")");

      // Another table with a primary key on two columns
      s.execute("create table T6 (T6_FK_V1 int" + (nullitySupported ? " not null" : "") + ", T6_FK_V2 varchar(5)" +
          (nullitySupported ? " not null" : "") +
          (constraintsSupported ? ", primary key (T6_FK_V1, T6_FK_V2)" : "") +
          ")");

      // Table with two multi column foreign keys
      s.execute("create table T5 (T5_PK int" + (constraintsSupported ? " primary key" : "") +
          (nullitySupported ? " not null" : "") + ", T5_FK1_V1 int, T5_FK1_V2 varchar(5), T5_FK2_V1 int," +
          " T5_FK2_V2 varchar(5)" +
          (constraintsSupported ?
              ", constraint T5_FK1 foreign key (T5_FK1_V1, T5_FK1_V2) references T4(T4_FK_V1, T4_FK_V2), constraint" +
                  " T5_FK2 foreign key (T5_FK2_V1, T5_FK2_V2) references T6(T6_FK_V1, T6_FK_V2)" :
              "") +
          ")");

      // Sample tables for trivial scenarios
      s.execute("create table T7 (PK int, C1 int, C2 int)");

      // When the dialect calls its type DOUBLE, DECIMAL(8, 3) is used instead; any other name is
      // used as given.
      String doublePrecisionType = "DOUBLE".equals(dialect.getDoublePrecisionTypeName()) ? "DECIMAL(8, 3)" : dialect.getDoublePrecisionTypeName();
      s.execute("create table T8 (PK int, C1 " + doublePrecisionType + ")");

      StringBuilder valuesStringT8 = new StringBuilder();
      for (int i = 0; i < 500; i++) {
        if (i != 0) {
          valuesStringT8.append(", ");
        }
        // Casting to double renders values like "(3, 3.0)", so C1 gets a decimal literal.
        valuesStringT8.append("(" + i + ", " + (double) i + ")");
      }
      if (supportsMultipleRowInserts) {
        s.execute("insert into T8(PK, C1) VALUES " + valuesStringT8.toString());
      } else {
        String multipleInsertStatements = multipleRowInsertStatement.getMultipleInsertStatements("insert into T8(PK, C1) VALUES ", valuesStringT8.toString());
        s.execute(multipleInsertStatements);
      }

      StringBuilder valuesStringT82 = new StringBuilder();
      // Second batch of rows
      for (int i = 0; i < 510; i++) {
        if (i != 0) {
          valuesStringT82.append(", ");
        }
        // PKs 500..1009 follow the first batch, giving T8 1010 rows in total.
        valuesStringT82.append("(" + (i + 500) + ", " + (double) (i + 500) + ")");
      }
      if (supportsMultipleRowInserts) {
        s.execute("insert into T8(PK, C1) VALUES " + valuesStringT82.toString());
      } else {
        String multipleInsertStatements = multipleRowInsertStatement.getMultipleInsertStatements("insert into T8(PK, C1) VALUES ", valuesStringT82.toString());
        s.execute(multipleInsertStatements);
      }

      // T9 has a column name with a space, quoted by the dialect, and is created only for dialects
      // that allow it.
      if (dialect.spacesInStringsSupported()) {
        s.execute("create table T9 (PK int, " + dialect.quoteId("broken name") + " int)");
      }


      // Views
      s.execute(makeViewDefinition(CROSS_SCHEMA_SHARED_TABLE_NAME, VIEW_V_NAME));


      // With the flag on, the view names the base table as lower-case t1 while its select list
      // still uses T1. This relies on the database resolving those identifiers case-insensitively.
      if (testCaseSensitivityInViewDefinition) {
        // Produces "create view Vcase as select t1.T1_PK, T1.COMMON_COLUMN, ... from t1 inner join
        // T2 on t1.T1_PK=T2_T1_FK".
        s.execute(makeViewDefinition(CROSS_SCHEMA_SHARED_TABLE_NAME.toLowerCase(), "Vcase"));
      } else {
        s.execute(makeViewDefinition(CROSS_SCHEMA_SHARED_TABLE_NAME, "Vcase"));
      }

      // VWC uses select *, so its column list comes from T1.
      s.execute("create view VWC as select * from " + CROSS_SCHEMA_SHARED_TABLE_NAME);
      // VCALC joins T1 and T2 in a where clause and adds a computed column PKSUM from the two
      // keys.
      s.execute("create view VCALC as select " + CROSS_SCHEMA_SHARED_TABLE_NAME + ".*, T2." + COMMON_COLUMN_NAME +
          " as " + COMMON_COLUMN_NAME + "_RENAMED, " + CROSS_SCHEMA_SHARED_TABLE_NAME + ".T1_PK+T2.T2_PK as PKSUM " +
          "from " + CROSS_SCHEMA_SHARED_TABLE_NAME + ", T2 where T1_PK=T2_T1_FK");
      // VWG groups T7 with an aggregate alias and a having filter.
      s.execute("create view VWG as select C1, count(*) as TALLY from T7 group by C1 having C1>1");
      // Both forms select C1 as VC1 from a derived table over T7 and differ only in the derived
      // table alias.
      if (aliasInViewDefinitionSupported) {
        s.execute("create view VSUBSELECT as select C1 VC1 from (select C1, C2 from T7 n) as derived_table");
      } else {
        s.execute("create view VSUBSELECT as select C1 VC1 from (select C1, C2 from T7 n) ");
      }

      // VWOW is the only view that uses order by.
      if (orderByInViewsSupported) {
        s.execute("create view VWOW as select * from T7 where C1>1 order by C1");
      }

      // VMAT is commented with its own formatter, separate from the plain view comment formatter.
      if (createMaterializedViews) {
        log.info("Creating materialized view VMAT");
        s.execute("create materialized view VMAT as select " + COMMON_COLUMN_NAME +" from " + CROSS_SCHEMA_SHARED_TABLE_NAME);
        String materializedViewCommentSQL = materializedViewCommentCommandFormatter.formatViewCommentCommand("VMAT", MATERIALIZED_VIEW_COMMENT);
        if (materializedViewCommentSQL != null) {
          s.execute(materializedViewCommentSQL);
        }
      }

      // INITIALCOL is the single starting column that setupTypesTable counts as the extra expected
      // column.
      s.execute("create table " + TYPES_TABLE_NAME + " (INITIALCOL int)");
      // The custom-schema T1 always declares "not null primary key", whatever the constraint and
      // nullity flags say.
      if (customSchemaName != null) {
        log.info("Creating and populating custom schema " + customSchemaName);
        if (!useCustomSchemaCreateStatement) {
          s.execute("create schema " + customSchemaName);
        }
        s.execute("create table " + customSchemaName + "." + CROSS_SCHEMA_SHARED_TABLE_NAME
            + " (T1_PK int not null primary key, COMMON_COLUMN int)");
      }

      //add table comment
      String tableCommentSQL = tableCommentCommandFormatter.formatTableCommentCommand(CROSS_SCHEMA_SHARED_TABLE_NAME, TABLE_COMMENT);
      // Table, view and column comments all target T1 or V in the default schema.
      if (tableCommentSQL != null) {
        s.execute(tableCommentSQL);
      }
      //add view comment
      String viewCommentSQL = viewCommentCommandFormatter.formatViewCommentCommand(VIEW_V_NAME, VIEW_COMMENT);
      if (viewCommentSQL != null) {
        s.execute(viewCommentSQL);
      }
      //add column comment
      String columnCommentSQL = columnCommentCommandFormatter.formatColumnCommentCommand(CROSS_SCHEMA_SHARED_TABLE_NAME, COMMON_COLUMN_NAME, t1CommonColumnType, COLUMN_COMMENT);
      // The column comment passes T1's column type, "int", the same string used to create the
      // column.
      if (columnCommentSQL != null) {
        s.execute(columnCommentSQL);
      }

      log.info("Creating table with many columns and long definition view sql");
      // The table is created first because the view selects from it.
      s.execute(getTableManyColumnsSql());
      s.execute(getLongDefinitionViewSql());

      // The column names are double-quoted identifiers that contain single quotes; the comment
      // formatter gets the quoted name and a literal VARCHAR2(50) type.
      if (createTableColumnSingleQuoteStatement) {
        log.info("Creating table with single quotes in column names");
        s.execute("CREATE TABLE " + TABLE_COLUMNS_WITH_SINGLE_QUOTES + " (id int, \"'name'\" varchar(50), \"'age'\" int)");

        String columnCommentSQLSingleQuotes = columnCommentCommandFormatter.formatColumnCommentCommand(TABLE_COLUMNS_WITH_SINGLE_QUOTES, "\"'name'\"", "VARCHAR2(50)", "This is test comment for column with single quotes");
        if (columnCommentSQLSingleQuotes != null) {
          s.execute(columnCommentSQLSingleQuotes);
        }
      }

    }

  }

  /**
   * Builds a view joining the given base table to T2 on T1_PK=T2_T1_FK; the select list always
   * takes COMMON_COLUMN from T1 and renames T2's copy as COMMON_COLUMN_RENAMED.
   */
  private String makeViewDefinition(String viewTableName, String viewName) {
    return "create view " +
        viewName +
        " as select " +
        viewTableName + ".T1_PK, T1." + COMMON_COLUMN_NAME + ", T2." + COMMON_COLUMN_NAME + " as " + COMMON_COLUMN_NAME + "_RENAMED " +
        "from " + viewTableName + " inner join T2 on " + viewTableName + ".T1_PK=T2_T1_FK";
  }

  // table with 100 columns of mixed types
  private String getTableManyColumnsSql() {
    // Column types repeat every five columns as INT, VARCHAR(50), DECIMAL, DATE and VARCHAR(100),
    // with DECIMAL alternating between (10, 2) and (8, 3). The table name matches
    // VALID_TABLE_NAME_REGEX, so all its columns enter tableColumnMap.
    return "CREATE TABLE " + TABLE_WITH_MANY_COLUMNS + " (\n" +
        "Column1 INT, Column2 VARCHAR(50), Column3 DECIMAL(10, 2), Column4 DATE, Column5 VARCHAR(100), Column6 INT,\n" +
        "Column7 VARCHAR(50), Column8 DECIMAL(8, 3), Column9 DATE, Column10 VARCHAR(100), Column11 INT,\n" +
        "Column12 VARCHAR(50), Column13 DECIMAL(10, 2), Column14 DATE, Column15 VARCHAR(100), Column16 INT,\n" +
        "Column17 VARCHAR(50), Column18 DECIMAL(8, 3), Column19 DATE, Column20 VARCHAR(100), Column21 INT,\n" +
        "Column22 VARCHAR(50), Column23 DECIMAL(10, 2), Column24 DATE, Column25 VARCHAR(100), Column26 INT,\n" +
        "Column27 VARCHAR(50), Column28 DECIMAL(8, 3), Column29 DATE, Column30 VARCHAR(100), Column31 INT,\n" +
        "Column32 VARCHAR(50), Column33 DECIMAL(10, 2), Column34 DATE, Column35 VARCHAR(100), Column36 INT,\n" +
        "Column37 VARCHAR(50), Column38 DECIMAL(8, 3), Column39 DATE, Column40 VARCHAR(100), Column41 INT,\n" +
        "Column42 VARCHAR(50), Column43 DECIMAL(10, 2), Column44 DATE, Column45 VARCHAR(100), Column46 INT,\n" +
        "Column47 VARCHAR(50), Column48 DECIMAL(8, 3), Column49 DATE, Column50 VARCHAR(100),\n" +
        "Column51 INT, Column52 VARCHAR(50), Column53 DECIMAL(10, 2), Column54 DATE, Column55 VARCHAR(100), Column56 INT,\n" +
        "Column57 VARCHAR(50), Column58 DECIMAL(8, 3), Column59 DATE, Column60 VARCHAR(100), Column61 INT,\n" +
        "Column62 VARCHAR(50), Column63 DECIMAL(10, 2), Column64 DATE, Column65 VARCHAR(100), Column66 INT,\n" +
        "Column67 VARCHAR(50), Column68 DECIMAL(8, 3), Column69 DATE, Column70 VARCHAR(100), Column71 INT,\n" +
        "Column72 VARCHAR(50), Column73 DECIMAL(10, 2), Column74 DATE, Column75 VARCHAR(100), Column76 INT,\n" +
        "Column77 VARCHAR(50), Column78 DECIMAL(8, 3), Column79 DATE, Column80 VARCHAR(100), Column81 INT,\n" +
        "Column82 VARCHAR(50), Column83 DECIMAL(10, 2), Column84 DATE, Column85 VARCHAR(100), Column86 INT,\n" +
        "Column87 VARCHAR(50), Column88 DECIMAL(8, 3), Column89 DATE, Column90 VARCHAR(100), Column91 INT,\n" +
        "Column92 VARCHAR(50), Column93 DECIMAL(10, 2), Column94 DATE, Column95 VARCHAR(100), Column96 INT,\n" +
        "Column97 VARCHAR(50), Column98 DECIMAL(8, 3), Column99 DATE, Column100 VARCHAR(100))";
  }

  // view with a long SQL definition over the table with many columns
  private String getLongDefinitionViewSql() {
    // The view name does not match VALID_TABLE_NAME_REGEX, so it shows up in viewNames but not in
    // tableColumnMap. It renames all hundred columns, filters on two text columns and groups by
    // every source column.
    return "CREATE VIEW LongDefinitionViewTestExample AS\n" +
        "SELECT Column1 AS Column_Column123456789, Column2 AS Column_Column12346, Column3 AS Column_Column12347, Column4 AS Column_Column12348,\n" +
        "Column5 AS Column_Column12349, Column6 AS Column_Column1234, Column7 AS Column_Column1234896765, Column8 AS Column_Column12347890,\n" +
        "Column9 AS Column_Column1234890, Column10 AS Column_Column123467656756, Column11 AS Column_Column123410, Column12 AS Column_Column123411,\n" +
        "Column13 AS Column_Column1234136546756, Column14 AS Column_Column123414, Column15 AS Column_Column123415, Column16 AS Column_Column123417676676,\n" +
        "Column17 AS Column_Column123418, Column18 AS Column_Column123419, Column19 AS Column_Column12342067657, Column20 AS Column_Column12341621,\n" +
        "Column21 AS Column_Column12342267, Column22 AS Column_Column123423676, Column23 AS Column_Column123424676, Column24 AS Column_Column123425, Column25 AS Column_Column12342667657,\n" +
        "Column26 AS Column_Column123427676, Column27 AS Column_Column123428, Column28 AS Column_Column1234293657, Column29 AS Column_Column12343076,\n" +
        "Column30 AS Column_Column123431, Column31 AS Column_Column12343237, Column32 AS Column_Column12343367, Column33 AS Column_Column123434,\n" +
        "Column34 AS Column_Column12343563676, Column35 AS Column_Column12343673, Column36 AS Column_Column123437, Column37 AS Column_Column123438676657,\n" +
        "Column38 AS Column_Column123439676, Column39 AS Column_Column123440, Column40 AS Column_Column12344167657, Column41 AS Column_Column123442676,\n" +
        "Column42 AS Column_Column123443, Column43 AS Column_Column123444657, Column44 AS Column_Column12344576, Column45 AS Column_Column123446676,\n" +
        "Column46 AS Column_Column123447676, Column47 AS Column_Column12344857, Column48 AS Column_Column123449657, Column49 AS Column_Column123450676,\n" +
        "Column50 AS Column_Column123451, Column51 AS Column_Column1234551676, Column52 AS Column_Column1234652, Column53 AS Column_Column1234753,\n" +
        "Column54 AS Column_Column1234854, Column55 AS Column_Column1234955, Column56 AS Column_Column123456, Column57 AS Column_Column12345767,\n" +
        "Column58 AS Column_Column123458, Column59 AS Column_Column123459, Column60 AS Column_Column12346067, Column61 AS Column_Column12341061,\n" +
        "Column62 AS Column_Column12341162, Column63 AS Column_Column12341363, Column64 AS Column_Column1234146467, Column65 AS Column_Column12341565767,\n" +
        "Column66 AS Column_Column12341766, Column67 AS Column_Column12341867, Column68 AS Column_Column12341968676, Column69 AS Column_Column12342069,\n" +
        "Column70 AS Column_Column1234162170676, Column71 AS Column_Column12342271, Column72 AS Column_Column12342372, Column73 AS Column_Column12342473,\n" +
        "Column74 AS Column_Column12342574, Column75 AS Column_Column12342675, Column76 AS Column_Column12342776, Column77 AS Column_Column12342877,\n" +
        "Column78 AS Column_Column12342978, Column79 AS Column_Column12343079, Column80 AS Column_Column12343180, Column81 AS Column_Column12343281,\n" +
        "Column82 AS Column_Column12343382, Column83 AS Column_Column12343483, Column84 AS Column_Column12343584, Column85 AS Column_Column12343685,\n" +
        "Column86 AS Column_Column12343786, Column87 AS Column_Column12343887, Column88 AS Column_Column12343988, Column89 AS Column_Column12344089,\n" +
        "Column90 AS Column_Column12344190, Column91 AS Column_Column12344291, Column92 AS Column_Column12344392, Column93 AS Column_Column123444993,\n" +
        "Column94 AS Column_Column12344594, Column95 AS Column_Column12344695, Column96 AS Column_Column12344796, Column97 AS Column_Column12344897,\n" +
        "Column98 AS Column_Column12344998, Column99 AS Column_Column12345099, Column100 AS Column_Column123451100\n" +
        "FROM " + TABLE_WITH_MANY_COLUMNS + "\n" +
        "WHERE Column2 = 'Atlanta' AND Column5 = 'Pacific'\n" +
        "GROUP BY Column1, Column2, Column3, Column4, Column5, Column6, Column7, Column8, Column9, Column10,\n" +
        "Column11, Column12, Column13, Column14, Column15, Column16, Column17, Column18, Column19, Column20, Column21, Column22, Column23,\n" +
        "Column24, Column25, Column26, Column27, Column28, Column29, Column30, Column31, Column32, Column33, Column34, Column35, Column36,\n" +
        "Column37, Column38, Column39, Column40, Column41, Column42, Column43, Column44, Column45, Column46, Column47, Column48, Column49,\n" +
        "Column50, Column51, Column52, Column53, Column54, Column55, Column56, Column57, Column58, Column59, Column60,\n" +
        "Column61, Column62, Column63, Column64, Column65, Column66, Column67, Column68, Column69, Column70,\n" +
        "Column71, Column72, Column73, Column74, Column75, Column76, Column77, Column77, Column78, Column79, Column80,\n" +
        "Column81, Column82, Column83, Column84, Column85, Column86, Column87, Column88, Column89, Column90, Column91,\n" +
        "Column92, Column93, Column94, Column95, Column96, Column97, Column98, Column99, Column100";
  }

}
