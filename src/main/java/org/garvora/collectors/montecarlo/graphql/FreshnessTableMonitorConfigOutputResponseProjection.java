/*
 * Builds the field selection sent with a GraphQL query for a freshness table monitor
 * configuration. Each field method adds one GraphQLResponseField to the library superclass and
 * returns this for chaining. Object-typed fields take a child projection describing their own
 * subfields. all$ selects everything, and it limits nesting through a per-instance counter map
 * combined with a shrinking maxDepth budget.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreshnessTableMonitorConfigOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field, how many times all$ on this instance has expanded that field. Each
     * key joins this type, the child projection type and the field name. The map belongs to this
     * instance and starts empty, including in objects made by the copy constructors.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FreshnessTableMonitorConfigOutputResponseProjection() {
    }

    public FreshnessTableMonitorConfigOutputResponseProjection(FreshnessTableMonitorConfigOutputResponseProjection projection) {
        super(projection);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection(List<FreshnessTableMonitorConfigOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Selects every field with the default depth budget of 3.
     */
    public FreshnessTableMonitorConfigOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Scalar fields and __typename are added on every call; each object-typed field is expanded
     * only while its counter is at most maxDepth.
     */
    public FreshnessTableMonitorConfigOutputResponseProjection all$(int maxDepth) {
        uuid();
        status();
        metric();
        mostRecentValue();
        // Trace for a first call with maxDepth 3: the counter is 0, and 0 <= 3 passes, so the
        // counter becomes 1 and the child gets all$(3 - 1) = 2. Repeated calls on this instance
        // keep raising the counter; after four calls it reads 4 and a fifth skips the field. With
        // maxDepth 0 the field is still expanded once and the child gets all$(-1); a negative
        // maxDepth skips it.
        if (projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 0) <= maxDepth) {
            projectionDepthOnFields.put("FreshnessTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 
                projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 0) + 1);
            // A fresh child projection is built each time; the budget handed down is maxDepth
            // minus this field's counter after the increment.
            collectionStatus(new CollectionStatusOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.CollectionStatusOutputResponseProjection.collectionStatus", 0)));
        }
        supportsExplicitAlertCondition();
        // Same counter-and-budget rule as collectionStatus, keyed on the tags field.
        if (projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) <= maxDepth) {
            projectionDepthOnFields.put("FreshnessTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 
                projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) + 1);
            tags(new TagKeyValuePairOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0)));
        }
        dataQualityDimension();
        // Same rule again, keyed on alertCondition.
        if (projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.FreshnessAlertConditionOutputResponseProjection.alertCondition", 0) <= maxDepth) {
            projectionDepthOnFields.put("FreshnessTableMonitorConfigOutputResponseProjection.FreshnessAlertConditionOutputResponseProjection.alertCondition", 
                projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.FreshnessAlertConditionOutputResponseProjection.alertCondition", 0) + 1);
            alertCondition(new FreshnessAlertConditionOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.FreshnessAlertConditionOutputResponseProjection.alertCondition", 0)));
        }
        // Same rule again, keyed on detectorThreshold.
        if (projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.FreshnessDetectorThresholdOutputResponseProjection.detectorThreshold", 0) <= maxDepth) {
            projectionDepthOnFields.put("FreshnessTableMonitorConfigOutputResponseProjection.FreshnessDetectorThresholdOutputResponseProjection.detectorThreshold", 
                projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.FreshnessDetectorThresholdOutputResponseProjection.detectorThreshold", 0) + 1);
            detectorThreshold(new FreshnessDetectorThresholdOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("FreshnessTableMonitorConfigOutputResponseProjection.FreshnessDetectorThresholdOutputResponseProjection.detectorThreshold", 0)));
        }
        // Also requests __typename, so the response carries the concrete GraphQL type name of this
        // object.
        typename();
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * Adds one field selection; a non-null alias makes the response report the field under that
     * name.
     */
    public FreshnessTableMonitorConfigOutputResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection status() {
        return status(null);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection status(String alias) {
        add$(new GraphQLResponseField("status").alias(alias));
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection metric() {
        return metric(null);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection metric(String alias) {
        add$(new GraphQLResponseField("metric").alias(alias));
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection mostRecentValue() {
        return mostRecentValue(null);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection mostRecentValue(String alias) {
        add$(new GraphQLResponseField("mostRecentValue").alias(alias));
        return this;
    }

    /**
     * Object-typed fields need a sub-projection naming which of their own fields to fetch;
     * projection() attaches it to the field.
     */
    public FreshnessTableMonitorConfigOutputResponseProjection collectionStatus(CollectionStatusOutputResponseProjection subProjection) {
        return collectionStatus(null, subProjection);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection collectionStatus(String alias, CollectionStatusOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("collectionStatus").alias(alias).projection(subProjection));
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection supportsExplicitAlertCondition() {
        return supportsExplicitAlertCondition(null);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection supportsExplicitAlertCondition(String alias) {
        add$(new GraphQLResponseField("supportsExplicitAlertCondition").alias(alias));
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection tags(TagKeyValuePairOutputResponseProjection subProjection) {
        return tags(null, subProjection);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection tags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("tags").alias(alias).projection(subProjection));
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection dataQualityDimension() {
        return dataQualityDimension(null);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection dataQualityDimension(String alias) {
        add$(new GraphQLResponseField("dataQualityDimension").alias(alias));
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection alertCondition(FreshnessAlertConditionOutputResponseProjection subProjection) {
        return alertCondition(null, subProjection);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection alertCondition(String alias, FreshnessAlertConditionOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("alertCondition").alias(alias).projection(subProjection));
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection detectorThreshold(FreshnessDetectorThresholdOutputResponseProjection subProjection) {
        return detectorThreshold(null, subProjection);
    }

    public FreshnessTableMonitorConfigOutputResponseProjection detectorThreshold(String alias, FreshnessDetectorThresholdOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("detectorThreshold").alias(alias).projection(subProjection));
        return this;
    }

    public FreshnessTableMonitorConfigOutputResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta-field for an object's type name; this overload lets it be
     * renamed in the response.
     */
    public FreshnessTableMonitorConfigOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies through the copy constructor, which hands the field selections to the library
     * superclass. The depth map is not copied and starts empty.
     */
    @Override
    public FreshnessTableMonitorConfigOutputResponseProjection deepCopy$() {
        return new FreshnessTableMonitorConfigOutputResponseProjection(this);
    }

}
