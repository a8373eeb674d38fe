/*
 * Generator for a resource typed as PowerBiKosTerms.PowerBIColumn, writing its triples into either
 * a Jena Model or a TripleSink, depending on the constructor used.
 */
package org.garvora.powerbi;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBIColumnImpl extends KosStatefulResourceGenerator.Impl implements PowerBIColumn {

    public PowerBIColumnImpl(Model model, String iri) {
        super(model, iri, PowerBiKosTerms.PowerBIColumn);
    }

    public PowerBIColumnImpl(TripleSink sink, String iri) {
        super(sink, iri, PowerBiKosTerms.PowerBIColumn);
    }

    /**
     * valid starts true and nothing here changes it, so errors stays empty and the call returns
     * this resource typed as PowerBIColumn.
     */
    @Override
    public PowerBIColumn validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
