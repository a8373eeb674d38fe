package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getReportUrl".
 */
@SuppressWarnings("WeakerAccess")
public interface GetReportUrlQueryResolver {

    /**
     * @param monitorUuid   UUID of monitor
     * @param warehouseUuid Warehouse uuid
     * @param reportType    report type
     */
    @Deprecated
    ResponseURL getReportUrl(@NonNull String monitorUuid, @NonNull String warehouseUuid, String reportType) throws Exception;

}
