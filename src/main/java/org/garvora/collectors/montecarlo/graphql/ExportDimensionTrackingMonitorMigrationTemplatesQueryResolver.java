/*
 * Resolver contract for one query that takes a namespace and a validate flag and returns an export
 * response.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface ExportDimensionTrackingMonitorMigrationTemplatesQueryResolver {

    MonteCarloConfigTemplateExportResponse exportDimensionTrackingMonitorMigrationTemplates(String namespace, Boolean validate) throws Exception;

}
