/*
 * Concrete schema generator that hands the DemoSchema class term to the superclass. It is
 * constructed over either a Jena Model or a TripleSink.
 */
package org.garvora.minimal;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MinimalCollectorTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DemoSchemaImpl extends KosStatefulResourceGenerator.Impl implements DemoSchema{

    public DemoSchemaImpl(Model model, String iri) {
        super(model, iri, MinimalCollectorTerms.DemoSchema);
    }

    public DemoSchemaImpl(TripleSink sink, String iri) {
        super(sink, iri, MinimalCollectorTerms.DemoSchema);
    }

    /**
     * Nothing assigns valid or fills errors, so the exception branch is never taken and the
     * instance itself is returned.
     */
    public DemoSchema validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid){
            throw new KosValidationException(errors);
        }
        return this;
    }




}
