/*
 * Builds one workspace resource at the given IRI through the superclass, writing to a Jena Model
 * or a TripleSink. Its interface adds no methods, so the behavior comes from the folder and
 * secure-resource interfaces it extends.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Resource typed SigmaKosTerms.SigmaWorkspace; both constructors pass that type, so only the write
 * target differs.
 */
public class SigmaWorkspaceImpl extends KosStatefulResourceGenerator.Impl implements SigmaWorkspace {



    public SigmaWorkspaceImpl(Model model, String iri) {
        super(model, iri, SigmaKosTerms.SigmaWorkspace);
    }


    public SigmaWorkspaceImpl(TripleSink sink, String iri) {
        super(sink, iri, SigmaKosTerms.SigmaWorkspace);
    }



    @Override
    public SigmaWorkspace validate() throws KosValidationException {
        // Since valid is always true, nothing is thrown, errors stays empty and this is returned.
        final boolean valid = true;// TODO do a validation
        final List<String> errors = new ArrayList<>();

        if (!valid) throw new KosValidationException(errors);
        return this;
    }



}
