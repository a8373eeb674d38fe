/*
 * Declares the contract for answering the getMonitorUpdaters query: one method that takes the
 * query's arguments and returns a list of User.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

@SuppressWarnings("unused")
public interface GetMonitorUpdatersQueryResolver {

  /**
   * Takes the same 29 arguments, in the same order, as the request builder's setters. Each is a
   * boxed or reference type and so may be null, and any failure is thrown as a checked Exception.
   */
  List<User> getMonitorUpdaters(List<UserDefinedMonitors> monitorTypes, List<MonitorStatusType> statusTypes, List<ConsolidatedMonitorStatusType> consolidatedStatusTypes, List<String> descriptionFieldOrTable, List<String> createdBy, List<String> updatedBy, List<String> priorities, String domainId, List<String> domainIds, List<String> uuids, CreatedByFilters createdByFilters, List<String> labels, List<String> search, List<UserDefinedMonitorSearchFields> searchFields, List<String> namespaces, Boolean isTemplateManaged, Boolean isOotbReplacement, Boolean includeOotbMonitors, Boolean includeOotbReplacement, List<String> mcons, List<String> excludeMcons, Boolean alertedOnly, List<TagKeyValuePairInput> tags, List<TagKeyValuePairInput> assetTags, List<TagKeyValuePairInput> excludeAssetTags, List<String> dataQualityDimensions, String orderBy, Integer limit, Integer offset) throws Exception;
}
