/*
 * Declares the resolver contract for getJobSchedules: resourceUuid and the returned list are
 * marked @NonNull, the other four arguments are not.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * The root GraphQL query getJobSchedules resolver.
 */
public interface GetJobSchedulesQueryResolver {

    @NonNull List<DataCollectorScheduleInfo> getJobSchedules(@NonNull String resourceUuid, String connectionUuid, List<InternalJobType> jobTypes, String scheduleType, Boolean includeDeleted) throws Exception;

}
