/*
 * Holds one event group as a pair of a group key and its metadata, both nested objects. An
 * instance comes from the no-argument constructor plus setters, from the two-argument constructor,
 * or from the nested Builder. toString renders only the non-null parts, each formatted by
 * GraphQLRequestSerializer.getEntry, inside braces.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

public class MetricEventGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @NonNull
    private MetricEventGroupKey groupKey;

    @NonNull
    private MetricEventGroupMetadata groupMetadata;

    public MetricEventGroup() {
    }

    public MetricEventGroup(MetricEventGroupKey groupKey, MetricEventGroupMetadata groupMetadata) {
        this.groupKey = groupKey;
        this.groupMetadata = groupMetadata;
    }

    public MetricEventGroupKey getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(MetricEventGroupKey groupKey) {
        this.groupKey = groupKey;
    }

    public MetricEventGroupMetadata getGroupMetadata() {
        return groupMetadata;
    }

    public void setGroupMetadata(MetricEventGroupMetadata groupMetadata) {
        this.groupMetadata = groupMetadata;
    }

    @Override
    public String toString() {
        // Prefix "{ ", suffix " }" and delimiter ", " mean two things: with both fields null the
        // result is "{  }", and with only groupKey set it is "{ groupKey: ... }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (groupKey != null) {
            joiner.add("groupKey: " + GraphQLRequestSerializer.getEntry(groupKey));
        }
        if (groupMetadata != null) {
            joiner.add("groupMetadata: " + GraphQLRequestSerializer.getEntry(groupMetadata));
        }
        return joiner.toString();
    }

    public static Builder builder() { return new Builder(); }

    /**
     * Collects values in its own fields, then build() passes whatever is set, null included, to
     * the two-argument constructor, so one builder can produce several separate instances.
     */
    public static class Builder
    {
        private MetricEventGroupKey groupKey;
        private MetricEventGroupMetadata groupMetadata;

        public Builder setGroupKey(MetricEventGroupKey groupKey) {
            this.groupKey = groupKey;
            return this;
        }

        public Builder setGroupMetadata(MetricEventGroupMetadata groupMetadata) {
            this.groupMetadata = groupMetadata;
            return this;
        }

        public MetricEventGroup build() {
            return new MetricEventGroup(groupKey, groupMetadata);
        }
    }
}
