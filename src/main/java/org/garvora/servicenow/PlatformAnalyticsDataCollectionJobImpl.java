/*
 * Concrete collection job resource: each constructor hands a Jena Model or a TripleSink, the IRI
 * and the PlatformAnalyticsDataCollectionJob class term to the base Impl, and the setters come
 * from the interface's default methods.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PlatformAnalyticsDataCollectionJobImpl extends KosStatefulResourceGenerator.Impl implements PlatformAnalyticsDataCollectionJob {

    public PlatformAnalyticsDataCollectionJobImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.PlatformAnalyticsDataCollectionJob);
    }

    public PlatformAnalyticsDataCollectionJobImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.PlatformAnalyticsDataCollectionJob);
    }
}
