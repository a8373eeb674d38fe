-- Three schemas: sales (customers, orders, a view, a materialized view, a function, a procedure),
-- hr (employees referencing sales.customers) and ship (shipments with a composite foreign key to
-- order_lines and a plain one to sales.customers). Statements are separated by lines holding only ";".
create schema sales
;
create schema hr
;
create schema ship
;
create table sales.customers (id integer primary key, name text not null, city varchar(40))
;
create table sales.orders (id integer primary key, customer_id integer not null references sales.customers (id), amount numeric(10,2), ordered_on date)
;
create index orders_customer_idx on sales.orders (customer_id)
;
create table hr.employees (id integer primary key, name text, account_id integer references sales.customers (id))
;
create table ship.order_lines (order_id integer, line_no integer, item text, primary key (order_id, line_no))
;
create table ship.shipments (id integer primary key, order_id integer, line_no integer, customer_id integer references sales.customers (id),
    constraint shipments_line_fk foreign key (order_id, line_no) references ship.order_lines (order_id, line_no))
;
insert into sales.customers values (1, 'Ada', 'London'), (2, 'Grace', 'New York')
;
insert into sales.orders values (10, 1, 12.50, '2024-01-05'), (11, 1, 7.25, '2024-02-01'), (12, 2, 99.00, '2024-02-03')
;
create view sales.v_orders as select o.id, c.name, o.amount from sales.orders o join sales.customers c on c.id = o.customer_id
;
create materialized view sales.mv_totals as select customer_id, sum(amount) as total from sales.orders group by customer_id
;
create function sales.f_total(cid integer) returns numeric language sql as $$ select sum(amount) from sales.orders where customer_id = cid $$
;
create procedure sales.p_touch() language sql as $$ update sales.orders set amount = amount $$
;
