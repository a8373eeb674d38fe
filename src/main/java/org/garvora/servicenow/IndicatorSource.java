/*
 * Chainable setters for an indicator-source resource: conditions and sourceTable are stored with
 * setLiteral, and the frequency link with setReference.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:IndicatorSource; one setter a property the collector writes.
 */
public interface IndicatorSource extends KosStatefulResourceGenerator, org.garvora.kos.Resource, ServiceNowResource {

    default IndicatorSource conditions(final String literal) {
        return (IndicatorSource) setLiteral(ServiceNowKosTerms.conditions, literal);
    }

    /**
     * Two overloads share the hasFrequency term: this one takes the reference as a String and the
     * next takes a CollectionFrequencyEnum constant. Both pass the value straight to setReference.
     */
    default IndicatorSource hasFrequency(final String reference) {
        return (IndicatorSource) setReference(ServiceNowKosTerms.hasFrequency, reference);
    }

    default IndicatorSource hasFrequency(final org.garvora.ServiceNowKosTerms.CollectionFrequencyEnum reference) {
        return (IndicatorSource) setReference(ServiceNowKosTerms.hasFrequency, reference);
    }

    default IndicatorSource sourceTable(final String literal) {
        return (IndicatorSource) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
