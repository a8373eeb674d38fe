/*
 * Declares the server-side contract for resolving the monitors field of a monitor label object:
 * given the parent object and the field's arguments, return the matching monitors.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface MonitorLabelObjectResolver {
    /**
     * The arguments after source follow the same order as the all-arguments constructor of
     * MonitorLabelObjectMonitorsParametrizedInput. Implementations may throw any exception.
     */
    List<Monitor> monitors(MonitorLabelObject source, List<UserDefinedMonitors> monitorTypes, List<MonitorStatusType> statusTypes, List<ConsolidatedMonitorStatusType> consolidatedStatusTypes, List<String> descriptionFieldOrTable, List<String> createdBy, List<String> updatedBy, List<String> priorities, String domainId, List<String> domainIds, List<String> uuids, CreatedByFilters createdByFilters, List<String> labels, List<String> search, List<UserDefinedMonitorSearchFields> searchFields, List<String> namespaces, Boolean isTemplateManaged, Boolean isOotbReplacement, Boolean includeOotbMonitors, Boolean includeOotbReplacement, List<String> mcons, List<String> excludeMcons, Boolean alertedOnly, List<TagKeyValuePairInput> tags, List<TagKeyValuePairInput> assetTags, List<TagKeyValuePairInput> excludeAssetTags, List<String> dataQualityDimensions, String orderBy, Integer limit, Integer offset) throws Exception;
}
