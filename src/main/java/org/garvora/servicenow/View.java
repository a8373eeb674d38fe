/*
 * Fluent setters for a ServiceNow view resource. Each writes one property via the inherited
 * setReference or setLiteral and returns the view for chaining.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:View; one setter a property the collector writes.
 */
public interface View extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default View hasViewTableMapping(final org.apache.jena.rdf.model.Resource reference) {
        return (View) setReference(ServiceNowKosTerms.hasViewTableMapping, reference);
    }

    default View sourceTable(final String literal) {
        return (View) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }

    /**
     * Passes every element of values to setLiteral in iteration order and returns this without a
     * cast. An empty iterable writes nothing, and a null one throws NullPointerException.
     */
    default View sysUpdatedOn(final Iterable values) {
        values.forEach(value -> setLiteral(ServiceNowKosTerms.sysUpdatedOn, value));
        return this;
    }

    default View tableName(final String literal) {
        return (View) setLiteral(ServiceNowKosTerms.tableName, literal);
    }
}
