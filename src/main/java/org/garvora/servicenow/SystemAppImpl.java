/*
 * Concrete application resource: each constructor passes a Jena Model or TripleSink, the IRI and
 * the SystemApp class term to the base Impl; the setters come from SystemApp.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class SystemAppImpl extends KosStatefulResourceGenerator.Impl implements SystemApp {

    public SystemAppImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.SystemApp);
    }

    public SystemAppImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.SystemApp);
    }
}
