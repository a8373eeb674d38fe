/*
 * Turns the parsed SQL query behind a Power BI table into lineage triples in a Jena catalog model
 * when no database metadata is available. The public entry point coins the Power BI table resource
 * and falls back to table-level links when unsupported operations are flagged or the table has no
 * columns. Otherwise it hands each select item to a handler for a qualified star, a bare star or
 * an atomic column expression, and writes table-level lineage only if every handler fails. The
 * handlers resolve a FROM table, derive its schema, emit database table, schema and column
 * resources through the shared generator, and link Power BI columns to database columns. Every
 * schema, table, column and alias name passes through the context's literal identifier converter
 * before it is used in an IRI or a lookup.
 */
package org.garvora.collectors.powerbi.parsing.sql;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.parsing.AllColumnsSelectExpression;
import org.garvora.collectors.jdbc.parsing.AllTableColumnsSelectExpression;
import org.garvora.collectors.jdbc.parsing.AtomicSelectExpression;
import org.garvora.collectors.jdbc.parsing.ParsedColumn;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.ParsedTable;
import org.garvora.collectors.jdbc.parsing.ParsedTableReference;
import org.garvora.collectors.powerbi.DatabaseInfo;
import org.garvora.collectors.powerbi.model.PowerBIColumn;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.events.EventReporter;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseTable;

/**
 * Writes lineage statements to the output catalog when parsing only the SQL query (i.e. no "real" metadata is
 * available).
 *
 * We only handle the most obvious cases, where either an "SELECT *" or a simple atomic expression is used.
 *
 * Note that many cases where "SELECT *" might result in no lineage (e.g when backing objects don't exist in the original
 * database, and are created in Power Query) are not handled.
 */
@Slf4j
public class PowerBIParseOnlyLineageCatalogWriter {

    /**
     * Tenant identifier mixed into every Power BI table and column IRI coined here.
     */
    private final String tenantId;
    private final Model catalogModel;
    /**
     * Generator for database-side resources (tables, schemas, columns); each generated object is
     * emitted into the catalog as soon as it is built.
     */
    private final KosTerms.StatefulGenerator generator;
    private final PowerBiKosTerms.StatefulGenerator powerBiGenerator;
    /**
     * When true, the schema name is always the database asset's name and no schema resource or
     * hasSchema/hasTable schema links are written.
     */
    private final boolean isSchemaless;

    /**
     * Supplies the literal identifier converter applied to every schema, table, column and alias
     * name before use.
     */
    private final JdbcCollectorContext collectorContext;

    public PowerBIParseOnlyLineageCatalogWriter(
        String tenantId,
        Model catalogModel,
        KosTerms.StatefulGenerator generator,
        PowerBiKosTerms.StatefulGenerator powerBiGenerator,
        boolean isSchemaless,
        JdbcCollectorContext collectorContext
    ) {
        this.tenantId = tenantId;
        this.catalogModel = catalogModel;
        this.generator = generator;
        this.powerBiGenerator = powerBiGenerator;
        this.isSchemaless = isSchemaless;
        this.collectorContext = collectorContext;
    }

