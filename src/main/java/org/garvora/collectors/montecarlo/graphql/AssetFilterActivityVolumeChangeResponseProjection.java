/*
 * Builds the field selection for the volume-change activity asset filter in a GraphQL response.
 * Each field method adds one named field, optionally under an alias, and returns this for
 * chaining. all$ selects every field in a fixed order. deepCopy$ and the list constructor leave
 * copying and merging selections to GraphQLResponseProjection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetFilterActivityVolumeChangeResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AssetFilterActivityVolumeChangeResponseProjection() {
    }

    public AssetFilterActivityVolumeChangeResponseProjection(AssetFilterActivityVolumeChangeResponseProjection projection) {
        super(projection);
    }

    public AssetFilterActivityVolumeChangeResponseProjection(List<AssetFilterActivityVolumeChangeResponseProjection> projections) {
        super(projections);
    }

    /**
     * Default depth is 3. No field here takes a sub-projection, so the selected fields are the
     * same at any depth.
     */
    public AssetFilterActivityVolumeChangeResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds type, negated, volumeChangeDays and __typename in that order. Each repeat call on the
     * same instance calls add$ for every field again.
     */
    public AssetFilterActivityVolumeChangeResponseProjection all$(int maxDepth) {
type();
 negated();
 volumeChangeDays();
 typename();
return this;
    }

    public AssetFilterActivityVolumeChangeResponseProjection type() {
    // Passes a null alias, the no-alias case.
    return type(null);
    }

    public AssetFilterActivityVolumeChangeResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
return this;
    }

    public AssetFilterActivityVolumeChangeResponseProjection negated() {
    return negated(null);
    }

    public AssetFilterActivityVolumeChangeResponseProjection negated(String alias) {
        add$(new GraphQLResponseField("negated").alias(alias));
return this;
    }

    public AssetFilterActivityVolumeChangeResponseProjection volumeChangeDays() {
    return volumeChangeDays(null);
    }

    public AssetFilterActivityVolumeChangeResponseProjection volumeChangeDays(String alias) {
        // The string is sent as written, so it must match the schema field name, including case.
        add$(new GraphQLResponseField("volumeChangeDays").alias(alias));
return this;
    }

    public AssetFilterActivityVolumeChangeResponseProjection typename() {
    return typename(null);
    }

    public AssetFilterActivityVolumeChangeResponseProjection typename(String alias) {
        // Asks for the concrete type name, which distinguishes this filter from the others when it
        // is returned through the filter interface.
        add$(new GraphQLResponseField("__typename").alias(alias));
return this;
    }

    

    /**
     * Goes through the copy constructor so the copy keeps this class's type and chainable methods.
     */
    @Override
    public AssetFilterActivityVolumeChangeResponseProjection deepCopy$() {
        return new AssetFilterActivityVolumeChangeResponseProjection(this);
    }

}
