/*
 * Declares the handler shape for the volume rule mutation. It is one method that takes each
 * argument as its own parameter, in the same order as the request's Builder, and may throw any
 * exception. Only comparisons and description carry Lombok's @NonNull.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface CreateOrUpdateVolumeRuleMutationResolver{
    CreateOrUpdateVolumeRule createOrUpdateVolumeRule(
        @NonNull List<CustomRuleComparisonInput> comparisons,
        String customRuleUuid,
        ScheduleConfigInput dataCollectionScheduleConfig,
        String dataQualityDimension,
        @NonNull String description,
        String dwId,
        Integer eventRollupCount,
        Boolean eventRollupUntilChanged,
        List<String> failureAudiences,
        List<String> labels,
        String notes,
        Boolean notifyRuleRunFailure,
        Boolean override,
        String priority,
        Boolean replacesOotb,
        ScheduleConfigInput scheduleConfig,
        String severity,
        List<TagKeyValuePairInput> tags,
        String timezone) throws Exception;
}
