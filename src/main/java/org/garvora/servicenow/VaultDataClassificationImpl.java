/*
 * Concrete vault data classification resource typed with the matching ServiceNowKosTerms term. One
 * constructor writes into a Jena Model, the other into a TripleSink, with the same IRI and type.
 */
package org.garvora.servicenow;

import org.apache.jena.rdf.model.Model;
import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class VaultDataClassificationImpl extends KosStatefulResourceGenerator.Impl implements VaultDataClassification {

    public VaultDataClassificationImpl(Model model, String iri) {
        super(model, iri, ServiceNowKosTerms.VaultDataClassification);
    }

    public VaultDataClassificationImpl(TripleSink sink, String iri) {
        super(sink, iri, ServiceNowKosTerms.VaultDataClassification);
    }
}
