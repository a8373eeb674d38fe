/*
 * Concrete ReltioSearchableAttribute tied to its ReltioKosTerms type term, built over either a
 * Jena Model or a TripleSink.
 */
package org.garvora.reltio;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ReltioKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReltioSearchableAttributeImpl extends KosStatefulResourceGenerator.Impl implements ReltioSearchableAttribute {
    /**
     * The Model and TripleSink constructors differ only in the first argument handed to the
     * parent; the IRI and type term are passed unchanged.
     */
    public ReltioSearchableAttributeImpl(Model model, String iri) {
        super(model, iri, ReltioKosTerms.ReltioSearchableAttribute);
    }

    public ReltioSearchableAttributeImpl(TripleSink sink, String iri) {
        super(sink, iri, ReltioKosTerms.ReltioSearchableAttribute);
    }

    @Override
    public ReltioSearchableAttribute validate() throws KosValidationException {
        // With no checks listed, valid stays true, so this returns the instance without throwing.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
