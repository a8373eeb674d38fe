/*
 * Builds the GraphQL selection set for a table monitor configuration. Each method adds one field
 * to the projection held by the codegen base class and returns this, so calls chain. The four
 * object-valued fields take a sub-projection of their own type, while scalar fields take only an
 * optional alias. all$ selects every field at once; it builds fresh sub-projections for the nested
 * fields and bounds their depth through a per-instance counter map and a shrinking maxDepth
 * argument.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UCSTableMonitorConfigOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field path, how many times all$ on this instance has expanded that field.
     * The map is never reset and is not carried into copies: each instance, including those made
     * by the copy constructors, starts with a new empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UCSTableMonitorConfigOutputResponseProjection() {
    }

    /**
     * Used by deepCopy$. The base class receives the source projection, while this instance's
     * depth counters begin empty.
     */
    public UCSTableMonitorConfigOutputResponseProjection(UCSTableMonitorConfigOutputResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the list to the base class constructor; the depth counters here still begin empty.
     */
    public UCSTableMonitorConfigOutputResponseProjection(List<UCSTableMonitorConfigOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a maximum depth of 3 for nested fields.
     */
    public UCSTableMonitorConfigOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Every scalar field and __typename are selected on each call, whatever maxDepth is; only the
     * four nested fields depend on it.
     */
    public UCSTableMonitorConfigOutputResponseProjection all$(int maxDepth) {
        uuid();
        status();
        metric();
        mostRecentValue();
        // A nested field is expanded only while its counter is at most maxDepth. The counter is
        // raised first, and the sub-projection gets maxDepth minus the new count. On a fresh
        // instance with maxDepth 3, the counter goes from 0 to 1 and the sub-projection is built
        // with all$(2). Calling all$(3) again on the same instance gives all$(1), then all$(0),
        // then all$(-1), and a fifth call finds 4 greater than 3 and skips collectionStatus
        // entirely.
        if(projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 0) <= maxDepth) {
            projectionDepthOnFields.put("UCSTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 0) + 1);
            collectionStatus(new CollectionStatusOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 0)));
        }
        supportsExplicitAlertCondition();
        // Follows the same depth rule as above under its own key, so each nested field's counter
        // advances independently of the others.
        if(projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) <= maxDepth) {
            projectionDepthOnFields.put("UCSTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) + 1);
            tags(new TagKeyValuePairOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0)));
        }
        dataQualityDimension();
        if(projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.UCSAlertConditionOutputResponseProjection.alertCondition", 0) <= maxDepth) {
            projectionDepthOnFields.put("UCSTableMonitorConfigOutputResponseProjection.UCSAlertConditionOutputResponseProjection.alertCondition", projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.UCSAlertConditionOutputResponseProjection.alertCondition", 0) + 1);
            alertCondition(new UCSAlertConditionOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.UCSAlertConditionOutputResponseProjection.alertCondition", 0)));
        }
        // The key literal must match in all three uses within the block, because the check, the
        // increment and the depth calculation each look it up separately.
        if(projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.UCSDetectorThresholdOutputResponseProjection.detectorThreshold", 0) <= maxDepth) {
            projectionDepthOnFields.put("UCSTableMonitorConfigOutputResponseProjection.UCSDetectorThresholdOutputResponseProjection.detectorThreshold", projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.UCSDetectorThresholdOutputResponseProjection.detectorThreshold", 0) + 1);
            detectorThreshold(new UCSDetectorThresholdOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UCSTableMonitorConfigOutputResponseProjection.UCSDetectorThresholdOutputResponseProjection.detectorThreshold", 0)));
        }
        // __typename is the standard GraphQL meta-field that names the concrete object type of the
        // result.
        typename();
        return this;
    }

    /**
     * Delegates with a null alias; every scalar field below follows the same pattern.
     */
    public UCSTableMonitorConfigOutputResponseProjection uuid() {
        return uuid(null);
    }

    public UCSTableMonitorConfigOutputResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection status() {
        return status(null);
    }

    public UCSTableMonitorConfigOutputResponseProjection status(String alias) {
        add$(new GraphQLResponseField("status").alias(alias));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection metric() {
        return metric(null);
    }

    public UCSTableMonitorConfigOutputResponseProjection metric(String alias) {
        add$(new GraphQLResponseField("metric").alias(alias));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection mostRecentValue() {
        return mostRecentValue(null);
    }

    public UCSTableMonitorConfigOutputResponseProjection mostRecentValue(String alias) {
        add$(new GraphQLResponseField("mostRecentValue").alias(alias));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection collectionStatus(CollectionStatusOutputResponseProjection subProjection) {
        return collectionStatus(null, subProjection);
    }

    /**
     * Attaches the sub-projection to the field so that its selected fields are nested under
     * collectionStatus in the request. The single-argument form passes a null alias.
     */
    public UCSTableMonitorConfigOutputResponseProjection collectionStatus(String alias, CollectionStatusOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("collectionStatus").alias(alias).projection(subProjection));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection supportsExplicitAlertCondition() {
        return supportsExplicitAlertCondition(null);
    }

    public UCSTableMonitorConfigOutputResponseProjection supportsExplicitAlertCondition(String alias) {
        add$(new GraphQLResponseField("supportsExplicitAlertCondition").alias(alias));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection tags(TagKeyValuePairOutputResponseProjection subProjection) {
        return tags(null, subProjection);
    }

    public UCSTableMonitorConfigOutputResponseProjection tags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("tags").alias(alias).projection(subProjection));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection dataQualityDimension() {
        return dataQualityDimension(null);
    }

    public UCSTableMonitorConfigOutputResponseProjection dataQualityDimension(String alias) {
        add$(new GraphQLResponseField("dataQualityDimension").alias(alias));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection alertCondition(UCSAlertConditionOutputResponseProjection subProjection) {
        return alertCondition(null, subProjection);
    }

    public UCSTableMonitorConfigOutputResponseProjection alertCondition(String alias, UCSAlertConditionOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("alertCondition").alias(alias).projection(subProjection));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection detectorThreshold(UCSDetectorThresholdOutputResponseProjection subProjection) {
        return detectorThreshold(null, subProjection);
    }

    public UCSTableMonitorConfigOutputResponseProjection detectorThreshold(String alias, UCSDetectorThresholdOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("detectorThreshold").alias(alias).projection(subProjection));
        return this;
    }

    public UCSTableMonitorConfigOutputResponseProjection typename() {
        return typename(null);
    }

    public UCSTableMonitorConfigOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UCSTableMonitorConfigOutputResponseProjection deepCopy$() {
        return new UCSTableMonitorConfigOutputResponseProjection(this);
    }
}
