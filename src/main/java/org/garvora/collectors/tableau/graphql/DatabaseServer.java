/*
 * Holds one database server as returned by the GraphQL API: connection type, host name, port and
 * identifiers, with plain getters and setters filled by deserializing a response. Port is a boxed
 * Integer, so a server whose port was not selected or not returned reads as null rather than 0,
 * and callers that unbox it must check for null first.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class DatabaseServer implements Serializable
{

    private static final long serialVersionUID = 1L;

    private String connectionType;
    private String hostName;
    private String id;
    private String luid;
    private String name;
    private Integer port;

    public DatabaseServer() {
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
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

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }
}
