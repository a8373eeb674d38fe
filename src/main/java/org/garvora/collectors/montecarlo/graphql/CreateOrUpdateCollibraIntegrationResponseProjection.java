/*
 * Builds the field selection for the Collibra integration mutation result through chained calls,
 * each adding one response field to the inherited projection. all$ nests a full
 * CollibraIntegrationResponseProjection under collibraIntegration, with a depth reduced by a
 * per-instance counter, then adds __typename. deepCopy$ clones via the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response projection for CreateOrUpdateCollibraIntegration
 */
@SuppressWarnings("unused")
public class CreateOrUpdateCollibraIntegrationResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance count of how often all$ has nested each field. It is fresh and empty in every
     * constructor, copies included.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CreateOrUpdateCollibraIntegrationResponseProjection() {
        super();
    }

    public CreateOrUpdateCollibraIntegrationResponseProjection(CreateOrUpdateCollibraIntegrationResponseProjection projection) {
        super(projection);
    }

    public CreateOrUpdateCollibraIntegrationResponseProjection(
        List<CreateOrUpdateCollibraIntegrationResponseProjection> projections) {
        super(projections);
    }

    public CreateOrUpdateCollibraIntegrationResponseProjection all$() {
        return all$(3);
    }

    public CreateOrUpdateCollibraIntegrationResponseProjection all$(int maxDepth) {
        // With the default depth 3, the first call finds 0, stores 1 and builds the nested
        // selection with depth 3 - 1 = 2. Each repeated call on the same object lowers that depth
        // by one. Once the count passes maxDepth, only __typename is added.
        if (projectionDepthOnFields.getOrDefault("CreateOrUpdateCollibraIntegrationResponseProjection.CollibraIntegrationResponseProjection.collibraIntegration", 0) <= maxDepth) {
            projectionDepthOnFields.put("CreateOrUpdateCollibraIntegrationResponseProjection.CollibraIntegrationResponseProjection.collibraIntegration", projectionDepthOnFields.getOrDefault("CreateOrUpdateCollibraIntegrationResponseProjection.CollibraIntegrationResponseProjection.collibraIntegration", 0) + 1);
            collibraIntegration(new CollibraIntegrationResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("CreateOrUpdateCollibraIntegrationResponseProjection.CollibraIntegrationResponseProjection.collibraIntegration", 0)));
        }
        typename();
        return this;
    }

    public CreateOrUpdateCollibraIntegrationResponseProjection collibraIntegration(CollibraIntegrationResponseProjection subProjection) {
        // A null alias leaves the field under its schema name.
        return collibraIntegration(null, subProjection);
    }

    public CreateOrUpdateCollibraIntegrationResponseProjection collibraIntegration(String alias, CollibraIntegrationResponseProjection subProjection) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("collibraIntegration").alias(alias).projection(subProjection));
        return this;
    }

    public CreateOrUpdateCollibraIntegrationResponseProjection typename() {
        return typename(null);
    }

    public CreateOrUpdateCollibraIntegrationResponseProjection typename(String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CreateOrUpdateCollibraIntegrationResponseProjection deepCopy$() {
        return new CreateOrUpdateCollibraIntegrationResponseProjection(this);
    }

}
