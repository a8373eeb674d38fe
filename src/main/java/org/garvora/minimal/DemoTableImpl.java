/*
 * Concrete table generator that passes the DemoTable class term to the superclass. It writes into
 * either a Jena Model or a TripleSink, depending on the constructor used.
 */
package org.garvora.minimal;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MinimalCollectorTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DemoTableImpl extends KosStatefulResourceGenerator.Impl implements DemoTable{

    public DemoTableImpl(Model model, String iri) {
        super(model, iri, MinimalCollectorTerms.DemoTable);
    }

    public DemoTableImpl(TripleSink sink, String iri) {
        super(sink, iri, MinimalCollectorTerms.DemoTable);
    }

    /**
     * valid stays true and errors stays empty, so this returns this without throwing.
     */
    public DemoTable validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid){
            throw new KosValidationException(errors);
        }
        return this;
    }




}
