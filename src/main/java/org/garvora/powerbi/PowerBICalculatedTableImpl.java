/*
 * Concrete calculated table that tags its IRI with the PowerBICalculatedTable term through either
 * a Model constructor or a TripleSink constructor. It overrides validate with a check that accepts
 * every instance.
 */
package org.garvora.powerbi;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBICalculatedTableImpl extends KosStatefulResourceGenerator.Impl implements PowerBICalculatedTable {

    public PowerBICalculatedTableImpl(Model model, String iri) {
        super(model, iri, PowerBiKosTerms.PowerBICalculatedTable);
    }

    public PowerBICalculatedTableImpl(TripleSink sink, String iri) {
        super(sink, iri, PowerBiKosTerms.PowerBICalculatedTable);
    }

    @Override
    public PowerBICalculatedTable validate() throws KosValidationException {
        // Nothing sets valid to false, so errors stays empty and validate always returns this
        // without throwing.
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
