/*
 * Chainable setters for a breakdown resource, storing its source table as a literal and its
 * breakdown type as a reference.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:PlatformAnalyticsBreakdown; one setter a property the collector writes.
 */
public interface PlatformAnalyticsBreakdown extends KosStatefulResourceGenerator, org.garvora.kos.Resource, ServiceNowResource {

    /**
     * The breakdown type can be given as a String here or, in the next overload, as a
     * BreakdownTypeEnum constant; both go to setReference under hasBreakdownType.
     */
    default PlatformAnalyticsBreakdown hasBreakdownType(final String reference) {
        return (PlatformAnalyticsBreakdown) setReference(ServiceNowKosTerms.hasBreakdownType, reference);
    }

    default PlatformAnalyticsBreakdown hasBreakdownType(final org.garvora.ServiceNowKosTerms.BreakdownTypeEnum reference) {
        return (PlatformAnalyticsBreakdown) setReference(ServiceNowKosTerms.hasBreakdownType, reference);
    }

    default PlatformAnalyticsBreakdown sourceTable(final String literal) {
        return (PlatformAnalyticsBreakdown) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
