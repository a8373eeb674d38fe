/*
 * Declares the resolver for auditLogs on an AuthorizationProvisioningOutput, taking scope, cursor
 * paging, skip and sort arguments, and it may throw any Exception.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface AuthorizationProvisioningOutputResolver {

    AuditLogEntryConnection auditLogs(AuthorizationProvisioningOutput root, String businessUnitId, String campaignId, Integer first, String after, String before, Integer last, Integer skip, String sort) throws Exception;

}
