/*
 * Carries a job record's fields as a mutable data object that fills both the ETLJobUnionType and
 * Node roles. Values come in through the all-arguments constructor, through plain setters, or
 * through the nested Builder, whose build() passes its stored fields by position to that
 * constructor. Getters and setters only read and write fields, with no checks or copies. toString
 * renders the populated fields in GraphQL entry form through GraphQLRequestSerializer, and the
 * class takes part in Java serialization.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import lombok.NonNull;

/** Representation of an Azure data factory job */
public class AdfJob implements Serializable, ETLJobUnionType, Node {
    /**
     * Fixed serial version that Java serialization compares when reading a stored AdfJob; keep it
     * unchanged unless the serialized form is meant to become incompatible.
     */
    private static final long serialVersionUID = 1L;

    /** Node ID */
    @NonNull
    private String id;

    @NonNull private Account account;

    /** DEPRECATED, use generates_alerts */
    @Deprecated
    private boolean generatesIncidents;

    /**
     * Timestamps are kept as plain strings; this class does no parsing or format check on them.
     */
    @NonNull private String createdTime;

    @NonNull private String updatedTime;

    @NonNull private String uuid;

    @NonNull private EtlContainer resource;

    /** MCON for the job */
    @NonNull private String mcon;

    /** Internal Monte Carlo job ID */
    @NonNull private String jobId;

    /** Name of the job as specified by the source platform */
    @NonNull private String jobName;

    /** Description of the task set by the source platform. */
    private String jobDescription;

    /** Folder the job lives in the source platform. */
    private String jobFolder;

    /** Time of last job run. Last activation */
    private String lastRunDate;

    /** Type of the job */
    @NonNull private EtlType etlType;

    /** List of source tables */
    private List<WarehouseTable> sourceTables;

    /** List of destination tables */
    private List<WarehouseTable> destTables;

    /**
     * Boxed so that an absent count stays null and is left out of toString, unlike the two
     * primitive flags.
     */
    private Integer recentRunCount;

    /**
     * Primitive flag that defaults to false and is always printed by toString, so an unset flag
     * and a false one look the same.
     */
    private boolean generatesAlerts;

    /** DEPRECATED */
    @Deprecated
    private List<AdfTask> tasks;

    private String jobUrl;

    /**
     * Leaves every reference field null and both flags false, for callers that fill the object
     * through setters.
     */
    public AdfJob() {}

    /**
     * Assigns each argument to the field of the same name, with no null checks and no copies of
     * the lists. The parameter order must match the positional call in Builder.build; several
     * neighbouring parameters are Strings, so a swapped pair would still compile.
     */
    public AdfJob(
            String id,
            Account account,
            boolean generatesIncidents,
            String createdTime,
            String updatedTime,
            String uuid,
            EtlContainer resource,
            String mcon,
            String jobId,
            String jobName,
            String jobDescription,
            String jobFolder,
            String lastRunDate,
            EtlType etlType,
            List<WarehouseTable> sourceTables,
            List<WarehouseTable> destTables,
            Integer recentRunCount,
            boolean generatesAlerts,
            List<AdfTask> tasks,
            String jobUrl) {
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
        this.jobFolder = jobFolder;
        this.lastRunDate = lastRunDate;
        this.etlType = etlType;
        this.sourceTables = sourceTables;
        this.destTables = destTables;
        this.recentRunCount = recentRunCount;
        this.generatesAlerts = generatesAlerts;
        this.tasks = tasks;
        this.jobUrl = jobUrl;
    }

    /** Node ID */
    @Override
    public String getId() {
        // Serves the Node contract and can return null, since nothing enforces the @NonNull mark
        // on id.
        return id;
    }

