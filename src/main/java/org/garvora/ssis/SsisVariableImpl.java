/*
 * Binds an SSIS variable resource to a Jena Model or a TripleSink, tagging it with the
 * SsisVariable type term.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisVariableImpl extends KosStatefulResourceGenerator.Impl implements SsisVariable {
    public SsisVariableImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisVariable);
    }

    public SsisVariableImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisVariable);
    }

    /**
     * validate makes no checks and returns this instance, so it can end a call chain.
     */
    @Override
    public SsisVariable validate() throws KosValidationException {
        return this;
    }
}
