/*
 * Fluent setters for an indicator resource, each passing one ServiceNowKosTerms term and its value
 * to the inherited setLiteral or setReference and casting the result back to this interface so
 * calls chain. The active flag, formula, source table and unit are literals. Frequency and
 * indicator type are references, each taking either a raw string or a constant from the matching
 * ServiceNowKosTerms enum.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:PlatformAnalyticsIndicator; one setter a property the collector writes.
 */
public interface PlatformAnalyticsIndicator extends KosStatefulResourceGenerator, org.garvora.kos.Resource, ServiceNowResource {

    default PlatformAnalyticsIndicator active(final Boolean literal) {
        return (PlatformAnalyticsIndicator) setLiteral(ServiceNowKosTerms.active, literal);
    }

    /**
     * The formula is stored as a plain string literal; nothing here parses it.
     */
    default PlatformAnalyticsIndicator formula(final String literal) {
        return (PlatformAnalyticsIndicator) setLiteral(ServiceNowKosTerms.formula, literal);
    }

    default PlatformAnalyticsIndicator hasFrequency(final String reference) {
        return (PlatformAnalyticsIndicator) setReference(ServiceNowKosTerms.hasFrequency, reference);
    }

    default PlatformAnalyticsIndicator hasFrequency(final org.garvora.ServiceNowKosTerms.CollectionFrequencyEnum reference) {
        return (PlatformAnalyticsIndicator) setReference(ServiceNowKosTerms.hasFrequency, reference);
    }

    /**
     * Like frequency, indicator type has a raw-string overload and an IndicatorTypeEnum overload,
     * both writing hasIndicatorType.
     */
    default PlatformAnalyticsIndicator hasIndicatorType(final String reference) {
        return (PlatformAnalyticsIndicator) setReference(ServiceNowKosTerms.hasIndicatorType, reference);
    }

    default PlatformAnalyticsIndicator hasIndicatorType(final org.garvora.ServiceNowKosTerms.IndicatorTypeEnum reference) {
        return (PlatformAnalyticsIndicator) setReference(ServiceNowKosTerms.hasIndicatorType, reference);
    }

    default PlatformAnalyticsIndicator sourceTable(final String literal) {
        return (PlatformAnalyticsIndicator) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }

    default PlatformAnalyticsIndicator unit(final String literal) {
        return (PlatformAnalyticsIndicator) setLiteral(ServiceNowKosTerms.unit, literal);
    }
}
