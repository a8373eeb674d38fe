/*
 * Hands the lineage writer a JdbcIriMint that lays out IRIs the way BigQuery does, so lineage
 * edges point at the same table and column resources the collector coins. Table IRIs come from
 * BigqueryTableMint and ignore the schema, and column IRIs are coined with a null schema. Stored
 * procedures and functions are passed straight to the generator with every parameter.
 */
package org.garvora.collectors.bigquery.common;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.bigquery.BigqueryTableIriParameters;
import org.garvora.bigquery.BigqueryTableMint;
import org.garvora.collectors.jdbc.JdbcIriMint;
import org.garvora.collectors.jdbc.parsing.TableLineageCatalogWriter;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;

/**
 * Writes view lineage with the IRIs the BigQuery collector coins: the database location is the
 * project, the database id the dataset, and a column has no schema.
 */
public class BigQueryTableLineageCatalogWriter extends TableLineageCatalogWriter {

    /**
     * The generator provides the IRI base for table IRIs and does the column, procedure and
     * function coining.
     */
    public BigQueryTableLineageCatalogWriter(Model catalogModel, KosTerms.StatefulGenerator generator) {
        super(catalogModel, new BigQueryIriMint(generator));
    }

    private record BigQueryIriMint(KosTerms.StatefulGenerator generator) implements JdbcIriMint {

        /**
         * The schema argument is ignored. For example, dblocation proj-a, dbid sales and table
         * orders give the same IRI whether the SQL named a table or a view.
         */
        @Override
        public String coinDatabaseTableIri(String context, String subcontext, String dblocation, String dbid,
            String schema, String table) {
            // Tables and views coin the same IRI for the same parameters.
            return new BigqueryTableMint().coinIri(generator.getIriBase(), BigqueryTableIriParameters.builder()
                .context(context).subcontext(subcontext).dbLocation(dblocation).dbId(dbid).table(table).build());
        }

        @Override
        public String coinDatabaseColumnIri(String context, String subcontext, String dblocation, String dbid,
            String schema, String table, String column) {
            // The schema is forced to null, so a column IRI depends only on context, subcontext,
            // project, dataset, table and column, just as the table IRI leaves out the schema.
            return generator.coinDatabaseColumnIri(DatabaseColumnIriParameters.builder()
                .context(context).subcontext(subcontext).databaseLocation(dblocation).databaseId(dbid)
                .schema(null).table(table).column(column).build(), new DatabaseColumnMint());
        }

        @Override
        public String coinDatabaseStoredProcedureIri(String context, String subcontext, String dblocation, String dbid,
            String schema, String specificName) {
            // Unlike tables and columns, procedures keep the schema argument as given.
            return generator.coinDatabaseStoredProcedureIri(context, subcontext, dblocation, dbid, schema, specificName);
        }

        @Override
        public String coinDatabaseFunctionIri(String context, String subcontext, String dblocation, String dbid,
            String schema, String specificName) {
            // Functions, like procedures, pass the schema through unchanged.
            return generator.coinDatabaseFunctionIri(context, subcontext, dblocation, dbid, schema, specificName);
        }
    }
}
