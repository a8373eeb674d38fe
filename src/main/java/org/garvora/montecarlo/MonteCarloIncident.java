/*
 * Chainable generator interface for data-quality incidents. Severity and owner email are stored as
 * string literals under MonteCarloKosTerms properties, while incidentTime and occurredOn use
 * shared KosTerms properties. The three enum-typed methods restrict their references to the
 * matching MonteCarloKosTerms enums.
 */
package org.garvora.montecarlo;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosTerms;
import org.garvora.MonteCarloKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface MonteCarloIncident extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    default MonteCarloIncident severity(String literal) {
        return (MonteCarloIncident) setLiteral(MonteCarloKosTerms.severity, literal);
    }

    default MonteCarloIncident ownerEmail(String literal) {
        return (MonteCarloIncident) setLiteral(MonteCarloKosTerms.ownerEmail, literal);
    }

    /**
     * Takes a Jena Literal rather than a String, so the caller supplies the typed value stored
     * under incidentTime.
     */
    default MonteCarloIncident incidentTime(Literal literal) {
        return (MonteCarloIncident) setLiteral(KosTerms.incidentTime, literal);
    }

    /**
     * Calls setReference once per element and ignores its results, then returns this. An empty
     * iterable adds nothing, and a null argument throws NullPointerException at forEach.
     */
    default MonteCarloIncident occurredOn(final Iterable references) {
        references.forEach(ref -> setReference(KosTerms.occurredOn, ref));
        return this;
    }

    /**
     * Each cast requires the returned object to implement MonteCarloIncident, as
     * MonteCarloIncidentImpl does.
     */
    default MonteCarloIncident hasMonteCarloIncidentFeedback(MonteCarloKosTerms.MonteCarloIncidentFeedbackEnum reference) {
        return (MonteCarloIncident) setReference(MonteCarloKosTerms.hasMonteCarloIncidentFeedback, reference);
    }

    default MonteCarloIncident hasMonteCarloIncidentType(MonteCarloKosTerms.MonteCarloIncidentTypeEnum reference) {
        return (MonteCarloIncident) setReference(MonteCarloKosTerms.hasMonteCarloIncidentType, reference);
    }

    default MonteCarloIncident hasMonteCarloIncidentSubType(MonteCarloKosTerms.MonteCarloIncidentSubTypeEnum reference) {
        return (MonteCarloIncident) setReference(MonteCarloKosTerms.hasMonteCarloIncidentSubType, reference);
    }
}
