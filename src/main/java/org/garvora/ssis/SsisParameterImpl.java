/*
 * Binds an SSIS parameter resource to a Jena Model or a TripleSink under the SsisParameter type
 * term, and supplies its validate step.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisParameterImpl extends KosStatefulResourceGenerator.Impl implements SsisParameter {
    public SsisParameterImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisParameter);
    }

    public SsisParameterImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisParameter);
    }

    /**
     * No checks are made; the same instance is returned for chaining.
     */
    @Override
    public SsisParameter validate() throws KosValidationException {
        return this;
    }
}
