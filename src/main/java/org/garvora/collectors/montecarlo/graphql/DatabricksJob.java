/*
 * Holds one Databricks job record as a plain mutable value object for the GraphQL client, with one
 * field per job attribute and a getter and setter pair for each. Instances come from the
 * no-argument constructor plus setters, from the all-argument constructor, or from the nested
 * Builder, whose build method forwards every staged value to that constructor in one positional
 * call. toString renders the fields as a brace-wrapped "name: value" list through
 * GraphQLRequestSerializer, skipping null references. No method validates, copies or converts
 * anything; each value is stored and returned exactly as given.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/**
 * Data pipeline job configuration of a Databricks job
 */
public class DatabricksJob implements Serializable, ETLJobUnionType, Node  {

    /**
     * Fixed serial version for Java serialization; writing a job out fails at runtime if any
     * non-null field, including list elements, holds an object that isn't Serializable, so the
     * Account, EtlContainer, EtlType, WarehouseTable and DatabricksTask values it holds must be
     * serializable.
     */
    private static final long serialVersionUID = 1L;

    @NonNull
    private String id;

    @NonNull
    private Account account;

    /**
     * Primitive boolean, so it defaults to false when never set and cannot be absent; unlike the
     * reference fields it always appears in toString output.
     */
    @Deprecated
    private boolean generatesIncidents;

    @NonNull
    private String createdTime;

    @NonNull
    private String updatedTime;

    @NonNull
    private String uuid;

    @NonNull
    private EtlContainer resource;

    @NonNull
    private String mcon;

    @NonNull
    private String jobId;

    @NonNull
    private String jobName;

    private String jobDescription;

    private String settings;

    @NonNull
    private String changeTime;

    private String deleteTime;

    @NonNull
    private String creator;

    private String runAs;

    private String workspaceId;

    private String lastRunDate;

    @NonNull
    private EtlType etlType;

    /**
     * Stored by reference: the list passed to the constructor, setter or Builder is the same
     * object the getter later returns, so changes a caller makes to it after handing it over show
     * up in this job and in its toString output.
     */
    private List<WarehouseTable> sourceTables;

    private List<WarehouseTable> destTables;

    /**
     * Boxed Integer rather than int, so a missing count is null and is left out of toString,
     * whereas a count of 0 is printed.
     */
    private Integer recentRunCount;

    /**
     * Like generatesIncidents this is a primitive that defaults to false, so an unset value and an
     * explicit false look the same.
     */
    private boolean generatesAlerts;

    @Deprecated
    private List<DatabricksTask> tasks;

    private String jobUrl;

    /**
     * Leaves every reference field null and both booleans false; callers fill the object through
     * setters afterwards, and any field never set is omitted by toString.
     */
    public DatabricksJob() {
    }

    /**
     * Parameters are positional and many share the type String, so passing two of them in swapped
     * order still compiles and stores each value in the other's field; the Builder avoids this by
     * naming each value through its own setter.
     */
    public DatabricksJob(String id, Account account, boolean generatesIncidents, String createdTime, String updatedTime,
            String uuid, EtlContainer resource, String mcon, String jobId, String jobName, String jobDescription,
            String settings, String changeTime, String deleteTime, String creator, String runAs, String workspaceId,
            String lastRunDate, EtlType etlType, List<WarehouseTable> sourceTables, List<WarehouseTable> destTables,
            Integer recentRunCount, boolean generatesAlerts, List<DatabricksTask> tasks, String jobUrl) {
        this.id = id;
        this.account = account;
        this.generatesIncidents = generatesIncidents;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.uuid = uuid;
        this.resource = resource;
        this.mcon = mcon;
        this.jobId = jobId;
        this.jobName = jobName;
        this.jobDescription = jobDescription;
        this.settings = settings;
        this.changeTime = changeTime;
        this.deleteTime = deleteTime;
        this.creator = creator;
        this.runAs = runAs;
        this.workspaceId = workspaceId;
        this.lastRunDate = lastRunDate;
        this.etlType = etlType;
        this.sourceTables = sourceTables;
        this.destTables = destTables;
        this.recentRunCount = recentRunCount;
        this.generatesAlerts = generatesAlerts;
        this.tasks = tasks;
        this.jobUrl = jobUrl;
    }

