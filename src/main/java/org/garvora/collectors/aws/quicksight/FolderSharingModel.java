package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.FolderSharingModelEnum;

/**
 * Maps a folder sharing model (ACCOUNT, NAMESPACE) to its term.
 */
final class FolderSharingModel {

    private FolderSharingModel() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getFolderSharingModelResource(String value) {
        FolderSharingModelEnum term = value == null ? null : FolderSharingModelEnum.lookup(value.toLowerCase(Locale.ROOT));
        return term == null ? null : term.getTerm();
    }
}
