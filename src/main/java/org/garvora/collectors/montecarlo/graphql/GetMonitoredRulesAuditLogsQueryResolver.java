/*
 * Contract for resolving getMonitoredRulesAuditLogs: filter and paging arguments in, one
 * AuditLogEntryConnection out.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface GetMonitoredRulesAuditLogsQueryResolver {
    public AuditLogEntryConnection getMonitoredRulesAuditLogs(String monitorId, String userId, Integer first, String after, String before, Integer limit, Integer offset, String orderBy) throws Exception;
}
