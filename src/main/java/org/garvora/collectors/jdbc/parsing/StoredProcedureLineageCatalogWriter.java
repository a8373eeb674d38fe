/*
 * Specializes the abstract routine lineage writer for stored procedures. It hands the catalog
 * model and IRI mint to the base class, and overrides the routine-IRI hook so routine IRIs come
 * from the mint's stored-procedure method.
 */
package org.garvora.collectors.jdbc.parsing;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.JdbcIriMint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StoredProcedureLineageCatalogWriter extends AbstractDatabaseRoutineLineageCatalogWriter {

    private static final Logger log = LoggerFactory.getLogger(StoredProcedureLineageCatalogWriter.class);


    public StoredProcedureLineageCatalogWriter(Model catalogModel, JdbcIriMint mint) {
        super(catalogModel, mint);
    }


    @Override
    protected Resource coinRoutineIri(DatabaseAsset databaseAsset, String databaseSchema, String routineName) {
        return mint.coinStoredProcedureUri(databaseAsset, databaseSchema, routineName);

    }


}
