package org.garvora.collectors.jdbc;

/**
 * A command that opens its database connections through a replaceable ConnectionFactory.
 */
public interface DatabaseAwareCommand {

    ConnectionFactory getConnectionFactory();

    void setConnectionFactory(ConnectionFactory connectionFactory);
}
