/*
 * Concrete generator behind the ReltioResource interface. It hands its IRI and the
 * ReltioKosTerms.ReltioResource class term to the inherited Impl constructor.
 */
package org.garvora.reltio;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ReltioKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReltioResourceImpl extends KosStatefulResourceGenerator.Impl implements ReltioResource {
    /**
     * Both constructors type the resource as ReltioKosTerms.ReltioResource, one writing into a Jena
     * Model, the other into a TripleSink.
     */
    public ReltioResourceImpl(Model model, String iri) {
        super(model, iri, ReltioKosTerms.ReltioResource);
    }

    public ReltioResourceImpl(TripleSink sink, String iri) {
        super(sink, iri, ReltioKosTerms.ReltioResource);
    }

    /**
     * valid stays true and no check adds to errors, so validate returns this, typed as
     * ReltioResource so chained calls keep the Reltio type.
     */
    @Override
    public ReltioResource validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
