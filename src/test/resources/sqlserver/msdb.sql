-- msdb: this server (SQL01), two agent jobs with steps.
RUNSCRIPT FROM 'stubs/sqlserver/msdb-tables.sql';
INSERT INTO dbo.sysservers VALUES (0, 'SQL01');
INSERT INTO dbo.syscategories VALUES (0, 1, 1, '[Uncategorized (Local)]'), (3, 1, 1, 'Database Maintenance');
INSERT INTO dbo.sysjobs VALUES ('6f1b8a52-0c7e-4d6a-9a11-2f1d3c4b5a01', 0, 'nightly load', 1, 'Loads the orders', 1, 3, X'0105', 0,
    2, 2, 0, 0, 1, 0, 0, TIMESTAMP '2024-01-10 08:00:00', TIMESTAMP '2024-03-01 09:30:00', 4),
    ('6f1b8a52-0c7e-4d6a-9a11-2f1d3c4b5a02', 0, 'weekly raise', 0, NULL, 1, 0, X'0105', 0,
    0, 0, 0, 0, 0, 0, 0, TIMESTAMP '2024-02-01 10:00:00', TIMESTAMP '2024-02-01 10:00:00', 1);
INSERT INTO dbo.sysjobsteps VALUES
    ('6f1b8a52-0c7e-4d6a-9a11-2f1d3c4b5a01', 1, 'load orders', 'TSQL', 'EXEC dbo.usp_load', 0, NULL, 0, 3, 0, 4, 2, NULL, 'sales', NULL,
     1, 5, 0, NULL, 1, 12, 0, 20240301, 93000, NULL, 'a1b8a52c-0c7e-4d6a-9a11-2f1d3c4b5a11'),
    ('6f1b8a52-0c7e-4d6a-9a11-2f1d3c4b5a01', 2, 'notify', 'CmdExec', 'echo done', 0, NULL, 0, 1, 0, 2, 0, NULL, NULL, NULL,
     0, 0, 0, NULL, 1, 1, 0, 20240301, 93012, NULL, 'a1b8a52c-0c7e-4d6a-9a11-2f1d3c4b5a12'),
    ('6f1b8a52-0c7e-4d6a-9a11-2f1d3c4b5a02', 1, 'raise salaries', 'TSQL', 'EXEC dbo.usp_raise', 0, NULL, 0, 1, 0, 2, 0, NULL, 'hr', NULL,
     0, 0, 0, NULL, 0, 3, 0, 20240205, 100000, NULL, 'a1b8a52c-0c7e-4d6a-9a11-2f1d3c4b5a21');
