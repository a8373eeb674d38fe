/*
 * Fluent setters that record properties of a collection job resource, each passing one
 * ServiceNowKosTerms term and its value to the inherited setLiteral or setReference and casting
 * the result back to this interface so calls can chain. Plain values go through setLiteral and
 * links through setReference. Run type and collect scope each accept either a raw string or a
 * constant from a ServiceNowKosTerms enum, and both forms write the same term.
 * PlatformAnalyticsDataCollectionJobImpl supplies the state these methods act on.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:PlatformAnalyticsDataCollectionJob; one setter a property the collector writes.
 */
public interface PlatformAnalyticsDataCollectionJob extends KosStatefulResourceGenerator, org.garvora.kos.Resource, ServiceNowResource {

    default PlatformAnalyticsDataCollectionJob active(final Boolean literal) {
        return (PlatformAnalyticsDataCollectionJob) setLiteral(ServiceNowKosTerms.active, literal);
    }

    /**
     * Both hasCollectScope overloads write hasCollectScope; this one takes the reference as a raw
     * string.
     */
    default PlatformAnalyticsDataCollectionJob hasCollectScope(final String reference) {
        return (PlatformAnalyticsDataCollectionJob) setReference(ServiceNowKosTerms.hasCollectScope, reference);
    }

    default PlatformAnalyticsDataCollectionJob hasCollectScope(final org.garvora.ServiceNowKosTerms.CollectScopeEnum reference) {
        return (PlatformAnalyticsDataCollectionJob) setReference(ServiceNowKosTerms.hasCollectScope, reference);
    }

    default PlatformAnalyticsDataCollectionJob hasRunType(final String reference) {
        return (PlatformAnalyticsDataCollectionJob) setReference(ServiceNowKosTerms.hasRunType, reference);
    }

    default PlatformAnalyticsDataCollectionJob hasRunType(final org.garvora.ServiceNowKosTerms.RunTypeEnum reference) {
        return (PlatformAnalyticsDataCollectionJob) setReference(ServiceNowKosTerms.hasRunType, reference);
    }

    default PlatformAnalyticsDataCollectionJob runTime(final String literal) {
        return (PlatformAnalyticsDataCollectionJob) setLiteral(ServiceNowKosTerms.runTime, literal);
    }

    default PlatformAnalyticsDataCollectionJob sourceTable(final String literal) {
        return (PlatformAnalyticsDataCollectionJob) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
