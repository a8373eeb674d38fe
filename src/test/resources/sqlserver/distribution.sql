-- distribution: the distribution database of SQL01, serving the publisher database sales.
CREATE TABLE dbo.MSpublisher_databases(publisher_id SMALLINT, publisher_db VARCHAR(128), id INT, publisher_engine_edition INT);
INSERT INTO dbo.MSpublisher_databases VALUES (0, 'sales', 1, 3);
