/*
 * Concrete ReltioSimpleAttribute bound to the ReltioSimpleAttribute type term, built over either a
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

public class ReltioSimpleAttributeImpl extends KosStatefulResourceGenerator.Impl implements ReltioSimpleAttribute {
    /**
     * Both constructors forward the IRI and the same type term; they differ only in taking a Model
     * or a TripleSink.
     */
    public ReltioSimpleAttributeImpl(Model model, String iri) {
        super(model, iri, ReltioKosTerms.ReltioSimpleAttribute);
    }

    public ReltioSimpleAttributeImpl(TripleSink sink, String iri) {
        super(sink, iri, ReltioKosTerms.ReltioSimpleAttribute);
    }

    @Override
    public ReltioSimpleAttribute validate() throws KosValidationException {
        // validate lists no checks, so the error list stays empty and the method returns this
        // without throwing.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