    /**
     * Performs the "parse-only" lineage cataloging logic. We might be able to create some column lineage for very
     * simple, straight-pass-through cases, otherwise we will fall back to cataloging table-level lineage only.
     */
    public void writeLineageStatementsWithoutDatabaseCredentials(
            EventReporter eventReporter,
            DatabaseInfo dbInfo,
            String tableParentId,
            PowerBITable powerbiTable,
            ParsedSelect parsedSelect,
            DataSourceExpressionInfo sourceExpressionInfo
    ) {

        // Coined from the asset's context and sub-context, the tenant, the parent id and the table
        // name; column IRIs use the same first four parts, so both resolve under the same parent.
        final Resource powerBiTableResource = catalogModel.createResource(powerBiGenerator.coinPowerBITableIri(
                dbInfo.getDatabaseAsset().getContext(),
                dbInfo.getDatabaseAsset().getSubContext(),
                tenantId,
                tableParentId,
                powerbiTable.getName()
        ));

        // Checked before the column check, so a table that has unsupported operations and no
        // columns gets this warning, not the empty-columns one; both paths write the same fallback
        // and return.
        if (sourceExpressionInfo.unsupportedOperationsDetected()) {
            // We won't be able to resolve the final database column names in this case
            eventReporter.reportWarning(
                    CollectorExecutionMessageTypeEnum.Lineage,
                    "Unsupported operations detected for Power BI table %s, unable to determine database column names, writing table-level lineage only".formatted(powerbiTable.getName())
            );
            writeTableLevelLineage(
                    powerBiTableResource,
                    dbInfo,
                    sourceExpressionInfo,
                    parsedSelect
            );
            return;
        }

        // With no Power BI columns, no column-level link can be written by any handler, so only
        // table-level lineage is attempted.
        if (powerbiTable.getColumns().isEmpty()) {
            eventReporter.reportWarning(
                    CollectorExecutionMessageTypeEnum.Lineage,
                    "No columns found for Power BI table %s, writing table-level lineage only".formatted(powerbiTable.getName())
            );
            writeTableLevelLineage(
                    powerBiTableResource,
                    dbInfo,
                    sourceExpressionInfo,
                    parsedSelect
            );
            return;
        }

        // Keys are the names the handlers look tables up by; a qualified star uses the reference's
        // raw table name, while an atomic column uses its converted table name.
        Map<String, ParsedTable> parsedTableMap = parsedSelect.getFromTables();

        // When the FROM map is null, the method ends here without writing lineage or reporting a
        // warning.
        if (parsedTableMap != null) {

            // Each item yields 1 when its handler reports lineage and 0 otherwise; sum visits
            // every item, so all handlers run and write their triples. For SELECT a, f(b) FROM t
            // the sum is 1 + 0 = 1, so the fallback is skipped.
            final boolean anyColumnLevelLineageCreated = parsedSelect.getSelectItems().stream()
                    .mapToLong(selectItem -> {
                        // A table-qualified star such as t.* names its table, so the handler can
                        // pick it even from a multi-table FROM.
                        if (selectItem instanceof AllTableColumnsSelectExpression allTableColumnsSelectExpression) {
                            ParsedTableReference table = allTableColumnsSelectExpression.getTableReference();
                            return handleSelectAllColumns(eventReporter, table, parsedTableMap, dbInfo,
                                    tableParentId, sourceExpressionInfo, powerbiTable) ? 1 : 0;
                        } else if (selectItem instanceof AllColumnsSelectExpression) {
                            // A bare star passes a null reference, which only resolves when the
                            // FROM clause holds exactly one table.
                            return handleSelectAllColumns(eventReporter, null, parsedTableMap, dbInfo,
                                    tableParentId, sourceExpressionInfo, powerbiTable) ? 1 : 0;
                        } else if (selectItem instanceof AtomicSelectExpression atomicSelectExpression) {
                            return handleAtomicSelectExpression(eventReporter, atomicSelectExpression,
                                    parsedTableMap, dbInfo, tableParentId, sourceExpressionInfo, powerbiTable) ? 1 : 0;
                        } else {
                            // we won't try to parse anything more complex (e.g. "func(col1)" will be ignored)
                            log.debug("Cannot establish lineage for select expression {} in Power BI table {}, falling back to table-level lineage",
                                    selectItem.getExpressionString(), powerbiTable.getName());
                            // Unrecognised item kinds count as failures and only log at debug
                            // level.
                            return 0;
                        }
                    })
                    .sum() > 0;

            // Fall back to cataloging table lineage if we couldn't do any better
            if (!anyColumnLevelLineageCreated) {
                // Reached only when no item produced column lineage; the table links are written
                // before the warning is reported.
                writeTableLevelLineage(
                        powerBiTableResource,
                        dbInfo,
                        sourceExpressionInfo,
                        parsedSelect
                );
                eventReporter.reportWarning(
                        CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to establish column-level lineage for Power BI table %s, cataloging table-level lineage".formatted(powerbiTable.getName())
                );
            }
        }

    }

