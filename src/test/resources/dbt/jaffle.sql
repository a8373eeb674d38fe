create schema raw
;
create table raw.customers (id integer primary key, first_name text, last_name text)
;
create table raw.orders (id integer primary key, customer_id integer references raw.customers, order_date date, amount numeric(10,2))
;
insert into raw.customers values (1, 'Ada', 'Byron'), (2, 'Alan', 'Turing')
;
insert into raw.orders values (10, 1, '2026-01-02', 12.50), (11, 1, '2026-01-03', 7.00), (12, 2, '2026-01-04', 3.25)
;
create schema analytics
;
create table analytics.country_codes (code text, country_name text)
;
create view analytics.stg_customers as select id as customer_id, first_name, last_name from raw.customers
;
create view analytics.stg_orders as select id as order_id, customer_id, order_date, amount from raw.orders
;
create table analytics.customers as select c.customer_id, c.first_name, count(o.order_id) as number_of_orders from analytics.stg_customers c left join analytics.stg_orders o on o.customer_id = c.customer_id group by c.customer_id, c.first_name
;
create schema snapshots
;
create table snapshots.customers_snapshot as select id, first_name, last_name, now() as dbt_valid_from from raw.customers
