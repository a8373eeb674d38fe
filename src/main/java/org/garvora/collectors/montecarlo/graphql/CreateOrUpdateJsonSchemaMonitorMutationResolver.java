package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Generated resolver for `Mutation` type.
 */
@SuppressWarnings("unused")
public interface CreateOrUpdateJsonSchemaMonitorMutationResolver {

    /**
     * Creates a new JSON Schema Monitor or updates an existing one.
     */
    CreateOrUpdateJsonSchemaMonitor createOrUpdateJsonSchemaMonitor( List<String> audiences, String connectionId, String dataQualityDimension, @NonNull DataSourceUnionInput dataSource, @NonNull String description, Boolean dryRun, @NonNull String dwId, Boolean failOnReset, List<String> failureAudiences, @NonNull String field, String notes, Boolean notifyRuleRunFailure, String priority, Boolean skipReset, List<TagKeyValuePairInput> tags, FilterValueUnionInput timeAxis, String uuid, String whereCondition) throws Exception;
}
