/*
 * Concrete MonteCarloMonitor that passes its Model or TripleSink target, its IRI and the
 * MonteCarloMonitor class term to the base generator. All of its fluent setters come from the
 * interface defaults.
 */
package org.garvora.montecarlo;

import org.apache.jena.rdf.model.Model;
import org.garvora.MonteCarloKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class MonteCarloMonitorImpl extends KosStatefulResourceGenerator.Impl implements MonteCarloMonitor {

    public MonteCarloMonitorImpl(Model model, String iri) {
        super(model, iri, MonteCarloKosTerms.MonteCarloMonitor);
    }

    public MonteCarloMonitorImpl(TripleSink sink, String iri) {
        super(sink, iri, MonteCarloKosTerms.MonteCarloMonitor);
    }
}
