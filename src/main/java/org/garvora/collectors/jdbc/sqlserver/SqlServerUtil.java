/*
 * Builds and parses SQL Server JDBC URLs and fills in the encrypt connection property.
 * getParsedUrl hands JdbcUrl a matcher with the named groups host, port and db.
 * addEncryptionProperty returns a copy of the caller's properties with encrypt defaulting to
 * false. It reports a Connection warning event when encryption ends up off.
 */
package org.garvora.collectors.jdbc.sqlserver;

import com.google.common.net.HostAndPort;

import java.util.Properties;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.jdbc.JdbcUrl;
import org.garvora.events.EventReporter;
import org.garvora.events.KosCollectorEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqlServerUtil {
    private final static Logger log = LoggerFactory.getLogger(SqlServerUtil.class);

    //jdbc:sqlserver://localhost\\SQLEXPRESS:8118;databaseName=Northwind;
    private static final Pattern JDBC_URL_PATTERN = Pattern.compile(
            ".*sqlserver://(?<host>[^;:]*):?(?<port>\\d*)?;?"
                    + "(?:.*[dD]atabaseName=(?<db>[^;\\s$]*)?)?"
    );

    public static final String ENCRYPT_PROPERTY_KEY = "encrypt";

    public static String makeJdbcUrl(final String host, final Integer port, final String database) {
        HostAndPort server = null;
        if (host != null) {
            server = port != null ? HostAndPort.fromParts(host, port) : HostAndPort.fromHost(host);
        }
        String url = String.format("jdbc:sqlserver://%s", server != null ? server : "");

        if (database != null) {
            url += ";databaseName=%s".formatted(database);
        }
        return url;
    }

    public static final JdbcUrl getParsedUrl(final String jdbcUrl) {
        return JdbcUrl.from(JDBC_URL_PATTERN.matcher(jdbcUrl));
    }

    public static final Properties addEncryptionProperty(
            final Properties properties,
            final EventReporter eventReporter) {
        return addEncryptionProperty(properties,
                (message, recommendation) ->
                        eventReporter.reportEvent(KosCollectorEvent.builder()
                                .type(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Connection)
                                .level(KosCollectorsTerms.CollectorExecutionMessageLevelEnum.Warning)
                                .message(message)
                                .recommendedAction(recommendation)
                                .build()));
    }

    private static Properties addEncryptionProperty(final Properties properties,
                                                    final BiConsumer<String, String> warningConsumer) {
        // The caller's Properties object is left unchanged; the default is written only into this
        // copy.
        final Properties ret = new Properties();
        ret.putAll(properties);
        if (!properties.containsKey(ENCRYPT_PROPERTY_KEY)) {
            ret.put(ENCRYPT_PROPERTY_KEY, String.valueOf(false));
        }

        // An explicit FALSE or False also triggers the warning because the check ignores case; a
        // missing key has just been set to false, so it warns too.
        if (ret.getProperty(ENCRYPT_PROPERTY_KEY).equalsIgnoreCase(String.valueOf(false))) {
            warningConsumer.accept("You are using unsecured connection to SQL Server.",
                    "To enable encryption set '" + ENCRYPT_PROPERTY_KEY +
                            "' property to 'true' in the jdbcProperties. See the documentation for more details.");
        }
        return ret;
    }
}
