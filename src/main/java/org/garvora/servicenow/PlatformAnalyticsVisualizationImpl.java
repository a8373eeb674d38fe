/*
 * Concrete visualization resource: both constructors pass a Jena Model or TripleSink, the IRI and
 * the PlatformAnalyticsVisualization class term to the base Impl.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PlatformAnalyticsVisualizationImpl extends KosStatefulResourceGenerator.Impl implements PlatformAnalyticsVisualization {

    public PlatformAnalyticsVisualizationImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.PlatformAnalyticsVisualization);
    }

    public PlatformAnalyticsVisualizationImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.PlatformAnalyticsVisualization);
    }
}
