package org.garvora.collectors.tableau.api;

/**
 * The response of a paged root query: the connection under the query's name.
 */
public interface GraphQLConnectionResponse<T> {

    GraphQLConnection<T> getConnection();
}
