/*
 * Static helpers for Snowflake connections: building a JDBC URL, completing an account name to a
 * full host name, parsing a URL into its parts, and loading a private key into connection
 * properties.
 */
package org.garvora.collectors.snowflake;

import java.security.PrivateKey;
import java.util.Properties;
import java.util.regex.Pattern;

import org.garvora.collectors.jdbc.JdbcUrl;
import org.garvora.events.EventReporter;
import org.garvora.util.KosCollectorUtil;

public class SnowflakeUtil {

    private static final String SNOWFLAKE_DOMAIN = ".snowflakecomputing.com";

    /**
     * Captures host up to a colon, slash or question mark, optional port digits, and a
     * databaseName value up to a semicolon or whitespace.
     */
    private static final Pattern SNOWFLAKE_JDBC_URL_PATTERN =
            Pattern.compile(".*snowflake://(?<host>[^:?/]*):?(?<port>\\d*)?/?\\??(?:.*[dD]atabaseName=(?<db>[^;\\s$]*)?)?");

    /**
     * Only the database name is URL-encoded; host, role, application and warehouse are inserted as
     * given.
     */
    public static String makeJdbcUrl(String host, String role, String application, String warehouse, String databaseName) {

        // application, warehouse and db parameters are only appended when given
        if (role == null) {
            // A null role still yields a "role=" parameter, with an empty value.
            role = "";
        }
        String urlTemplate = "jdbc:snowflake://%s/?JDBC_QUERY_RESULT_FORMAT=JSON&role=%s%s%s%s";
        return urlTemplate
                .formatted(
                        host,
                        role,
                        application != null ? "&application=" + application : "",
                        warehouse != null ? "&warehouse=" + warehouse : "",
                        databaseName != null ? "&db=" + KosCollectorUtil.getUrlEncodedString(databaseName) : "");

    }

    /**
     * The suffix check is case-sensitive: "acct" becomes "acct.snowflakecomputing.com", but an
     * upper-case suffix gets appended again.
     */
    public static String getFullyQualifiedHostName(String snowflakeTenant) {
        return snowflakeTenant.endsWith(SNOWFLAKE_DOMAIN) ? snowflakeTenant : snowflakeTenant + SNOWFLAKE_DOMAIN;
    }

    public static JdbcUrl getParsedUrl(String snowflakeJdbcUrl) {
        return JdbcUrl.from(SNOWFLAKE_JDBC_URL_PATTERN.matcher(snowflakeJdbcUrl));
    }

    public static void addKeyFileToProperties(Properties properties, String keyFilePath, String keyFilePassword, EventReporter eventReporter) {
        PrivateKey privateKey = PrivateKeyReader.getKeyFromFile(keyFilePath, keyFilePassword, eventReporter);
        // The key object is stored with put, not setProperty, which accepts only strings.
        properties.put("privateKey", privateKey);
    }
}
