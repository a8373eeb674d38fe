/*
 * Builds the selection of response fields to request for this filter in a GraphQL query. Each
 * field method adds one GraphQLResponseField, optionally under an alias, to the selection kept by
 * the superclass and returns this, so calls chain. all$ selects every field at once.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* Key asset filter by the number of days an asset has been read since the specified time.
*/

public  class AssetFilterActivityReadResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
    public AssetFilterActivityReadResponseProjection() {
    }

    public AssetFilterActivityReadResponseProjection(AssetFilterActivityReadResponseProjection projection) {
        super(projection);
    }

    public AssetFilterActivityReadResponseProjection(List<AssetFilterActivityReadResponseProjection> projections) {
        super(projections);
    }

    public AssetFilterActivityReadResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects type, negated, readDays and __typename in one call; for example, new
     * AssetFilterActivityReadResponseProjection().all$() asks for all four.
     */
    public AssetFilterActivityReadResponseProjection all$(int maxDepth) {
        type();
        negated();
        readDays();
        typename();
        return this;
    }

    /**
     * The no-argument form passes a null alias, so the field is requested under its own name; with
     * an alias, the response uses the alias as the key instead.
     */
    public AssetFilterActivityReadResponseProjection type() {
        return type(null);
    }
    public AssetFilterActivityReadResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }

    public AssetFilterActivityReadResponseProjection negated() {
        return negated(null);
    }
    public AssetFilterActivityReadResponseProjection negated(String alias) {
        add$(new GraphQLResponseField("negated").alias(alias));
        return this;
    }

    public AssetFilterActivityReadResponseProjection readDays() {
        return readDays(null);
    }
    public AssetFilterActivityReadResponseProjection readDays(String alias) {
        add$(new GraphQLResponseField("readDays").alias(alias));
        return this;
    }

    public AssetFilterActivityReadResponseProjection typename() {
        return typename(null);
    }
    public AssetFilterActivityReadResponseProjection typename(String alias) {
        // __typename is the standard GraphQL meta-field that returns the concrete type name of the
        // object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Uses the copy constructor above, which passes this projection to the superclass constructor.
     */
    @Override
    public AssetFilterActivityReadResponseProjection deepCopy$() {
        return new AssetFilterActivityReadResponseProjection(this);
    }
}
