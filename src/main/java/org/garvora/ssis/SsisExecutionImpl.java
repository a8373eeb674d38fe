/*
 * Concrete execution resource built on the generator base over a Jena Model or a TripleSink, typed
 * with SsisKosTerms.SsisExecution.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisExecutionImpl extends KosStatefulResourceGenerator.Impl implements SsisExecution {
    public SsisExecutionImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisExecution);
    }

    public SsisExecutionImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisExecution);
    }

    @Override
    public SsisExecution validate() throws KosValidationException {
        // No validation is done; the instance is returned as is.
        return this;
    }
}
