package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Interface to resolve the "createOrUpdateFieldQualityRule" GraphQL mutation.
 * Create or edit a field quality rule
 */
public interface CreateOrUpdateFieldQualityRuleMutationResolver {

    /**
     * Mutation to resolve the "createOrUpdateFieldQualityRule" GraphQL Mutation.
     * Create or edit a field quality rule
     * @param comparisons Parameters of custom rule comparisons (required)
     * @param connectionId  (optional)
     * @param customRuleUuid The UUID of an existing rule, if provided will update that rule (optional)
     * @param dataQualityDimension A category describing the dimension this rule is associated with (optional)
     * @param description A description for the rule (required)
     * @param dwId The UUID of the warehouse to execute rule against (required)
     * @param eventRollupCount Indicates the number of collateral alerts that will be coalesced into one primary alert (optional)
     * @param eventRollupUntilChanged Indicates whether an alert with same severity & title should be coalesced into one primary alert until a different status occurs (optional)
     * @param failureAudiences  (optional)
     * @param fieldNames Select fields to collect metric from (required)
     * @param filters Optional SQL filter expressions to apply to queries executed by the rule (optional)
     * @param intervalMinutes Sets how often the rule is run, to run every x 'minutes' (optional)
     * @param labels A set of labels for the rule (optional)
     * @param metricType Name of metric to collect (required)
     * @param notes Rich text notes to add to the rule (optional)
     * @param notifyRuleRunFailure  (optional)
     * @param priority Priority of the rule, only used for notification enrichment (optional)
     * @param scheduleConfig Schedule how often rule runs, every x number of hours, days, weeks (required)
     * @param severity Assign severity to rule, to be included in intergration notifications (optional)
     * @param startTime Date string to define a start time in ISO 8601 format (optional)
     * @param tableMcons  (required)
     * @param tags Key/value tags for the rule (optional)
     * @param timeout Sets a maximum number of seconds before the rule times out (optional)
     * @param timezone Sets the timezone for the run start time (optional)
     * @return Mutation response with "createOrUpdateFieldQualityRule" as top-level field
     * @throws Exception optionally an exception can be thrown, in that case the query will result in an error response
     */
    CreateOrUpdateFieldQualityRule createOrUpdateFieldQualityRule(@NonNull List<CustomRuleComparisonInput> comparisons, String connectionId, String customRuleUuid, String dataQualityDimension, @NonNull String description, @NonNull String dwId, Integer eventRollupCount, Boolean eventRollupUntilChanged, List<String> failureAudiences, @NonNull List<String> fieldNames, List<FieldMetricFilterInput> filters, Integer intervalMinutes, List<String> labels, @NonNull FieldMetricType metricType, String notes, Boolean notifyRuleRunFailure, String priority, @NonNull ScheduleConfigInput scheduleConfig, String severity, String startTime, @NonNull List<String> tableMcons, List<TagKeyValuePairInput> tags, Integer timeout, String timezone) throws Exception;

}
