-- SSISDB: the Integration Services catalog views the SSIS collector reads, as tables, with one
-- folder, one project (two packages), one environment with two variables, parameters, one
-- execution and one operation. internal.object_versions holds the project's .ispac, which
-- stubs/ssis/SsisStandIn zips from src/test/resources/ssis/ispac/SalesLoads before start.
CREATE SCHEMA catalog;
CREATE SCHEMA internal;
CREATE TABLE catalog.folders(folder_id BIGINT, name VARCHAR(128), description VARCHAR(1024), created_by_sid VARBINARY(85), created_by_name VARCHAR(128), created_time TIMESTAMP WITH TIME ZONE);
CREATE TABLE catalog.projects(project_id BIGINT, folder_id BIGINT, name VARCHAR(128), description VARCHAR(1024), project_format_version INT, deployed_by_sid VARBINARY(85), deployed_by_name VARCHAR(128), last_deployed_time TIMESTAMP WITH TIME ZONE, created_time TIMESTAMP WITH TIME ZONE, object_version_lsn BIGINT);
CREATE TABLE catalog.packages(package_id BIGINT, name VARCHAR(260), package_guid VARCHAR(36), description VARCHAR(1024), package_format_version INT, version_major INT, version_minor INT, version_build INT, version_comments VARCHAR(1024), version_guid VARCHAR(36), project_id BIGINT, entry_point BIT);
CREATE TABLE catalog.environments(environment_id BIGINT, name VARCHAR(128), folder_id BIGINT, description VARCHAR(1024), created_by_sid VARBINARY(85), created_by_name VARCHAR(128), created_time TIMESTAMP WITH TIME ZONE);
CREATE TABLE catalog.environment_variables(variable_id BIGINT, environment_id BIGINT, name VARCHAR(128), description VARCHAR(1024), type VARCHAR(128), sensitive BIT, "value" VARCHAR(4000));
CREATE TABLE catalog.environment_references(reference_id BIGINT, project_id BIGINT, reference_type CHAR(1), environment_folder_name VARCHAR(128), environment_name VARCHAR(128));
CREATE TABLE catalog.object_parameters(parameter_id BIGINT, project_id BIGINT, object_type SMALLINT, object_name VARCHAR(260), parameter_name VARCHAR(128), data_type VARCHAR(128), required BIT, sensitive BIT, description VARCHAR(1024), design_default_value VARCHAR(4000), value_type CHAR(1), referenced_variable_name VARCHAR(128));
CREATE TABLE catalog.executions(execution_id BIGINT, object_type SMALLINT, object_id BIGINT, status INT, start_time TIMESTAMP WITH TIME ZONE, end_time TIMESTAMP WITH TIME ZONE, created_time TIMESTAMP WITH TIME ZONE, executed_as_sid VARBINARY(85), executed_as_name VARCHAR(128), stopped_by_sid VARBINARY(85), stopped_by_name VARCHAR(128), server_name VARCHAR(128), machine_name VARCHAR(128), total_physical_memory_kb BIGINT, available_physical_memory_kb BIGINT, total_page_file_kb BIGINT, available_page_file_kb BIGINT, cpu_count INT, executed_count INT);
CREATE TABLE catalog.operations(operation_id BIGINT, operation_type SMALLINT, created_time TIMESTAMP WITH TIME ZONE, object_type SMALLINT, object_id BIGINT, object_name VARCHAR(260), status INT, start_time TIMESTAMP WITH TIME ZONE, end_time TIMESTAMP WITH TIME ZONE, caller_sid VARBINARY(85), caller_name VARCHAR(128), stopped_by_sid VARBINARY(85), stopped_by_name VARCHAR(128), server_name VARCHAR(128), machine_name VARCHAR(128));
CREATE TABLE internal.object_versions(object_version_lsn BIGINT, object_id BIGINT, object_name VARCHAR(260), object_data VARBINARY);

INSERT INTO catalog.folders VALUES (1, 'Finance', 'Finance loads', X'0105', 'ACME\dev', TIMESTAMP WITH TIME ZONE '2026-01-05 09:00:00+00');
INSERT INTO catalog.projects VALUES (10, 1, 'SalesLoads', 'Loads the sales data', 1, X'0105', 'ACME\dev', TIMESTAMP WITH TIME ZONE '2026-02-01 10:00:00+00', TIMESTAMP WITH TIME ZONE '2026-01-06 09:00:00+00', 7);
INSERT INTO catalog.packages VALUES
    (100, 'Load.dtsx', '10AD0000-0000-0000-0000-000000000001', 'Copies the orders', 8, 1, 0, 3, 'first', '10AD0000-0000-0000-0000-0000000000F1', 10, 1),
    (101, 'Proc.dtsx', '9C0C0000-0000-0000-0000-000000000001', 'Archives the orders', 8, 1, 0, 1, NULL, '9C0C0000-0000-0000-0000-0000000000F1', 10, 0);
INSERT INTO catalog.environments VALUES (20, 'Dev', 1, 'Development', X'0105', 'ACME\dev', TIMESTAMP WITH TIME ZONE '2026-01-07 09:00:00+00');
INSERT INTO catalog.environment_variables VALUES (201, 20, 'ServerName', 'The sales server', 'String', 0, 'sql01'), (202, 20, 'BatchSize', NULL, 'Int32', 0, '500');
INSERT INTO catalog.environment_references VALUES (1, 10, 'R', NULL, 'Dev');
INSERT INTO catalog.object_parameters VALUES
    (301, 10, 20, 'SalesLoads', 'ServerName', 'String', 1, 0, 'Server of the sales data', 'localhost', 'R', 'ServerName'),
    (302, 10, 30, 'Load.dtsx', 'Days', 'Int32', 0, 0, NULL, '7', 'V', NULL),
    (303, 10, 20, 'SalesLoads', 'CM.Sales.ConnectionString', 'String', 0, 0, NULL, NULL, 'V', NULL);
INSERT INTO catalog.executions VALUES (400, 20, 10, 7, TIMESTAMP WITH TIME ZONE '2026-02-02 01:00:00+00', TIMESTAMP WITH TIME ZONE '2026-02-02 01:05:00+00',
    TIMESTAMP WITH TIME ZONE '2026-02-02 00:59:00+00', X'0105', 'ACME\agent', NULL, NULL, 'SQL01', 'SQLHOST01', 16000000, 8000000, 20000000, 12000000, 4, 1);
INSERT INTO catalog.operations VALUES (500, 101, TIMESTAMP WITH TIME ZONE '2026-02-01 10:00:00+00', 20, 10, 'SalesLoads', 7,
    TIMESTAMP WITH TIME ZONE '2026-02-01 10:00:00+00', TIMESTAMP WITH TIME ZONE '2026-02-01 10:00:05+00', X'0105', 'ACME\dev', NULL, NULL, 'SQL01', 'SQLHOST01');
INSERT INTO internal.object_versions VALUES (7, 10, 'SalesLoads', FILE_READ('target/ssis-stand-in/SalesLoads.ispac'));
