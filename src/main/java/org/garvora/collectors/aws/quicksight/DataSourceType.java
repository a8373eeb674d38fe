package org.garvora.collectors.aws.quicksight;

import java.util.Locale;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSQuickSightKosTerms.DataSourceTypeEnum;

/**
 * Maps a data source type (e.g. POSTGRESQL, AURORA_POSTGRESQL) to its term.
 */
final class DataSourceType {

    private DataSourceType() {
    }

    /**
     * The term for the SDK's value, or null for a null or unknown value.
     */
    static Resource getDataSourceTypeResource(String value) {
        DataSourceTypeEnum term = value == null ? null : DataSourceTypeEnum.lookup(value.toLowerCase(Locale.ROOT));
        return term == null ? null : term.getTerm();
    }
}
