/*
 * Chainable setters for a breakdown-source resource. The flag, conditions and facts table and
 * field are stored through setLiteral, and the resource its elements derive from is set through
 * setReference. Each setter casts the result back to this interface so calls can be chained.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:PlatformAnalyticsBreakdownSource; one setter a property the collector writes.
 */
public interface PlatformAnalyticsBreakdownSource extends KosStatefulResourceGenerator, org.garvora.kos.Resource, ServiceNowResource {

    /**
     * active takes a boxed Boolean, so a null argument reaches setLiteral unchanged.
     */
    default PlatformAnalyticsBreakdownSource active(final Boolean literal) {
        return (PlatformAnalyticsBreakdownSource) setLiteral(ServiceNowKosTerms.active, literal);
    }

    default PlatformAnalyticsBreakdownSource conditions(final String literal) {
        return (PlatformAnalyticsBreakdownSource) setLiteral(ServiceNowKosTerms.conditions, literal);
    }

    /**
     * The link target is a Jena Resource node, whereas factsTable and factsField record names as
     * plain text.
     */
    default PlatformAnalyticsBreakdownSource derivesElementsFrom(final org.apache.jena.rdf.model.Resource reference) {
        return (PlatformAnalyticsBreakdownSource) setReference(ServiceNowKosTerms.derivesElementsFrom, reference);
    }

    default PlatformAnalyticsBreakdownSource factsField(final String literal) {
        return (PlatformAnalyticsBreakdownSource) setLiteral(ServiceNowKosTerms.factsField, literal);
    }

    default PlatformAnalyticsBreakdownSource factsTable(final String literal) {
        return (PlatformAnalyticsBreakdownSource) setLiteral(ServiceNowKosTerms.factsTable, literal);
    }

    default PlatformAnalyticsBreakdownSource sourceTable(final String literal) {
        return (PlatformAnalyticsBreakdownSource) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
