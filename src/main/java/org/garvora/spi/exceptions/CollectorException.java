package org.garvora.spi.exceptions;

/**
 * Thrown to a host platform when a collector cannot be configured or fails.
 */
public class CollectorException extends RuntimeException {

    public CollectorException(String message) {
        super(message);
    }

    public CollectorException(Throwable cause) {
        super(cause);
    }

    public CollectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
