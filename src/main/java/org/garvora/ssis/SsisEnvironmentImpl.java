/*
 * Binds the environment interface to the generator base class, which writes either into a Jena
 * Model or into a TripleSink, with SsisKosTerms.SsisEnvironment as the type term.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisEnvironmentImpl extends KosStatefulResourceGenerator.Impl implements SsisEnvironment {
    public SsisEnvironmentImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisEnvironment);
    }

    public SsisEnvironmentImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisEnvironment);
    }

    @Override
    public SsisEnvironment validate() throws KosValidationException {
        // No checks are made, so validate never throws and returns the same instance.
        return this;
    }
}
