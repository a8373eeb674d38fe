/*
 * Concrete SsisControlFlowExecutable bound to its type term, built over either a Jena Model or a
 * TripleSink.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisControlFlowExecutableImpl extends KosStatefulResourceGenerator.Impl implements SsisControlFlowExecutable {
    public SsisControlFlowExecutableImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisControlFlowExecutable);
    }

    public SsisControlFlowExecutableImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisControlFlowExecutable);
    }

    /**
     * Performs no checks and returns this, so the chaining setters can be followed by validate
     * without any risk of KosValidationException.
     */
    @Override
    public SsisControlFlowExecutable validate() throws KosValidationException {
        return this;
    }
}
