package org.garvora.collectors.databricks;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatabricksUtil {

    private static final int DEFAULT_PORT = 443;
    private static final Pattern HOST_PORT = Pattern.compile("(.+):(\\d+)");

    /**
     * The URL of the Databricks JDBC driver for a SQL warehouse: HTTP transport over TLS on one port
     * (the given one, else the one a host:port carries, else 443), the warehouse's HTTP path and,
     * when given, the catalog.
     */
    public static String makeJdbcUrl(String host, Integer port, String httpPath, String database) {
        Matcher hostPort = HOST_PORT.matcher(host != null ? host : "");
        if (hostPort.matches()) {
            host = hostPort.group(1);
            port = port != null ? port : Integer.valueOf(hostPort.group(2));
        }
        return "jdbc:databricks://%s:%d/default;transportMode=http;ssl=1;httpPath=%s%s".formatted(
                host, port != null ? port : DEFAULT_PORT, httpPath, database != null ? ";ConnCatalog=" + database : "");
    }

    /**
     * The lower-case host of a workspace URL or host: "https://Acme.cloud.databricks.com/?o=1"
     * gives "acme.cloud.databricks.com". Null gives "".
     */
    public static String normalizeWorkspaceHost(String urlOrHost) {
        String host = urlOrHost == null ? "" : urlOrHost.trim().replaceFirst("^[a-zA-Z]+://", "");
        int end = host.indexOf('/');
        return (end >= 0 ? host.substring(0, end) : host).toLowerCase();
    }
}
