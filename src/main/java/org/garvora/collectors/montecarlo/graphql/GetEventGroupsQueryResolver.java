package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Resolver for getEventGroups query fields.
 */
public interface GetEventGroupsQueryResolver {
    /**
     * Fetch all event groups for a given project.
     */
    List<EventGroup> getEventGroups(@NonNull String projectId) throws Exception;
}
