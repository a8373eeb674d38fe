/*
 * Declares one query listing ETL jobs with cursor paging (first/after, last/before) and filters on
 * name, tags, active and deleted flags, warehouse id and types.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

/**
 * getEtlJobsV2
 */
public interface GetEtlJobsV2QueryResolver {
    ETLJobsConnectionTypeConnection getEtlJobsV2(Integer first, String after, Integer last, String before, String name,
                                                 List<String> tags, Boolean active, Boolean deleted, String warehouseId,
                                                 List<String> types) throws Exception;
}
