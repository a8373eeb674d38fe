package org.garvora.collectors.denodo;

final class DenodoUtil {

    private DenodoUtil() {
    }

    /**
     * jdbc:denodo://host[:port]/[database]; without a database (list databases) the path stays
     * empty.
     */
    static String getJdbcUrl(String host, Integer port, String database) {
        return "jdbc:denodo://%s%s/%s".formatted(host, port != null ? ":" + port : "", database != null ? database : "");
    }
}
