/*
 * Concrete PlatformAnalyticsDashboard whose two constructors pass the IRI and
 * ServiceNowKosTerms.PlatformAnalyticsDashboard to KosStatefulResourceGenerator.Impl, the first
 * writing to a Jena Model and the second to a TripleSink.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PlatformAnalyticsDashboardImpl extends KosStatefulResourceGenerator.Impl implements PlatformAnalyticsDashboard {

    public PlatformAnalyticsDashboardImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.PlatformAnalyticsDashboard);
    }

    public PlatformAnalyticsDashboardImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.PlatformAnalyticsDashboard);
    }
}
