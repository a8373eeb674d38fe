/*
 * Builds the selection set for the webhook-secret update response, meaning which fields to request
 * and under which optional aliases. all$ selects the nested opsgenieIntegration object through its
 * own projection, limited by a depth budget, and then adds __typename. Each field method adds its
 * field through the base class's add$ and returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateOpsgenieIntegrationWebhookSecretResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts how often all$ on this instance has expanded the nested field, keyed by a fixed path
     * string. The copy constructors do not carry it, so each copy starts from zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection() {
    }

    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection(UpdateOpsgenieIntegrationWebhookSecretResponseProjection projection) {
        super(projection);
    }

    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection(List<UpdateOpsgenieIntegrationWebhookSecretResponseProjection> projections) {
        super(projections);
    }

    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection all$() {
        // Uses a default depth budget of 3.
        return all$(3);
    }

    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection all$(int maxDepth) {
        // For all$(3) on a fresh instance, the count 0 is at most 3, so it becomes 1 and the child
        // gets all$(3 - 1), which is all$(2). A repeat call on the same instance raises the count
        // to 2, gives the child all$(1), and adds the field again. Once the count exceeds maxDepth
        // the nested field is skipped.
        if (projectionDepthOnFields.getOrDefault("UpdateOpsgenieIntegrationWebhookSecretResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", 0) <= maxDepth) {
            projectionDepthOnFields.put("UpdateOpsgenieIntegrationWebhookSecretResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", projectionDepthOnFields.getOrDefault("UpdateOpsgenieIntegrationWebhookSecretResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", 0) + 1);
            opsgenieIntegration(new OpsgenieIntegrationOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UpdateOpsgenieIntegrationWebhookSecretResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", 0)));
        }
        // Runs whether or not the nested field was expanded.
        typename();
        return this;
    }

    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection opsgenieIntegration(OpsgenieIntegrationOutputResponseProjection subProjection) {
        // A null alias requests the field under its own name.
        return opsgenieIntegration(null, subProjection);
    }

    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection opsgenieIntegration(String alias, OpsgenieIntegrationOutputResponseProjection subProjection) {
        // The sub-projection decides which fields of the nested object are requested.
        add$(new GraphQLResponseField("opsgenieIntegration").alias(alias).projection(subProjection));
        return this;
    }

    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection typename() {
        return typename(null);
    }

    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateOpsgenieIntegrationWebhookSecretResponseProjection deepCopy$() {
        // Copies through the base copy constructor, and the depth map starts empty in the copy.
        return new UpdateOpsgenieIntegrationWebhookSecretResponseProjection(this);
    }
}
