/*
 * Serializable data holder pairing a ConnectionModelType with a list of ConnectionIdentifier
 * entries, read and written through plain getters and setters; both start null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;
import java.util.List;

public class Connection implements Serializable {

    private static final long serialVersionUID = 1L;

    private ConnectionModelType type;
    private List<ConnectionIdentifier> connectionIdentifiers;

    public Connection() {
    }

    public ConnectionModelType getType() {
        return this.type;
    }
    public void setType(ConnectionModelType type_) {
        this.type = type_;
    }

    public List<ConnectionIdentifier> getConnectionIdentifiers() {
        return this.connectionIdentifiers;
    }
    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through getConnectionIdentifiers.
     */
    public void setConnectionIdentifiers(List<ConnectionIdentifier> connectionIdentifiers_) {
        this.connectionIdentifiers = connectionIdentifiers_;
    }
}
