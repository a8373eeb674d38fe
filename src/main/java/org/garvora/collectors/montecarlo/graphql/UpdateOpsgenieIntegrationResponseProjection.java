/*
 * Builds the selection set for the updateOpsgenieIntegration result, naming the fields the server
 * returns and their optional aliases. Field methods append through the inherited add$ and return
 * this for chaining. all$ adds the nested integration output, which its own projection fills with
 * all$ at a smaller depth, and then __typename. A counter kept per instance bounds how many times
 * all$ adds the nested field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateOpsgenieIntegrationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateOpsgenieIntegrationResponseProjection() {
    }

    public UpdateOpsgenieIntegrationResponseProjection(UpdateOpsgenieIntegrationResponseProjection projection) {
        super(projection);
    }

    public UpdateOpsgenieIntegrationResponseProjection(List<UpdateOpsgenieIntegrationResponseProjection> projections) {
        super(projections);
    }

    public UpdateOpsgenieIntegrationResponseProjection all$() {
        // Selects everything with a default depth budget of 3.
        return all$(3);
    }

    public UpdateOpsgenieIntegrationResponseProjection all$(int maxDepth) {
        // The counter starts at 0. For all$(3) the check passes, the counter becomes 1 and the
        // nested projection receives all$(2), while a later call on the same instance passes 1,
        // then 0. Once the counter exceeds maxDepth the nested field is skipped. A negative
        // maxDepth selects only __typename.
        if (projectionDepthOnFields.getOrDefault("UpdateOpsgenieIntegrationResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", 0) <= maxDepth) {
            projectionDepthOnFields.put("UpdateOpsgenieIntegrationResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", projectionDepthOnFields.getOrDefault("UpdateOpsgenieIntegrationResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", 0) + 1);
            opsgenieIntegration(new OpsgenieIntegrationOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UpdateOpsgenieIntegrationResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", 0)));
        }
        typename();
        return this;
    }

    public UpdateOpsgenieIntegrationResponseProjection opsgenieIntegration(OpsgenieIntegrationOutputResponseProjection subProjection) {
        return opsgenieIntegration(null, subProjection);
    }

    public UpdateOpsgenieIntegrationResponseProjection opsgenieIntegration(String alias, OpsgenieIntegrationOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("opsgenieIntegration").alias(alias).projection(subProjection));
        return this;
    }

    public UpdateOpsgenieIntegrationResponseProjection typename() {
        return typename(null);
    }

    public UpdateOpsgenieIntegrationResponseProjection typename(String alias) {
        // __typename is the standard GraphQL meta-field that returns the concrete type name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateOpsgenieIntegrationResponseProjection deepCopy$() {
        // Copies through the superclass copy constructor; the depth counter in the copy starts
        // empty.
        return new UpdateOpsgenieIntegrationResponseProjection(this);
    }
}
