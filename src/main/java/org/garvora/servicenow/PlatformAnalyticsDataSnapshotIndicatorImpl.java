/*
 * Binds the snapshot indicator setters to a concrete resource: both constructors forward a Jena
 * Model or TripleSink, the IRI and the PlatformAnalyticsDataSnapshotIndicator class term unchanged
 * to KosStatefulResourceGenerator.Impl.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PlatformAnalyticsDataSnapshotIndicatorImpl extends KosStatefulResourceGenerator.Impl implements PlatformAnalyticsDataSnapshotIndicator {

    public PlatformAnalyticsDataSnapshotIndicatorImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.PlatformAnalyticsDataSnapshotIndicator);
    }

    public PlatformAnalyticsDataSnapshotIndicatorImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.PlatformAnalyticsDataSnapshotIndicator);
    }
}
