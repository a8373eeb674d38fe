package org.garvora.collectors.jdbc;

import java.util.Map;
import java.util.Properties;

public final class JdbcUtil {

    private JdbcUtil() {
    }

    /**
     * The driver properties first, then user and password, which are set only when given.
     */
    public static Properties getConnectionProperties(String user, String password, Map<?, ?> jdbcProperties) {
        Properties properties = new Properties();
        if (jdbcProperties != null) {
            properties.putAll(jdbcProperties);
        }
        if (user != null) {
            properties.setProperty("user", user);
        }
        if (password != null) {
            properties.setProperty("password", password);
        }
        return properties;
    }
}