    /**
     * Links the Power BI table to every FROM table via sourcedDataFrom, creating each database
     * table (and, when known, its schema) along the way. A table whose converted name is null is
     * skipped; a null FROM map writes nothing.
     */
    private void writeTableLevelLineage(
            final Resource powerBiTableResource,
            final DatabaseInfo dbInfo,
            final DataSourceExpressionInfo sourceExpressionInfo,
            final ParsedSelect parsedSelect
    ) {
        if (parsedSelect.getFromTables() != null) {
            parsedSelect.getFromTables().values().forEach(parsedTable -> {
                // The schema is resolved from the raw parsed table first and only then converted,
                // so the SQL Server default and the data source schema go through the converter
                // too.
                final String schemaName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(
                    determineSchemaName(parsedTable, dbInfo, sourceExpressionInfo));
                final String tableName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(
                    parsedTable.getName());
                // Catalog table lineage only
                if (tableName != null) {
                    Resource databaseTableIri = createDatabaseTableResource(dbInfo, schemaName, tableName);
                    catalogModel.add(powerBiTableResource, KosTerms.sourcedDataFrom, databaseTableIri);
                }
            });
        }

    }

    /**
     * Returns true as soon as a FROM table is resolved, before any column is linked, so true does
     * not guarantee a column triple was written (for example when no Power BI column is eligible).
     * A qualified reference whose table name is null returns false without a warning.
     */
    private boolean handleSelectAllColumns(
            EventReporter eventReporter,
            ParsedTableReference tableReference,
            Map<String, ParsedTable> parsedTableMap,
            DatabaseInfo dbInfo,
            String tableParentId,
            DataSourceExpressionInfo sourceExpressionInfo,
            PowerBITable powerbiTable
    ) {
        boolean lineageCreated = false;
        if (tableReference != null) {
            String tableName = tableReference.getTableName();
            if (tableName != null) {
                // Looked up with the reference's table name as given, without the identifier
                // converter that the atomic handler applies.
                ParsedTable parsedTable = parsedTableMap.get(tableName);
                if (parsedTable != null) {
                    // create a column lineage entry for each parsed table column to each PBI column having the imported source metadata.
                    lineageCreated = true;
                    createColumnLineageForAllColumnsFromTable(parsedTable, dbInfo, tableParentId, sourceExpressionInfo, powerbiTable);
                } else {
                    eventReporter.reportWarning(
                            CollectorExecutionMessageTypeEnum.Lineage,
                            "Cannot parse table name %s in custom SQL for Power BI table %s".formatted(tableName, powerbiTable.getName())
                    );
                }
            }
        } else if (parsedTableMap.size() == 1) {
            // Catalog all lineage only if there is a single parsed table to join
            lineageCreated = true;
            // The map has exactly one entry here, so the first value from the iterator is that
            // table.
            ParsedTable singleTable = parsedTableMap.values().iterator().next();
            createColumnLineageForAllColumnsFromTable(singleTable, dbInfo, tableParentId, sourceExpressionInfo, powerbiTable);
        } else if (parsedTableMap.size() > 1) {
            // A bare star over several tables cannot say which table supplies which column, so no
            // column lineage is attempted.
            eventReporter.reportWarning(
                    CollectorExecutionMessageTypeEnum.Lineage,
                    "SELECT * from multiple tables detected for Power BI table %s - column lineage can't be resolved without providing database credentials in the data source mapping file".formatted(powerbiTable.getName())
            );
        } else {
            eventReporter.reportWarning(
                    CollectorExecutionMessageTypeEnum.Lineage,
                    "No tables found in FROM clause for Power BI table %s".formatted(powerbiTable.getName())
            );
        }
        return lineageCreated;
    }

