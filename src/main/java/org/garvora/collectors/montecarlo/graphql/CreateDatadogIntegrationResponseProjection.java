/*
 * Selects which fields of the createDatadogIntegration result a query asks for:
 * datadogIntegration, with a nested DatadogIntegrationOutputResponseProjection, and __typename.
 * Callers add them one at a time through the chaining adders, or all at once through all$.
 * deepCopy$ returns a new instance made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link CreateDatadogIntegration}
 */
public class CreateDatadogIntegrationResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts the all$ expansions of datadogIntegration on this instance, so repeated calls recurse
     * less deeply each time.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Empty constructor for internal use only.
     */
    public CreateDatadogIntegrationResponseProjection() {
    }

    /**
     * Constructor for internal use only.
     *
     * @param projection Parent projection object
     */
    public CreateDatadogIntegrationResponseProjection(CreateDatadogIntegrationResponseProjection projection) {
        super(projection);
    }

    public CreateDatadogIntegrationResponseProjection(List<CreateDatadogIntegrationResponseProjection> projections) {
        super(projections);
    }

    public CreateDatadogIntegrationResponseProjection all$() {
        // Three levels unless the caller gives a limit.
        return all$(3);
    }

    public CreateDatadogIntegrationResponseProjection all$(int maxDepth) {
        // Example: a second all$(3) on the same instance sees a count of 1. Since 1 <= 3, it
        // stores 2 and asks the nested projection for all$(3 - 2) = all$(1). Once the count passes
        // maxDepth, the field is no longer added.
        if (projectionDepthOnFields.getOrDefault("CreateDatadogIntegrationResponseProjection.DatadogIntegrationOutputResponseProjection.datadogIntegration", 0) <= maxDepth) {
            projectionDepthOnFields.put("CreateDatadogIntegrationResponseProjection.DatadogIntegrationOutputResponseProjection.datadogIntegration", projectionDepthOnFields.getOrDefault("CreateDatadogIntegrationResponseProjection.DatadogIntegrationOutputResponseProjection.datadogIntegration", 0) + 1);
            this.datadogIntegration(new DatadogIntegrationOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CreateDatadogIntegrationResponseProjection.DatadogIntegrationOutputResponseProjection.datadogIntegration", 0)));
        }

        // Added even when the depth check skips datadogIntegration.
        typename();
        return this;
    }

    public CreateDatadogIntegrationResponseProjection datadogIntegration(DatadogIntegrationOutputResponseProjection subProjection) {
        // Delegates with a null alias.
        return datadogIntegration(null, subProjection);
    }

    public CreateDatadogIntegrationResponseProjection datadogIntegration(String alias, DatadogIntegrationOutputResponseProjection subProjection) {
        // The subprojection decides which fields of the integration output are requested.
        add$(new GraphQLResponseField("datadogIntegration").alias(alias).projection(subProjection));
        return this;
    }

    public CreateDatadogIntegrationResponseProjection typename() {
        return typename(null);
    }

    public CreateDatadogIntegrationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CreateDatadogIntegrationResponseProjection deepCopy$() {
        // The new instance gets its own empty depth map, so its counts start again at 0.
        return new CreateDatadogIntegrationResponseProjection(this);
    }
}
