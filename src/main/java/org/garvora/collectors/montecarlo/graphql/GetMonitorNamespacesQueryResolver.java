/*
 * Declares one method for resolving the getMonitorNamespaces query, taking each query argument as
 * its own parameter and returning a list of namespace strings.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetMonitorNamespacesQueryResolver {

    /**
     * The 29 parameters follow the same order as the request's setters, from monitorTypes to
     * offset, and implementations may throw any exception, checked ones included.
     */
    List<String> getMonitorNamespaces(List<org.garvora.collectors.montecarlo.graphql.UserDefinedMonitors> monitorTypes, List<MonitorStatusType> statusTypes, List<ConsolidatedMonitorStatusType> consolidatedStatusTypes, List<String> descriptionFieldOrTable, List<String> createdBy, List<String> updatedBy, List<String> priorities, String domainId, List<String> domainIds, List<String> uuids, CreatedByFilters createdByFilters, List<String> labels, List<String> search, List<
            org.garvora.collectors.montecarlo.graphql.UserDefinedMonitorSearchFields> searchFields, List<String> namespaces, Boolean isTemplateManaged, Boolean isOotbReplacement, Boolean includeOotbMonitors, Boolean includeOotbReplacement, List<String> mcons, List<String> excludeMcons, Boolean alertedOnly, List<TagKeyValuePairInput> tags, List<TagKeyValuePairInput> assetTags, List<TagKeyValuePairInput> excludeAssetTags, List<String> dataQualityDimensions, String orderBy, Integer limit, Integer offset) throws Exception;

}
