/*
 * Fluent setters for a visualization resource, each forwarding one ServiceNowKosTerms term to the
 * inherited setLiteral or setReference and casting the result back so calls chain. UI generation
 * is set from a UIGenerationEnum constant only.
 */
package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:PlatformAnalyticsVisualization; one setter a property the collector writes.
 */
public interface PlatformAnalyticsVisualization extends KosStatefulResourceGenerator, org.garvora.kos.Resource, ServiceNowResource {

    default PlatformAnalyticsVisualization active(final Boolean literal) {
        return (PlatformAnalyticsVisualization) setLiteral(ServiceNowKosTerms.active, literal);
    }

    default PlatformAnalyticsVisualization certified(final Boolean literal) {
        return (PlatformAnalyticsVisualization) setLiteral(ServiceNowKosTerms.certified, literal);
    }

    default PlatformAnalyticsVisualization hasUIGeneration(final org.garvora.ServiceNowKosTerms.UIGenerationEnum reference) {
        return (PlatformAnalyticsVisualization) setReference(ServiceNowKosTerms.hasUIGeneration, reference);
    }

    /**
     * requestedBy links to a Jena Resource rather than to a string or an enum, so the caller
     * passes a node it already holds.
     */
    default PlatformAnalyticsVisualization requestedBy(final org.apache.jena.rdf.model.Resource reference) {
        return (PlatformAnalyticsVisualization) setReference(ServiceNowKosTerms.requestedBy, reference);
    }

    default PlatformAnalyticsVisualization sourceTable(final String literal) {
        return (PlatformAnalyticsVisualization) setLiteral(ServiceNowKosTerms.sourceTable, literal);
    }
}
