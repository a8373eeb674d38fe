/*
 * Declares one method that takes each createOrUpdateCustomSqlRule argument separately, in the same
 * order as the request setters, and returns the mutation result. Five arguments carry Lombok's
 * @NonNull: alertCondition, description, dwId, scheduleConfig and sql.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Mutation resolver for "createOrUpdateCustomSqlRule"
 */
@SuppressWarnings("unused")
public interface CreateOrUpdateCustomSqlRuleMutationResolver {
    /**
     * Declared to throw Exception, so an implementation may pass any checked exception on to its
     * caller.
     */
    CreateOrUpdateCustomSqlRule createOrUpdateCustomSqlRule(@NonNull CustomSqlRuleAlertConditionInput alertCondition, List<String> audiences, String connectionId, String customSamplingSql, String dataQualityDimension, @NonNull String description, Boolean dryRun, @NonNull String dwId, Integer eventRollupCount, Boolean eventRollupUntilChanged, Boolean failOnReset, List<String> failureAudiences, String notes, Boolean notifyRuleRunFailure, String priority, QueryResultType queryResultType, @NonNull ScheduleConfigInput scheduleConfig, Boolean skipReset, @NonNull String sql, List<TagKeyValuePairInput> tags, Integer timeout, String uuid, List<VariableDefinitionInput> variableDefinitions, String variables) throws Exception;
}
