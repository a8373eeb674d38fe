/*
 * Builds the field selection for a GraphQL query on the volume-change monitor configuration type.
 * Each field method appends a GraphQLResponseField through the inherited add$ and returns this, so
 * calls chain. Scalar fields take an optional alias, while the four object-valued fields also
 * require a sub-projection that is attached to the field. all$ selects every field at once and
 * recurses into new nested projections with a shrinking depth budget, tracked per field in
 * projectionDepthOnFields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeChangeTableMonitorConfigOutputResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field, how many times all$ on this instance has descended into it, keyed
     * by "<this projection>.<child projection>.<field>". Being a field initializer, it gives every
     * instance, including those made by the copy constructors and deepCopy$, an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public VolumeChangeTableMonitorConfigOutputResponseProjection() {
    }

    /**
     * Delegates copying of the selected fields to the superclass; the depth counters are not
     * carried over, so the copy starts counting from zero.
     */
    public VolumeChangeTableMonitorConfigOutputResponseProjection(VolumeChangeTableMonitorConfigOutputResponseProjection projection) {
        super(projection);
    }

    /**
     * Merges the given projections through the superclass constructor; like the copy constructor,
     * it starts with empty depth counters.
     */
    public VolumeChangeTableMonitorConfigOutputResponseProjection(List<VolumeChangeTableMonitorConfigOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth budget of 3 for the nested object fields.
     */
    public VolumeChangeTableMonitorConfigOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects all scalar fields and __typename unconditionally, and each object field only while
     * its counter is at most maxDepth. On a fresh instance, all$(3) moves the collectionStatus
     * count from 0 to 1 and builds the child with all$(2); a second all$(3) on the same instance
     * moves it to 2 and passes all$(1). With a negative maxDepth, 0 <= -1 fails, so the four
     * object fields are skipped and only scalars and __typename are selected.
     */
    public VolumeChangeTableMonitorConfigOutputResponseProjection all$(int maxDepth) {
        uuid();
        status();
        metric();
        mostRecentValue();
        if (projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 0) <= maxDepth) {
            // The counter is raised before the child depth is computed, so the child always
            // receives maxDepth minus at least one, which is what makes the recursion through
            // nested all$ calls shrink.
            projectionDepthOnFields.put("VolumeChangeTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 0) + 1);
            collectionStatus(new CollectionStatusOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 0)));
        }
        supportsExplicitAlertCondition();
        // Each object field keeps its own key, so descending into tags does not use up the budget
        // of collectionStatus, alertCondition or detectorThreshold.
        if (projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) <= maxDepth) {
            projectionDepthOnFields.put("VolumeChangeTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) + 1);
            tags(new TagKeyValuePairOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0)));
        }
        dataQualityDimension();
        if (projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.VolumeChangeAlertConditionOutputResponseProjection.alertCondition", 0) <= maxDepth) {
            projectionDepthOnFields.put("VolumeChangeTableMonitorConfigOutputResponseProjection.VolumeChangeAlertConditionOutputResponseProjection.alertCondition", projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.VolumeChangeAlertConditionOutputResponseProjection.alertCondition", 0) + 1);
            alertCondition(new VolumeChangeAlertConditionOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.VolumeChangeAlertConditionOutputResponseProjection.alertCondition", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.VolumeChangeDetectorThresholdOutputResponseProjection.detectorThreshold", 0) <= maxDepth) {
            projectionDepthOnFields.put("VolumeChangeTableMonitorConfigOutputResponseProjection.VolumeChangeDetectorThresholdOutputResponseProjection.detectorThreshold", projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.VolumeChangeDetectorThresholdOutputResponseProjection.detectorThreshold", 0) + 1);
            detectorThreshold(new VolumeChangeDetectorThresholdOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("VolumeChangeTableMonitorConfigOutputResponseProjection.VolumeChangeDetectorThresholdOutputResponseProjection.detectorThreshold", 0)));
        }
        mostRecentTotalSize();
        // Always appended last, so every all$ selection also asks for the object's type name.
        typename();
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection uuid() {
        // The no-argument form delegates with a null alias, the same pattern every scalar field
        // below follows.
        return uuid(null);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection uuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("uuid").alias(alias);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection status() {
        return status(null);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection status(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("status").alias(alias);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection metric() {
        return metric(null);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection metric(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("metric").alias(alias);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection mostRecentValue() {
        return mostRecentValue(null);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection mostRecentValue(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("mostRecentValue").alias(alias);
        add$(field);
        return this;
    }

    /**
     * There is no form without a sub-projection, because GraphQL requires an object-typed field to
     * carry its own selection of subfields.
     */
    public VolumeChangeTableMonitorConfigOutputResponseProjection collectionStatus(CollectionStatusOutputResponseProjection subProjection) {
        return collectionStatus(null, subProjection);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection collectionStatus(String alias, CollectionStatusOutputResponseProjection subProjection) {
        // The alias and the nested selection both hang off one GraphQLResponseField, so an aliased
        // object field still carries its subfields.
        GraphQLResponseField field = new GraphQLResponseField("collectionStatus").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection supportsExplicitAlertCondition() {
        return supportsExplicitAlertCondition(null);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection supportsExplicitAlertCondition(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("supportsExplicitAlertCondition").alias(alias);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection tags(TagKeyValuePairOutputResponseProjection subProjection) {
        return tags(null, subProjection);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection tags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("tags").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection dataQualityDimension() {
        return dataQualityDimension(null);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection dataQualityDimension(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dataQualityDimension").alias(alias);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection alertCondition(VolumeChangeAlertConditionOutputResponseProjection subProjection) {
        return alertCondition(null, subProjection);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection alertCondition(String alias, VolumeChangeAlertConditionOutputResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("alertCondition").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection detectorThreshold(VolumeChangeDetectorThresholdOutputResponseProjection subProjection) {
        return detectorThreshold(null, subProjection);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection detectorThreshold(String alias, VolumeChangeDetectorThresholdOutputResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("detectorThreshold").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection mostRecentTotalSize() {
        return mostRecentTotalSize(null);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection mostRecentTotalSize(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("mostRecentTotalSize").alias(alias);
        add$(field);
        return this;
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection typename() {
        return typename(null);
    }

    public VolumeChangeTableMonitorConfigOutputResponseProjection typename(String alias) {
        // Requests the standard GraphQL meta-field that returns the concrete type name of the
        // object.
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public VolumeChangeTableMonitorConfigOutputResponseProjection deepCopy$() {
        // Returns a copy built by the copy constructor, so the new projection's all$ depth
        // counters restart empty.
        return new VolumeChangeTableMonitorConfigOutputResponseProjection(this);
    }
}
