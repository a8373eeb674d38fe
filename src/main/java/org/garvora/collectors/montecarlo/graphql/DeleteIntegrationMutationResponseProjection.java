/*
 * Builds the response selection for the deleteIntegration mutation payload. The success and
 * typename selectors each add a single field, with an optional alias, to the inherited projection
 * and return this for chaining. all$ selects success, then __typename; with no object-valued
 * fields, the maxDepth argument and the depth map do not change the selection. Copying goes
 * through the superclass constructors, reached from deepCopy$.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DeleteIntegrationMutationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DeleteIntegrationMutationResponseProjection() {
        super();
    }

    public DeleteIntegrationMutationResponseProjection(DeleteIntegrationMutationResponseProjection projection) {
        super(projection);
    }

    public DeleteIntegrationMutationResponseProjection(List<DeleteIntegrationMutationResponseProjection> projections) {
        super(projections);
    }

    public DeleteIntegrationMutationResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds success then __typename; any maxDepth, including the default 3, gives the same two
     * fields.
     */
    public DeleteIntegrationMutationResponseProjection all$(int maxDepth) {
        success();
        typename();
        return this;
    }

    public DeleteIntegrationMutationResponseProjection success() {
        return success(null);
    }

    public DeleteIntegrationMutationResponseProjection success(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("success").alias(alias);
        add$(field);
        return this;
    }

    public DeleteIntegrationMutationResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests the GraphQL __typename meta-field, which names the concrete type of the result.
     */
    public DeleteIntegrationMutationResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public DeleteIntegrationMutationResponseProjection deepCopy$() {
        // Creates a new instance with the copy constructor taking one projection.
        return new DeleteIntegrationMutationResponseProjection(this);
    }

}
