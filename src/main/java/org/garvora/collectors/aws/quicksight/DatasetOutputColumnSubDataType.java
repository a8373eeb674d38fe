package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.DatasetOutputColumnSubDataTypeEnum;

/**
 * Maps an output column sub type (FIXED, FLOAT) to its term; FLOAT has the label float_.
 */
final class DatasetOutputColumnSubDataType {

    private DatasetOutputColumnSubDataType() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getDatasetOutputColumnSubDataTypeResource(String value) {
        DatasetOutputColumnSubDataTypeEnum term = value == null ? null : DatasetOutputColumnSubDataTypeEnum.lookup("FLOAT".equals(value) ? "float_" : value.toLowerCase(Locale.ROOT));
        return term == null ? null : term.getTerm();
    }
}
