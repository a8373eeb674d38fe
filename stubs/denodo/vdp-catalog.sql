-- Catalog of the Denodo stand-in (DenodoStandIn.java), run in each PostgreSQL database that stands
-- in for a virtual database: the wrappers, the base views with their wrapper and source relation,
-- the interface views, and Denodo's procedures VIEW_DEPENDENCIES(), GET_SOURCE_COLUMNS() and
-- COLUMN_DEPENDENCIES() computed from them and the PostgreSQL catalog (views and the columns they
-- read). The views of the virtual database "d" live in the schema "d". Statements are separated by
-- lines holding only ";".
create table vdp_wrapper (database_name text, wrapper_name text, database_uri text, catalog_name text)
;
create table vdp_base_view (database_name text, view_name text, wrapper_name text, source_schema text, source_table text)
;
create table vdp_interface_view (database_name text, view_name text)
;
create function view_dependencies()
returns table (view_database_name text, view_name text, view_type text, dependency_type text, dependency_name text)
language sql stable as $$
  select u.view_schema::text, u.view_name::text,
         case when exists (select 1 from vdp_interface_view i where i.database_name = u.view_schema and i.view_name = u.view_name)
              then 'Interface' else 'Derived' end,
         case when exists (select 1 from vdp_base_view b where b.database_name = u.table_schema and b.view_name = u.table_name)
              then 'Base View' else 'Derived View' end,
         u.table_name::text
  from information_schema.view_table_usage u
$$
;
create function get_source_columns()
returns table (input_database_name text, input_view_name text, database_name text, view_name text, column_name text,
               source_schema_name text, source_table_name text, source_column_name text)
language sql stable as $$
  select b.database_name, b.view_name, b.database_name, b.view_name, c.column_name::text, b.source_schema, b.source_table, c.column_name::text
  from vdp_base_view b join information_schema.columns c on c.table_schema = b.database_name and c.table_name = b.view_name
$$
;
create function column_dependencies()
returns table (input_view_database_name text, input_view_name text, view_database_name text, view_name text, column_name text,
               dependency_database_name text, dependency_name text, dependency_column_name text)
language sql stable as $$
  select u.view_schema::text, u.view_name::text, u.view_schema::text, u.view_name::text, u.column_name::text,
         u.table_schema::text, u.table_name::text, u.column_name::text
  from information_schema.view_column_usage u
  join information_schema.columns c on c.table_schema = u.view_schema and c.table_name = u.view_name and c.column_name = u.column_name
$$
;
