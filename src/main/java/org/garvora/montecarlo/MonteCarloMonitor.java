/*
 * Fluent setters that record a monitor's boolean flags, the resources it watches and its type,
 * status and schedule as properties keyed by MonteCarloKosTerms terms. Each default method hands
 * its value to setLiteral or setReference, inherited from KosStatefulResourceGenerator, so the
 * Impl class needs no setters of its own.
 */
package org.garvora.montecarlo;

import org.garvora.KosTerms;
import org.garvora.MonteCarloKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface MonteCarloMonitor extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    /**
     * Casts the inherited setter's result back to MonteCarloMonitor so calls can be chained.
     */
    default MonteCarloMonitor snoozable(Boolean literal) {
        return (MonteCarloMonitor) setLiteral(MonteCarloKosTerms.snoozable, literal);
    }

    default MonteCarloMonitor snoozed(Boolean literal) {
        return (MonteCarloMonitor) setLiteral(MonteCarloKosTerms.snoozed, literal);
    }

    default MonteCarloMonitor paused(Boolean literal) {
        return (MonteCarloMonitor) setLiteral(MonteCarloKosTerms.paused, literal);
    }

    default MonteCarloMonitor templateManaged(Boolean literal) {
        return (MonteCarloMonitor) setLiteral(MonteCarloKosTerms.templateManaged, literal);
    }

    /**
     * Adds one monitorsResource reference per element, so an empty iterable adds nothing. A null
     * iterable throws NullPointerException from forEach. The setter's result is ignored and this
     * is returned.
     */
    default MonteCarloMonitor monitorsResource(final Iterable references) {
        references.forEach(ref -> setReference(KosTerms.monitorsResource, ref));
        return this;
    }

    /**
     * The three enum setters below follow the same pattern as the flags, passing an enum constant
     * instead of a literal.
     */
    default MonteCarloMonitor hasMonteCarloMonitorType(MonteCarloKosTerms.MonteCarloMonitorTypeEnum reference) {
        return (MonteCarloMonitor) setReference(MonteCarloKosTerms.hasMonteCarloMonitorType, reference);
    }

    default MonteCarloMonitor hasMonteCarloMonitorStatusType(MonteCarloKosTerms.MonteCarloMonitorStatusTypeEnum reference) {
        return (MonteCarloMonitor) setReference(MonteCarloKosTerms.hasMonteCarloMonitorStatusType, reference);
    }

    default MonteCarloMonitor hasMonteCarloMonitorScheduleType(MonteCarloKosTerms.MonteCarloMonitorScheduleTypeEnum reference) {
        return (MonteCarloMonitor) setReference(MonteCarloKosTerms.hasMonteCarloMonitorScheduleType, reference);
    }
}
