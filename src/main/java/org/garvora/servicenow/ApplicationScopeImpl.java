/*
 * Typed resource for the ApplicationScope term that gains the ApplicationScope setters. One
 * constructor takes a Jena Model and the other a TripleSink, and each passes the same term.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class ApplicationScopeImpl extends KosStatefulResourceGenerator.Impl implements ApplicationScope {

    public ApplicationScopeImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.ApplicationScope);
    }

    public ApplicationScopeImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.ApplicationScope);
    }
}
