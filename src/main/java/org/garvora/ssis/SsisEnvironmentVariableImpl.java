/*
 * Concrete environment variable resource: each constructor hands the Model or TripleSink and the
 * IRI to the generator base, together with SsisKosTerms.SsisEnvironmentVariable.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisEnvironmentVariableImpl extends KosStatefulResourceGenerator.Impl implements SsisEnvironmentVariable {
    public SsisEnvironmentVariableImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisEnvironmentVariable);
    }

    public SsisEnvironmentVariableImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisEnvironmentVariable);
    }

    @Override
    public SsisEnvironmentVariable validate() throws KosValidationException {
        // validate performs no checks and returns this, so it never throws KosValidationException.
        return this;
    }
}
