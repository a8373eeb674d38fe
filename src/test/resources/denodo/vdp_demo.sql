-- The virtual database vdp_demo of the Denodo stand-in (run after stubs/denodo/vdp-catalog.sql):
-- base views customers and orders over the tables public.customers and public.orders of the
-- PostgreSQL database crm on srchost (one wrapper names its catalog, the other leaves it to the
-- URI), the derived view v_orders joining them and the interface view i_customer. Statements are
-- separated by lines holding only ";".
create schema vdp_demo
;
create table vdp_demo.customers (id integer primary key, name text)
;
create table vdp_demo.orders (id integer primary key, customer_id integer, amount numeric(10,2))
;
create view vdp_demo.v_orders as select o.id, c.name, o.amount from vdp_demo.orders o join vdp_demo.customers c on c.id = o.customer_id
;
create view vdp_demo.i_customer as select id, name from vdp_demo.customers
;
insert into vdp_wrapper values ('vdp_demo', 'w_customers', 'jdbc:postgresql://srchost:5432/crm', null),
  ('vdp_demo', 'w_orders', 'jdbc:postgresql://srchost:5432/postgres', 'crm')
;
insert into vdp_base_view values ('vdp_demo', 'customers', 'w_customers', 'public', 'customers'),
  ('vdp_demo', 'orders', 'w_orders', 'public', 'orders')
;
insert into vdp_interface_view values ('vdp_demo', 'i_customer')
;
