-- Database hr: two tables with keys, a view, a procedure, and the tables the sales_pub subscription fills.
CREATE TABLE dbo.departments(id INT PRIMARY KEY, title VARCHAR(100));
CREATE TABLE dbo.employees(id INT PRIMARY KEY, department_id INT REFERENCES dbo.departments(id), full_name VARCHAR(100), salary DECIMAL(10, 2));
CREATE VIEW dbo.v_staff AS SELECT e.full_name, d.title FROM dbo.employees e JOIN dbo.departments d ON d.id = e.department_id;
CREATE ALIAS dbo.usp_raise FOR 'sqlserver.SqlServerStandIn.procedure';
INSERT INTO standin.routine_definitions VALUES ('dbo', 'usp_raise',
    'CREATE PROCEDURE dbo.usp_raise AS UPDATE dbo.employees SET salary = salary * 1.1', TIMESTAMP '2024-02-01 10:00:00', TIMESTAMP '2024-02-01 10:00:00');
INSERT INTO standin.dependencies VALUES ('dbo', 'usp_raise', NULL, 'dbo', 'employees');
CREATE TABLE dbo.sales_customers(id INT PRIMARY KEY, name VARCHAR(100), city VARCHAR(50));
CREATE TABLE dbo.sales_orders(id INT PRIMARY KEY, customer_id INT, amount DECIMAL(10, 2));
