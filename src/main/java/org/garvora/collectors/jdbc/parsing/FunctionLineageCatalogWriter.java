/*
 * Specializes the routine lineage catalog writer for functions: it passes the catalog model and
 * IRI mint to the base class and overrides only the hook that coins a routine's IRI, which it
 * mints as a function IRI.
 */
package org.garvora.collectors.jdbc.parsing;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcIriMint;

public class FunctionLineageCatalogWriter extends AbstractDatabaseRoutineLineageCatalogWriter {

    public FunctionLineageCatalogWriter(Model catalogModel, JdbcIriMint mint) {
        super(catalogModel, mint);
    }

    /**
     * Routine IRIs are minted as function IRIs.
     */
    @Override
    protected Resource coinRoutineIri(DatabaseAsset databaseAsset, String databaseSchema, String routineName) {
        return mint.coinFunctionUri(databaseAsset, databaseSchema, routineName);
    }
}
