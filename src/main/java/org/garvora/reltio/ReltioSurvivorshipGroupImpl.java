/*
 * Concrete ReltioSurvivorshipGroup bound to the ReltioSurvivorshipGroup type term, built over
 * either a Jena Model or a TripleSink.
 */
package org.garvora.reltio;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ReltioKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReltioSurvivorshipGroupImpl extends KosStatefulResourceGenerator.Impl implements ReltioSurvivorshipGroup {
    /**
     * Both constructors forward the IRI and the same type term to the parent; only the first
     * argument differs.
     */
    public ReltioSurvivorshipGroupImpl(Model model, String iri) {
        super(model, iri, ReltioKosTerms.ReltioSurvivorshipGroup);
    }

    public ReltioSurvivorshipGroupImpl(TripleSink sink, String iri) {
        super(sink, iri, ReltioKosTerms.ReltioSurvivorshipGroup);
    }

    @Override
    public ReltioSurvivorshipGroup validate() throws KosValidationException {
        // validate lists no checks, so valid stays true and it returns this without throwing.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
