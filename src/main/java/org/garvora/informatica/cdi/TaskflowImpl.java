/*
 * Concrete taskflow resource. Both constructors pass the Taskflow class term to the
 * KosStatefulResourceGenerator.Impl base, one with a Jena Model and one with a TripleSink, and
 * validate applies no checks.
 */
package org.garvora.informatica.cdi;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TaskflowImpl extends KosStatefulResourceGenerator.Impl implements Taskflow {
    public TaskflowImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.Taskflow);
    }

    public TaskflowImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.Taskflow);
    }

    /**
     * Validate the current state of the object.
     *
     * @return the validated KosResource object.
     * @throws KosValidationException if the validation fails.
     */
    @Override
    public Taskflow validate() throws KosValidationException {
        // Nothing clears valid or adds to errors, so every call returns this; the else branch
        // throws with the collected errors.
        boolean valid = true;
        List<String> errors = new ArrayList<>();

        if (valid) {
            return this;
        } else {
            throw new KosValidationException(errors);
        }
    }
}
