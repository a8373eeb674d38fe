/*
 * Concrete database generator that passes the DemoDatabase class term to the superclass. Its
 * target is either a Jena Model or a TripleSink, chosen by which constructor is used.
 */
package org.garvora.minimal;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MinimalCollectorTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DemoDatabaseImpl extends KosStatefulResourceGenerator.Impl implements DemoDatabase{

    public DemoDatabaseImpl(Model model, String iri) {
        super(model, iri, MinimalCollectorTerms.DemoDatabase);
    }

    public DemoDatabaseImpl(TripleSink sink, String iri) {
        super(sink, iri, MinimalCollectorTerms.DemoDatabase);
    }

    /**
     * With valid never set to false and errors left empty, validation returns this
     * unconditionally.
     */
    public DemoDatabase validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid){
            throw new KosValidationException(errors);
        }
        return this;
    }




}
