/*
 * Declares the contract for resolving the getMonitorWarehouses query: an implementation receives
 * every filter, search, tag, ordering and paging argument as its own parameter and returns the
 * matching MonitorWarehouse list.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetMonitorWarehousesQueryResolver {
    /**
     * Takes the same twenty-nine arguments, in the same order, as getMonitorsCount. Boxed types
     * let any argument be null, and the declared Exception lets implementations throw checked
     * errors.
     */
    public List<MonitorWarehouse> getMonitorWarehouses(List<UserDefinedMonitors> monitorTypes, List<MonitorStatusType> statusTypes, List<ConsolidatedMonitorStatusType> consolidatedStatusTypes, List<String> descriptionFieldOrTable, List<String> createdBy, List<String> updatedBy, List<String> priorities, String domainId, List<String> domainIds, List<String> uuids, CreatedByFilters createdByFilters, List<String> labels, List<String> search, List<UserDefinedMonitorSearchFields> searchFields, List<String> namespaces, Boolean isTemplateManaged, Boolean isOotbReplacement, Boolean includeOotbMonitors, Boolean includeOotbReplacement, List<String> mcons, List<String> excludeMcons, Boolean alertedOnly, List<TagKeyValuePairInput> tags, List<TagKeyValuePairInput> assetTags, List<TagKeyValuePairInput> excludeAssetTags, List<String> dataQualityDimensions, String orderBy, Integer limit, Integer offset) throws Exception;
}
