/*
 * Builds the selection set for project-selection objects in a GraphQL request. Each field method
 * appends one response field, with an optional alias, and returns this so calls chain. all$
 * requests every field in a fixed order, followed by __typename. deepCopy$ duplicates the
 * projection through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GitlabProjectSelectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public GitlabProjectSelectionResponseProjection() {
    }

    public GitlabProjectSelectionResponseProjection(GitlabProjectSelectionResponseProjection projection) {
        super(projection);
    }

    public GitlabProjectSelectionResponseProjection(List<GitlabProjectSelectionResponseProjection> projections) {
        super(projections);
    }

    public GitlabProjectSelectionResponseProjection all$() {
        return all$(3);
    }


    /**
     * maxDepth has no effect here, because none of the six fields takes a sub-projection, so
     * all$() and all$(n) select the same fields. Each call invokes add$ for all of them again.
     */
    public GitlabProjectSelectionResponseProjection all$(int maxDepth) {
        namespaceId();
        parents();
        projects();
        webhookErr();
        selectAll();
        typename();
        return this;
    }

    /**
     * The no-argument field methods delegate to their alias overloads with a null alias.
     */
    public GitlabProjectSelectionResponseProjection namespaceId() {
        return namespaceId(null);
    }

    public GitlabProjectSelectionResponseProjection namespaceId(String alias) {
        add$(new GraphQLResponseField("namespaceId").alias(alias));
        return this;
    }


    public GitlabProjectSelectionResponseProjection parents() {
        return parents(null);
    }

    public GitlabProjectSelectionResponseProjection parents(String alias) {
        add$(new GraphQLResponseField("parents").alias(alias));
        return this;
    }


    /**
     * projects and parents are requested as plain fields, without a nested projection.
     */
    public GitlabProjectSelectionResponseProjection projects() {
        return projects(null);
    }

    public GitlabProjectSelectionResponseProjection projects(String alias) {
        add$(new GraphQLResponseField("projects").alias(alias));
        return this;
    }


    public GitlabProjectSelectionResponseProjection webhookErr() {
        return webhookErr(null);
    }

    public GitlabProjectSelectionResponseProjection webhookErr(String alias) {
        add$(new GraphQLResponseField("webhookErr").alias(alias));
        return this;
    }


    public GitlabProjectSelectionResponseProjection selectAll() {
        return selectAll(null);
    }

    public GitlabProjectSelectionResponseProjection selectAll(String alias) {
        add$(new GraphQLResponseField("selectAll").alias(alias));
        return this;
    }


    public GitlabProjectSelectionResponseProjection typename() {
        return typename(null);
    }

    public GitlabProjectSelectionResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that gives the concrete type name of each returned
        // object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }


    @Override
    public GitlabProjectSelectionResponseProjection deepCopy$() {
        return new GitlabProjectSelectionResponseProjection(this);
    }
}
