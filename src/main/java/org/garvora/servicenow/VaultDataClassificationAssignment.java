/*
 * Fluent setters for a vault data classification assignment resource. Each default method writes
 * one property through the inherited setReference or setLiteral and returns the resource for
 * chaining.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:VaultDataClassificationAssignment; one setter a property the collector writes.
 */
public interface VaultDataClassificationAssignment extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    /**
     * The cast needs the inherited setter to return an object implementing this interface;
     * otherwise it throws ClassCastException.
     */
    default VaultDataClassificationAssignment appliesVaultDataClassification(final org.apache.jena.rdf.model.Resource reference) {
        return (VaultDataClassificationAssignment) setReference(ServiceNowKosTerms.appliesVaultDataClassification, reference);
    }

    default VaultDataClassificationAssignment sourceTable(final String literal) {
        return (VaultDataClassificationAssignment) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
