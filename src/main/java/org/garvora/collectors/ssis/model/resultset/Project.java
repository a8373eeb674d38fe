/*
 * Maps one row of a catalog projects query onto a Lombok data object, turning its two timestamp
 * columns into ZonedDateTime through the zoned helper.
 */
package org.garvora.collectors.ssis.model.resultset;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

import lombok.Data;

/**
 * A project deployed to the SSIS catalog (SSISDB.catalog.projects).
 */
@Data
public class Project {
    private String id;
    private String folderId;
    private String name;
    private String description;
    private int projectFormatVersion;
    private String deployedBySid;
    private String deployedByName;
    private ZonedDateTime lastDeployedTime;
    private ZonedDateTime createdTime;
    private String objectVersionLsn;

    /**
     * Reads the current row without moving the cursor. project_format_version reads as 0 when it
     * is SQL NULL.
     */
    public static Project fromResultSet(ResultSet rs) throws SQLException {
        Project o = new Project();
        o.id = rs.getString("project_id");
        o.folderId = rs.getString("folder_id");
        o.name = rs.getString("name");
        o.description = rs.getString("description");
        o.projectFormatVersion = rs.getInt("project_format_version");
        o.deployedBySid = rs.getString("deployed_by_sid");
        o.deployedByName = rs.getString("deployed_by_name");
        o.lastDeployedTime = zoned(rs, "last_deployed_time");
        o.createdTime = zoned(rs, "created_time");
        // The LSN is kept as a string, so it is compared as text and never as a number.
        o.objectVersionLsn = rs.getString("object_version_lsn");
        return o;
    }

    /**
     * A value fetched as OffsetDateTime at -05:00 becomes a ZonedDateTime with the fixed zone
     * -05:00, and NULL stays null.
     */
    private static ZonedDateTime zoned(ResultSet rs, String column) throws SQLException {
        OffsetDateTime value = rs.getObject(column, OffsetDateTime.class);
        return value != null ? value.toZonedDateTime() : null;
    }
}
