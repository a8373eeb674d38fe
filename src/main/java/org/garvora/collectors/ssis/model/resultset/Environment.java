/*
 * Reads the current row of SSISDB.catalog.environments into a Lombok @Data bean through
 * fromResultSet. The caller must position the cursor first. Identifiers are kept as strings.
 * created_time goes through zoned, so the offset stored in the column is kept.
 */
package org.garvora.collectors.ssis.model.resultset;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

import lombok.Data;

/**
 * An environment of the SSIS catalog (SSISDB.catalog.environments).
 */
@Data
public class Environment {
    private String id;
    private String name;
    private String folderId;
    private String description;
    private String createdBySid;
    private String createdByName;
    private ZonedDateTime createdTime;

    public static Environment fromResultSet(ResultSet rs) throws SQLException {
        Environment o = new Environment();
        o.id = rs.getString("environment_id");
        o.name = rs.getString("name");
        o.folderId = rs.getString("folder_id");
        o.description = rs.getString("description");
        o.createdBySid = rs.getString("created_by_sid");
        o.createdByName = rs.getString("created_by_name");
        o.createdTime = zoned(rs, "created_time");
        return o;
    }

    /**
     * Needs a driver that can return OffsetDateTime through getObject. A NULL column gives null,
     * and toZonedDateTime keeps the stored offset as a fixed zone.
     */
    private static ZonedDateTime zoned(ResultSet rs, String column) throws SQLException {
        OffsetDateTime value = rs.getObject(column, OffsetDateTime.class);
        return value != null ? value.toZonedDateTime() : null;
    }
}
