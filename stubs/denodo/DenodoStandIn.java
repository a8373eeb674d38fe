/*
 * Stand-in for a Denodo Virtual DataPort server: a PostgreSQL 15 database (see
 * jdbc/PostgresStandIn) reached for jdbc:denodo://host:port/db URLs. A virtual database "d" is the
 * PostgreSQL database "d" with a schema "d" holding its base views (tables) and derived and
 * interface views (views). stubs/denodo/vdp-catalog.sql creates the catalog tables (wrappers, base
 * views and their wrapper, interface views) and the procedures VIEW_DEPENDENCIES(),
 * GET_SOURCE_COLUMNS() and COLUMN_DEPENDENCIES(), computed from those tables and the PostgreSQL
 * catalog. The VQL commands PostgreSQL cannot parse (LIST DATABASES, DESC VQL VIEW, DESC VQL
 * WRAPPER JDBC) are answered here from the same tables.
 * Hand run (installs the stand-in, then runs the program's start with the given arguments):
 *   java -cp target/test-classes:target/classes:$(cat target/classpath.txt) denodo.DenodoStandIn catalog-denodo ...
 */
package denodo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jdbc.PostgresStandIn;

public class DenodoStandIn extends PostgresStandIn {

    private static final String NAME = "\"((?:[^\"]|\"\")*)\"";
    private static final Pattern LIST_DATABASES = Pattern.compile("(?is)\\s*list\\s+databases\\s*;?\\s*");
    private static final Pattern DESC_VIEW_SQL = Pattern.compile("(?is)\\s*desc\\s+vql\\s+view\\s+" + NAME + "\\." + NAME + "\\s*\\(.*\\)\\s*;?\\s*");
    private static final Pattern DESC_VIEW = Pattern.compile("(?is)\\s*desc\\s+vql\\s+view\\s+" + NAME + "\\." + NAME + "\\s*;?\\s*");
    private static final Pattern DESC_WRAPPER = Pattern.compile("(?is)\\s*desc\\s+vql\\s+wrapper\\s+jdbc\\s+" + NAME + "\\." + NAME + "\\s*;?\\s*");

    public DenodoStandIn() {
        super("jdbc:denodo:");
    }

    @Override
    protected PreparedStatement rewrite(Connection connection, String sql) throws SQLException {
        if (LIST_DATABASES.matcher(sql).matches()) {
            return connection.prepareStatement("select datname from pg_database where not datistemplate order by 1");
        }
        Matcher m;
        if ((m = DESC_VIEW_SQL.matcher(sql)).matches()) {
            return withNames(connection.prepareStatement("""
                    select 'CREATE OR REPLACE VIEW ' || quote_ident(c.relname) || ' AS ' || pg_get_viewdef(c.oid, true)
                    from pg_class c join pg_namespace n on n.oid = c.relnamespace
                    where n.nspname = ? and c.relname = ? and c.relkind = 'v'"""), m);
        }
        if ((m = DESC_VIEW.matcher(sql)).matches()) {
            return withNames(connection.prepareStatement("""
                    select 'CREATE OR REPLACE TABLE ' || quote_ident(view_name) || ' I18N us_pst' || E'\\n  WRAPPER (jdbc ' || wrapper_name || ');'
                    from vdp_base_view where database_name = ? and view_name = ?"""), m);
        }
        if ((m = DESC_WRAPPER.matcher(sql)).matches()) {
            return withNames(connection.prepareStatement("""
                    select 'CREATE OR REPLACE DATASOURCE JDBC ds_' || wrapper_name || E'\\n  DATABASEURI = ''' || database_uri || ''';'
                        || E'\\nCREATE OR REPLACE WRAPPER JDBC ' || wrapper_name || E'\\n  DATASOURCENAME=ds_' || wrapper_name
                        || coalesce(E'\\n  CATALOGNAME=''' || catalog_name || '''', '') || ';'
                    from vdp_wrapper where database_name = ? and wrapper_name = ?"""), m);
        }
        return null;
    }

    private static PreparedStatement withNames(PreparedStatement statement, Matcher names) throws SQLException {
        statement.setString(1, names.group(1).replace("\"\"", "\""));
        statement.setString(2, names.group(2).replace("\"\"", "\""));
        return statement;
    }

    public static void main(String[] args) {
        System.exit(new DenodoStandIn().run(args));
    }
}
