/*
 * Declares one deprecated resolver method that looks up an IncidentReaction by incident id.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface GetIncidentReactionQueryResolver {

    @Deprecated
    org.garvora.collectors.montecarlo.graphql.IncidentReaction getIncidentReaction(java.lang.String incidentId) throws Exception;
}
