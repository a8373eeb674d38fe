/*
 * Declares the server-side shape of the getMonitorProjects query: a single method that takes every
 * filter and paging argument as its own parameter and returns the matching projects as a list. The
 * parameters follow the same order as the request builder's fields. Every parameter is a reference
 * type, so any of them may be null. Implementations may throw any exception, which the signature
 * passes straight to the caller.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface GetMonitorProjectsQueryResolver {

  /**
   * Parameter names match the request map keys one for one; for example, the value under
   * "excludeMcons" lines up with the excludeMcons parameter. The interface sets no defaults, so
   * the builder's false defaults do not apply when this method is called directly.
   */
  List<MonitorProject> getMonitorProjects(List<UserDefinedMonitors> monitorTypes,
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
                                          Integer offset)
      throws Exception;

}
