/*
 * Fluent setters for a snapshot source resource, each forwarding one ServiceNowKosTerms term and
 * its value to the inherited setLiteral or setReference and casting the result back so calls
 * chain. Dimensions, the collection flag, retention days and source table are literals. Frequency
 * is a reference, given either as a raw string or as a CollectionFrequencyEnum constant, and both
 * forms write hasFrequency.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:PlatformAnalyticsDataSnapshotSource; one setter a property the collector writes.
 */
public interface PlatformAnalyticsDataSnapshotSource extends KosStatefulResourceGenerator, org.garvora.kos.Resource, ServiceNowResource {

    default PlatformAnalyticsDataSnapshotSource dimensions(final String literal) {
        return (PlatformAnalyticsDataSnapshotSource) setLiteral(ServiceNowKosTerms.dimensions, literal);
    }

    default PlatformAnalyticsDataSnapshotSource hasFrequency(final String reference) {
        return (PlatformAnalyticsDataSnapshotSource) setReference(ServiceNowKosTerms.hasFrequency, reference);
    }

    default PlatformAnalyticsDataSnapshotSource hasFrequency(final org.garvora.ServiceNowKosTerms.CollectionFrequencyEnum reference) {
        return (PlatformAnalyticsDataSnapshotSource) setReference(ServiceNowKosTerms.hasFrequency, reference);
    }

    default PlatformAnalyticsDataSnapshotSource isDataCollectionEnabled(final Boolean literal) {
        return (PlatformAnalyticsDataSnapshotSource) setLiteral(ServiceNowKosTerms.isDataCollectionEnabled, literal);
    }

    /**
     * Retention days is the only Integer-typed literal here; the value is passed to setLiteral
     * unchanged.
     */
    default PlatformAnalyticsDataSnapshotSource retentionDays(final Integer literal) {
        return (PlatformAnalyticsDataSnapshotSource) setLiteral(ServiceNowKosTerms.retentionDays, literal);
    }

    default PlatformAnalyticsDataSnapshotSource sourceTable(final String literal) {
        return (PlatformAnalyticsDataSnapshotSource) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
