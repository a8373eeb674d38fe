/*
 * Concrete ReltioRole bound to the ReltioRole type term, built over either a Jena Model or a
 * TripleSink.
 */
package org.garvora.reltio;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ReltioKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReltioRoleImpl extends KosStatefulResourceGenerator.Impl implements ReltioRole {
    /**
     * Both constructors pass the same type term and IRI to the parent; only the first argument
     * differs.
     */
    public ReltioRoleImpl(Model model, String iri) {
        super(model, iri, ReltioKosTerms.ReltioRole);
    }

    public ReltioRoleImpl(TripleSink sink, String iri) {
        super(sink, iri, ReltioKosTerms.ReltioRole);
    }

    @Override
    public ReltioRole validate() throws KosValidationException {
        // No rules are checked, so valid stays true, this never throws, and it just returns this
        // for chaining.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
