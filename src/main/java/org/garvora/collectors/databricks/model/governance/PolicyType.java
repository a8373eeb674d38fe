package org.garvora.collectors.databricks.model.governance;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms.AccessControlPolicyTypeEnum;

/**
 * Maps the ABAC policy types of the policies API ("POLICY_TYPE_ROW_FILTER") to their ontology terms.
 */
public final class PolicyType {

    private PolicyType() {
    }

    /** The term of the value, or null for null or an unknown value. */
    public static Resource getOntologyResource(String value) {
        AccessControlPolicyTypeEnum type = value == null ? null : AccessControlPolicyTypeEnum.lookup(value.toLowerCase().replaceFirst("^policy_type_", ""));
        return type != null ? type.getTerm() : null;
    }
}
