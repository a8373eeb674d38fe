/*
 * Concrete view resource typed ServiceNowKosTerms.View. Its two constructors differ only in
 * writing to a Jena Model or to a TripleSink.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class ViewImpl extends KosStatefulResourceGenerator.Impl implements View {

    public ViewImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.View);
    }

    public ViewImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.View);
    }
}
