/*
 * Harvests catalog metadata and column-level lineage from a virtual data server over JDBC, filling
 * in the source-specific hooks of the generic JDBC collector it extends. Databases are listed with
 * a server command and serve as the schema level, so qualified names, schema names and foreign-key
 * schemas all use the database name. While table metadata is built, each view is tagged Interface
 * or Derived in its extended metadata. collectViewLineage later reads that tag to choose between
 * the parent's SQL parsing and the COLUMN_DEPENDENCIES() procedure. Base-view lineage asks
 * GET_SOURCE_COLUMNS() and reads the view's JDBC wrapper text to find the source server and
 * catalog, caching them per view, while names are escaped before being spliced into query text.
 */
package org.garvora.collectors.denodo;

import com.codahale.metrics.MetricRegistry;
import com.google.common.annotations.VisibleForTesting;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.JdbcConfig;
import org.garvora.collectors.jdbc.JdbcDialect;
import org.garvora.collectors.jdbc.JdbcUrl;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SourceColumn;
import org.garvora.external_ontologies.PROV;
import org.garvora.mint.MintFactory;

@Slf4j
public class DenodoCollector extends AbstractJdbcCollector<JdbcConfig> {

    private static final String COLLECTOR_NAME = "Denodo";

    /**
     * Tag values stored under DENODO_VIEW_TYPE_KEY; isViewType compares them case-insensitively.
     */
    private static final String DERIVED_VIEW_TYPE = "Derived";
    private static final String INTERFACE_VIEW_TYPE = "Interface";

    /**
     * Extended-metadata key written by buildBaseTableMetadataMap and read by isViewType; a view
     * with no entry under it gets only an info report from collectViewLineage.
     */
    private static final String DENODO_VIEW_TYPE_KEY = "denodoViewType";

    public DenodoCollector(@NonNull ConnectionFactory connectionFactory, @NonNull MetricRegistry metrics, @NonNull Model model) {
        super(connectionFactory, metrics, model);
    }

    @Override
    protected void setNamespacePrefixes() {
        //Not needed
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        // Individuals for this collector's ontology are read through
        // getCollectorOntologyIndividualsInFile from the named Turtle file.
        return getCollectorOntologyIndividualsInFile("denodo-collector-ontology-individuals.ttl");
    }

    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

    /**
     * Databases take the place of schemas here, which is why getSchemaName returns the connection
     * catalog and the metadata schema column is TABLE_CAT.
     */
    @Override
    protected boolean supportsSchemas() {
        return false;
    }

    @Override
    protected String getSchemaName(ResilientConnection conn) throws SQLException {
        // The catalog of the connection, that is the database it was opened against, plays the
        // schema role.
        return conn.getConnection().getCatalog();
    }

    @Override
    public JdbcDialect getJdbcDialect() {
        // Source type names grouped as integral, fractional and string for the parent collector to
        // classify columns.
        return new JdbcDialect() {
            @Override
            public Set<String> getIntegralTypes() {
                return Set.of("int", "long");
            }

            @Override
            public Set<String> getFractionalTypes() {
                return Set.of("decimal", "double", "float");
            }

            @Override
            public Set<String> getStringTypes() {
                return Set.of("text");
            }

            @Override
            public String createQualifiedTableName(String databaseName, String databaseSchema, String tableName) {
                // The schema argument is dropped: a table is qualified only by database and table
                // name, in line with the schema-less layout.
                return quoteId(databaseName, tableName);
            }
        };
    }

    @Override
    public String generateJdbcUrl(JdbcConfig config, String databaseName) {
        return DenodoUtil.getJdbcUrl(config.getHost(), config.getPort(), databaseName);
    }

    @Override
    public Resource getDatabaseType() {
        return KosTerms.DB_TYPE_DENODO;
    }

