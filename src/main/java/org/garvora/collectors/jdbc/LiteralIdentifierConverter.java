package org.garvora.collectors.jdbc;

/**
 * Turns an SQL identifier as written (possibly quoted) into the name the database stores.
 */
@FunctionalInterface
public interface LiteralIdentifierConverter {
    String convertLiteralIdentifier(String literalIdentifier);
}
