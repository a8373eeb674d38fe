/*
 * Holds one freshness table monitor configuration as read from a GraphQL response, as a plain
 * serializable object with getters and setters. Values come in through the all-args constructor,
 * the setters, or the nested Builder, whose build() passes every field to that constructor in
 * declaration order. toString renders each non-null field through
 * GraphQLRequestSerializer.getEntry. No path validates the values, so objects can exist with any
 * subset of fields set.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class FreshnessTableMonitorConfigOutput implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * unreadable by this class.
     */
    private static final long serialVersionUID = 1L;

    private String uuid;

    @NonNull
    private ConsolidatedMonitorStatusType status;

    @NonNull
    private String metric;

    /**
     * Boxed so that an absent value stays null instead of defaulting to 0.0; toString then leaves
     * it out.
     */
    private Double mostRecentValue;

    @NonNull
    private CollectionStatusOutput collectionStatus;

    /**
     * Primitive, so it defaults to false when unset and is the one field toString prints every
     * time.
     */
    private boolean supportsExplicitAlertCondition;

    /**
     * Kept as the exact reference passed to the constructor, setter or builder, so later changes
     * to the caller's list show through here.
     */
    private List<TagKeyValuePairOutput> tags;

    private String dataQualityDimension;

    @NonNull
    private FreshnessAlertConditionOutput alertCondition;

    @NonNull
    private FreshnessDetectorThresholdOutput detectorThreshold;

    /**
     * Leaves every reference field null and the flag false; values are then filled in through the
     * setters.
     */
    public FreshnessTableMonitorConfigOutput() {
    }

    /**
     * Assigns all ten values as given, with no null or consistency checks; Builder.build() passes
     * its fields through here in the same order.
     */
    public FreshnessTableMonitorConfigOutput(String uuid, ConsolidatedMonitorStatusType status, String metric, Double mostRecentValue, CollectionStatusOutput collectionStatus, boolean supportsExplicitAlertCondition, List<TagKeyValuePairOutput> tags, String dataQualityDimension, FreshnessAlertConditionOutput alertCondition, FreshnessDetectorThresholdOutput detectorThreshold) {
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
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ConsolidatedMonitorStatusType getStatus() {
        return status;
    }

    public void setStatus(ConsolidatedMonitorStatusType status) {
        this.status = status;
    }

    public String getMetric() {
        return metric;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public Double getMostRecentValue() {
        return mostRecentValue;
    }

    public void setMostRecentValue(Double mostRecentValue) {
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

    public List<TagKeyValuePairOutput> getTags() {
        return tags;
    }

    public void setTags(List<TagKeyValuePairOutput> tags) {
        this.tags = tags;
    }

    public String getDataQualityDimension() {
        return dataQualityDimension;
    }

    public void setDataQualityDimension(String dataQualityDimension) {
        this.dataQualityDimension = dataQualityDimension;
    }

    public FreshnessAlertConditionOutput getAlertCondition() {
        return alertCondition;
    }

    public void setAlertCondition(FreshnessAlertConditionOutput alertCondition) {
        this.alertCondition = alertCondition;
    }

    public FreshnessDetectorThresholdOutput getDetectorThreshold() {
        return detectorThreshold;
    }

    public void setDetectorThreshold(FreshnessDetectorThresholdOutput detectorThreshold) {
        this.detectorThreshold = detectorThreshold;
    }

    @Override
    public String toString() {
        // Joins entries as "{ a, b }" in field declaration order, and null fields are skipped
        // rather than printed as null. For example, with only metric set, the result holds a
        // metric entry and a supportsExplicitAlertCondition entry showing false.
        StringJoiner sj = new StringJoiner(", ", "{ ", " }");
        if (uuid != null) {
            sj.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (status != null) {
            sj.add("status: " + GraphQLRequestSerializer.getEntry(status));
        }
        if (metric != null) {
            sj.add("metric: " + GraphQLRequestSerializer.getEntry(metric));
        }
        if (mostRecentValue != null) {
            sj.add("mostRecentValue: " + GraphQLRequestSerializer.getEntry(mostRecentValue));
        }
        if (collectionStatus != null) {
            sj.add("collectionStatus: " + GraphQLRequestSerializer.getEntry(collectionStatus));
        }
        // Needs no null guard because a primitive boolean is always present, so the joined string
        // is never bare empty braces.
        sj.add("supportsExplicitAlertCondition: " + GraphQLRequestSerializer.getEntry(supportsExplicitAlertCondition));
        if (tags != null) {
            sj.add("tags: " + GraphQLRequestSerializer.getEntry(tags));
        }
        if (dataQualityDimension != null) {
            sj.add("dataQualityDimension: " + GraphQLRequestSerializer.getEntry(dataQualityDimension));
        }
        if (alertCondition != null) {
            sj.add("alertCondition: " + GraphQLRequestSerializer.getEntry(alertCondition));
        }
        if (detectorThreshold != null) {
            sj.add("detectorThreshold: " + GraphQLRequestSerializer.getEntry(detectorThreshold));
        }
        return sj.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable builder whose setters each store one value and return this for chaining; unset
     * fields stay null, or false for the flag.
     */
    public static class Builder {
        private String uuid;
        private ConsolidatedMonitorStatusType status;
        private String metric;
        private Double mostRecentValue;
        private CollectionStatusOutput collectionStatus;
        private boolean supportsExplicitAlertCondition;
        private List<TagKeyValuePairOutput> tags;
        private String dataQualityDimension;
        private FreshnessAlertConditionOutput alertCondition;
        private FreshnessDetectorThresholdOutput detectorThreshold;
    
        public FreshnessTableMonitorConfigOutput.Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput.Builder setStatus(ConsolidatedMonitorStatusType status) {
            this.status = status;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput.Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput.Builder setMostRecentValue(Double mostRecentValue) {
            this.mostRecentValue = mostRecentValue;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput.Builder setCollectionStatus(CollectionStatusOutput collectionStatus) {
            this.collectionStatus = collectionStatus;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput.Builder setSupportsExplicitAlertCondition(boolean supportsExplicitAlertCondition) {
            this.supportsExplicitAlertCondition = supportsExplicitAlertCondition;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput.Builder setTags(List<TagKeyValuePairOutput> tags) {
            this.tags = tags;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput.Builder setDataQualityDimension(String dataQualityDimension) {
            this.dataQualityDimension = dataQualityDimension;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput.Builder setAlertCondition(FreshnessAlertConditionOutput alertCondition) {
            this.alertCondition = alertCondition;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput.Builder setDetectorThreshold(FreshnessDetectorThresholdOutput detectorThreshold) {
            this.detectorThreshold = detectorThreshold;
            return this;
        }
    
        public FreshnessTableMonitorConfigOutput build() {
            return new FreshnessTableMonitorConfigOutput(uuid, status, metric, mostRecentValue, collectionStatus, supportsExplicitAlertCondition, tags, dataQualityDimension, alertCondition, detectorThreshold);
        }
    }
}
