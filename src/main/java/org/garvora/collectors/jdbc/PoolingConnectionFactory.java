package org.garvora.collectors.jdbc;

/**
 * The connection factory that commands and providers share; connections come from DriverManager.
 */
public class PoolingConnectionFactory extends DefaultConnectionFactory {

    private static final PoolingConnectionFactory SINGLETON = new PoolingConnectionFactory();

    public static PoolingConnectionFactory singleton() {
        return SINGLETON;
    }

    public static PoolingConnectionFactory create() {
        return new PoolingConnectionFactory();
    }
}
