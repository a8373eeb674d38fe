/*
 * Declares the server-side contract for createOrUpdateQueryPerfRule, taking the request's 13
 * arguments in the same order; Lombok's @NonNull marks only comparisons, description and
 * selection.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface CreateOrUpdateQueryPerfRuleMutationResolver /* mutation createOrUpdateQueryPerfRule */
{
  CreateOrUpdateQueryPerfRule createOrUpdateQueryPerfRule(@NonNull List<CustomRuleComparisonInput> comparisons, String customRuleUuid, String dataQualityDimension, @NonNull String description, Boolean dryRun, List<String> failureAudiences, List<String> labels, String notes, String priority, String ruleName, @NonNull QuerySelectionInput selection, String severity, List<TagKeyValuePairInput> tags) throws Exception;
}
