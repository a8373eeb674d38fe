package org.garvora.collectors.jdbc;
import com.codahale.metrics.Timer;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.parsing.AbstractDatabaseRoutineLineageCatalogWriter;
import org.garvora.collectors.jdbc.parsing.FunctionLineageCatalogWriter;
import org.garvora.collectors.jdbc.parsing.ParsedInsertUpdate;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SqlParser;
import org.garvora.collectors.jdbc.parsing.SqlStatementType;
import org.garvora.collectors.jdbc.parsing.StoredProcedureLineageCatalogWriter;
import org.garvora.events.CompositeEventReporter;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.garvora.kos.DatabaseFunction;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseStoredProcedure;
import org.garvora.mint.MintFactory;

/**
 * Base for JDBC collectors. It adds stored procedure and function metadata to catalogModel, and
 * adds routine lineage when a JdbcCollectorContext is available.
 */
public abstract class AbstractJdbcCollector<T extends JdbcConfig> extends AbstractBaseKosCollector<T> {

    /**
     * Filter for database objects.
     */
    public static interface DatabaseObjectFilter {
        /**
         * Returns true to keep the object. Callers pass the schema being harvested and the
         * object's name as reported by the database metadata.
         */
        boolean includeObject(String schemaName, String objectName);
    }

    /**
     * Filter of database objects by query or by schema-object pairs.
     *
     */
    public static record DatabaseObjectFilterByQueryOrSchema(
            Set<DatabaseObjectFilterByQueryOrSchema.IncludedObject> includedObjects) implements DatabaseObjectFilter {

        /**
         * Filter key. Record equality compares both names exactly and case-sensitively, and two
         * null components count as equal.
         */
        record IncludedObject(String schemaName, String objectName) {
        }

        @Override
        public boolean includeObject(String schemaName, String objectName) {
            // An object passes only when both names match one entry exactly. A filter built from
            // an empty set rejects everything.
            return includedObjects.contains(new IncludedObject(schemaName, objectName));
        }
    }

