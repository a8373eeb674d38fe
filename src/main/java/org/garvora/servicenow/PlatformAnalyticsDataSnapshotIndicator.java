/*
 * Fluent setters for a snapshot indicator resource: each passes one ServiceNowKosTerms term and
 * its value to the inherited setLiteral or setReference and casts the result to this interface so
 * calls can chain. Boolean and string values are written as literals, while frequency and
 * indicator type are written as references. Frequency accepts a raw string or a
 * CollectionFrequencyEnum constant, while indicator type accepts only an IndicatorTypeEnum
 * constant. State lives in PlatformAnalyticsDataSnapshotIndicatorImpl.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:PlatformAnalyticsDataSnapshotIndicator; one setter a property the collector writes.
 */
public interface PlatformAnalyticsDataSnapshotIndicator extends KosStatefulResourceGenerator, org.garvora.kos.Resource, ServiceNowResource {

    default PlatformAnalyticsDataSnapshotIndicator active(final Boolean literal) {
        return (PlatformAnalyticsDataSnapshotIndicator) setLiteral(ServiceNowKosTerms.active, literal);
    }

    default PlatformAnalyticsDataSnapshotIndicator formula(final String literal) {
        return (PlatformAnalyticsDataSnapshotIndicator) setLiteral(ServiceNowKosTerms.formula, literal);
    }

    /**
     * The string overload takes the frequency reference as given; the enum overload below writes
     * the same hasFrequency term.
     */
    default PlatformAnalyticsDataSnapshotIndicator hasFrequency(final String reference) {
        return (PlatformAnalyticsDataSnapshotIndicator) setReference(ServiceNowKosTerms.hasFrequency, reference);
    }

    default PlatformAnalyticsDataSnapshotIndicator hasFrequency(final org.garvora.ServiceNowKosTerms.CollectionFrequencyEnum reference) {
        return (PlatformAnalyticsDataSnapshotIndicator) setReference(ServiceNowKosTerms.hasFrequency, reference);
    }

    default PlatformAnalyticsDataSnapshotIndicator hasIndicatorType(final org.garvora.ServiceNowKosTerms.IndicatorTypeEnum reference) {
        return (PlatformAnalyticsDataSnapshotIndicator) setReference(ServiceNowKosTerms.hasIndicatorType, reference);
    }

    default PlatformAnalyticsDataSnapshotIndicator sourceTable(final String literal) {
        return (PlatformAnalyticsDataSnapshotIndicator) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }

    default PlatformAnalyticsDataSnapshotIndicator unit(final String literal) {
        return (PlatformAnalyticsDataSnapshotIndicator) setLiteral(ServiceNowKosTerms.unit, literal);
    }
}
