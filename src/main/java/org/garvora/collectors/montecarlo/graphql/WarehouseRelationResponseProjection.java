/*
 * Builds the GraphQL response selection for a warehouse relation. Each field method appends a
 * GraphQLResponseField through add$, with an optional alias, and returns this so that calls can be
 * chained. all$ selects relationType, targetWarehouseUuid and __typename. The copy constructors
 * and deepCopy$ hand their source projection or projections to the base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseRelationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public WarehouseRelationResponseProjection() {
    }

    public WarehouseRelationResponseProjection(WarehouseRelationResponseProjection projection) {
        super(projection);
    }

    public WarehouseRelationResponseProjection(List<WarehouseRelationResponseProjection> projections) {
        super(projections);
    }

    public WarehouseRelationResponseProjection all$() {
        // Uses a default depth of 3.
        return all$(3);
    }

    /**
     * All three selected fields are leaf values with no nested projection, so the same selection
     * results for any maxDepth.
     */
    public WarehouseRelationResponseProjection all$(int maxDepth) {
        relationType();
        targetWarehouseUuid();
        typename();
        return this;
    }

    public WarehouseRelationResponseProjection relationType() {
        return relationType(null);
    }

    public WarehouseRelationResponseProjection relationType(String alias) {
        add$(new GraphQLResponseField("relationType").alias(alias));
        return this;
    }

    public WarehouseRelationResponseProjection targetWarehouseUuid() {
        return targetWarehouseUuid(null);
    }

    public WarehouseRelationResponseProjection targetWarehouseUuid(String alias) {
        add$(new GraphQLResponseField("targetWarehouseUuid").alias(alias));
        return this;
    }

    public WarehouseRelationResponseProjection typename() {
        return typename(null);
    }

    public WarehouseRelationResponseProjection typename(String alias) {
        // __typename is the standard GraphQL meta-field that returns the name of the object's
        // concrete type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public WarehouseRelationResponseProjection deepCopy$() {
        return new WarehouseRelationResponseProjection(this);
    }

}
