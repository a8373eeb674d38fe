/*
 * Concrete SsisDataFlowExecutable bound to its type term, built over either a Jena Model or a
 * TripleSink.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisDataFlowExecutableImpl extends KosStatefulResourceGenerator.Impl implements SsisDataFlowExecutable {
    public SsisDataFlowExecutableImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisDataFlowExecutable);
    }

    public SsisDataFlowExecutableImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisDataFlowExecutable);
    }

    /**
     * Performs no checks and returns this, so this implementation never throws
     * KosValidationException.
     */
    @Override
    public SsisDataFlowExecutable validate() throws KosValidationException {
        return this;
    }
}
