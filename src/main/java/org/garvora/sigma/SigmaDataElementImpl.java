/*
 * Builds one data element resource at the given IRI, handing either a Jena Model or a TripleSink
 * to the superclass as the write target.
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
 * Resource typed SigmaKosTerms.SigmaDataElement; both constructors pass that type, so only the write
 * target differs.
 */
public class SigmaDataElementImpl extends KosStatefulResourceGenerator.Impl implements SigmaDataElement {



    public SigmaDataElementImpl(Model model, String iri) {
        super(model, iri, SigmaKosTerms.SigmaDataElement);
    }


    public SigmaDataElementImpl(TripleSink sink, String iri) {
        super(sink, iri, SigmaKosTerms.SigmaDataElement);
    }



    @Override
    public SigmaDataElement validate() throws KosValidationException {
        // With valid fixed at true the throw is not reached, errors stays empty, and validate
        // returns this for chaining.
        final boolean valid = true;// TODO do a validation
        final List<String> errors = new ArrayList<>();

        if (!valid) throw new KosValidationException(errors);
        return this;
    }



}
