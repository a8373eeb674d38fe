/*
 * Chainable setters for a dashboard resource: the flags and the source table go through
 * setLiteral, while UI generation and analytics categories are links set through setReference.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:PlatformAnalyticsDashboard; one setter a property the collector writes.
 */
public interface PlatformAnalyticsDashboard extends KosStatefulResourceGenerator, org.garvora.kos.Resource, ServiceNowResource {

    default PlatformAnalyticsDashboard active(final Boolean literal) {
        return (PlatformAnalyticsDashboard) setLiteral(ServiceNowKosTerms.active, literal);
    }

    default PlatformAnalyticsDashboard certified(final Boolean literal) {
        return (PlatformAnalyticsDashboard) setLiteral(ServiceNowKosTerms.certified, literal);
    }

    /**
     * Calls setReference once per element under hasAnalyticsCategory and returns this. The raw
     * Iterable lets any element type reach setReference; an empty one makes no call, and a null
     * one throws NullPointerException.
     */
    default PlatformAnalyticsDashboard hasAnalyticsCategory(final Iterable values) {
        values.forEach(value -> setReference(ServiceNowKosTerms.hasAnalyticsCategory, value));
        return this;
    }

    default PlatformAnalyticsDashboard hasUIGeneration(final org.garvora.ServiceNowKosTerms.UIGenerationEnum reference) {
        return (PlatformAnalyticsDashboard) setReference(ServiceNowKosTerms.hasUIGeneration, reference);
    }

    default PlatformAnalyticsDashboard sourceTable(final String literal) {
        return (PlatformAnalyticsDashboard) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
