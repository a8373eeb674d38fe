/*
 * Declares the single getCollectionBlockList query: scope filters (resource, project, parent
 * scope, target object types) plus offset and cursor paging arguments, returning a block
 * connection.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

/**
 * getCollectionBlockList
 */
public interface GetCollectionBlockListQueryResolver {
    CollectionBlockConnection getCollectionBlockList(String resourceId, String project, CollectionBlockListParentScopeInput parentScope,
                        List<CollectionPreferenceTargetObjectType> targetObjectTypes,
                        Integer offset, String before, String after, Integer first, Integer last) throws Exception;
}
