/*
 * Builds the selection set asked back from createOpsgenieIntegration. Callers add fields with
 * opsgenieIntegration(...) and typename(), or call all$ to select everything; each call appends a
 * GraphQLResponseField through add$ and returns this for chaining. all$ counts, per instance, how
 * often the nested field was expanded and lowers the depth given to the sub-projection by that
 * count.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class CreateOpsgenieIntegrationResponseProjection
        extends GraphQLResponseProjection {

    /**
     * Starts empty in every constructor, the copy constructors included, so deepCopy$ does not
     * carry the counts over.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CreateOpsgenieIntegrationResponseProjection() {
    }

    public CreateOpsgenieIntegrationResponseProjection(CreateOpsgenieIntegrationResponseProjection projection) {
        super(projection);
    }

    public CreateOpsgenieIntegrationResponseProjection(List<CreateOpsgenieIntegrationResponseProjection> projections) {
        super(projections);
    }

    public CreateOpsgenieIntegrationResponseProjection all$() {
        return all$(3);
    }

    public CreateOpsgenieIntegrationResponseProjection all$(int maxDepth) {
        // Trace on a fresh instance with maxDepth 3: the count is 0, so it becomes 1 and the
        // sub-projection gets all$(3 - 1) = all$(2). Each further all$(3) on the same instance
        // raises the count and lowers that depth; the fifth call finds 4 > 3 and skips the field.
        if (projectionDepthOnFields.getOrDefault("CreateOpsgenieIntegrationResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", 0) <= maxDepth) {
            projectionDepthOnFields.put("CreateOpsgenieIntegrationResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration",
                    projectionDepthOnFields.getOrDefault("CreateOpsgenieIntegrationResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", 0) + 1);
            opsgenieIntegration(new OpsgenieIntegrationOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CreateOpsgenieIntegrationResponseProjection.OpsgenieIntegrationOutputResponseProjection.opsgenieIntegration", 0)));
        }
        // Sits outside the if, so __typename is added on every call, even when the nested field is
        // skipped.
        typename();
        return this;
    }

    public CreateOpsgenieIntegrationResponseProjection opsgenieIntegration(OpsgenieIntegrationOutputResponseProjection subProjection) {
        return opsgenieIntegration(null, subProjection);
    }

    public CreateOpsgenieIntegrationResponseProjection opsgenieIntegration(String alias, OpsgenieIntegrationOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("opsgenieIntegration").alias(alias).projection(subProjection));
        return this;
    }

    public CreateOpsgenieIntegrationResponseProjection typename() {
        return typename(null);
    }

    public CreateOpsgenieIntegrationResponseProjection typename(
            String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CreateOpsgenieIntegrationResponseProjection deepCopy$() {
        return new CreateOpsgenieIntegrationResponseProjection(this);
    }
}
