/*
 * Builds the response selection for the deleteAzureDevopsInstallation payload. success and
 * typename each append one optionally aliased field to the inherited projection and return this
 * for chaining. all$ selects both in that order; neither is an object field, so the depth limit
 * and the depth map play no part. The copy constructor and deepCopy$ pass existing projections to
 * the library superclass.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DeleteAzureDevopsInstallationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DeleteAzureDevopsInstallationResponseProjection() {
        super();
    }

    public DeleteAzureDevopsInstallationResponseProjection(DeleteAzureDevopsInstallationResponseProjection projection) {
        super(projection);
    }

    public DeleteAzureDevopsInstallationResponseProjection(List<DeleteAzureDevopsInstallationResponseProjection> projections) {
        super(projections);
    }

    public DeleteAzureDevopsInstallationResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds success, then __typename. The default overload passes depth 3, which changes nothing
     * for this flat payload.
     */
    public DeleteAzureDevopsInstallationResponseProjection all$(int maxDepth) {
        success();
        typename();
        return this;
    }

    public DeleteAzureDevopsInstallationResponseProjection success() {
        return success(null);
    }

    public DeleteAzureDevopsInstallationResponseProjection success(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("success").alias(alias);
        add$(field);
        return this;
    }

    public DeleteAzureDevopsInstallationResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests the GraphQL __typename meta-field, which reports the concrete type name of the
     * result.
     */
    public DeleteAzureDevopsInstallationResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public DeleteAzureDevopsInstallationResponseProjection deepCopy$() {
        // Returns a new instance built by the single-projection copy constructor.
        return new DeleteAzureDevopsInstallationResponseProjection(this);
    }

}
