package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.DatasetImportModeEnum;

/**
 * Maps a dataset import mode (SPICE, DIRECT_QUERY) to its term.
 */
final class DatasetImportMode {

    private DatasetImportMode() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getDatasetImportModeResource(String value) {
        DatasetImportModeEnum term = value == null ? null : DatasetImportModeEnum.lookup(value.toLowerCase(Locale.ROOT));
        return term == null ? null : term.getTerm();
    }
}
