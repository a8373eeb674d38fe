/*
 * Declares one resolver method that looks up an AlertReaction by alert id.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface GetAlertReactionQueryResolver {

    org.garvora.collectors.montecarlo.graphql.AlertReaction getAlertReaction(java.lang.String alertId) throws Exception;
}