    @Override
    protected Set<String> getAllDatabases(JdbcConfig config) throws SQLException {
        Set<String> ret = new HashSet<>();

        // Null as the database connects without selecting one, since the list spans every
        // database; the first column of each row is a database name, and the set collapses
        // duplicates.
        try (ResilientConnection connection = connect(config, null);
             Statement s = connection.getConnection().createStatement();
             ResultSet rs = s.executeQuery("list databases")) {

            while (rs.next()) {
                ret.add(rs.getString(1));
            }
        }
        return ret;
    }

    @Override
    protected String getMetadataTableSchemParamName() {
        // Database names arrive in the JDBC metadata catalog column, not the schema column.
        return "TABLE_CAT";
    }


    @Override
    protected Map<String, BaseTableMetadata> buildBaseTableMetadataMap(JdbcConfig config, String databaseName,
                                                                       DatabaseMetaData databaseMetaData,
                                                                       String databaseSchema,
                                                                       CollectorEnvironmentContext context) {
        // The parent builds the map, looked up below by view name; this override only adds
        // view-type tags to its entries.
        Map<String, BaseTableMetadata> stringBaseTableMetadataMap =
                super.buildBaseTableMetadataMap(config, databaseName, databaseMetaData, databaseSchema, context);

        // View types matter only to lineage, so the extra query is skipped when lineage is
        // disabled, and views then carry no tag.
        if (!config.isDisableLineage()) {
            log.debug("Harvesting view types for database: %s".formatted(databaseName));
            // Asks for the views in this database that depend on a base view, with the database
            // name escaped as a literal, e.g. it's becomes it''s; views the query doesn't return
            // get no tag.
            try (ResilientConnection resilientConnection = connect(config, databaseName);
                 Statement s = resilientConnection.getConnection().createStatement() ;
                 ResultSet rs = s.executeQuery("""
                         SELECT DISTINCT view_database_name,
                                view_name,
                                view_type,
                                dependency_type
                         FROM view_dependencies()
                         WHERE (dependency_type = 'Base View' AND view_database_name = '%s')
                 """.formatted(escapeLiteral(databaseName)))) {

                while (rs.next()) {

                    String dbName = rs.getString("view_database_name");
                    String viewName = rs.getString("view_name");
                    String viewType = rs.getString("view_type");

                    // The lookup uses the view name alone because the query is already limited to
                    // one database; a view missing from the parent's map is only logged.
                    BaseTableMetadata baseTableMetadata = stringBaseTableMetadataMap.get(viewName);

                    if (baseTableMetadata != null) {

                        // Any type other than Interface, compared case-insensitively, is recorded
                        // as Derived; if a view shows up in several rows, the last row's type
                        // wins.
                        if (INTERFACE_VIEW_TYPE.equalsIgnoreCase(viewType)) {
                            baseTableMetadata.getExtendedMetaData().put(DENODO_VIEW_TYPE_KEY, INTERFACE_VIEW_TYPE);
                            log.debug("Interface view found: %s.%s".formatted(dbName, viewName));
                        } else {
                            baseTableMetadata.getExtendedMetaData().put(DENODO_VIEW_TYPE_KEY, DERIVED_VIEW_TYPE);
                            log.debug("Derived view found: %s.%s".formatted(dbName, viewName));
                        }
                    } else {
                        log.debug("View not found in Base Table Metadata: %s.%s".formatted(dbName, viewName));
                    }
                }
            } catch (SQLException e) {
                // A failure keeps the tags set so far and still returns the map, so metadata
                // harvesting goes on without the remaining view types.
                handleConnectionError("Unable to harvest view types. Lineage will not be harvested.", e);
            }
        }

        return stringBaseTableMetadataMap;
    }