    /**
     * Derives a source name from the column and a target name from the alias (or the column
     * itself), then links Power BI columns whose reported source names include the target. For
     * SELECT amount AS total FROM sales, source is amount, target is total, and columns sourced
     * from total are linked to sales.amount.
     */
    private boolean handleAtomicSelectExpression(
            EventReporter eventReporter,
            AtomicSelectExpression selectExpression,
            Map<String, ParsedTable> parsedTableMap,
            DatabaseInfo dbInfo,
            String tableParentId,
            DataSourceExpressionInfo sourceExpressionInfo,
            PowerBITable powerbiTable
    ) {
        boolean lineageCreated = false;
        if (selectExpression != null) {

            final ParsedColumn column = selectExpression.getColumn();
            // The alias is converted only when present; a null alias leaves the target to be
            // filled from the source column below.
            String targetColumnName = selectExpression.getAlias() != null ? collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(selectExpression.getAlias()): null;

            if (column != null) {
                final String sourceColumnName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(column.getColumnName());
                if (targetColumnName == null) {
                    // if no alias is present, the column name is used for both source and target
                    targetColumnName = sourceColumnName;
                }

                if (column.getTableName() != null) {
                    // a table reference is present, a join may be required
                    final String tableName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(column.getTableName());

                    // The converted table name must match a FROM key exactly, otherwise a warning
                    // is reported and false is returned.
                    final ParsedTable parsedTable = parsedTableMap.get(tableName);
                    if (parsedTable != null) {
                        createColumnLineageForSpecificColumn(
                                parsedTable,
                                sourceColumnName,
                                targetColumnName,
                                dbInfo,
                                tableParentId,
                                sourceExpressionInfo, powerbiTable);
                        // Set after the links are written; the single-table branch below sets it
                        // first, which gives the same result.
                        lineageCreated = true;
                    } else {
                        eventReporter.reportWarning(
                                CollectorExecutionMessageTypeEnum.Lineage,
                                "Cannot find table %s for column %s in Power BI table %s".formatted(tableName, sourceColumnName, powerbiTable.getName())
                        );
                    }
                } else {
                    // no table reference is present, join only if there is a single table in the from clause
                    if (parsedTableMap.size() == 1) {
                        // An unqualified column is attributed to the only FROM table; with zero or
                        // several tables the else branch warns instead.
                        lineageCreated = true;
                        ParsedTable singleTable = parsedTableMap.values().iterator().next();
                        createColumnLineageForSpecificColumn(
                                singleTable,
                                sourceColumnName,
                                targetColumnName,
                                dbInfo,
                                tableParentId,
                                sourceExpressionInfo,
                                powerbiTable);
                    } else {
                        eventReporter.reportWarning(
                                CollectorExecutionMessageTypeEnum.Lineage,
                                "Cannot establish lineage for column %s in Power BI table %s - multiple tables in FROM clause".formatted(sourceColumnName, powerbiTable.getName())
                        );
                    }
                }
            } else if (selectExpression.getExpressionWithoutAlias() != null) {
                // we do not have an actual column, but there's an expression to evaluate
                // For now, we won't try to infer anything from the column list of the table.
                // Resolving expressions that don't consist entirely of literals would require metadata about the table.
                eventReporter.reportWarning(
                        CollectorExecutionMessageTypeEnum.Lineage,
                        "Cannot establish lineage for complex expression %s in Power BI table %s - requires database credentials".formatted(selectExpression.getExpressionWithoutAlias(), powerbiTable.getName())
                );
            } else {
                // Neither a column nor an expression: nothing is linked, only a debug line is
                // logged, and false is returned.
                log.debug("No column or expression found for select item in Power BI table {}", powerbiTable.getName());
            }
        }
        return lineageCreated;
    }

    /**
     * Excludes columns without a name, columns the data source expression reports as added (so
     * they have no database origin) and calculated columns; both column lineage methods apply this
     * filter.
     */
    private boolean isColumnEligibleForLineage(PowerBIColumn column, DataSourceExpressionInfo sourceExpressionInfo) {
        return column.getName() != null
                && !sourceExpressionInfo.columnWasAdded(column.getName())
                && !column.isCalculated();
    }

    /**
     * Uses the same context, sub-context, tenant and parent id as the table resource, so the
     * column IRI sits under its Power BI table.
     */
    private Resource createPowerBIColumnResource(
            DatabaseInfo dbInfo,
            String tableParentId,
            String tableName,
            String columnName
    ) {
        return catalogModel.createResource(powerBiGenerator.coinPowerBIColumnIri(
                dbInfo.getDatabaseAsset().getContext(),
                dbInfo.getDatabaseAsset().getSubContext(),
                tenantId,
                tableParentId,
                tableName,
                columnName
        ));
    }

