/*
 * Declares the handler contract for the enableAutomatedVolumeChangeTableMonitor mutation. It takes
 * an alert condition, an mcon, an optional dimension and optional tags, and returns an
 * EnableAutomatedVolumeChangeTableMonitor.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface EnableAutomatedVolumeChangeTableMonitorMutationResolver {
    EnableAutomatedVolumeChangeTableMonitor enableAutomatedVolumeChangeTableMonitor(@NonNull VolumeChangeAutomatedAlertConditionInput alertCondition, String dataQualityDimension, @NonNull String mcon, List<TagKeyValuePairInput> tags) throws Exception;
}
