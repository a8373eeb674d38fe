package org.garvora.collectors.tableau.api;

import java.util.List;

import org.garvora.collectors.tableau.graphql.PageInfo;

/**
 * One page of a GraphQL connection: its nodes and where the next page starts.
 */
public interface GraphQLConnection<T> {

    List<T> getNodes();

    PageInfo getPageInfo();
}
