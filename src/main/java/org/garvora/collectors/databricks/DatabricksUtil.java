package org.garvora.collectors.databricks;

public class DatabricksUtil {

    private static final int DEFAULT_PORT = 443;

    /**
     * The URL of the Databricks JDBC driver for a SQL warehouse: HTTP transport over TLS on the
     * given port (443 when null), the warehouse's HTTP path and, when given, the catalog.
     */
    public static String makeJdbcUrl(String host, Integer port, String httpPath, String database) {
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
