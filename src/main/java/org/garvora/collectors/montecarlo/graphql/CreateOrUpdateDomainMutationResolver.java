/*
 * Declares one method that receives the createOrUpdateDomain arguments in request-setter order.
 * Only name carries Lombok's @NonNull mark.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Mutation resolver for "createOrUpdateDomain"
 */
@SuppressWarnings("unused")
public interface CreateOrUpdateDomainMutationResolver {
    CreateOrUpdateDomain createOrUpdateDomain(List<String> assignments, String description, List<String> excludedAssignments, List<TagKeyValuePairInput> excludedTags, @NonNull String name, List<TagKeyValuePairInput> tags, String uuid) throws Exception;
}
