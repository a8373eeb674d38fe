/*
 * Builds one folder bean from either of two queries. fromResultSet reads SSISDB.catalog.folders,
 * while fromPackageDeployedResultSet reads msdb.dbo.sysssispackagefolders, whose columns have
 * other names. Each reader leaves the fields it does not read at null. In both cases the caller
 * positions the cursor first.
 */
package org.garvora.collectors.ssis.model.resultset;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

import lombok.Data;

/**
 * A folder of the SSIS catalog (SSISDB.catalog.folders) or of msdb (msdb.dbo.sysssispackagefolders).
 */
@Data
public class Folder {
    private String id;
    private String name;
    private String description;
    private String createdBySid;
    private String createdByName;
    private ZonedDateTime createdTime;
    /**
     * Only the msdb reader sets this; catalog folders leave it null.
     */
    private String parentFolderId;

    public static Folder fromResultSet(ResultSet rs) throws SQLException {
        Folder o = new Folder();
        o.id = rs.getString("folder_id");
        o.name = rs.getString("name");
        o.description = rs.getString("description");
        o.createdBySid = rs.getString("created_by_sid");
        o.createdByName = rs.getString("created_by_name");
        o.createdTime = zoned(rs, "created_time");
        return o;
    }

    /**
     * Reads only the id, name and parent id, so the description and creator fields stay null for
     * msdb folders.
     */
    public static Folder fromPackageDeployedResultSet(ResultSet rs) throws SQLException {
        Folder o = new Folder();
        o.id = rs.getString("folderid");
        o.name = rs.getString("foldername");
        o.parentFolderId = rs.getString("parentfolderid");
        return o;
    }

    /**
     * A NULL created_time gives null; any other value keeps its stored offset as a fixed zone.
     */
    private static ZonedDateTime zoned(ResultSet rs, String column) throws SQLException {
        OffsetDateTime value = rs.getObject(column, OffsetDateTime.class);
        return value != null ? value.toZonedDateTime() : null;
    }
}
