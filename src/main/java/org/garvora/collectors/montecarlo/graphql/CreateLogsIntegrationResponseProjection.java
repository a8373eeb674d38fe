/*
 * Chooses which fields of the createLogsIntegration result are requested: logsIntegration, with a
 * nested LogsIntegrationOutputResponseProjection, and __typename. The adders return this so calls
 * chain, and all$ adds both, bounded by a per-instance depth count. deepCopy$ returns a new
 * instance made through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link CreateLogsIntegration}
 */
public class CreateLogsIntegrationResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how often all$ has expanded logsIntegration on this instance, keyed by a fixed path
     * string.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Empty constructor for internal use only.
     */
    public CreateLogsIntegrationResponseProjection() {
    }

    /**
     * Constructor for internal use only.
     *
     * @param projection Parent projection object
     */
    public CreateLogsIntegrationResponseProjection(CreateLogsIntegrationResponseProjection projection) {
        super(projection);
    }

    public CreateLogsIntegrationResponseProjection(List<CreateLogsIntegrationResponseProjection> projections) {
        super(projections);
    }

    public CreateLogsIntegrationResponseProjection all$() {
        // The default limit is 3 levels.
        return all$(3);
    }

    public CreateLogsIntegrationResponseProjection all$(int maxDepth) {
        // Example: with maxDepth 0 on a fresh instance, 0 <= 0 passes, the count becomes 1 and the
        // nested call is all$(0 - 1) = all$(-1). A second all$(0) then sees 1 > 0 and skips the
        // field.
        if (projectionDepthOnFields.getOrDefault("CreateLogsIntegrationResponseProjection.LogsIntegrationOutputResponseProjection.logsIntegration", 0) <= maxDepth) {
            projectionDepthOnFields.put("CreateLogsIntegrationResponseProjection.LogsIntegrationOutputResponseProjection.logsIntegration", projectionDepthOnFields.getOrDefault("CreateLogsIntegrationResponseProjection.LogsIntegrationOutputResponseProjection.logsIntegration", 0) + 1);
            this.logsIntegration(new LogsIntegrationOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CreateLogsIntegrationResponseProjection.LogsIntegrationOutputResponseProjection.logsIntegration", 0)));
        }

        // Added every time, even when the field above is skipped.
        typename();
        return this;
    }

    public CreateLogsIntegrationResponseProjection logsIntegration(LogsIntegrationOutputResponseProjection subProjection) {
        return logsIntegration(null, subProjection);
    }

    public CreateLogsIntegrationResponseProjection logsIntegration(String alias, LogsIntegrationOutputResponseProjection subProjection) {
        // The subprojection lists which fields of the logs integration output to fetch.
        add$(new GraphQLResponseField("logsIntegration").alias(alias).projection(subProjection));
        return this;
    }

    public CreateLogsIntegrationResponseProjection typename() {
        return typename(null);
    }

    public CreateLogsIntegrationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CreateLogsIntegrationResponseProjection deepCopy$() {
        // The copy gets a fresh, empty depth map, so its own all$ calls count from 0.
        return new CreateLogsIntegrationResponseProjection(this);
    }
}
