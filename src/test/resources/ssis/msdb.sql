-- msdb: the package deployment model, one folder under the root with one package whose .dtsx
-- is read from src/test/resources/ssis/msdb-packages.
RUNSCRIPT FROM 'stubs/sqlserver/msdb-tables.sql';
INSERT INTO dbo.sysservers VALUES (0, 'SQL01');
CREATE TABLE dbo.sysssispackagefolders(folderid VARCHAR(36), parentfolderid VARCHAR(36), foldername VARCHAR(128));
CREATE TABLE dbo.sysssispackages(name VARCHAR(128), id VARCHAR(36), description VARCHAR(1024), createdate TIMESTAMP, folderid VARCHAR(36), ownersid VARBINARY(85),
    packagedata VARBINARY, packageformat INT, packagetype INT, vermajor INT, verminor INT, verbuild INT, vercomments VARCHAR(1024), verid VARCHAR(36), isencrypted BIT, readrolesid VARBINARY(85), writerolesid VARBINARY(85));
INSERT INTO dbo.sysssispackagefolders VALUES ('00000000-0000-0000-0000-000000000000', NULL, ''), ('7E570000-0000-0000-0000-000000000001', '00000000-0000-0000-0000-000000000000', 'Maintenance');
INSERT INTO dbo.sysssispackages VALUES ('Cleanup', 'C1EA0000-0000-0000-0000-000000000001', 'Archives old orders', TIMESTAMP '2026-01-10 09:00:00', '7E570000-0000-0000-0000-000000000001', X'0105',
    FILE_READ('src/test/resources/ssis/msdb-packages/Cleanup.dtsx'), 0, 5, 1, 0, 2, NULL, 'C1EA0000-0000-0000-0000-0000000000F1', 0, NULL, NULL);
