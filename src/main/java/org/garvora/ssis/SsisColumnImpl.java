/*
 * Concrete SsisColumn bound to the SsisColumn type term, built over either a Jena Model or a
 * TripleSink.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisColumnImpl extends KosStatefulResourceGenerator.Impl implements SsisColumn {
    public SsisColumnImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisColumn);
    }

    public SsisColumnImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisColumn);
    }

    /**
     * Runs no checks and returns this, so this implementation never throws KosValidationException.
     */
    @Override
    public SsisColumn validate() throws KosValidationException {
        return this;
    }
}
