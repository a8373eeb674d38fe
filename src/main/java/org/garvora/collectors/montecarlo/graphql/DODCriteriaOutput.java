/*
 * Holds the criteria object read back from a GraphQL response: a time range, three lists of UUID
 * strings for data products, audiences and domains, and two lists of tag key/value pairs. You can
 * fill an instance through the no-argument constructor and setters, or through the nested Builder,
 * whose build() passes every collected value to the all-arguments constructor. Lists are stored by
 * reference exactly as given, so later changes to a caller's list show through the getters.
 * toString writes out only the fields that are not null, using the codegen library's request
 * serializer.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class DODCriteriaOutput implements Serializable {

    /**
     * Fixed at 1 so serialized forms stay compatible; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private TimeRangeOutput timeRange;
    private List<String> dataProductUuids;
    private List<String> audienceUuids;
    private List<String> domainUuids;
    private List<TagKeyValuePairOutput> tags;
    private List<TagKeyValuePairOutput> monitorTags;

    public DODCriteriaOutput() {
    }

    /**
     * Every argument is assigned as is, with no copying and no null checks, so any field may end
     * up null.
     */
    public DODCriteriaOutput(TimeRangeOutput timeRange, List<String> dataProductUuids, List<String> audienceUuids, List<String> domainUuids, List<TagKeyValuePairOutput> tags, List<TagKeyValuePairOutput> monitorTags) {
        this.timeRange = timeRange;
        this.dataProductUuids = dataProductUuids;
        this.audienceUuids = audienceUuids;
        this.domainUuids = domainUuids;
        this.tags = tags;
        this.monitorTags = monitorTags;
    }

    public TimeRangeOutput getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(TimeRangeOutput timeRange) {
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

    public List<TagKeyValuePairOutput> getTags() {
        return tags;
    }

    public void setTags(List<TagKeyValuePairOutput> tags) {
        this.tags = tags;
    }

    public List<TagKeyValuePairOutput> getMonitorTags() {
        return monitorTags;
    }

    public void setMonitorTags(List<TagKeyValuePairOutput> monitorTags) {
        this.monitorTags = monitorTags;
    }

    @Override
    public String toString() {
        // The prefix and suffix are always emitted, so an instance with every field null prints as
        // "{  }", with two spaces between the braces.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (timeRange != null) {
            // getEntry renders the value in GraphQL literal form rather than through its own
            // toString, so nested objects and lists print the way the serializer writes them into
            // a request.
            joiner.add("timeRange: " + GraphQLRequestSerializer.getEntry(timeRange));
        }
        if (dataProductUuids != null) {
            joiner.add("dataProductUuids: " + GraphQLRequestSerializer.getEntry(dataProductUuids));
        }
        if (audienceUuids != null) {
            joiner.add("audienceUuids: " + GraphQLRequestSerializer.getEntry(audienceUuids));
        }
        if (domainUuids != null) {
            joiner.add("domainUuids: " + GraphQLRequestSerializer.getEntry(domainUuids));
        }
        if (tags != null) {
            joiner.add("tags: " + GraphQLRequestSerializer.getEntry(tags));
        }
        // Null checks, rather than empty checks, decide inclusion: an empty list still appears as
        // a field, while a null list is left out.
        if (monitorTags != null) {
            joiner.add("monitorTags: " + GraphQLRequestSerializer.getEntry(monitorTags));
        }
        return joiner.toString();
    }

    /**
     * Each call returns a fresh Builder with every field null, so separate builds never share
     * settings.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter stores its argument and returns the same builder, which lets calls chain. A
     * value that is never set reaches the built object as null and is then left out of toString.
     */
    public static class Builder {

        private TimeRangeOutput timeRange;
        private List<String> dataProductUuids;
        private List<String> audienceUuids;
        private List<String> domainUuids;
        private List<TagKeyValuePairOutput> tags;
        private List<TagKeyValuePairOutput> monitorTags;

        public Builder setTimeRange(TimeRangeOutput timeRange) {
            this.timeRange = timeRange;
            return this;
        }

        public Builder setDataProductUuids(List<String> dataProductUuids) {
            this.dataProductUuids = dataProductUuids;
            return this;
        }

        public Builder setAudienceUuids(List<String> audienceUuids) {
            this.audienceUuids = audienceUuids;
            return this;
        }

        public Builder setDomainUuids(List<String> domainUuids) {
            this.domainUuids = domainUuids;
            return this;
        }

        public Builder setTags(List<TagKeyValuePairOutput> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setMonitorTags(List<TagKeyValuePairOutput> monitorTags) {
            this.monitorTags = monitorTags;
            return this;
        }

        /**
         * build() can be called more than once; each result is a new object, but all of them hold
         * the same list references the builder was given.
         */
        public DODCriteriaOutput build() {
            return new DODCriteriaOutput(timeRange, dataProductUuids, audienceUuids, domainUuids, tags, monitorTags);
        }
    }
}
