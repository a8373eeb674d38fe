/*
 * Concrete PlatformAnalyticsBreakdown whose constructors differ only in where triples go, a Jena
 * Model or a TripleSink. Both pass the IRI and ServiceNowKosTerms.PlatformAnalyticsBreakdown to
 * the superclass.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PlatformAnalyticsBreakdownImpl extends KosStatefulResourceGenerator.Impl implements PlatformAnalyticsBreakdown {

    public PlatformAnalyticsBreakdownImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.PlatformAnalyticsBreakdown);
    }

    public PlatformAnalyticsBreakdownImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.PlatformAnalyticsBreakdown);
    }
}
