package org.garvora.collectors.databricks;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms.DeltaSharingScopeEnum;

/**
 * Maps the Delta Sharing scopes of metastores ("INTERNAL_AND_EXTERNAL") to their ontology terms.
 */
final class MetastoreDeltaSharingScope {

    private MetastoreDeltaSharingScope() {
    }

    /** The term of the value, or null for null or an unknown value. */
    static Resource getDeltaSharingScopeResource(String value) {
        DeltaSharingScopeEnum term = value == null ? null : DeltaSharingScopeEnum.lookup(value.toLowerCase());
        return term != null ? term.getTerm() : null;
    }
}
