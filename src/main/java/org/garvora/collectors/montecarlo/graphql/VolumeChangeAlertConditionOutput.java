/*
 * Marker type with no members, implemented by VolumeChangeAutomatedAlertConditionOutput.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface VolumeChangeAlertConditionOutput {
}
