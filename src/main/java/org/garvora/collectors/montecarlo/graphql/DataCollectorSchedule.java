/*
 * Holds one schedule record as a mutable, serializable value object, with one field per schedule
 * attribute: identifiers, output targets, timing settings given either as an interval or as
 * crontab lines, and status flags with their delete and skip reasons. Values get in through one of
 * three routes: the no-argument constructor plus setters, the all-arguments constructor, or the
 * nested Builder, whose build call forwards every collected value by position to that constructor.
 * No method validates, parses or derives anything, and getters hand back exactly what was stored,
 * including list references. toString renders the current state as a brace-delimited list of name:
 * value pairs, formats each value through GraphQLRequestSerializer.getEntry and leaves out
 * reference fields that are null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

@SuppressWarnings("unused")
public class DataCollectorSchedule implements Serializable {

    /**
     * Fixed stream version for Java serialization: a serialized instance can be read back only
     * while this value matches, so changing it makes previously written instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String id;

    @NonNull
    private String uuid;

    @NonNull
    private String dcId;

    @NonNull
    private String resourceId;

    private String connectionId;

    private String projectId;

    @NonNull
    private String outputStream;

    private String outputS3Bucket;

    private String lastJobId;

    @NonNull
    private String jobType;

    @NonNull
    private DataCollectorScheduleModelScheduleType scheduleType;

    @NonNull
    private String createdOn;

    /**
     * Primitive flags such as this one default to false and can never be null, so toString always
     * prints them, unlike the reference fields.
     */
    private boolean override;

    private boolean skip;

    /**
     * Times such as this one are kept as plain strings and never parsed in this class, so their
     * format is whatever the producer supplies, and timezone is not applied to them here.
     */
    private String lastRun;

    /**
     * A nullable Integer: null means unset and is omitted from toString, whereas 0 would be
     * printed as a real value.
     */
    private Integer intervalInSeconds;

    /**
     * Stored and returned by reference: the constructor, setter and builder all keep the caller's
     * list object, so later changes to that list show up in this object and in its toString
     * output.
     */
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private List<String> intervalCrontab;

    private Integer intervalCrontabLagMinutes;

    /**
     * A boxed Boolean, so unlike override, skip and the other primitive flags it has a third
     * state, null, in which toString leaves it out.
     */
    private Boolean intervalCrontabDayOr;

    private String startTime;

    private String prevExecutionTime;

    private String nextExecutionTime;

    @NonNull
    private String timezone;

    /**
     * Held by reference like intervalCrontab; neither the setter nor the builder copies it.
     */
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private List<String> dynamicScheduleMcons;

    /**
     * Because the accessors are getIsDynamicSchedulePoller and setIsDynamicSchedulePoller,
     * JavaBeans introspection sees a property called isDynamicSchedulePoller, not
     * dynamicSchedulePoller; the same holds for isAutomatic and isDeleted.
     */
    private boolean isDynamicSchedulePoller;

    /**
     * Nothing in this class compares this value with intervalInSeconds or enforces it as a lower
     * bound.
     */
    private Integer minIntervalSeconds;

    private boolean isAutomatic;

    private String friendlyName;

    private String notes;

    private String limits;

    private boolean isDeleted;

    /**
     * Nothing here ties this reason to isDeleted, so a reason can be present while isDeleted is
     * false, and isDeleted can be true with no reason.
     */
    private DataCollectorScheduleModelDeleteReason deleteReason;

    /**
     * Independent of the skip flag in the same way: setting one never sets or clears the other.
     */
    private DataCollectorScheduleModelSkipReason skipReason;

    private String queuedAt;

    /**
     * Leaves every field at its Java default, so setters or the Builder are needed to populate the
     * object.
     */
    public DataCollectorSchedule() {
    }

    /**
     * Positional all-fields constructor that Builder.build relies on. Eleven of the first twelve
     * parameters are Strings, so swapping two of them still compiles but silently misassigns
     * values; keep this parameter order in step with the argument order in build.
     */
    public DataCollectorSchedule(String id,
                                 String uuid,
                                 String dcId,
                                 String resourceId,
                                 String connectionId,
                                 String projectId,
                                 String outputStream,
                                 String outputS3Bucket,
                                 String lastJobId,
                                 String jobType,
                                 DataCollectorScheduleModelScheduleType scheduleType,
                                 String createdOn,
                                 boolean override,
                                 boolean skip,
                                 String lastRun,
                                 Integer intervalInSeconds,
                                 List<String> intervalCrontab,
                                 Integer intervalCrontabLagMinutes,
                                 Boolean intervalCrontabDayOr,
                                 String startTime,
                                 String prevExecutionTime,
                                 String nextExecutionTime,
                                 String timezone,
                                 List<String> dynamicScheduleMcons,
                                 boolean isDynamicSchedulePoller,
                                 Integer minIntervalSeconds,
                                 boolean isAutomatic,
                                 String friendlyName,
                                 String notes,
                                 String limits,
                                 boolean isDeleted,
                                 DataCollectorScheduleModelDeleteReason deleteReason,
                                 DataCollectorScheduleModelSkipReason skipReason,
                                 String queuedAt) {
        this.id = id;
        this.uuid = uuid;
        this.dcId = dcId;
        this.resourceId = resourceId;
        this.connectionId = connectionId;
        this.projectId = projectId;
        this.outputStream = outputStream;
        this.outputS3Bucket = outputS3Bucket;
        this.lastJobId = lastJobId;
        this.jobType = jobType;
        this.scheduleType = scheduleType;
        this.createdOn = createdOn;
        this.override = override;
        this.skip = skip;
        this.lastRun = lastRun;
        this.intervalInSeconds = intervalInSeconds;
        this.intervalCrontab = intervalCrontab;
        this.intervalCrontabLagMinutes = intervalCrontabLagMinutes;
        this.intervalCrontabDayOr = intervalCrontabDayOr;
        this.startTime = startTime;
        this.prevExecutionTime = prevExecutionTime;
        this.nextExecutionTime = nextExecutionTime;
        this.timezone = timezone;
        this.dynamicScheduleMcons = dynamicScheduleMcons;
        this.isDynamicSchedulePoller = isDynamicSchedulePoller;
        this.minIntervalSeconds = minIntervalSeconds;
        this.isAutomatic = isAutomatic;
        this.friendlyName = friendlyName;
        this.notes = notes;
        this.limits = limits;
        this.isDeleted = isDeleted;
        this.deleteReason = deleteReason;
        this.skipReason = skipReason;
        this.queuedAt = queuedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDcId() {
        return dcId;
    }

    public void setDcId(String dcId) {
        this.dcId = dcId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(String outputStream) {
        this.outputStream = outputStream;
    }

    public String getOutputS3Bucket() {
        return outputS3Bucket;
    }

    public void setOutputS3Bucket(String outputS3Bucket) {
        this.outputS3Bucket = outputS3Bucket;
    }

    public String getLastJobId() {
        return lastJobId;
    }

    public void setLastJobId(String lastJobId) {
        this.lastJobId = lastJobId;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public DataCollectorScheduleModelScheduleType getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(DataCollectorScheduleModelScheduleType scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * A primitive boolean getter with a get prefix rather than is; JavaBeans accepts either form
     * for boolean, so the property is still named override.
     */
    public boolean getOverride() {
        return override;
    }

    public void setOverride(boolean override) {
        this.override = override;
    }

    public boolean getSkip() {
        return skip;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public String getLastRun() {
        return lastRun;
    }

    public void setLastRun(String lastRun) {
        this.lastRun = lastRun;
    }

    /**
     * Returns null when unset, so unboxing the result straight into an int throws
     * NullPointerException in that case.
     */
    public Integer getIntervalInSeconds() {
        return intervalInSeconds;
    }

    public void setIntervalInSeconds(Integer intervalInSeconds) {
        this.intervalInSeconds = intervalInSeconds;
    }

    /**
     * Returns the stored list itself, possibly null; mutating the returned list changes this
     * object's state.
     */
    public List<String> getIntervalCrontab() {
        return intervalCrontab;
    }

    public void setIntervalCrontab(List<String> intervalCrontab) {
        this.intervalCrontab = intervalCrontab;
    }

    public Integer getIntervalCrontabLagMinutes() {
        return intervalCrontabLagMinutes;
    }

    public void setIntervalCrontabLagMinutes(Integer intervalCrontabLagMinutes) {
        this.intervalCrontabLagMinutes = intervalCrontabLagMinutes;
    }

    /**
     * May return null, so unboxing the result directly into a boolean throws NullPointerException
     * when the value was never set.
     */
    public Boolean getIntervalCrontabDayOr() {
        return intervalCrontabDayOr;
    }

    public void setIntervalCrontabDayOr(Boolean intervalCrontabDayOr) {
        this.intervalCrontabDayOr = intervalCrontabDayOr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPrevExecutionTime() {
        return prevExecutionTime;
    }

    public void setPrevExecutionTime(String prevExecutionTime) {
        this.prevExecutionTime = prevExecutionTime;
    }

    public String getNextExecutionTime() {
        return nextExecutionTime;
    }

    public void setNextExecutionTime(String nextExecutionTime) {
        this.nextExecutionTime = nextExecutionTime;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public List<String> getDynamicScheduleMcons() {
        return dynamicScheduleMcons;
    }

    public void setDynamicScheduleMcons(List<String> dynamicScheduleMcons) {
        this.dynamicScheduleMcons = dynamicScheduleMcons;
    }

    public boolean getIsDynamicSchedulePoller() {
        return isDynamicSchedulePoller;
    }

    public void setIsDynamicSchedulePoller(boolean isDynamicSchedulePoller) {
        this.isDynamicSchedulePoller = isDynamicSchedulePoller;
    }

    public Integer getMinIntervalSeconds() {
        return minIntervalSeconds;
    }

    public void setMinIntervalSeconds(Integer minIntervalSeconds) {
        this.minIntervalSeconds = minIntervalSeconds;
    }

    public boolean getIsAutomatic() {
        return isAutomatic;
    }

    public void setIsAutomatic(boolean isAutomatic) {
        this.isAutomatic = isAutomatic;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLimits() {
        return limits;
    }

    public void setLimits(String limits) {
        this.limits = limits;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public DataCollectorScheduleModelDeleteReason getDeleteReason() {
        return deleteReason;
    }

    public void setDeleteReason(DataCollectorScheduleModelDeleteReason deleteReason) {
        this.deleteReason = deleteReason;
    }

    public DataCollectorScheduleModelSkipReason getSkipReason() {
        return skipReason;
    }

    public void setSkipReason(DataCollectorScheduleModelSkipReason skipReason) {
        this.skipReason = skipReason;
    }

    public String getQueuedAt() {
        return queuedAt;
    }

    public void setQueuedAt(String queuedAt) {
        this.queuedAt = queuedAt;
    }

    /**
     * Builds a GraphQL-style literal: entries are joined with ", " between "{ " and " }" and
     * follow field declaration order. Reference fields appear only when non-null, while the five
     * primitive booleans always appear. For an instance with only id set, the output is { id:
     * <entry for id>, override: false, skip: false, isDynamicSchedulePoller: false, isAutomatic:
     * false, isDeleted: false }.
     */
    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // The null check keeps unset fields out of the output entirely instead of printing a null
        // entry.
        if (id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (dcId != null) {
            joiner.add("dcId: " + GraphQLRequestSerializer.getEntry(dcId));
        }
        if (resourceId != null) {
            joiner.add("resourceId: " + GraphQLRequestSerializer.getEntry(resourceId));
        }
        if (connectionId != null) {
            joiner.add("connectionId: " + GraphQLRequestSerializer.getEntry(connectionId));
        }
        if (projectId != null) {
            joiner.add("projectId: " + GraphQLRequestSerializer.getEntry(projectId));
        }
        if (outputStream != null) {
            joiner.add("outputStream: " + GraphQLRequestSerializer.getEntry(outputStream));
        }
        if (outputS3Bucket != null) {
            joiner.add("outputS3Bucket: " + GraphQLRequestSerializer.getEntry(outputS3Bucket));
        }
        if (lastJobId != null) {
            joiner.add("lastJobId: " + GraphQLRequestSerializer.getEntry(lastJobId));
        }
        if (jobType != null) {
            joiner.add("jobType: " + GraphQLRequestSerializer.getEntry(jobType));
        }
        if (scheduleType != null) {
            joiner.add("scheduleType: " + GraphQLRequestSerializer.getEntry(scheduleType));
        }
        if (createdOn != null) {
            joiner.add("createdOn: " + GraphQLRequestSerializer.getEntry(createdOn));
        }
        // override and skip are primitive booleans, so they are added without a check.
        joiner.add("override: " + GraphQLRequestSerializer.getEntry(override));
        joiner.add("skip: " + GraphQLRequestSerializer.getEntry(skip));
        if (lastRun != null) {
            joiner.add("lastRun: " + GraphQLRequestSerializer.getEntry(lastRun));
        }
        if (intervalInSeconds != null) {
            joiner.add("intervalInSeconds: " + GraphQLRequestSerializer.getEntry(intervalInSeconds));
        }
        // The whole list goes to getEntry as a single value, so that method's handling of
        // collections decides how the elements are rendered.
        if (intervalCrontab != null) {
            joiner.add("intervalCrontab: " + GraphQLRequestSerializer.getEntry(intervalCrontab));
        }
        if (intervalCrontabLagMinutes != null) {
            joiner.add("intervalCrontabLagMinutes: " + GraphQLRequestSerializer.getEntry(intervalCrontabLagMinutes));
        }
        if (intervalCrontabDayOr != null) {
            joiner.add("intervalCrontabDayOr: " + GraphQLRequestSerializer.getEntry(intervalCrontabDayOr));
        }
        if (startTime != null) {
            joiner.add("startTime: " + GraphQLRequestSerializer.getEntry(startTime));
        }
        if (prevExecutionTime != null) {
            joiner.add("prevExecutionTime: " + GraphQLRequestSerializer.getEntry(prevExecutionTime));
        }
        if (nextExecutionTime != null) {
            joiner.add("nextExecutionTime: " + GraphQLRequestSerializer.getEntry(nextExecutionTime));
        }
        if (timezone != null) {
            joiner.add("timezone: " + GraphQLRequestSerializer.getEntry(timezone));
        }
        if (dynamicScheduleMcons != null) {
            joiner.add("dynamicScheduleMcons: " + GraphQLRequestSerializer.getEntry(dynamicScheduleMcons));
        }
        // Added unconditionally at its declaration position, between dynamicScheduleMcons and
        // minIntervalSeconds, so the output order keeps mirroring field order.
        joiner.add("isDynamicSchedulePoller: " + GraphQLRequestSerializer.getEntry(isDynamicSchedulePoller));
        if (minIntervalSeconds != null) {
            joiner.add("minIntervalSeconds: " + GraphQLRequestSerializer.getEntry(minIntervalSeconds));
        }
        joiner.add("isAutomatic: " + GraphQLRequestSerializer.getEntry(isAutomatic));
        if (friendlyName != null) {
            joiner.add("friendlyName: " + GraphQLRequestSerializer.getEntry(friendlyName));
        }
        if (notes != null) {
            joiner.add("notes: " + GraphQLRequestSerializer.getEntry(notes));
        }
        if (limits != null) {
            joiner.add("limits: " + GraphQLRequestSerializer.getEntry(limits));
        }
        joiner.add("isDeleted: " + GraphQLRequestSerializer.getEntry(isDeleted));
        if (deleteReason != null) {
            joiner.add("deleteReason: " + GraphQLRequestSerializer.getEntry(deleteReason));
        }
        if (skipReason != null) {
            joiner.add("skipReason: " + GraphQLRequestSerializer.getEntry(skipReason));
        }
        if (queuedAt != null) {
            joiner.add("queuedAt: " + GraphQLRequestSerializer.getEntry(queuedAt));
        }
        // The result is never just the bare prefix and suffix, because the five boolean entries
        // are always added.
        return joiner.toString();
    }

    /**
     * Returns a new, empty Builder on each call, so separate callers never share builder state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A mutable, fluent collector of the same fields: each setter stores one value and returns
     * this for chaining. Unset fields keep Java defaults (null, false), and nothing is checked
     * before build. One builder can call build repeatedly, and each call makes a new
     * DataCollectorSchedule, but the list fields of those instances all point to the list objects
     * the builder holds.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static class Builder {

        /**
         * These fields mirror the outer class one-for-one, so adding a field there means adding it
         * here, adding a setter, and inserting it at the matching position in build.
         */
        private String id;
        private String uuid;
        private String dcId;
        private String resourceId;
        private String connectionId;
        private String projectId;
        private String outputStream;
        private String outputS3Bucket;
        private String lastJobId;
        private String jobType;
        private DataCollectorScheduleModelScheduleType scheduleType;
        private String createdOn;
        private boolean override;
        private boolean skip;
        private String lastRun;
        private Integer intervalInSeconds;
        private List<String> intervalCrontab;
        private Integer intervalCrontabLagMinutes;
        private Boolean intervalCrontabDayOr;
        private String startTime;
        private String prevExecutionTime;
        private String nextExecutionTime;
        private String timezone;
        private List<String> dynamicScheduleMcons;
        private boolean isDynamicSchedulePoller;
        private Integer minIntervalSeconds;
        private boolean isAutomatic;
        private String friendlyName;
        private String notes;
        private String limits;
        private boolean isDeleted;
        private DataCollectorScheduleModelDeleteReason deleteReason;
        private DataCollectorScheduleModelSkipReason skipReason;
        private String queuedAt;

        /**
         * The setter names match those of the outer class but return the builder instead of void,
         * so calls chain, as in builder().setId(a).setUuid(b).build().
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setDcId(String dcId) {
            this.dcId = dcId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setConnectionId(String connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setOutputStream(String outputStream) {
            this.outputStream = outputStream;
            return this;
        }

        public Builder setOutputS3Bucket(String outputS3Bucket) {
            this.outputS3Bucket = outputS3Bucket;
            return this;
        }

        public Builder setLastJobId(String lastJobId) {
            this.lastJobId = lastJobId;
            return this;
        }

        public Builder setJobType(String jobType) {
            this.jobType = jobType;
            return this;
        }

        public Builder setScheduleType(DataCollectorScheduleModelScheduleType scheduleType) {
            this.scheduleType = scheduleType;
            return this;
        }

        public Builder setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
            return this;
        }

        public Builder setOverride(boolean override) {
            this.override = override;
            return this;
        }

        public Builder setSkip(boolean skip) {
            this.skip = skip;
            return this;
        }

        public Builder setLastRun(String lastRun) {
            this.lastRun = lastRun;
            return this;
        }

        public Builder setIntervalInSeconds(Integer intervalInSeconds) {
            this.intervalInSeconds = intervalInSeconds;
            return this;
        }

        public Builder setIntervalCrontab(List<String> intervalCrontab) {
            this.intervalCrontab = intervalCrontab;
            return this;
        }

        public Builder setIntervalCrontabLagMinutes(Integer intervalCrontabLagMinutes) {
            this.intervalCrontabLagMinutes = intervalCrontabLagMinutes;
            return this;
        }

        public Builder setIntervalCrontabDayOr(Boolean intervalCrontabDayOr) {
            this.intervalCrontabDayOr = intervalCrontabDayOr;
            return this;
        }

        public Builder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setPrevExecutionTime(String prevExecutionTime) {
            this.prevExecutionTime = prevExecutionTime;
            return this;
        }

        public Builder setNextExecutionTime(String nextExecutionTime) {
            this.nextExecutionTime = nextExecutionTime;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder setDynamicScheduleMcons(List<String> dynamicScheduleMcons) {
            this.dynamicScheduleMcons = dynamicScheduleMcons;
            return this;
        }

        public Builder setIsDynamicSchedulePoller(boolean isDynamicSchedulePoller) {
            this.isDynamicSchedulePoller = isDynamicSchedulePoller;
            return this;
        }

        public Builder setMinIntervalSeconds(Integer minIntervalSeconds) {
            this.minIntervalSeconds = minIntervalSeconds;
            return this;
        }

        public Builder setIsAutomatic(boolean isAutomatic) {
            this.isAutomatic = isAutomatic;
            return this;
        }

        public Builder setFriendlyName(String friendlyName) {
            this.friendlyName = friendlyName;
            return this;
        }

        public Builder setNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder setLimits(String limits) {
            this.limits = limits;
            return this;
        }

        public Builder setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }

        public Builder setDeleteReason(DataCollectorScheduleModelDeleteReason deleteReason) {
            this.deleteReason = deleteReason;
            return this;
        }

        public Builder setSkipReason(DataCollectorScheduleModelSkipReason skipReason) {
            this.skipReason = skipReason;
            return this;
        }

        public Builder setQueuedAt(String queuedAt) {
            this.queuedAt = queuedAt;
            return this;
        }

        /**
         * Passes the thirty-four collected values to the all-arguments constructor in its
         * parameter order. The builder keeps its own state, so calling build again returns a
         * separate object with the same values.
         */
        public DataCollectorSchedule build() {
            return new DataCollectorSchedule(id, uuid, dcId, resourceId, connectionId, projectId, outputStream, outputS3Bucket, lastJobId, jobType, scheduleType, createdOn, override, skip, lastRun, intervalInSeconds, intervalCrontab, intervalCrontabLagMinutes, intervalCrontabDayOr, startTime, prevExecutionTime, nextExecutionTime, timezone, dynamicScheduleMcons, isDynamicSchedulePoller, minIntervalSeconds, isAutomatic, friendlyName, notes, limits, isDeleted, deleteReason, skipReason, queuedAt);
        }

    }

}
