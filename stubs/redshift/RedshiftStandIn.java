/*
 * Stand-in for an Amazon Redshift cluster: a PostgreSQL 15 database (see jdbc/PostgresStandIn)
 * reached for jdbc:redshift://host:port/db URLs. The Redshift-only catalog view
 * pg_catalog.pg_proc_info is created in the database by stubs/redshift/redshift-catalog.sql, and
 * SHOW VIEW schema.view is answered from pg_get_viewdef.
 * Hand run (installs the stand-in, then runs the program's start with the given arguments):
 *   java -cp target/test-classes:target/classes:$(cat target/classpath.txt) redshift.RedshiftStandIn catalog-redshift ...
 */
package redshift;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jdbc.PostgresStandIn;

public class RedshiftStandIn extends PostgresStandIn {

    private static final Pattern SHOW_VIEW = Pattern.compile("(?is)\\s*SHOW\\s+VIEW\\s+(\\S+?)\\s*;?\\s*");

    public RedshiftStandIn() {
        super("jdbc:redshift:");
    }

    @Override
    protected PreparedStatement rewrite(Connection connection, String sql) throws SQLException {
        Matcher showView = SHOW_VIEW.matcher(sql);
        if (!showView.matches()) {
            return null;
        }
        PreparedStatement statement = connection.prepareStatement("SELECT pg_get_viewdef(?::regclass, true)");
        statement.setString(1, showView.group(1));
        return statement;
    }

    public static void main(String[] args) {
        System.exit(new RedshiftStandIn().run(args));
    }
}
