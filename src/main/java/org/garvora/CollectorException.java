package org.garvora;

/**
 * Thrown by a collector when it cannot go on. During collection it is reported as a warning and
 * the partial catalog is kept.
 */
public class CollectorException extends org.garvora.spi.exceptions.CollectorException {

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
