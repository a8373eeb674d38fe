/*
 * Resolver contract for one query that takes a monitor UUID list, an optional namespace, two
 * lag-hour integers and a validate flag.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface ExportLatestVersionMonitorReplacementTemplatesQueryResolver {

    MonteCarloConfigTemplateExportResponse exportLatestVersionMonitorReplacementTemplates(@NonNull List<String> monitorUuids, String namespace, Integer collectionLagHoursForDayGrouping,
            Integer collectionLagHoursForHourGrouping, Boolean validate) throws Exception;

}
