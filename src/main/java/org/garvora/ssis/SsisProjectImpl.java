/*
 * Binds an SSIS project resource to a Jena Model or a TripleSink, tagging it with the SsisProject
 * type term.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisProjectImpl extends KosStatefulResourceGenerator.Impl implements SsisProject {
    public SsisProjectImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisProject);
    }

    public SsisProjectImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisProject);
    }

    /**
     * validate makes no checks and returns this instance, so it can end a call chain.
     */
    @Override
    public SsisProject validate() throws KosValidationException {
        return this;
    }
}
