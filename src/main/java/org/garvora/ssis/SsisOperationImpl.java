/*
 * Concrete operation resource over a Jena Model or a TripleSink, typed with
 * SsisKosTerms.SsisOperation through the generator base constructor.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisOperationImpl extends KosStatefulResourceGenerator.Impl implements SsisOperation {
    public SsisOperationImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisOperation);
    }

    public SsisOperationImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisOperation);
    }

    @Override
    public SsisOperation validate() throws KosValidationException {
        // validate does no checking and never throws; it returns the same object.
        return this;
    }
}
