/*
 * Builds the IRI parameters of a Glue Data Catalog database, table or column from the same
 * context, subcontext, catalog location and names, and passes them to the caller's stateful
 * generator with the mint that the MintFactory returns for that parameters class. Each level
 * repeats the key of the level above and adds one name: a table adds its table name, and a column
 * adds table and column. Callers share the generator and mint factory across calls, and the
 * generator returns the resulting term.
 */
package org.garvora.collectors.aws.glue;

import org.garvora.AWSGlueKosTerms;
import org.garvora.aws.glue.GlueDataCatalogColumn;
import org.garvora.aws.glue.GlueDataCatalogColumnIriParameters;
import org.garvora.aws.glue.GlueDataCatalogColumnMint;
import org.garvora.aws.glue.GlueDataCatalogDatabase;
import org.garvora.aws.glue.GlueDataCatalogDatabaseIriParameters;
import org.garvora.aws.glue.GlueDataCatalogDatabaseMint;
import org.garvora.aws.glue.GlueDataCatalogTable;
import org.garvora.aws.glue.GlueDataCatalogTableIriParameters;
import org.garvora.aws.glue.GlueDataCatalogTableMint;
import org.garvora.mint.MintFactory;

/**
 * Mints the Glue Data Catalog databases, tables and columns, so that every collector that refers
 * to them (Glue, Lake Formation, Marquez) coins the same IRIs. A database is identified by its
 * catalog location ("account:region") and name.
 */
public final class AwsGlueUtil {

    /**
     * Only static helpers, so no instances.
     */
    private AwsGlueUtil() {
    }

    public static GlueDataCatalogDatabase generateGlueDataCatalogDatabase(AWSGlueKosTerms.StatefulGenerator generator, String context, String subContext,
                                                                          String location, String databaseName, MintFactory mintFactory) {
        // The database name goes into dbId, and with the location it forms the whole key, e.g.
        // location "123:eu-west-1" and name "sales".
        GlueDataCatalogDatabaseIriParameters parameters = GlueDataCatalogDatabaseIriParameters.builder()
                .context(context).subcontext(subContext).dbLocation(location).dbId(databaseName).build();
        // The mint is looked up by the parameters class, so each level (database, table, column)
        // gets the mint registered for its own kind.
        return generator.generateGlueDataCatalogDatabase(parameters, mintFactory.getMintFor(GlueDataCatalogDatabaseIriParameters.class));
    }

    /**
     * Public so callers can build a table's key without generating the table itself.
     */
    public static GlueDataCatalogTableIriParameters getGlueDataCatalogTableIriParameters(String context, String subContext, String location,
                                                                                         String databaseName, String tableName) {
        // The first five fields match the database key, so a table built from the same location
        // and database name sits under that database's key.
        return GlueDataCatalogTableIriParameters.builder()
                .context(context).subcontext(subContext).dbLocation(location).dbId(databaseName).table(tableName).build();
    }

    public static GlueDataCatalogTable generateGlueDataCatalogTable(AWSGlueKosTerms.StatefulGenerator generator, String context, String subContext,
                                                                    String location, String databaseName, String tableName, MintFactory mintFactory) {
        // The mint is fetched before the parameters are built; the two steps don't depend on each
        // other.
        GlueDataCatalogTableMint mint = mintFactory.getMintFor(GlueDataCatalogTableIriParameters.class);
        return generator.generateGlueDataCatalogTable(getGlueDataCatalogTableIriParameters(context, subContext, location, databaseName, tableName), mint);
    }

    public static GlueDataCatalogColumn generateGlueDataCatalogColumn(AWSGlueKosTerms.StatefulGenerator generator, String context, String subContext,
                                                                      String location, String databaseName, String tableName, String columnName,
                                                                      MintFactory mintFactory) {
        // The column key carries the full path, e.g. "sales" / "orders" / "id", so two tables with
        // a column of the same name still get different keys.
        GlueDataCatalogColumnIriParameters parameters = GlueDataCatalogColumnIriParameters.builder()
                .context(context).subcontext(subContext).dbLocation(location).dbId(databaseName).table(tableName).column(columnName).build();
        GlueDataCatalogColumnMint mint = mintFactory.getMintFor(GlueDataCatalogColumnIriParameters.class);
        return generator.generateGlueDataCatalogColumn(parameters, mint);
    }
}
