package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.DatasetOutputColumnDataTypeEnum;

/**
 * Maps an output column type (STRING, INTEGER, DECIMAL, DATETIME) to its term; DATETIME has the label date_time.
 */
final class DatasetOutputColumnDataType {

    private DatasetOutputColumnDataType() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getDatasetOutputColumnDataTypeResource(String value) {
        DatasetOutputColumnDataTypeEnum term = value == null ? null : DatasetOutputColumnDataTypeEnum.lookup("DATETIME".equals(value) ? "date_time" : value.toLowerCase(Locale.ROOT));
        return term == null ? null : term.getTerm();
    }
}
