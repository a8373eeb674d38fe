/*
 * Concrete SavedQuery resource, typed as InformaticaCdiKosTerms.SavedQuery, whose triples go to a
 * Jena Model or a TripleSink under the given IRI.
 */
package org.garvora.informatica.cdi;

import java.util.ArrayList;

import lombok.val;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SavedQueryImpl extends KosStatefulResourceGenerator.Impl implements SavedQuery {
    /**
     * @see Impl
     */
    public SavedQueryImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.SavedQuery);
    }

    /**
     * @see Impl
     */
    public SavedQueryImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.SavedQuery);
    }

    @Override
    public SavedQuery validate() throws KosValidationException {
        // No property checks are declared for SavedQuery, so isValid stays true, errors stays
        // empty, and validate returns this for chaining.
        val isValid = true;
        val errors = new ArrayList<String>();
        if(!isValid) {
            throw new KosValidationException(errors);
        }
        return this;
    }

}
