package org.garvora.collectors.microsoft.fabric.model.mirroreddatabase;

import org.apache.jena.rdf.model.Resource;
import org.garvora.MicrosoftFabricKosTerms;

/**
 * Maps the mirroring status of a mirrored database to its term.
 */
public final class MirroringStatusTypes {

    private MirroringStatusTypes() {
    }

    /**
     * The term of the value, or null for a value the vocabulary does not name.
     */
    public static Resource getMirroringStatusResource(String value) {
        MicrosoftFabricKosTerms.MirroringStatusEnum term = MicrosoftFabricKosTerms.MirroringStatusEnum.lookup(value);
        return term != null ? term.getTerm() : null;
    }
}
