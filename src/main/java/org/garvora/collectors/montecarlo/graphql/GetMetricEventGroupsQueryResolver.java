package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * The root GraphQL query getMetricEventGroups resolver.
 */
public interface GetMetricEventGroupsQueryResolver {

    /**
     * monitorUuid is marked required and is the only argument.
     */
    List<MetricEventGroup> getMetricEventGroups(@NonNull String monitorUuid) throws Exception;

}
