/*
 * Builds the field selection for values typed by the asset filter interface in a GraphQL response.
 * It selects the shared fields type and negated, plus one inline fragment per concrete filter
 * type, each carrying its own sub-projection. all$ assembles the full selection. It uses the
 * per-instance projectionDepthOnFields map to count how often each fragment has been added and to
 * shrink the depth handed to sub-projections. Every method returns this so calls chain. deepCopy$
 * and the list constructor leave copying and merging to GraphQLResponseProjection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetFilterInterfaceResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per fragment key, how many times all$ has added that fragment on this instance.
     * Field initializers run for every constructor, so the copy and list constructors also start
     * with an empty map and no counts are shared between instances.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AssetFilterInterfaceResponseProjection() {
    }

    public AssetFilterInterfaceResponseProjection(AssetFilterInterfaceResponseProjection projection) {
        super(projection);
    }

    public AssetFilterInterfaceResponseProjection(List<AssetFilterInterfaceResponseProjection> projections) {
        super(projections);
    }

    /**
     * With the default depth of 3, repeated all$ calls on one instance can add each fragment up to
     * four times (counts 0, 1, 2, 3 pass the check) before it is skipped.
     */
    public AssetFilterInterfaceResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the two shared fields, then the seven inline fragments in a fixed order, then
     * __typename. For each fragment the count is read, raised by one, and the raised count is
     * subtracted from maxDepth for the sub-projection. Tracing all$() on a fresh instance: 0 <= 3
     * passes, the count becomes 1, and each sub-projection is built with all$(2).
     */
    public AssetFilterInterfaceResponseProjection all$(int maxDepth) {
// type and negated are shared by every filter, so they are selected outside any fragment.
type();
 negated();
// The check uses the count from before this call, so a fragment is added while its count is at
// most maxDepth. A negative maxDepth skips all seven fragments and leaves only type, negated and
// __typename.
if(projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityReadResponseProjection.onAssetFilterActivityRead", 0) <= maxDepth) {
// Increments before the sub-projection is built, so the depth passed down already reflects this
// addition.
projectionDepthOnFields.put("AssetFilterInterfaceResponseProjection.AssetFilterActivityReadResponseProjection.onAssetFilterActivityRead", projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityReadResponseProjection.onAssetFilterActivityRead", 0) + 1);
 // Repeated calls keep raising the count. On the fourth default call, 3 <= 3 passes, 4 is stored
 // and the sub-projection is built with all$(-1). A fifth call finds 4 > 3 and skips the fragment.
 onAssetFilterActivityRead(new AssetFilterActivityReadResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityReadResponseProjection.onAssetFilterActivityRead", 0)));}
// Same check, increment and depth scheme as above. Each fragment type has its own key, so each one
// is limited separately.
if(projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterTableTagResponseProjection.onAssetFilterTableTag", 0) <= maxDepth) {
projectionDepthOnFields.put("AssetFilterInterfaceResponseProjection.AssetFilterTableTagResponseProjection.onAssetFilterTableTag", projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterTableTagResponseProjection.onAssetFilterTableTag", 0) + 1);
 onAssetFilterTableTag(new AssetFilterTableTagResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterTableTagResponseProjection.onAssetFilterTableTag", 0)));}
// Read-write fragment, limited under its own key in the same way.
if(projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityReadWriteResponseProjection.onAssetFilterActivityReadWrite", 0) <= maxDepth) {
projectionDepthOnFields.put("AssetFilterInterfaceResponseProjection.AssetFilterActivityReadWriteResponseProjection.onAssetFilterActivityReadWrite", projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityReadWriteResponseProjection.onAssetFilterActivityReadWrite", 0) + 1);
 onAssetFilterActivityReadWrite(new AssetFilterActivityReadWriteResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityReadWriteResponseProjection.onAssetFilterActivityReadWrite", 0)));}
// Write fragment, limited under its own key in the same way.
if(projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityWriteResponseProjection.onAssetFilterActivityWrite", 0) <= maxDepth) {
projectionDepthOnFields.put("AssetFilterInterfaceResponseProjection.AssetFilterActivityWriteResponseProjection.onAssetFilterActivityWrite", projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityWriteResponseProjection.onAssetFilterActivityWrite", 0) + 1);
 onAssetFilterActivityWrite(new AssetFilterActivityWriteResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityWriteResponseProjection.onAssetFilterActivityWrite", 0)));}
// Volume-change fragment, limited under its own key in the same way.
if(projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityVolumeChangeResponseProjection.onAssetFilterActivityVolumeChange", 0) <= maxDepth) {
projectionDepthOnFields.put("AssetFilterInterfaceResponseProjection.AssetFilterActivityVolumeChangeResponseProjection.onAssetFilterActivityVolumeChange", projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityVolumeChangeResponseProjection.onAssetFilterActivityVolumeChange", 0) + 1);
 onAssetFilterActivityVolumeChange(new AssetFilterActivityVolumeChangeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterActivityVolumeChangeResponseProjection.onAssetFilterActivityVolumeChange", 0)));}
// Table-name fragment, limited under its own key in the same way.
if(projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterTableNameResponseProjection.onAssetFilterTableName", 0) <= maxDepth) {
projectionDepthOnFields.put("AssetFilterInterfaceResponseProjection.AssetFilterTableNameResponseProjection.onAssetFilterTableName", projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterTableNameResponseProjection.onAssetFilterTableName", 0) + 1);
 onAssetFilterTableName(new AssetFilterTableNameResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterTableNameResponseProjection.onAssetFilterTableName", 0)));}
// Table-type fragment, limited under its own key in the same way.
if(projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterTableTypeResponseProjection.onAssetFilterTableType", 0) <= maxDepth) {
projectionDepthOnFields.put("AssetFilterInterfaceResponseProjection.AssetFilterTableTypeResponseProjection.onAssetFilterTableType", projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterTableTypeResponseProjection.onAssetFilterTableType", 0) + 1);
 onAssetFilterTableType(new AssetFilterTableTypeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetFilterInterfaceResponseProjection.AssetFilterTableTypeResponseProjection.onAssetFilterTableType", 0)));}
// Requested last, after the fragments. The response then names each value's concrete filter type,
// which tells the reader which fragment's fields apply.
typename();
return this;
    }

    public AssetFilterInterfaceResponseProjection type() {
    // Passes a null alias, the no-alias case.
    return type(null);
    }

    public AssetFilterInterfaceResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
return this;
    }

    public AssetFilterInterfaceResponseProjection negated() {
    return negated(null);
    }

    public AssetFilterInterfaceResponseProjection negated(String alias) {
        add$(new GraphQLResponseField("negated").alias(alias));
return this;
    }

    /**
     * Takes a sub-projection built by the caller, so a fragment can carry a chosen subset of
     * fields instead of everything all$ selects.
     */
    public AssetFilterInterfaceResponseProjection onAssetFilterActivityRead(AssetFilterActivityReadResponseProjection subProjection) {
    return onAssetFilterActivityRead(null, subProjection);
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterActivityRead(String alias, AssetFilterActivityReadResponseProjection subProjection) {
            // A field named "...on AssetFilterActivityRead" renders as a GraphQL inline fragment.
            // Its sub-projection fields are returned only when the value has that concrete type.
            add$(new GraphQLResponseField("...on AssetFilterActivityRead").alias(alias).projection(subProjection));
return this;
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterTableTag(AssetFilterTableTagResponseProjection subProjection) {
    return onAssetFilterTableTag(null, subProjection);
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterTableTag(String alias, AssetFilterTableTagResponseProjection subProjection) {
            add$(new GraphQLResponseField("...on AssetFilterTableTag").alias(alias).projection(subProjection));
return this;
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterActivityReadWrite(AssetFilterActivityReadWriteResponseProjection subProjection) {
    return onAssetFilterActivityReadWrite(null, subProjection);
    }

    /**
     * Same pattern as the other fragment methods. The type name inside the string must match the
     * schema type for the fragment to apply.
     */
    public AssetFilterInterfaceResponseProjection onAssetFilterActivityReadWrite(String alias,
            AssetFilterActivityReadWriteResponseProjection subProjection) {
            add$(new GraphQLResponseField("...on AssetFilterActivityReadWrite").alias(alias).projection(subProjection));
return this;
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterActivityWrite(AssetFilterActivityWriteResponseProjection subProjection) {
    return onAssetFilterActivityWrite(null, subProjection);
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterActivityWrite(String alias,
            AssetFilterActivityWriteResponseProjection subProjection) {
            add$(new GraphQLResponseField("...on AssetFilterActivityWrite").alias(alias).projection(subProjection));
return this;
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterActivityVolumeChange(AssetFilterActivityVolumeChangeResponseProjection subProjection) {
    return onAssetFilterActivityVolumeChange(null, subProjection);
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterActivityVolumeChange(String alias,
            AssetFilterActivityVolumeChangeResponseProjection subProjection) {
            add$(new GraphQLResponseField("...on AssetFilterActivityVolumeChange").alias(alias).projection(subProjection));
return this;
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterTableName(AssetFilterTableNameResponseProjection subProjection) {
    return onAssetFilterTableName(null, subProjection);
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterTableName(String alias, AssetFilterTableNameResponseProjection subProjection) {
            add$(new GraphQLResponseField("...on AssetFilterTableName").alias(alias).projection(subProjection));
return this;
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterTableType(AssetFilterTableTypeResponseProjection subProjection) {
    return onAssetFilterTableType(null, subProjection);
    }

    public AssetFilterInterfaceResponseProjection onAssetFilterTableType(String alias, AssetFilterTableTypeResponseProjection subProjection) {
            // Last fragment method. Like the others, it nests the given sub-projection under the
            // inline fragment field.
            add$(new GraphQLResponseField("...on AssetFilterTableType").alias(alias).projection(subProjection));
return this;
    }

    public AssetFilterInterfaceResponseProjection typename() {
    return typename(null);
    }

    /**
     * Meta field giving the concrete type of each returned filter.
     */
    public AssetFilterInterfaceResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
return this;
    }

    

    /**
     * Goes through the copy constructor, so the copy's depth counts start at zero and calling all$
     * on it adds every fragment again.
     */
    @Override
    public AssetFilterInterfaceResponseProjection deepCopy$() {
        return new AssetFilterInterfaceResponseProjection(this);
    }

}
