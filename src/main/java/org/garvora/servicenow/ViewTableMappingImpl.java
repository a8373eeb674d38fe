/*
 * Concrete view-to-table mapping resource typed ServiceNowKosTerms.ViewTableMapping. The
 * constructors write either into a Jena Model or to a TripleSink under the same IRI and type.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class ViewTableMappingImpl extends KosStatefulResourceGenerator.Impl implements ViewTableMapping {

    public ViewTableMappingImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.ViewTableMapping);
    }

    public ViewTableMappingImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.ViewTableMapping);
    }
}
