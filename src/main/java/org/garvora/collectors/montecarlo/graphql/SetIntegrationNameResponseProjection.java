/*
 * Builds the field selection for the setIntegrationName result, which nests an integration
 * sub-selection. all$ fills both fields and uses a per-instance counter to limit how often the
 * nested selection is expanded.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetIntegrationNameResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field key, how many times all$ on this instance has expanded that field;
     * a copy starts empty because this map is created fresh for each instance.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetIntegrationNameResponseProjection() {
    }

    public SetIntegrationNameResponseProjection(SetIntegrationNameResponseProjection projection) {
        super(projection);
    }

    public SetIntegrationNameResponseProjection(List<SetIntegrationNameResponseProjection> projections) {
        super(projections);
    }

    public SetIntegrationNameResponseProjection all$() {
        return all$(3);
    }

    public SetIntegrationNameResponseProjection all$(int maxDepth) {
        // Trace with all$(): the first call sees counter 0 <= 3, bumps it to 1 and asks the nested
        // projection for depth 2; repeated calls on the same instance pass 1, 0 and -1, and the
        // fifth call, with counter 4, skips integration.
        if (projectionDepthOnFields.getOrDefault("SetIntegrationNameResponseProjection.IntegrationUpdateResultResponseProjection.integration", 0) <= maxDepth) {
            projectionDepthOnFields.put("SetIntegrationNameResponseProjection.IntegrationUpdateResultResponseProjection.integration",
                    projectionDepthOnFields.getOrDefault("SetIntegrationNameResponseProjection.IntegrationUpdateResultResponseProjection.integration", 0) + 1);
            integration(new IntegrationUpdateResultResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("SetIntegrationNameResponseProjection.IntegrationUpdateResultResponseProjection.integration", 0)));
        }
        typename();
        return this;
    }

    public SetIntegrationNameResponseProjection integration(IntegrationUpdateResultResponseProjection subProjection) {
        return integration(null, subProjection);
    }

    public SetIntegrationNameResponseProjection integration(String alias, IntegrationUpdateResultResponseProjection subProjection) {
        // The sub-projection is attached to the field, so its own selection nests under
        // integration.
        GraphQLResponseField field = new GraphQLResponseField("integration").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public SetIntegrationNameResponseProjection typename() {
        return typename(null);
    }

    public SetIntegrationNameResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public SetIntegrationNameResponseProjection deepCopy$() {
        return new SetIntegrationNameResponseProjection(this);
    }
}
