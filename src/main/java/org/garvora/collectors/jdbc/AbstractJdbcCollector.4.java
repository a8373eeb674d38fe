package org.garvora.collectors.jdbc;
import com.codahale.metrics.Timer;
import com.google.common.annotations.VisibleForTesting;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.parsing.TableLineageCatalogWriter;
import org.garvora.events.CompositeEventReporter;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;
import org.garvora.util.RdfUtil;

/**
 * Base for JDBC collectors. It builds sample queries, catalogs tables, views and schemas, and
 * harvests lineage from view SQL. Subclasses refine behaviour through the protected hooks, whose
 * defaults are no-ops or report that the feature is unsupported.
 */
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T>
{
  /**
   * Cache {@link Resource}s for agent artifacts that were already created (e.g. user, role)
   */
  private final ConcurrentHashMap<String, Resource> agentResourceCache = new ConcurrentHashMap<>();

  /**
   * Converts a JDBC value to an RDF literal based on the dialect's type classification. Returns
   * null for a null value, for types that are neither numeric nor string, and for non-finite
   * numbers.
   */
  protected static Node getNode(Object obj, ColumnMetadata columnMetadata, JdbcDialect dialect) {
    Node result = null;
    if (obj != null) {
      String typeName = columnMetadata.typeName;
      if (dialect.isIntegral(typeName, columnMetadata.decimalDigits))
      {
        String s = obj.toString();
        try {
          // The parse only checks that the value fits in a long. Integral values outside the long
          // range fall through to a plain, untyped literal instead of xsd:integer.
          Long.parseLong(s);
          result = NodeFactory.createLiteral(s, XSDDatatype.XSDinteger);
        } catch (NumberFormatException nfe) {
          result = NodeFactory.createLiteral(s);
        }
      }
      else if (dialect.isNumeric(typeName, columnMetadata.decimalDigits))
      {
        String s = obj.toString();
        try {
          // "NaN", "Infinity" and overflowing text such as "1e400" all parse to non-finite
          // doubles, so they yield no node at all. Only text that cannot be parsed becomes a plain
          // literal.
          double d = Double.parseDouble(s);
          result = Double.isFinite(d) ? RdfUtil.nodeForNumericValue(obj) : null;
        } catch (NumberFormatException nfe) {
          result = NodeFactory.createLiteral(s);
        }
      }
      else if (dialect.isString(typeName))
      {
        result = NodeFactory.createLiteral(obj.toString());
      }
    }
    return result;
  }

  /**
   * Percentage of rows to sample, clamped to [1e-6, 100] and rounded half-up to six decimals. A
   * null target, or a target at least as large as rowCount, means the whole table (100). For
   * example, a target of 1000 over 3,000,000 rows gives 0.0333… and returns 0.033333. The 1e-6
   * floor keeps a tiny ratio from rounding to zero: a target of 1 over 10^12 rows would give 1e-10
   * but returns 0.000001.
   */
  @VisibleForTesting
  static double determineSamplingPercentage(Integer targetSampleSize, long rowCount) {
    // We are going to cap sample percentage at 100
    if (targetSampleSize != null && targetSampleSize.intValue() < rowCount) {
      return BigDecimal.valueOf(100.0 * targetSampleSize.intValue() / rowCount)
          .min(BigDecimal.valueOf(100)).max(BigDecimal.valueOf(1e-6))
          .setScale(6, RoundingMode.HALF_UP)
          .doubleValue();
    } else {
      return 100.0;
    }
  }
  
  protected void executeSampleQuery(ResilientConnection jdbcConnection, String databaseName,
      String databaseSchema, String tableName, List<ColumnMetadata> columns,
      Integer targetSampleSize, double samplePercent,
      BaseTableMetadata tableMetadata, boolean orderByFirstColumn,
      Consumer<Map<String, Object>> sink)
  {
    JdbcDialect dialect = getJdbcDialect();
    // The name is converted before the qualified table name is built, so the query uses the
    // dialect's literal form of the database name.
    databaseName = getCollectorContext().getLiteralIdentifierConverter().convertLiteralIdentifier(databaseName);
    
    boolean isView = "VIEW".equals(tableMetadata.getTableType());
    // Sampling applies only below 100 percent. A dialect's table-sample clause is used when the
    // dialect supports it, also supports it for views if this is a view, and opts in for this
    // size. Otherwise the row limit is used instead, so at most one of the two ends up in the
    // query.
    boolean shouldUseTableSample = samplePercent != 100 && dialect.isSamplingSupported() &&
        (!isView || dialect.isTableSampleSupportedForViews()) &&
        dialect.shouldUseTableSample(targetSampleSize, samplePercent);
    boolean useRowLimit = samplePercent != 100 && !shouldUseTableSample;
    
    StringBuilder queryBuilder = new StringBuilder("SELECT ");
    // Dialects without a trailing LIMIT put their row-limit clause right after SELECT, before the
    // column list.
    if (useRowLimit && !dialect.isLimitSupported()) {
      queryBuilder.append(dialect.generateRowLimitClause(targetSampleSize)).append(" ");
    }
    boolean first = true;
    // Columns are selected in list order, which is what lets the row loop read them back by
    // position.
    for (ColumnMetadata columnMetadata: columns) {
      if (!first) { queryBuilder.append(",\n"); }
      queryBuilder.append(dialect.quoteId(columnMetadata.columnName));
      first = false;
    }
    String qualifiedTableName = dialect.createQualifiedTableName(databaseName, databaseSchema, tableName);
    queryBuilder.append("\nFROM ").append(qualifiedTableName);
    if (shouldUseTableSample) {
      String sampleString = dialect.generateSamplingString(targetSampleSize, samplePercent);
      queryBuilder.append(" ").append(sampleString);
    }
    // Ordering uses columns.get(0), so this path needs at least one column.
    if (orderByFirstColumn) {
      queryBuilder.append("\nORDER BY ").append(dialect.quoteId(columns.get(0).columnName));
    }
    if (useRowLimit && dialect.isLimitSupported()) {
      queryBuilder.append("\n").append(dialect.generateRowLimitClause(targetSampleSize));
    }
    String query = queryBuilder.toString();
    
    try (Timer.Context c = timer("executeSampleQuery");
         PreparedStatement stmt = jdbcConnection.getConnection().prepareStatement(query);
         ResultSet rs = stmt.executeQuery())
    {
      // Get one sample row at a time
      while (rs.next()) {
        // Consider "nulls" to be non-data points
        // Build a row
        Map<String, Object> row = new HashMap<>();
        // JDBC columns are 1-based, hence i + 1. A SQL NULL leaves the key absent rather than
        // mapped to null, so an all-null row reaches the sink as an empty map. If two columns
        // share a name, the later one wins.
        for (int i = 0; i < columns.size(); ++i) {
          ColumnMetadata columnMetadata = columns.get(i);
          Object value = rs.getObject(i + 1);
          if (!rs.wasNull())
          {
            row.put(columnMetadata.columnName, value);
          }
        }
        sink.accept(row);
      }
    } catch (SQLException e) {
      // Failures are reported as a warning and not rethrown. Rows already passed to the sink stay
      // delivered.
      getEventReporter().reportWarning(
          KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
          "An error occurred executing sample query for table %s".formatted(qualifiedTableName),
          null, e, AbstractJdbcCollector.class);
    }
  }


  /**
   * Obtains {@link ResultSet} for iterating over the columns in the primary key of a database table.
   * The default implementation simply calls
   * {@link DatabaseMetaData#getPrimaryKeys(String, String, String)}.
   *
   * @param statement   the wrapped
   *                    {@link Statement} instance across multiple calls to this
   *                    method; may be used by stateful implementations
   * @param metaData    database metadata
   * @param database    the database catalog
   * @param schema      the schema
   * @param table       the table
   * @return {@link ResultSet} with the metadata columns for the primary key as defined in
   *         {@link DatabaseMetaData#getPrimaryKeys(String, String, String)}.
   * @throws SQLException if the primary key metadata cannot be retrieved
   */
  protected ResultSet getPrimaryKeysResultSet(Statement statement, DatabaseMetaData metaData,
      String database, String schema, String table)
      throws SQLException
  {
    return metaData.getPrimaryKeys(database, schema, table);
  }
  
  /**
   * Obtains {@link ResultSet} for iterating over the columns in the foreign key of a database table.
   * The default implementation simply calls
   * {@link DatabaseMetaData#getImportedKeys(String, String, String)}.
   *
   * @param statement             the wrapped
   *                              {@link Statement} instance across multiple calls to this
   *                              method; may be used by stateful implementations
   * @param metaData              database metadata
   * @param database              the database catalog
   * @param schema                the current schema
   * @param table                 the table
   * @return {@link ResultSet} with the metadata columns for the foreign key as defined in
   *         {@link DatabaseMetaData#getImportedKeys(String, String, String)}.
   * @throws SQLException if the foreign key metadata cannot be retrieved
   */
  protected ResultSet getForeignKeysResultSet(Statement statement, DatabaseMetaData metaData,
      String database, String schema, String table)
      throws SQLException
  {
    return metaData.getImportedKeys(database, schema, table);
  }

  protected ForeignKeyResult getForeignKeyResult(ResultSet foreignKeyResultSet, DatabaseMetaData metaData, BaseTableMetadata baseTableMetadata)
      throws SQLException
  {
    return ForeignKeyResult.fromResultSetRow(foreignKeyResultSet);
  }

  
  /**
   * Obtains the SQL that defines a view.
   *
   * @param config                  The collector connection config
   * @param databaseName            The database or database alias
   * @param baseTableMetadata       The metadata for the view
   * @param environmentContext      Contains environment-specific JDBC sql info
   * @return the SQL with the view definition; may return null if the SQL can't be determined
   */
  protected String getViewSql(T config, String databaseName,
      BaseTableMetadata baseTableMetadata,
      CollectorEnvironmentContext environmentContext)
  {
    // The default reports that view lineage is unsupported and returns null, which makes
    // collectView skip definition SQL and lineage.
    getEventReporter().reportInfo(
        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
        "Collector %s does not support harvesting of lineage from views.".formatted(
            getClass().getName()),
        AbstractJdbcCollector.class);
    return null;
  }
  
  /**
   * Obtains the SQL that defines a materialized view.
   *
   * @param config                  The collector connection config
   * @param databaseName            The database or database alias
   * @param baseTableMetadata       The metadata for the view
   * @param environmentContext      Contains environment-specific JDBC sql info
   * @return the SQL with the materialized view definition; may return null if the SQL can't be determined
   */
  protected String getMaterializedViewSql(T config, String databaseName,
      BaseTableMetadata baseTableMetadata,
      CollectorEnvironmentContext environmentContext)
  {
    getEventReporter().reportInfo(
        KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
        "Collector %s does not support harvesting of lineage from materialized views.".formatted(
            getClass().getName()),
        AbstractJdbcCollector.class);
    return null;
  }
  
  /**
   * Obtains the {@link JdbcCollectorContext} for the database type of this collector.
   * @return the collector context, or null if the database type is not supported
   */
  protected final JdbcCollectorContext getCollectorContext() {
    // May be null. collectViewLineage checks for this and skips lineage for unsupported database
    // types.
    return JdbcCollectorContext.Factory.INSTANCE.getContextFor(getDatabaseType());
  }

  protected final Resource getAgentResource(String agentName)
  {
    // Null or empty names produce no agent and return null.
    if (StringUtils.isEmpty(agentName)) {
      return null;
    }
    // computeIfAbsent creates at most one agent resource per exact name for this collector
    // instance. Repeated owners or roles therefore share one node instead of each adding a new
    // blank resource.
    return agentResourceCache.computeIfAbsent(agentName, (name) -> {
      Resource agentResource = getCatalogModel().createResource();
      getCatalogModel().add(agentResource, RDF.type, KosTerms.Agent);
      addNullableStringLiteralToModel(agentResource, KosTerms.localId, name);
      addNullableStringLiteralToModel(agentResource, KosTerms.title, name);
      return agentResource;
    });
  }

  private Resource collectView(T config, String databaseName,
      Resource db, BaseTableMetadata baseTableMetadata,
      DatabaseAsset databaseAsset,
      CollectorEnvironmentContext environmentContext,
      SelectResolutionContext.Factory selectResolutionContextFactory,
      MintFactory mintFactory)
  {
    Resource viewType;
    String viewDefinitionSql;
    
    // Both spellings of the materialized view type are recognised. Any other type is treated as a
    // plain view.
    if ("MATERIALIZED VIEW".equals(baseTableMetadata.getTableType()) ||
        "MATERIALIZED_VIEW".equals(baseTableMetadata.getTableType())) {
      viewType = KosTerms.DatabaseMaterializedView;
      viewDefinitionSql = getMaterializedViewSql(config, databaseName, baseTableMetadata,
          environmentContext);
    } else {
      viewType = KosTerms.DatabaseView;
      viewDefinitionSql = getViewSql(config, databaseName, baseTableMetadata,
          environmentContext);
    }
    // The override runs after the definition SQL has been fetched, so it changes only the catalog
    // type, not which SQL getter was used.
    viewType = overrideCustomViewType(viewType, baseTableMetadata.getTableType());
    Resource viewResource = collectBaseTable(config, db, baseTableMetadata, databaseAsset,
        viewType, mintFactory);

    collectExternalUrl(config, databaseName, baseTableMetadata, viewType, viewResource,
        environmentContext);

    // A null definition, as the default getters return, skips both the definitionSql statement and
    // lineage.
    if (viewDefinitionSql != null)
    {
      addNullableStringLiteralToModel(
          viewResource, KosTerms.definitionSql, viewDefinitionSql);
      if (!config.isDisableLineage()) {
        InstrumentationUtil.start("calling collectViewLineage");
        collectViewLineage(config, databaseName, databaseAsset, baseTableMetadata,
            viewResource, viewDefinitionSql, selectResolutionContextFactory, mintFactory);
        InstrumentationUtil.end();
      }
    }
    return viewResource;
  }

  /**
   * An opportunity to override the view type certain based on the type from the
   * database metadata, when the database provides information that is more specific
   * than {@link KosTerms#DatabaseView} or {@link KosTerms#DatabaseMaterializedView}.
   * @param viewType the current view type
   * @param tableTypeName the type of the view according to the database metadata
   * @return the view type to use
   */
  protected Resource overrideCustomViewType(Resource viewType, String tableTypeName)
  {
	  return viewType;
  }
  /**
   * Invoked from collectView to harvest lineage from the view definition SQL.
   * Constructs a {@link SelectResolutionContext} and then outputs the lineage from columns
   * of the view to columns of the base tables used in the view definition.
   */
  protected void collectViewLineage(final T config, final String databaseName,
      final DatabaseAsset databaseAsset, final BaseTableMetadata baseTableMetadata,
      final Resource viewResource, final String viewDefinitionSql,
      final SelectResolutionContext.Factory selectResolutionContextFactory,
      final MintFactory mintFactory)
  {
    final JdbcCollectorContext collectorContext = getCollectorContext();

    if (collectorContext != null)
    {
      getEventReporter().reportStatusUpdateInfo(
          "Harvesting intra-database view lineage for view %s".formatted(baseTableMetadata.tableName),
          AbstractJdbcCollector.class);
      KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
      TableLineageCatalogWriter tableLineageCatalogWriter =
          new TableLineageCatalogWriter(getCatalogModel(), generator);
      List<KosCollectorEvent> issueEvents = new ArrayList<>();
      // Issues go to the collector's reporter and are also captured in issueEvents. The captured
      // list later decides whether the view gets an incomplete curation status.
      EventReporter compositeReporter = new CompositeEventReporter()
          .addReporter(getEventReporter())
          .addReporter(issueEvents::add);
      try(Timer.Context c = timer("collectViewLineage"))
      {
        // The access resolver is initialised before the resolution context and parser are built,
        // with a lazy connection supplier rather than an open connection.
        collectorContext.getAccessResolver().init(
            () -> this.connect(config, databaseName),
            databaseAsset.getName());
        SelectResolutionContext selectResolutionContext = selectResolutionContextFactory
            .builder()
            .databaseLocation(databaseAsset.getLocation())
            .connectionProvider(() -> this.connect(config, databaseName))
            .databaseName(databaseAsset.getName())
            .schemaName(baseTableMetadata.parentTableSchemaName)
            .collectorContext(collectorContext)
            .cacheContexts(true)
            .databaseLinkHostResolver(collectorContext.getDatabaseLinkHostResolver(config))
            .eventReporter(compositeReporter)
            .build();
        SqlParser parser = collectorContext.getSqlParser(
            compositeReporter,
            config.getLineageSqlParsingTimeout());
        // try-with-resources closes the parser whether parsing succeeds or throws.
        try (parser)
        {
          InstrumentationUtil.start("parsing view sql for view " + baseTableMetadata.tableName);
          ParsedSelect select = parseViewSql(viewDefinitionSql, parser);
          InstrumentationUtil.end();
    
          InstrumentationUtil.start("resolving select and writing lineage statements for view " + baseTableMetadata.tableName);
          // A select that fails to parse (null) or fails to resolve goes to
          // handleUnresolvedSelectParsing, and no lineage statements are written.
          if (select != null &&
              select.resolve(selectResolutionContext))
          {
            InstrumentationUtil.start("calling writeLineageStatements");
            tableLineageCatalogWriter.writeLineageStatements(
                compositeReporter, selectResolutionContext, databaseAsset, baseTableMetadata.parentTableSchemaName,
                baseTableMetadata.tableName, baseTableMetadata.tableName, select,
                collectorContext);
            InstrumentationUtil.end();
          } else {
            handleUnresolvedSelectParsing(
                config, databaseName, databaseAsset, baseTableMetadata, mintFactory);
          }
          InstrumentationUtil.end();
        } catch (Exception e) {
          compositeReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
              "Unexpected exception encountered harvesting intra-database lineage information for view %s".formatted(
                  baseTableMetadata.tableName),
              null, e, AbstractJdbcCollector.class);
        }
        
      }
      // This runs after the timed block whether or not lineage succeeded. Warnings raised above,
      // including the caught exception, are what produce a curation status.
      writeResourceCurationStatusStatements(viewResource, issueEvents);
      
    } else {
      getEventReporter().reportInfo(
          KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
          "Skipping harvesting of intra-database view lineage for view %s; databases of type %s are not supported.".formatted(
              baseTableMetadata.tableName, getDatabaseType()),
          AbstractJdbcCollector.class);
    }
  }


  /**
   * Writes at most one incomplete curation status, described by the first Error or Warning event.
   * A throwable's message is preferred over the event message, and events with neither are
   * skipped. An empty list or info-only events write nothing.
   */
  private void writeResourceCurationStatusStatements(Resource subjectResource, List<KosCollectorEvent> issueEvents) {
    String firstDescription = issueEvents.stream()
        .filter(((KosCollectorEvent e) -> Set.of(
            KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Error,
            KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning).contains(e.getLevel())))
        .map(e -> e.getThrowable() != null ? e.getThrowable().getMessage() : e.getMessage())
        .filter(Objects::nonNull)
        .findFirst().orElse(null);
    if (firstDescription != null) {
      Resource curationStatusResource = getCatalogModel().createResource();
      getCatalogModel().add(curationStatusResource, RDF.type, KosTerms.ResourceCurationStatus);
      getCatalogModel().add(subjectResource, KosTerms.hasCurationStatus, curationStatusResource);
      getCatalogModel().add(curationStatusResource, KosTerms.hasCurationStatusType, KosTerms.RESOURCE_CURATION_STATUS_TYPE_INCOMPLETE);
      getCatalogModel().add(curationStatusResource, KosTerms.curationStatusDescription, firstDescription);
    }
  }

  /**
   * Performs additional post-processing when the select statement for a given sql
   * could not be parsed or resolved.
   * @param config                  The collector connection config
   * @param databaseName            The database or database alias
   * @param databaseAsset           The database asset being harvested
   * @param baseTableMetadata       The metadata about the base table
   * @param mintFactory             The factory for minting resources
   */
  protected void handleUnresolvedSelectParsing(
      final T config, final String databaseName,
      final DatabaseAsset databaseAsset,
      final BaseTableMetadata baseTableMetadata,
      final MintFactory mintFactory)
  {
    // no-op by default
  }

  /**
   * Parse the provided SQL code for the view using the provided {@link SqlParser}.
   * The default implementation simply parses the code as a view definition select
   * statement, but may be overridden by specific collectors to perform more advanced
   * parsing technique.
   * @param viewDefinitionSql       The SQL code for the view definition
   * @param sqlParser               The {@link SqlParser} to use to parse the view definition
   * @return the {@link ParsedSelect} representing the select statement
   */
  protected ParsedSelect parseViewSql(String viewDefinitionSql, SqlParser sqlParser) {
    // Do the default processing
    return sqlParser.parseCreateViewStatement(viewDefinitionSql);
  }

  protected void collectExternalUrl(final T config,
      final String databaseName,
      final BaseTableMetadata baseTableMetadata,
      final Resource tableTypeResource,
      final Resource tableResource,
      final CollectorEnvironmentContext environmentContext)
  {
    // Intentional no-op by default. To be overridden by specific collectors.
  }

  /**
   * @return the new {@link Resource} for the table or view
   */
  protected Resource collectBaseTable(final T config,
      final Resource db,
      final BaseTableMetadata baseTableMetadata,
      final DatabaseAsset databaseAsset,
      final Resource tableTypeResource,
      final MintFactory mintFactory
      )
  {
    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
    DatabaseTable databaseTable = null;
    String parentTableSchemaName = baseTableMetadata.parentTableSchemaName;
    // For custom table types the label starts as the type URI and is replaced only when the custom
    // hook actually produced a table.
    String tableTypeLabel = tableTypeResource.getURI();
    if (tableTypeResource.equals(KosTerms.DatabaseView)) {
      // Labels are the lowercase type names used in the status message, e.g. "materialized view".
      tableTypeLabel = "VIEW".toLowerCase();
      databaseTable = generateDatabaseView(generator, databaseAsset,
          parentTableSchemaName, baseTableMetadata.tableName, mintFactory, config);
    } else if (tableTypeResource.equals(KosTerms.DatabaseMaterializedView)) {
      tableTypeLabel = "MATERIALIZED VIEW".toLowerCase();
      databaseTable = generateDatabaseMaterializedView(generator, databaseAsset,
          parentTableSchemaName, baseTableMetadata.tableName, mintFactory);
    } else if (tableTypeResource.equals(KosTerms.DatabaseTable)) {
      tableTypeLabel = "TABLE".toLowerCase();
      databaseTable = generateDatabaseTable(databaseAsset, 
          baseTableMetadata.parentTableSchemaName, baseTableMetadata.tableName, mintFactory, config);
    } else {
      // hook to generate specific database table type
      // the following method is responsible for setting all other table properties
      // like columns, schema and the like
      databaseTable = generateCustomDatabaseTableType(
          databaseAsset, parentTableSchemaName, baseTableMetadata.tableName,
          tableTypeResource, mintFactory, config);
      if (databaseTable != null) {
        tableTypeLabel = generateCustomTableTypeLabel(tableTypeResource, tableTypeLabel);
      }
    }
    
    // This runs even when no table was generated; in that case it reports a warning and catalogs
    // nothing.
    collectBaseTableProperties(config, db, baseTableMetadata, databaseAsset, tableTypeResource, 
                               databaseTable, tableTypeLabel, parentTableSchemaName, mintFactory);
    
    // External sources are collected only when lineage is enabled and a table object exists.
    if (! config.isDisableLineage() && databaseTable != null) {
      collectBaseTableExternalSources(config, databaseAsset, baseTableMetadata, databaseTable, mintFactory);
    }
    // Null means the table type could not be generated.
    return databaseTable != null ? databaseTable.getWrappedResource() : null;
  }
  
  protected String generateCustomTableTypeLabel(
      Resource tableTypeResource, String originTableTypeLabel) {
    /* Intentional no operation */
    return originTableTypeLabel; 
  }
  
  /**
   * Returning null here, the default, means custom table types are not cataloged.
   */
  protected DatabaseTable generateCustomDatabaseTableType(
      DatabaseAsset databaseAsset,
      String parentTableSchemaName, String tableName,
      Resource tableTypeResource, MintFactory mintFactory, T config) {
    /* Intentional no operation */
    return null;
  }
  
  protected void collectBaseTableExternalSources(final T config,
                                                 final DatabaseAsset databaseAsset,
                                                 final BaseTableMetadata baseTableMetadata,
                                                 final DatabaseTable databaseTable,
                                                 final MintFactory mintFactory) {
    /* Intentional no operation */
  }


  protected void collectBaseTableProperties(final T config,
      final Resource db,
      final BaseTableMetadata baseTableMetadata,
      final DatabaseAsset databaseAsset,
      final Resource tableTypeResource, final DatabaseTable databaseTable, 
      String tableTypeLabel, String parentTableSchemaName,
      final MintFactory mintFactory) {

    // A null table is reported as a warning and not added to the catalog.
    if(databaseTable != null) {
      databaseTable.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
      Resource tableResource = databaseTable.getWrappedResource();
      getEventReporter().reportStatusUpdateInfo(String.format("Cataloging %s %s in schema %s: %s",
          tableTypeLabel, baseTableMetadata.tableName, parentTableSchemaName,
          tableResource.getURI()), AbstractJdbcCollector.class);
      addNullableStringLiteralToModel(tableResource, KosTerms.localId, baseTableMetadata.tableName);
      addNullableStringLiteralToModel(tableResource, KosTerms.title, baseTableMetadata.tableName);
      // Empty remarks are skipped so no blank description is written.
      if (baseTableMetadata.remarks != null && ! baseTableMetadata.remarks.isEmpty())
      {
        catalogModel.add(tableResource, KosTerms.description, baseTableMetadata.remarks);
      }
      // A table with a schema name is attached to its schema resource. Without one it hangs
      // directly off the database resource.
      if (parentTableSchemaName != null)
      {
        Resource tableParentSchemaResource = createDatabaseSchemaResource(
            config, db,
            databaseAsset,
            parentTableSchemaName,
            mintFactory);
        catalogModel.add(tableParentSchemaResource, KosTerms.hasTable, tableResource);
      }
      else
      {
        catalogModel.add(db, KosTerms.hasTable, tableResource);
      }
    } else {
      getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
               "Unable to create table resource for %s".formatted(baseTableMetadata.tableName), null, null, AbstractJdbcCollector.class);
    }
  }

  /**
   * Creates the schema resource, titles it with its name and links it to the database resource
   * before it is returned.
   */
  private Resource createDatabaseSchemaResource(
      final T config,
      final Resource db,
      final DatabaseAsset databaseAsset,
      final String schemaName,
      final MintFactory mintFactory)
  {
    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
    DatabaseSchema databaseSchema = generateDatabaseSchema(generator, databaseAsset, schemaName, mintFactory, null);
    Resource databaseSchemaResource = addToCatalog(databaseSchema);
    catalogModel.add(databaseSchemaResource, KosTerms.localId, schemaName);
    catalogModel.add(databaseSchemaResource, KosTerms.title, schemaName);
    catalogModel.add(db, KosTerms.hasSchema, databaseSchemaResource);
    return databaseSchemaResource;
  }

}
