/*
 * Concrete incident generator: both constructors pass their IRI and the MonteCarloIncident class
 * term to KosStatefulResourceGenerator.Impl.
 */
package org.garvora.montecarlo;

import org.apache.jena.rdf.model.Model;
import org.garvora.MonteCarloKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class MonteCarloIncidentImpl extends KosStatefulResourceGenerator.Impl implements MonteCarloIncident {

    public MonteCarloIncidentImpl(Model model, String iri) {
        super(model, iri, MonteCarloKosTerms.MonteCarloIncident);
    }

    /**
     * Same as the Model constructor, but backed by a TripleSink.
     */
    public MonteCarloIncidentImpl(TripleSink sink, String iri) {
        super(sink, iri, MonteCarloKosTerms.MonteCarloIncident);
    }
}
