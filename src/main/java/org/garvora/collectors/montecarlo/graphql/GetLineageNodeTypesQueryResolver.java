package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

/**
 * The root GraphQL query getLineageNodeTypes resolver.
 */
public interface GetLineageNodeTypesQueryResolver {

    /**
     * uuid is marked required and is the only argument.
     */
    LineageNodeTypeStats getLineageNodeTypes(@NonNull String uuid) throws Exception;

}
