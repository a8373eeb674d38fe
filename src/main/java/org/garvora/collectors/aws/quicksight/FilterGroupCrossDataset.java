package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.CrossDatasetEnum;

/**
 * Maps a filter group's cross-dataset scope (ALL_DATASETS, SINGLE_DATASET) to its term.
 */
final class FilterGroupCrossDataset {

    private FilterGroupCrossDataset() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getFilterGroupCrossDatasetResource(String value) {
        CrossDatasetEnum term = value == null ? null : CrossDatasetEnum.lookup(value.toLowerCase(Locale.ROOT));
        return term == null ? null : term.getTerm();
    }
}
