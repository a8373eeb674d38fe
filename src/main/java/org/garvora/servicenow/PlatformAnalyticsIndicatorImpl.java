/*
 * Concrete indicator resource: each constructor forwards a Jena Model or TripleSink, the IRI and
 * the PlatformAnalyticsIndicator class term to the base Impl.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PlatformAnalyticsIndicatorImpl extends KosStatefulResourceGenerator.Impl implements PlatformAnalyticsIndicator {

    public PlatformAnalyticsIndicatorImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.PlatformAnalyticsIndicator);
    }

    public PlatformAnalyticsIndicatorImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.PlatformAnalyticsIndicator);
    }
}
