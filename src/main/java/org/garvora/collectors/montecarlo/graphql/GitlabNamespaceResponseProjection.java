/*
 * Builds the selection set for namespace objects in a GraphQL request. Each field method appends
 * one response field, optionally under an alias, and returns this for chaining. all$ selects every
 * field plus __typename, and it nests a sub-projection for the projects list whose depth is
 * bounded by a per-instance counter map. deepCopy$ goes through the copy constructor, so a
 * projection can be duplicated before further edits.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GitlabNamespaceResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested-field key, how often all$ has descended into that field on this instance.
     * The copy constructors start with a fresh empty map, because the field initializer runs for
     * them too.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public GitlabNamespaceResponseProjection() {
    }

    public GitlabNamespaceResponseProjection(GitlabNamespaceResponseProjection projection) {
        super(projection);
    }

    public GitlabNamespaceResponseProjection(List<GitlabNamespaceResponseProjection> projections) {
        super(projections);
    }

    public GitlabNamespaceResponseProjection all$() {
        return all$(3);
    }


    public GitlabNamespaceResponseProjection all$(int maxDepth) {
        namespace();
        namespaceId();
        selectAll();
        // With a fresh instance and the default depth of 3, the counter is 0, so 0 <= 3 passes.
        // The counter becomes 1, and the project sub-projection gets all$(3 - 1 = 2). Each further
        // all$ call on the same instance raises the counter and shrinks the nested budget. Once
        // the counter exceeds maxDepth (on the fifth call with depth 3), projects is left out. The
        // scalar fields are still passed to add$ on every call.
        if (projectionDepthOnFields.getOrDefault("GitlabNamespaceResponseProjection.GitlabProjectResponseProjection.projects", 0) <= maxDepth) {
            projectionDepthOnFields.put(
                    "GitlabNamespaceResponseProjection.GitlabProjectResponseProjection.projects",
                    projectionDepthOnFields.getOrDefault("GitlabNamespaceResponseProjection.GitlabProjectResponseProjection.projects", 0) + 1);
            GitlabProjectResponseProjection subProjection = new GitlabProjectResponseProjection()
                    .all$(maxDepth - projectionDepthOnFields.getOrDefault("GitlabNamespaceResponseProjection.GitlabProjectResponseProjection.projects", 0));
            projects(subProjection);
        }
        webhookErr();
        typename();
        return this;
    }

    public GitlabNamespaceResponseProjection namespace() {
        // The no-argument field methods all delegate to their overloads with a null alias.
        return namespace(null);
    }

    public GitlabNamespaceResponseProjection namespace(String alias) {
        add$(new GraphQLResponseField("namespace").alias(alias));
        return this;
    }


    public GitlabNamespaceResponseProjection namespaceId() {
        return namespaceId(null);
    }

    public GitlabNamespaceResponseProjection namespaceId(String alias) {
        add$(new GraphQLResponseField("namespaceId").alias(alias));
        return this;
    }


    public GitlabNamespaceResponseProjection selectAll() {
        return selectAll(null);
    }

    public GitlabNamespaceResponseProjection selectAll(String alias) {
        add$(new GraphQLResponseField("selectAll").alias(alias));
        return this;
    }


    public GitlabNamespaceResponseProjection projects(GitlabProjectResponseProjection subProjection) {
        return projects(null, subProjection);
    }

    public GitlabNamespaceResponseProjection projects(String alias, GitlabProjectResponseProjection subProjection) {
        add$(new GraphQLResponseField("projects").alias(alias).projection(subProjection));
        return this;
    }

    public GitlabNamespaceResponseProjection webhookErr() {
        return webhookErr(null);
    }

    public GitlabNamespaceResponseProjection webhookErr(String alias) {
        add$(new GraphQLResponseField("webhookErr").alias(alias));
        return this;
    }


    public GitlabNamespaceResponseProjection typename() {
        return typename(null);
    }

    public GitlabNamespaceResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that names the concrete object type in the
        // response.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }


    @Override
    public GitlabNamespaceResponseProjection deepCopy$() {
        return new GitlabNamespaceResponseProjection(this);
    }
}
