/*
 * Concrete job run generator that passes its IRI and the JobRun class term to
 * KosStatefulResourceGenerator.Impl.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class JobRunImpl extends KosStatefulResourceGenerator.Impl implements JobRun {

    public JobRunImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.JobRun);
    }

    /**
     * Differs from the Model constructor only in its TripleSink backing.
     */
    public JobRunImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.JobRun);
    }
}
