package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.FolderTypeEnum;

/**
 * Maps a folder type (SHARED, RESTRICTED) to its term.
 */
final class FolderType {

    private FolderType() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getFolderTypeResource(String value) {
        FolderTypeEnum term = value == null ? null : FolderTypeEnum.lookup(value.toLowerCase(Locale.ROOT));
        return term == null ? null : term.getTerm();
    }
}
