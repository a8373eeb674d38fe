/*
 * Declares a single resolver contract for the getMonitorDatasets query: an implementation receives
 * the same twenty-nine filters that GetMonitorDatasetsQueryRequest places in its input map and
 * returns the matching MonitorDataset list.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetMonitorDatasetsQueryResolver {

    /**
     * Parameters follow the key order of the request's input map; being boxed types, any may
     * arrive null, and implementations may throw any checked Exception.
     */
    List<MonitorDataset> getMonitorDatasets(
        List<UserDefinedMonitors> monitorTypes, 
        List<MonitorStatusType> statusTypes, 
        List<ConsolidatedMonitorStatusType> consolidatedStatusTypes, 
        List<String> descriptionFieldOrTable, 
        List<String> createdBy, 
        List<String> updatedBy, 
        List<String> priorities, 
        String domainId, 
        List<String> domainIds, 
        List<String> uuids, 
        CreatedByFilters createdByFilters, 
        List<String> labels, 
        List<String> search, 
        List<UserDefinedMonitorSearchFields> searchFields, 
        List<String> namespaces, 
        Boolean isTemplateManaged, 
        Boolean isOotbReplacement, 
        Boolean includeOotbMonitors, 
        Boolean includeOotbReplacement, 
        List<String> mcons, 
        List<String> excludeMcons, 
        Boolean alertedOnly, 
        List<TagKeyValuePairInput> tags, 
        List<TagKeyValuePairInput> assetTags, 
        List<TagKeyValuePairInput> excludeAssetTags, 
        List<String> dataQualityDimensions, 
        String orderBy, 
        Integer limit, 
        Integer offset) throws Exception;

}
