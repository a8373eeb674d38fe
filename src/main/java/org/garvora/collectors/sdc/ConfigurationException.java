package org.garvora.collectors.sdc;

/**
 * A classification adapter's configuration is not usable.
 */
public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }

    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
