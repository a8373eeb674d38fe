/*
 * Builds the selection set for the self-hosted credentials update response. all$ requests the
 * nested result object through an UpdateCredentialsV2ResultResponseProjection, bounded by a
 * per-instance depth counter, and then adds __typename. The field methods add their fields through
 * the base class's add$ and return this so calls can be chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateSelfHostedCredentialsV2MutationResponseProjection extends GraphQLResponseProjection {

    /**
     * Keyed by a fixed path string, this records how many times all$ has expanded result on this
     * instance. It is not copied by the copy constructors.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateSelfHostedCredentialsV2MutationResponseProjection() {
    }

    public UpdateSelfHostedCredentialsV2MutationResponseProjection(UpdateSelfHostedCredentialsV2MutationResponseProjection projection) {
        super(projection);
    }

    public UpdateSelfHostedCredentialsV2MutationResponseProjection(List<UpdateSelfHostedCredentialsV2MutationResponseProjection> projections) {
        super(projections);
    }

    public UpdateSelfHostedCredentialsV2MutationResponseProjection all$() {
        // Uses a default depth budget of 3.
        return all$(3);
    }

    public UpdateSelfHostedCredentialsV2MutationResponseProjection all$(int maxDepth) {
        // For a fresh instance with maxDepth 3, the count goes from 0 to 1 and the child gets
        // all$(2). On each further call the count rises by one and the child's budget falls by
        // one, until a count above maxDepth skips result entirely.
        if (projectionDepthOnFields.getOrDefault("UpdateSelfHostedCredentialsV2MutationResponseProjection.UpdateCredentialsV2ResultResponseProjection.result", 0) <= maxDepth) {
            projectionDepthOnFields.put("UpdateSelfHostedCredentialsV2MutationResponseProjection.UpdateCredentialsV2ResultResponseProjection.result", projectionDepthOnFields.getOrDefault("UpdateSelfHostedCredentialsV2MutationResponseProjection.UpdateCredentialsV2ResultResponseProjection.result", 0) + 1);
            result(new UpdateCredentialsV2ResultResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UpdateSelfHostedCredentialsV2MutationResponseProjection.UpdateCredentialsV2ResultResponseProjection.result", 0)));
        }
        // Added even when result was skipped.
        typename();
        return this;
    }

    public UpdateSelfHostedCredentialsV2MutationResponseProjection result(UpdateCredentialsV2ResultResponseProjection subProjection) {
        // Passing a null alias keeps the field's own name in the query.
        return result(null, subProjection);
    }

    public UpdateSelfHostedCredentialsV2MutationResponseProjection result(String alias, UpdateCredentialsV2ResultResponseProjection subProjection) {
        // The given sub-projection determines which fields of the result object are selected.
        add$(new GraphQLResponseField("result").alias(alias).projection(subProjection));
        return this;
    }

    public UpdateSelfHostedCredentialsV2MutationResponseProjection typename() {
        return typename(null);
    }

    public UpdateSelfHostedCredentialsV2MutationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateSelfHostedCredentialsV2MutationResponseProjection deepCopy$() {
        // The new copy gets an empty depth map of its own.
        return new UpdateSelfHostedCredentialsV2MutationResponseProjection(this);
    }
}
