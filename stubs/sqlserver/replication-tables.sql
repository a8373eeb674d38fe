-- The transactional replication tables SQL Server creates in a published database, with the
-- columns the collector reads.
CREATE TABLE dbo.syspublications(pubid INT, name VARCHAR(128), description VARCHAR(255), repl_freq TINYINT, status TINYINT,
    sync_method TINYINT, independent_agent BIT, immediate_sync BIT, enabled_for_internet BIT, allow_push BIT, allow_pull BIT,
    allow_anonymous BIT, immediate_sync_ready BIT, allow_sync_tran BIT, autogen_sync_procs BIT, retention INT, allow_queued_tran BIT,
    snapshot_in_defaultfolder BIT, alt_snapshot_folder VARCHAR(255), pre_snapshot_script VARCHAR(255), post_snapshot_script VARCHAR(255),
    compress_snapshot BIT, ftp_address VARCHAR(128), ftp_port INT, ftp_subdirectory VARCHAR(255), ftp_login VARCHAR(128),
    allow_dts BIT, allow_subscription_copy BIT, centralized_conflicts BIT, conflict_retention INT, conflict_policy INT,
    ad_guidname VARCHAR(128), backward_comp_level INT, allow_initialize_from_backup BIT, replicate_ddl INT, options INT);
CREATE TABLE dbo.sysarticles(artid INT, name VARCHAR(128), pubid INT, objid BIGINT, dest_owner VARCHAR(128), dest_table VARCHAR(128),
    description VARCHAR(255), creation_script VARCHAR(255), del_cmd VARCHAR(255), filter_clause VARCHAR(4000), ins_cmd VARCHAR(255),
    pre_creation_cmd TINYINT, status TINYINT, type TINYINT, upd_cmd VARCHAR(255), fire_triggers_on_snapshot BIT);
CREATE TABLE dbo.syssubscriptions(artid INT, srvid SMALLINT, srvname VARCHAR(128), dest_db VARCHAR(128), status TINYINT, sync_type TINYINT,
    login_name VARCHAR(128), subscription_type INT, update_mode TINYINT, loopback_detection BIT, queued_reinit BIT, nosync_type TINYINT);
-- SQL Server ships these tables (is_ms_shipped), so its driver lists them as SYSTEM TABLE.
COMMENT ON TABLE dbo.syspublications IS 'is_ms_shipped';
COMMENT ON TABLE dbo.sysarticles IS 'is_ms_shipped';
COMMENT ON TABLE dbo.syssubscriptions IS 'is_ms_shipped';
