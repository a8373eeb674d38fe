package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * jobUuid is marked non-null; implementations may throw any exception.
 */
public interface GetGenerateReportStatusQueryResolver {

    /**
     * Get the status of a report generation job
     */
    ReportStatus getGenerateReportStatus(@NonNull String jobUuid) throws Exception;

}
