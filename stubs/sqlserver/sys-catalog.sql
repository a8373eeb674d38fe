-- The SQL Server catalog views the collector reads (sys.*), built in every stand-in database
-- from H2's own INFORMATION_SCHEMA. Object and schema ids are hashes of their names; dates are
-- text in the form SQL Server's driver gives a datetime.
CREATE SCHEMA IF NOT EXISTS dbo;
CREATE SCHEMA IF NOT EXISTS sys;
CREATE SCHEMA IF NOT EXISTS standin;
-- What H2 cannot hold: the T-SQL text and dates of procedures (H2 keeps them as Java aliases)
-- and the dependencies SQL Server records when it compiles them.
CREATE TABLE standin.routine_definitions(schema_name VARCHAR(128), name VARCHAR(128), definition VARCHAR(1000000), create_date TIMESTAMP, modify_date TIMESTAMP);
CREATE TABLE standin.dependencies(referencing_schema VARCHAR(128), referencing_name VARCHAR(128), referenced_database VARCHAR(128), referenced_schema VARCHAR(128), referenced_name VARCHAR(128));
-- Server-wide views: the stand-in fills them from the databases it holds and from msdb.dbo.sysservers.
CREATE TABLE sys.databases(database_id INT, name VARCHAR(128), is_distributor BIT);
CREATE TABLE sys.servers(server_id INT, name VARCHAR(128), data_source VARCHAR(128));
CREATE ALIAS DB_NAME FOR 'sqlserver.SqlServerStandIn.dbName';
CREATE VIEW sys.schemas AS SELECT ORA_HASH(SCHEMA_NAME) AS schema_id, SCHEMA_NAME AS name FROM INFORMATION_SCHEMA.SCHEMATA;
CREATE VIEW sys.objects AS
    SELECT ORA_HASH(TABLE_SCHEMA || '.' || TABLE_NAME) AS object_id, TABLE_NAME AS name, ORA_HASH(TABLE_SCHEMA) AS schema_id,
        CASE TABLE_TYPE WHEN 'VIEW' THEN 'V' WHEN 'SYNONYM' THEN 'SN' ELSE 'U' END AS type,
        CASE TABLE_TYPE WHEN 'VIEW' THEN 'VIEW' WHEN 'SYNONYM' THEN 'SYNONYM' ELSE 'USER_TABLE' END AS type_desc,
        CAST(NULL AS VARCHAR(23)) AS create_date, CAST(NULL AS VARCHAR(23)) AS modify_date
    FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA NOT IN ('INFORMATION_SCHEMA', 'sys', 'standin')
    UNION ALL
    SELECT ORA_HASH(r.ROUTINE_SCHEMA || '.' || r.ROUTINE_NAME), r.ROUTINE_NAME, ORA_HASH(r.ROUTINE_SCHEMA),
        CASE r.ROUTINE_TYPE WHEN 'PROCEDURE' THEN 'P' ELSE 'FN' END,
        CASE r.ROUTINE_TYPE WHEN 'PROCEDURE' THEN 'SQL_STORED_PROCEDURE' ELSE 'SQL_SCALAR_FUNCTION' END,
        FORMATDATETIME(d.create_date, 'yyyy-MM-dd HH:mm:ss.SSS'), FORMATDATETIME(d.modify_date, 'yyyy-MM-dd HH:mm:ss.SSS')
    FROM INFORMATION_SCHEMA.ROUTINES r
    LEFT JOIN standin.routine_definitions d ON d.schema_name = r.ROUTINE_SCHEMA AND d.name = r.ROUTINE_NAME
    WHERE r.ROUTINE_SCHEMA NOT IN ('INFORMATION_SCHEMA', 'PUBLIC', 'sys', 'standin');
CREATE VIEW sys.tables AS SELECT object_id, name, schema_id, create_date, modify_date FROM sys.objects WHERE type = 'U';
CREATE VIEW sys.views AS SELECT object_id, name, schema_id, create_date, modify_date FROM sys.objects WHERE type = 'V';
CREATE VIEW sys.procedures AS SELECT object_id, name, schema_id, create_date, modify_date FROM sys.objects WHERE type = 'P';
CREATE VIEW sys.columns AS
    SELECT ORA_HASH(TABLE_SCHEMA || '.' || TABLE_NAME) AS object_id, ORDINAL_POSITION AS column_id, COLUMN_NAME AS name
    FROM INFORMATION_SCHEMA.COLUMNS;
CREATE VIEW sys.sql_modules AS
    SELECT ORA_HASH(TABLE_SCHEMA || '.' || TABLE_NAME) AS object_id,
        'CREATE VIEW [' || TABLE_SCHEMA || '].[' || TABLE_NAME || '] AS ' || VIEW_DEFINITION AS definition
    FROM INFORMATION_SCHEMA.VIEWS
    UNION ALL
    SELECT ORA_HASH(schema_name || '.' || name), definition FROM standin.routine_definitions;
CREATE VIEW sys.synonyms AS
    SELECT ORA_HASH(SYNONYM_SCHEMA || '.' || SYNONYM_NAME) AS object_id, SYNONYM_NAME AS name, ORA_HASH(SYNONYM_SCHEMA) AS schema_id,
        '[' || SYNONYM_FOR_SCHEMA || '].[' || SYNONYM_FOR || ']' AS base_object_name
    FROM INFORMATION_SCHEMA.SYNONYMS;
CREATE VIEW sys.sql_expression_dependencies AS
    SELECT ORA_HASH(referencing_schema || '.' || referencing_name) AS referencing_id,
        CASE WHEN referenced_database IS NULL THEN ORA_HASH(referenced_schema || '.' || referenced_name) END AS referenced_id,
        CAST(NULL AS VARCHAR(128)) AS referenced_server_name, referenced_database AS referenced_database_name,
        referenced_schema AS referenced_schema_name, referenced_name AS referenced_entity_name
    FROM standin.dependencies;
