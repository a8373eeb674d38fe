/*
 * Holds one task's performance summary as a GraphQL data class: identity and integration type, run
 * counts and timing, failure rate and raw run rows. It implements IEtlAssetPerformanceSummary
 * through its getters. It can be made with the no-argument constructor and setters, with the
 * all-arguments constructor, or through a Builder that feeds that constructor. toString prints
 * only the fields that are set, formatting each value with GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class TaskPerformanceSummary implements Serializable, IEtlAssetPerformanceSummary {

    private static final long serialVersionUID = 1L;

    @NonNull
    private String mcon;

    @NonNull
    private String displayName;

    @NonNull
    private EtlType integrationType;

    /**
     * Primitive, so it defaults to 0 and toString always prints it, even when it was never set.
     */
    private int runCount;

    @NonNull
    private String lastRunUuid;

    @NonNull
    private String lastRunStartTime;

    /**
     * Unmarked, like avgRunDuration and the trend fields; toString omits it when null.
     */
    private String lastRunEndTime;

    @NonNull
    private EtlRunStatus lastRunStatus;

    /**
     * Boxed Integer, so null means no value and toString leaves it out, while a set 0 is printed.
     */
    private Integer avgRunDuration;

    /**
     * Boxed Double, so a missing trend stays null and is left out of toString.
     */
    private Double runDurationTrend7d;

    private EtlDurationTrendIssue runDurationTrend7dIssue;

    /**
     * Primitive double: an unset rate reads as 0.0 and is always printed, so an unset rate and a
     * true zero give the same entry.
     */
    private double failureRate;

    /**
     * Nested string lists; the constructor and setter store the given outer list itself, not a
     * copy, so later changes by the caller show through getRuns.
     */
    @NonNull
    private List<List<String>> runs;

    public TaskPerformanceSummary() {
    }

    /**
     * Assigns every field as given, with no checks; Builder.build delegates here with its fields
     * in this parameter order.
     */
    public TaskPerformanceSummary(String mcon, String displayName, EtlType integrationType, int runCount, String lastRunUuid, String lastRunStartTime, String lastRunEndTime, EtlRunStatus lastRunStatus, Integer avgRunDuration, Double runDurationTrend7d, EtlDurationTrendIssue runDurationTrend7dIssue, double failureRate, List<List<String>> runs) {
        this.mcon = mcon;
        this.displayName = displayName;
        this.integrationType = integrationType;
        this.runCount = runCount;
        this.lastRunUuid = lastRunUuid;
        this.lastRunStartTime = lastRunStartTime;
        this.lastRunEndTime = lastRunEndTime;
        this.lastRunStatus = lastRunStatus;
        this.avgRunDuration = avgRunDuration;
        this.runDurationTrend7d = runDurationTrend7d;
        this.runDurationTrend7dIssue = runDurationTrend7dIssue;
        this.failureRate = failureRate;
        this.runs = runs;
    }

    /**
     * Each getter overrides IEtlAssetPerformanceSummary, so code typed to that interface reads
     * these values.
     */
    @Override
    public String getMcon() {
        return mcon;
    }
    /**
     * These setters return void, unlike the Builder's chainable setters.
     */
    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Integration ETL type
     */

    @Override
    public EtlType getIntegrationType() {
        return integrationType;
    }
    public void setIntegrationType(EtlType integrationType) {
        this.integrationType = integrationType;
    }

    @Override
    public int getRunCount() {
        return runCount;
    }
    public void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    @Override
    public String getLastRunUuid() {
        return lastRunUuid;
    }
    public void setLastRunUuid(String lastRunUuid) {
        this.lastRunUuid = lastRunUuid;
    }

    @Override
    public String getLastRunStartTime() {
        return lastRunStartTime;
    }
    public void setLastRunStartTime(String lastRunStartTime) {
        this.lastRunStartTime = lastRunStartTime;
    }

    @Override
    public String getLastRunEndTime() {
        return lastRunEndTime;
    }
    public void setLastRunEndTime(String lastRunEndTime) {
        this.lastRunEndTime = lastRunEndTime;
    }

    @Override
    public EtlRunStatus getLastRunStatus() {
        return lastRunStatus;
    }
    public void setLastRunStatus(EtlRunStatus lastRunStatus) {
        this.lastRunStatus = lastRunStatus;
    }

    @Override
    public Integer getAvgRunDuration() {
        return avgRunDuration;
    }
    public void setAvgRunDuration(Integer avgRunDuration) {
        this.avgRunDuration = avgRunDuration;
    }

    @Override
    public Double getRunDurationTrend7d() {
        return runDurationTrend7d;
    }
    public void setRunDurationTrend7d(Double runDurationTrend7d) {
        this.runDurationTrend7d = runDurationTrend7d;
    }

    @Override
    public EtlDurationTrendIssue getRunDurationTrend7dIssue() {
        return runDurationTrend7dIssue;
    }
    public void setRunDurationTrend7dIssue(EtlDurationTrendIssue runDurationTrend7dIssue) {
        this.runDurationTrend7dIssue = runDurationTrend7dIssue;
    }

    @Override
    public double getFailureRate() {
        return failureRate;
    }
    public void setFailureRate(double failureRate) {
        this.failureRate = failureRate;
    }

    @Override
    public List<List<String>> getRuns() {
        return runs;
    }
    public void setRuns(List<List<String>> runs) {
        this.runs = runs;
    }

    @Override
    public String toString() {
        // Entries are joined with ", " between "{ " and " }". Reference fields appear only when
        // non-null and the two primitives always appear, so a default instance prints { runCount:
        // …, failureRate: … }, with the values rendered by getEntry.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }

        if (displayName != null) {
            joiner.add("displayName: " + GraphQLRequestSerializer.getEntry(displayName));
        }

        if (integrationType != null) {
            joiner.add("integrationType: " + GraphQLRequestSerializer.getEntry(integrationType));
        }

        joiner.add("runCount: " + GraphQLRequestSerializer.getEntry(runCount));

        if (lastRunUuid != null) {
            joiner.add("lastRunUuid: " + GraphQLRequestSerializer.getEntry(lastRunUuid));
        }

        if (lastRunStartTime != null) {
            joiner.add("lastRunStartTime: " + GraphQLRequestSerializer.getEntry(lastRunStartTime));
        }

        if (lastRunEndTime != null) {
            joiner.add("lastRunEndTime: " + GraphQLRequestSerializer.getEntry(lastRunEndTime));
        }

        if (lastRunStatus != null) {
            joiner.add("lastRunStatus: " + GraphQLRequestSerializer.getEntry(lastRunStatus));
        }

        if (avgRunDuration != null) {
            joiner.add("avgRunDuration: " + GraphQLRequestSerializer.getEntry(avgRunDuration));
        }

        if (runDurationTrend7d != null) {
            joiner.add("runDurationTrend7d: " + GraphQLRequestSerializer.getEntry(runDurationTrend7d));
        }

        if (runDurationTrend7dIssue != null) {
            joiner.add("runDurationTrend7dIssue: " + GraphQLRequestSerializer.getEntry(runDurationTrend7dIssue));
        }

        // failureRate is printed without a null test for the same reason as runCount: it is a
        // primitive.
        joiner.add("failureRate: " + GraphQLRequestSerializer.getEntry(failureRate));

        if (runs != null) {
            joiner.add("runs: " + GraphQLRequestSerializer.getEntry(runs));
        }

        return joiner.toString();
    }

    /**
     * Returns a new, empty Builder; builders share no state with each other.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values through chainable setters and builds a summary on demand; unset fields keep
     * Java defaults (null, 0, 0.0) and go to the constructor unchecked.
     */
    public static class Builder {

        private String mcon;
        private String displayName;
        private EtlType integrationType;
        private int runCount;
        private String lastRunUuid;
        private String lastRunStartTime;
        private String lastRunEndTime;
        private EtlRunStatus lastRunStatus;
        private Integer avgRunDuration;
        private Double runDurationTrend7d;
        private EtlDurationTrendIssue runDurationTrend7dIssue;
        private double failureRate;
        private List<List<String>> runs;

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setIntegrationType(EtlType integrationType) {
            this.integrationType = integrationType;
            return this;
        }

        public Builder setRunCount(int runCount) {
            this.runCount = runCount;
            return this;
        }

        public Builder setLastRunUuid(String lastRunUuid) {
            this.lastRunUuid = lastRunUuid;
            return this;
        }

        public Builder setLastRunStartTime(String lastRunStartTime) {
            this.lastRunStartTime = lastRunStartTime;
            return this;
        }

        public Builder setLastRunEndTime(String lastRunEndTime) {
            this.lastRunEndTime = lastRunEndTime;
            return this;
        }

        public Builder setLastRunStatus(EtlRunStatus lastRunStatus) {
            this.lastRunStatus = lastRunStatus;
            return this;
        }

        public Builder setAvgRunDuration(Integer avgRunDuration) {
            this.avgRunDuration = avgRunDuration;
            return this;
        }

        public Builder setRunDurationTrend7d(Double runDurationTrend7d) {
            this.runDurationTrend7d = runDurationTrend7d;
            return this;
        }

        public Builder setRunDurationTrend7dIssue(EtlDurationTrendIssue runDurationTrend7dIssue) {
            this.runDurationTrend7dIssue = runDurationTrend7dIssue;
            return this;
        }

        public Builder setFailureRate(double failureRate) {
            this.failureRate = failureRate;
            return this;
        }

        public Builder setRuns(List<List<String>> runs) {
            this.runs = runs;
            return this;
        }

        /**
         * Each call makes a new instance from the current values, so one builder can produce
         * several summaries, and they all share the same runs list reference.
         */
        public TaskPerformanceSummary build() {
            return new TaskPerformanceSummary(mcon, displayName, integrationType, runCount, lastRunUuid, lastRunStartTime, lastRunEndTime, lastRunStatus, avgRunDuration, runDurationTrend7d, runDurationTrend7dIssue, failureRate, runs);
        }
    }
}
