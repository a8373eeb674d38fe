/*
 * Selects which fields of the V2 Looker Git SSH credential update mutation payload a GraphQL query
 * returns: the nested result object and __typename. Each selector appends a field through add$ and
 * returns this, so calls chain. all$ fills result from
 * UpdateCredentialsV2ResultResponseProjection's own all$. It uses projectionDepthOnFields to cut
 * the depth handed down, so the nesting stops.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateLookerGitSSHCredentialsV2MutationResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance counter keyed by a string naming this type, the child type and the field. It
     * persists across all$ calls on the same object.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<String, Integer>();

    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection() {

    }

    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection(UpdateLookerGitSSHCredentialsV2MutationResponseProjection projection) {

        super(projection);
    }

    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection(List<UpdateLookerGitSSHCredentialsV2MutationResponseProjection> projections) {

        super(projections);
    }

    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection all$() {
        return all$(3);
    }

    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection all$(int maxDepth) {
        // With the default depth 3 and a fresh counter, 0 <= 3 passes, the counter becomes 1 and
        // result is expanded at depth 2. If maxDepth is below 0, the check fails and result is
        // left out, though __typename is still added.
        if (projectionDepthOnFields.getOrDefault("UpdateLookerGitSSHCredentialsV2MutationResponseProjection.UpdateCredentialsV2ResultResponseProjection.result", 0) <= maxDepth) {
            projectionDepthOnFields.put("UpdateLookerGitSSHCredentialsV2MutationResponseProjection.UpdateCredentialsV2ResultResponseProjection.result", projectionDepthOnFields.getOrDefault("UpdateLookerGitSSHCredentialsV2MutationResponseProjection.UpdateCredentialsV2ResultResponseProjection.result", 0) + 1);
            result(new UpdateCredentialsV2ResultResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UpdateLookerGitSSHCredentialsV2MutationResponseProjection.UpdateCredentialsV2ResultResponseProjection.result", 0)));
        }
        typename();
        return this;
    }

    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection result(UpdateCredentialsV2ResultResponseProjection subProjection) {
        return result(null, subProjection);
    }

    /**
     * When non-null, the alias is the key under which result appears in the response data.
     */
    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection result(String alias, UpdateCredentialsV2ResultResponseProjection subProjection) {
        add$(new GraphQLResponseField("result").alias(alias).projection(subProjection));
        return this;
    }

    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection typename() {
        return typename(null);
    }

    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateLookerGitSSHCredentialsV2MutationResponseProjection deepCopy$() {

        return new UpdateLookerGitSSHCredentialsV2MutationResponseProjection(this);
    }
}
