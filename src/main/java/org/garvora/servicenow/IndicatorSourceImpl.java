/*
 * Concrete IndicatorSource whose two constructors forward the IRI and
 * ServiceNowKosTerms.IndicatorSource to KosStatefulResourceGenerator.Impl, one targeting a Jena
 * Model and the other a TripleSink.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class IndicatorSourceImpl extends KosStatefulResourceGenerator.Impl implements IndicatorSource {

    public IndicatorSourceImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.IndicatorSource);
    }

    public IndicatorSourceImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.IndicatorSource);
    }
}
