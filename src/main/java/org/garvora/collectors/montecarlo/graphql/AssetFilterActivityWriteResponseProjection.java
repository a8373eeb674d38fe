/*
 * Builds the field selection for the write activity asset filter in a GraphQL response. Each field
 * method adds one named field, optionally aliased, and returns this so calls chain. all$ selects
 * every field in a fixed order. deepCopy$ and the list constructor leave copying and merging to
 * GraphQLResponseProjection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetFilterActivityWriteResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AssetFilterActivityWriteResponseProjection() {
    }

    public AssetFilterActivityWriteResponseProjection(AssetFilterActivityWriteResponseProjection projection) {
        super(projection);
    }

    public AssetFilterActivityWriteResponseProjection(List<AssetFilterActivityWriteResponseProjection> projections) {
        super(projections);
    }

    /**
     * Default depth is 3. No field takes a sub-projection, so the result is the same four fields
     * at any depth.
     */
    public AssetFilterActivityWriteResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds type, negated, writeDays and __typename in that order. A repeat call on the same
     * instance calls add$ for each field again.
     */
    public AssetFilterActivityWriteResponseProjection all$(int maxDepth) {
type();
 negated();
 writeDays();
 typename();
return this;
    }

    public AssetFilterActivityWriteResponseProjection type() {
    // Passes a null alias, the no-alias case.
    return type(null);
    }

    public AssetFilterActivityWriteResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
return this;
    }

    public AssetFilterActivityWriteResponseProjection negated() {
    return negated(null);
    }

    public AssetFilterActivityWriteResponseProjection negated(String alias) {
        add$(new GraphQLResponseField("negated").alias(alias));
return this;
    }

    public AssetFilterActivityWriteResponseProjection writeDays() {
    return writeDays(null);
    }

    public AssetFilterActivityWriteResponseProjection writeDays(String alias) {
        // Sent as written in the query, so it must match the schema field name exactly.
        add$(new GraphQLResponseField("writeDays").alias(alias));
return this;
    }

    public AssetFilterActivityWriteResponseProjection typename() {
    return typename(null);
    }

    public AssetFilterActivityWriteResponseProjection typename(String alias) {
        // Requests the concrete type name so an interface-typed result can be identified as this
        // filter.
        add$(new GraphQLResponseField("__typename").alias(alias));
return this;
    }

    

    /**
     * Goes through the copy constructor so the copy keeps this class's type and chainable methods.
     */
    @Override
    public AssetFilterActivityWriteResponseProjection deepCopy$() {
        return new AssetFilterActivityWriteResponseProjection(this);
    }

}
