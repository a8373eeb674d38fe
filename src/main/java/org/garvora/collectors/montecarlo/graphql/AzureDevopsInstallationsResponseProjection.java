/*
 * Builds the GraphQL selection for an installations response, where each selector appends a field
 * through the base class's add$ and returns this, so calls can be chained. all$ adds the nested
 * installations list, whose contents come from a new item projection's own all$ at a depth one
 * level lower, and then adds __typename. The depth counter map belongs to this instance only;
 * sub-projections and copies each start with their own empty map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureDevopsInstallationsResponseProjection extends GraphQLResponseProjection {
    
    /**
     * Counts, per nested-field key, how many times all$ on this instance has added that field. The
     * guard compares the count with the requested depth, and the depth passed to the child is the
     * requested depth minus the count.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureDevopsInstallationsResponseProjection() {
    }

    public AzureDevopsInstallationsResponseProjection(AzureDevopsInstallationsResponseProjection azureDevopsInstallationsResponseProjection) {
        super(azureDevopsInstallationsResponseProjection);
    }

    public AzureDevopsInstallationsResponseProjection(List<AzureDevopsInstallationsResponseProjection> azureDevopsInstallationsResponseProjections) {
        super(azureDevopsInstallationsResponseProjections);
    }

    /**
     * A default depth of 3 makes the installation item projection get built with all$(2).
     */
    public AzureDevopsInstallationsResponseProjection all$() {
        return all$(3);
    }

    public AzureDevopsInstallationsResponseProjection all$(int projectionDepth) {
        // Trace at depth 3: the first call reads 0, stores 1 and recurses with 2. Repeat calls on
        // the same instance raise the count and shrink the child depth, and the fifth call (count
        // 4 > 3) no longer adds installations. A negative depth skips the field on the very first
        // call.
        if (projectionDepthOnFields.getOrDefault("AzureDevopsInstallationsResponseProjection.AzureDevopsInstallationListItemResponseProjection.installations", 0) <= projectionDepth) {
            projectionDepthOnFields.put("AzureDevopsInstallationsResponseProjection.AzureDevopsInstallationListItemResponseProjection.installations", projectionDepthOnFields.getOrDefault("AzureDevopsInstallationsResponseProjection.AzureDevopsInstallationListItemResponseProjection.installations", 0) + 1);
            installations(new AzureDevopsInstallationListItemResponseProjection().all$(projectionDepth - projectionDepthOnFields.getOrDefault("AzureDevopsInstallationsResponseProjection.AzureDevopsInstallationListItemResponseProjection.installations", 0)));
        }
        // __typename is added at every depth, including when the nested list was skipped.
        typename();
        return this;
    }

    public AzureDevopsInstallationsResponseProjection installations(AzureDevopsInstallationListItemResponseProjection subProjection) {
        // Delegates with a null alias, so the field is not aliased.
        return installations(null, subProjection);
    }

    public AzureDevopsInstallationsResponseProjection installations(String alias, AzureDevopsInstallationListItemResponseProjection subProjection) {
        add$(new GraphQLResponseField("installations").alias(alias).projection(subProjection));
        return this;
    }

    public AzureDevopsInstallationsResponseProjection typename() {
        return typename(null);
    }

    public AzureDevopsInstallationsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AzureDevopsInstallationsResponseProjection deepCopy$() {
        // The copy constructor runs this class's field initializer, so the copy's depth counter
        // starts empty instead of carrying over this instance's counts.
        return new AzureDevopsInstallationsResponseProjection(this);
    }
}
