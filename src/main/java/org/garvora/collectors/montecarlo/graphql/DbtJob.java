/*
 * Holds one dbt job record as plain mutable state: time stamps, identifiers, the owning project,
 * alert flags, an ETL type and a recent run count. It implements Node through getId and also
 * carries the ETLJobUnionType marker. Instances come from the no-argument constructor plus
 * setters, the fourteen-argument constructor, or the nested Builder, which fills that constructor
 * in the same order. toString writes the state in GraphQL input-object form, skipping null
 * references but always writing the two boolean flags.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.StringJoiner;

import lombok.NonNull;

/**
* A DbtJob is a DBT job
*/
public class DbtJob implements Serializable, ETLJobUnionType, Node {
    private static final long serialVersionUID = 1L;

    /**
     * NonNull here is not enforced by any code shown: the constructor, setters and Builder store
     * null as given, and toString simply skips a null value.
     */
    private @NonNull
    String createdTime;
    private @NonNull
    String updatedTime;
    private @NonNull
    String uuid;
    private @NonNull
    String jobId;
    private @NonNull
    String jobName;
    private @NonNull
    DbtProject dbtProject;
    /**
     * Primitive boolean, so it defaults to false and cannot be absent; it is always written by
     * toString.
     */
    @Deprecated
    private  boolean generatesIncidents;
    private @NonNull
    String mcon;
    private String lastRunDate;
    private @NonNull
    String id;
    /**
     * Also primitive, so an unset value reads as false rather than null and is always written.
     */
    private  boolean generatesAlerts;
    private String jobUrl;
    private @NonNull
    EtlType etlType;
    /**
     * Boxed Integer so that no count can be told apart from zero; null is left out of toString.
     */
    private Integer recentRunCount;
    
    public DbtJob() {
    }

