/*
 * Holds one job row read from SQL Server through JDBC, built by fromResultSet via the Lombok
 * builder. The two date fields are stored as Timestamp but read back as UTC ZonedDateTime values,
 * while the other fields use the generated getters and setters.
 */
package org.garvora.collectors.sqlserver.model;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor is package-private, so code in other packages creates instances through
 * builder() or fromResultSet.
 */
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@EqualsAndHashCode
@Getter
@Setter
@ToString
public class AgentJob {

    private String jobId;
    private String name;
    private String description;
    private String originatingServerId;
    private boolean enabled;
    private Timestamp dateCreated;
    private Timestamp dateModified;
    private String startStepId;
    private String categoryId;
    private String ownerSid;
    /**
     * These int fields come from getInt, which returns 0 for a NULL column, so 0 and a missing
     * value look the same.
     */
    private int notifyLevelEventlog;
    private int notifyLevelEmail;
    private int notifyLevelNetsend;
    private int notifyLevelPage;
    private String notifyEmailOperatorId;
    private String notifyNetsendOperatorId;
    private String notifyPageOperatorId;
    private int deleteLevel;
    private int versionNumber;

    /**
     * This replaces the Lombok getter for the field. It keeps the Timestamp's instant and only
     * attaches the UTC offset, and a null field gives null. The setter still takes a Timestamp, so
     * the read and write types differ.
     */
    public ZonedDateTime getDateCreated() {
        return dateCreated != null ? dateCreated.toInstant().atZone(ZoneId.of(ZoneOffset.UTC.getId())) : null;
    }

    public ZonedDateTime getDateModified() {
        return dateModified != null ? dateModified.toInstant().atZone(ZoneId.of(ZoneOffset.UTC.getId())) : null;
    }

    /**
     * Reads the row the cursor is on now, so the caller must position the cursor first. Each named
     * column must exist, or the driver throws SQLException, and a NULL "enabled" column becomes
     * false.
     */
    public static AgentJob fromResultSet(ResultSet resultSet) throws SQLException {
        return AgentJob.builder()
                .jobId(resultSet.getString("job_id"))
                .name(resultSet.getString("name"))
                .description(resultSet.getString("description"))
                .originatingServerId(resultSet.getString("originating_server_id"))
                .enabled(resultSet.getBoolean("enabled"))
                .dateCreated(resultSet.getTimestamp("date_created"))
                .dateModified(resultSet.getTimestamp("date_modified"))
                .startStepId(resultSet.getString("start_step_id"))
                .categoryId(resultSet.getString("category_id"))
                .ownerSid(resultSet.getString("owner_sid"))
                .notifyLevelEventlog(resultSet.getInt("notify_level_eventlog"))
                .notifyLevelEmail(resultSet.getInt("notify_level_email"))
                .notifyLevelNetsend(resultSet.getInt("notify_level_netsend"))
                .notifyLevelPage(resultSet.getInt("notify_level_page"))
                .notifyEmailOperatorId(resultSet.getString("notify_email_operator_id"))
                .notifyNetsendOperatorId(resultSet.getString("notify_netsend_operator_id"))
                .notifyPageOperatorId(resultSet.getString("notify_page_operator_id"))
                .deleteLevel(resultSet.getInt("delete_level"))
                .versionNumber(resultSet.getInt("version_number"))
                .build();
    }

}
