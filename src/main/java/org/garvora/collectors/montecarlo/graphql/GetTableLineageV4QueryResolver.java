/*
 * Declares one method resolving getTableLineageV4 to NodeEdgeCSVStrings; mcons and direction are
 * marked NonNull, while filters may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getTableLineageV4".
 */
@SuppressWarnings("WeakerAccess")
public interface GetTableLineageV4QueryResolver {

    NodeEdgeCSVStrings getTableLineageV4(
            @NonNull List<String> mcons,
            @NonNull LineageGraphTraversalDirection direction,
            List<LineageFilter> filters
    ) throws Exception;

}
