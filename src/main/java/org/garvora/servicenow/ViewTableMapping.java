/*
 * Fluent setters for a mapping from a view to a table. They set a reference to the mapped table,
 * plus literals for join kind, order, variable prefix, where clause and source table, and each
 * returns the mapping for chaining.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:ViewTableMapping; one setter a property the collector writes.
 */
public interface ViewTableMapping extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default ViewTableMapping isLeftJoin(final Boolean literal) {
        return (ViewTableMapping) setLiteral(ServiceNowKosTerms.isLeftJoin, literal);
    }

    default ViewTableMapping mappingOrder(final String literal) {
        return (ViewTableMapping) setLiteral(ServiceNowKosTerms.mappingOrder, literal);
    }

    /**
     * As with the other setters, the cast needs setReference to return an instance of
     * ViewTableMapping, else ClassCastException.
     */
    default ViewTableMapping mapsToTable(final org.apache.jena.rdf.model.Resource reference) {
        return (ViewTableMapping) setReference(ServiceNowKosTerms.mapsToTable, reference);
    }

    default ViewTableMapping sourceTable(final String literal) {
        return (ViewTableMapping) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }

    default ViewTableMapping variablePrefix(final String literal) {
        return (ViewTableMapping) setLiteral(ServiceNowKosTerms.variablePrefix, literal);
    }

    /**
     * The where clause is stored as given, as a plain string literal, with no parsing here.
     */
    default ViewTableMapping whereClause(final String literal) {
        return (ViewTableMapping) setLiteral(ServiceNowKosTerms.whereClause, literal);
    }
}
