/*
 * Binds a generator to the ActivityRun class term; one constructor writes into a Jena Model, the
 * other into a TripleSink, and both use the same term.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class ActivityRunImpl extends KosStatefulResourceGenerator.Impl implements ActivityRun {

    public ActivityRunImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.ActivityRun);
    }

    public ActivityRunImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.ActivityRun);
    }
}
