/*
 * Groups six optional values: a time range, lists of data product, audience and domain UUIDs, and
 * two lists of tag key-value pairs. Any field may be left null. Instances are filled through the
 * all-argument constructor, the setters or the nested Builder. toString renders only the set
 * fields in a brace-wrapped, comma-separated form, formatting each value with
 * GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

public class DODCriteriaInput implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private TimeRangeInput timeRange;
    private List<String> dataProductUuids;
    private List<String> audienceUuids;
    private List<String> domainUuids;
    /**
     * tags and monitorTags are separate lists of the same TagKeyValuePairInput type, and nothing
     * here merges them.
     */
    private List<TagKeyValuePairInput> tags;
    private List<TagKeyValuePairInput> monitorTags;

    public DODCriteriaInput() {
    }

    /**
     * Assigns the given references as they are. Lists are not copied, and a null argument leaves
     * that value unset.
     */
    public DODCriteriaInput(TimeRangeInput timeRange, List<String> dataProductUuids, List<String> audienceUuids, List<String> domainUuids, List<TagKeyValuePairInput> tags, List<TagKeyValuePairInput> monitorTags) {
        this.timeRange = timeRange;
        this.dataProductUuids = dataProductUuids;
        this.audienceUuids = audienceUuids;
        this.domainUuids = domainUuids;
        this.tags = tags;
        this.monitorTags = monitorTags;
    }

    public TimeRangeInput getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(TimeRangeInput timeRange) {
        this.timeRange = timeRange;
    }

    public List<String> getDataProductUuids() {
        return dataProductUuids;
    }

    public void setDataProductUuids(List<String> dataProductUuids) {
        this.dataProductUuids = dataProductUuids;
    }

    public List<String> getAudienceUuids() {
        return audienceUuids;
    }

    public void setAudienceUuids(List<String> audienceUuids) {
        this.audienceUuids = audienceUuids;
    }

    public List<String> getDomainUuids() {
        return domainUuids;
    }

    public void setDomainUuids(List<String> domainUuids) {
        this.domainUuids = domainUuids;
    }

    public List<TagKeyValuePairInput> getTags() {
        return tags;
    }

    public void setTags(List<TagKeyValuePairInput> tags) {
        this.tags = tags;
    }

    public List<TagKeyValuePairInput> getMonitorTags() {
        return monitorTags;
    }

    public void setMonitorTags(List<TagKeyValuePairInput> monitorTags) {
        this.monitorTags = monitorTags;
    }

    @Override
    public String toString() {
        // Same layout as the other types here: "{ ", entries joined by ", ", then " }". With only
        // timeRange set there is one entry, "timeRange: " followed by getEntry of that object.
        // With nothing set the result is "{  }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each check skips only a null field, so an empty list is still printed while a null one
        // is omitted.
        if(timeRange != null){
            joiner.add("timeRange: " + GraphQLRequestSerializer.getEntry(timeRange));
        }
        if(dataProductUuids != null){
            joiner.add("dataProductUuids: " + GraphQLRequestSerializer.getEntry(dataProductUuids));
        }
        if(audienceUuids != null){
            joiner.add("audienceUuids: " + GraphQLRequestSerializer.getEntry(audienceUuids));
        }
        if(domainUuids != null){
            joiner.add("domainUuids: " + GraphQLRequestSerializer.getEntry(domainUuids));
        }
        if(tags != null){
            joiner.add("tags: " + GraphQLRequestSerializer.getEntry(tags));
        }
        if(monitorTags != null){
            joiner.add("monitorTags: " + GraphQLRequestSerializer.getEntry(monitorTags));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder fields mirror the class fields. Setters return the builder for chaining, and values
     * never set reach build as null.
     */
    public static class Builder {

        private TimeRangeInput timeRange;
        private List<String> dataProductUuids;
        private List<String> audienceUuids;
        private List<String> domainUuids;
        private List<TagKeyValuePairInput> tags;
        private List<TagKeyValuePairInput> monitorTags;

        public Builder setTimeRange(TimeRangeInput timeRange){
            this.timeRange = timeRange;
            return this;
        }

        public Builder setDataProductUuids(List<String> dataProductUuids){
            this.dataProductUuids = dataProductUuids;
            return this;
        }

        public Builder setAudienceUuids(List<String> audienceUuids){
            this.audienceUuids = audienceUuids;
            return this;
        }

        public Builder setDomainUuids(List<String> domainUuids){
            this.domainUuids = domainUuids;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairInput> tags){
            this.tags = tags;
            return this;
        }

        public Builder setMonitorTags(List<TagKeyValuePairInput> monitorTags){
            this.monitorTags = monitorTags;
            return this;
        }

        /**
         * Each call makes a new DODCriteriaInput from the current builder values, sharing the same
         * list references with the builder.
         */
        public DODCriteriaInput build() {
            return new DODCriteriaInput(timeRange, dataProductUuids, audienceUuids, domainUuids, tags, monitorTags);
        }

    }

}
