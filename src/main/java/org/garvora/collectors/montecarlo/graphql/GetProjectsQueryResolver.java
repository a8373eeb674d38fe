/*
 * Declares one method that resolves the getProjects query from the same twelve arguments the
 * request class puts in its map, none marked non-null, returning a ProjectConnection or throwing.
 */
package org.garvora.collectors.montecarlo.graphql;

/**
 * Java interface for a GraphQL query "getProjects".
 */
@SuppressWarnings("WeakerAccess")
public interface GetProjectsQueryResolver {

    ProjectConnection getProjects(
            String dwId,
            String search,
            String domainId,
            Boolean includeTableCount,
            Integer offset,
            String before,
            String after,
            Integer first,
            Integer last,
            String project,
            String mcon,
            String uuid
    ) throws Exception;

}
