package org.garvora.collectors.tableau.model;

/**
 * An object that names the connection type of the database behind it.
 */
public interface TableauConnection {

    String getConnectionType();
}
