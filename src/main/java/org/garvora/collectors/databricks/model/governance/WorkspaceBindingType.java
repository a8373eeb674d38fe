package org.garvora.collectors.databricks.model.governance;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms.WorkspaceBindingTypeEnum;

/**
 * Maps the workspace binding types of the bindings API ("BINDING_TYPE_READ_WRITE") to their ontology terms.
 */
public final class WorkspaceBindingType {

    private WorkspaceBindingType() {
    }

    /** The term of the value, or null for null or an unknown value. */
    public static Resource fromString(String value) {
        WorkspaceBindingTypeEnum type = value == null ? null : WorkspaceBindingTypeEnum.lookup(value.toLowerCase().replaceFirst("^binding_type_", ""));
        return type != null ? type.getTerm() : null;
    }
}
