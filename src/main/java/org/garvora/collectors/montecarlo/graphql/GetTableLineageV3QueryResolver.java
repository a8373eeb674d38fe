/*
 * Declares one method resolving getTableLineageV3 to NodeEdgeStrings; mcons and direction are
 * marked NonNull, while filters may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getTableLineageV3".
 */
@SuppressWarnings("WeakerAccess")
public interface GetTableLineageV3QueryResolver {

    NodeEdgeStrings getTableLineageV3(
            @NonNull List<String> mcons,
            @NonNull LineageGraphTraversalDirection direction,
            List<LineageFilter> filters
    ) throws Exception;

}