    /**
     * getId overrides a method declared by one of the implemented interfaces, so callers holding
     * this object only through that interface read this same id field.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Replaces only the id; uuid, mcon and jobId are separate fields and no setter keeps them
     * consistent with one another.
     */
    public void setId(String id) {
        this.id = id;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    @Deprecated
    public boolean getGeneratesIncidents() {
        return generatesIncidents;
    }

    @Deprecated
    public void setGeneratesIncidents(boolean generatesIncidents) {
        this.generatesIncidents = generatesIncidents;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public EtlContainer getResource() {
        return resource;
    }

    public void setResource(EtlContainer resource) {
        this.resource = resource;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getRunAs() {
        return runAs;
    }

    public void setRunAs(String runAs) {
        this.runAs = runAs;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    public String getLastRunDate() {
        return lastRunDate;
    }

    public void setLastRunDate(String lastRunDate) {
        this.lastRunDate = lastRunDate;
    }

    public EtlType getEtlType() {
        return etlType;
    }

    public void setEtlType(EtlType etlType) {
        this.etlType = etlType;
    }

    public List<WarehouseTable> getSourceTables() {
        return sourceTables;
    }

    public void setSourceTables(List<WarehouseTable> sourceTables) {
        this.sourceTables = sourceTables;
    }

    public List<WarehouseTable> getDestTables() {
        return destTables;
    }

    public void setDestTables(List<WarehouseTable> destTables) {
        this.destTables = destTables;
    }

    public Integer getRecentRunCount() {
        return recentRunCount;
    }

    public void setRecentRunCount(Integer recentRunCount) {
        this.recentRunCount = recentRunCount;
    }

    public boolean getGeneratesAlerts() {
        return generatesAlerts;
    }

    public void setGeneratesAlerts(boolean generatesAlerts) {
        this.generatesAlerts = generatesAlerts;
    }

    @Deprecated
    public List<DatabricksTask> getTasks() {
        return tasks;
    }

    @Deprecated
    public void setTasks(List<DatabricksTask> tasks) {
        this.tasks = tasks;
    }

    public String getJobUrl() {
        return jobUrl;
    }

    public void setJobUrl(String jobUrl) {
        this.jobUrl = jobUrl;
    }

    /**
     * Builds a GraphQL-style literal of the object's current state in field declaration order,
     * each entry being "name: " followed by whatever GraphQLRequestSerializer.getEntry produces
     * for that value, including nested objects and lists.
     */
    @Override
    public String toString() {
        // Entries are separated by ", " and wrapped in "{ " and " }"; for example a job with only
        // id set still yields three entries, id then generatesIncidents then generatesAlerts,
        // giving "{ id: …, generatesIncidents: …, generatesAlerts: … }".
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Each reference field is guarded by a null check, so an unset value produces no entry at
        // all rather than a null literal.
        if (id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (account != null) {
            joiner.add("account: " + GraphQLRequestSerializer.getEntry(account));
        }
        // No null guard because the field is a primitive boolean, so this entry is added on every
        // call; with both booleans always present the result is never an empty pair of braces.
        joiner.add("generatesIncidents: " + GraphQLRequestSerializer.getEntry(generatesIncidents));
        if (createdTime != null) {
            joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(createdTime));
        }
        if (updatedTime != null) {
            joiner.add("updatedTime: " + GraphQLRequestSerializer.getEntry(updatedTime));
        }
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (resource != null) {
            joiner.add("resource: " + GraphQLRequestSerializer.getEntry(resource));
        }
        if (mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (jobId != null) {
            joiner.add("jobId: " + GraphQLRequestSerializer.getEntry(jobId));
        }
        if (jobName != null) {
            joiner.add("jobName: " + GraphQLRequestSerializer.getEntry(jobName));
        }
        if (jobDescription != null) {
            joiner.add("jobDescription: " + GraphQLRequestSerializer.getEntry(jobDescription));
        }
        if (settings != null) {
            joiner.add("settings: " + GraphQLRequestSerializer.getEntry(settings));
        }
        if (changeTime != null) {
            joiner.add("changeTime: " + GraphQLRequestSerializer.getEntry(changeTime));
        }
        if (deleteTime != null) {
            joiner.add("deleteTime: " + GraphQLRequestSerializer.getEntry(deleteTime));
        }
        if (creator != null) {
            joiner.add("creator: " + GraphQLRequestSerializer.getEntry(creator));
        }
        if (runAs != null) {
            joiner.add("runAs: " + GraphQLRequestSerializer.getEntry(runAs));
        }
        if (workspaceId != null) {
            joiner.add("workspaceId: " + GraphQLRequestSerializer.getEntry(workspaceId));
        }
        if (lastRunDate != null) {
            joiner.add("lastRunDate: " + GraphQLRequestSerializer.getEntry(lastRunDate));
        }
        if (etlType != null) {
            joiner.add("etlType: " + GraphQLRequestSerializer.getEntry(etlType));
        }
        if (sourceTables != null) {
            joiner.add("sourceTables: " + GraphQLRequestSerializer.getEntry(sourceTables));
        }
        if (destTables != null) {
            joiner.add("destTables: " + GraphQLRequestSerializer.getEntry(destTables));
        }
        if (recentRunCount != null) {
            joiner.add("recentRunCount: " + GraphQLRequestSerializer.getEntry(recentRunCount));
        }
        // Always emitted like generatesIncidents, placed between recentRunCount and tasks to keep
        // field order.
        joiner.add("generatesAlerts: " + GraphQLRequestSerializer.getEntry(generatesAlerts));
        // The deprecated tasks list is still rendered whenever it is non-null.
        if (tasks != null) {
            joiner.add("tasks: " + GraphQLRequestSerializer.getEntry(tasks));
        }
        if (jobUrl != null) {
            joiner.add("jobUrl: " + GraphQLRequestSerializer.getEntry(jobUrl));
        }
        return joiner.toString();
    }

    /**
     * Returns a fresh Builder on each call, so separately built jobs never share staged state
     * through this factory.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Staging area mirroring the outer fields one for one; every setter returns the same Builder
     * so calls can be chained, and no value is checked, even at build time.
     */
    public static class Builder {

        private String id;
        private Account account;
        /**
         * Unset booleans here start false and unset references start null, and build passes those
         * defaults through unchanged.
         */
        private boolean generatesIncidents;
        private String createdTime;
        private String updatedTime;
        private String uuid;
        private EtlContainer resource;
        private String mcon;
        private String jobId;
        private String jobName;
        private String jobDescription;
        private String settings;
        private String changeTime;
        private String deleteTime;
        private String creator;
        private String runAs;
        private String workspaceId;
        private String lastRunDate;
        private EtlType etlType;
        private List<WarehouseTable> sourceTables;
        private List<WarehouseTable> destTables;
        private Integer recentRunCount;
        private boolean generatesAlerts;
        private List<DatabricksTask> tasks;
        private String jobUrl;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        /**
         * The deprecated flag can still be staged; its value reaches the job through build like
         * any other field.
         */
        @Deprecated
        public Builder setGeneratesIncidents(boolean generatesIncidents) {
            this.generatesIncidents = generatesIncidents;
            return this;
        }

        public Builder setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public Builder setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setResource(EtlContainer resource) {
            this.resource = resource;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public Builder setJobName(String jobName) {
            this.jobName = jobName;
            return this;
        }

        public Builder setJobDescription(String jobDescription) {
            this.jobDescription = jobDescription;
            return this;
        }

        public Builder setSettings(String settings) {
            this.settings = settings;
            return this;
        }

        public Builder setChangeTime(String changeTime) {
            this.changeTime = changeTime;
            return this;
        }

        public Builder setDeleteTime(String deleteTime) {
            this.deleteTime = deleteTime;
            return this;
        }

        public Builder setCreator(String creator) {
            this.creator = creator;
            return this;
        }

        public Builder setRunAs(String runAs) {
            this.runAs = runAs;
            return this;
        }

        public Builder setWorkspaceId(String workspaceId) {
            this.workspaceId = workspaceId;
            return this;
        }

        public Builder setLastRunDate(String lastRunDate) {
            this.lastRunDate = lastRunDate;
            return this;
        }

        public Builder setEtlType(EtlType etlType) {
            this.etlType = etlType;
            return this;
        }

        /**
         * Keeps the caller's list reference, so the built job ends up holding that same list.
         */
        public Builder setSourceTables(List<WarehouseTable> sourceTables) {
            this.sourceTables = sourceTables;
            return this;
        }

        public Builder setDestTables(List<WarehouseTable> destTables) {
            this.destTables = destTables;
            return this;
        }

        public Builder setRecentRunCount(Integer recentRunCount) {
            this.recentRunCount = recentRunCount;
            return this;
        }

        public Builder setGeneratesAlerts(boolean generatesAlerts) {
            this.generatesAlerts = generatesAlerts;
            return this;
        }

        /**
         * Staging deprecated tasks still works and the list is carried into the built job by
         * reference.
         */
        @Deprecated
        public Builder setTasks(List<DatabricksTask> tasks) {
            this.tasks = tasks;
            return this;
        }

        public Builder setJobUrl(String jobUrl) {
            this.jobUrl = jobUrl;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new DatabricksJob from the current
         * staged values, though any staged lists are shared by reference between the jobs built.
         * The argument order must match the constructor's parameter list exactly, because
         * same-typed arguments in the wrong position would not be caught by the compiler.
         */
        public DatabricksJob build() {
            return new DatabricksJob(id, account, generatesIncidents, createdTime, updatedTime, uuid, resource, mcon,
                    jobId, jobName, jobDescription, settings, changeTime, deleteTime, creator, runAs, workspaceId,
                    lastRunDate, etlType, sourceTables, destTables, recentRunCount, generatesAlerts, tasks, jobUrl);
        }
    }
}
