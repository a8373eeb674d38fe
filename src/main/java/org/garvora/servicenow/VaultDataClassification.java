/*
 * Fluent setters for a data classification resource, all writing literals: each hands one
 * ServiceNowKosTerms term and a value to the inherited setLiteral and casts the result back so
 * calls chain.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:VaultDataClassification; one setter a property the collector writes.
 */
public interface VaultDataClassification extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default VaultDataClassification active(final Boolean literal) {
        return (VaultDataClassification) setLiteral(ServiceNowKosTerms.active, literal);
    }

    default VaultDataClassification classificationDescription(final String literal) {
        return (VaultDataClassification) setLiteral(ServiceNowKosTerms.classificationDescription, literal);
    }

    /**
     * The classification name and the classification description are separate terms, each written
     * as its own string literal.
     */
    default VaultDataClassification classificationName(final String literal) {
        return (VaultDataClassification) setLiteral(ServiceNowKosTerms.classificationName, literal);
    }

    default VaultDataClassification sourceTable(final String literal) {
        return (VaultDataClassification) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
