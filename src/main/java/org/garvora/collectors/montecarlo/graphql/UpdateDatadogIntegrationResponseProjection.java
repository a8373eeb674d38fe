/*
 * Chooses which fields of the updateDatadogIntegration result a query requests. datadogIntegration
 * takes a nested DatadogIntegrationOutputResponseProjection, and typename adds __typename; both go
 * through add$ and return this for chaining. all$ adds both, and a per-instance counter map limits
 * how often it expands the nested field on one instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response object projection for {@link UpdateDatadogIntegration}.
 */
@SuppressWarnings("unused")
public class UpdateDatadogIntegrationResponseProjection extends GraphQLResponseProjection {
    /**
     * Keyed by one fixed string per nested field. A fresh or copied projection starts with no
     * counts.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UpdateDatadogIntegrationResponseProjection() {

    }

    public UpdateDatadogIntegrationResponseProjection(UpdateDatadogIntegrationResponseProjection projection) {
        super(projection);
    }

    public UpdateDatadogIntegrationResponseProjection(List<UpdateDatadogIntegrationResponseProjection> projections) {
        super(projections);
    }

    /**
     * Include all the fields in this object.
     * It is equivalent to: all$(3)
     */
    public UpdateDatadogIntegrationResponseProjection all$() { return all$(3); }

    /**
     * Include all the fields in this object (even nested ones).
     *
     * @param maxDepth max depth to which to run in nested fields
     */
    public UpdateDatadogIntegrationResponseProjection all$(int maxDepth) {
        // Example: a first all$(3) sees count 0, stores 1 and expands the nested projection with
        // all$(2). Each repeated call passes a smaller depth, until the stored count passes
        // maxDepth; after that, datadogIntegration is no longer added.
        if (projectionDepthOnFields.getOrDefault("UpdateDatadogIntegrationResponseProjection.DatadogIntegrationOutputResponseProjection.datadogIntegration", 0) <= maxDepth) {
            projectionDepthOnFields.put("UpdateDatadogIntegrationResponseProjection.DatadogIntegrationOutputResponseProjection.datadogIntegration", projectionDepthOnFields.getOrDefault("UpdateDatadogIntegrationResponseProjection.DatadogIntegrationOutputResponseProjection.datadogIntegration", 0) + 1);
            datadogIntegration(new DatadogIntegrationOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UpdateDatadogIntegrationResponseProjection.DatadogIntegrationOutputResponseProjection.datadogIntegration", 0)));
        }
        // __typename is added on every call, whatever the depth counter holds.
        typename();
        return this;
    }

    public UpdateDatadogIntegrationResponseProjection datadogIntegration(DatadogIntegrationOutputResponseProjection subProjection) { return datadogIntegration(null, subProjection); }

    public UpdateDatadogIntegrationResponseProjection datadogIntegration(String alias, DatadogIntegrationOutputResponseProjection subProjection) {
        // The one-argument overload passes a null alias here.
        add$(new GraphQLResponseField("datadogIntegration").alias(alias).projection(subProjection));
        return this;
    }

    public UpdateDatadogIntegrationResponseProjection typename() { return typename(null); }

    public UpdateDatadogIntegrationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UpdateDatadogIntegrationResponseProjection deepCopy$() {
        return new UpdateDatadogIntegrationResponseProjection(this);
    }
}
