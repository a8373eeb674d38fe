/*
 * Writes the lineage of a parsed select into a catalog model. The public writeLineageStatements
 * first has the subclass write column lineage and return the resource that owns it. It then adds
 * row lineage from that resource to the source columns of WHERE and HAVING (hasRowsFilteredBy),
 * GROUP BY (hasRowsAggregatedBy) and ORDER BY (hasRowsOrderedBy). Helpers shared with subclasses
 * coin source column IRIs through the mint, read a table's stored column names to fix the case of
 * result column names, and write PROV qualified derivations. Name-resolution problems go to the
 * resolution context's error handler instead of being thrown.
 */
package org.garvora.collectors.jdbc.parsing;

import java.sql.SQLException;
import java.util.List;
import java.util.Optional;

import lombok.Getter;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.KosCollectorLogMessageHandler;
import org.garvora.KosTerms;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseCollectorContext;
import org.garvora.collectors.jdbc.JdbcIriMint;
import org.garvora.events.EventReporter;

/**
 * Writes the lineage of a resolved select into the catalog: the column lineage the subclass
 * writes, and the columns the rows are filtered, aggregated and ordered by.
 */
public abstract class AbstractLineageCatalogWriter {

    /**
     * Namespace of the W3C PROV-O vocabulary, from which the derivation class and properties are
     * built.
     */
    private static final String PROV = "http://www.w3.org/ns/prov#";

    @Getter
    private final Model catalogModel;
    /**
     * Shared with subclasses so their table and column IRIs come from the same mint as the source
     * column IRIs here.
     */
    protected final JdbcIriMint mint;

    protected AbstractLineageCatalogWriter(Model catalogModel, JdbcIriMint mint) {
        this.catalogModel = catalogModel;
        this.mint = mint;
    }

    public abstract Resource writeColumnLineage(KosCollectorLogMessageHandler logMessageHandler,
                                                SelectResolutionContext selectResolutionContext,
                                                DatabaseAsset databaseAsset, String databaseSchema,
                                                String resourceName, String resourceUniqueName,
                                                List<SelectResultColumn> selectResultColumns,
                                                ActivityResourceProvider activityResourceProvider,
                                                DatabaseCollectorContext collectorContext);

    public final void writeLineageStatements(EventReporter eventReporter, SelectResolutionContext selectResolutionContext,
                                             DatabaseAsset databaseAsset, String databaseSchema,
                                             String resourceName, String resourceUniqueName, ParsedSelect parsedSelect,
                                             DatabaseCollectorContext collectorContext) {
        // Delegates with ActivityResourceProvider.NONE, so no activities are attached to any
        // column.
        writeLineageStatements(eventReporter, selectResolutionContext, databaseAsset, databaseSchema, resourceName,
                resourceUniqueName, parsedSelect, ActivityResourceProvider.NONE, collectorContext);
    }

    /**
     * As above, with the activities that produced each column's data.
     */
    public final void writeLineageStatements(EventReporter eventReporter, SelectResolutionContext selectResolutionContext,
                                             DatabaseAsset databaseAsset, String databaseSchema,
                                             String resourceName, String resourceUniqueName, ParsedSelect parsedSelect,
                                             ActivityResourceProvider activityResourceProvider,
                                             DatabaseCollectorContext collectorContext) {
        // Column lineage must run first, because its returned resource is the subject of every row
        // lineage triple below.
        Resource resource = writeColumnLineage(new KosCollectorLogMessageHandler(eventReporter), selectResolutionContext,
                databaseAsset, databaseSchema, resourceName, resourceUniqueName, parsedSelect.getResultColumns(),
                activityResourceProvider, collectorContext);
        // A missing WHERE or HAVING becomes an empty list, so nothing is written for it. Both
        // clauses share the filter predicate.
        writeRowLineage(resource, KosTerms.hasRowsFilteredBy, Optional.ofNullable(parsedSelect.getWhereExpression()).stream().toList(), databaseAsset, collectorContext);
        writeRowLineage(resource, KosTerms.hasRowsFilteredBy, Optional.ofNullable(parsedSelect.getHavingExpression()).stream().toList(), databaseAsset, collectorContext);
        writeRowLineage(resource, KosTerms.hasRowsAggregatedBy, parsedSelect.getGroupByExpressions(), databaseAsset, collectorContext);
        writeRowLineage(resource, KosTerms.hasRowsOrderedBy, parsedSelect.getOrderByExpressions(), databaseAsset, collectorContext);
    }

