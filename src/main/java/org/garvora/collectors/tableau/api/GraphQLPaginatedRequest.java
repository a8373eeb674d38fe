package org.garvora.collectors.tableau.api;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

/**
 * A GraphQL root query that is paged by cursor: the same request is sent again with the end cursor
 * of the previous page.
 */
public interface GraphQLPaginatedRequest extends GraphQLOperationRequest {

    void setAfter(String after);
}
