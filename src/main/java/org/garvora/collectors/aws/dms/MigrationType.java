package org.garvora.collectors.aws.dms;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDmsKosTerms;

/**
 * Maps a DMS task migration type as the API spells it to its vocabulary individual.
 */
final class MigrationType {

    private MigrationType() {
    }

    /**
     * Exact match; any other value or null returns null.
     */
    static Resource getMigrationTypeResource(String migrationType) {
        AWSDmsKosTerms.MigrationTypeEnum term = AWSDmsKosTerms.MigrationTypeEnum.lookup(migrationType);
        return term == null ? null : term.getTerm();
    }
}
