/*
 * Writes column lineage for a view or table into the catalog RDF model. It mints the table IRI
 * and, for each resolved result column, mints that column's IRI and links it to each source
 * column. Where the activity provider supplies activities, it also adds qualified derivations.
 * Expression columns additionally get their formula and an ExpressionColumn type. A null column
 * list is reported as an error and writes no lineage. An empty list is reported as well, and
 * processing then continues with nothing to iterate.
 */
package org.garvora.collectors.jdbc.parsing;

import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorLogMessageHandler;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseCollectorContext;
import org.garvora.collectors.jdbc.JdbcIriMint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableLineageCatalogWriter extends AbstractLineageCatalogWriter {

    private static final Logger log = LoggerFactory.getLogger(TableLineageCatalogWriter.class);

    public TableLineageCatalogWriter(Model catalogModel, JdbcIriMint mint) {
        super(catalogModel, mint);
    }

    @Override
    public Resource writeColumnLineage(
            KosCollectorLogMessageHandler logMessageHandler,
            SelectResolutionContext selectResolutionContext,
            DatabaseAsset databaseAsset,
            String databaseSchema,
            String resourceName,
            String resourceUniqueName,
            List<SelectResultColumn> selectResultColumns,
            ActivityResourceProvider activityResourceProvider,
            DatabaseCollectorContext collectorContext) {
        // The table IRI is minted first and returned on every path, even when no lineage triples
        // are written.
        final Resource tableResource = mint.coinTableUri(databaseAsset, databaseSchema, resourceUniqueName);

        if (selectResultColumns != null) {
            // An empty list is only reported, and the forEach below then adds nothing.
            if (selectResultColumns.isEmpty()) {
                selectResolutionContext.getErrorHandler().handleError(logMessageHandler, "SQL parsing and resolution for view " + resourceName + " found no result columns");
            }
            // The table's resolved columns are looked up once and passed to findColumnName for
            // every result column.
            final ResolvedTable resourceColumns = getResolvedTableColumnsForCaseResolution(selectResolutionContext, logMessageHandler,
                    ParsedTable.builder()
                    .databaseName(databaseAsset.getName())
                    .name(resourceName)
                    .schemaName(databaseSchema).build());
            selectResultColumns.forEach(selectResultColumn -> {
                // The IRI uses the name from findColumnName, not the raw result column name, so
                // both point at the same catalogued column.
                String columnName = findColumnName(selectResolutionContext, logMessageHandler, resourceColumns, databaseAsset, databaseSchema, resourceUniqueName, selectResultColumn.getName());
                // find result column in table resource columns to assemble column name
                final Resource resultColumnIri = mint.coinColumnUri(databaseAsset, databaseSchema, resourceUniqueName, columnName);
                // A computed column links to its sources with calculatesValueFrom, and a plain
                // selected column with selectsDataFrom.
                final Property lineagePredicate = selectResultColumn.isExpressionColumn() ? KosTerms.calculatesValueFrom : KosTerms.selectsDataFrom;
                selectResultColumn.getSourceColumns().forEach(selectSourceColumn -> {
                    // The source IRI uses the asset the collector context returns for that source
                    // column, together with the source's own schema and table, not the view's.
                    final Resource sourceColumnIri = mint.coinColumnUri(
                            collectorContext.buildSourceColumnDatabaseAsset(databaseAsset, selectSourceColumn),
                            selectSourceColumn.getSchemaName(),
                            selectSourceColumn.getTableName(),
                            selectSourceColumn.getName());
                    getCatalogModel().add(resultColumnIri, lineagePredicate, sourceColumnIri);
                    // A null list means no qualified derivations are written, while the direct
                    // lineage triple above is still kept.
                    final List<Resource> activityResources = activityResourceProvider.getActivityResourcesFor(sourceColumnIri, resultColumnIri);
                    if (activityResources != null) {
                        activityResources.forEach(activityResource -> writeQualifiedDerivation(resultColumnIri, sourceColumnIri, activityResource));
                    }

                });
                // The formula and type are added even when the expression has no source columns.
                if (selectResultColumn.isExpressionColumn()) {
                    getCatalogModel().add(resultColumnIri, KosTerms.expressionFormula, selectResultColumn.getExpressionFormula());
                    getCatalogModel().add(resultColumnIri, RDF.type, KosTerms.ExpressionColumn);
                }
            });
        } else {
            // A null list means resolution failed, so only an error is reported here.
            selectResolutionContext.getErrorHandler().handleError(logMessageHandler, "Cannot catalog view column lineage information for view " + resourceName);
        }
        return tableResource;
    }
}
