/*
 * Concrete PlatformAnalyticsDashboardTab with no members beyond two constructors. Each forwards
 * the IRI and ServiceNowKosTerms.PlatformAnalyticsDashboardTab to
 * KosStatefulResourceGenerator.Impl, one for a Jena Model and one for a TripleSink.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PlatformAnalyticsDashboardTabImpl extends KosStatefulResourceGenerator.Impl implements PlatformAnalyticsDashboardTab {

    public PlatformAnalyticsDashboardTabImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.PlatformAnalyticsDashboardTab);
    }

    public PlatformAnalyticsDashboardTabImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.PlatformAnalyticsDashboardTab);
    }
}
