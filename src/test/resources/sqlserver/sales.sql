-- Database sales: two tables with keys, a view, a synonym, a procedure; published for transactional replication.
CREATE TABLE dbo.customers(id INT PRIMARY KEY, name VARCHAR(100) NOT NULL, city VARCHAR(50));
CREATE TABLE dbo.orders(id INT PRIMARY KEY, customer_id INT NOT NULL REFERENCES dbo.customers(id), amount DECIMAL(10, 2));
CREATE VIEW dbo.v_orders AS SELECT o.id, c.name, o.amount FROM dbo.orders o JOIN dbo.customers c ON c.id = o.customer_id;
CREATE SYNONYM dbo.syn_orders FOR dbo.orders;
CREATE ALIAS dbo.usp_load FOR 'sqlserver.SqlServerStandIn.procedure';
INSERT INTO standin.routine_definitions VALUES ('dbo', 'usp_load',
    'CREATE PROCEDURE dbo.usp_load AS INSERT INTO dbo.orders (id, customer_id, amount) SELECT c.id + 1000, c.id, 0 FROM dbo.customers c',
    TIMESTAMP '2024-01-10 08:00:00', TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO standin.dependencies VALUES ('dbo', 'usp_load', NULL, 'dbo', 'orders'), ('dbo', 'usp_load', NULL, 'dbo', 'customers'),
    ('dbo', 'v_orders', NULL, 'dbo', 'orders'), ('dbo', 'v_orders', NULL, 'dbo', 'customers');
INSERT INTO dbo.customers VALUES (1, 'Ada', 'London'), (2, 'Grace', 'New York');
INSERT INTO dbo.orders VALUES (10, 1, 25.50), (11, 2, 99.00), (12, 1, 5.25);

RUNSCRIPT FROM 'stubs/sqlserver/replication-tables.sql';
INSERT INTO dbo.syspublications(pubid, name, description, repl_freq, status, sync_method, independent_agent, immediate_sync,
    enabled_for_internet, allow_push, allow_pull, allow_anonymous, immediate_sync_ready, allow_sync_tran, autogen_sync_procs, retention,
    allow_queued_tran, snapshot_in_defaultfolder, compress_snapshot, ftp_port, allow_dts, allow_subscription_copy, centralized_conflicts,
    conflict_retention, conflict_policy, backward_comp_level, allow_initialize_from_backup, replicate_ddl, options)
    VALUES (1, 'sales_pub', 'Sales to the reporting copy', 0, 1, 3, 1, 0, 0, 1, 1, 0, 0, 0, 0, 336, 0, 1, 0, 21, 0, 0, 1, 14, 1, 150, 0, 1, 0);
INSERT INTO dbo.sysarticles SELECT 1, 'customers', 1, object_id, 'dbo', 'sales_customers', 'Customers article', NULL,
    'CALL sp_MSdel_dbocustomers', NULL, 'CALL sp_MSins_dbocustomers', 1, 24, 1, 'SCALL sp_MSupd_dbocustomers', 0 FROM sys.objects WHERE name = 'customers';
INSERT INTO dbo.sysarticles SELECT 2, 'orders', 1, object_id, 'dbo', 'sales_orders', NULL, NULL,
    'CALL sp_MSdel_dboorders', NULL, 'CALL sp_MSins_dboorders', 3, 24, 1, 'SCALL sp_MSupd_dboorders', 1 FROM sys.objects WHERE name = 'orders';
INSERT INTO dbo.syssubscriptions VALUES (1, 0, 'SQL01', 'hr', 2, 1, 'sa', 0, 0, 0, 0, 0), (2, 0, 'SQL01', 'hr', 2, 1, 'sa', 0, 0, 0, 0, 0), (1, 1, 'SQL02', 'reporting', 2, 1, 'sa', 2, 0, 0, 0, 0);
