package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.SheetContentTypeEnum;

/**
 * Maps a sheet content type (INTERACTIVE, PAGINATED) to its term, whose label ends in _sheet_content_type.
 */
final class SheetContentType {

    private SheetContentType() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getSheetContentTypeResource(String value) {
        SheetContentTypeEnum term = value == null ? null : SheetContentTypeEnum.lookup(value.toLowerCase(Locale.ROOT) + "_sheet_content_type");
        return term == null ? null : term.getTerm();
    }
}
