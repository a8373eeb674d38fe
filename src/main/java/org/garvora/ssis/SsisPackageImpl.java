/*
 * Binds an SSIS package resource to a Jena Model or a TripleSink, tagging it with the SsisPackage
 * type term.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisPackageImpl extends KosStatefulResourceGenerator.Impl implements SsisPackage {
    public SsisPackageImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisPackage);
    }

    public SsisPackageImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisPackage);
    }

    /**
     * validate makes no checks and returns this instance, so it can end a call chain.
     */
    @Override
    public SsisPackage validate() throws KosValidationException {
        return this;
    }
}
