/*
 * Chainable setters for a data-product resource: plain values go through setLiteral, the content
 * link goes through setReference, and the two date-like properties accept an Iterable of values.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:DataProduct; one setter a property the collector writes.
 */
public interface DataProduct extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default DataProduct dataProductCreatedBy(final String literal) {
        return (DataProduct) setLiteral(ServiceNowKosTerms.dataProductCreatedBy, literal);
    }

    /**
     * Passes each element of values to setLiteral under the same property in iteration order, then
     * returns this directly. An empty Iterable makes no call, and a null one throws
     * NullPointerException.
     */
    default DataProduct dataProductCreatedOn(final Iterable values) {
        values.forEach(value -> setLiteral(ServiceNowKosTerms.dataProductCreatedOn, value));
        return this;
    }

    default DataProduct dataProductDescription(final String literal) {
        return (DataProduct) setLiteral(ServiceNowKosTerms.dataProductDescription, literal);
    }

    default DataProduct dataProductName(final String literal) {
        return (DataProduct) setLiteral(ServiceNowKosTerms.dataProductName, literal);
    }

    default DataProduct dataProductState(final String literal) {
        return (DataProduct) setLiteral(ServiceNowKosTerms.dataProductState, literal);
    }

    default DataProduct dataProductTags(final String literal) {
        return (DataProduct) setLiteral(ServiceNowKosTerms.dataProductTags, literal);
    }

    /**
     * Follows the same per-element pattern as dataProductCreatedOn, keyed to the updated-on term.
     */
    default DataProduct dataProductUpdatedOn(final Iterable values) {
        values.forEach(value -> setLiteral(ServiceNowKosTerms.dataProductUpdatedOn, value));
        return this;
    }

    /**
     * The caller supplies a Jena Resource node rather than an IRI string. The result of
     * setReference is cast back to DataProduct for chaining.
     */
    default DataProduct hasDataContent(final org.apache.jena.rdf.model.Resource reference) {
        return (DataProduct) setReference(ServiceNowKosTerms.hasDataContent, reference);
    }

    default DataProduct sourceTable(final String literal) {
        return (DataProduct) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
