package org.garvora.collectors.jdbc.postgres;

public final class PostgresUtil {

    private PostgresUtil() {
    }

    /**
     * jdbc:postgresql://host[:port]/[database]; without a database the driver connects to the
     * database named like the user.
     */
    public static String makeJdbcUrl(String host, Integer port, String database) {
        return "jdbc:postgresql://%s%s/%s".formatted(host, port != null ? ":" + port : "", database != null ? database : "");
    }
}