    /**
     * Fetches the stored procedures of one schema and mints a resource for each one that passes
     * the filter. The returned list holds every fetched entry, but setResource is called only on
     * the entries that passed the filter.
     */
    private List<DatabaseProcedure> collectBasicStoredProcedureMetadata(final T config,
                                                                        final DatabaseAsset databaseAsset,
                                                                        final String databaseSchema,
                                                                        ResilientConnection connection,
                                                                        final MintFactory mintFactory) {

        getEventReporter().reportStatusUpdateInfo(
                "Harvesting stored procedures from schema " + databaseSchema, AbstractJdbcCollector.class);
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Stays empty if getMetaData, the filter lookup or the fetch throws, so callers always get
        // a list back.
        List<DatabaseProcedure> ret = Collections.emptyList();
        try {
            DatabaseMetaData databaseMetaData = connection.getConnection().getMetaData();
            // The filter is built before fetching. An SQLException from it or from getMetaData is
            // treated as a connection error by the outer catch, not as a per-schema warning.
            DatabaseObjectFilter filter = getStoredProcedureFilter(connection, databaseSchema);
            try {
                // An SQLException here is reported as a warning for this schema only, and ret
                // stays empty.
                ret = fetchStoredProcedures(databaseAsset, databaseSchema, databaseMetaData);

                // Sorting by name makes the resources and their status messages come out in the
                // same order on every run.
                ret.stream().filter(sp -> filter.includeObject(databaseSchema, sp.getName()))
                        .sorted(Comparator.comparing(DatabaseProcedure::getName))
                        .forEach(sp -> {
                            String storedProcedureName = sp.getName();
                            getEventReporter().reportStatusUpdateInfo(
                              "Harvesting metadata for stored procedure " + storedProcedureName
                                      + " in schema " + databaseSchema, AbstractJdbcCollector.class);

                            DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                                    .context(config.getContext())
                                    .subcontext(config.getSubContext())
                                    .databaseLocation(databaseAsset.getLocation())
                                    .databaseId(databaseAsset.getId())
                                    .schema(databaseSchema)
                                    .build();
                            // The factory is keyed by parameter class, and the result is cast to
                            // the schema mint it is expected to return.
                            DatabaseSchemaMint schemaMint = (DatabaseSchemaMint)mintFactory.getMintFor(
                                    DatabaseSchemaIriParameters.class);

                            // This is called again for each procedure, but the same IRI yields the
                            // same Jena resource, so the schema node is shared.
                            Resource schemaResource = catalogModel.createResource(generator.coinDatabaseSchemaIri(
                                    schemaIriParameters, schemaMint));

                            String specificProcedureName = sp.getSpecificName();
                            if (StringUtils.isEmpty(specificProcedureName)) {
                                // The stored procedure IRI is minted from the specific (unique) name,
                                // which is not always available in the metadata; fall back to the procedure name.
                                specificProcedureName = storedProcedureName;
                            }
                            // Minting from the specific name gives overloads that share a plain
                            // name separate IRIs, as long as their specific names differ.
                            Resource storedProcedureResource = generateStoredProcedureResource(config, generator,
                              databaseAsset, databaseSchema, specificProcedureName, mintFactory);
                            // linking this resource to the underlying JDBC procedure
                            sp.setResource(storedProcedureResource);
                            // add basic metadata to the stored procedure resource
                            catalogModel.add(schemaResource, KosTerms.hasStoredProcedure, storedProcedureResource);
                            // the specific name serves as local id, the plain name as title
                            catalogModel.add(storedProcedureResource, KosTerms.localId, specificProcedureName);
                            catalogModel.add(storedProcedureResource, KosTerms.title, storedProcedureName);

                            // The JDBC procedure type short is mapped to a catalog type resource.
                            catalogModel.add(storedProcedureResource, KosTerms.hasStoredProcedureType,
                                    getStoredProcedureTypeResource(sp.getType().shortValue()));
                            // add remarks from jdbc metadata as description
                            addNullableStringLiteralToModel(storedProcedureResource, KosTerms.description, sp.getRemarks());
                        });
            } catch (SQLException ex) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "An error occurred while fetching stored procedure metadata for database schema %s"
                                .formatted(databaseSchema),
                        "See the log for more information.", ex, AbstractJdbcCollector.class);
            }

        } catch (SQLException se) {
            handleConnectionError("Unable to catalog stored procedures.", se);
        }

        return ret;
    }

    /**
     * Reads procedure metadata for one schema. A null name pattern asks the driver for all
     * procedures in that schema.
     */
    protected List<DatabaseProcedure> fetchStoredProcedures(final DatabaseAsset databaseAsset,
                                                            final String databaseSchema,
                                                            final DatabaseMetaData databaseMetaData) throws SQLException {

        List<DatabaseProcedure> ret = new ArrayList<>();

        try (Timer.Context ignored = timer("fetchStoredProcedures");
             ResultSet rs = databaseMetaData.getProcedures(getMetadataDatabasePatternValue(databaseAsset.getName()),
                databaseSchema, null)) {
            // Column names are upper-cased so that the optional SPECIFIC_NAME column is found
            // whatever case the driver reports.
            Set<String> columnNames = getColumnNamesInResultSet(rs)
                    .stream()
                    .map(String::toUpperCase)
                    .collect(Collectors.toSet());
            while (rs.next()) {
                String storedProcedureName = rs.getString("PROCEDURE_NAME");
                // Everything from the first ';' on is dropped, so "calc;1" becomes "calc". A name
                // that starts with ';' is left unchanged because the index is then 0.
                if (storedProcedureName.indexOf(";") > 0) {
                    storedProcedureName = storedProcedureName.substring(0, storedProcedureName.indexOf(";"));
                }
                String specificName = storedProcedureName;
                // SPECIFIC_NAME is read only if the driver returns that column. Otherwise the
                // specific name equals the trimmed procedure name.
                if (columnNames.contains("SPECIFIC_NAME")) {
                    specificName = rs.getString("SPECIFIC_NAME");
                }
                ret.add(DatabaseProcedure.builder()
                        .name(storedProcedureName)
                        .specificName(specificName)
                        .type(rs.getShort("PROCEDURE_TYPE"))
                        .remarks(rs.getString("REMARKS"))
                        .build());
            }
        }

        // Callers cannot add or remove entries, but the DatabaseProcedure elements stay mutable;
        // setResource is called on them later.
        return Collections.unmodifiableList(ret);
    }

    /**
     * Same as fetchStoredProcedures, but for functions. SPECIFIC_NAME and FUNCTION_TYPE are both
     * optional here.
     */
    protected List<DatabaseProcedure> fetchFunctions(final String databaseName,
                                                     final String databaseSchema,
                                                     final DatabaseMetaData databaseMetaData,
                                                     final T config,
                                                     final CollectorEnvironmentContext context) throws SQLException {

        List<DatabaseProcedure> ret = new ArrayList<>();

        try (Timer.Context ignored = timer("fetchFunctions");
             ResultSet rs = databaseMetaData.getFunctions(getMetadataDatabasePatternValue(databaseName),
                databaseSchema, null)) {
            Set<String> columnNames = getColumnNamesInResultSet(rs)
                    .stream()
                    .map(String::toUpperCase)
                    .collect(Collectors.toSet());
            while (rs.next()) {
                String functionName = rs.getString("FUNCTION_NAME");
                // The same ';' trimming as for procedures: "fn;2" becomes "fn".
                if (functionName.indexOf(";") > 0) {
                    functionName = functionName.substring(0, functionName.indexOf(";"));
                }
                String specificFunctionName = functionName;
                if (columnNames.contains("SPECIFIC_NAME")) {
                    specificFunctionName = rs.getString("SPECIFIC_NAME");
                }
                // The type defaults to 0 when the driver has no FUNCTION_TYPE column.
                short functionType = 0;
                if (columnNames.contains("FUNCTION_TYPE")) {
                    functionType = rs.getShort("FUNCTION_TYPE");
                }
                
                ret.add(DatabaseProcedure.builder()
                        .name(functionName)
                        .specificName(specificFunctionName)
                        .type(functionType)  
                        .remarks(rs.getString("REMARKS"))
                        .build());
            }
        }

        return Collections.unmodifiableList(ret);
    }

    /**
     * Generates a RDF resource for a stored procedure and adds it to the catalog.
     * Individual collector implementations may override this method to create a different type
     * of RDF resource.
     *
     * @return stored procedure resource
     */
    protected Resource generateStoredProcedureResource(final T config,
                                                       final KosTerms.StatefulGenerator generator,
                                                       final DatabaseAsset databaseAsset,
                                                       final String databaseSchema,
                                                       final String storedProcedureName,
                                                       final MintFactory mintFactory) {
        // The procedure is built first and then added to the catalog. The resource returned is the
        // one just added.
        DatabaseStoredProcedure databaseStoredProcedure = generateDatabaseStoredProcedure(
                generator, databaseAsset, databaseSchema, storedProcedureName, mintFactory);
        return addToCatalog(databaseStoredProcedure);
    }

    /**
     * Generates a RDF resource for a function and adds it to the catalog.
     * Individual collector implementations may override this method to create a different type
     * of RDF resource.
     *
     * @return function resource
     */
    protected Resource generateFunctionResource(final T config,
                                                final KosTerms.StatefulGenerator generator,
                                                final DatabaseAsset databaseAsset,
                                                final String databaseSchema,
                                                final String functionName,
                                                final MintFactory mintFactory) {
        // The function is built first and then added to the catalog. The resource returned is the
        // one just added.
        DatabaseFunction databaseFunction = generateDatabaseFunction(
                generator, databaseAsset, databaseSchema, functionName, mintFactory);
        return addToCatalog(databaseFunction);
    }

    /**
     * Returns a filter for stored procedures. By default, the filter lets everything through.
     * Override if filtering should be applied.
     * @param connection {@link ResilientConnection} to the database whose stored procedures are being inspected
     * @param databaseSchema database schema
     */
    protected DatabaseObjectFilter getStoredProcedureFilter(final ResilientConnection connection,
                                                            final String databaseSchema) throws SQLException {
        // The default accepts every schema and procedure pair.
        return (schema, procedure) -> true;
    }

    /**
     * Returns a filter for functions. By default, the filter lets everything through.
     * Additionally, if the configuration's excludeSystemFunctions=true, a generic
     * information event is reported. Override if filtering should be applied.
     * @param connection {@link ResilientConnection} to the database whose functions are being inspected
     * @param databaseSchema database schema
     */
    protected DatabaseObjectFilter getFunctionFilter(final ResilientConnection connection,
                                                     final String database,
                                                     final String databaseSchema,
                                                     final T config,
                                                     final CollectorEnvironmentContext context) throws SQLException {
        // The flag only produces an info event here. The returned filter still accepts every
        // function.
        if (config.isExcludeSystemFunctions()) {
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Collector %s does not support excluding system functions".formatted(getClass().getName()),
                    AbstractJdbcCollector.class);
        }
        return (schema, function) -> true;
    }

    /**
     * Creates a filter which includes only objects listed in the provided query.
     * The query should return columns named 'schema_name' and 'object_name'.
     */
    protected DatabaseObjectFilterByQueryOrSchema newQueryBasedFilter(final ResilientConnection connection,
                                                                      final String query) throws SQLException {
        // The set collapses duplicate rows. Values are compared exactly as the query returns them,
        // including case.
        Set<DatabaseObjectFilterByQueryOrSchema.IncludedObject> includedObjects = new HashSet<>();
        try (Statement s = connection.getConnection().createStatement();
             ResultSet rs = s.executeQuery(query)) {
            // A query that returns no rows gives a filter that excludes every object.
            while (rs.next()) {
                includedObjects.add(new DatabaseObjectFilterByQueryOrSchema.IncludedObject(
                        rs.getString("schema_name"),
                        rs.getString("object_name")));
            }
        }

        return new DatabaseObjectFilterByQueryOrSchema(includedObjects);
    }

    /**
     * Creates a filter from a set of schema-object pairs.
     *
     */
    protected DatabaseObjectFilterByQueryOrSchema schemaObjectsBasedFilter(final Set<Map.Entry<String, String>> schemaObjectPairs) {
        // Duplicate schema and object pairs collapse into one entry.
        Set<DatabaseObjectFilterByQueryOrSchema.IncludedObject> includedObjects = schemaObjectPairs.stream()
                .map(entry -> new DatabaseObjectFilterByQueryOrSchema.IncludedObject(
                        entry.getKey(),
                        entry.getValue()))
                .collect(Collectors.toSet());

        return new DatabaseObjectFilterByQueryOrSchema(includedObjects);
    }

    /**
     * Collects the lineage for a function definition.
     *
     * @param config                          collector configuration
     * @param functionName                    function name
     * @param selectResolutionContextFactory  an implementation of a {@link SelectResolutionContext.Factory}
     *                                        that provides a {@link SelectResolutionContext}
     *                                        which will be used to resolve the parsed {@link ParsedSelect} statements.
     *                                        Implementations can optionally provide
     *                                        pre-initialized cached statements.
     */
    protected final void collectFunctionLineage(final T config,
                                                final DatabaseAsset databaseAsset,
                                                final String databaseSchema,
                                                final String functionDefinitionSql,
                                                final String functionName,
                                                final String functionSpecificName,
                                                final Resource functionResource,
                                                final SelectResolutionContext.Factory selectResolutionContextFactory) {
        // Each call gets a new writer and a new stateful generator bound to catalogModel.
        this.collectDatabaseRoutineLineage(config, databaseAsset, databaseSchema,
                functionDefinitionSql, functionName, functionSpecificName, functionResource,
                new FunctionLineageCatalogWriter(getCatalogModel(),
                        KosTerms.statefulGenerator(catalogModel, config.getIriBase())), selectResolutionContextFactory);
    }

    /**
     * Collects the lineage for a stored procedure definition.
     *
     * @param config                          collector configuration
     * @param storedProcedureDefinitionSql    stored procedure definition SQL
     * @param storedProcedureName             stored procedure name
     * @param storedProcedureResource         RDF resource associated with this stored procedure
     * @param selectResolutionContextFactory  an implementation of a {@link SelectResolutionContext.Factory}
     *                                        that provides a {@link SelectResolutionContext}
     *                                        which will be used to resolve the parsed {@link ParsedSelect} statements.
     *                                        Implementations can optionally provide
     *                                        pre-initialized cached statements.
     */
    protected final void collectStoredProcedureLineage(final T config,
                                                       final DatabaseAsset databaseAsset,
                                                       final String databaseSchema,
                                                       final String storedProcedureDefinitionSql,
                                                       final String storedProcedureName,
                                                       final String storedProcedureSpecificName,
                                                       final Resource storedProcedureResource,
                                                       final SelectResolutionContext.Factory selectResolutionContextFactory) {

        // check the type of stored procedure (with insert/update statements) and add the relevant property as needed


        final JdbcCollectorContext collectorContext = getCollectorContext();
        // Typing the procedure needs both a collector context and SQL. If either is missing, the
        // procedure keeps its basic type, and lineage collection below still runs.
        if (collectorContext != null && storedProcedureDefinitionSql != null) {
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                // The body is parsed here only to decide the type. collectDatabaseRoutineLineage
                // parses it again.
                Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList = parser.extractStatementsFromRoutineBody(storedProcedureDefinitionSql);

                // The procedure counts as generative when the body has at least one INSERT or
                // UPDATE statement. An empty INSERT or UPDATE list does not count.
                if (!extractedProcedureDefinitionSqlList.isEmpty() &&
                  Stream.of(SqlStatementType.INSERT, SqlStatementType.UPDATE)
                    .anyMatch(op -> extractedProcedureDefinitionSqlList.containsKey(op) && !extractedProcedureDefinitionSqlList.get(op).isEmpty())) {
                    catalogModel.add(storedProcedureResource,
                      RDF.type, KosTerms.GenerativeStoredProcedure);
                }
            } catch (Exception e) {
                // A failure only prevents the generative type from being added. Lineage collection
                // still runs afterwards.
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                  "An error occurred while determining stored procedure type for %s".formatted(storedProcedureName),
                  "See the log for more information.", e, AbstractJdbcCollector.class);
            }
        }


        // This runs whether or not the typing step succeeded.
        this.collectDatabaseRoutineLineage(config, databaseAsset, databaseSchema,
                storedProcedureDefinitionSql, storedProcedureName, storedProcedureSpecificName,
                storedProcedureResource, new StoredProcedureLineageCatalogWriter(getCatalogModel(),
                        KosTerms.statefulGenerator(catalogModel, config.getIriBase())),
                selectResolutionContextFactory);
    }

    /**
     * Parses the routine body and writes SELECT lineage first, then INSERT, then UPDATE. After
     * that it stores the curation status built from the events reported on the way. Nothing is
     * done when there is no collector context.
     */
    private void collectDatabaseRoutineLineage(final T config,
                                               final DatabaseAsset databaseAsset,
                                               final String databaseSchema,
                                               final String definitionSql,
                                               final String routineName,
                                               final String routineSpecificName,
                                               final Resource routineResource,
                                               final AbstractDatabaseRoutineLineageCatalogWriter lineageCatalogWriter,
                                               final SelectResolutionContext.Factory selectResolutionContextFactory) {

        final JdbcCollectorContext collectorContext = getCollectorContext();
        if (collectorContext != null) {
            getEventReporter().reportStatusUpdateInfo(
                    "Harvesting lineage for stored procedure/function: " + routineName, AbstractJdbcCollector.class);

            // This list accumulates all events reported through the SelectResolutionContext.
            // They are used to generate the curation status which is stored in the catalog
            // with the routine resource.
            List<KosCollectorEvent> issueEvents = new ArrayList<>();
            // Every event goes to the normal reporter and is also kept in issueEvents.
            EventReporter compositeReporter = new CompositeEventReporter()
                    .addReporter(getEventReporter())
                    .addReporter(issueEvents::add);

            // The access resolver is initialised before the resolution context is built. Both get
            // connections through the supplier, which calls connect when a connection is needed.
            collectorContext.getAccessResolver().init(() -> connect(config, databaseAsset.getName()), databaseAsset.getName());
            // Contexts are cached, and their events go through the composite reporter so they
            // count toward the curation status.
            SelectResolutionContext selectResolutionContext = selectResolutionContextFactory.builder()
                .databaseLocation(databaseAsset.getLocation())
                .connectionProvider(() -> connect(config, databaseAsset.getName()))
                .databaseName(databaseAsset.getName())
                .schemaName(databaseSchema)
                .collectorContext(collectorContext)
                .eventReporter(compositeReporter)
                .cacheContexts(true)
                .build();

            // The parsing timeout comes from the collector configuration.
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList =
                        parser.extractStatementsFromRoutineBody(definitionSql);

                // An empty result means there is nothing to write, and all three writers are
                // skipped.
                if (!extractedProcedureDefinitionSqlList.isEmpty()) {
                    // This is computed once and passed to the insert and update writers.
                    boolean isGenerative = Stream.of(SqlStatementType.INSERT, SqlStatementType.UPDATE)
                            .anyMatch(op -> extractedProcedureDefinitionSqlList.containsKey(op) &&
                                    !extractedProcedureDefinitionSqlList.get(op).isEmpty());

                    // The three writers run in this order. An exception in one skips the ones
                    // after it and goes to the catch below.
                    writeLineageDatabaseRoutineSelect(config, collectorContext,
                      extractedProcedureDefinitionSqlList, databaseAsset, databaseSchema, routineName, routineSpecificName,
                      lineageCatalogWriter, selectResolutionContext);
                    writeLineageDatabaseRoutineInsert(config, collectorContext,
                            extractedProcedureDefinitionSqlList, databaseAsset, databaseSchema, routineName, routineSpecificName,
                            routineResource, lineageCatalogWriter, selectResolutionContext, isGenerative);
                    writeLineageDatabaseRoutineUpdate(config, collectorContext,
                            extractedProcedureDefinitionSqlList, databaseAsset, databaseSchema, routineName, routineResource,
                            lineageCatalogWriter, selectResolutionContext, isGenerative);
                }
            } catch (Exception e) {
                // The warning goes through the composite reporter, so the failure is also
                // reflected in the curation status.
                compositeReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "An error occurred while harvesting lineage for stored procedure/function %s".formatted(routineName),
                        "See the log for more information.", e, AbstractJdbcCollector.class);
            }

            // This runs even after a failure, so the routine always gets a status derived from the
            // collected events.
            writeResourceCurationStatusStatements(routineResource, issueEvents);

        } else {
            // A missing collector context is reported as the database type not being supported for
            // lineage.
            getEventReporter().reportInfo(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Skipping harvesting of lineage for stored procedure/function %s; databases of type %s are not supported".
                            formatted(routineName, getDatabaseType()),
                    AbstractJdbcCollector.class);
        }
    }


    /**
     * Writes lineage for each SELECT statement in the routine body.
     */
    private void writeLineageDatabaseRoutineSelect(final T config,
                                                   final JdbcCollectorContext collectorContext,
                                                   final Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList,
                                                   final DatabaseAsset databaseAsset,
                                                   final String databaseSchema,
                                                   final String routineName,
                                                   final String routineSpecificName,
                                                   final AbstractDatabaseRoutineLineageCatalogWriter procedureLineageCatalogWriter,
                                                   final SelectResolutionContext selectResolutionContext) throws Exception
    {
        for (String extractedProcedureDefinitionSql : extractedProcedureDefinitionSqlList.get(SqlStatementType.SELECT)) {
            // Each statement gets its own parser, which is closed before the next statement is
            // parsed.
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                ParsedSelect parsedSelect = parser.parseSelectStatement(extractedProcedureDefinitionSql);
                // Only selects that parse and resolve are written. The others produce no lineage
                // here.
                if (parsedSelect != null && parsedSelect.resolve(selectResolutionContext)) {
                    // The writer reports to the plain event reporter, so its events do not reach
                    // issueEvents.
                    procedureLineageCatalogWriter.writeLineageStatements(getEventReporter(),
                            selectResolutionContext, databaseAsset, databaseSchema, routineName, routineSpecificName,
                            parsedSelect, getCollectorContext());
                }
            }
        }
    }

    /**
     * Writes lineage for each INSERT statement in the routine body, along with any select inside
     * it.
     */
    private void writeLineageDatabaseRoutineInsert(final T config,
                                                   final JdbcCollectorContext collectorContext,
                                                   final Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList,
                                                   final DatabaseAsset databaseAsset,
                                                   final String databaseSchema,
                                                   final String routineName,
                                                   final String routineSpecificName,
                                                   final Resource routineResource,
                                                   final AbstractDatabaseRoutineLineageCatalogWriter procedureLineageCatalogWriter,
                                                   final SelectResolutionContext selectResolutionContext,
                                                   boolean isGenerative) throws Exception
    {
        for (String extractedProcedureDefinitionSql : extractedProcedureDefinitionSqlList.get(SqlStatementType.INSERT)) {
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                ParsedInsertUpdate parsedInsertUpdate = parser.parseInsertStatements(extractedProcedureDefinitionSql);

                if (parsedInsertUpdate != null) {
                    // resolve subselect if present
                    ParsedSelect parsedSelect = parsedInsertUpdate.getParsedSelect();
                    // Lineage for an embedded select is written only if it resolves. The insert
                    // itself is written either way.
                    if (parsedSelect != null && parsedSelect.resolve(selectResolutionContext)) {
                        procedureLineageCatalogWriter.writeLineageStatements(getEventReporter(),
                                selectResolutionContext, databaseAsset, databaseSchema, routineName, routineSpecificName,
                                parsedSelect, getCollectorContext());
                    }

                    // The generative flag is computed from the whole routine body, not from this
                    // statement alone.
                    procedureLineageCatalogWriter.writeLineageInsertStatements(selectResolutionContext, databaseAsset, databaseSchema,
                            routineName, routineResource,
                            parsedInsertUpdate, getCollectorContext(), isGenerative);
                }
            }
        }
    }

    /**
     * Writes lineage for each UPDATE statement in the routine body.
     */
    private void writeLineageDatabaseRoutineUpdate(final T config,
                                                   final JdbcCollectorContext collectorContext,
                                                   final Map<SqlStatementType, List<String>> extractedProcedureDefinitionSqlList,
                                                   final DatabaseAsset databaseAsset,
                                                   final String databaseSchema,
                                                   final String routineName,
                                                   final Resource routineResource,
                                                   final AbstractDatabaseRoutineLineageCatalogWriter procedureLineageCatalogWriter,
                                                   final SelectResolutionContext selectResolutionContext,
                                                   boolean isGenerative)
    {
        for (String extractedProcedureDefinitionSql : extractedProcedureDefinitionSqlList.get(SqlStatementType.UPDATE)) {
            try (SqlParser parser = collectorContext.getSqlParser(getEventReporter(), config.getLineageSqlParsingTimeout())) {
                ParsedInsertUpdate parsedInsertUpdate = parser.parseUpdateStatements(extractedProcedureDefinitionSql);
                if (parsedInsertUpdate != null) {
                    // Subselects are resolved with the same parser and context before the update
                    // lineage is written.
                    parsedInsertUpdate.resolveUpdateSubselects(parser, selectResolutionContext);

                    procedureLineageCatalogWriter.writeLineageUpdateStatements(selectResolutionContext, databaseAsset, databaseSchema,
                            routineName, routineResource, parsedInsertUpdate, getCollectorContext(), isGenerative);
                }
            }
        }
    }

}
