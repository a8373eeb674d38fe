/*
 * Chainable setters for a dashboard-tab resource, storing its flag and source table through
 * setLiteral and its UI generation as an enum reference through setReference.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:PlatformAnalyticsDashboardTab; one setter a property the collector writes.
 */
public interface PlatformAnalyticsDashboardTab extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default PlatformAnalyticsDashboardTab active(final Boolean literal) {
        return (PlatformAnalyticsDashboardTab) setLiteral(ServiceNowKosTerms.active, literal);
    }

    /**
     * Accepts only a UIGenerationEnum constant, with no String overload, and returns the result of
     * setReference cast back to this interface.
     */
    default PlatformAnalyticsDashboardTab hasUIGeneration(final org.garvora.ServiceNowKosTerms.UIGenerationEnum reference) {
        return (PlatformAnalyticsDashboardTab) setReference(ServiceNowKosTerms.hasUIGeneration, reference);
    }

    default PlatformAnalyticsDashboardTab sourceTable(final String literal) {
        return (PlatformAnalyticsDashboardTab) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
