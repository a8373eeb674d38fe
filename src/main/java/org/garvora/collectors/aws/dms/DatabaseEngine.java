package org.garvora.collectors.aws.dms;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDmsKosTerms;

/**
 * Maps a DMS endpoint engine name as the API spells it to its vocabulary individual.
 */
final class DatabaseEngine {

    private DatabaseEngine() {
    }

    /**
     * Exact match; any other value or null returns null.
     */
    static Resource getDatabaseEngineResource(String engineName) {
        AWSDmsKosTerms.DatabaseEngineEnum term = AWSDmsKosTerms.DatabaseEngineEnum.lookup(engineName);
        return term == null ? null : term.getTerm();
    }
}