    @Override
    protected Map<String, List<ColumnMetadata>> buildTableColumnMap(String databaseName,
                                                                    ResilientConnection connection,
                                                                    DatabaseAsset databaseAsset, String databaseSchema,
                                                                    CollectorEnvironmentContext context) {
        // The bulk per-schema fetch is tried first; an empty map is taken as a failure or an empty
        // database, and a warning is sent before falling back to the per-table fetch, which also
        // runs when the database truly has no columns.
        Map<String, List<ColumnMetadata>> tableColumnMap = super.buildTableColumnMapBySchema(databaseName,
                connection, databaseSchema);

        if (tableColumnMap.isEmpty()) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection,
                    "Unable to fetch all columns for database "
                            + databaseName
                            + " from the jdbc driver connection, or no columns were found in the database. An error may have occurred while trying to fetch all columns due to a driver issue, server error, or missing permissions. Attempting to fetch columns one table or view at a time. Note this process may be slower.");
            tableColumnMap = buildTableColumnMapByTable(databaseName, connection, databaseSchema);
        }
        return tableColumnMap;
    }


    @Override
    protected void collectTableLineage(JdbcConfig config, String databaseName, DatabaseAsset databaseAsset,
                                       BaseTableMetadata baseTableMetadata, Resource tableResource,
                                       MintFactory mintFactory) {
        // One generator and one wrapper cache serve every row for this base view, so rows that
        // name the same view reuse its parsed server and catalog instead of describing the wrapper
        // again.
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        Map<String, Pair<String, String>> jdbcWrappersMap = new HashMap<>();
        JdbcCollectorContext collectorContext = getCollectorContext();
        String tableName = baseTableMetadata.getTableName();
        // Without a collector context, lineage for the base view is skipped with an info report
        // rather than an error.
        if (collectorContext != null) {
            // GET_SOURCE_COLUMNS() pairs each column of the input view with the schema, table and
            // column it reads in the source database; both names are escaped as literals.
            String query = """
                    SELECT database_name,
                           view_name,
                           column_name,
                           source_schema_name,
                           source_table_name,
                           source_column_name
                    FROM GET_SOURCE_COLUMNS()
                    WHERE input_database_name = '%s'
                          AND input_view_name ='%s';
                    """.formatted(escapeLiteral(databaseName), escapeLiteral(tableName));

            try (ResilientConnection resilientConnection = connect(config, databaseName);
                 Statement s = resilientConnection.getConnection().createStatement() ;
                 // separate statement for wrapper lookups so the outer result set stays open
                 Statement wrapperStatement = resilientConnection.getConnection().createStatement();
                 ResultSet rs = s.executeQuery(query)) {
                while (rs.next()) {

                    String baseViewName = rs.getString("view_name");
                    String columnName = rs.getString("column_name");
                    String sourceSchemaName = rs.getString("source_schema_name");
                    String sourceViewName = rs.getString("source_table_name");
                    String sourceColumnName = rs.getString("source_column_name");
                    // The pair is (server location, catalog name); null means the wrapper couldn't
                    // be found or one of the two values couldn't be parsed, and such rows are
                    // reported and skipped.
                    Pair<String, String> locationAndDatabase = getSourceLocationAndCatalogName(wrapperStatement, databaseName, baseViewName, jdbcWrappersMap);

                    // The base view column uses this database's name as its schema, while the
                    // source column is coined in the source database asset with the schema and
                    // table that the procedure reports.
                    if (locationAndDatabase != null) {
                        //database assets
                        Resource baseViewColumnIri = generateDatabaseColumn(generator, databaseAsset,
                                databaseName, baseViewName, columnName, mintFactory, null).getWrappedResource();
                        // Reuses this database asset when the source catalog has the same name,
                        // otherwise builds a separate asset for the source database on the parsed
                        // server.
                        DatabaseAsset sourceDatabase = getDatabaseAssetForSourceDatabase(databaseAsset,
                                locationAndDatabase.getLeft(), locationAndDatabase.getRight());
                        Resource sourceColumnIri = generateDatabaseColumn(generator, sourceDatabase, sourceSchemaName,
                                sourceViewName, sourceColumnName, mintFactory, null).getWrappedResource();

                        //lineage
                        getCatalogModel().add(baseViewColumnIri, PROV.wasDerivedFrom, sourceColumnIri);
                    } else {
                        getEventReporter().reportWarning("Cannot parse source catalog name for " + baseViewName + " base view from JDBC wrapper in " + databaseName + " database. Unable to coin IRI for source DB columns.");
                    }


                }
            } catch (SQLException e) {
                // An SQL error stops the remaining rows for this view; triples already added stay
                // in the catalog model.
                handleConnectionError("Unable to harvest lineage for " + tableName + " base view.", e);
            }
        } else {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Skipping harvesting of intra-database lineage for base view "
                    + tableName + "; databases of type " + getDatabaseType() + " are not supported.");
        }

    }

    @Override
    protected void collectViewLineage(JdbcConfig config, final String databaseName, DatabaseAsset databaseAsset, BaseTableMetadata baseTableMetadata,
                                      Resource viewResource, String viewDefinitionSql,
                                      SelectResolutionContext.Factory selectResolutionContextFactory,
                                      MintFactory mintFactory) {

        String viewName = baseTableMetadata.getTableName();

        // The tag set by buildBaseTableMetadataMap picks the route: Derived views go through the
        // parent's SQL-definition parsing, Interface views use COLUMN_DEPENDENCIES() directly, and
        // untagged views get only an info report.
        if (isDerivedView(baseTableMetadata)) {
            super.collectViewLineage(config, databaseName, databaseAsset, baseTableMetadata, viewResource, viewDefinitionSql, selectResolutionContextFactory, mintFactory);
        } else if (isInterfaceView(baseTableMetadata)) {
            collectViewLineage(config, databaseName, databaseAsset, baseTableMetadata, mintFactory);
        } else {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest lineage for view " + viewName
                    + ". Lineage for this type is not supported.");
        }
    }


    @Override
    protected void handleUnresolvedSelectParsing(JdbcConfig config, String databaseName, DatabaseAsset databaseAsset,
                                                 BaseTableMetadata baseTableMetadata, MintFactory mintFactory) {
        log.debug("Since SQL definition parsing was unsuccessful, attempting to harvest lineage for view {} in database {} using COLUMN_DEPENDENCIES() procedure.", baseTableMetadata.getTableName(), databaseName);
        // Fallback for a view whose definition SQL couldn't be resolved: the server's own column
        // dependency data stands in for parsing.
        collectViewLineage(config, databaseName, databaseAsset, baseTableMetadata, mintFactory);
    }


    @Override
    protected String getViewSql(JdbcConfig config, String databaseName, BaseTableMetadata baseTableMetadata, CollectorEnvironmentContext environmentContext) {
        String viewName = baseTableMetadata.getTableName();
        String ret = null;

        // Both names are escaped as quoted identifiers inside the statement's double quotes, e.g.
        // a"b becomes a""b.
        try (ResilientConnection resilientConnection = connect(config, databaseName);
             Statement s = resilientConnection.getConnection().createStatement() ;
             ResultSet rs = s.executeQuery("desc vql view \"%s\".\"%s\" ('includeDependencies'='no', 'dropElements'='no')".formatted(escapeIdentifier(databaseName), escapeIdentifier(viewName)))) {
            // Only the first column of the first row is taken as the definition; a missing row
            // brings a warning and an SQL error is handled, and both leave null for the caller.
            if (rs.next()) {
                ret = rs.getString(1);
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest definition for view " + viewName);
            }
        } catch (SQLException e) {
            handleConnectionError("Unable to harvest definition for view " + viewName, e);
        }

        return ret;
    }

    @Override
    protected ForeignKeyResult getForeignKeyResult(ResultSet rs, DatabaseMetaData databaseMetaData, BaseTableMetadata baseTableMetadata) throws SQLException {
        ForeignKeyResult foreignKeyResult = ForeignKeyResult.fromResultSetRow(rs);

        // The driver row's primary-key schema is overwritten with the table's parent schema name;
        // the other fields stay as read from the row.
        foreignKeyResult.setPkSchema(baseTableMetadata.getParentTableSchemaName());

        return foreignKeyResult;
    }

    @Override
    protected boolean supportsSchemaLevelKeyHarvesting() {
        return true;
    }

    @VisibleForTesting
    protected Pair<String, String> getSourceLocationAndCatalogName(Statement s, String databaseName, String viewName,
                                                                   Map<String, Pair<String, String>> jdbcWrappersMap) throws SQLException {
        // The cache key is database.view, e.g. sales.orders; a hit skips both DESC queries.
        Pair<String, String> ret = jdbcWrappersMap.get(getViewMapKey(databaseName, viewName));
        if (ret != null) {
            log.debug("Found source location (server) and catalog (db) name for view {} in database {} in cache. Values: {} and {}.",
                    viewName, databaseName, ret.getLeft(), ret.getRight());
            return ret;
        }

        String catalogName = null;
        String location = null;

        // Two steps run on the same statement: DESC VQL VIEW yields the wrapper name, then DESC
        // VQL WRAPPER JDBC yields the wrapper text that holds the URI and catalog.
        String wrapperName = getBaseViewJdbcWrapper(s, databaseName, viewName);
        if (wrapperName != null) {
            // The wrapper name may come back quoted, so it is unquoted before being escaped again;
            // e.g. "my""wrap" becomes my"wrap and then my""wrap inside the new quotes.
            String query = "DESC VQL WRAPPER JDBC \"%s\".\"%s\";\n".formatted(escapeIdentifier(databaseName),
                    escapeIdentifier(unquoteIdentifier(wrapperName)));
            ResultSet resultSet = s.executeQuery(query);
            if (resultSet.next()) {
                // Catalog and location are both parsed from the same first column of the wrapper
                // description.
                catalogName = parseCatalogName(resultSet.getString(1));
                if (catalogName != null) {
                    log.debug("Parsed source catalog (db) name via JDBC wrapper for view {} in database {}: '{}'",
                            viewName, databaseName, catalogName);
                } else {
                    log.debug("Unable to parse source catalog (db) name via JDBC wrapper for view {} in database {}",
                            viewName, databaseName);
                }
                location = parseLocation(resultSet.getString(1));
                if (location != null) {
                    log.debug("Parsed source location (server) via JDBC wrapper for view {} in database {}: '{}' ",
                            viewName, databaseName, location);
                } else {
                    log.debug("Unable to parse source location (server) via JDBC wrapper for view {} in database {}",
                            viewName, databaseName);
                }
            }
            // Only complete pairs are cached, so a view whose wrapper lacks either value returns
            // null and is described again on every row.
            if (catalogName != null && location != null) {
                ret = Pair.of(location, catalogName);
                jdbcWrappersMap.put(getViewMapKey(databaseName, viewName), ret);
            }
        }
        return ret;
    }


    @VisibleForTesting
    protected String parseJdbcWrapperName(String desc) {
        String jdbcWrapper = null;
        // The lazy group stops at the first closing parenthesis: WRAPPER (jdbc orders_wrapper)
        // gives orders_wrapper, and text with no match returns null.
        Pattern pattern = Pattern.compile("WRAPPER \\(jdbc (.*?)\\)");
        Matcher matcher = pattern.matcher(desc);
        if (matcher.find()) {
            jdbcWrapper = matcher.group(1);
        }

        return jdbcWrapper;
    }

    @VisibleForTesting
    protected String parseLocation(String vqlJdbcWrapper) {
        String result = null;
        String jdbcUri = getDatabaseUri(vqlJdbcWrapper);
        if (jdbcUri != null) {
            Pattern hostNamePattern = Pattern.compile("jdbc:.+?://([^;/]+)");
            Matcher hostNameMatcher = hostNamePattern.matcher(jdbcUri);
            if (hostNameMatcher.find()) {
                result = hostNameMatcher.group(1);
            }
        }

        return result;
    }

    @VisibleForTesting
    protected String parseCatalogName(String vqlJdbcWrapper) {
        String result = null;
        if (vqlJdbcWrapper != null) {
            // An explicit CATALOGNAME='sales' wins; only without it is the database read from the
            // URI.
            Pattern catalogNamePattern = Pattern.compile("CATALOGNAME='([^']+)'");
            Matcher catalogNameMatcher = catalogNamePattern.matcher(vqlJdbcWrapper);
            if (catalogNameMatcher.find()) {
                result = catalogNameMatcher.group(1);
            } else {
                String jdbcUri = getDatabaseUri(vqlJdbcWrapper);
                if (jdbcUri != null) {
                    // extractUrlDetails is inherited; a null result leaves the catalog null.
                    JdbcUrl jdbcUrl = extractUrlDetails(jdbcUri);
                    if (jdbcUrl != null) {
                        String database = jdbcUrl.getDatabase();
                        if (database != null) {
                            // Every slash is removed from the parsed database part, so a value
                            // like /sales ends up as sales.
                            database = database.replaceAll("/", "");
                        }
                        result = database;
                    }
                }
            }
        }
        return result;
    }


    private String getDatabaseUri(String vqlJdbcWrapper) {
        String result = null;
        // Unlike the CATALOGNAME pattern, this one needs a single space on each side of the equals
        // sign, and the quoted value can't contain an apostrophe.
        Pattern databaseUriPattern = Pattern.compile("DATABASEURI = '([^']+)'");
        Matcher databaseUriMatcher = databaseUriPattern.matcher(vqlJdbcWrapper);

        if (databaseUriMatcher.find()) {
            result = databaseUriMatcher.group(1);
        }
        return result;
    }

    /**
     * The comparison ignores case, so SALES and sales share the current asset; a different name
     * yields an asset whose name and id are both the source catalog name, placed on the parsed
     * server and keeping the current context and sub-context.
     */
    private DatabaseAsset getDatabaseAssetForSourceDatabase(DatabaseAsset databaseAsset, String sourceLocation, String sourceDatabaseName) {
        DatabaseAsset ret = databaseAsset;
        if (sourceDatabaseName != null && !databaseAsset.getName().equalsIgnoreCase(sourceDatabaseName)) {
            ret = DatabaseAsset.builder().name(sourceDatabaseName).context(databaseAsset.getContext()).subContext(
                            databaseAsset.getSubContext()).location(sourceLocation).id(sourceDatabaseName)
                    .build();
        }
        return ret;
    }

    private String getBaseViewJdbcWrapper(Statement s, String databaseName, String viewName) throws SQLException {
        String jdbcWrapper = null;
        String query = " DESC VQL VIEW \"%s\".\"%s\";\n".formatted(escapeIdentifier(databaseName), escapeIdentifier(viewName));
        // The result set is closed on return; the caller then reuses the same statement for the
        // wrapper query.
        try (ResultSet rs = s.executeQuery(query)) {
            // Only the first column of the first row is read as the view's VQL; no row or no
            // wrapper clause both give null.
            if (rs.next()) {
                String desc = rs.getString(1);
                jdbcWrapper = parseJdbcWrapperName(desc);
                if (jdbcWrapper != null) {
                    log.debug("Found JDBC wrapper for baseview '{}' in database '{}': {}",
                            viewName, databaseName, jdbcWrapper);
                } else {
                    log.debug("Unable to find JDBC wrapper for baseview '{}' in database '{}'",
                            viewName, databaseName);
                }
            }
        }
        return jdbcWrapper;
    }


    private void collectViewLineage(JdbcConfig config, final String databaseName, DatabaseAsset databaseAsset, BaseTableMetadata baseTableMetadata, MintFactory mintFactory) {

        JdbcCollectorContext collectorContext = getCollectorContext();
        String tableName = baseTableMetadata.getTableName();

        // As with base views, a missing collector context skips this lineage with an info report.
        if (collectorContext != null) {

            // The view_name filter keeps only rows for the input view itself, and the query
            // already drops rows that have no dependency column.
            String query = """
                         SELECT *
                         FROM COLUMN_DEPENDENCIES()
                         WHERE input_view_database_name = '%s'
                               AND input_view_name = '%s'
                               AND dependency_column_name IS NOT NULL
                               AND view_name = '%s'
                    """.formatted(escapeLiteral(databaseName), escapeLiteral(tableName), escapeLiteral(tableName));

            try (ResilientConnection resilientConnection = connect(config, databaseName);
                 Statement s = resilientConnection.getConnection().createStatement() ;
                 ResultSet rs = s.executeQuery(query)) {

                while (rs.next()) {

                    String targetViewName = rs.getString("view_name");
                    String targetColumnName = rs.getString("column_name");
                    String sourceDbName = rs.getString("dependency_database_name");
                    String sourceViewName = rs.getString("dependency_name");
                    String sourceColumnName = rs.getString("dependency_column_name");


                    // Source columns named as in getAggregationColumnNames, that is *, are
                    // skipped, so a dependency on the wildcard itself creates no link.
                    if (!getAggregationColumnNames().contains(sourceColumnName)) {

                        // The dependency database fills both the schema and the database of the
                        // source column, in line with databases serving as schemas here.
                        SourceColumn selectSourceColumn = SourceColumn.builder()
                                .name(sourceColumnName)
                                .tableName(sourceViewName)
                                .schemaName(sourceDbName)
                                .databaseName(sourceDbName) //CHECK if this can be different from schema name
                                .build();

                        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());

                        Resource targetViewColumnIri = generateDatabaseColumn(generator, databaseAsset,
                                databaseName, targetViewName,
                                targetColumnName, mintFactory, null).getWrappedResource();
                        // The collector context decides which database asset the source column
                        // belongs to.
                        DatabaseAsset sourceColumnDatabaseAsset = collectorContext.buildSourceColumnDatabaseAsset(databaseAsset, selectSourceColumn);
                        Resource sourceViewColumnIri = generateDatabaseColumn(generator, sourceColumnDatabaseAsset,
                                selectSourceColumn.getSchemaName(), selectSourceColumn.getTableName(),
                                selectSourceColumn.getName(), mintFactory, null).getWrappedResource();
                        // Interface-view links use selectsDataFrom, whereas base-view lineage uses
                        // wasDerivedFrom.
                        getCatalogModel().add(targetViewColumnIri, KosTerms.selectsDataFrom, sourceViewColumnIri);
                    }
                }

            } catch (SQLException e) {
                handleConnectionError("Unable to harvest lineage for " + tableName + " interface view.", e);
            }
        } else {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Skipping harvesting of intra-database lineage for interface view "
                    + tableName + "; databases of type " + getDatabaseType() + " are not supported.");
        }
    }

    private Collection<String> getAggregationColumnNames() {
        // Source column names left out of interface-view lineage; the list holds only the
        // wildcard.
        return List.of("*");
    }


    private boolean isInterfaceView(BaseTableMetadata baseTableMetadata) {
        return isViewType(baseTableMetadata, INTERFACE_VIEW_TYPE);
    }

    private boolean isDerivedView(BaseTableMetadata baseTableMetadata) {
        return isViewType(baseTableMetadata, DERIVED_VIEW_TYPE);
    }

    private boolean isViewType(BaseTableMetadata baseTableMetadata, String type) {
        // An untagged view yields null, which equalsIgnoreCase treats as no match, so such a view
        // is neither type.
        return type.equalsIgnoreCase(baseTableMetadata.getExtendedMetaData().get(DENODO_VIEW_TYPE_KEY));
    }

    private String getViewMapKey(String databaseName, String view) {
        // For example, sales and orders give sales.orders.
        return databaseName + "." + view;
    }

    private static String escapeLiteral(String value) {
        // Doubles single quotes for use inside a quoted SQL literal, e.g. it's becomes it''s; null
        // passes through.
        return value == null ? null : value.replace("'", "''");
    }

    private static String escapeIdentifier(String name) {
        // Doubles double quotes for use inside a quoted identifier; null passes through.
        return name == null ? null : name.replace("\"", "\"\"");
    }

    private static String unquoteIdentifier(String name) {
        // Strips one pair of surrounding quotes and undoes doubled quotes, e.g. "a""b" becomes
        // a"b; a lone quote character or an unquoted name comes back unchanged.
        if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
            return name.substring(1, name.length() - 1).replace("\"\"", "\"");
        }
        return name;
    }

}
