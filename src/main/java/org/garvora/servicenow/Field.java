/*
 * Chainable setters for a table-field resource. Each stores one value under a fixed
 * ServiceNowKosTerms property through setLiteral, or through setReference for the link to another
 * field. The Boolean and Integer setters take boxed types, so a null argument reaches setLiteral
 * unchanged.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:Field; one setter a property the collector writes.
 */
public interface Field extends KosStatefulResourceGenerator, org.garvora.kos.Resource, org.garvora.kos.Column {

    default Field fieldName(final String literal) {
        return (Field) setLiteral(ServiceNowKosTerms.fieldName, literal);
    }

    default Field internalType(final String literal) {
        return (Field) setLiteral(ServiceNowKosTerms.internalType, literal);
    }

    default Field isPrimary(final Boolean literal) {
        return (Field) setLiteral(ServiceNowKosTerms.isPrimary, literal);
    }

    default Field mandatory(final Boolean literal) {
        return (Field) setLiteral(ServiceNowKosTerms.mandatory, literal);
    }

    default Field maxLength(final Integer literal) {
        return (Field) setLiteral(ServiceNowKosTerms.maxLength, literal);
    }

    default Field referenceTable(final String literal) {
        return (Field) setLiteral(ServiceNowKosTerms.referenceTable, literal);
    }

    /**
     * Unlike referenceTable, which records a table name as text, this links to another resource
     * node given as a Jena Resource.
     */
    default Field referencesField(final org.apache.jena.rdf.model.Resource reference) {
        return (Field) setReference(ServiceNowKosTerms.referencesField, reference);
    }

    default Field sourceTable(final String literal) {
        return (Field) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }

    default Field sqlType(final String literal) {
        return (Field) setLiteral(ServiceNowKosTerms.sqlType, literal);
    }
}
