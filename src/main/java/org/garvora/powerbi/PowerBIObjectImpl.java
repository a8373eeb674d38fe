/*
 * Generic Power BI object resource bound to a Jena Model or a TripleSink and typed as
 * PowerBiKosTerms.PowerBIObject.
 */
package org.garvora.powerbi;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBIObjectImpl extends KosStatefulResourceGenerator.Impl implements PowerBIObject {

    public PowerBIObjectImpl(Model model, String iri) {
        super(model, iri, PowerBiKosTerms.PowerBIObject);
    }

    public PowerBIObjectImpl(TripleSink sink, String iri) {
        super(sink, iri, PowerBiKosTerms.PowerBIObject);
    }

    @Override
    public PowerBIObject validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // No checks run, so valid stays true and validate always returns this without throwing.
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
