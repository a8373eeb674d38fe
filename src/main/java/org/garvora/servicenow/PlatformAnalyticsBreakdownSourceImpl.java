/*
 * Concrete PlatformAnalyticsBreakdownSource with no members of its own. Both constructors give the
 * IRI and the ServiceNowKosTerms.PlatformAnalyticsBreakdownSource class term to
 * KosStatefulResourceGenerator.Impl, writing to a Jena Model or a TripleSink.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PlatformAnalyticsBreakdownSourceImpl extends KosStatefulResourceGenerator.Impl implements PlatformAnalyticsBreakdownSource {

    public PlatformAnalyticsBreakdownSourceImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.PlatformAnalyticsBreakdownSource);
    }

    public PlatformAnalyticsBreakdownSourceImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.PlatformAnalyticsBreakdownSource);
    }
}
