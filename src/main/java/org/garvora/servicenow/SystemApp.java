/*
 * Fluent setters for an application resource, all writing literals: each passes one
 * ServiceNowKosTerms term and a value to the inherited setLiteral and casts the result back so
 * calls chain. Unlike the analytics interfaces, it does not extend ServiceNowResource.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:SystemApp; one setter a property the collector writes.
 */
public interface SystemApp extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default SystemApp active(final Boolean literal) {
        return (SystemApp) setLiteral(ServiceNowKosTerms.active, literal);
    }

    default SystemApp shortDescription(final String literal) {
        return (SystemApp) setLiteral(ServiceNowKosTerms.shortDescription, literal);
    }

    default SystemApp sourceTable(final String literal) {
        return (SystemApp) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }

    default SystemApp vendor(final String literal) {
        return (SystemApp) setLiteral(ServiceNowKosTerms.vendor, literal);
    }

    /**
     * The version is stored as a string literal and is neither parsed nor compared.
     */
    default SystemApp version(final String literal) {
        return (SystemApp) setLiteral(ServiceNowKosTerms.version, literal);
    }
}
