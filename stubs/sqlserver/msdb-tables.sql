-- The SQL Server Agent tables of msdb that the collector reads, with their SQL Server columns.
CREATE TABLE dbo.sysservers(srvid SMALLINT, srvname VARCHAR(128));
CREATE TABLE dbo.syscategories(category_id INT, category_class INT, category_type TINYINT, name VARCHAR(128));
CREATE TABLE dbo.sysjobs(job_id UUID, originating_server_id INT, name VARCHAR(128), enabled TINYINT, description VARCHAR(512),
    start_step_id INT, category_id INT, owner_sid VARBINARY(85), delete_level INT,
    notify_level_eventlog INT, notify_level_email INT, notify_level_netsend INT, notify_level_page INT,
    notify_email_operator_id INT, notify_netsend_operator_id INT, notify_page_operator_id INT,
    date_created TIMESTAMP, date_modified TIMESTAMP, version_number INT);
CREATE TABLE dbo.sysjobsteps(job_id UUID, step_id INT, step_name VARCHAR(128), subsystem VARCHAR(40), command VARCHAR(100000),
    flags INT, additional_parameters VARCHAR(100000), cmdexec_success_code INT, on_success_action TINYINT, on_success_step_id INT,
    on_fail_action TINYINT, on_fail_step_id INT, server VARCHAR(128), database_name VARCHAR(128), database_user_name VARCHAR(128),
    retry_attempts INT, retry_interval INT, os_run_priority INT, output_file_name VARCHAR(200), last_run_outcome INT,
    last_run_duration INT, last_run_retries INT, last_run_date INT, last_run_time INT, proxy_id INT, step_uid UUID);
