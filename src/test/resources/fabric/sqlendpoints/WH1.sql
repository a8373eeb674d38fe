-- Warehouse WH1 (workspace Sales): the tables the pipelines P1 and P2 load, and the procedure P2 runs.
CREATE TABLE dbo.orders_copy(id INT, amount DECIMAL(10, 2));
CREATE TABLE dbo.regions(code VARCHAR(10), region_name VARCHAR(100));
CREATE ALIAS dbo.usp_load_facts FOR 'sqlserver.SqlServerStandIn.procedure';
INSERT INTO standin.routine_definitions VALUES ('dbo', 'usp_load_facts',
    'CREATE PROCEDURE dbo.usp_load_facts AS INSERT INTO dbo.orders_copy SELECT * FROM dbo.orders_copy', TIMESTAMP '2024-02-01 10:00:00', TIMESTAMP '2024-02-01 10:00:00');
