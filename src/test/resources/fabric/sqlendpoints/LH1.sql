-- SQL analytics endpoint of lakehouse LH1 (workspace Sales): its delta table orders.
CREATE TABLE dbo.orders(id INT, amount DECIMAL(10, 2));
