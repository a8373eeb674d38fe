/*
 * Fluent setters for a table resource: literals go through setLiteral, and links to other Jena
 * Resource nodes for extendsTable, hasField and hasInheritedField go through setReference, each
 * cast back to Table so calls chain.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:Table; one setter a property the collector writes.
 */
public interface Table extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default Table extendsTable(final org.apache.jena.rdf.model.Resource reference) {
        return (Table) setReference(ServiceNowKosTerms.extendsTable, reference);
    }

    default Table hasField(final org.apache.jena.rdf.model.Resource reference) {
        return (Table) setReference(ServiceNowKosTerms.hasField, reference);
    }

    default Table hasInheritedField(final org.apache.jena.rdf.model.Resource reference) {
        return (Table) setReference(ServiceNowKosTerms.hasInheritedField, reference);
    }

    default Table isExtendable(final Boolean literal) {
        return (Table) setLiteral(ServiceNowKosTerms.isExtendable, literal);
    }

    default Table sourceTable(final String literal) {
        return (Table) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }

    /**
     * Writes one sysUpdatedOn literal per element of the raw Iterable and returns this directly.
     * An empty Iterable writes nothing, and a null one throws NullPointerException at forEach.
     */
    default Table sysUpdatedOn(final Iterable values) {
        values.forEach(value -> setLiteral(ServiceNowKosTerms.sysUpdatedOn, value));
        return this;
    }

    default Table tableName(final String literal) {
        return (Table) setLiteral(ServiceNowKosTerms.tableName, literal);
    }
}
