/*
 * Turns the current row of a replication publication query into an object. The abstract base holds
 * the columns that both publication tables share, and one nested subclass covers each table. Each
 * subclass's static fromResultSet creates an instance and calls readCommon to copy the shared
 * columns. It then sets the three shared fields whose source differs by table (publication type,
 * retention text and sync method) and finally its own columns. The caller must already have moved
 * the ResultSet onto a row, because nothing here advances it.
 */
package org.garvora.collectors.sqlserver.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Getter;
import lombok.Setter;

import org.garvora.events.EventReporter;

/**
 * The columns that dbo.syspublications (transactional and snapshot publications) and
 * dbo.sysmergepublications (merge publications) share, read from the cursor's current row.
 */
@Getter
@Setter
public abstract class ReplicationPublicationCommon {

    private String publicationId;
    private String name;
    private String description;
    /**
     * Not filled by readCommon: the transactional/snapshot reader copies repl_freq and the merge
     * reader fixes it to the MERGE code.
     */
    private int publicationType;
    private boolean allowPush;
    private boolean allowPull;
    private boolean allowAnonymous;
    private boolean allowSubscriptionCopy;
    /**
     * Free text with its unit appended by the subclass, e.g. "336 hour(s)", so it is not a plain
     * number.
     */
    private String retention;
    private boolean enabledForInternet;
    private boolean snapshotInDefaultFolder;
    private String altSnapshotFolder;
    private String preSnapshotScript;
    private String postSnapshotScript;
    private boolean compressSnapshot;
    private String ftpAddress;
    private int ftpPort;
    private String ftpSubdirectory;
    private String ftpLogin;
    private String activeDirectoryGuidname;
    private int centralizedConflicts;
    private int conflictRetention;
    private int backwardCompLevel;
    private boolean replicateDdl;
    /**
     * Filled from sync_method or sync_mode depending on the table, never by readCommon.
     */
    private int syncMethod;
    private int status;

    /**
     * Reads by column label, so the query must return every one of these columns or the getter
     * throws SQLException. Per JDBC, a SQL NULL reads as false or 0 through getBoolean and getInt,
     * so NULL cannot be told apart from a real false or zero in these fields.
     */
    protected void readCommon(ResultSet rs) throws SQLException {
        publicationId = rs.getString("pubid");
        name = rs.getString("name");
        description = rs.getString("description");
        allowPush = rs.getBoolean("allow_push");
        allowPull = rs.getBoolean("allow_pull");
        allowAnonymous = rs.getBoolean("allow_anonymous");
        allowSubscriptionCopy = rs.getBoolean("allow_subscription_copy");
        enabledForInternet = rs.getBoolean("enabled_for_internet");
        snapshotInDefaultFolder = rs.getBoolean("snapshot_in_defaultfolder");
        altSnapshotFolder = rs.getString("alt_snapshot_folder");
        preSnapshotScript = rs.getString("pre_snapshot_script");
        postSnapshotScript = rs.getString("post_snapshot_script");
        compressSnapshot = rs.getBoolean("compress_snapshot");
        ftpAddress = rs.getString("ftp_address");
        ftpPort = rs.getInt("ftp_port");
        ftpSubdirectory = rs.getString("ftp_subdirectory");
        ftpLogin = rs.getString("ftp_login");
        activeDirectoryGuidname = rs.getString("ad_guidname");
        centralizedConflicts = rs.getInt("centralized_conflicts");
        conflictRetention = rs.getInt("conflict_retention");
        backwardCompLevel = rs.getInt("backward_comp_level");
        replicateDdl = rs.getBoolean("replicate_ddl");
        status = rs.getInt("status");
    }

    /**
     * A transactional (repl_freq 0) or snapshot (repl_freq 1) publication; its retention is in hours.
     */
    @Getter
    @Setter
    public static class ReplicationPublication extends ReplicationPublicationCommon {
        private boolean immediateSync;
        private boolean immediateSyncReady;
        private boolean allowQueuedTran;
        private boolean allowSyncTran;
        private boolean allowDts;
        private int options;
        private boolean autogenSyncProcs;
        private boolean allowInitializeFromBackup;
        private int conflictPolicy;
        private boolean independentAgent;

