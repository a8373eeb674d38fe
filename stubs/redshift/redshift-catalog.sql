-- Redshift-only catalog objects for the Redshift stand-in (RedshiftStandIn.java), run as superuser
-- in each PostgreSQL database that stands in for a Redshift database. Statements are separated by
-- lines holding only ";".
set allow_system_table_mods = on
;
create view pg_catalog.pg_proc_info as select oid as prooid, * from pg_catalog.pg_proc
;
reset allow_system_table_mods
;
