/*
 * Builds the GraphQL selection for a project: id, name, the nested repositories list and
 * __typename. Repository selections in turn nest a project, so all$ limits that cycle with the
 * depth argument and a counter that belongs to each instance. Each step creates a new child
 * projection with an empty counter and passes it the depth minus one, so the depth falls by one
 * per level until the guard fails. Selectors append through add$ and return this so calls can be
 * chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureDevopsProjectResponseProjection extends GraphQLResponseProjection {
    
    /**
     * Counts how many times all$ on this instance has added repositories. The count is checked
     * against the depth and subtracted from it before the repository projection is built.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureDevopsProjectResponseProjection() {
    }

    public AzureDevopsProjectResponseProjection(AzureDevopsProjectResponseProjection azureDevopsProjectResponseProjection) {
        super(azureDevopsProjectResponseProjection);
    }

    public AzureDevopsProjectResponseProjection(List<AzureDevopsProjectResponseProjection> azureDevopsProjectResponseProjections) {
        super(azureDevopsProjectResponseProjections);
    }

    public AzureDevopsProjectResponseProjection all$() {
        // Default depth 3 gives Repository.all$(2), then Project.all$(1), then Repository.all$(0),
        // then Project.all$(-1). That last level adds id, name and __typename but no repositories.
        return all$(3);
    }

    public AzureDevopsProjectResponseProjection all$(int projectionDepth) {
        id();
        name();
        // The guard passes on a fresh instance when the depth is 0 or more. After repeated all$
        // calls on the same instance the count grows, so the field is left out once the count
        // exceeds the depth.
        if (projectionDepthOnFields.getOrDefault("AzureDevopsProjectResponseProjection.AzureDevopsRepositoryResponseProjection.repositories", 0) <= projectionDepth) {
            projectionDepthOnFields.put("AzureDevopsProjectResponseProjection.AzureDevopsRepositoryResponseProjection.repositories", projectionDepthOnFields.getOrDefault("AzureDevopsProjectResponseProjection.AzureDevopsRepositoryResponseProjection.repositories", 0) + 1);
            repositories(new AzureDevopsRepositoryResponseProjection().all$(projectionDepth - projectionDepthOnFields.getOrDefault("AzureDevopsProjectResponseProjection.AzureDevopsRepositoryResponseProjection.repositories", 0)));
        }
        // __typename is added at every depth, so even the innermost cut-off level carries it.
        typename();
        return this;
    }

    public AzureDevopsProjectResponseProjection id() {
        return id(null);
    }

    public AzureDevopsProjectResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public AzureDevopsProjectResponseProjection name() {
        return name(null);
    }

    public AzureDevopsProjectResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public AzureDevopsProjectResponseProjection repositories(AzureDevopsRepositoryResponseProjection subProjection) {
        // Adding repositories by hand skips the depth counter, so a caller-built sub-projection
        // can nest as deep as the caller makes it.
        return repositories(null, subProjection);
    }

    public AzureDevopsProjectResponseProjection repositories(String alias,
                                                             AzureDevopsRepositoryResponseProjection subProjection) {
        add$(new GraphQLResponseField("repositories").alias(alias).projection(subProjection));
        return this;
    }

    public AzureDevopsProjectResponseProjection typename() {
        return typename(null);
    }

    public AzureDevopsProjectResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AzureDevopsProjectResponseProjection deepCopy$() {
        // The copy gets the base class's selected fields through the copy constructor, but its
        // depth counter starts empty.
        return new AzureDevopsProjectResponseProjection(this);
    }
}
