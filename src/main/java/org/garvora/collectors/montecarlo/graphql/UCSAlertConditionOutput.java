/*
 * Empty marker type that UCSAutomatedAlertConditionOutput implements as one concrete output.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface UCSAlertConditionOutput {
}
