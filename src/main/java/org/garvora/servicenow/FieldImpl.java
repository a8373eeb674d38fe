/*
 * Concrete Field that fixes the class term to ServiceNowKosTerms.Field and lets callers write into
 * either a Jena Model or a TripleSink.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class FieldImpl extends KosStatefulResourceGenerator.Impl implements Field {

    public FieldImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.Field);
    }

    public FieldImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.Field);
    }
}
