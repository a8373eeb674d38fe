package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Interface to resolve the "createOrUpdateFreshnessCustomRule" GraphQL mutation.
 * Create or edit a freshness custom rule. The rule will collect metric(s) and check them against thresholds and optionally run a notification when thresholds are sampled
 */
public interface CreateOrUpdateFreshnessCustomRuleMutationResolver {

    /**
     * Mutation to resolve the "createOrUpdateFreshnessCustomRule" GraphQL Mutation.
     * Create or edit a freshness custom rule. The rule will collect metric(s) and check them against thresholds and optionally run a notification when thresholds are sampled
     * @param comparisons Parameters of custom rule, use only [] when creating a Metric Rule for reporting purposes (required)
     * @param customRuleUuid The UUID of an existing rule, if provided will update that rule (optional)
     * @param dataQualityDimension A category describing the dimension this rule is associated with (optional)
     * @param description A description for the rule (optional)
     * @param dwId The UUID of the warehouse to execute rule against (optional)
     * @param eventRollupCount Indicates the number of collateral alerts that will be coalesced into one primary alert (optional)
     * @param eventRollupUntilChanged Indicates whether an alert with same severity & title should be coalesced into one primary alert until a different status occurs (optional)
     * @param failureAudiences  (optional)
     * @param intervalMinutes Sets how often the rule is run, to run every x 'minutes' (optional)
     * @param labels A set of labels for the rule (optional)
     * @param notes Rich text notes to add to the rule (optional)
     * @param notifyRuleRunFailure  (optional)
     * @param pause Pause rule in specified current state (optional)
     * @param priority Priority of the rule, only used for notification enrichment (optional)
     * @param replacesOotb Alternative option to promote MC detection over similar MC rule (optional)
     * @param scheduleConfig Schedule how often rule runs, every x number of hours, days, weeks (optional)
     * @param severity Assign severity to rule, to be included in intergration notifications (optional)
     * @param startTime Date string to define a start time in ISO 8601 format (optional)
     * @param tags Key/value tags for the rule (optional)
     * @param timezone Sets the timezone for the run start time (optional)
     * @return Mutation response with "createOrUpdateFreshnessCustomRule" as top-level field
     * @throws Exception optionally an exception can be thrown, in that case the query will result in an error response
     */
    CreateOrUpdateFreshnessCustomRule createOrUpdateFreshnessCustomRule(@NonNull List<CustomRuleComparisonInput> comparisons, String customRuleUuid, String dataQualityDimension, String description, String dwId, Integer eventRollupCount, Boolean eventRollupUntilChanged, List<String> failureAudiences, Integer intervalMinutes, List<String> labels, String notes, Boolean notifyRuleRunFailure, Boolean pause, String priority, Boolean replacesOotb, ScheduleConfigInput scheduleConfig, String severity, String startTime, List<TagKeyValuePairInput> tags, String timezone) throws Exception;

}