    /**
     * Always emits the table and links it to the database via hasTable; when a schema name is
     * known and the database is not schemaless, it also emits the schema and adds database
     * hasSchema schema and schema hasTable table. Repeating the call for the same table re-adds
     * identical statements, which a Jena model stores once.
     */
    private Resource createDatabaseTableResource(DatabaseInfo dbInfo, String schemaName, String tableName) {

        DatabaseAsset databaseAsset = dbInfo.getDatabaseAsset();

        DatabaseTable databaseTable = generator.generateDatabaseTable(
                databaseAsset.getContext(),
                databaseAsset.getSubContext(),
                databaseAsset.getLocation(),
                databaseAsset.getId(),
                schemaName,
                tableName
        );
        // The local id is set to the converted table name before emitting the table.
        databaseTable.localId(tableName).emit();
        Resource tableResource = databaseTable.getWrappedResource();
        if (schemaName != null && !isSchemaless) {
            // Only link with a schema if the database is schema-ful
            DatabaseSchema schema = generator.generateDatabaseSchema(
                    databaseAsset.getContext(),
                    databaseAsset.getSubContext(),
                    databaseAsset.getLocation(),
                    databaseAsset.getId(),
                    schemaName
            );

            schema.localId(schemaName).emit();

            catalogModel.add(
                    dbInfo.getDbResource(),
                    KosTerms.hasSchema,
                    schema.getWrappedResource()
            );

            catalogModel.add(
                    schema.getWrappedResource(),
                    KosTerms.hasTable,
                    tableResource
            );
        }
        catalogModel.add(
                dbInfo.getDbResource(),
                KosTerms.hasTable,
                tableResource
        );

        return tableResource;
    }

    /**
     * The column IRI is keyed by the asset, schema, table and column name, so the same four values
     * always yield the same resource; its local id is the column name.
     */
    private Resource createDatabaseColumnResource(DatabaseInfo dbInfo, String schemaName, String tableName, String columnName) {
        DatabaseColumn column = generator.generateDatabaseColumn(
                dbInfo.getDatabaseAsset().getContext(),
                dbInfo.getDatabaseAsset().getSubContext(),
                dbInfo.getDatabaseAsset().getLocation(),
                dbInfo.getDatabaseAsset().getId(),
                schemaName,
                tableName,
                columnName
        );

        column.localId(columnName).emit();

        return column.getWrappedResource();
    }

    /**
     * Resolves the schema in priority order: asset name when schemaless, then the query's explicit
     * schema, then SQL Server's default, then the data source schema. For SQL Server and FROM
     * orders with no data source schema the result is dbo; with data source schema sales it is
     * sales. Other databases may get null, in which case no schema is linked.
     */
    private String determineSchemaName(ParsedTable parsedTable,
                                       DatabaseInfo dbInfo,
                                       DataSourceExpressionInfo sourceExpressionInfo
    ) {
        String schemaName = null;
        if (isSchemaless) {
            schemaName = dbInfo.getDatabaseAsset().getName();
        } else if (parsedTable.getSchemaName() != null) {
            schemaName = parsedTable.getSchemaName();
        } else if (KosTerms.DB_TYPE_SQLSERVER.equals(dbInfo.getDbTypeResource()) && (sourceExpressionInfo.getSchemaName() == null)) {
            // SQL Server default schema is the "dbo" schema. dbo.table_a can be written as table_a.
            schemaName = "dbo";
        } else {
            // the schema is not present on the parsed table, use the data source's one
            schemaName = sourceExpressionInfo.getSchemaName();
        }
        return schemaName;
    }

