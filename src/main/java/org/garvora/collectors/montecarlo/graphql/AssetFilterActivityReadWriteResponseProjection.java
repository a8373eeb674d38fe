/*
 * Builds the field selection for the read-write activity asset filter in a GraphQL response. Each
 * field method adds one named field, optionally under an alias, and returns this so calls can be
 * chained. all$ selects every field in a fixed order. deepCopy$ and the list constructor leave
 * copying and merging selections to GraphQLResponseProjection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetFilterActivityReadWriteResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AssetFilterActivityReadWriteResponseProjection() {
    }

    public AssetFilterActivityReadWriteResponseProjection(AssetFilterActivityReadWriteResponseProjection projection) {
        super(projection);
    }

    public AssetFilterActivityReadWriteResponseProjection(List<AssetFilterActivityReadWriteResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3. No field here takes a sub-projection, so the selection is the
     * same four fields at any depth.
     */
    public AssetFilterActivityReadWriteResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds type, negated, readWriteDays and __typename in that order. Calling it again on the same
     * instance calls add$ for each field again.
     */
    public AssetFilterActivityReadWriteResponseProjection all$(int maxDepth) {
type();
 negated();
 readWriteDays();
 typename();
return this;
    }

    public AssetFilterActivityReadWriteResponseProjection type() {
    // Passes a null alias, the no-alias case, so the field is requested under its schema name.
    return type(null);
    }

    public AssetFilterActivityReadWriteResponseProjection type(String alias) {
        // The string is sent as written in the query, so it must match the schema field name
        // exactly.
        add$(new GraphQLResponseField("type").alias(alias));
return this;
    }

    public AssetFilterActivityReadWriteResponseProjection negated() {
    return negated(null);
    }

    public AssetFilterActivityReadWriteResponseProjection negated(String alias) {
        add$(new GraphQLResponseField("negated").alias(alias));
return this;
    }

    public AssetFilterActivityReadWriteResponseProjection readWriteDays() {
    return readWriteDays(null);
    }

    public AssetFilterActivityReadWriteResponseProjection readWriteDays(String alias) {
        add$(new GraphQLResponseField("readWriteDays").alias(alias));
return this;
    }

    public AssetFilterActivityReadWriteResponseProjection typename() {
    return typename(null);
    }

    public AssetFilterActivityReadWriteResponseProjection typename(String alias) {
        // __typename is the GraphQL meta field naming the concrete type of the returned object. It
        // lets a reader of an interface-typed result tell this filter apart from the others.
        add$(new GraphQLResponseField("__typename").alias(alias));
return this;
    }

    

    /**
     * Goes through the copy constructor so the result keeps this class's type and its chainable
     * field methods.
     */
    @Override
    public AssetFilterActivityReadWriteResponseProjection deepCopy$() {
        return new AssetFilterActivityReadWriteResponseProjection(this);
    }

}
