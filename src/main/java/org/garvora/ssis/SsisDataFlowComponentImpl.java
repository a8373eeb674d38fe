/*
 * Concrete SsisDataFlowComponent bound to the SsisDataFlowComponent type term, built over either a
 * Jena Model or a TripleSink.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisDataFlowComponentImpl extends KosStatefulResourceGenerator.Impl implements SsisDataFlowComponent {
    public SsisDataFlowComponentImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisDataFlowComponent);
    }

    public SsisDataFlowComponentImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisDataFlowComponent);
    }

    /**
     * Runs no checks and returns this, so validation never fails for this type.
     */
    @Override
    public SsisDataFlowComponent validate() throws KosValidationException {
        return this;
    }
}
