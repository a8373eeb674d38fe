/*
 * Concrete folder resource; both constructors pass the IRI and SsisKosTerms.SsisFolder to the
 * generator base, one targeting a Jena Model and the other a TripleSink.
 */
package org.garvora.ssis;

import org.apache.jena.rdf.model.Model;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SsisFolderImpl extends KosStatefulResourceGenerator.Impl implements SsisFolder {
    public SsisFolderImpl(Model model, String iri) {
        super(model, iri, SsisKosTerms.SsisFolder);
    }

    public SsisFolderImpl(TripleSink sink, String iri) {
        super(sink, iri, SsisKosTerms.SsisFolder);
    }

    @Override
    public SsisFolder validate() throws KosValidationException {
        // Returns this without any checks.
        return this;
    }
}
