/*
 * Builds Redshift JDBC URLs.
 */
package org.garvora.collectors.jdbc.redshift;

public final class RedshiftUtil {

    private RedshiftUtil() {
    }

    /**
     * jdbc:redshift://host[:port]/[database], the form RedshiftCollector.getParsedUrl reads back.
     */
    public static String makeJdbcUrl(String host, Integer port, String database) {
        return "jdbc:redshift://%s%s/%s".formatted(host, port != null ? ":" + port : "", database != null ? database : "");
    }
}
