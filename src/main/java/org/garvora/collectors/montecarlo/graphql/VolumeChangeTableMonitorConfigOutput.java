/*
 * Holds one volume-change monitor configuration as read back from a GraphQL response. It is a
 * plain serializable bean with getters and setters, an all-arguments constructor and a nested
 * fluent Builder. The Builder collects values in its own fields, and build() passes them by
 * position to the all-arguments constructor, so the two parameter orders must stay aligned.
 * toString renders the fields that are set through GraphQLRequestSerializer.getEntry into a
 * brace-wrapped, comma-separated form.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class VolumeChangeTableMonitorConfigOutput implements Serializable {
    /**
     * Kept fixed at 1, so Java serialization matches streams against this number and not against a
     * hash computed from the current field list.
     */
    private static final long serialVersionUID = 1L;

    
    private java.lang.String uuid;
    @NonNull
    private ConsolidatedMonitorStatusType status;
    @NonNull
    private java.lang.String metric;
    
    /**
     * A boxed Double, so "no value" is null and the entry is skipped by toString instead of
     * printing a zero.
     */
    private java.lang.Double mostRecentValue;
    @NonNull
    private CollectionStatusOutput collectionStatus;
    
    /**
     * A primitive boolean, so it defaults to false, can never be null, and is the one field
     * toString prints unconditionally.
     */
    private boolean supportsExplicitAlertCondition;
    
    /**
     * Stored by reference from the constructor, setter or Builder without copying, so the caller's
     * list and this object share one instance.
     */
    private java.util.List<TagKeyValuePairOutput> tags;
    
    private java.lang.String dataQualityDimension;
    @NonNull
    private VolumeChangeAlertConditionOutput alertCondition;
    @NonNull
    private VolumeChangeDetectorThresholdOutput detectorThreshold;
    
    private java.lang.Double mostRecentTotalSize;

    public VolumeChangeTableMonitorConfigOutput() {
    }

    /**
     * Assigns every argument unchanged, with no validation or copying; Builder.build() calls this
     * by position, so reordering parameters here silently swaps same-typed values such as uuid,
     * metric and dataQualityDimension.
     */
    public VolumeChangeTableMonitorConfigOutput(java.lang.String uuid, ConsolidatedMonitorStatusType status, java.lang.String metric, java.lang.Double mostRecentValue, CollectionStatusOutput collectionStatus, boolean supportsExplicitAlertCondition, java.util.List<TagKeyValuePairOutput> tags, java.lang.String dataQualityDimension, VolumeChangeAlertConditionOutput alertCondition, VolumeChangeDetectorThresholdOutput detectorThreshold, java.lang.Double mostRecentTotalSize) {
        this.uuid = uuid;
        this.status = status;
        this.metric = metric;
        this.mostRecentValue = mostRecentValue;
        this.collectionStatus = collectionStatus;
        this.supportsExplicitAlertCondition = supportsExplicitAlertCondition;
        this.tags = tags;
        this.dataQualityDimension = dataQualityDimension;
        this.alertCondition = alertCondition;
        this.detectorThreshold = detectorThreshold;
        this.mostRecentTotalSize = mostRecentTotalSize;
    }

    public java.lang.String getUuid() {
        return uuid;
    }

    public void setUuid(java.lang.String uuid) {
        this.uuid = uuid;
    }

    public ConsolidatedMonitorStatusType getStatus() {
        return status;
    }

    public void setStatus(ConsolidatedMonitorStatusType status) {
        this.status = status;
    }

    public java.lang.String getMetric() {
        return metric;
    }

    public void setMetric(java.lang.String metric) {
        this.metric = metric;
    }

    public java.lang.Double getMostRecentValue() {
        return mostRecentValue;
    }

    public void setMostRecentValue(java.lang.Double mostRecentValue) {
        this.mostRecentValue = mostRecentValue;
    }

    public CollectionStatusOutput getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(CollectionStatusOutput collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public boolean getSupportsExplicitAlertCondition() {
        return supportsExplicitAlertCondition;
    }

    public void setSupportsExplicitAlertCondition(boolean supportsExplicitAlertCondition) {
        this.supportsExplicitAlertCondition = supportsExplicitAlertCondition;
    }

    /**
     * Returns the stored list itself, so adding to or clearing it through the returned reference
     * changes this object's tags.
     */
    public java.util.List<TagKeyValuePairOutput> getTags() {
        return tags;
    }

    public void setTags(java.util.List<TagKeyValuePairOutput> tags) {
        this.tags = tags;
    }

    public java.lang.String getDataQualityDimension() {
        return dataQualityDimension;
    }

    public void setDataQualityDimension(java.lang.String dataQualityDimension) {
        this.dataQualityDimension = dataQualityDimension;
    }

    public VolumeChangeAlertConditionOutput getAlertCondition() {
        return alertCondition;
    }

    public void setAlertCondition(VolumeChangeAlertConditionOutput alertCondition) {
        this.alertCondition = alertCondition;
    }

    public VolumeChangeDetectorThresholdOutput getDetectorThreshold() {
        return detectorThreshold;
    }

    public void setDetectorThreshold(VolumeChangeDetectorThresholdOutput detectorThreshold) {
        this.detectorThreshold = detectorThreshold;
    }

    public java.lang.Double getMostRecentTotalSize() {
        return mostRecentTotalSize;
    }

    public void setMostRecentTotalSize(java.lang.Double mostRecentTotalSize) {
        this.mostRecentTotalSize = mostRecentTotalSize;
    }

    @Override
    public String toString() {
        // Builds "{ a: x, b: y }" from the non-null fields in declaration order; for example, with
        // only uuid set the result is "{ uuid: <entry>, supportsExplicitAlertCondition: <entry for
        // false> }", where each value's text comes from GraphQLRequestSerializer.getEntry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (status != null) {
            joiner.add("status: " + GraphQLRequestSerializer.getEntry(status));
        }
        if (metric != null) {
            joiner.add("metric: " + GraphQLRequestSerializer.getEntry(metric));
        }
        if (mostRecentValue != null) {
            joiner.add("mostRecentValue: " + GraphQLRequestSerializer.getEntry(mostRecentValue));
        }
        if (collectionStatus != null) {
            joiner.add("collectionStatus: " + GraphQLRequestSerializer.getEntry(collectionStatus));
        }
            // Added outside any null check because the field is primitive, which also means the
            // joiner is never empty and the output is never just the bare braces.
            joiner.add("supportsExplicitAlertCondition: " + GraphQLRequestSerializer.getEntry(supportsExplicitAlertCondition));
        if (tags != null) {
            joiner.add("tags: " + GraphQLRequestSerializer.getEntry(tags));
        }
        if (dataQualityDimension != null) {
            joiner.add("dataQualityDimension: " + GraphQLRequestSerializer.getEntry(dataQualityDimension));
        }
        if (alertCondition != null) {
            joiner.add("alertCondition: " + GraphQLRequestSerializer.getEntry(alertCondition));
        }
        if (detectorThreshold != null) {
            joiner.add("detectorThreshold: " + GraphQLRequestSerializer.getEntry(detectorThreshold));
        }
        if (mostRecentTotalSize != null) {
            joiner.add("mostRecentTotalSize: " + GraphQLRequestSerializer.getEntry(mostRecentTotalSize));
        }
        return joiner.toString();
    }

    /**
     * Each call returns a fresh Builder whose fields are all null except the boolean, which starts
     * false.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Mirrors the outer fields one for one; anything not set before build() stays null (or false
     * for the boolean), and each setter returns this so calls can be chained.
     */
    public static class Builder {
        
        private java.lang.String uuid;
        private ConsolidatedMonitorStatusType status;
        private java.lang.String metric;
        private java.lang.Double mostRecentValue;
        private CollectionStatusOutput collectionStatus;
        private boolean supportsExplicitAlertCondition;
        private java.util.List<TagKeyValuePairOutput> tags;
        private java.lang.String dataQualityDimension;
        private VolumeChangeAlertConditionOutput alertCondition;
        private VolumeChangeDetectorThresholdOutput detectorThreshold;
        private java.lang.Double mostRecentTotalSize;
        public Builder setUuid(java.lang.String uuid) {
            this.uuid = uuid;
            return this;
        }
        public Builder setStatus(ConsolidatedMonitorStatusType status) {
            this.status = status;
            return this;
        }
        public Builder setMetric(java.lang.String metric) {
            this.metric = metric;
            return this;
        }
        public Builder setMostRecentValue(java.lang.Double mostRecentValue) {
            this.mostRecentValue = mostRecentValue;
            return this;
        }
        public Builder setCollectionStatus(CollectionStatusOutput collectionStatus) {
            this.collectionStatus = collectionStatus;
            return this;
        }
        public Builder setSupportsExplicitAlertCondition(boolean supportsExplicitAlertCondition) {
            this.supportsExplicitAlertCondition = supportsExplicitAlertCondition;
            return this;
        }
        public Builder setTags(java.util.List<TagKeyValuePairOutput> tags) {
            this.tags = tags;
            return this;
        }
        public Builder setDataQualityDimension(java.lang.String dataQualityDimension) {
            this.dataQualityDimension = dataQualityDimension;
            return this;
        }
        public Builder setAlertCondition(VolumeChangeAlertConditionOutput alertCondition) {
            this.alertCondition = alertCondition;
            return this;
        }
        public Builder setDetectorThreshold(VolumeChangeDetectorThresholdOutput detectorThreshold) {
            this.detectorThreshold = detectorThreshold;
            return this;
        }
        public Builder setMostRecentTotalSize(java.lang.Double mostRecentTotalSize) {
            this.mostRecentTotalSize = mostRecentTotalSize;
            return this;
        }

        /**
         * Can be called more than once; each call creates a new object, but all of them receive
         * the same tags list reference the Builder holds.
         */
        public VolumeChangeTableMonitorConfigOutput build() {
            return new VolumeChangeTableMonitorConfigOutput(uuid, status, metric, mostRecentValue, collectionStatus, supportsExplicitAlertCondition, tags, dataQualityDimension, alertCondition, detectorThreshold, mostRecentTotalSize);
        }
    }
}
