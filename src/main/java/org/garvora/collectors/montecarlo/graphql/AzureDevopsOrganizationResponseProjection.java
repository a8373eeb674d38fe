/*
 * Builds the GraphQL selection for an organization: the name, the nested projects, repositories
 * and selections lists, and __typename. all$ fills each nested list from a new child projection's
 * all$ at a reduced depth. Project and repository projections select each other in turn, so this
 * depth is what ends the nesting. Each nested list has its own key in a per-instance counter, so
 * the three guards count independently, and the manual selectors for the lists bypass the counter
 * entirely. Every selector appends through add$ and returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureDevopsOrganizationResponseProjection extends GraphQLResponseProjection {
    
    /**
     * Maps each nested-field key to the number of times all$ on this instance has added that
     * field. The count both gates the field and is subtracted from the depth passed to the child.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureDevopsOrganizationResponseProjection() {
    }

    public AzureDevopsOrganizationResponseProjection(AzureDevopsOrganizationResponseProjection azureDevopsOrganizationResponseProjection) {
        super(azureDevopsOrganizationResponseProjection);
    }

    public AzureDevopsOrganizationResponseProjection(List<AzureDevopsOrganizationResponseProjection> azureDevopsOrganizationResponseProjections) {
        super(azureDevopsOrganizationResponseProjections);
    }

    public AzureDevopsOrganizationResponseProjection all$() {
        // Default depth 3: projects gets Project.all$(2), which nests repositories at 1, which
        // nest project at 0, which nest repositories at -1. At -1 the guard fails, so that
        // innermost level has only id, name and __typename.
        return all$(3);
    }

    public AzureDevopsOrganizationResponseProjection all$(int projectionDepth) {
        name();
        // On a fresh instance the count is 0, so the list is added whenever the depth is 0 or
        // more, and the child receives depth - 1. At depth -1 all three nested lists are left out
        // and only name and __typename remain.
        if (projectionDepthOnFields.getOrDefault("AzureDevopsOrganizationResponseProjection.AzureDevopsProjectResponseProjection.projects", 0) <= projectionDepth) {
            projectionDepthOnFields.put("AzureDevopsOrganizationResponseProjection.AzureDevopsProjectResponseProjection.projects", projectionDepthOnFields.getOrDefault("AzureDevopsOrganizationResponseProjection.AzureDevopsProjectResponseProjection.projects", 0) + 1);
            projects(new AzureDevopsProjectResponseProjection().all$(projectionDepth - projectionDepthOnFields.getOrDefault("AzureDevopsOrganizationResponseProjection.AzureDevopsProjectResponseProjection.projects", 0)));
        }
        // The repositories list is traced the same way, starting with Repository.all$(2) at the
        // default depth.
        if (projectionDepthOnFields.getOrDefault("AzureDevopsOrganizationResponseProjection.AzureDevopsRepositoryResponseProjection.repositories", 0) <= projectionDepth) {
            projectionDepthOnFields.put("AzureDevopsOrganizationResponseProjection.AzureDevopsRepositoryResponseProjection.repositories", projectionDepthOnFields.getOrDefault("AzureDevopsOrganizationResponseProjection.AzureDevopsRepositoryResponseProjection.repositories", 0) + 1);
            repositories(new AzureDevopsRepositoryResponseProjection().all$(projectionDepth - projectionDepthOnFields.getOrDefault("AzureDevopsOrganizationResponseProjection.AzureDevopsRepositoryResponseProjection.repositories", 0)));
        }
        // The selection projection ignores its depth, so whenever this guard passes, selections
        // carries projectId, repositoryId and __typename.
        if (projectionDepthOnFields.getOrDefault("AzureDevopsOrganizationResponseProjection.AzureDevopsSourceSelectionResponseProjection.selections", 0) <= projectionDepth) {
            projectionDepthOnFields.put("AzureDevopsOrganizationResponseProjection.AzureDevopsSourceSelectionResponseProjection.selections", projectionDepthOnFields.getOrDefault("AzureDevopsOrganizationResponseProjection.AzureDevopsSourceSelectionResponseProjection.selections", 0) + 1);
            selections(new AzureDevopsSourceSelectionResponseProjection().all$(projectionDepth - projectionDepthOnFields.getOrDefault("AzureDevopsOrganizationResponseProjection.AzureDevopsSourceSelectionResponseProjection.selections", 0)));
        }
        typename();
        return this;
    }

    public AzureDevopsOrganizationResponseProjection name() {
        return name(null);
    }

    public AzureDevopsOrganizationResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public AzureDevopsOrganizationResponseProjection projects(AzureDevopsProjectResponseProjection subProjection) {
        // Builds the selection by hand: the caller supplies the sub-projection, the depth counter
        // is neither read nor changed, and a null alias leaves the field unaliased.
        return projects(null, subProjection);
    }

    public AzureDevopsOrganizationResponseProjection projects(String alias, AzureDevopsProjectResponseProjection subProjection) {
        add$(new GraphQLResponseField("projects").alias(alias).projection(subProjection));
        return this;
    }

    public AzureDevopsOrganizationResponseProjection repositories(AzureDevopsRepositoryResponseProjection subProjection) {
        return repositories(null, subProjection);
    }

    public AzureDevopsOrganizationResponseProjection repositories(String alias, AzureDevopsRepositoryResponseProjection subProjection) {
        // The repositories list is added with whatever sub-projection the caller passes, so the
        // nesting depth is entirely up to the caller.
        add$(new GraphQLResponseField("repositories").alias(alias).projection(subProjection));
        return this;
    }

    public AzureDevopsOrganizationResponseProjection selections(AzureDevopsSourceSelectionResponseProjection subProjection) {
        return selections(null, subProjection);
    }

    public AzureDevopsOrganizationResponseProjection selections(String alias, AzureDevopsSourceSelectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("selections").alias(alias).projection(subProjection));
        return this;
    }

    public AzureDevopsOrganizationResponseProjection typename() {
        return typename(null);
    }

    public AzureDevopsOrganizationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AzureDevopsOrganizationResponseProjection deepCopy$() {
        return new AzureDevopsOrganizationResponseProjection(this);
    }
}
