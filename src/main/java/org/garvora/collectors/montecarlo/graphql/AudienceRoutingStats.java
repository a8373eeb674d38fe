/*
 * Holds the routing statistics for one audience: its uuid and label, two coverage counts and a
 * sample list of MconMonitorPair entries. Lombok's @Getter supplies the getters, while the
 * setters, the all-field constructor and the nested Builder are written out by hand. Builder only
 * gathers values and hands them to that constructor in one step. toString renders each field
 * through GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class AudienceRoutingStats implements Serializable {

    /**
     * Fixed so that serialized instances stay readable across rebuilds, as long as the fields keep
     * compatible types.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String audienceUuid;
    @NonNull
    private String audienceLabel;

    /**
     * These are plain ints, so an object from the no-argument constructor or a Builder with these
     * setters unused reports 0 rather than null.
     */
    private int mconsCoveredByTableMonitors;
    private int mconsCoveredByNotificationRouting;

    @NonNull
    private List<MconMonitorPair> sampleMconsRoutingNotTableMonitor;

    /**
     * Leaves every reference field null and both counts at 0 until the setters are called.
     */
    public AudienceRoutingStats() {
    }

    public AudienceRoutingStats(String audienceUuid, String audienceLabel, int mconsCoveredByTableMonitors, int mconsCoveredByNotificationRouting, List<MconMonitorPair> sampleMconsRoutingNotTableMonitor) {
        this.audienceUuid = audienceUuid;
        this.audienceLabel = audienceLabel;
        this.mconsCoveredByTableMonitors = mconsCoveredByTableMonitors;
        this.mconsCoveredByNotificationRouting = mconsCoveredByNotificationRouting;
        this.sampleMconsRoutingNotTableMonitor = sampleMconsRoutingNotTableMonitor;
    }

    public void setAudienceUuid(String audienceUuid) {
        this.audienceUuid = audienceUuid;
    }

    public void setAudienceLabel(String audienceLabel) {
        this.audienceLabel = audienceLabel;
    }

    public void setMconsCoveredByTableMonitors(int mconsCoveredByTableMonitors) {
        this.mconsCoveredByTableMonitors = mconsCoveredByTableMonitors;
    }

    public void setMconsCoveredByNotificationRouting(int mconsCoveredByNotificationRouting) {
        this.mconsCoveredByNotificationRouting = mconsCoveredByNotificationRouting;
    }

    public void setSampleMconsRoutingNotTableMonitor(List<MconMonitorPair> sampleMconsRoutingNotTableMonitor) {
        this.sampleMconsRoutingNotTableMonitor = sampleMconsRoutingNotTableMonitor;
    }

    /**
     * Collects values through chained setters, and any setter not called leaves its field at null
     * or 0. build can be called more than once, and each call produces a new object from the
     * current values.
     */
    public static class Builder {

        private String audienceUuid;
        private String audienceLabel;
        private int mconsCoveredByTableMonitors;
        private int mconsCoveredByNotificationRouting;
        private List<MconMonitorPair> sampleMconsRoutingNotTableMonitor;

        public Builder setAudienceUuid(final String value) {
            this.audienceUuid = value;
            return this;
        }

        public Builder setAudienceLabel(final String value) {
            this.audienceLabel = value;
            return this;
        }

        public Builder setMconsCoveredByTableMonitors(final int value) {
            this.mconsCoveredByTableMonitors = value;
            return this;
        }

        public Builder setMconsCoveredByNotificationRouting(final int value) {
            this.mconsCoveredByNotificationRouting = value;
            return this;
        }

        public Builder setSampleMconsRoutingNotTableMonitor(final List<MconMonitorPair> value) {
            this.sampleMconsRoutingNotTableMonitor = value;
            return this;
        }

        /**
         * Passes the five values in the constructor's parameter order. The list reference is
         * handed over as is, so later changes to that list show through the built object.
         */
        public AudienceRoutingStats build() {
            return new AudienceRoutingStats(
                    audienceUuid, audienceLabel, mconsCoveredByTableMonitors, mconsCoveredByNotificationRouting, sampleMconsRoutingNotTableMonitor);
        }
    }

    @Override
    public String toString() {
        // Wraps the parts in braces with comma separators. A null uuid, label or sample list is
        // left out entirely, while the two counts always appear. For example, an object with only
        // the counts set yields just the mconsCoveredByTableMonitors and
        // mconsCoveredByNotificationRouting entries, in that order.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (this.audienceUuid != null) {
            joiner.add("audienceUuid: " + GraphQLRequestSerializer.getEntry(audienceUuid));
        }
        if (this.audienceLabel != null) {
            joiner.add("audienceLabel: " + GraphQLRequestSerializer.getEntry(audienceLabel));
        }
        joiner.add(
                "mconsCoveredByTableMonitors: " + GraphQLRequestSerializer.getEntry(mconsCoveredByTableMonitors));
        joiner.add("mconsCoveredByNotificationRouting: "
                + GraphQLRequestSerializer.getEntry(mconsCoveredByNotificationRouting));
        if (sampleMconsRoutingNotTableMonitor != null) {
            joiner.add("sampleMconsRoutingNotTableMonitor: "
                    + GraphQLRequestSerializer.getEntry(sampleMconsRoutingNotTableMonitor));
        }
        return joiner.toString();
    }

    public static Builder builder() {
        return new Builder();
    }
}
