/*
 * Reads the current row of SSISDB.catalog.executions into a Lombok @Data bean. fromResultSet
 * copies every column by label. The three times go through zoned and keep the offset stored in the
 * database, while a NULL time stays null. Numeric columns read through getInt or getLong, so a
 * NULL there becomes 0.
 */
package org.garvora.collectors.ssis.model.resultset;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

import lombok.Data;

/**
 * An execution of the SSIS catalog (SSISDB.catalog.executions).
 */
@Data
public class Execution {
    private String id;
    /**
     * The catalog's object_type code; SsisResourceType.getResourceType turns 20 into PROJECT and
     * 30 into PACKAGE, and any other code into null.
     */
    private int objectType;
    private String objectId;
    /**
     * Kept as the raw integer status code of the execution.
     */
    private int status;
    private ZonedDateTime startTime;
    private ZonedDateTime endTime;
    private ZonedDateTime createdTime;
    private String executedAsSid;
    private String executedAsName;
    private String stoppedBySid;
    private String stoppedByName;
    private String serverName;
    private String machineName;
    /**
     * The memory and page file figures are in kilobytes, held as long; a NULL reads as 0 through
     * getLong.
     */
    private long totalPhysicalMemoryKb;
    private long availablePhysicalMemoryKb;
    private long totalPageFileKb;
    private long availablePageFileKb;
    private int cpuCount;
    private int executedCount;

    /**
     * Each column is read by label from the current row only. A missing column throws
     * SQLException, and a NULL time becomes null rather than failing.
     */
    public static Execution fromResultSet(ResultSet rs) throws SQLException {
        Execution o = new Execution();
        o.id = rs.getString("execution_id");
        o.objectType = rs.getInt("object_type");
        o.objectId = rs.getString("object_id");
        o.status = rs.getInt("status");
        o.startTime = zoned(rs, "start_time");
        o.endTime = zoned(rs, "end_time");
        o.createdTime = zoned(rs, "created_time");
        o.executedAsSid = rs.getString("executed_as_sid");
        o.executedAsName = rs.getString("executed_as_name");
        o.stoppedBySid = rs.getString("stopped_by_sid");
        o.stoppedByName = rs.getString("stopped_by_name");
        o.serverName = rs.getString("server_name");
        o.machineName = rs.getString("machine_name");
        o.totalPhysicalMemoryKb = rs.getLong("total_physical_memory_kb");
        o.availablePhysicalMemoryKb = rs.getLong("available_physical_memory_kb");
        o.totalPageFileKb = rs.getLong("total_page_file_kb");
        o.availablePageFileKb = rs.getLong("available_page_file_kb");
        o.cpuCount = rs.getInt("cpu_count");
        o.executedCount = rs.getInt("executed_count");
        return o;
    }

    /**
     * The same conversion as in the other catalog beans. It relies on driver support for
     * OffsetDateTime and keeps the stored offset as a fixed zone.
     */
    private static ZonedDateTime zoned(ResultSet rs, String column) throws SQLException {
        OffsetDateTime value = rs.getObject(column, OffsetDateTime.class);
        return value != null ? value.toZonedDateTime() : null;
    }
}
