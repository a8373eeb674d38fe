/*
 * Builds the set of fields requested for an asset-usage node in a GraphQL query, on top of the
 * codegen library's GraphQLResponseProjection. Each field method appends one GraphQLResponseField
 * through add$ and returns this so selections chain, and the no-argument forms pass a null alias
 * to the aliased forms. all$ selects every scalar field, __typename and a nested objectProperties
 * selection whose depth is bounded by a per-instance counter map. deepCopy$ goes through the copy
 * constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.List;

public class AssetUsageNodeResponseProjection
    extends GraphQLResponseProjection
{

  /**
   * Counts, per nested-field key, how many times all$ has expanded that field on this instance. It
   * is never decremented, and the field initializer creates a fresh map in every constructor, so a
   * copy starts with no counts.
   */
  private final java.util.Map<String, Integer> projectionDepthOnFields = new java.util.HashMap<>();

  public AssetUsageNodeResponseProjection() {
  }

  public AssetUsageNodeResponseProjection(AssetUsageNodeResponseProjection projection) {
    super(projection);
  }

  public AssetUsageNodeResponseProjection(List<AssetUsageNodeResponseProjection> projections) {
    super(projections);
  }

  /**
   * Uses a default nesting depth of 3.
   */
  public AssetUsageNodeResponseProjection all$() {
    return all$(3);
  }

  /**
   * maxDepth bounds only the nested objectProperties expansion; the scalar fields and __typename
   * are added on every call regardless of it.
   */
  public AssetUsageNodeResponseProjection all$(int maxDepth) {
    mconId();
    displayName();
    path();
    schemaCountIsIngested();
    schemaCountIsNotIngested();
    tableCount();
    tableCountIsIngested();
    tableCountIsNotIngested();
    tableCountIsMonitored();
    tableCountIsNotMonitored();
    isExcluded();
    isMonitored();
    importanceScore();
    lastActivity();
    lastRead();
    lastWrite();
    lastVolumeChange();
    // On a fresh instance with maxDepth 3, the count 0 passes, rises to 1, and the nested
    // projection is built with all$(2). Later calls on the same instance pass all$(1), all$(0) and
    // then all$(-1), and once the count reaches 4 it exceeds 3, so objectProperties is skipped.
    if (projectionDepthOnFields.getOrDefault("AssetUsageNodeResponseProjection.PartialObjectPropertyResponseProjection.objectProperties", 0) <= maxDepth) {
      projectionDepthOnFields.put("AssetUsageNodeResponseProjection.PartialObjectPropertyResponseProjection.objectProperties", projectionDepthOnFields.getOrDefault("AssetUsageNodeResponseProjection.PartialObjectPropertyResponseProjection.objectProperties", 0) + 1);
      // The counter is read again after the increment, so the depth passed down is maxDepth minus
      // the new count, not the old one.
      objectProperties(new PartialObjectPropertyResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AssetUsageNodeResponseProjection.PartialObjectPropertyResponseProjection.objectProperties", 0)));
    }
    tableType();
    // __typename is the GraphQL meta-field that returns the concrete type name of the object.
    typename();
    return this;
  }

  public AssetUsageNodeResponseProjection mconId() {
    return mconId(null);
  }

  public AssetUsageNodeResponseProjection mconId(String alias) {
    add$(new GraphQLResponseField("mconId").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection displayName() {
    return displayName(null);
  }

  public AssetUsageNodeResponseProjection displayName(String alias) {
    add$(new GraphQLResponseField("displayName").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection path() {
    return path(null);
  }

  public AssetUsageNodeResponseProjection path(String alias) {
    add$(new GraphQLResponseField("path").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection schemaCountIsIngested() {
    return schemaCountIsIngested(null);
  }

  public AssetUsageNodeResponseProjection schemaCountIsIngested(String alias) {
    add$(new GraphQLResponseField("schemaCountIsIngested").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection schemaCountIsNotIngested() {
    return schemaCountIsNotIngested(null);
  }

  public AssetUsageNodeResponseProjection schemaCountIsNotIngested(String alias) {
    add$(new GraphQLResponseField("schemaCountIsNotIngested").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection tableCount() {
    return tableCount(null);
  }

  public AssetUsageNodeResponseProjection tableCount(String alias) {
    add$(new GraphQLResponseField("tableCount").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection tableCountIsIngested() {
    return tableCountIsIngested(null);
  }

  public AssetUsageNodeResponseProjection tableCountIsIngested(String alias) {
    add$(new GraphQLResponseField("tableCountIsIngested").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection tableCountIsNotIngested() {
    return tableCountIsNotIngested(null);
  }

  public AssetUsageNodeResponseProjection tableCountIsNotIngested(String alias) {
    add$(new GraphQLResponseField("tableCountIsNotIngested").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection tableCountIsMonitored() {
    return tableCountIsMonitored(null);
  }

  public AssetUsageNodeResponseProjection tableCountIsMonitored(String alias) {
    add$(new GraphQLResponseField("tableCountIsMonitored").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection tableCountIsNotMonitored() {
    return tableCountIsNotMonitored(null);
  }

  public AssetUsageNodeResponseProjection tableCountIsNotMonitored(String alias) {
    add$(new GraphQLResponseField("tableCountIsNotMonitored").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection isExcluded() {
    return isExcluded(null);
  }

  public AssetUsageNodeResponseProjection isExcluded(String alias) {
    add$(new GraphQLResponseField("isExcluded").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection isMonitored() {
    return isMonitored(null);
  }

  public AssetUsageNodeResponseProjection isMonitored(String alias) {
    add$(new GraphQLResponseField("isMonitored").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection importanceScore() {
    return importanceScore(null);
  }

  public AssetUsageNodeResponseProjection importanceScore(String alias) {
    add$(new GraphQLResponseField("importanceScore").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection lastActivity() {
    return lastActivity(null);
  }

  public AssetUsageNodeResponseProjection lastActivity(String alias) {
    add$(new GraphQLResponseField("lastActivity").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection lastRead() {
    return lastRead(null);
  }

  public AssetUsageNodeResponseProjection lastRead(String alias) {
    add$(new GraphQLResponseField("lastRead").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection lastWrite() {
    return lastWrite(null);
  }

  public AssetUsageNodeResponseProjection lastWrite(String alias) {
    add$(new GraphQLResponseField("lastWrite").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection lastVolumeChange() {
    return lastVolumeChange(null);
  }

  public AssetUsageNodeResponseProjection lastVolumeChange(String alias) {
    add$(new GraphQLResponseField("lastVolumeChange").alias(alias));
    return this;
  }

  /**
   * There is no form without a sub-projection, because a nested field must say which of its own
   * fields to select.
   */
  public AssetUsageNodeResponseProjection objectProperties(PartialObjectPropertyResponseProjection subProjection) {
    return objectProperties(null, subProjection);
  }

  public AssetUsageNodeResponseProjection objectProperties(String alias, PartialObjectPropertyResponseProjection subProjection) {
    add$(new GraphQLResponseField("objectProperties").alias(alias).projection(subProjection));
    return this;
  }

  public AssetUsageNodeResponseProjection tableType() {
    return tableType(null);
  }

  public AssetUsageNodeResponseProjection tableType(String alias) {
    add$(new GraphQLResponseField("tableType").alias(alias));
    return this;
  }

  public AssetUsageNodeResponseProjection typename() {
    return typename(null);
  }

  public AssetUsageNodeResponseProjection typename(String alias) {
    add$(new GraphQLResponseField("__typename").alias(alias));
    return this;
  }

  @Override
  public AssetUsageNodeResponseProjection deepCopy$() {
    return new AssetUsageNodeResponseProjection(this);
  }
}
