package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.QuickSightResourceStatusEnum;

/**
 * Maps a QuickSight resource status (e.g. CREATION_SUCCESSFUL) to its term.
 */
final class QuickSightResourceStatus {

    private QuickSightResourceStatus() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getStatusResource(String value) {
        QuickSightResourceStatusEnum term = value == null ? null : QuickSightResourceStatusEnum.lookup(value.toLowerCase(Locale.ROOT));
        return term == null ? null : term.getTerm();
    }
}
