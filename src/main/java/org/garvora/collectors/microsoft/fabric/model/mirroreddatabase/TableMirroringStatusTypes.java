package org.garvora.collectors.microsoft.fabric.model.mirroreddatabase;

import org.apache.jena.rdf.model.Resource;
import org.garvora.MicrosoftFabricKosTerms;

/**
 * Maps the mirroring status of a table to its term.
 */
public final class TableMirroringStatusTypes {

    private TableMirroringStatusTypes() {
    }

    /**
     * The term of the value, or null for a value the vocabulary does not name.
     */
    public static Resource getTableMirroringStatusResource(String value) {
        MicrosoftFabricKosTerms.TableMirroringStatusEnum term = MicrosoftFabricKosTerms.TableMirroringStatusEnum.lookup(value);
        return term != null ? term.getTerm() : null;
    }
}
