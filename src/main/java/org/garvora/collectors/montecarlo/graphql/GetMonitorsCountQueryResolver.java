/*
 * Contract for resolving getMonitorsCount: an implementation takes every filter, search, tag,
 * ordering and paging argument as a parameter and returns one Integer.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetMonitorsCountQueryResolver {
    /**
     * Its twenty-nine parameters match getMonitorWarehouses and the GetMonitorsCountQueryRequest
     * setters name for name. Any of them may be null, and the declared Exception lets
     * implementations throw checked errors.
     */
    public Integer getMonitorsCount(List<UserDefinedMonitors> monitorTypes, List<MonitorStatusType> statusTypes, List<ConsolidatedMonitorStatusType> consolidatedStatusTypes, List<String> descriptionFieldOrTable, List<String> createdBy, List<String> updatedBy, List<String> priorities, String domainId, List<String> domainIds, List<String> uuids, CreatedByFilters createdByFilters, List<String> labels, List<String> search, List<UserDefinedMonitorSearchFields> searchFields, List<String> namespaces, Boolean isTemplateManaged, Boolean isOotbReplacement, Boolean includeOotbMonitors, Boolean includeOotbReplacement, List<String> mcons, List<String> excludeMcons, Boolean alertedOnly, List<TagKeyValuePairInput> tags, List<TagKeyValuePairInput> assetTags, List<TagKeyValuePairInput> excludeAssetTags, List<String> dataQualityDimensions, String orderBy, Integer limit, Integer offset) throws Exception;
}
