/*
 * Declares a handler for createOrUpdateValidation taking its twenty-two arguments in alphabetical
 * order. Lombok's @NonNull marks alertCondition, dataSource, description, dwId and scheduleConfig
 * as non-null, while connectionId and customRuleUuid both stay nullable.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface CreateOrUpdateValidationMutationResolver {

    CreateOrUpdateValidation createOrUpdateValidation(
		@NonNull FilterGroupInput alertCondition
		, String connectionId
		, String customRuleUuid
		, String dataQualityDimension
		, @NonNull DataSourceUnionInput dataSource
		, @NonNull String description
		, Boolean dryRun
		, @NonNull String dwId
		, Integer eventRollupCount
		, Boolean eventRollupUntilChanged
		, List<String> failureAudiences
		, Integer intervalMinutes
		, List<String> labels
		, String notes
		, Boolean notifyRuleRunFailure
		, String priority
		, @NonNull ScheduleConfigInput scheduleConfig
		, String severity
		, String startTime
		, List<TagKeyValuePairInput> tags
		, Integer timeout
		, String timezone
	) throws Exception;
    
}
