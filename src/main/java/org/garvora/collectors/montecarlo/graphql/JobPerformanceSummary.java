/*
 * Holds one job's performance summary: identity, integration type, run count, last-run details,
 * duration average and trend, failure rate and a nested list of runs. Values go in through the
 * all-arguments constructor, the setters or the nested Builder. The Builder's build passes its
 * fields to that constructor in declaration order. The getters implement
 * IEtlAssetPerformanceSummary. toString renders a brace-wrapped list of name-value pairs using the
 * GraphQL request serializer. Fields marked non-null are left null by the no-argument constructor
 * and by an unfilled builder until they are set.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class JobPerformanceSummary implements Serializable, IEtlAssetPerformanceSummary {
    /**
     * Fixed serial version, so Java serialization treats the class as compatible across recompiles
     * as long as it stays 1.
     */
    private static final long serialVersionUID = 1L;
    @NonNull
    private String mcon;
    @NonNull
    private String displayName;
    @NonNull
    private EtlType integrationType;
    /**
     * Primitive, so it defaults to 0 and is always printed by toString.
     */
    private int runCount;
    @NonNull
    private String lastRunUuid;
    @NonNull
    private String lastRunStartTime;
    /**
     * Unlike the start time, the end time carries no non-null mark, so it can be absent.
     */
    private String lastRunEndTime;
    @NonNull
    private EtlRunStatus lastRunStatus;
    /**
     * Boxed types let the average duration, trend and trend issue be null when there is no value;
     * toString then omits them.
     */
    private Integer avgRunDuration;
    private Double runDurationTrend7d;
    private EtlDurationTrendIssue runDurationTrend7dIssue;
    /**
     * Primitive double, so it reads 0.0 when never set and, like runCount, always appears in
     * toString.
     */
    private double failureRate;
    /**
     * The object stores the list reference it is given, so later changes to that list by the
     * caller show through getRuns.
     */
    @NonNull
    private List<List<String>> runs;

    /**
     * Leaves every reference field null, including those marked non-null, and runCount and
     * failureRate at zero; setters must fill them.
     */
    public JobPerformanceSummary() {
    }

    /**
     * Parameters follow field declaration order, which build relies on when it passes its fields
     * positionally.
     */
    public JobPerformanceSummary(
            String mcon
            , String displayName
            , EtlType integrationType
            , int runCount
            , String lastRunUuid
            , String lastRunStartTime
            , String lastRunEndTime
            , EtlRunStatus lastRunStatus
            , Integer avgRunDuration
            , Double runDurationTrend7d
            , EtlDurationTrendIssue runDurationTrend7dIssue
            , double failureRate
            , List<List<String>> runs
    ) {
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
     * MCON identifier for the asset .
     */
    @Override
    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    /**
     * The display name for the asset .
     */
    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * The integration type.
     */
    @Override
    public EtlType getIntegrationType() {
        return integrationType;
    }

    public void setIntegrationType(EtlType integrationType) {
        this.integrationType = integrationType;
    }

    /**
     * The total number of runs.
     */
    @Override
    public int getRunCount() {
        return runCount;
    }

    public void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    /**
     * The UUID of the last run.
     */
    @Override
    public String getLastRunUuid() {
        return lastRunUuid;
    }

    public void setLastRunUuid(String lastRunUuid) {
        this.lastRunUuid = lastRunUuid;
    }

    /**
     * Last run start time.
     */
    @Override
    public String getLastRunStartTime() {
        return lastRunStartTime;
    }

    public void setLastRunStartTime(String lastRunStartTime) {
        this.lastRunStartTime = lastRunStartTime;
    }

    /**
     * Last run end time.
     */
    @Override
    public String getLastRunEndTime() {
        return lastRunEndTime;
    }

    public void setLastRunEndTime(String lastRunEndTime) {
        this.lastRunEndTime = lastRunEndTime;
    }

    /**
     * The status of the most recent job run.
     */
    @Override
    public EtlRunStatus getLastRunStatus() {
        return lastRunStatus;
    }

    public void setLastRunStatus(EtlRunStatus lastRunStatus) {
        this.lastRunStatus = lastRunStatus;
    }

    /**
     * Average run duration.
     */
    @Override
    public Integer getAvgRunDuration() {
        return avgRunDuration;
    }

    public void setAvgRunDuration(Integer avgRunDuration) {
        this.avgRunDuration = avgRunDuration;
    }

    /**
     * 7-days run duration trend.
     */
    @Override
    public Double getRunDurationTrend7d() {
        return runDurationTrend7d;
    }

    public void setRunDurationTrend7d(Double runDurationTrend7d) {
        this.runDurationTrend7d = runDurationTrend7d;
    }

    /**
     * Indicated if the trend data might be skewed because of a particular issue.
     */
    @Override
    public EtlDurationTrendIssue getRunDurationTrend7dIssue() {
        return runDurationTrend7dIssue;
    }

    public void setRunDurationTrend7dIssue(EtlDurationTrendIssue runDurationTrend7dIssue) {
        this.runDurationTrend7dIssue = runDurationTrend7dIssue;
    }

    /**
     * Job failures rate.
     */
    @Override
    public double getFailureRate() {
        return failureRate;
    }

    public void setFailureRate(double failureRate) {
        this.failureRate = failureRate;
    }

    /**
     * Returns the stored nested list as is, with no description of its own.
     */
    @Override
    public List<List<String>> getRuns() {
        return runs;
    }

    public void setRuns(List<List<String>> runs) {
        this.runs = runs;
    }

    @Override
    public String toString() {
        // Entries are joined with a comma and space inside braces.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");

        // Each reference field is added only when non-null. A summary with just mcon set prints
        // three entries: mcon, runCount and failureRate.
        if (this.mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (this.displayName != null) {
            joiner.add("displayName: " + GraphQLRequestSerializer.getEntry(displayName));
        }
        if (this.integrationType != null) {
            joiner.add("integrationType: " + GraphQLRequestSerializer.getEntry(integrationType));
        }
        // runCount and failureRate are primitives and always added, so the output is never bare
        // empty braces.
        joiner.add("runCount: " + GraphQLRequestSerializer.getEntry(runCount));
        if (this.lastRunUuid != null) {
            joiner.add("lastRunUuid: " + GraphQLRequestSerializer.getEntry(lastRunUuid));
        }
        if (this.lastRunStartTime != null) {
            joiner.add("lastRunStartTime: " + GraphQLRequestSerializer.getEntry(lastRunStartTime));
        }
        if (this.lastRunEndTime != null) {
            joiner.add("lastRunEndTime: " + GraphQLRequestSerializer.getEntry(lastRunEndTime));
        }
        if (this.lastRunStatus != null) {
            joiner.add("lastRunStatus: " + GraphQLRequestSerializer.getEntry(lastRunStatus));
        }
        if (this.avgRunDuration != null) {
            joiner.add("avgRunDuration: " + GraphQLRequestSerializer.getEntry(avgRunDuration));
        }
        if (this.runDurationTrend7d != null) {
            joiner.add("runDurationTrend7d: " + GraphQLRequestSerializer.getEntry(runDurationTrend7d));
        }
        if (this.runDurationTrend7dIssue != null) {
            joiner.add("runDurationTrend7dIssue: " + GraphQLRequestSerializer.getEntry(runDurationTrend7dIssue));
        }
        joiner.add("failureRate: " + GraphQLRequestSerializer.getEntry(failureRate));
        // runs is handed to getEntry as a whole list, leaving the formatting of its nested lists
        // to the serializer.
        if (this.runs != null) {
            joiner.add("runs: " + GraphQLRequestSerializer.getEntry(runs));
        }

        return joiner.toString();
    }

    /**
     * Starts a fresh builder; builder fields left unset reach the summary as null or zero.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable builder with the same fields as the summary. Each setter returns the builder for
     * chaining and may be called again to overwrite a value.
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

        /**
         * MCON identifier for the asset .
         */
        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        /**
         * The display name for the asset .
         */
        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /**
         * The integration type.
         */
        public Builder setIntegrationType(EtlType integrationType) {
            this.integrationType = integrationType;
            return this;
        }

        /**
         * The total number of runs.
         */
        public Builder setRunCount(int runCount) {
            this.runCount = runCount;
            return this;
        }

        /**
         * The UUID of the last run.
         */
        public Builder setLastRunUuid(String lastRunUuid) {
            this.lastRunUuid = lastRunUuid;
            return this;
        }

        /**
         * Last run start time.
         */
        public Builder setLastRunStartTime(String lastRunStartTime) {
            this.lastRunStartTime = lastRunStartTime;
            return this;
        }

        /**
         * Last run end time.
         */
        public Builder setLastRunEndTime(String lastRunEndTime) {
            this.lastRunEndTime = lastRunEndTime;
            return this;
        }

        /**
         * The status of the most recent job run.
         */
        public Builder setLastRunStatus(EtlRunStatus lastRunStatus) {
            this.lastRunStatus = lastRunStatus;
            return this;
        }

        /**
         * Average run duration.
         */
        public Builder setAvgRunDuration(Integer avgRunDuration) {
            this.avgRunDuration = avgRunDuration;
            return this;
        }

        /**
         * 7-days run duration trend.
         */
        public Builder setRunDurationTrend7d(Double runDurationTrend7d) {
            this.runDurationTrend7d = runDurationTrend7d;
            return this;
        }

        /**
         * Indicated if the trend data might be skewed because of a particular issue.
         */
        public Builder setRunDurationTrend7dIssue(EtlDurationTrendIssue runDurationTrend7dIssue) {
            this.runDurationTrend7dIssue = runDurationTrend7dIssue;
            return this;
        }

        /**
         * Job failures rate.
         */
        public Builder setFailureRate(double failureRate) {
            this.failureRate = failureRate;
            return this;
        }

        public Builder setRuns(List<List<String>> runs) {
            this.runs = runs;
            return this;
        }

        /**
         * Creates a new summary from the builder's current values on each call. The builder keeps
         * those values, so repeated builds share the same runs list reference.
         */
        public JobPerformanceSummary build() {
            return new JobPerformanceSummary(mcon, displayName, integrationType, runCount, lastRunUuid, lastRunStartTime,
                                             lastRunEndTime, lastRunStatus, avgRunDuration, runDurationTrend7d,
                                             runDurationTrend7dIssue, failureRate, runs);
        }
    }
}
