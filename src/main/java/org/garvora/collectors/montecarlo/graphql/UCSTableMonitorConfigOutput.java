/*
 * Holds one table monitor configuration as returned in a GraphQL response, as a mutable,
 * serializable value object. It can be filled three ways: the no-argument constructor plus
 * setters, the ten-argument constructor, or the nested Builder, whose build() passes its collected
 * values to that constructor in the same order. Nothing is validated on the way in. toString
 * renders only the fields that are set, formatting each value with the GraphQL codegen serializer.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class UCSTableMonitorConfigOutput implements Serializable {

    /**
     * Fixed serialization version. Java serialization of an instance also needs the type of each
     * non-null field to be serializable, or writing fails with NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    // region Fields
    private String uuid;
    /**
     * The hand-written constructor and setters do not enforce the NonNull marks on this and the
     * other fields; they assign their argument as given. Any of these fields can therefore still
     * hold null, and toString copes by skipping null fields.
     */
    @NonNull
    private ConsolidatedMonitorStatusType status;
    @NonNull
    private String metric;
    /**
     * Boxed rather than primitive, so an absent value stays null instead of becoming 0.0, and
     * toString then leaves it out.
     */
    private Double mostRecentValue;
    @NonNull
    private CollectionStatusOutput collectionStatus;
    /**
     * Primitive, so it can never be null. It defaults to false when unset and is the one field
     * toString always prints.
     */
    private boolean supportsExplicitAlertCondition;
    /**
     * The list reference is stored and returned as given, so changes made through getTags or to
     * the caller's original list show up in this object.
     */
    private List<TagKeyValuePairOutput> tags;
    private String dataQualityDimension;
    @NonNull
    private UCSAlertConditionOutput alertCondition;
    @NonNull
    private UCSDetectorThresholdOutput detectorThreshold;
    // endregion

    // region Constructors
    public UCSTableMonitorConfigOutput() {
    }

    /**
     * Assigns every argument without checks or copies. Builder.build relies on this parameter
     * order, so reordering the parameters here means updating that call too.
     */
    public UCSTableMonitorConfigOutput(String uuid, ConsolidatedMonitorStatusType status, String metric, Double mostRecentValue, CollectionStatusOutput collectionStatus, boolean supportsExplicitAlertCondition, List<TagKeyValuePairOutput> tags, String dataQualityDimension, UCSAlertConditionOutput alertCondition, UCSDetectorThresholdOutput detectorThreshold) {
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

    // endregion

    // region Getters, Setters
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

    public UCSAlertConditionOutput getAlertCondition() {
        return alertCondition;
    }

    public void setAlertCondition(UCSAlertConditionOutput alertCondition) {
        this.alertCondition = alertCondition;
    }

    public UCSDetectorThresholdOutput getDetectorThreshold() {
        return detectorThreshold;
    }

    public void setDetectorThreshold(UCSDetectorThresholdOutput detectorThreshold) {
        this.detectorThreshold = detectorThreshold;
    }

    // endregion

    // region ToString
    @Override
    public String toString() {
        // Joins entries with a comma and space inside braces. For example, with only uuid set the
        // result has the shape { uuid: X, supportsExplicitAlertCondition: Y }, where X and Y are
        // whatever GraphQLRequestSerializer.getEntry produces for those values.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");

        // Each reference field is added only when non-null, so an unset field leaves no entry at
        // all rather than printing null. Entries appear in declaration order.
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
        // The primitive cannot be null, so this entry is present in every result, even for an
        // object built with the no-argument constructor.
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

        return joiner.toString();
    }
    // endregion

    // region Builder
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values in its own fields, which default to null and false, and each setter returns
     * the builder so calls can be chained. One builder can call build repeatedly, and every result
     * shares the same tags list reference.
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
        private UCSAlertConditionOutput alertCondition;
        private UCSDetectorThresholdOutput detectorThreshold;

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setStatus(ConsolidatedMonitorStatusType status) {
            this.status = status;
            return this;
        }

        public Builder setMetric(String metric) {
            this.metric = metric;
            return this;
        }

        public Builder setMostRecentValue(Double mostRecentValue) {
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

        public Builder setTags(List<TagKeyValuePairOutput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setDataQualityDimension(String dataQualityDimension) {
            this.dataQualityDimension = dataQualityDimension;
            return this;
        }

        public Builder setAlertCondition(UCSAlertConditionOutput alertCondition) {
            this.alertCondition = alertCondition;
            return this;
        }

        public Builder setDetectorThreshold(UCSDetectorThresholdOutput detectorThreshold) {
            this.detectorThreshold = detectorThreshold;
            return this;
        }

        /**
         * Hands the collected values to the full constructor by position. A builder that never had
         * setStatus called produces an object with null status, since nothing checks the NonNull
         * fields.
         */
        public UCSTableMonitorConfigOutput build() {
            return new UCSTableMonitorConfigOutput(
                    uuid,
                    status,
                    metric,
                    mostRecentValue,
                    collectionStatus,
                    supportsExplicitAlertCondition,
                    tags,
                    dataQualityDimension,
                    alertCondition,
                    detectorThreshold
            );
        }
    }
    // endregion
}