    /** Node ID */
    public void setId(String id) {
        this.id = id;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /** DEPRECATED, use generates_alerts */
    @Deprecated
    public boolean getGeneratesIncidents() {
        return generatesIncidents;
    }

    /** DEPRECATED, use generates_alerts */
    @Deprecated
    public void setGeneratesIncidents(boolean generatesIncidents) {
        // Still writes the field, and toString keeps printing it next to generatesAlerts; nothing
        // here keeps the two flags in step.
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

    /** MCON for the job */
    public String getMcon() {
        return mcon;
    }

    /** MCON for the job */
    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    /** Internal Monte Carlo job ID */
    public String getJobId() {
        return jobId;
    }

    /** Internal Monte Carlo job ID */
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /** Name of the job as specified by the source platform */
    public String getJobName() {
        return jobName;
    }

    /** Name of the job as specified by the source platform */
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /** Description of the task set by the source platform. */
    public String getJobDescription() {
        return jobDescription;
    }

    /** Description of the task set by the source platform. */
    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    /** Folder the job lives in the source platform. */
    public String getJobFolder() {
        return jobFolder;
    }

    /** Folder the job lives in the source platform. */
    public void setJobFolder(String jobFolder) {
        this.jobFolder = jobFolder;
    }

    /** Time of last job run. Last activation */
    public String getLastRunDate() {
        return lastRunDate;
    }

    /** Time of last job run. Last activation */
    public void setLastRunDate(String lastRunDate) {
        this.lastRunDate = lastRunDate;
    }

    /** Type of the job */
    public EtlType getEtlType() {
        return etlType;
    }

    /** Type of the job */
    public void setEtlType(EtlType etlType) {
        this.etlType = etlType;
    }

    /** List of source tables */
    public List<WarehouseTable> getSourceTables() {
        // Returns the stored list itself, so edits a caller makes to it change this job.
        return sourceTables;
    }

    /** List of source tables */
    public void setSourceTables(List<WarehouseTable> sourceTables) {
        this.sourceTables = sourceTables;
    }

    /** List of destination tables */
    public List<WarehouseTable> getDestTables() {
        return destTables;
    }

    /** List of destination tables */
    public void setDestTables(List<WarehouseTable> destTables) {
        this.destTables = destTables;
    }

    public Integer getRecentRunCount() {
        return recentRunCount;
    }

    public void setRecentRunCount(Integer recentRunCount) {
        // Accepts null, which drops the count from toString output; zero is kept and printed.
        this.recentRunCount = recentRunCount;
    }

    public boolean getGeneratesAlerts() {
        return generatesAlerts;
    }

    public void setGeneratesAlerts(boolean generatesAlerts) {
        // Independent of generatesIncidents; setting one leaves the other unchanged.
        this.generatesAlerts = generatesAlerts;
    }

    /** DEPRECATED */
    @Deprecated
    public List<AdfTask> getTasks() {
        // Deprecated, but still stored, passed on by the builder and printed by toString when
        // non-null.
        return tasks;
    }

    /** DEPRECATED */
    @Deprecated
    public void setTasks(List<AdfTask> tasks) {
        this.tasks = tasks;
    }

    public String getJobUrl() {
        return jobUrl;
    }

    public void setJobUrl(String jobUrl) {
        this.jobUrl = jobUrl;
    }

    @Override
    public String toString() {
        // Joins entries with ", " between "{ " and " }"; each entry is the field name, a colon and
        // GraphQLRequestSerializer.getEntry of the value.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        // Null reference fields are skipped entirely. For example, a job with only id set prints
        // three entries (id, generatesIncidents and generatesAlerts), because the two primitive
        // flags have no null state.
        if (this.id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        if (this.account != null) {
            joiner.add("account: " + GraphQLRequestSerializer.getEntry(account));
        }
        // Added without a check because a primitive boolean can never be null.
        joiner.add("generatesIncidents: " + GraphQLRequestSerializer.getEntry(generatesIncidents));
        if (this.createdTime != null) {
            joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(createdTime));
        }
        if (this.updatedTime != null) {
            joiner.add("updatedTime: " + GraphQLRequestSerializer.getEntry(updatedTime));
        }
        if (this.uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (this.resource != null) {
            joiner.add("resource: " + GraphQLRequestSerializer.getEntry(resource));
        }
        if (this.mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (this.jobId != null) {
            joiner.add("jobId: " + GraphQLRequestSerializer.getEntry(jobId));
        }
        if (this.jobName != null) {
            joiner.add("jobName: " + GraphQLRequestSerializer.getEntry(jobName));
        }
        if (this.jobDescription != null) {
            joiner.add("jobDescription: " + GraphQLRequestSerializer.getEntry(jobDescription));
        }
        if (this.jobFolder != null) {
            joiner.add("jobFolder: " + GraphQLRequestSerializer.getEntry(jobFolder));
        }
        if (this.lastRunDate != null) {
            joiner.add("lastRunDate: " + GraphQLRequestSerializer.getEntry(lastRunDate));
        }
        if (this.etlType != null) {
            joiner.add("etlType: " + GraphQLRequestSerializer.getEntry(etlType));
        }
        if (this.sourceTables != null) {
            joiner.add("sourceTables: " + GraphQLRequestSerializer.getEntry(sourceTables));
        }
        if (this.destTables != null) {
            joiner.add("destTables: " + GraphQLRequestSerializer.getEntry(destTables));
        }
        if (this.recentRunCount != null) {
            joiner.add("recentRunCount: " + GraphQLRequestSerializer.getEntry(recentRunCount));
        }
        // Appended after recentRunCount, so the output follows field declaration order rather than
        // grouping by kind.
        joiner.add("generatesAlerts: " + GraphQLRequestSerializer.getEntry(generatesAlerts));
        if (this.tasks != null) {
            joiner.add("tasks: " + GraphQLRequestSerializer.getEntry(tasks));
        }
        if (this.jobUrl != null) {
            joiner.add("jobUrl: " + GraphQLRequestSerializer.getEntry(jobUrl));
        }
        return joiner.toString();
    }

    /**
     * Each call starts a fresh builder with no values carried over from earlier ones.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stores values in its own fields and creates an AdfJob only in build(). A builder can be
     * reused, and each build yields a new job that shares the same list objects.
     */
    public static class Builder {
        private String id;

        private Account account;

        /**
         * Both flags default to false here too, matching the no-argument constructor.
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

        private String jobFolder;

        private String lastRunDate;

        private EtlType etlType;

        private List<WarehouseTable> sourceTables;

        private List<WarehouseTable> destTables;

        private Integer recentRunCount;

        private boolean generatesAlerts;

        private List<AdfTask> tasks;

        private String jobUrl;

        /** Node ID */
        public Builder setId(String id) {
            // Builder setters return the same builder for chaining and may be called more than
            // once; the last value given wins.
            this.id = id;
            return this;
        }

        public Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        /** DEPRECATED, use generates_alerts */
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

        /** MCON for the job */
        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        /** Internal Monte Carlo job ID */
        public Builder setJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        /** Name of the job as specified by the source platform */
        public Builder setJobName(String jobName) {
            this.jobName = jobName;
            return this;
        }

        /** Description of the task set by the source platform. */
        public Builder setJobDescription(String jobDescription) {
            this.jobDescription = jobDescription;
            return this;
        }

        /** Folder the job lives in the source platform. */
        public Builder setJobFolder(String jobFolder) {
            this.jobFolder = jobFolder;
            return this;
        }

        /** Time of last job run. Last activation */
        public Builder setLastRunDate(String lastRunDate) {
            this.lastRunDate = lastRunDate;
            return this;
        }

        /** Type of the job */
        public Builder setEtlType(EtlType etlType) {
            this.etlType = etlType;
            return this;
        }

        /** List of source tables */
        public Builder setSourceTables(List<WarehouseTable> sourceTables) {
            // Keeps the caller's list reference; build passes it on without copying.
            this.sourceTables = sourceTables;
            return this;
        }

        /** List of destination tables */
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

        /** DEPRECATED */
        @Deprecated
        public Builder setTasks(List<AdfTask> tasks) {
            this.tasks = tasks;
            return this;
        }

        public Builder setJobUrl(String jobUrl) {
            this.jobUrl = jobUrl;
            return this;
        }

        /**
         * Passes every stored field, nulls included, straight to the all-arguments constructor in
         * declaration order. No required field is checked, so building from an untouched builder
         * yields a job whose references are all null and whose flags are false.
         */
        public AdfJob build() {
            return new AdfJob(
                    id,
                    account,
                    generatesIncidents,
                    createdTime,
                    updatedTime,
                    uuid,
                    resource,
                    mcon,
                    jobId,
                    jobName,
                    jobDescription,
                    jobFolder,
                    lastRunDate,
                    etlType,
                    sourceTables,
                    destTables,
                    recentRunCount,
                    generatesAlerts,
                    tasks,
                    jobUrl);
        }
    }
}
