package org.garvora.collectors.jdbc;
import com.codahale.metrics.Timer;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTableIndex;
import org.garvora.mint.MintFactory;
import org.garvora.util.InstrumentationUtil;

/**
 * Harvests table, index, function, trigger, type, synonym and procedure metadata
 * from a database connection and writes it into the catalog model.
 */
@Slf4j
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T>
  {

  /**
   * Decides per schema and object name whether an object is written to the catalog.
   */
  public interface DatabaseObjectFilter
    {
    boolean includeObject(String schemaName, String objectName);
    }

  /**
   * This method gathers a list of tables (heavily genericized for different database
   * platforms) and their metadata into a map, then iterates over the map and fetches
   * metadata about the attributes of each.
   * @param config The collector configuration
   * @param databaseName The name of the database
   * @param connection The connection to the database
   * @param databaseAsset The database asset
   * @param db The database resource
   * @param databaseSchema The database schema
   * @param environmentContext environmentContext Re-useable state data for the collection task
   * @param selectResolutionContextFactory The factory used when resolving view selects
   * @param mintFactory The mint factory
   * @return The metadata of the tables and views whose types were searched
   */
  private Map<String, BaseTableMetadata> collectTables(T config, String databaseName, ResilientConnection connection, DatabaseAsset databaseAsset, Resource db, String databaseSchema, CollectorEnvironmentContext environmentContext, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) throws SQLException
    {
    DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();

    Map<String, BaseTableMetadata> tableMap = buildBaseTableMetadataMap(config, databaseName, databaseMetaData, databaseSchema, environmentContext);
    tableMap = sortedCopyOf(tableMap);

    final Set<String> tableTypesToSearch = Arrays.stream(this.getTableTypesToSearch()).collect(Collectors.toSet());
    final Set<String> viewTypesToSearch = Arrays.stream(this.getViewTypesToSearch(config)).collect(Collectors.toSet());

    // Table resources must be set here before the extended pass below, because index harvesting
    // links an index to its table only through getTableResource().
    tableMap.values()
            .stream()
            .filter(md -> tableTypesToSearch.contains(md.tableType))
            .forEach(md ->
            {
            final Resource resource = this.collectTable(config, connection, db, md, databaseName, databaseAsset, environmentContext, mintFactory);
            md.setTableResource(resource);
            });

    // Views run after tables, so a type listed in both sets gets the view resource, which replaces
    // the table resource set above.
    tableMap.values()
            .stream()
            .filter(md -> viewTypesToSearch.contains(md.tableType))
            .forEach(md ->
            {
            final Resource resource = this.collectView(config, databaseName, db, md, databaseAsset, environmentContext, selectResolutionContextFactory, mintFactory);
            md.setTableResource(resource);
            });

    Set<String> filteredTypes = Stream.of(tableTypesToSearch, viewTypesToSearch).flatMap(Set::stream).collect(Collectors.toSet());
    // Keys come from a map and are already unique, so the merge function never runs; LinkedHashMap
    // keeps the iteration order of tableMap.
    HashMap<String, BaseTableMetadata> ret = tableMap.entrySet()
                                                     .stream()
                                                     .filter(entry -> filteredTypes.contains(entry.getValue().tableType))
                                                     .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (x, y) -> y, LinkedHashMap::new));


    // Turning off extended metadata also skips index harvesting, which runs only from this pass.
    if (!config.isDisableExtendedMetadata())
      {
      InstrumentationUtil.start("harvesting extended table metadata");
      // The full map is passed, not just the searched types, so the index pass also sees entries
      // that were never collected; their table resource is still null and their indexes are not
      // linked to any table.
      collectExtendedTableMetadata(config, environmentContext, connection, databaseAsset, databaseSchema, tableMap, mintFactory);
      InstrumentationUtil.end();
      }

    return ret;
    }

  /**
   * This method exists to allow individual drivers that supply versions of the
   * JDBC APIs (broadly) but that don't meet the standard spec. This method should
   * return large quantities of table metadata if possible.
   * @param config The data source configuration
   * @param databaseName The name of the database
   * @param databaseMetaData The java.sql.DatabaseMetaData instance
   * @param databaseSchema The name of the database schema
   * @param context The context data
   * @return A HashMap instance containing all of the table metadata we can
   * gather.
   */
  protected Map<String, BaseTableMetadata> buildBaseTableMetadataMap(T config, String databaseName, DatabaseMetaData databaseMetaData, String databaseSchema, CollectorEnvironmentContext context)
    {
    Map<String, BaseTableMetadata> tableMap = new HashMap<>();

    // Resources close in reverse order, so the result set is closed before the timer stops and its
    // close is included in the timing.
    try (final Timer.Context ignored = this.timer("buildBaseTableMetadataMap");
         ResultSet tables = databaseMetaData.getTables(this.getMetadataDatabasePatternValue(databaseName), databaseSchema, null, null))
      {
      while (tables.next())
        {
        BaseTableMetadata baseTableMetadata = BaseTableMetadata.builder()
                                                               .tableName(this.getMetadataResultSetString(tables, "TABLE_NAME"))
                                                               .parentTableSchemaName(getParentTableSchemaName(getMetadataResultSetString(tables, getMetadataTableSchemParamName()), databaseSchema))
                                                               .remarks(this.getMetadataResultSetString(tables, "REMARKS"))
                                                               .tableType(this.getMetadataResultSetString(tables, "TABLE_TYPE"))
                                                               .databaseName(databaseName)
                                                               .build();
        // Keyed by table name alone, so two rows with the same name in different schemas leave
        // only the last one read.
        tableMap.put(baseTableMetadata.tableName, baseTableMetadata);
        }
      }
    catch (SQLException e)
      {
      // On failure the rows read so far are kept and returned; the lineage hook below still runs
      // on that partial map.
      this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, String.format("An unexpected error occurred while harvesting table metadata for schema %s", databaseSchema), null, e, AbstractJdbcCollector.class);
      }
    // Lineage sources are skipped entirely when lineage is disabled.
    if (!config.isDisableLineage()){
        buildBaseTableExternalSourcesMap(config, databaseName, databaseSchema, tableMap);
    }
    return tableMap;
    }

  protected String getParentTableSchemaName(String metadataResultSetString, String defaultDatabaseSchema)
  {
    // A driver that leaves the schema column null gets the schema that was requested.
    return metadataResultSetString != null ? metadataResultSetString: defaultDatabaseSchema;
  }

  protected void buildBaseTableExternalSourcesMap(JdbcConfig config, String databaseName, String databaseSchema, Map<String, BaseTableMetadata> tableMap)
  {
    // Hook for subclasses that record the external sources of tables
  }

  protected void harvestMetadataTableIndexInfo(T config, ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, MintFactory mintFactory)
    {
    try
      {
      DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();

      tableMap.forEach((tableName, tableMetadata) ->
        {
        if (isIndexableTableType(tableMetadata.getTableType()))
          {
          // With unique set to false, non-unique indexes are returned as well; approximate set to
          // true lets the driver return cached or estimated statistics.
          try (ResultSet indexInfo = databaseMetaData.getIndexInfo(getCatalogNameIndexInfo(databaseAsset.getName()), tableMetadata.parentTableSchemaName,
                                                                   tableName, false, true))
            {
            Map<IndexKey, IndexData> indexMap = buildIndexMap(indexInfo);
            indexMap.forEach((key, data) -> collectDatabaseIndexWithColumns(config, databaseAsset, tableName, tableMetadata, data, mintFactory));
            }
          catch (SQLException e1)
            {
            this.getEventReporter().reportWarning(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "Unable to harvest table index info metadata for table %s in schema %s".formatted(tableName, tableMetadata.parentTableSchemaName),
              "See the log for more information.", e1, AbstractJdbcCollector.class);
            }
          }
        });
      }
    catch (SQLException e)
      {
      // Reached only when the metadata object itself cannot be obtained, so no table is processed.
      this.handleConnectionError("Unable to catalog tables index info in " + databaseAsset.getName() + "." + databaseSchema + " schema.", e);
      }
    }

  protected Map<IndexKey, IndexData> buildIndexMap(ResultSet indexInfo) throws SQLException
    {
    Map<IndexKey, IndexData> indexMap = new LinkedHashMap<>();
    while (indexInfo.next())
      {

      final String indexNameRaw = this.getMetadataResultSetString(indexInfo, "INDEX_NAME");
      short indexType = indexInfo.getShort("TYPE");
      if (shouldSkipIndexType(indexType))
        {
        continue;
        }

      // All unnamed indexes of the same type share this placeholder and merge into one entry.
      final String indexName = StringUtils.isBlank(indexNameRaw) ? "TableIndex" : indexNameRaw;
      // The key pairs name with type, so one name reported under two index types yields two
      // separate indexes.
      final IndexKey key = new IndexKey(indexName, indexType);

      IndexData data = indexMap.computeIfAbsent(key, k -> new IndexData(indexName, indexType));

      // Every row of an index describes one column; index-wide fields are taken from the first row
      // only, and a null nonUnique marks an entry not yet filled.
      if (data.getNonUnique() == null)
        {
        data.setNonUnique(indexInfo.getBoolean("NON_UNIQUE"));
        data.setIndexQualifier(this.getMetadataResultSetString(indexInfo, "INDEX_QUALIFIER"));
        data.setCardinality(indexInfo.getLong("CARDINALITY"));
        data.setPages(indexInfo.getLong("PAGES"));
        data.setFilterCondition(this.getMetadataResultSetString(indexInfo, "FILTER_CONDITION"));
        }
      String columnName = this.getMetadataResultSetString(indexInfo, "COLUMN_NAME");
      final short ordinalPosition = indexInfo.getShort("ORDINAL_POSITION");
      String sortSequence = this.getMetadataResultSetString(indexInfo, "ASC_OR_DESC");

      try
        {
        // If the transform fails, the untransformed column name is kept and only an info message
        // is reported.
        columnName = transformIndexColumnName(indexInfo, columnName, sortSequence);
        }
      catch (SQLException e)
        {
        this.getEventReporter().reportInfo("Failed to transform index column name for column %s: %s".formatted(columnName, e.getMessage()));
        }

      // Rows with position 0 or a blank column carry no column and are dropped; a repeated
      // position replaces the earlier column.
      if (StringUtils.isNotBlank(columnName) && ordinalPosition > 0)
        {
        // A positive short ordinal always fits in an int, so the cast loses nothing.
        data.getColumns().put((int) ordinalPosition, new ColumnInfo(columnName, sortSequence));
        }
      }
    return indexMap;
    }

  protected String transformIndexColumnName(ResultSet indexInfo, String columnName, String sortSequence) throws SQLException
    {
    return columnName;
    }

  protected void collectDatabaseIndexWithColumns(T config, DatabaseAsset databaseAsset, String tableName, BaseTableMetadata tableMetadata, IndexData indexData, MintFactory mintFactory) {
    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
    // Example: table ORDERS with index IX_DATE gives the title and local id "ORDERS.IX_DATE".
    String title = tableName + "." + indexData.getIndexName();
    Resource indexTypeResource = getIndexTypeResource(indexData.getIndexType());

    // The index name and its type, as a decimal string, both feed the IRI, matching the key used
    // in buildIndexMap.
    DatabaseTableIndex databaseTableIndex = generator.generateDatabaseTableIndex(
        databaseAsset.getContext(), databaseAsset.getSubContext(), databaseAsset.getLocation(), databaseAsset.getId(), tableMetadata.parentTableSchemaName, tableName, indexData.getIndexName(), String.valueOf(indexData.getIndexType()));
    databaseTableIndex
      .indexName(indexData.getIndexName())
      .hasTableIndexType(indexTypeResource)
      .localId(title)
      .title(title);

    final Resource databaseTableIndexResource = addToCatalog(databaseTableIndex);

    addNullableBooleanLiteralToModel(databaseTableIndexResource, KosTerms.nonUnique, indexData.getNonUnique());
    addNullableStringLiteralToModel(databaseTableIndexResource, KosTerms.indexQualifier, indexData.getIndexQualifier());
    addNullableLongLiteralToModel(databaseTableIndexResource, KosTerms.cardinality, indexData.getCardinality());
    addNullableLongLiteralToModel(databaseTableIndexResource, KosTerms.pages, indexData.getPages());
    addNullableStringLiteralToModel(databaseTableIndexResource, KosTerms.filterCondition, indexData.getFilterCondition());

    // Attach the index to the table
    final Resource tableResource = tableMetadata.getTableResource();
    // The index resource is still added to the catalog when the table was not collected, but it is
    // left unattached.
    if (tableResource != null) {
      this.catalogModel.add(tableResource, KosTerms.hasTableIndex, databaseTableIndexResource);
    }
    // A column list is created only when at least one usable column row was read.
    if (!indexData.getColumns().isEmpty())
      {
      Resource columnListResource = this.getCatalogModel().createResource();
      this.getCatalogModel().add(databaseTableIndexResource, KosTerms.hasIndexColumns, columnListResource);
      this.getCatalogModel().add(columnListResource, RDF.type, KosTerms.ColumnList);

      indexData.getColumns().forEach((position, columnInfo) ->
        {
        Resource columnListEntryResource = this.getCatalogModel().createResource();
        this.getCatalogModel().add(columnListEntryResource, RDF.type, KosTerms.IndexColumnListEntry);
        this.getCatalogModel().add(columnListResource, KosTerms.hasColumnListEntry, columnListEntryResource);

        log.debug("Index name: {}. Generating column IRI (hasIndexColumns) for index column {} in schema.table {}.{}.", indexData.getIndexName(), columnInfo.getColumnName(), tableMetadata.parentTableSchemaName, tableName);
        Resource columnResource = this.catalogModel.createResource(getDatabaseColumnIri(generator, databaseAsset, tableMetadata.parentTableSchemaName, tableName, columnInfo.getColumnName(), mintFactory, null));

        // The list index records the column's ordinal position within the index, starting at 1.
        addNullableIntLiteralToModel(columnListEntryResource, KosTerms.listIndex, position);
        this.getCatalogModel().add(columnListEntryResource, KosTerms.hasMemberColumn, columnResource);

        addNullableStringLiteralToModel(columnListEntryResource, KosTerms.indexSortSequence, columnInfo.getSortSequence());
        });
      }
  }

  private Resource getIndexTypeResource(short indexType)
    {
    Resource indexTypeResource;
    switch (indexType)
      {
      case DatabaseMetaData.tableIndexClustered:
        indexTypeResource = KosTerms.DATABASE_TABLE_INDEX_CLUSTERED;
        break;
      case DatabaseMetaData.tableIndexHashed:
        indexTypeResource = KosTerms.DATABASE_TABLE_INDEX_HASHED;
        break;
      case DatabaseMetaData.tableIndexStatistic:
      // Statistic rows that reach this point are typed the same as other and unknown index types.
      case DatabaseMetaData.tableIndexOther:
      default:
        indexTypeResource = KosTerms.DATABASE_TABLE_INDEX_OTHER;
        break;
      }
    return indexTypeResource;
    }

  /**
   * Lets a driver pass a different catalog value to getIndexInfo than the asset name.
   */
  protected String getCatalogNameIndexInfo(String databaseName)
    {
    return databaseName;
    }

  /**
   * Lets a driver read the schema from a result column other than the standard TABLE_SCHEM label.
   */
  protected String getMetadataTableSchemParamName()
    {
    return "TABLE_SCHEM";
    }

  /**
   * This method gives any implementing subclass a chance to add additional
   * types of extended table metadata.
   * @param config The collector config
   * @param context The environment context
   * @param connection The connection to the database
   * @param databaseAsset The asset instance
   * @param databaseSchema The name of the database schema
   * @param tableMap The table metadata map
   * @param mintFactory The mint factory
   */
  protected void collectExtendedTableMetadata(T config, CollectorEnvironmentContext context, ResilientConnection connection, DatabaseAsset databaseAsset, String databaseSchema, Map<String, BaseTableMetadata> tableMap, MintFactory mintFactory)
    {
    this.harvestMetadataTableIndexInfo(config, connection, databaseAsset, databaseSchema, tableMap, mintFactory);
    }


  protected void collectExtendedColumnMetadata(T config, CollectorEnvironmentContext context, ResilientConnection connection, String databaseName, String databaseSchema, Map<String, BaseTableMetadata> tableMap, Map<String, List<ColumnMetadata>> columnMap)
    {
    // Override in concrete subclasses to harvest extended column metadata.
    }

  private void collectTriggers(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, MintFactory mintFactory)
    {
    if (!config.isDisableExtendedMetadata())
      {
      this.collectExtendedTriggerMetadata(config, databaseAsset, databaseSchema, connection, mintFactory);
      }
    }

  private void collectUserDefinedTypes(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, MintFactory mintFactory)
    {
    if (!config.isDisableExtendedMetadata())
      {
      this.collectExtendedUserDefinedTypeMetadata(config, databaseAsset, databaseSchema, connection, mintFactory);
      }
    }

  private void collectSynonyms(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, MintFactory mintFactory)
    {
    if (!config.isDisableExtendedMetadata())
      {
      this.collectExtendedSynonymMetadata(config, databaseAsset, databaseSchema, connection, mintFactory);
      }
    }

  private void collectFunctions(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, SelectResolutionContext.Factory selectResolutionContextFactory, CollectorEnvironmentContext context, MintFactory mintFactory)
    {
    InstrumentationUtil.start("collect functions");


    List<DatabaseProcedure> functions = this.collectBasicFunctionMetadata(config, databaseAsset, databaseSchema, connection, context, mintFactory);
    // The extended pass gets the list from the basic pass, whether or not the basic pass wrote
    // anything.
    if (!config.isDisableExtendedMetadata())
      {
      InstrumentationUtil.start("extended function metadata");
      this.collectExtendedFunctionMetadata(config, databaseAsset, databaseSchema, connection, functions, selectResolutionContextFactory, mintFactory);
      InstrumentationUtil.end();
      }
    InstrumentationUtil.end();
    }

  private Set<String>  getColumnNamesInResultSet(ResultSet rs) throws  SQLException
    {
    Set<String> columnNames = new HashSet<>();
    ResultSetMetaData rsmd = rs.getMetaData();
    for(int i=1;  i<=rsmd.getColumnCount(); i++)
      {
      columnNames.add(rsmd.getColumnName(i));
      }
    return columnNames;
    }
  private List<DatabaseProcedure> collectBasicFunctionMetadata(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, CollectorEnvironmentContext context, MintFactory mintFactory)
    {
    this.getEventReporter().reportStatusUpdateInfo("Harvesting functions from schema " + databaseSchema, AbstractJdbcCollector.class);
    KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

    // If fetching fails, this empty immutable list is what the extended pass receives.
    List<DatabaseProcedure> ret = Collections.emptyList();

    try
      {
      DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
      DatabaseObjectFilter filter = this.getFunctionFilter(connection, databaseAsset.getName(), databaseSchema, config, context);

      try
        {
        ret = fetchFunctions(databaseAsset.getName(), databaseSchema, databaseMetaData, config, context);
        // The filter only limits what is written to the catalog; the unfiltered list is returned,
        // so excluded functions reach the extended pass with no resource set.
        ret
          .stream()
          .filter(f -> filter.includeObject(databaseSchema, f.getName()))
          .sorted(Comparator.comparing(DatabaseProcedure::getName))
          .forEach(f ->
          {
          String functionName = f.getName();
          this.getEventReporter().reportStatusUpdateInfo("Harvesting metadata for function " + functionName + " in schema " + databaseSchema, AbstractJdbcCollector.class);

          DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                                                                                       .context(config.getContext())
                                                                                       .subcontext(config.getSubContext())
                                                                                       .databaseLocation(databaseAsset.getLocation())
                                                                                       .databaseId(databaseAsset.getId())
                                                                                       .schema(databaseSchema)
                                                                                       .build();

          DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
          // The schema IRI is coined again for each function from the same parameters.
          Resource schemaResource = this.catalogModel.createResource(generator.coinDatabaseSchemaIri(schemaIriParameters, schemaMint));

          // If the specific name is not usable in the IRI, use the function name instead.
          String specificName = f.getSpecificName();
          // A blank specific name is replaced, so the IRI and local id then use the function name.
          if(useFunctionNameInIri(specificName))
            {
            specificName = functionName;
            }
          Resource functionResource = this.generateFunctionResource(config, generator, databaseAsset, databaseSchema, specificName, mintFactory);
          f.setResource(functionResource);

          this.catalogModel.add(schemaResource, KosTerms.hasFunction, functionResource);
          this.catalogModel.add(functionResource, KosTerms.localId, specificName);
          this.catalogModel.add(functionResource, KosTerms.title, functionName);
          if (f.getType() != null)
            {
            final Resource functionTypeResource = this.getFunctionTypeResource(f.getType().shortValue());
            this.catalogModel.add(functionResource, KosTerms.hasFunctionType, functionTypeResource);
            }
          else
            {
            // A function without a type is still cataloged; only the type triple is left out.
            this.getEventReporter().reportInfo(
              KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
              "The metadata record for function %s does not contain FUNCTION_TYPE, so no kos:hasFunctionType triple will be written to the catalog graph.".formatted(functionName),
              AbstractJdbcCollector.class);
            }
          this.addNullableStringLiteralToModel(functionResource, KosTerms.description, f.getRemarks());
          });
        }
      catch (SQLException se)
        {
        this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "An unexpected error occurred while fetching functions metadata.", null, se, AbstractJdbcCollector.class);
        }
      }
    catch (SQLException e)
      {
      this.handleConnectionError("Unable to catalog functions metadata.", e);
      }

    return ret;
    }
  protected boolean useFunctionNameInIri(String specificName)
    {
    return StringUtils.isBlank(specificName);
    }

  /**
   * A wrapper method that facilitates collecting stored procedure metadata
   * @param config The config instance
   * @param databaseAsset The database asset
   * @param databaseSchema The schema to use
   * @param connection The connection instance
   * @param selectResolutionContextFactory The factory used when resolving selects
   * @param mintFactory The mint factory
   */
  private void collectStoredProcedures(T config, DatabaseAsset databaseAsset, String databaseSchema, ResilientConnection connection, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory)
    {
    InstrumentationUtil.start("collect stored procedures");

    List<DatabaseProcedure> procedures = this.collectBasicStoredProcedureMetadata(config, databaseAsset, databaseSchema, connection, mintFactory);

    // The extended procedure pass is given the list from the basic pass, which may be empty.
    if (!config.isDisableExtendedMetadata())
      {
      InstrumentationUtil.start("extended stored procedure metadata");
      this.collectExtendedStoredProcedureMetadata(config, databaseAsset, databaseSchema, connection, procedures, selectResolutionContextFactory, mintFactory);
      InstrumentationUtil.end();
      }

    InstrumentationUtil.end();
    }

  }
