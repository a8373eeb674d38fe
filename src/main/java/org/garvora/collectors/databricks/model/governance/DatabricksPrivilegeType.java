package org.garvora.collectors.databricks.model.governance;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms.DatabricksPrivilegeTypeEnum;

/**
 * Maps the privilege types of information_schema's *_privileges views ("USE CATALOG", "SELECT") to their ontology terms.
 */
public final class DatabricksPrivilegeType {

    private DatabricksPrivilegeType() {
    }

    /** The term of the value, or null for null or an unknown value. */
    public static Resource fromString(String value) {
        DatabricksPrivilegeTypeEnum type = value == null ? null : DatabricksPrivilegeTypeEnum.lookup(value.toLowerCase().replace(' ', '_'));
        return type != null ? type.getTerm() : null;
    }
}
