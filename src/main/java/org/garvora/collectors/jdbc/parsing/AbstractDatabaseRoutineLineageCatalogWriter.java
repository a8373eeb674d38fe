/*
 * Writes routine lineage into the catalog model. For a routine's SELECTs it writes a usesDataFrom
 * link from the routine to each source column. For its INSERTs and UPDATEs it writes a
 * selectsDataFrom link from each written column to its sources, and a rowsInsertedFrom or
 * rowsUpdatedFrom link from the written table to each source table. Subclasses supply the routine
 * IRI through coinRoutineIri, and table and column IRIs come from the inherited mint. INSERT
 * handling first copies sources from the inserting select into the insert columns, then both
 * statement kinds go through one shared writer.
 */
package org.garvora.collectors.jdbc.parsing;

import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosCollectorLogMessageHandler;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseCollectorContext;
import org.garvora.collectors.jdbc.JdbcIriMint;

/**
 * Writes the lineage of a stored procedure or function: the columns its SELECTs read, and for
 * INSERT and UPDATE statements the columns each written column takes its values from.
 */
public abstract class AbstractDatabaseRoutineLineageCatalogWriter extends AbstractLineageCatalogWriter {

    protected AbstractDatabaseRoutineLineageCatalogWriter(Model catalogModel, JdbcIriMint mint) {
        super(catalogModel, mint);
    }

    /**
     * Gives the resource that all routine lineage hangs from. writeColumnLineage passes it the
     * routine's unique name.
     */
    protected abstract Resource coinRoutineIri(DatabaseAsset databaseAsset, String databaseSchema, String routineName);

    /**
     * The routine uses data from every source column of the select.
     */
    @Override
    public Resource writeColumnLineage(KosCollectorLogMessageHandler logMessageHandler, SelectResolutionContext selectResolutionContext,
                                       DatabaseAsset databaseAsset, String databaseSchema, String resourceName, String resourceUniqueName,
                                       List<SelectResultColumn> selectResultColumns, ActivityResourceProvider activityResourceProvider,
                                       DatabaseCollectorContext collectorContext) {
        // The routine resource is coined before any triple is written, so every usesDataFrom link
        // shares one subject.
        Resource routine = coinRoutineIri(databaseAsset, databaseSchema, resourceUniqueName);
        selectResultColumns.forEach(column -> column.getSourceColumns().forEach(source ->
                getCatalogModel().add(routine, KosTerms.usesDataFrom, coinSourceColumnUri(databaseAsset, source, collectorContext))));
        // The base class uses this resource as the subject of the filter, aggregation and order
        // lineage it writes next.
        return routine;
    }

    /**
     * Each inserted column takes its values from the select result column at the same position.
     */
    public void writeLineageInsertStatements(SelectResolutionContext selectResolutionContext, DatabaseAsset databaseAsset,
                                             String databaseSchema, String routineName, Resource routineResource,
                                             ParsedInsertUpdate parsedInsertUpdate, DatabaseCollectorContext collectorContext,
                                             boolean isGenerative) {
        ParsedSelect parsedSelect = parsedInsertUpdate.getParsedSelect();
        List<InsertUpdateResultColumn> columns = parsedInsertUpdate.getColumns();
        // Without a select, the insert columns keep only the sources the parse already gave them.
        if (parsedSelect != null) {
            List<SelectResultColumn> resultColumns = parsedSelect.getResultColumns();
            // Pairs columns by position only up to the shorter list. For example, with three
            // insert columns and two select columns, the third insert column gets no sources from
            // the select. Sources are added to the insert column's own set, so the parsed
            // statement is changed in place before it is written.
            for (int i = 0; i < Math.min(columns.size(), resultColumns.size()); i++) {
                columns.get(i).getSourceColumns().addAll(resultColumns.get(i).getSourceColumns());
            }
        }
        writeTargetColumns(selectResolutionContext, databaseAsset, databaseSchema, routineResource, parsedInsertUpdate,
                collectorContext, isGenerative, KosTerms.rowsInsertedFrom);
    }

    public void writeLineageUpdateStatements(SelectResolutionContext selectResolutionContext, DatabaseAsset databaseAsset,
                                             String databaseSchema, String routineName, Resource routineResource,
                                             ParsedInsertUpdate parsedInsertUpdate, DatabaseCollectorContext collectorContext,
                                             boolean isGenerative) {
        writeTargetColumns(selectResolutionContext, databaseAsset, databaseSchema, routineResource, parsedInsertUpdate,
                collectorContext, isGenerative, KosTerms.rowsUpdatedFrom);
    }

    private void writeTargetColumns(SelectResolutionContext selectResolutionContext, DatabaseAsset databaseAsset, String databaseSchema,
                                    Resource routineResource, ParsedInsertUpdate parsedInsertUpdate, DatabaseCollectorContext collectorContext,
                                    boolean isGenerative, org.apache.jena.rdf.model.Property tablePredicate) {
        ParsedTable table = parsedInsertUpdate.getUpdatedTable();
        var converter = selectResolutionContext.getLiteralIdentifierConverter();
        // A table named without a schema falls in the routine's schema. Schema and table names
        // pass through the literal identifier converter before IRIs are coined.
        String schema = table.getSchemaName() != null ? converter.convertLiteralIdentifier(table.getSchemaName()) : databaseSchema;
        String tableName = converter.convertLiteralIdentifier(table.getName());
        Resource tableResource = mint.coinTableUri(databaseAsset, schema, tableName);
        // Only a generative statement marks the table as loaded by the routine. The column and
        // table lineage below is written either way.
        if (isGenerative) {
            getCatalogModel().add(tableResource, KosTerms.dataLoadedBy, routineResource);
        }
        parsedInsertUpdate.getColumns().forEach(column -> {
            // Column names use the column identifier converter, which the context supplies
            // separately from the one used for table and schema names.
            Resource target = mint.coinColumnUri(databaseAsset, schema, tableName,
                    selectResolutionContext.getColumnLiteralIdentifierConverter().convertLiteralIdentifier(column.getName()));
            column.getSourceColumns().forEach(written -> {
                // An unqualified column of an UPDATE belongs to the updated table.
                SourceColumn source = new SourceColumn(written.getName(),
                        written.getTableName() != null ? written.getTableName() : tableName,
                        written.getSchemaName() != null ? written.getSchemaName() : schema,
                        written.getDatabaseName(), written.getDatabaseLocation());
                // Each source adds both a column link and a table link. A table feeding several
                // columns yields the same table triple repeatedly, and the model stores it once.
                getCatalogModel().add(target, KosTerms.selectsDataFrom, coinSourceColumnUri(databaseAsset, source, collectorContext));
                // The source table IRI is built from the same source-derived database asset,
                // schema and table as the column IRI, so table and column lineage point at
                // matching resources.
                getCatalogModel().add(tableResource, tablePredicate, mint.coinTableUri(
                        collectorContext.buildSourceColumnDatabaseAsset(databaseAsset, source), source.getSchemaName(), source.getTableName()));
            });
        });
    }
}
