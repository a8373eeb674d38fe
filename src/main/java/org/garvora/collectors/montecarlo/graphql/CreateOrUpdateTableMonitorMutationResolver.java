/*
 * Declares a handler for createOrUpdateTableMonitor with one parameter per mutation argument in
 * alphabetical order. Lombok's @NonNull marks assetSelection, description and warehouseUuid as
 * non-null, and implementations may throw any exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface CreateOrUpdateTableMonitorMutationResolver {

    CreateOrUpdateTableMonitor createOrUpdateTableMonitor(
		List<TableMonitorAlertConditionInput> alertConditions
		, @NonNull AssetSelectionInput assetSelection
		, List<String> audiences
		, String dataQualityDimension
		, @NonNull String description
		, List<String> domainRestrictions
		, Boolean dryRun
		, List<String> failureAudiences
		, String notes
		, String priority
		, List<TagKeyValuePairInput> tags
		, String uuid
		, @NonNull String warehouseUuid
	) throws Exception;
    
}