    private void writeRowLineage(Resource resource, Property predicate, List<ConstraintClauseExpression> clauses,
                                 DatabaseAsset databaseAsset, DatabaseCollectorContext collectorContext) {
        // Writes one triple per source column of each clause expression. An expression with no
        // column sources writes nothing.
        clauses.forEach(clause -> clause.getSourceColumns().forEach(source -> catalogModel.add(resource, predicate,
                coinSourceColumnUri(databaseAsset, source, collectorContext))));
    }

    protected final Resource coinSourceColumnUri(DatabaseAsset databaseAsset, SourceColumn source, DatabaseCollectorContext collectorContext) {
        // The database part of the IRI comes from the collector context, built from the current
        // database asset and the source column. Schema, table and column come straight from the
        // source.
        return mint.coinColumnUri(collectorContext.buildSourceColumnDatabaseAsset(databaseAsset, source),
                source.getSchemaName(), source.getTableName(), source.getName());
    }

    /**
     * The columns of a catalogued table, to write its column names as the database stores them;
     * null, with a warning, when they cannot be read.
     */
    protected final ResolvedTable getResolvedTableColumnsForCaseResolution(SelectResolutionContext selectResolutionContext,
                                                                          KosCollectorLogMessageHandler logMessageHandler,
                                                                          ParsedTable table) {
        try {
            // An SQLException is reported rather than rethrown. The caller gets null, and
            // findColumnName then keeps names as given.
            return selectResolutionContext.getResolvedTableColumns(table);
        } catch (SQLException e) {
            selectResolutionContext.getErrorHandler().handleError(logMessageHandler,
                    "Unable to read the columns of %s: %s".formatted(table.getName(), e.getMessage()));
            return null;
        }
    }

    /**
     * The table's column that has the result column's name, matched exactly and then ignoring
     * case; the name itself when the table has no such column.
     */
    protected final String findColumnName(SelectResolutionContext selectResolutionContext, KosCollectorLogMessageHandler logMessageHandler,
                                          ResolvedTable resourceColumns, DatabaseAsset databaseAsset, String databaseSchema,
                                          String resourceUniqueName, String name) {
        // With no stored columns known, or with an exact match, the name is returned unchanged and
        // nothing is reported.
        if (resourceColumns == null || resourceColumns.getColumns().contains(name)) {
            return name;
        }
        // Example: result column AMOUNT against stored columns [id, amount] returns amount. With
        // several case-insensitive matches, the first in the list wins. With no match, an error is
        // reported and the name is kept as written.
        return resourceColumns.getColumns().stream().filter(c -> c.equalsIgnoreCase(name)).findFirst().orElseGet(() -> {
            selectResolutionContext.getErrorHandler().handleError(logMessageHandler,
                    "Column %s not found in %s.%s".formatted(name, databaseSchema, resourceUniqueName));
            return name;
        });
    }

    /** target prov:qualifiedDerivation [ a prov:Derivation; prov:entity source; prov:hadActivity activity ]. */
    protected final void writeQualifiedDerivation(Resource target, Resource source, Resource activity) {
        // A new blank node on each call, so repeating the same source and activity adds a second,
        // separate derivation.
        Resource derivation = catalogModel.createResource();
        catalogModel.add(derivation, RDF.type, ResourceFactory.createResource(PROV + "Derivation"));
        catalogModel.add(derivation, ResourceFactory.createProperty(PROV, "entity"), source);
        catalogModel.add(derivation, ResourceFactory.createProperty(PROV, "hadActivity"), activity);
        catalogModel.add(target, ResourceFactory.createProperty(PROV, "qualifiedDerivation"), derivation);
    }
}
