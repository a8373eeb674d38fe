/*
 * Builds the GraphQL selection for a repository: id, name, the nested project and __typename. The
 * project projection selects repositories again, so all$ stops the mutual nesting by passing depth
 * minus the per-instance count to each new child. A child's counter starts at zero, so the depth
 * falls by one per level. Every selector appends through add$ and returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureDevopsRepositoryResponseProjection extends GraphQLResponseProjection {
    
    /**
     * Counts how many times all$ on this instance has added project. The count gates the field and
     * is subtracted from the depth given to the project projection.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureDevopsRepositoryResponseProjection() {
    }

    public AzureDevopsRepositoryResponseProjection(AzureDevopsRepositoryResponseProjection azureDevopsRepositoryResponseProjection) {
        super(azureDevopsRepositoryResponseProjection);
    }

    public AzureDevopsRepositoryResponseProjection(List<AzureDevopsRepositoryResponseProjection> azureDevopsRepositoryResponseProjections) {
        super(azureDevopsRepositoryResponseProjections);
    }

    public AzureDevopsRepositoryResponseProjection all$() {
        // Default depth 3 gives Project.all$(2), then Repository.all$(1), then Project.all$(0),
        // then Repository.all$(-1). That last level has id, name and __typename but no project.
        return all$(3);
    }

    public AzureDevopsRepositoryResponseProjection all$(int projectionDepth) {
        id();
        name();
        // The guard passes for any depth of 0 or more on a fresh instance. A negative depth leaves
        // only the scalar fields, and repeated all$ calls on one instance add project with a
        // smaller depth each time until the count exceeds the depth.
        if (projectionDepthOnFields.getOrDefault("AzureDevopsRepositoryResponseProjection.AzureDevopsProjectResponseProjection.project", 0) <= projectionDepth) {
            projectionDepthOnFields.put("AzureDevopsRepositoryResponseProjection.AzureDevopsProjectResponseProjection.project", projectionDepthOnFields.getOrDefault("AzureDevopsRepositoryResponseProjection.AzureDevopsProjectResponseProjection.project", 0) + 1);
            project(new AzureDevopsProjectResponseProjection().all$(projectionDepth - projectionDepthOnFields.getOrDefault("AzureDevopsRepositoryResponseProjection.AzureDevopsProjectResponseProjection.project", 0)));
        }
        // __typename is added at every depth, even where the nested project was skipped.
        typename();
        return this;
    }

    public AzureDevopsRepositoryResponseProjection id() {
        return id(null);
    }

    public AzureDevopsRepositoryResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public AzureDevopsRepositoryResponseProjection name() {
        return name(null);
    }

    public AzureDevopsRepositoryResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public AzureDevopsRepositoryResponseProjection project(AzureDevopsProjectResponseProjection subProjection) {
        // Delegates with a null alias, and the caller's sub-projection decides how deep the
        // project goes, without touching the counter.
        return project(null, subProjection);
    }

    public AzureDevopsRepositoryResponseProjection project(String alias, AzureDevopsProjectResponseProjection subProjection) {
        add$(new GraphQLResponseField("project").alias(alias).projection(subProjection));
        return this;
    }

    public AzureDevopsRepositoryResponseProjection typename() {
        return typename(null);
    }

    public AzureDevopsRepositoryResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AzureDevopsRepositoryResponseProjection deepCopy$() {
        // The copy starts with an empty counter because the field initializer runs again in the
        // copy constructor.
        return new AzureDevopsRepositoryResponseProjection(this);
    }
}
