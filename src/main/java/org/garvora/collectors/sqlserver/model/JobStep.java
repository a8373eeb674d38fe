/*
 * Turns one row of a job-step query result into a JobStep object, reading each column by its
 * label. Columns that can be NULL are handled differently depending on the field type: Integer
 * keeps the NULL, while String fields keep it and int fields get 0.
 */
package org.garvora.collectors.sqlserver.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Builder;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, plus the builder that
 * fromResultSet uses.
 */
@Data
@Builder
public class JobStep {

    private String jobId;
    private String stepId;
    private String stepName;
    private String subsystem;
    private String command;
    /**
     * Each int field is filled with ResultSet.getInt, which returns 0 for SQL NULL, so NULL and a
     * real 0 look the same.
     */
    private int flags;
    private String additionalParameters;
    private int cmdexecSuccessCode;
    private int onSuccessAction;
    private String onSuccessStepId;
    private int onFailAction;
    private String onFailStepId;
    private String server;
    private String databaseName;
    private String databaseUserName;
    private int retryAttempts;
    private int retryInterval;
    private int osRunPriority;
    private String outputFileName;
    private int lastRunOutcome;
    private int lastRunDuration;
    private int lastRunRetries;
    /**
     * Date and time of the last run are kept as the raw integers from the row, not converted to
     * date types.
     */
    private int lastRunDate;
    private int lastRunTime;
    /**
     * Boxed so that a NULL column stays null instead of turning into 0.
     */
    private Integer proxyId;
    private String stepUid;

    /**
     * Reads the row the cursor is on now and does not move the cursor, so the caller must call
     * next() first.
     */
    public static JobStep fromResultSet(ResultSet resultSet) throws SQLException {
        // For proxy_id, a NULL column makes getString return null and gives null; a stored 3 gives
        // 3.
        return JobStep.builder()
                .jobId(resultSet.getString("job_id"))
                .stepId(resultSet.getString("step_id"))
                .stepName(resultSet.getString("step_name"))
                .subsystem(resultSet.getString("subsystem"))
                .command(resultSet.getString("command"))
                .flags(resultSet.getInt("flags"))
                .additionalParameters(resultSet.getString("additional_parameters"))
                .cmdexecSuccessCode(resultSet.getInt("cmdexec_success_code"))
                .onSuccessAction(resultSet.getInt("on_success_action"))
                .onSuccessStepId(resultSet.getString("on_success_step_id"))
                .onFailAction(resultSet.getInt("on_fail_action"))
                .onFailStepId(resultSet.getString("on_fail_step_id"))
                .server(resultSet.getString("server"))
                .databaseName(resultSet.getString("database_name"))
                .databaseUserName(resultSet.getString("database_user_name"))
                .retryAttempts(resultSet.getInt("retry_attempts"))
                .retryInterval(resultSet.getInt("retry_interval"))
                .osRunPriority(resultSet.getInt("os_run_priority"))
                .outputFileName(resultSet.getString("output_file_name"))
                .lastRunOutcome(resultSet.getInt("last_run_outcome"))
                .lastRunDuration(resultSet.getInt("last_run_duration"))
                .lastRunRetries(resultSet.getInt("last_run_retries"))
                .lastRunDate(resultSet.getInt("last_run_date"))
                .lastRunTime(resultSet.getInt("last_run_time"))
                .proxyId(resultSet.getString("proxy_id")!=null?resultSet.getInt("proxy_id"):null)
                .stepUid(resultSet.getString("step_uid"))
                .build();
    }
}
