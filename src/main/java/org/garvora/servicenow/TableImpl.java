/*
 * Concrete table resource whose two constructors forward a Jena Model or TripleSink, the IRI and
 * the Table class term to the base Impl.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class TableImpl extends KosStatefulResourceGenerator.Impl implements Table {

    public TableImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.Table);
    }

    public TableImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.Table);
    }
}
