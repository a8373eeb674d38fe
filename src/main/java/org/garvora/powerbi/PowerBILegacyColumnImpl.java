/*
 * Implements the legacy column resource, typed with the PowerBILegacyColumn term and backed by
 * either a Jena Model or a TripleSink, with a validate method that returns the same object.
 */
package org.garvora.powerbi;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBILegacyColumnImpl extends KosStatefulResourceGenerator.Impl implements PowerBILegacyColumn {

    public PowerBILegacyColumnImpl(Model model, String iri) {
        super(model, iri, PowerBiKosTerms.PowerBILegacyColumn);
    }

    public PowerBILegacyColumnImpl(TripleSink sink, String iri) {
        super(sink, iri, PowerBiKosTerms.PowerBILegacyColumn);
    }

    @Override
    public PowerBILegacyColumn validate() throws KosValidationException {

        boolean valid = true;
        List<String> errors = new ArrayList<>();

        // No property checks come before this, so valid stays true and validate returns this
        // without throwing.
        if(!valid) {
            throw new KosValidationException(errors);
        }

        return this;
    }

}
