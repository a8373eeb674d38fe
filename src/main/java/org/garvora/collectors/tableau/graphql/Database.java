/*
 * Holds one database as returned by the GraphQL API: identifying fields, a free-text description,
 * its connection type and a nested DatabaseTablesConnection. Fields are plain getters and setters
 * filled by deserializing a response, and any field the query did not select or the server left
 * out stays null.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class Database implements Serializable
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String luid;
    private String name;
    private String description;
    private String connectionType;
    /**
     * Filled only when the query selects tablesConnection, whose arguments come from the
     * DatabaseTablesConnectionParametrizedInput given to DatabaseResponseProjection.
     */
    private DatabaseTablesConnection tablesConnection;

    public Database() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLuid() {
        return luid;
    }

    public void setLuid(String luid) {
        this.luid = luid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public DatabaseTablesConnection getTablesConnection() {
        return tablesConnection;
    }

    public void setTablesConnection(DatabaseTablesConnection tablesConnection) {
        this.tablesConnection = tablesConnection;
    }
}
