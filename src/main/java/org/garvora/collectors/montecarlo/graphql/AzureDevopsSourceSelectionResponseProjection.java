/*
 * Builds the GraphQL selection for a source selection, which holds only projectId, repositoryId
 * and __typename and nests nothing. Each selector appends its field through add$ in the base class
 * and returns this, so calls chain. all$ adds all three fields at any depth, including zero or a
 * negative value. This is why the organization projection gets a full selection here whenever its
 * selections guard passes.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureDevopsSourceSelectionResponseProjection extends GraphQLResponseProjection {
    
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureDevopsSourceSelectionResponseProjection() {
    }

    public AzureDevopsSourceSelectionResponseProjection(AzureDevopsSourceSelectionResponseProjection azureDevopsSourceSelectionResponseProjection) {
        super(azureDevopsSourceSelectionResponseProjection);
    }

    public AzureDevopsSourceSelectionResponseProjection(List<AzureDevopsSourceSelectionResponseProjection> azureDevopsSourceSelectionResponseProjections) {
        super(azureDevopsSourceSelectionResponseProjections);
    }

    public AzureDevopsSourceSelectionResponseProjection all$() {
        // Passing 3 changes nothing, because all$(int) never reads its depth.
        return all$(3);
    }

    public AzureDevopsSourceSelectionResponseProjection all$(int projectionDepth) {
        projectId();
        repositoryId();
        typename();
        return this;
    }

    public AzureDevopsSourceSelectionResponseProjection projectId() {
        // The no-argument form passes a null alias, so projectId is requested under its own name.
        return projectId(null);
    }

    public AzureDevopsSourceSelectionResponseProjection projectId(String alias) {
        add$(new GraphQLResponseField("projectId").alias(alias));
        return this;
    }

    public AzureDevopsSourceSelectionResponseProjection repositoryId() {
        return repositoryId(null);
    }

    public AzureDevopsSourceSelectionResponseProjection repositoryId(String alias) {
        // A non-null alias makes repositoryId come back under that alias in the response.
        add$(new GraphQLResponseField("repositoryId").alias(alias));
        return this;
    }

    public AzureDevopsSourceSelectionResponseProjection typename() {
        return typename(null);
    }

    public AzureDevopsSourceSelectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AzureDevopsSourceSelectionResponseProjection deepCopy$() {
        return new AzureDevopsSourceSelectionResponseProjection(this);
    }
}
