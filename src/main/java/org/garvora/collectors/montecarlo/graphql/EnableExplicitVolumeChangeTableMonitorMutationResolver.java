/*
 * Declares the handler contract for enableExplicitVolumeChangeTableMonitor. alertCondition, mcon
 * and metric are @NonNull, and dataQualityDimension and tags are optional.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface EnableExplicitVolumeChangeTableMonitorMutationResolver {
    EnableExplicitVolumeChangeTableMonitor enableExplicitVolumeChangeTableMonitor(@NonNull VolumeChangeExplicitAlertConditionInput alertCondition, String dataQualityDimension, @NonNull String mcon, @NonNull String metric, List<TagKeyValuePairInput> tags) throws Exception;
}
