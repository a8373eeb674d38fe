/*
 * Builds the field selection requested for an Azure DevOps installation result, with chainable
 * methods that each register one GraphQLResponseField through the inherited add$ and return this.
 * all$ selects oauthRedirectUrl and __typename and expands the nested installation selection
 * through an AzureDevopsInstallationResponseProjection, bounded by a per-instance counter map.
 * Alias overloads let a field be requested under another name; the forms without an alias pass
 * null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class CreateAzureDevopsInstallationResponseProjection extends GraphQLResponseProjection {
    /**
     * Expansion count per nested field path; each instance, copies included, starts with an empty
     * map.
     */
    private final java.util.Map<String, Integer> projectionDepthOnFields = new java.util.HashMap<>();

    @SuppressWarnings("unused")
    public CreateAzureDevopsInstallationResponseProjection() {
    }

    @SuppressWarnings("unused")
    public CreateAzureDevopsInstallationResponseProjection(CreateAzureDevopsInstallationResponseProjection projection) {
        super(projection);
    }

    @SuppressWarnings("unused")
    public CreateAzureDevopsInstallationResponseProjection(java.util.List<CreateAzureDevopsInstallationResponseProjection> projections) {
        super(projections);
    }

    @SuppressWarnings("unused")
    public CreateAzureDevopsInstallationResponseProjection all$() {
        // Default nesting limit of 3.
        return all$(3);
    }

    public CreateAzureDevopsInstallationResponseProjection all$(int maxDepth) {
        // Track how often the nested projection was expanded to bound recursion depth
        if (projectionDepthOnFields.getOrDefault("CreateAzureDevopsInstallationResponseProjection.AzureDevopsInstallationResponseProjection.installation", 0) <= maxDepth) {
            // The count is raised before the child depth is taken: a fresh instance with maxDepth
            // 3 moves 0 to 1 and calls all$(2) on the child; maxDepth -1 fails the 0 <= -1 check
            // and installation is skipped.
            projectionDepthOnFields.put("CreateAzureDevopsInstallationResponseProjection.AzureDevopsInstallationResponseProjection.installation", projectionDepthOnFields.getOrDefault("CreateAzureDevopsInstallationResponseProjection.AzureDevopsInstallationResponseProjection.installation", 0) + 1);
            installation(new AzureDevopsInstallationResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CreateAzureDevopsInstallationResponseProjection.AzureDevopsInstallationResponseProjection.installation", 0)));
        }
        // Added whatever the depth, so a skipped installation branch still leaves these fields
        // selected.
        oauthRedirectUrl();
        typename();
        return this;
    }

    public CreateAzureDevopsInstallationResponseProjection installation(AzureDevopsInstallationResponseProjection subProjection) {
        return installation(null, subProjection);
    }

    public CreateAzureDevopsInstallationResponseProjection installation(String alias, AzureDevopsInstallationResponseProjection subProjection) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("installation").alias(alias).projection(subProjection));
        return this;
    }

    public CreateAzureDevopsInstallationResponseProjection oauthRedirectUrl() {
        return oauthRedirectUrl(null);
    }

    public CreateAzureDevopsInstallationResponseProjection oauthRedirectUrl(String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("oauthRedirectUrl").alias(alias));
        return this;
    }

    public CreateAzureDevopsInstallationResponseProjection typename() {
        return typename(null);
    }

    public CreateAzureDevopsInstallationResponseProjection typename(String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("__typename").alias(alias));
        return this;
    }


    @Override
    public CreateAzureDevopsInstallationResponseProjection deepCopy$() {
        // The copy gets a fresh depth counter, so all$ on it counts from zero.
        return new CreateAzureDevopsInstallationResponseProjection(this);
    }

}
