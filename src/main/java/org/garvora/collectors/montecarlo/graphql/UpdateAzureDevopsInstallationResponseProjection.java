/*
 * Selects which fields of the updateAzureDevopsInstallation result a query asks for. Each field
 * method adds a GraphQLResponseField through add$, with an optional alias, and returns this for
 * chaining. The installation field also carries a nested
 * AzureDevopsInstallationResponseProjection. all$ selects every field and recurses into
 * installation with a depth budget, which projectionDepthOnFields tracks per instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * Response object projection for {@link UpdateAzureDevopsInstallation}.
 */
@SuppressWarnings("unused")
public class UpdateAzureDevopsInstallationResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times all$ has expanded each nested field on this instance. Both the copy
     * constructors and the list constructor start it empty.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateAzureDevopsInstallationResponseProjection() {
        
    }

    public UpdateAzureDevopsInstallationResponseProjection(UpdateAzureDevopsInstallationResponseProjection projection) {
        super(projection);
    }

    public UpdateAzureDevopsInstallationResponseProjection(List<UpdateAzureDevopsInstallationResponseProjection> projections) {
        super(projections);
    }

    /**
     * Include all the fields in this object.
     * It is equivalent to: all$(3)
     */
    public UpdateAzureDevopsInstallationResponseProjection all$() { return all$(3); }

    /**
     * Include all the fields in this object (even nested ones).
     *
     * @param maxDepth max depth to which to run in nested fields
     */
    public UpdateAzureDevopsInstallationResponseProjection all$(int maxDepth) {
        // Trace: all$() calls all$(3). The count is 0, which is <= 3, so it becomes 1 and the
        // nested projection gets all$(3 - 1) = all$(2). A second all$(3) on the same instance
        // finds 1, stores 2 and passes all$(1). Once the stored count exceeds maxDepth,
        // installation is skipped.
        if (projectionDepthOnFields.getOrDefault("UpdateAzureDevopsInstallationResponseProjection.AzureDevopsInstallationResponseProjection.installation", 0) <= maxDepth) {
            projectionDepthOnFields.put("UpdateAzureDevopsInstallationResponseProjection.AzureDevopsInstallationResponseProjection.installation", projectionDepthOnFields.getOrDefault("UpdateAzureDevopsInstallationResponseProjection.AzureDevopsInstallationResponseProjection.installation", 0) + 1);
            installation(new AzureDevopsInstallationResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UpdateAzureDevopsInstallationResponseProjection.AzureDevopsInstallationResponseProjection.installation", 0)));
        }
        // oauthRedirectUrl and __typename are plain scalars, added on every all$ call without any
        // depth check.
        oauthRedirectUrl();
        typename();
        return this;
    }

    public UpdateAzureDevopsInstallationResponseProjection installation(AzureDevopsInstallationResponseProjection subProjection) { return installation(null, subProjection); }

    public UpdateAzureDevopsInstallationResponseProjection installation(String alias, AzureDevopsInstallationResponseProjection subProjection) {
        // The sub-projection decides which installation fields appear inside this selection.
        add$(new GraphQLResponseField("installation").alias(alias).projection(subProjection));
        return this;
    }

    public UpdateAzureDevopsInstallationResponseProjection oauthRedirectUrl() { return oauthRedirectUrl(null); }

    public UpdateAzureDevopsInstallationResponseProjection oauthRedirectUrl(String alias) {
        add$(new GraphQLResponseField("oauthRedirectUrl").alias(alias));
        return this;
    }

    public UpdateAzureDevopsInstallationResponseProjection typename() { return typename(null); }

    public UpdateAzureDevopsInstallationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateAzureDevopsInstallationResponseProjection deepCopy$() {
        return new UpdateAzureDevopsInstallationResponseProjection(this);
    }
}
