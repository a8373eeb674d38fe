/*
 * Declares a single search method whose 28 parameters follow, in the same order, the variables
 * SearchQueryRequest puts in its input map. It returns a SearchResponse, and implementations may
 * throw any checked exception.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface SearchQueryResolver {
    /**
     * GraphQL: search
     */
    SearchResponse search(List<String> objectTypes, List<String> ignoreObjectTypes, String query, Integer offset, Integer limit, Boolean fullResults, String operator, String mcon, List<String> mcons, String parentMcon, String domainId, Boolean tagsOnly, List<FacetType> includeFacetTypes, Integer facetResultsLimit, List<String> tags, String tagNameQuery, String tagValueQuery, List<String> resourceIds, List<TagFilterInput> tagFilters, String monitorType, Boolean isMonitored, DatasetFilterInput datasetFilter, List<String> dataProductIds, List<String> resourceTypes, List<String> warehouseTypes, List<String> etlTypes, List<String> biTypes, Boolean orderByTableComponent) throws Exception;

}
