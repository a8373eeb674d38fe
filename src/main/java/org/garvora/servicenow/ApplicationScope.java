/*
 * Adds chainable setters to a scope resource. Each default method hands one ServiceNowKosTerms
 * property and its value to setLiteral or setReference, then casts what that returns to
 * ApplicationScope so several calls fit in one expression.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:ApplicationScope; one setter a property the collector writes.
 */
public interface ApplicationScope extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    /**
     * active takes a boxed Boolean, while every other literal setter here takes a String.
     */
    default ApplicationScope active(final Boolean literal) {
        return (ApplicationScope) setLiteral(ServiceNowKosTerms.active, literal);
    }

    /**
     * hasScopedResource is the only setter here that links to another resource, and it accepts any
     * Jena Resource rather than one of the generated types.
     */
    default ApplicationScope hasScopedResource(final org.apache.jena.rdf.model.Resource reference) {
        return (ApplicationScope) setReference(ServiceNowKosTerms.hasScopedResource, reference);
    }

    default ApplicationScope scopeIdentifier(final String literal) {
        return (ApplicationScope) setLiteral(ServiceNowKosTerms.scopeIdentifier, literal);
    }

    default ApplicationScope scopeName(final String literal) {
        return (ApplicationScope) setLiteral(ServiceNowKosTerms.scopeName, literal);
    }

    default ApplicationScope sourceTable(final String literal) {
        return (ApplicationScope) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }

    default ApplicationScope vendor(final String literal) {
        return (ApplicationScope) setLiteral(ServiceNowKosTerms.vendor, literal);
    }

    default ApplicationScope version(final String literal) {
        return (ApplicationScope) setLiteral(ServiceNowKosTerms.version, literal);
    }
}
