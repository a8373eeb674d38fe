/*
 * Generator for Job resources typed with TalendLocalKosTerms.Job, built over a Jena Model or a
 * TripleSink. Validation adds no checks, so validate never throws and returns this.
 */
package org.garvora.talend_local;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.TalendLocalKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

/**
 * Implementation of a generator for KOS instances of the 'Job' class.
 */
@SuppressWarnings({"Duplicates", "Convert2MethodRef", "unchecked"})
public class JobImpl extends KosStatefulResourceGenerator.Impl implements Job {

    // The constructors differ only in the output target; the IRI is passed to the base as given.
    public JobImpl(Model model, String iri) {
        super(model, iri, TalendLocalKosTerms.Job);
    }

    public JobImpl(TripleSink sink, String iri) {
        super(sink, iri, TalendLocalKosTerms.Job);
    }

    @Override
    public Job validate() throws KosValidationException {
        boolean valid = true;
        final List<String> errors = new ArrayList<>();
        if (!valid) throw new KosValidationException(errors);
        return this;
    }

}
