-- Warehouse WH1 (workspace Sales): the table the pipeline P1 copies orders into.
CREATE TABLE dbo.orders_copy(id INT, amount DECIMAL(10, 2));
