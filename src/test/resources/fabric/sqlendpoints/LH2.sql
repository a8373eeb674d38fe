-- SQL analytics endpoint of the schema-enabled lakehouse LH2 (workspace Operations).
CREATE SCHEMA sales;
CREATE TABLE sales.customers(id INT, name VARCHAR(100));
CREATE TABLE dbo.events(at TIMESTAMP);
