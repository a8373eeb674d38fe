package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.FilterGroupStatusEnum;

/**
 * Maps a filter group status (ENABLED, DISABLED) to its term, whose label ends in _filter_group_status.
 */
final class FilterGroupStatus {

    private FilterGroupStatus() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getFilterGroupStatusResource(String value) {
        FilterGroupStatusEnum term = value == null ? null : FilterGroupStatusEnum.lookup(value.toLowerCase(Locale.ROOT) + "_filter_group_status");
        return term == null ? null : term.getTerm();
    }
}
