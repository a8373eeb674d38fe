/*
 * Adds chainable setters for a data-interface resource. Each setter passes a fixed
 * ServiceNowKosTerms property and the given value to setLiteral, which comes from
 * KosStatefulResourceGenerator.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:DataInterface; one setter a property the collector writes.
 */
public interface DataInterface extends KosStatefulResourceGenerator, Table {

    default DataInterface isExtendable(final Boolean literal) {
        return (DataInterface) setLiteral(ServiceNowKosTerms.isExtendable, literal);
    }

    default DataInterface sourceTable(final String literal) {
        return (DataInterface) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }

    /**
     * Calls setLiteral once for each element of the raw Iterable, in iteration order, and returns
     * this rather than a setLiteral result. An empty Iterable makes no call, and a null one throws
     * NullPointerException.
     */
    default DataInterface sysUpdatedOn(final Iterable values) {
        values.forEach(value -> setLiteral(ServiceNowKosTerms.sysUpdatedOn, value));
        return this;
    }

    default DataInterface tableName(final String literal) {
        return (DataInterface) setLiteral(ServiceNowKosTerms.tableName, literal);
    }
}