    /**
     * Resolves the schema and table once, then links every eligible Power BI column to each
     * database column the source expression names for it, all assumed to live in this one table.
     * For Power BI column Revenue sourced from amount and FROM sales, it writes sales hasColumn
     * amount and Revenue sourcedDataFrom amount.
     */
    private void createColumnLineageForAllColumnsFromTable(ParsedTable parsedTable,
                                                           DatabaseInfo dbInfo,
                                                           String tableParentId,
                                                           DataSourceExpressionInfo sourceExpressionInfo,
                                                           PowerBITable powerbiTable
    ) {

        final String schemaName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(determineSchemaName(parsedTable, dbInfo, sourceExpressionInfo));
        final String tableName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(parsedTable.getName());

        // Created even when no Power BI column turns out eligible, so the table (and schema)
        // triples are written regardless.
        Resource databaseTableIri = createDatabaseTableResource(dbInfo, schemaName, tableName);

        // create a column lineage entry for each parsed table column to each PBI column having the imported source metadata.
        powerbiTable.getColumns().stream()
                .filter(powerBiColumn -> isColumnEligibleForLineage(powerBiColumn, sourceExpressionInfo))
                .forEach(powerBiColumn -> {

                    // A Power BI column whose source name list is empty gets this resource coined
                    // but no lineage triples.
                    final Resource powerBiColumnResource = createPowerBIColumnResource(
                            dbInfo, tableParentId, powerbiTable.getName(),
                            powerBiColumn.getName()
                    );


                    // Multiple expressions might source the same column
                    sourceExpressionInfo.getSourceColumnNames(powerBiColumn.getName()).forEach(sourceColumnName -> {

                        // One database column per reported source name, so a Power BI column fed
                        // by two expressions gets two sourcedDataFrom links.
                        Resource sourceColumnIri = createDatabaseColumnResource(dbInfo, schemaName, tableName, sourceColumnName);
                        log.trace("Cataloging lineage from Power BI column {} (IRI {}) to source column {} (IRI {})",
                                powerBiColumn.getName(), powerBiColumnResource,
                                sourceColumnName, sourceColumnIri);

                        catalogModel.add(
                                databaseTableIri,
                                KosTerms.hasColumn,
                                sourceColumnIri
                        );
                        catalogModel.add(
                                powerBiColumnResource,
                                KosTerms.sourcedDataFrom,
                                sourceColumnIri
                        );
                    });
                });
    }

    /**
     * Links only Power BI columns whose reported source names contain the target name, each to the
     * single database column named by the source name. Several matching Power BI columns all point
     * at the same database column.
     */
    private void createColumnLineageForSpecificColumn(
            ParsedTable parsedTable,
            String sourceColumnName,
            String targetColumnName,
            DatabaseInfo dbInfo,
            String tableParentId,
            DataSourceExpressionInfo sourceExpressionInfo,
            PowerBITable powerbiTable) {

        final String schemaName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(determineSchemaName(parsedTable, dbInfo, sourceExpressionInfo));
        final String tableName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(parsedTable.getName());

        // Created before filtering, so the table and schema triples are written even when no Power
        // BI column matches the target name.
        Resource databaseTableIri = createDatabaseTableResource(dbInfo, schemaName, tableName);

        // link each eligible PBI column sourced from the target column to the database source column.
        powerbiTable.getColumns().stream()
                .filter(column -> isColumnEligibleForLineage(column, sourceExpressionInfo)
                        && sourceExpressionInfo.getSourceColumnNames(column.getName()).contains(targetColumnName)
                )
                .forEach(powerBiColumn -> {

                    final Resource powerBiColumnResource = createPowerBIColumnResource(
                            dbInfo, tableParentId, powerbiTable.getName(),
                            powerBiColumn.getName()
                    );


                    // Built inside the loop, but the arguments never change, so every iteration
                    // yields the same column IRI.
                    Resource sourceColumnIri = createDatabaseColumnResource(dbInfo, schemaName, tableName, sourceColumnName);

                    catalogModel.add(
                            powerBiColumnResource,
                            KosTerms.sourcedDataFrom,
                            sourceColumnIri
                    );
                    catalogModel.add(
                            databaseTableIri,
                            KosTerms.hasColumn,
                            sourceColumnIri
                    );
                    log.trace("Cataloging lineage from Power BI column {} (IRI {}) to source column {} (IRI {})",
                            powerBiColumn.getName(), powerBiColumnResource,
                            sourceColumnName, sourceColumnIri);

                });
    }
}
