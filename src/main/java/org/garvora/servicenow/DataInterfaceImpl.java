/*
 * Binds the DataInterface setters to KosStatefulResourceGenerator.Impl, passing the IRI and the
 * ServiceNowKosTerms.DataInterface class term up to the superclass.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DataInterfaceImpl extends KosStatefulResourceGenerator.Impl implements DataInterface {

    public DataInterfaceImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.DataInterface);
    }

    /**
     * Works like the Model constructor but gives the IRI and term to a TripleSink instead.
     */
    public DataInterfaceImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.DataInterface);
    }
}