    /**
     * Nine of the fourteen parameters are Strings, so swapping two of them still compiles; build()
     * in the Builder passes arguments in this exact order, and any change here must be matched
     * there.
     */
    public DbtJob(String createdTime, String updatedTime, String uuid, String jobId, String jobName, DbtProject dbtProject, boolean generatesIncidents, String mcon, String lastRunDate, String id, boolean generatesAlerts, String jobUrl, EtlType etlType, Integer recentRunCount) {
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.uuid = uuid;
        this.jobId = jobId;
        this.jobName = jobName;
        this.dbtProject = dbtProject;
        this.generatesIncidents = generatesIncidents;
        this.mcon = mcon;
        this.lastRunDate = lastRunDate;
        this.id = id;
        this.generatesAlerts = generatesAlerts;
        this.jobUrl = jobUrl;
        this.etlType = etlType;
        this.recentRunCount = recentRunCount;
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

    public DbtProject getDbtProject() {
        return dbtProject;
    }

    public void setDbtProject(DbtProject dbtProject) {
        this.dbtProject = dbtProject;
    }

    @Deprecated
    public boolean getGeneratesIncidents() {
        return generatesIncidents;
    }

    @Deprecated
    public void setGeneratesIncidents(boolean generatesIncidents) {
        this.generatesIncidents = generatesIncidents;
    }

    public String getMcon() {
        return mcon;
    }

    public void setMcon(String mcon) {
        this.mcon = mcon;
    }

    public String getLastRunDate() {
        return lastRunDate;
    }

    public void setLastRunDate(String lastRunDate) {
        this.lastRunDate = lastRunDate;
    }

    /**
     * Satisfies the Node contract; the value is the id field, not uuid or jobId.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getGeneratesAlerts() {
        return generatesAlerts;
    }

    public void setGeneratesAlerts(boolean generatesAlerts) {
        this.generatesAlerts = generatesAlerts;
    }

    public String getJobUrl() {
        return jobUrl;
    }

    public void setJobUrl(String jobUrl) {
        this.jobUrl = jobUrl;
    }

    public EtlType getEtlType() {
        return etlType;
    }

    public void setEtlType(EtlType etlType) {
        this.etlType = etlType;
    }

    public Integer getRecentRunCount() {
        return recentRunCount;
    }

    public void setRecentRunCount(Integer recentRunCount) {
        this.recentRunCount = recentRunCount;
    }

    @Override
    public String toString() {
        // References are checked for null one by one, while generatesIncidents and generatesAlerts
        // are added unconditionally. So a fresh DbtJob with nothing set still prints two entries,
        // both for false, in the order the fields are declared.
        StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
        if (createdTime != null) {
            joiner.add("createdTime: " + GraphQLRequestSerializer.getEntry(createdTime));
        }
        if (updatedTime != null) {
            joiner.add("updatedTime: " + GraphQLRequestSerializer.getEntry(updatedTime));
        }
        if (uuid != null) {
            joiner.add("uuid: " + GraphQLRequestSerializer.getEntry(uuid));
        }
        if (jobId != null) {
            joiner.add("jobId: " + GraphQLRequestSerializer.getEntry(jobId));
        }
        if (jobName != null) {
            joiner.add("jobName: " + GraphQLRequestSerializer.getEntry(jobName));
        }
        if (dbtProject != null) {
            joiner.add("dbtProject: " + GraphQLRequestSerializer.getEntry(dbtProject));
        }
        // No null check is possible on a primitive, so this entry is always present.
        joiner.add("generatesIncidents: " + GraphQLRequestSerializer.getEntry(generatesIncidents));
        if (mcon != null) {
            joiner.add("mcon: " + GraphQLRequestSerializer.getEntry(mcon));
        }
        if (lastRunDate != null) {
            joiner.add("lastRunDate: " + GraphQLRequestSerializer.getEntry(lastRunDate));
        }
        if (id != null) {
            joiner.add("id: " + GraphQLRequestSerializer.getEntry(id));
        }
        // Same as generatesIncidents: always written, with false when never set.
        joiner.add("generatesAlerts: " + GraphQLRequestSerializer.getEntry(generatesAlerts));
        if (jobUrl != null) {
            joiner.add("jobUrl: " + GraphQLRequestSerializer.getEntry(jobUrl));
        }
        if (etlType != null) {
            joiner.add("etlType: " + GraphQLRequestSerializer.getEntry(etlType));
        }
        if (recentRunCount != null) {
            joiner.add("recentRunCount: " + GraphQLRequestSerializer.getEntry(recentRunCount));
        }
        return joiner.toString();
    }

    public static Builder builder(){
        return new Builder();
    }
    /**
     * Mirrors every field of DbtJob; the two booleans start as false and all other fields as null
     * until their setter is called.
     */
    public static class Builder {
        private String createdTime;
        private String updatedTime;
        private String uuid;
        private String jobId;
        private String jobName;
        private DbtProject dbtProject;
        private boolean generatesIncidents;
        private String mcon;
        private String lastRunDate;
        private String id;
        private boolean generatesAlerts;
        private String jobUrl;
        private EtlType etlType;
        private Integer recentRunCount;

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

        public Builder setJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public Builder setJobName(String jobName) {
            this.jobName = jobName;
            return this;
        }

        public Builder setDbtProject(DbtProject dbtProject) {
            this.dbtProject = dbtProject;
            return this;
        }

        @Deprecated
        public Builder setGeneratesIncidents(boolean generatesIncidents) {
            this.generatesIncidents = generatesIncidents;
            return this;
        }

        public Builder setMcon(String mcon) {
            this.mcon = mcon;
            return this;
        }

        public Builder setLastRunDate(String lastRunDate) {
            this.lastRunDate = lastRunDate;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setGeneratesAlerts(boolean generatesAlerts) {
            this.generatesAlerts = generatesAlerts;
            return this;
        }

        public Builder setJobUrl(String jobUrl) {
            this.jobUrl = jobUrl;
            return this;
        }

        public Builder setEtlType(EtlType etlType) {
            this.etlType = etlType;
            return this;
        }

        public Builder setRecentRunCount(Integer recentRunCount) {
            this.recentRunCount = recentRunCount;
            return this;
        }

        public DbtJob build() {
            // Argument order must track the constructor signature exactly, because most
            // neighbouring parameters share the String type and a mismatch would not be caught by
            // the compiler.
            return new DbtJob(createdTime, updatedTime, uuid, jobId, jobName, dbtProject, generatesIncidents, mcon, lastRunDate, id, generatesAlerts, jobUrl, etlType, recentRunCount);
        }
    }
}
