package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;

public class DatasourceField implements Serializable, Field
{

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private Boolean isHidden;
    private DatabaseTablesConnection upstreamTablesConnection;

    public DatasourceField() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    public DatabaseTablesConnection getUpstreamTablesConnection() {
        return upstreamTablesConnection;
    }

    public void setUpstreamTablesConnection(DatabaseTablesConnection upstreamTablesConnection) {
        this.upstreamTablesConnection = upstreamTablesConnection;
    }
}