        /**
         * readCommon runs first, then the three table-specific shared fields, then the subclass's
         * own columns; each reads only the current row.
         */
        public static ReplicationPublication fromResultSet(ResultSet rs) throws SQLException {
            ReplicationPublication ret = new ReplicationPublication();
            ret.readCommon(rs);
            ret.setPublicationType(rs.getInt("repl_freq"));
            // A NULL retention stays null. Otherwise the text gets " hour(s)", e.g. "336" becomes
            // "336 hour(s)". The column is read twice.
            ret.setRetention(rs.getString("retention") == null ? null : rs.getString("retention") + " hour(s)");
            ret.setSyncMethod(rs.getInt("sync_method"));
            ret.immediateSync = rs.getBoolean("immediate_sync");
            ret.immediateSyncReady = rs.getBoolean("immediate_sync_ready");
            ret.allowQueuedTran = rs.getBoolean("allow_queued_tran");
            ret.allowSyncTran = rs.getBoolean("allow_sync_tran");
            ret.allowDts = rs.getBoolean("allow_dts");
            ret.options = rs.getInt("options");
            ret.autogenSyncProcs = rs.getBoolean("autogen_sync_procs");
            ret.allowInitializeFromBackup = rs.getBoolean("allow_initialize_from_backup");
            ret.conflictPolicy = rs.getInt("conflict_policy");
            ret.independentAgent = rs.getBoolean("independent_agent");
            return ret;
        }
    }

    /**
     * A merge publication; its retention is counted in retention_period_unit.
     */
    @Getter
    @Setter
    public static class ReplicationMergePublication extends ReplicationPublicationCommon {
        private String parentId;
        private boolean filtered;
        private int snapshotStatus;
        private int maxConcurrentMerge;
        private boolean allowSubscriberInitiatedSnapshot;
        private boolean allowWebSynchronization;
        private boolean allowSyncToAlternate;
        private String webSynchronizationUrl;
        private boolean allowPartitionRealignment;
        private int decentralizedConflicts;
        private int generationLevelingThreshold;
        private boolean automaticReinitializationPolicy;

        /**
         * eventReporter is used only for the retention unit lookup.
         */
        public static ReplicationMergePublication fromResultSet(ResultSet rs, EventReporter eventReporter) throws SQLException {
            ReplicationMergePublication ret = new ReplicationMergePublication();
            ret.readCommon(rs);
            // The merge table carries no repl_freq, so the type is fixed to the MERGE code rather
            // than read from the row.
            ret.setPublicationType(PublicationType.MERGE.getValue());
            String retention = rs.getString("retention");
            String unit = rs.getString("retention_period_unit");
            // A NULL retention gives null, and a NULL unit leaves the bare number, e.g. "14" stays
            // "14". Otherwise the number is followed by a space and the string form of what
            // RetentionPeriodUnit.fromValue returns for the unit.
            ret.setRetention(retention == null ? null : unit == null ? retention : retention + " " + RetentionPeriodUnit.fromValue(unit, eventReporter));
            // The merge table names this column sync_mode, but it lands in the same syncMethod
            // field as sync_method does for the other table.
            ret.setSyncMethod(rs.getInt("sync_mode"));
            ret.parentId = rs.getString("parentid");
            // The dynamic_filters flag is stored under the name filtered.
            ret.filtered = rs.getBoolean("dynamic_filters");
            // The integer in snapshot_ready is kept as snapshotStatus, not turned into a boolean.
            ret.snapshotStatus = rs.getInt("snapshot_ready");
            ret.maxConcurrentMerge = rs.getInt("max_concurrent_merge");
            ret.allowSubscriberInitiatedSnapshot = rs.getBoolean("allow_subscriber_initiated_snapshot");
            ret.allowWebSynchronization = rs.getBoolean("allow_web_synchronization");
            ret.allowSyncToAlternate = rs.getBoolean("allow_synctoalternate");
            ret.webSynchronizationUrl = rs.getString("web_synchronization_url");
            ret.allowPartitionRealignment = rs.getBoolean("allow_partition_realignment");
            ret.decentralizedConflicts = rs.getInt("decentralized_conflicts");
            ret.generationLevelingThreshold = rs.getInt("generation_leveling_threshold");
            ret.automaticReinitializationPolicy = rs.getBoolean("automatic_reinitialization_policy");
            return ret;
        }
    }
}
