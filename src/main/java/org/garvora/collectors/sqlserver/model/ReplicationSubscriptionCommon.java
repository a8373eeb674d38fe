/*
 * Turns the current row of a replication subscription query into an object. The abstract base
 * keeps the fields that both subscription tables share, and readCommon fills the three whose
 * column names match in both. Each nested subclass's fromResultSet sets the server name and
 * destination database from its own table's column names, then reads its own columns. The caller
 * must position the cursor on a row first. The description is set only by the merge reader, so it
 * stays null for article subscriptions.
 */
package org.garvora.collectors.sqlserver.model;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * The columns that dbo.syssubscriptions (one row per subscribed article) and
 * dbo.sysmergesubscriptions (one row per subscribed publication) share.
 */
@Getter
@Setter
public abstract class ReplicationSubscriptionCommon {

    private String serverName;
    private String destinationDb;
    private String description;
    private int subscriptionType;
    private int syncType;
    private int status;

    /**
     * Only these three columns have the same name in both tables; the server, database and
     * description columns differ, so each subclass sets them itself.
     */
    protected void readCommon(ResultSet rs) throws SQLException {
        subscriptionType = rs.getInt("subscription_type");
        syncType = rs.getInt("sync_type");
        status = rs.getInt("status");
    }

    @Getter
    @Setter
    public static class ReplicationSubscription extends ReplicationSubscriptionCommon {
        private String articleId;
        private String loginName;
        private int updateMode;
        private boolean loopbackDetectionSendBack;
        private boolean queuedForReinitialization;
        private int noSyncType;

        /**
         * Maps srvname and dest_db into the shared fields. An article subscription row has no
         * description, so that field stays null.
         */
        public static ReplicationSubscription fromResultSet(ResultSet rs) throws SQLException {
            ReplicationSubscription ret = new ReplicationSubscription();
            ret.readCommon(rs);
            ret.setServerName(rs.getString("srvname"));
            ret.setDestinationDb(rs.getString("dest_db"));
            ret.articleId = rs.getString("artid");
            ret.loginName = rs.getString("login_name");
            ret.updateMode = rs.getInt("update_mode");
            ret.loopbackDetectionSendBack = rs.getBoolean("loopback_detection");
            ret.queuedForReinitialization = rs.getBoolean("queued_reinit");
            ret.noSyncType = rs.getInt("nosync_type");
            return ret;
        }
    }

    @Getter
    @Setter
    public static class ReplicationMergeSubscription extends ReplicationSubscriptionCommon {
        private String publicationId;
        private int subscriberType;
        private int datasourceType;
        private double priority;
        private ZonedDateTime attemptedValidate;
        private ZonedDateTime lastValidated;
        private ZonedDateTime lastSyncDate;
        /**
         * An Integer rather than an int so that a NULL status can stay null instead of becoming 0.
         */
        private Integer lastSyncStatus;
        private ZonedDateTime lastMakegenerationDatetime;
        private int replicaVersion;
        private boolean cleanedupUnsentChanges;

        public static ReplicationMergeSubscription fromResultSet(ResultSet rs) throws SQLException {
            ReplicationMergeSubscription ret = new ReplicationMergeSubscription();
            ret.readCommon(rs);
            ret.setServerName(rs.getString("subscriber_server"));
            ret.setDestinationDb(rs.getString("db_name"));
            ret.setDescription(rs.getString("description"));
            ret.publicationId = rs.getString("pubid");
            ret.subscriberType = rs.getInt("subscriber_type");
            ret.datasourceType = rs.getInt("datasource_type");
            ret.priority = rs.getDouble("priority");
            ret.attemptedValidate = utc(rs.getTimestamp("attempted_validate"));
            ret.lastValidated = utc(rs.getTimestamp("last_validated"));
            ret.lastSyncDate = utc(rs.getTimestamp("last_sync_date"));
            // getInt would return 0 for SQL NULL, so the column is first checked through
            // getString. A NULL gives null and "2" gives 2. The column is read twice.
            ret.lastSyncStatus = rs.getString("last_sync_status") != null ? rs.getInt("last_sync_status") : null;
            ret.lastMakegenerationDatetime = utc(rs.getTimestamp("last_makegeneration_datetime"));
            ret.replicaVersion = rs.getInt("replica_version");
            ret.cleanedupUnsentChanges = rs.getBoolean("cleanedup_unsent_changes");
            return ret;
        }

        /**
         * Without a Calendar, JDBC builds the Timestamp in the JVM's default zone, so the instant
         * (and thus the UTC value) depends on that zone; a null timestamp stays null.
         */
        private static ZonedDateTime utc(Timestamp timestamp) {
            return timestamp != null ? timestamp.toInstant().atZone(ZoneOffset.UTC) : null;
        }
    }
}
