/*
 * Concrete DataProduct whose two constructors differ only in destination, a Jena Model or a
 * TripleSink; both pass ServiceNowKosTerms.DataProduct as the resource's class term.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DataProductImpl extends KosStatefulResourceGenerator.Impl implements DataProduct {

    public DataProductImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.DataProduct);
    }

    public DataProductImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.DataProduct);
    }
}
