/*
 * Holds one job execution history record as a serializable object. It has a no-argument
 * constructor, a full constructor, getters and setters, and a nested Builder that collects the
 * same eleven values and passes them to the full constructor. toString prints only the fields that
 * are not null, each formatted by GraphQLRequestSerializer.getEntry.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

public class JobExecutionHistoryLog implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after changes, as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The hand-written constructor, the setter and the Builder shown here contain no null check of
     * their own. When the UUID is null, toString simply omits it.
     */
    @NonNull
    private String jobExecutionUuid;

    /**
     * Start and end times are kept as unparsed strings.
     */
    private String startTime;

    private JobExecutionStatus status;

    private String endTime;

    /**
     * This text form is stored separately from the structured exceptionsDetail list. The two are
     * set independently, and no code here keeps them consistent.
     */
    private String exceptions;

    /**
     * The constructor, the setter and the Builder all store the caller's list reference directly.
     * Later changes to that list are visible through this object.
     */
    private List<JobExecutionException> exceptionsDetail;

    private List<VariableValue> runtimeVariables;

    private ComparisonDataSourceType comparisonDataSourceType;

    /**
     * The counts and the duration use boxed types, so null can mean absent. toString checks for
     * null before printing each one.
     */
    private Integer totalInvocationsCount;

    private Integer totalResultCount;

    private Double totalExecutionDuration;

    public JobExecutionHistoryLog() {
    }

    /**
     * Arguments are assigned positionally, with no checks. Builder.build depends on this exact
     * parameter order.
     */
    public JobExecutionHistoryLog(String jobExecutionUuid, String startTime, JobExecutionStatus status, String endTime,
            String exceptions, List<JobExecutionException> exceptionsDetail, List<VariableValue> runtimeVariables,
            ComparisonDataSourceType comparisonDataSourceType, Integer totalInvocationsCount, Integer totalResultCount,
            Double totalExecutionDuration) {
        this.jobExecutionUuid = jobExecutionUuid;
        this.startTime = startTime;
        this.status = status;
        this.endTime = endTime;
        this.exceptions = exceptions;
        this.exceptionsDetail = exceptionsDetail;
        this.runtimeVariables = runtimeVariables;
        this.comparisonDataSourceType = comparisonDataSourceType;
        this.totalInvocationsCount = totalInvocationsCount;
        this.totalResultCount = totalResultCount;
        this.totalExecutionDuration = totalExecutionDuration;
    }

    public String getJobExecutionUuid() {
        // The getters return the stored references as they are, including the lists.
        return jobExecutionUuid;
    }

    public void setJobExecutionUuid(String jobExecutionUuid) {
        this.jobExecutionUuid = jobExecutionUuid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public JobExecutionStatus getStatus() {
        return status;
    }

    public void setStatus(JobExecutionStatus status) {
        this.status = status;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExceptions() {
        return exceptions;
    }

    public void setExceptions(String exceptions) {
        this.exceptions = exceptions;
    }

    public List<JobExecutionException> getExceptionsDetail() {
        return exceptionsDetail;
    }

    public void setExceptionsDetail(List<JobExecutionException> exceptionsDetail) {
        this.exceptionsDetail = exceptionsDetail;
    }

    public List<VariableValue> getRuntimeVariables() {
        return runtimeVariables;
    }

    public void setRuntimeVariables(List<VariableValue> runtimeVariables) {
        this.runtimeVariables = runtimeVariables;
    }

    public ComparisonDataSourceType getComparisonDataSourceType() {
        return comparisonDataSourceType;
    }

    public void setComparisonDataSourceType(ComparisonDataSourceType comparisonDataSourceType) {
        this.comparisonDataSourceType = comparisonDataSourceType;
    }

    public Integer getTotalInvocationsCount() {
        return totalInvocationsCount;
    }

    public void setTotalInvocationsCount(Integer totalInvocationsCount) {
        this.totalInvocationsCount = totalInvocationsCount;
    }

    public Integer getTotalResultCount() {
        return totalResultCount;
    }

    public void setTotalResultCount(Integer totalResultCount) {
        this.totalResultCount = totalResultCount;
    }

    public Double getTotalExecutionDuration() {
        return totalExecutionDuration;
    }

    public void setTotalExecutionDuration(Double totalExecutionDuration) {
        this.totalExecutionDuration = totalExecutionDuration;
    }

    @Override
    public String toString() {
        // The joiner wraps the entries in "{ " and " }", separated by ", ". For example, with only
        // jobExecutionUuid and totalResultCount set, the result is "{ jobExecutionUuid: X,
        // totalResultCount: Y }", where X and Y are whatever getEntry renders. With every field
        // null, the result is "{  }", the prefix and suffix with nothing between.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (jobExecutionUuid != null) {
            joiner.add("jobExecutionUuid: " + GraphQLRequestSerializer.getEntry(jobExecutionUuid));
        }
        if (startTime != null) {
            joiner.add("startTime: " + GraphQLRequestSerializer.getEntry(startTime));
        }
        if (status != null) {
            joiner.add("status: " + GraphQLRequestSerializer.getEntry(status));
        }
        if (endTime != null) {
            joiner.add("endTime: " + GraphQLRequestSerializer.getEntry(endTime));
        }
        if (exceptions != null) {
            joiner.add("exceptions: " + GraphQLRequestSerializer.getEntry(exceptions));
        }
        // Lists are handed to getEntry as a whole, so an empty list is still printed, while a null
        // list is skipped.
        if (exceptionsDetail != null) {
            joiner.add("exceptionsDetail: " + GraphQLRequestSerializer.getEntry(exceptionsDetail));
        }
        if (runtimeVariables != null) {
            joiner.add("runtimeVariables: " + GraphQLRequestSerializer.getEntry(runtimeVariables));
        }
        if (comparisonDataSourceType != null) {
            joiner.add("comparisonDataSourceType: " + GraphQLRequestSerializer.getEntry(comparisonDataSourceType));
        }
        if (totalInvocationsCount != null) {
            joiner.add("totalInvocationsCount: " + GraphQLRequestSerializer.getEntry(totalInvocationsCount));
        }
        if (totalResultCount != null) {
            joiner.add("totalResultCount: " + GraphQLRequestSerializer.getEntry(totalResultCount));
        }
        if (totalExecutionDuration != null) {
            joiner.add("totalExecutionDuration: " + GraphQLRequestSerializer.getEntry(totalExecutionDuration));
        }
        return joiner.toString();
    }

    /**
     * Each call returns a new Builder whose fields all start as null.
     */
    public static JobExecutionHistoryLog.Builder builder() {
        return new JobExecutionHistoryLog.Builder();
    }

    /**
     * Mirrors the eleven fields of the outer class. Each setter stores its value and returns the
     * builder for chaining.
     */
    public static class Builder {
        private String jobExecutionUuid;
        private String startTime;
        private JobExecutionStatus status;
        private String endTime;
        private String exceptions;
        private List<JobExecutionException> exceptionsDetail;
        private List<VariableValue> runtimeVariables;
        private ComparisonDataSourceType comparisonDataSourceType;
        private Integer totalInvocationsCount;
        private Integer totalResultCount;
        private Double totalExecutionDuration;

        public JobExecutionHistoryLog.Builder setJobExecutionUuid(String jobExecutionUuid) {
            this.jobExecutionUuid = jobExecutionUuid;
            return this;
        }

        public JobExecutionHistoryLog.Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public JobExecutionHistoryLog.Builder setStatus(JobExecutionStatus status) {
            this.status = status;
            return this;
        }

        public JobExecutionHistoryLog.Builder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public JobExecutionHistoryLog.Builder setExceptions(String exceptions) {
            this.exceptions = exceptions;
            return this;
        }

        public JobExecutionHistoryLog.Builder setExceptionsDetail(List<JobExecutionException> exceptionsDetail) {
            this.exceptionsDetail = exceptionsDetail;
            return this;
        }

        public JobExecutionHistoryLog.Builder setRuntimeVariables(List<VariableValue> runtimeVariables) {
            this.runtimeVariables = runtimeVariables;
            return this;
        }

        public JobExecutionHistoryLog.Builder setComparisonDataSourceType(
                ComparisonDataSourceType comparisonDataSourceType) {
            this.comparisonDataSourceType = comparisonDataSourceType;
            return this;
        }

        public JobExecutionHistoryLog.Builder setTotalInvocationsCount(Integer totalInvocationsCount) {
            this.totalInvocationsCount = totalInvocationsCount;
            return this;
        }

        public JobExecutionHistoryLog.Builder setTotalResultCount(Integer totalResultCount) {
            this.totalResultCount = totalResultCount;
            return this;
        }

        public JobExecutionHistoryLog.Builder setTotalExecutionDuration(Double totalExecutionDuration) {
            this.totalExecutionDuration = totalExecutionDuration;
            return this;
        }

        /**
         * The values are passed in the full constructor's parameter order. startTime, endTime and
         * exceptions are all Strings, so reordering either this call or the constructor would swap
         * those values silently rather than fail to compile. Each call builds a new instance, but
         * repeated builds share the same list references.
         */
        public JobExecutionHistoryLog build() {
            return new JobExecutionHistoryLog(jobExecutionUuid, startTime, status, endTime, exceptions,
                    exceptionsDetail, runtimeVariables, comparisonDataSourceType, totalInvocationsCount,
                    totalResultCount, totalExecutionDuration);
        }
    }
}
