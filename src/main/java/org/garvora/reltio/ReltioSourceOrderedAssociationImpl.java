/*
 * Concrete ReltioSourceOrderedAssociation whose validate checks the sourceOrder datatype and
 * throws KosValidationException on a mismatch.
 */
package org.garvora.reltio;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.ReltioKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReltioSourceOrderedAssociationImpl extends KosStatefulResourceGenerator.Impl implements ReltioSourceOrderedAssociation {
    /**
     * Both constructors pass the ReltioSourceOrderedAssociation type term with the given IRI; they
     * differ only in taking a Model or a TripleSink.
     */
    public ReltioSourceOrderedAssociationImpl(Model model, String iri) {
        super(model, iri, ReltioKosTerms.ReltioSourceOrderedAssociation);
    }

    public ReltioSourceOrderedAssociationImpl(TripleSink sink, String iri) {
        super(sink, iri, ReltioKosTerms.ReltioSourceOrderedAssociation);
    }

    @Override
    public ReltioSourceOrderedAssociation validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // sourceOrder must be xsd:int, and hasSource references get no check here; the property
        // IRI is spelled out as a string rather than taken from ReltioKosTerms.
        valid = valid && this.checkDatatype("https://open-kos.org/ext/kos-reltio/sourceOrder", "http://www.w3.org/2001/XMLSchema#int", errors);
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
