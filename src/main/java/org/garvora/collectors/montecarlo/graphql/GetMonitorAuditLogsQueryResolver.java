/*
 * Declares the resolver contract for getMonitorAuditLogs: monitorUuid is marked @NonNull, while
 * action, the paging arguments and sortOrder are not.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * The root GraphQL query getMonitorAuditLogs resolver.
 */
public interface GetMonitorAuditLogsQueryResolver {

    AuditLogEntryConnection getMonitorAuditLogs(@NonNull String monitorUuid, String action, Integer first, String after, String before, Integer last, Integer offset, String sortOrder) throws Exception;

}
