/*
 * Concrete connection-info generator built on KosStatefulResourceGenerator.Impl. Both constructors
 * pass the DemoDatabaseConnectionInfo class term to the superclass, one writing into a Jena Model
 * and one into a TripleSink.
 */
package org.garvora.minimal;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.MinimalCollectorTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DemoDatabaseConnectionInfoImpl extends KosStatefulResourceGenerator.Impl implements DemoDatabaseConnectionInfo{

    public DemoDatabaseConnectionInfoImpl(Model model, String iri) {
        super(model, iri, MinimalCollectorTerms.DemoDatabaseConnectionInfo);
    }

    public DemoDatabaseConnectionInfoImpl(TripleSink sink, String iri) {
        super(sink, iri, MinimalCollectorTerms.DemoDatabaseConnectionInfo);
    }

    /**
     * No check ever changes valid or adds to errors, so as written this returns this for every
     * instance and never throws.
     */
    public DemoDatabaseConnectionInfo validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (!valid){
            throw new KosValidationException(errors);
        }
        return this;
    }




}
