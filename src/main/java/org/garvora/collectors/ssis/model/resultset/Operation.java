/*
 * Maps one row of an SSIS catalog operations query onto a Lombok data object. fromResultSet reads
 * the row the caller has already put the cursor on, by column label, and hands the three timestamp
 * columns to the zoned helper.
 */
package org.garvora.collectors.ssis.model.resultset;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

import lombok.Data;

/**
 * An operation of the SSIS catalog (SSISDB.catalog.operations).
 */
@Data
public class Operation {
    private String id;
    private int type;
    private int objectType;
    private String objectId;
    private int status;
    private ZonedDateTime startTime;
    private ZonedDateTime endTime;
    private ZonedDateTime createdTime;
    private String callerSid;
    private String callerName;
    private String stoppedBySid;
    private String stoppedByName;
    private String serverName;
    private String machineName;

    /**
     * Reads only the current row and never advances the cursor. The int columns come back as 0
     * when the database value is SQL NULL, so a null status cannot be told apart from 0.
     */
    public static Operation fromResultSet(ResultSet rs) throws SQLException {
        Operation o = new Operation();
        o.id = rs.getString("operation_id");
        o.type = rs.getInt("operation_type");
        o.objectType = rs.getInt("object_type");
        o.objectId = rs.getString("object_id");
        o.status = rs.getInt("status");
        o.startTime = zoned(rs, "start_time");
        o.endTime = zoned(rs, "end_time");
        o.createdTime = zoned(rs, "created_time");
        o.callerSid = rs.getString("caller_sid");
        o.callerName = rs.getString("caller_name");
        o.stoppedBySid = rs.getString("stopped_by_sid");
        o.stoppedByName = rs.getString("stopped_by_name");
        o.serverName = rs.getString("server_name");
        o.machineName = rs.getString("machine_name");
        return o;
    }

    /**
     * Asks the driver for the column as an OffsetDateTime, so null stays null. A value at +02:00
     * becomes a ZonedDateTime whose zone is the fixed offset +02:00, not a region.
     */
    private static ZonedDateTime zoned(ResultSet rs, String column) throws SQLException {
        OffsetDateTime value = rs.getObject(column, OffsetDateTime.class);
        return value != null ? value.toZonedDateTime() : null;
    }
}
