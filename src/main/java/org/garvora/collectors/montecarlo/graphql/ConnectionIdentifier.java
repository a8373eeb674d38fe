/*
 * Serializable key-value pair of strings, both null until set; the setters store whatever they
 * receive without checks and the getters return it unchanged.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class ConnectionIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public ConnectionIdentifier() {
    }

    public String getKey() {
        return this.key;
    }
    public void setKey(String key_) {
        this.key = key_;
    }

    public String getValue() {
        return this.value;
    }
    public void setValue(String value_) {
        this.value = value_;
    }
}
