/*
 * Concrete snapshot source resource: its two constructors pass a Jena Model or TripleSink, the IRI
 * and the PlatformAnalyticsDataSnapshotSource class term to the base Impl.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PlatformAnalyticsDataSnapshotSourceImpl extends KosStatefulResourceGenerator.Impl implements PlatformAnalyticsDataSnapshotSource {

    public PlatformAnalyticsDataSnapshotSourceImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.PlatformAnalyticsDataSnapshotSource);
    }

    public PlatformAnalyticsDataSnapshotSourceImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.PlatformAnalyticsDataSnapshotSource);
    }
}
